/*
 * Binds a goods detail list with three row kinds, chosen by each Data item's view type: a single
 * header with the goods' banner, prices, coupon and shop details (ITEM_FIRST), full-width detail
 * images (ITEM_SECOND), and rows of up to two recommended goods (ITEM_THIRD). bindData sends each
 * position to the matching init method, and getLayoutId gives the layout for the same type. Rows
 * read their neighbours in the list. Image rows show a title only at position 1 and a bottom view
 * when a recommendation row follows. Recommendation rows show a title after an image row and a
 * bottom view at the end. The header is bound only once per adapter, guarded by hasFirstShow.
 */
package cn.cyteza.youquan.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.GlideApp;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.coupon.GoodsDetailModel;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.base.BaseRecyclerAdapter;
import cn.cyteza.youquan.ui.base.BaseViewHolder;
import cn.cyteza.youquan.ui.base.MultiTypeSupport;
import cn.cyteza.youquan.ui.coupon.GoodsDetailActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.WindowUtils;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.ui.IndicatorHelper;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner14.Banner;
import com.youth.banner14.loader.ImageLoader;

import java.util.List;

public class GoodsDetailAdapter extends BaseRecyclerAdapter<GoodsDetailAdapter.Data> implements MultiTypeSupport<GoodsDetailAdapter.Data> {

    /**
     * Post type from the constructor. The value 1001 hides the coupon views in the header, and the
     * value is passed to the jump model when the coupon is clicked.
     */
    private int type;
    /**
     * Set once the header binds fully. While it is true, initFirst skips all work, so rebinding
     * the header row leaves its views as they were. If binding throws first, it stays false and
     * the next bind tries again.
     */
    private boolean hasFirstShow;
    public final static int ITEM_FIRST = 1;
    public final static int ITEM_SECOND = 2;
    public final static int ITEM_THIRD = 3;

