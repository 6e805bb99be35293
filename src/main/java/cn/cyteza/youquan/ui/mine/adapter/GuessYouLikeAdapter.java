/*
 * Binds each row of a two-column recommendation list. A row's Data carries SingleGoodsModel items:
 * bindData always fills the left card from the first model, and fills the right card from the
 * second only when there are exactly two. Each card gets an image, a free-shipping badge, a title,
 * a platform price label, the price, monthly sales and coupon or discount figures. itemClick gives
 * each card a listener that records a click tag and passes a JumpModel built from that card's
 * model to the hosting BaseActivity, so the constructor's context must be a BaseActivity.
 */
package cn.cyteza.youquan.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.base.BaseRecyclerAdapter;
import cn.cyteza.youquan.ui.base.BaseViewHolder;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.List;

public class GuessYouLikeAdapter extends BaseRecyclerAdapter<GuessYouLikeAdapter.Data> {

    public GuessYouLikeAdapter(Context context, List<Data> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        final Data data = datas.get(position);
        List<SingleGoodsModel> models = data.getModels();

        // The first model is read without a size check, so every Data must hold at least one
        // model; an empty list throws here.
        final SingleGoodsModel fmodel = models.get(0);

        ViewHelper.formatImageView((ImageView) holder.getView(R.id.goodsImg));
        GlideRequestOptionHelper.bindUrl((ImageView) holder.getView(R.id.goodsImg), fmodel.getItemMainImg(), context, 2);

        holder.getView(R.id.delivery_free).setVisibility(fmodel.isPostFree() ? View.VISIBLE : View.GONE);

        TextView goodsName = ((TextView) holder.getView(R.id.goodsTitle));
        goodsName.setText(fmodel.getItemName());

        TextView platFormPrice = ((TextView) holder.getView(R.id.platFormPrice));
        // Platform type 1 selects R.string.taobao_price; any other value selects
        // R.string.tmall_price.
        platFormPrice.setText(fmodel.getPlatformType() == 1 ? R.string.taobao_price : R.string.tmall_price);

        TextView price = ((TextView) holder.getView(R.id.price));
        price.setText(fmodel.getItemPrice());

        TextView salesNum = ((TextView) holder.getView(R.id.salesNum));
        // The string concatenation turns the sales figure into text, so setText displays it
        // instead of taking a number as a string-resource id.
        salesNum.setText(fmodel.getItemMonthSale() + "");

        TextView couponPrice = ((TextView) holder.getView(R.id.couponPrice));
        couponPrice.setText(fmodel.getCouponPrice());

        TextView couponValue = ((TextView) holder.getView(R.id.couponValue));
        couponValue.setText(fmodel.getCouponValueNum());

        TextView couponTitle = ((TextView) holder.getView(R.id.couponTitle));//券后 or 折后
        TextView couponValueUnit = ((TextView) holder.getView(R.id.couponValueUnit));//元券 or 折
        // A getIsZk() value of 0 selects the coupon wording pair; any other value selects the
        // discount wording pair, so the unit beside couponValue matches the figure's meaning.
        if (fmodel.getIsZk() == 0) {
            couponTitle.setText("券后");
            couponValueUnit.setText("元券");
        } else {
            couponTitle.setText("折后");
            couponValueUnit.setText("折");
        }

        // The second card is hidden first, so a holder last bound to a two-model row does not keep
        // showing that row's goods; INVISIBLE rather than GONE keeps the slot's layout space.
        holder.getView(R.id.secondItem).setVisibility(View.INVISIBLE);
        itemClick(holder.getView(R.id.firstItem), fmodel);

        // Only a size of exactly 2 shows the second card: a list of three models leaves the slot
        // hidden, and its second and third models are never shown.
        if (models.size() == 2) {
            holder.getView(R.id.secondItem).setVisibility(View.VISIBLE);
            final SingleGoodsModel smodel = models.get(1);

            ViewHelper.formatImageView((ImageView) holder.getView(R.id.goodsImg2));
            GlideRequestOptionHelper.bindUrl((ImageView) holder.getView(R.id.goodsImg2), smodel.getItemMainImg(), context, 2);


            holder.getView(R.id.delivery_free2).setVisibility(smodel.isPostFree() ? View.VISIBLE : View.GONE);

            TextView goodsName2 = ((TextView) holder.getView(R.id.goodsTitle2));
            goodsName2.setText(smodel.getItemName());

            TextView platFormPrice2 = ((TextView) holder.getView(R.id.platFormPrice2));
            platFormPrice2.setText(smodel.getPlatformType() == 1 ? R.string.taobao_price : R.string.tmall_price);

            TextView price2 = ((TextView) holder.getView(R.id.price2));
            price2.setText(smodel.getItemPrice());

            TextView salesNum2 = ((TextView) holder.getView(R.id.salesNum2));
            salesNum2.setText(smodel.getItemMonthSale() + "");

            TextView couponPrice2 = ((TextView) holder.getView(R.id.couponPrice2));
            couponPrice2.setText(smodel.getCouponPrice());

            TextView couponValue2 = ((TextView) holder.getView(R.id.couponValue2));
            couponValue2.setText(smodel.getCouponValueNum());

            TextView couponTitle2 = ((TextView) holder.getView(R.id.couponTitle2));//券后 or 折后
            TextView couponValueUnit2 = ((TextView) holder.getView(R.id.couponValueUnit2));//元券 or 折
            if (smodel.getIsZk() == 0) {
                couponTitle2.setText("券后");
                couponValueUnit2.setText("元券");
            } else {
                couponTitle2.setText("折后");
                couponValueUnit2.setText("折");
            }
            // The listener is set only in this branch, so it captures smodel from this bind.
            itemClick(holder.getView(R.id.secondItem), smodel);
        }
    }

    /**
     * Wraps a card in a listener that captures the given model. On click it records a fixed tag
     * and fills a JumpModel with type 1000, the pid type GlobalData returns for 11, the model
     * itself, its coupon URL and its product id. It then calls clickToJump with 1 on the context
     * cast to BaseActivity; any other kind of context throws ClassCastException at click time, not
     * at bind time.
     */
    private void itemClick(View view, final SingleGoodsModel singleGoodsModel) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ViewHelper.onTagClick("YQ171008");
                JumpModel jumpModel = new JumpModel();
                jumpModel.setType(1000);
                jumpModel.setPidType(GlobalData.getPidType(11));
                jumpModel.setObject(singleGoodsModel);
                jumpModel.setItemCouponUrl(singleGoodsModel.getItemCouponUrl());
                BaseActivity baseActivity = ((BaseActivity) context);
                jumpModel.setProductId(singleGoodsModel.getProductId());
                baseActivity.clickToJump(jumpModel, 1);
            }
        };
        view.setOnClickListener(listener);
    }

    /**
     * One list row: the goods for a single line of cards, read only through getModels() in
     * bindData, which expects one or two entries.
     */
    public static class Data {


        /**
         * 商品
         */
        private List<SingleGoodsModel> models;

        public List<SingleGoodsModel> getModels() {
            return models;
        }

        public void setModels(List<SingleGoodsModel> models) {
            this.models = models;
        }
    }
}
