/*
 * Shows a user's collected coupons followed by a recommendation section, as a multi-type list
 * where each Data's type picks both the layout and the binding. getLayoutId maps the four type
 * constants to layouts. bindData fills only collected-coupon rows through bindFirst and
 * recommended-goods rows through bindThird; title and no-collection rows are shown as laid out. A
 * recommended row holds up to two goods side by side, and its divider depends on the type of the
 * row before it. Clicks either build a JumpModel for the context, which for collected coupons must
 * be a BaseActivity, or start a web activity.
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
import cn.cyteza.youquan.model.mine.MineCollectModel;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.FLWebBomExtActivity;
import cn.cyteza.youquan.ui.QuanTwoOneWebActivity;
import cn.cyteza.youquan.ui.base.BaseRecyclerAdapter;
import cn.cyteza.youquan.ui.base.BaseViewHolder;
import cn.cyteza.youquan.ui.base.MultiTypeSupport;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.List;

public class MineCollectCouponAdapter extends BaseRecyclerAdapter<MineCollectCouponAdapter.Data>
        implements MultiTypeSupport<MineCollectCouponAdapter.Data> {

    /**
     * 收藏券
     */
    public static final int ITEM_COLLECT_COUPON = 1;

    /**
     * 优券推荐标题
     */
    public static final int ITEM_RECOMMEND_TITLE = 2;

    /**
     * 优券推荐商品
     */
    public static final int ITEM_RECOMMEND_GOODS = 3;

    /**
     * 没有收藏的
     */
    public static final int ITEM_NO_COLLECT = 4;


    public MineCollectCouponAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        // Stores this adapter in the inherited mTMultiTypeSupport field, so the base class holds
        // the MultiTypeSupport whose getLayoutId below chooses each row's layout.
        mTMultiTypeSupport = this;
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        // Any exception from binding, such as a null list or a null model in a row's Data, is
        // printed and swallowed, so the row stays partly bound instead of crashing the list.
        try {
            switch (datas.get(position).getType()) {
                case ITEM_COLLECT_COUPON:
                    bindFirst(holder, position);
                    break;
                case ITEM_RECOMMEND_GOODS:
                    bindThird(holder, position);
                    break;
                // ITEM_RECOMMEND_TITLE, ITEM_NO_COLLECT and any unknown type bind nothing.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a collected-coupon row from the row's CollectGoods, which must be non-null for this
     * type.
     */
    private void bindFirst(BaseViewHolder holder, int position) {
        Data data = datas.get(position);
        final MineCollectModel.CollectGoods collectGoods = data.getData();
        holder.getView(R.id.delivery_free).setVisibility(collectGoods.isPostFree()?View.VISIBLE:View.GONE);
        GlideRequestOptionHelper.bindUrl(((ImageView) holder.getView(R.id.goodsImg)), collectGoods.getPic(), context, 2);
        TextView goodsTitle = ((TextView) holder.getView(R.id.goodsTitle));
        goodsTitle.setText(collectGoods.getTitle());

        TextView validity = ((TextView) holder.getView(R.id.validity));
        validity.setText(collectGoods.getCouponEndTime());

        TextView price = ((TextView) holder.getView(R.id.price));
        price.setText(collectGoods.getPrice());

        TextView platFormPrice = ((TextView) holder.getView(R.id.platFormPrice));
        // Shop type 1 shows the first label; any other value shows the second.
        platFormPrice.setText(collectGoods.getShopType()==1?"淘宝价":"天猫价");

        TextView couponPrice = ((TextView) holder.getView(R.id.couponPrice));
        couponPrice.setText(collectGoods.getCouponPrice());

        TextView couponValue = ((TextView) holder.getView(R.id.couponValue));
        couponValue.setText(collectGoods.getCouponValueNum());

        // The listener captures this row's collectGoods. On click it records a tag built from the
        // item id. It then passes clickToJump, with 29, a JumpModel holding the item id, goods
        // type 1, the coupon type and URL, the item's own type and the pid type GlobalData returns
        // for 6. The cast to BaseActivity fails with ClassCastException if the adapter was built
        // with another kind of context.
        holder.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.onTagClick("YQ15010-" + collectGoods.getItemId());
                JumpModel jumpModel = new JumpModel();
                jumpModel.setProductId(collectGoods.getItemId());
                jumpModel.setGoodsType(1);
                jumpModel.setCouponType(collectGoods.getCouponType());
                jumpModel.setItemCouponUrl(collectGoods.getCouponUrl());
                jumpModel.setType(collectGoods.getType());
                jumpModel.setPidType(GlobalData.getPidType(6));
                ((BaseActivity)context).clickToJump(jumpModel, 29);
            }
        });
    }

    private void bindThird(BaseViewHolder holder, int position) {
        final Data data = datas.get(position);
        // The divider above a recommended row shows only when the previous row is also recommended
        // goods, so the first goods row after the title has none. Example: types [2, 3, 3] give
        // row 1 no divider and row 2 a divider. Row 0 has no predecessor, so its divider is left
        // unchanged.
        if (position - 1 >= 0) {
            Data preData = datas.get(position - 1);
            if (preData.getType() != ITEM_RECOMMEND_GOODS) {
                holder.getView(R.id.headerDivider).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.headerDivider).setVisibility(View.VISIBLE);
            }
        }
        final List<SingleGoodsModel> signRecommendGoods = data.getSignRecommendGoods();
        // A null list throws here and is caught in bindData; an empty list binds nothing and
        // leaves the holder's views as they were.
        if (!signRecommendGoods.isEmpty() && signRecommendGoods.size() > 0) {
            // Exactly two goods fill both cards. With one good the second card is set INVISIBLE,
            // which keeps its layout space. Three or more goods also hide the second card, so only
            // the first is shown.
            if (signRecommendGoods.size() == 2) {
                holder.getView(R.id.secondItem).setVisibility(View.VISIBLE);
                final SingleGoodsModel secondGoods = signRecommendGoods.get(1);
                holder.getView(R.id.delivery_free2).setVisibility(secondGoods.isPostFree()?View.VISIBLE:View.GONE);
                ViewHelper.formatImageView(((ImageView) holder.getView(R.id.goodsImg2)));
                GlideRequestOptionHelper.bindUrl(((ImageView) holder.getView(R.id.goodsImg2)), secondGoods.getItemMainImg(), context, 2);
                TextView goodsTitle = ((TextView) holder.getView(R.id.goodsTitle2));
                goodsTitle.setText(secondGoods.getItemName());

                TextView platFormPrice = ((TextView) holder.getView(R.id.platFormPrice2));
                platFormPrice.setText(secondGoods.getPlatformType()==1?"淘宝价":"天猫价");

                TextView price = ((TextView) holder.getView(R.id.price2));
                price.setText(secondGoods.getItemPrice());

                TextView salesNum = ((TextView) holder.getView(R.id.salesNum2));
                salesNum.setText(secondGoods.getItemMonthSale() + "");

                TextView couponPrice = ((TextView) holder.getView(R.id.couponPrice2));
                couponPrice.setText(secondGoods.getCouponPrice());

                TextView couponValue = ((TextView) holder.getView(R.id.couponValue2));
                couponValue.setText(secondGoods.getCouponValueNum() + "");

                // The listener is set only when the second card is shown, and it captures this
                // row's secondGoods.
                holder.getView(R.id.secondItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewHelper.onTagClick(" YQ15011-" + secondGoods.getProductId());
                        // Coupon type 0 sets the shared GlobalData.webTitle and opens
                        // QuanTwoOneWebActivity with a JumpModel of type 1000 and the pid type for
                        // 10. Any other coupon type opens FLWebBomExtActivity with only the
                        // product id.
                        if (secondGoods.getCouponType() == 0) {
                            GlobalData.webTitle = "淘宝/天猫";
                            JumpModel jumpModel = new JumpModel();
                            jumpModel.setProductId(secondGoods.getProductId());
                            jumpModel.setType(1000);
                            jumpModel.setPidType(GlobalData.getPidType(10));
                            jumpModel.setObject(secondGoods);
                            jumpModel.setItemCouponUrl(secondGoods.getItemCouponUrl());
                            QuanTwoOneWebActivity.startSelf(context, jumpModel);
                        } else {
                            ViewHelper.startsActivity(context, secondGoods.getProductId(), FLWebBomExtActivity.class);
                        }
                    }
                });
            } else {
                holder.getView(R.id.secondItem).setVisibility(View.INVISIBLE);
            }
            // The first good is bound whenever the list is non-empty, whatever happened to the
            // second card.
            final SingleGoodsModel firstGoods = signRecommendGoods.get(0);
            holder.getView(R.id.delivery_free).setVisibility(firstGoods.isPostFree()?View.VISIBLE:View.GONE);
            ViewHelper.formatImageView((ImageView) holder.getView(R.id.goodsImg));
            GlideRequestOptionHelper.bindUrl(((ImageView) holder.getView(R.id.goodsImg)), firstGoods.getItemMainImg(), context, 2);
            TextView goodsTitle = ((TextView) holder.getView(R.id.goodsTitle));
            goodsTitle.setText(firstGoods.getItemName());
            TextView platFormPrice = ((TextView) holder.getView(R.id.platFormPrice));
            platFormPrice.setText(firstGoods.getPlatformType()==1?"淘宝价":"天猫价");
            TextView price = ((TextView) holder.getView(R.id.price));
            price.setText(firstGoods.getItemPrice());
            TextView salesNum = ((TextView) holder.getView(R.id.salesNum));
            salesNum.setText(firstGoods.getItemMonthSale() + "");
            TextView couponPrice = ((TextView) holder.getView(R.id.couponPrice));
            couponPrice.setText(firstGoods.getCouponPrice());
            TextView couponValue = ((TextView) holder.getView(R.id.couponValue));
            couponValue.setText(firstGoods.getCouponValueNum() + "");

            // Routes the same way as the second card, except that this click records no tag.
            holder.getView(R.id.firstItem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (firstGoods.getCouponType() == 0) {
                        GlobalData.webTitle = "淘宝/天猫";
                        JumpModel jumpModel = new JumpModel();
                        jumpModel.setProductId(firstGoods.getProductId());
                        jumpModel.setType(1000);
                        jumpModel.setPidType(GlobalData.getPidType(10));
                        jumpModel.setItemCouponUrl(firstGoods.getItemCouponUrl());
                        jumpModel.setObject(firstGoods);
                        QuanTwoOneWebActivity.startSelf(context, jumpModel);
                    } else {
                        ViewHelper.startsActivity(context, firstGoods.getProductId(), FLWebBomExtActivity.class);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(Data item, int pos) {
        // Starts from the collected-goods layout, so an unknown type, or an exception while
        // reading the item such as a null Data, still yields that layout.
        int result = R.layout.item_mine_collect_goods;
        try {
            switch (item.getType()) {
                case ITEM_COLLECT_COUPON:
                    result = R.layout.item_mine_collect_goods;
                    break;
                case ITEM_RECOMMEND_TITLE:
                    result = R.layout.layout_collect_recommend;
                    break;
                case ITEM_RECOMMEND_GOODS:
                    result = R.layout.layout_item_real_vertical_new;
                    break;
                case ITEM_NO_COLLECT:
                    result = R.layout.item_mine_collect_no_data;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * One list row. Only the field matching type is read: mData for ITEM_COLLECT_COUPON and
     * mSignRecommendGoods for ITEM_RECOMMEND_GOODS, so the other may be null, and title and
     * no-collection rows need neither.
     */
    public static class Data {
        /**
         * One of the four ITEM_ constants; it selects both the layout and the binding.
         */
        private int type;

        /**
         * For recommended rows, the one or two goods shown side by side.
         */
        private List<SingleGoodsModel> mSignRecommendGoods;

        private MineCollectModel.CollectGoods mData;

        public Data(int type, List<SingleGoodsModel> signRecommendGoods, MineCollectModel.CollectGoods data) {

            this.type = type;
            mSignRecommendGoods = signRecommendGoods;
            mData = data;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<SingleGoodsModel> getSignRecommendGoods() {
            return mSignRecommendGoods;
        }

        public void setSignRecommendGoods(List<SingleGoodsModel> signRecommendGoods) {
            mSignRecommendGoods = signRecommendGoods;
        }

        public MineCollectModel.CollectGoods getData() {
            return mData;
        }

        public void setData(MineCollectModel.CollectGoods data) {
            mData = data;
        }
    }
}