    public GoodsDetailAdapter(Context context, List<Data> datas, int layoutId, int postType) {
        super(context, datas, layoutId);
        type = postType;
        // Stores this adapter in the base class's multi-type field, and getLayoutId below supplies
        // the layout for each item's view type.
        mTMultiTypeSupport = this;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so a row with missing data is left
        // partly filled instead of crashing the list. View types other than the three constants
        // bind nothing.
        try {
            final Data data = datas.get(position);
            switch (data.getViewType()) {
                case ITEM_FIRST:
                    initFirst(holder, data);
                    break;
                case ITEM_SECOND:
                    initSecond(holder, data, position);
                    break;
                case ITEM_THIRD:
                    initThird(holder, data, position);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFirst(BaseViewHolder holder, Data data) {
        if (!hasFirstShow) {
            GoodsDetailModel detailModel = data.getDetailModel();
            final GoodsDetailModel.Data content = detailModel.getContent();
            //商品名称
            final TextView goodsName = holder.getView(R.id.goodsName);
            SpannableStringBuilder ssb = new SpannableStringBuilder(content.getTitle());
            // The title's first line is indented by 32dp, and the later lines are not.
            ssb.setSpan(new LeadingMarginSpan.Standard(DensityUtil.dip2px(context, 32), 0), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            goodsName.setText(ssb);
            LinearLayout dotC = holder.getView(R.id.dotC);
            // The dot container is emptied first, so the new indicator starts with no dots.
            dotC.removeAllViews();
            final IndicatorHelper indicator = new IndicatorHelper(context,dotC,5);
            Banner goodsImgBanner = holder.getView(R.id.goodsImgBanner);
            //商品轮播图
            List<String> urls = content.getCoverPics();
            //商品大图
            if (urls != null && !urls.isEmpty()) {
                goodsImgBanner.setBannerStyle(0);
                goodsImgBanner.setIndicatorGravity(6);
                goodsImgBanner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        GlideRequestOptionHelper.bindUrl(imageView, (String) path, context, 9);
                    }
                });
                goodsImgBanner.setDelayTime(5000);
                goodsImgBanner.setImages(urls);
                goodsImgBanner.isAutoPlay(false);
                goodsImgBanner.start();
                // Each selected page index is forwarded to the dot indicator's switchImg, so the
                // dots follow the banner.
                goodsImgBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        indicator.switchImg(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
            //价格标签
            TextView tagCoupon = holder.getView(R.id.tagCoupon);
            //优惠券有效期
            TextView couponIndate = holder.getView(R.id.couponIndate);
            TextView getCoupon = holder.getView(R.id.getCoupon);
            View couponBg = holder.getView(R.id.couponBg);
            View tagCouponState = holder.getView(R.id.tagCouponState);
            View couponStateC = holder.getView(R.id.couponStateC);
            // Type 1001 uses one price label and hides the five coupon views. Any other type uses
            // the other label and shows them.
            if (type == 1001) {
                tagCoupon.setText("折后");
                couponBg.setVisibility(View.GONE);
                tagCouponState.setVisibility(View.GONE);
                couponStateC.setVisibility(View.GONE);
                couponIndate.setVisibility(View.GONE);
                getCoupon.setVisibility(View.GONE);
            } else {
                tagCoupon.setText("券后");
                couponBg.setVisibility(View.VISIBLE);
                tagCouponState.setVisibility(View.VISIBLE);
                couponStateC.setVisibility(View.VISIBLE);
                couponIndate.setVisibility(View.VISIBLE);
                getCoupon.setVisibility(View.VISIBLE);
            }

            //平台logo
            ImageView platLogo = holder.getView(R.id.platLogo);
            // Shop type 1 picks the first icon set and text. Every other value falls to the
            // second.
            platLogo.setImageResource(content.getShopType() == 1 ? R.drawable.icon_taobao : R.drawable.icon_tmall);
            //平台图标
            ImageView platFormIV = holder.getView(R.id.platFormIV);
            platFormIV.setImageResource(content.getShopType() == 1 ? R.drawable.icon_taobao_goods_detail : R.drawable.icon_tmall_goods_detail);
            //平台text
            TextView platText = holder.getView(R.id.platText);
            platText.setText(content.getShopType() == 1 ? "淘宝" : "天猫");

            // A null coupon throws on the next getter. bindData catches it, and hasFirstShow stays
            // false.
            final GoodsDetailModel.Coupon coupon = content.getCoupon();
            //商品原价
            TextView price = holder.getView(R.id.price);
            price.setText(coupon.getPrice());
            //优惠券后价格
            TextView couponPrice = holder.getView(R.id.couponPrice);
            couponPrice.setText(coupon.getCouponPrice());
            //销量
            TextView saleCount = holder.getView(R.id.saleCount);
            saleCount.setText(content.getMonthSales() + "");
            //优惠券面值
            TextView couponValue = holder.getView(R.id.couponValue);
            couponValue.setText(coupon.getCouponValueNum() + "元优惠券");
            //优惠券有效期
            couponIndate.setText("使用期限：" + coupon.getCouponDisplay());

            tagCouponState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转链接
                    GoodsDetailActivity activity = (GoodsDetailActivity) context;
                    ViewHelper.onTagClick("YQ15003-" + activity.getProductId());
                    JumpModel jumpModel = new JumpModel();
                    jumpModel.setContext(context);
                    jumpModel.setItemCouponUrl(coupon.getCouponUrl());
                    jumpModel.setProductId(activity.getProductId());
                    jumpModel.setType(type);
                    activity.clickToJump(jumpModel, 28);
                }
            });

            //容器
            final View container = holder.getView(R.id.container);
            final ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            // The line count is read 100 ms later so the title has had time to lay out with its
            // indent. One line gives a 523dp container. Anything else, more lines or 0 if the
            // title is not laid out yet, gives 543dp.
            goodsName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int lineCount = goodsName.getLineCount();
                    if (lineCount == 1) {
                        layoutParams.height = DensityUtil.dip2px(context, 523);
                    } else {
                        layoutParams.height = DensityUtil.dip2px(context, 543);
                    }
                    container.setLayoutParams(layoutParams);
                }
            }, 100);
            //送货地址
            TextView deliveryAddress = holder.getView(R.id.delivery_address);
            // The address row is hidden when the place is null or empty.
            deliveryAddress.setVisibility(TextUtils.isEmpty(content.getPlace()) ? View.GONE : View.VISIBLE);
            deliveryAddress.setText(content.getPlace());
            //是否包邮
            TextView deliveryFree = holder.getView(R.id.delivery_free);
            deliveryFree.setVisibility(content.isPostFree() ? View.VISIBLE : View.GONE);
            //店铺背景
            View view = holder.getView(R.id.shopBg);
            // When the shop block is shown, its level string is split on '#', and the first three
            // parts pick the description, service and delivery icons: for "1#0#2" that is high,
            // mid and low. Fewer than three parts throws, so hasFirstShow is not set and the
            // header binds again next time.
            if (content.isShopShowFlag()) {
                view.setVisibility(View.VISIBLE);
                //店铺logo
                RoundedImageView shopLogo = holder.getView(R.id.shopLogo);
                GlideRequestOptionHelper.bindUrl(shopLogo, content.getShopPic(), context, 2);
                //店铺名
                TextView shopname = holder.getView(R.id.shopname);
                shopname.setText(content.getShopName());
                //描述
                TextView descScore = holder.getView(R.id.desc_score);
                descScore.setText(content.getItemScore());
                TextView fuwuScore = holder.getView(R.id.fuwu_score);
                fuwuScore.setText(content.getServiceScore());
                TextView wuliuScore = holder.getView(R.id.wuliu_score);
                wuliuScore.setText(content.getDeliveryScore());

                ImageView descLogo = holder.getView(R.id.desc_logo);
                ImageView fuwuLogo = holder.getView(R.id.fuwu_logo);
                ImageView wuliuLogo = holder.getView(R.id.wuliu_logo);

                String[] level = content.getShopLevel().split("#");
                descLogo.setImageResource(level(level[0]));
                fuwuLogo.setImageResource(level(level[1]));
                wuliuLogo.setImageResource(level(level[2]));
                hasFirstShow = true;
            } else {
                view.setVisibility(View.GONE);
                hasFirstShow = true;
            }
        }
    }

    /**
     * Maps a level code to an icon: "1" gives high, "0" gives mid, and any other value, null
     * included, gives low.
     */
    private int level(String s) {
        return "1".equals(s) ? R.drawable.icon_level_high : "0".equals(s) ? R.drawable.icon_level_mid : R.drawable.icon_level_low;
    }

    private void initSecond(BaseViewHolder holder, Data data, int position) {
        final ImageView img = holder.getView(R.id.img);
        View bom = holder.getView(R.id.bom);
        View title = holder.getView(R.id.title);
        // The title is shown only at position 1, which is the first image row when the header sits
        // at position 0.
        if (position == 1) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        // The bottom view shows when the next row is a recommendation row. On the last row neither
        // branch runs, so its visibility is left as it was.
        if (position + 1 < datas.size()) {
            Data data1 = datas.get(position + 1);
            if (data1.getViewType() == ITEM_THIRD) {
                bom.setVisibility(View.VISIBLE);
            } else {
                bom.setVisibility(View.GONE);
            }
        }

        // The image is loaded as a bitmap so its size is known before it is displayed.
        GlideApp.with(context)
                .asBitmap()
                .apply(GlideRequestOptionHelper.getDefaultOption(8))
                .load(data.getUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();
                        if (img != null) {
                            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                            // The height is scaled so the image fills the window width at its own
                            // aspect ratio: a 750 x 1500 bitmap on a 1080-wide window gives 1500 *
                            // 1080 / 750 = 2160.
                            layoutParams.height = (int) (bitmapHeight * 1.0 * WindowUtils.getWindowWidth() / bitmapWidth);
                            img.setImageBitmap(resource);
                        }
                    }
                });
    }

    private void initThird(BaseViewHolder holder, Data data, int position) {
        // A null list throws in the loop below, and bindData catches it.
        List<SingleGoodsModel> singleGoodsModels = data.getRecommendGoods();
        RoundedImageView goodsImg1 = holder.getView(R.id.goodsImg);
        RoundedImageView goodsImg2 = holder.getView(R.id.goodsImg2);
        TextView goodsTitle1 = holder.getView(R.id.goodsTitle);
        TextView goodsTitle2 = holder.getView(R.id.goodsTitle2);

        TextView platFormPrice1 = holder.getView(R.id.platFormPrice);
        TextView platFormPrice2 = holder.getView(R.id.platFormPrice2);

        TextView price1 = holder.getView(R.id.price);
        TextView price2 = holder.getView(R.id.price2);

        TextView salesNum1 = holder.getView(R.id.salesNum);
        TextView salesNum2 = holder.getView(R.id.salesNum2);

        TextView couponPrice1 = holder.getView(R.id.couponPrice);
        TextView couponPrice2 = holder.getView(R.id.couponPrice2);

        TextView couponValue1 = holder.getView(R.id.couponValue);
        TextView couponValue2 = holder.getView(R.id.couponValue2);
        TextView title = holder.getView(R.id.title);

        View bom = holder.getView(R.id.bom);

        LinearLayout secondItem = holder.getView(R.id.secondItem);

        // Index 0 fills the left slot. Every later index fills the second slot and makes it
        // visible, so with one item the second slot stays hidden, and with more than two items the
        // last one wins. An empty list leaves the second slot as it was.
        for (int i = 0; i < singleGoodsModels.size(); i++) {
            SingleGoodsModel goodsModel = singleGoodsModels.get(i);
            secondItem.setVisibility(View.GONE);
            if (i == 0) {
                GlideRequestOptionHelper.bindUrl(goodsImg1, goodsModel.getItemMainImg(), context, 2);
                goodsTitle1.setText(goodsModel.getItemName());
                platFormPrice1.setText(context.getString(goodsModel.getPlatformType() == 1 ? R.string.taobao_price : R.string.tmall_price));
                price1.setText(goodsModel.getItemPrice());
                salesNum1.setText(goodsModel.getItemMonthSale() + "");
                couponPrice1.setText(goodsModel.getCouponPrice());
                couponValue1.setText(goodsModel.getCouponValueNum());
            } else {
                secondItem.setVisibility(View.VISIBLE);
                GlideRequestOptionHelper.bindUrl(goodsImg2, goodsModel.getItemMainImg(), context, 2);
                goodsTitle2.setText(goodsModel.getItemName());
                platFormPrice2.setText(context.getString(goodsModel.getPlatformType() == 1 ? R.string.taobao_price : R.string.tmall_price));
                price2.setText(goodsModel.getItemPrice());
                salesNum2.setText(goodsModel.getItemMonthSale() + "");
                couponPrice2.setText(goodsModel.getCouponPrice());
                couponValue2.setText(goodsModel.getCouponValueNum());
            }
        }

        // Reading position - 1 needs a row before this one. At position 0 it throws, and
        // bindData's catch skips the rest. The title shows on the first recommendation row after
        // the images.
        Data data1 = datas.get(position - 1);
        if (data1.getViewType() == ITEM_SECOND) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        // The bottom view shows only on the list's last row.
        if (position == datas.size()-1) {
            bom.setVisibility(View.VISIBLE);
        } else {
            bom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId(Data item, int pos) {
        // Unknown view types fall back to the header layout.
        int result = R.layout.goods_detail_first_item;
        switch (item.getViewType()) {
            case ITEM_FIRST:
                result = R.layout.goods_detail_first_item;
                break;
            case ITEM_SECOND:
                result = R.layout.goods_detail_second_item;
                break;
            case ITEM_THIRD:
                result = R.layout.goods_detail_third_item;
                break;
        }

        return result;
    }

    /**
     * One list row: the view type picks the layout and the init method, the detail model feeds the
     * header, the url feeds an image row, and recommendGoods feeds a recommendation row. The
     * constructor leaves recommendGoods null, so it must be set through setRecommendGoods before a
     * recommendation row binds.
     */
    public static class Data {
        int viewType;
        GoodsDetailModel mDetailModel;
        String url;
        List<SingleGoodsModel> recommendGoods;

        public Data(int viewType, GoodsDetailModel detailModel, String url) {
            this.viewType = viewType;
            mDetailModel = detailModel;
            this.url = url;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public GoodsDetailModel getDetailModel() {
            return mDetailModel;
        }

        public void setDetailModel(GoodsDetailModel detailModel) {
            mDetailModel = detailModel;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<SingleGoodsModel> getRecommendGoods() {
            return recommendGoods;
        }

        public void setRecommendGoods(List<SingleGoodsModel> recommendGoods) {
            this.recommendGoods = recommendGoods;
        }
    }
}
