/*
 * Shows a list of SingleGoodsModel goods as item_seek_like rows for SimilarCouponActivity and asks
 * that activity to preload more as the end nears. A tap logs tags, then handles the goods in one
 * of two ways. Coupon type 0 opens QuanTwoOneWebActivity with a pid type chosen from the
 * activity's source. Any other coupon type starts FLWebBomExtActivity, but only when
 * ViewHelper.checkLogin returns false. The context must be a SimilarCouponActivity, because
 * binding casts it without a guard.
 */
package cn.cyteza.youquan.model.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.FLWebBomExtActivity;
import cn.cyteza.youquan.ui.QuanTwoOneWebActivity;
import cn.cyteza.youquan.ui.coupon.SimilarCouponActivity;
import cn.cyteza.youquan.utils.StringUtil;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.List;

/**
 * 类似券适配器
 */
public class SimilarCouponAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Held by reference; update replaces it wholesale and redraws all rows.
     */
    private List<SingleGoodsModel> mGoods;


    public SimilarCouponAdapter(List<SingleGoodsModel> goods, Context context) {
        mContext = context;
        mGoods=goods;
    }

    public void update(List<SingleGoodsModel> goods) {
        mGoods = goods ;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_seek_like, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The condition holds for each of the last ten positions, so preLoading may be called
        // several times while those rows bind. Example: with 30 items, positions 20 through 29 all
        // trigger it.
        if(getItemCount() - position<=10){
            SimilarCouponActivity activity = (SimilarCouponActivity) mContext;
            activity.preLoading();
        }

        final SingleGoodsModel bean = mGoods.get(position);
        ViewHolder mHolder = (ViewHolder) holder;

        // Only the first row hides its top divider; the bottom divider is always hidden, so rows
        // are separated by the header dividers alone.
        if(position == 0){
            mHolder.headerDivider.setVisibility(View.GONE);
        }else{
            mHolder.headerDivider.setVisibility(View.VISIBLE);
        }
        mHolder.bottomDivide.setVisibility(View.GONE);

        mHolder.deliveryFree.setVisibility(bean.isPostFree() ? View.VISIBLE : View.GONE);
        //glide设置图片
        GlideRequestOptionHelper.bindUrl(mHolder.goodsImg, bean.getItemMainImg(), mContext,2);

        mHolder.goodsTitle.setText(bean.getItemName());
        // Platform types other than 1 and 2 set no label text.
        if (bean.getPlatformType() == 1){  //淘宝平台
            mHolder.platFormPrice.setText(mContext.getString(R.string.taobao_price));
        }else if (bean.getPlatformType() == 2){
            mHolder.platFormPrice.setText(mContext.getString(R.string.tmall_price));
        }
        mHolder.price.setText(bean.getItemPrice());
        mHolder.salesNum.setText("销量:" + bean.getItemMonthSale());
        /* 券后价 */
        mHolder.couponPrice.setText(bean.getCouponPrice());

        /* 优惠券价格优惠 */
        mHolder.couponValue.setText(StringUtil.standString(bean.getCouponValueNum()));

        mHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.onTagClick("YQ89" + bean.getProductId());
                ViewHelper.onTagClick("YQ20" + bean.getProductId());
                ViewHelper.onTagItem(bean.getProductId());
                // Coupon type 0 goes to the web page with a JumpModel of type 1; any other type
                // starts the other activity with the product id.
                if (bean.getCouponType() == 0) {    // 当前是淘宝券
                    GlobalData.webTitle = "淘宝/天猫";
                    JumpModel jumpModel = new JumpModel();
                    jumpModel.setProductId(bean.getProductId());
                    jumpModel.setType(1);
                    // A failed cast or source lookup is caught and printed; the pid type is then
                    // left unset, but the web activity still starts.
                    try {
                        SimilarCouponActivity activity = (SimilarCouponActivity) mContext;
                        // Source 2 uses pid type index 8 and any other source uses index 9.
                        if(activity.getSource() == 2){
                            jumpModel.setPidType(GlobalData.getPidType(8));
                        }else{
                            jumpModel.setPidType(GlobalData.getPidType(9));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    QuanTwoOneWebActivity.startSelf(mContext, jumpModel);

                } else {    // 其它券
                    if (!ViewHelper.checkLogin(mContext)) {
                        ViewHelper.startsActivity(mContext, bean.getProductId(), FLWebBomExtActivity.class);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGoods.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout container;  //整体view
        private ImageView goodsImg; //商品图片
        private TextView goodsTitle; //商品标题
        private TextView platForm; //平台

        private TextView platFormPrice; //平台和价格
        private TextView salesNum; //月销量

        private TextView couponPrice; //券后价
        private TextView couponValue; //优惠券价格
        private TextView price; //原价

        private View bottomDivide;  //分割线
        private View headerDivider;
        private ImageView deliveryFree; //包邮

        public ViewHolder(View itemView) {
            super(itemView);
            // The container id comes from the com.github.jdsjlzx resource class rather than the
            // app's own R.
            container = itemView.findViewById(com.github.jdsjlzx.R.id.container);
            goodsImg = itemView.findViewById(R.id.goodsImg);
            goodsTitle = itemView.findViewById(R.id.goodsTitle);
            platForm = itemView.findViewById(R.id.platForm);
            platFormPrice = itemView.findViewById(R.id.platFormPrice);
            salesNum = itemView.findViewById(R.id.salesNum);
            couponPrice = itemView.findViewById(R.id.couponPrice);
            couponValue = itemView.findViewById(R.id.couponValue);
            price = itemView.findViewById(R.id.price);
            bottomDivide = itemView.findViewById(R.id.bottomDivide);
            headerDivider = itemView.findViewById(R.id.headerDivider);
            deliveryFree = itemView.findViewById(R.id.delivery_free);
        }
    }


}
