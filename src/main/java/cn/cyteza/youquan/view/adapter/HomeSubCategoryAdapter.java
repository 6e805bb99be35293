/*
 * Drives a RecyclerView list in which each row is either a pair of goods cards or a brand banner
 * followed by a horizontal strip of goods. The adapter reads a list of Data entries, given to the
 * constructor or to update. That list sets the row count, and each entry's type chooses the layout
 * to inflate and the draw method that fills it. A goods row sends each of its at most two models
 * through a switch on the model's related special info, draws a plain or special card, and
 * attaches a click that builds a JumpModel for MainActivity. Binding the row six from the end asks
 * the fragment to preload more data.
 */
package cn.cyteza.youquan.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.GlideApp;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.model.CommonGoodsModel;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.home.BannerModel;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.SurpriseDetailActivity;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.StringUtil;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.fragment.HomeCategoryFragment;
import cn.cyteza.youquan.view.helper.ClickEventHelper;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Extends the raw Adapter type, so onBindViewHolder gets plain RecyclerView.ViewHolder instances
 * and has to cast them to CHolder or ViewHolder according to the row's view type.
 */
public class HomeSubCategoryAdapter extends RecyclerView.Adapter {

    /**
     * View type for a goods row. Data.type must hold this value or ITEM_BAN, because
     * onCreateViewHolder inflates nothing for any other value.
     */
    public final static int ITEM_ITEM = 1;

    /**
     * View type for a banner row. Such rows are drawn from Data.bannerModel rather than from the
     * goods list.
     */
    public final static int ITEM_BAN = 2;

    /**
     * Backing rows, held by reference. getItemCount and getItemViewType read this list directly,
     * so it has to be set by the three-argument constructor or by update before the list is shown.
     */
    private List<Data> dataSet;

    private Context context;
    /**
     * Set only by the three-argument constructor. It is asked for preLoading near the end of the
     * list and for getPidType when a goods card is clicked.
     */
    private HomeCategoryFragment fragment;

    private SingleGoodsModel curGoodsItem;

    // 业务中设置的 数据
    public static class Data {

        /**
         * Holds ITEM_ITEM or ITEM_BAN. getItemViewType returns it unchanged, so it picks both the
         * inflated layout and the draw path.
         */
        int type;
        /**
         * Read only for goods rows. Index 0 fills the left card and index 1, if present, fills the
         * right card. Any further entries are not drawn.
         */
        private List<SingleGoodsModel> singleGoodsModels;
        /**
         * Read only for banner rows, by drawBan.
         */
        private BannerModel bannerModel;

        public Data() {
        }

        /**
         * Only the field that matches type is read during binding, so the other one may be left
         * null.
         */
        public Data(int type, List<SingleGoodsModel> models, BannerModel model) {
            this.type = type;
            this.singleGoodsModels = models;
            this.bannerModel = model;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<SingleGoodsModel> getGoodsModels() {
            return singleGoodsModels;
        }

        public void setGoodsModels(List<SingleGoodsModel> models) {
            this.singleGoodsModels = models;
        }

        public BannerModel getBannerModel() {
            return bannerModel;
        }

        public void setBannerModel(BannerModel model) {
            this.bannerModel = model;
        }
    }

    /**
     * Leaves dataSet and fragment null, so update has to supply the rows before anything is bound.
     */
    public HomeSubCategoryAdapter(Context context) {
        this.context = context;
    }

    public HomeSubCategoryAdapter(Context context, List<Data> dataSet, HomeCategoryFragment fragment) {
        this.context = context;
        this.dataSet = dataSet;
        this.fragment = fragment;
    }

    /**
     * Stores the new list reference and redraws every row through notifyDataSetChanged. Because of
     * that, there are no per-item change animations.
     */
    public void update(List<Data> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }



    public SingleGoodsModel getCurGoodsItem() {
        return curGoodsItem;
    }

    public void setCurGoodsItem(SingleGoodsModel curGoodsItem) {
        this.curGoodsItem = curGoodsItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null when viewType is neither ITEM_ITEM nor ITEM_BAN.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case ITEM_ITEM:
                view = LayoutInflater.from(context).inflate(R.layout.layout_item_real_vertical, viewGroup, false);
                viewHolder = new CHolder(view);
                break;
            case ITEM_BAN:
                view = LayoutInflater.from(context).inflate(R.layout.homeview_banneritem, viewGroup, false);
                viewHolder = new ViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Prefetch trigger. With 20 rows, binding position 14 calls preLoading. It fires every
        // time that exact position is bound, including rebinds after scrolling back. With fewer
        // than six rows, count minus 6 is negative, so it never fires.
        if (getItemCount() - 6 == position) {
            fragment.preLoading();
        }
        Data data = dataSet.get(position);
        switch (getItemViewType(position)) {
            case ITEM_ITEM:
                CHolder cHolder = (CHolder) viewHolder;
                // Only the first row hides its divider. The VISIBLE branch is needed because a
                // recycled holder may last have been bound at position 0.
                if (position == 0) {
                    cHolder.headerDivider.setVisibility(View.GONE);
                } else {
                    cHolder.headerDivider.setVisibility(View.VISIBLE);
                }
                // A goods row's Data must carry a goods list with at least one entry, since
                // drawItem reads index 0.
                drawItem(cHolder, data.getGoodsModels());
                break;
            case ITEM_BAN:
                ViewHolder vHolder = (ViewHolder) viewHolder;
                // A banner row's Data must carry a BannerModel, whose goods list drawBan walks.
                drawBan(vHolder, data.getBannerModel());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own type is the view type, so onCreateViewHolder and onBindViewHolder both
        // switch on the same constants.
        return dataSet.get(position).getType();
    }

    /**
     * Fills both halves of a goods row. Each half picks its badge views and its content method
     * from its model's special type, and then gets its click listener.
     */
    private void drawItem(CHolder cHolder, List<SingleGoodsModel> goodsModels) {
        // 普通的商品展示
        if (goodsModels.get(0) != null) {
            // Left card. The branch below sets the visibility of all four special or normal views
            // every time, so state left over from a recycled holder is overwritten.
            SingleGoodsModel itemModel = goodsModels.get(0);
            //判断是否是惊喜商品
            SingleGoodsModel.RelativeSpecialModel surprise = itemModel.getRelateSpecialInfo();
            // Type 1 draws a plain card with no special badges. Type 2 draws a plain card plus a
            // count label. Type 3 swaps to the special layout with the hot marker. Any other type
            // value leaves these views and their content untouched.
            if (surprise != null) {
                switch (surprise.getType()) {
                    case 1:
                        cHolder.specialHot.setVisibility(View.GONE);
                        cHolder.specialCount.setVisibility(View.GONE);
                        cHolder.specialLinear.setVisibility(View.GONE);
                        cHolder.normalLinear.setVisibility(View.VISIBLE);
                        drawItemContent(cHolder, itemModel);
                        break;
                    case 2:
                        cHolder.specialHot.setVisibility(View.GONE);
                        cHolder.specialCount.setVisibility(View.VISIBLE);
                        cHolder.specialLinear.setVisibility(View.GONE);
                        cHolder.normalLinear.setVisibility(View.VISIBLE);
                        // The online goods number is turned into a String before formatting, so
                        // the special_count placeholder receives text.
                        cHolder.specialCount.setText(String.format(context.getString(R.string.special_count), surprise.getOnlineGoodNum() + ""));
                        drawItemContent(cHolder, itemModel);
                        break;
                    case 3:
                        cHolder.specialHot.setVisibility(View.VISIBLE);
                        cHolder.specialCount.setVisibility(View.GONE);
                        cHolder.specialLinear.setVisibility(View.VISIBLE);
                        cHolder.normalLinear.setVisibility(View.GONE);
                        drawSpecialContent(cHolder, itemModel);
                        break;
                }
            } else {
                cHolder.specialHot.setVisibility(View.GONE);
                cHolder.specialCount.setVisibility(View.GONE);
                cHolder.specialLinear.setVisibility(View.GONE);
                cHolder.normalLinear.setVisibility(View.VISIBLE);
                //这是 正常的 淘宝或者天猫 展示
                drawItemContent(cHolder, itemModel);
            }
            // The listener is attached for every special type, including values the switch does
            // not handle.
            itemClick(cHolder.firstItem, itemModel);

        }
        // Right card, handled the same way as the left one but through the views with the 2
        // suffix.
        if (goodsModels.size() > 1) {
            cHolder.secondItem.setVisibility(View.VISIBLE);
            SingleGoodsModel itemModel2 = goodsModels.get(1);
            SingleGoodsModel.RelativeSpecialModel surprise2 = itemModel2.getRelateSpecialInfo();
            if (surprise2 != null) {
                switch (surprise2.getType()) {
                    case 1:
                        cHolder.specialHot2.setVisibility(View.GONE);
                        cHolder.specialCount2.setVisibility(View.GONE);
                        cHolder.specialLinear2.setVisibility(View.GONE);
                        cHolder.normalLinear2.setVisibility(View.VISIBLE);
                        drawItem2Content(cHolder, itemModel2);
                        break;
                    case 2:
                        cHolder.specialHot2.setVisibility(View.GONE);
                        cHolder.specialCount2.setVisibility(View.VISIBLE);
                        cHolder.specialLinear2.setVisibility(View.GONE);
                        cHolder.normalLinear2.setVisibility(View.VISIBLE);
                        cHolder.specialCount2.setText(String.format(context.getString(R.string.special_count), surprise2.getOnlineGoodNum() + ""));
                        drawItem2Content(cHolder, itemModel2);
                        break;
                    case 3:
                        cHolder.specialHot2.setVisibility(View.VISIBLE);
                        cHolder.specialCount2.setVisibility(View.GONE);
                        cHolder.specialLinear2.setVisibility(View.VISIBLE);
                        cHolder.normalLinear2.setVisibility(View.GONE);
                        drawSpecial2Content(cHolder, itemModel2);
                        break;
                }
            } else {
                cHolder.specialHot2.setVisibility(View.GONE);
                cHolder.specialCount2.setVisibility(View.GONE);
                cHolder.specialLinear2.setVisibility(View.GONE);
                cHolder.normalLinear2.setVisibility(View.VISIBLE);
                //这是 正常的 淘宝或者天猫 展示
                drawItem2Content(cHolder, itemModel2);
            }
            itemClick(cHolder.secondItem, itemModel2);
        } else {
            // INVISIBLE keeps the empty slot's layout space, unlike GONE, so a single goods model
            // still occupies only its own half.
            cHolder.secondItem.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Draws the plain card for the left slot. It also resets the shadow, background and corner
     * radius that drawSpecialContent may have set on this recycled holder.
     */
    private void drawItemContent(CHolder cHolder, final SingleGoodsModel goodsModel) {
        ViewHelper.formatImageView(cHolder.goodsImg);

        cHolder.goodsTitle.setText(goodsModel.getItemName());
        // Platform type 1 shows the taobao_price label and 2 shows tmall_price. Any other value
        // keeps whatever text the view already had.
        if (goodsModel.getPlatformType() == 1) {
            cHolder.platFormPrice.setText(context.getResources().getString(R.string.taobao_price));
        } else if (goodsModel.getPlatformType() == 2) {
            cHolder.platFormPrice.setText(context.getResources().getString(R.string.tmall_price));
        }
        cHolder.couponPrice.setText(goodsModel.getCouponPrice());
        // The numeric values are concatenated onto "" because passing an int to TextView.setText
        // would be treated as a string resource id, not as the number.
        cHolder.couponValue.setText("" + goodsModel.getCouponValueNum());
        cHolder.price.setText(goodsModel.getItemPrice());

        cHolder.salesNum.setText("" + goodsModel.getItemMonthSale());
        // Undoes the special-card look: hides the shadow, sets a white background, and gives a
        // corner radius of dip2px(0), which is zero.
        cHolder.shadowImg.setVisibility(View.GONE);
        cHolder.firstItem.setBackgroundColor(context.getResources().getColor(com.github.jdsjlzx.R.color.white));
        cHolder.goodsImg.setCornerRadius(DensityUtil.dip2px(context, 0));
        cHolder.deliveryFree.setVisibility(goodsModel.isPostFree() ? View.VISIBLE : View.GONE);
        // Image binding goes through GlideRequestOptionHelper with 2 as the last argument, the
        // same value the banner goods thumbnails use. The banner picture itself uses 0.
        GlideRequestOptionHelper.bindUrl(cHolder.goodsImg, goodsModel.getItemMainImg(), context, 2);

    }

    /**
     * Right-slot twin of drawItemContent, applying the same labels, number-to-text concatenation
     * and resets to the views with the 2 suffix.
     */
    private void drawItem2Content(CHolder cHolder, final SingleGoodsModel goodsModel2) {
        ViewHelper.formatImageView(cHolder.goodsImg2);
        cHolder.goodsTitle2.setText(goodsModel2.getItemName());
        if (goodsModel2.getPlatformType() == 1) {
            cHolder.platFormPrice2.setText(context.getResources().getString(R.string.taobao_price));
        } else if (goodsModel2.getPlatformType() == 2) {
            cHolder.platFormPrice2.setText(context.getResources().getString(R.string.tmall_price));
        }
        cHolder.salesNum2.setText("" + goodsModel2.getItemMonthSale());
        cHolder.couponPrice2.setText(goodsModel2.getCouponPrice());
        cHolder.couponValue2.setText("" + goodsModel2.getCouponValueNum());
        cHolder.price2.setText(goodsModel2.getItemPrice());

        cHolder.shadowImg2.setVisibility(View.GONE);
        cHolder.secondItem.setBackgroundColor(context.getResources().getColor(com.github.jdsjlzx.R.color.white));
        cHolder.goodsImg2.setCornerRadius(DensityUtil.dip2px(context, 0));
        cHolder.deliveryFree2.setVisibility(goodsModel2.isPostFree() ? View.VISIBLE : View.GONE);
        GlideRequestOptionHelper.bindUrl(cHolder.goodsImg2, goodsModel2.getItemMainImg(), context, 2);
    }

    /**
     * Draws the special card for the left slot, with shortened title and content, the online-count
     * description, a shadow, a grey background and an inset rounded image.
     */
    private void drawSpecialContent(CHolder cHolder, final SingleGoodsModel goodsModel) {
        ViewHelper.formatImageView(cHolder.goodsImg);
        SingleGoodsModel.RelativeSpecialModel surprise = goodsModel.getRelateSpecialInfo();
        String title = surprise.getSpecialTitle();
        // A title longer than 8 characters is cut to its first 7 characters plus "...". For
        // example, a 12-character title becomes 10 characters. A title of exactly 8 characters is
        // left as is.
        if (!TextUtils.isEmpty(title) && title.length() > 8) {
            title = title.substring(0, 7) + "...";
        }
        cHolder.specialTitle.setText(title);
        String content = surprise.getSpecialLanguage();
        // Content longer than 10 characters keeps its first 9 characters plus "...". For example,
        // 15 characters become 12.
        if (!TextUtils.isEmpty(content) && content.length() > 10) {
            content = content.substring(0, 9) + "...";
        }
        cHolder.specialContent.setText(content);
        cHolder.specialDesc.setText(String.format(context.getResources().getString(R.string.special_online_count), surprise.getOnlineGoodNum() + ""));

        cHolder.shadowImg.setVisibility(View.VISIBLE);
        cHolder.firstItem.setBackgroundColor(context.getResources().getColor(R.color._ebebeb));
        // The cast needs goodsImg's parent in layout_item_real_vertical to be a FrameLayout. The
        // image is then inset by 7dp on the left, top and right, with no bottom margin.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cHolder.goodsImg.getLayoutParams();
        int bothMargin = DensityUtil.dip2px(context, 7);
        params.setMargins(bothMargin, bothMargin, bothMargin, 0);
        cHolder.goodsImg.setLayoutParams(params);
        cHolder.goodsImg.setCornerRadius(DensityUtil.dip2px(context, 4));
        // Loads through GlideApp directly rather than GlideRequestOptionHelper, so no helper
        // options are applied to the special image.
        GlideApp.with(context)
                .load(goodsModel.getItemMainImg())
                .into(cHolder.goodsImg);
    }

    /**
     * Right-slot special card. It applies the same steps as drawSpecialContent to the views with
     * the 2 suffix, but with its own cut lengths.
     */
    private void drawSpecial2Content(CHolder cHolder, final SingleGoodsModel goodsModel) {
        ViewHelper.formatImageView(cHolder.goodsImg2);
        SingleGoodsModel.RelativeSpecialModel surprise = goodsModel.getRelateSpecialInfo();
        String title = surprise.getSpecialTitle();
        // Here a title longer than 8 characters keeps 8 characters plus "...". For example, a
        // 12-character title becomes 11 characters.
        if (!TextUtils.isEmpty(title) && title.length() > 8) {
            title = title.substring(0, 8) + "...";
        }
        cHolder.specialTitle2.setText(title);
        String content = surprise.getSpecialLanguage();
        // Content longer than 10 characters keeps 10 characters plus "...". For example, 15
        // characters become 13.
        if (!TextUtils.isEmpty(content) && content.length() > 10) {
            content = content.substring(0, 10) + "...";
        }
        cHolder.specialContent2.setText(content);
        cHolder.specialDesc2.setText(String.format(context.getResources().getString(R.string.special_online_count), surprise.getOnlineGoodNum() + ""));

        cHolder.shadowImg2.setVisibility(View.VISIBLE);
        cHolder.secondItem.setBackgroundColor(context.getResources().getColor(R.color._ebebeb));
        cHolder.goodsImg2.setCornerRadius(DensityUtil.dip2px(context, 4));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cHolder.goodsImg2.getLayoutParams();
        int bothMargin = DensityUtil.dip2px(context, 7);
        params.setMargins(bothMargin, bothMargin, bothMargin, 0);
        cHolder.goodsImg2.setLayoutParams(params);
        GlideApp.with(context)
                .load(goodsModel.getItemMainImg())
                .into(cHolder.goodsImg2);

    }

    /**
     * Builds a click handler that reads the model's special info when the click happens, records
     * the click, and hands a JumpModel to MainActivity.clickToJump together with a jump mode.
     */
    private void itemClick(View view, SingleGoodsModel goodsModel) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleGoodsModel.RelativeSpecialModel surprise = goodsModel.getRelateSpecialInfo();
                JumpModel model = new JumpModel();
                model.setProductId(goodsModel.getProductId());
                // The cast runs before any branch, so every goods click needs the adapter's
                // Context to be a MainActivity.
                MainActivity activity = (MainActivity) context;
                //点击记录
                ClickEventHelper.recordSpecialClick(goodsModel, 1);
                // The flag becomes the jump type and the special content becomes the default
                // idOrUrl. Flag 0 is then treated like a plain goods item: type 1, the fragment's
                // pid type, mode 1, and an early return.
                if (surprise != null) {
                    model.setIdOrUrl(surprise.getSpecialContent());
                    model.setType(surprise.getSpecialFlag());
                    model.setTitle(surprise.getTitle());
                    switch (surprise.getSpecialFlag()) {
                        case 0:
                            model.setType(1);
                            model.setPidType(fragment.getPidType());
                            activity.clickToJump(model, 1);
                            return;
                        case 121:
                            // Flag 121 joins content, product id and title with "|". For example,
                            // content "a1", product 1001 and title "Sale" give "a1|1001|Sale".
                            model.setIdOrUrl(surprise.getSpecialContent() + "|" + goodsModel.getProductId() + "|" + surprise.getTitle());
                            break;
                        case 122:
                            // Flag 122 drops the product id, which gives "a1|Sale" for the same
                            // values.
                            model.setIdOrUrl(surprise.getSpecialContent() + "|" + surprise.getTitle());
                            break;
                        case 123:
                            // Flag 123 drops the content, which gives "1001|Sale". Any other flag
                            // keeps the raw special content set above.
                            model.setIdOrUrl(goodsModel.getProductId() + "|" + surprise.getTitle());
                            break;
                    }
                    // Every flag except 0 jumps with mode 0.
                    activity.clickToJump(model, 0);
                } else {
                    //此时的 goodsModel 是常规的 hotItem
                    model.setType(1);
                    // A plain goods item needs the fragment for its pid type and jumps with mode
                    // 1, the same as special flag 0.
                    model.setPidType(fragment.getPidType());

                    activity.clickToJump(model, 1);
                }
            }
        };
        view.setOnClickListener(listener);

    }


    /**
     * Holds the views of both cards in a goods row, with the 2 suffix marking the right card. The
     * ids are looked up once here so that binding does not search the view tree again.
     */
    private class CHolder extends RecyclerView.ViewHolder {

        // 展示商品的 容器
        private LinearLayout firstItem;
        private LinearLayout secondItem;

        // header 的 分割线
        View headerDivider;

        //纯图片
        RoundedImageView goodsImg, goodsImg2;
        // 惊喜商品
        ImageView specialHot, specialHot2;
        //阴影图片
        ImageView shadowImg, shadowImg2;
        //商品标题
        TextView goodsTitle, goodsTitle2;
        //来源：
        TextView platFormPrice, platFormPrice2;
        //原价
        TextView price, price2;
        //月销量
        TextView salesNum, salesNum2;
        // 优惠券金额
        TextView couponPrice, couponPrice2;
        //优惠券面值
        TextView couponValue, couponValue2;

        //惊喜商品的 信息展示
        //特卖文字广告
        TextView specialCount, specialCount2;
        //特卖标题
        TextView specialTitle, specialTitle2;
        //特卖内容
        TextView specialContent, specialContent2;
        //特卖描述
        TextView specialDesc, specialDesc2;
        private LinearLayout normalLinear;
        private LinearLayout normalLinear2;
        private LinearLayout specialLinear;
        private LinearLayout specialLinear2;

        // 免运费
        ImageView deliveryFree, deliveryFree2;

        /**
         * Every id must exist in layout_item_real_vertical, because the draw methods call into
         * these views without null checks.
         */
        public CHolder(View itemView) {
            super(itemView);
            headerDivider = itemView.findViewById(R.id.headerDivider);
            goodsImg = (RoundedImageView) itemView.findViewById(R.id.goodsImg);
            goodsImg2 = (RoundedImageView) itemView.findViewById(R.id.goodsImg2);
            specialHot = (ImageView) itemView.findViewById(R.id.specialHot);
            specialHot2 = (ImageView) itemView.findViewById(R.id.specialHot2);
            shadowImg = (ImageView) itemView.findViewById(R.id.shadowImg);
            shadowImg2 = (ImageView) itemView.findViewById(R.id.shadowImg2);
            goodsTitle = (TextView) itemView.findViewById(R.id.goodsTitle);
            goodsTitle2 = (TextView) itemView.findViewById(R.id.goodsTitle2);
            platFormPrice = (TextView) itemView.findViewById(R.id.platFormPrice);
            platFormPrice2 = (TextView) itemView.findViewById(R.id.platFormPrice2);
            price = (TextView) itemView.findViewById(R.id.price);
            price2 = (TextView) itemView.findViewById(R.id.price2);
            salesNum = (TextView) itemView.findViewById(R.id.salesNum);
            salesNum2 = (TextView) itemView.findViewById(R.id.salesNum2);
            couponPrice = (TextView) itemView.findViewById(R.id.couponPrice);
            couponPrice2 = (TextView) itemView.findViewById(R.id.couponPrice2);
            couponValue = (TextView) itemView.findViewById(R.id.couponValue);
            couponValue2 = (TextView) itemView.findViewById(R.id.couponValue2);
            specialCount = (TextView) itemView.findViewById(R.id.specialCount);
            specialCount2 = (TextView) itemView.findViewById(R.id.specialCount2);
            specialTitle = (TextView) itemView.findViewById(R.id.specialTitle);
            specialTitle2 = (TextView) itemView.findViewById(R.id.specialTitle2);
            specialContent = (TextView) itemView.findViewById(R.id.specialContent);
            specialContent2 = (TextView) itemView.findViewById(R.id.specialContent2);
            specialDesc = (TextView) itemView.findViewById(R.id.specialDesc);
            specialDesc2 = (TextView) itemView.findViewById(R.id.specialDesc2);
            firstItem = (LinearLayout) itemView.findViewById(R.id.firstItem);
            secondItem = (LinearLayout) itemView.findViewById(R.id.secondItem);
            normalLinear = (LinearLayout) itemView.findViewById(R.id.normalLinear);
            normalLinear2 = (LinearLayout) itemView.findViewById(R.id.normalLinear2);
            specialLinear = (LinearLayout) itemView.findViewById(R.id.specialLinear);
            specialLinear2 = (LinearLayout) itemView.findViewById(R.id.specialLinear2);
            deliveryFree = (ImageView) itemView.findViewById(R.id.delivery_free);
            deliveryFree2 = (ImageView) itemView.findViewById(R.id.delivery_free2);
        }

    }



    /**
     * Binds a banner row. It loads the banner picture, rebuilds the horizontal goods strip from
     * bannerModel's goods list, and sends clicks on the picture or the more tile to
     * SurpriseDetailActivity.
     */
    private void drawBan(final ViewHolder vHolder, BannerModel bannerModel) {
        GlideRequestOptionHelper.bindUrl(vHolder.itemPic, bannerModel.getPic(), context, 0);
        // The brand id and ad id are converted to strings once, so the listeners created below
        // capture fixed values.
        final String brand_id = bannerModel.getBrandId() + "";
        final String quan_appadid = bannerModel.getQuanAppadid() + "";
        final List<CommonGoodsModel> list = bannerModel.getGoodsList();
        // The holder may be recycled from another banner, so old children are cleared first.
        // Without this, each rebind would append another copy of the strip.
        vHolder.viewContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final CommonGoodsModel model = list.get(i);
            // Inflated without a parent, so the root's XML layout params are not applied. The
            // params built below supply the size and margin instead.
            final View childView = LayoutInflater.from(context).inflate(R.layout.layout_goods_item, null);
            ImageView image = (ImageView) childView.findViewById(cn.udesk.R.id.image);
            TextView salePrice = (TextView) childView.findViewById(R.id.salePrice);
            TextView couponPrice = (TextView) childView.findViewById(R.id.couponPrice);
            LinearLayout couponDescLinear = (LinearLayout) childView.findViewById(R.id.couponDescLinear);
            TextView couponCondition = (TextView) childView.findViewById(R.id.couponCondition);
            TextView couponValueTV = (TextView) childView.findViewById(R.id.couponValue);
            LinearLayout couponDescDraw = (LinearLayout) childView.findViewById(R.id.couponDescDraw);
            // A matched item with a non-empty coupon price shows the drawn price block. Otherwise
            // the "满…减…" text is split into a condition and a value.
            if (model.getMatchStatus() == 1 && !TextUtils.isEmpty(model.getCouponPrice())) {
                couponDescLinear.setVisibility(View.GONE);
                couponDescDraw.setVisibility(View.VISIBLE);
                couponPrice.setText(model.getCouponPrice());
            } else {
                couponDescLinear.setVisibility(View.VISIBLE);
                couponDescDraw.setVisibility(View.GONE);
                // For "满99减10", fullNum is 0 and minusNum is 3. The condition is "99", the slice
                // from "减" is "减10", and dropping its first character leaves "10". Text missing
                // either character hides the description block.
                if (model.getCouponValueShow().contains("满") && model.getCouponValueShow().contains("减")) {
                    int fullNum = model.getCouponValueShow().indexOf("满");
                    int minusNum = model.getCouponValueShow().indexOf("减");
                    String condition = model.getCouponValueShow().substring(fullNum + 1, minusNum);
                    String couponValue = model.getCouponValueShow().substring(minusNum, model.getCouponValueShow().length());
                    if (!StringUtil.isEmpty(couponValue)) {
                        couponValue = couponValue.substring(1, couponValue.length());
                    } else {
                        couponValue = "";
                    }
                    couponCondition.setText(condition);
                    couponValueTV.setText(couponValue);
                } else {
                    couponDescLinear.setVisibility(View.GONE);
                }

            }
            GlideRequestOptionHelper.bindUrl(image, model.getPic(), context, 2);
            salePrice.setText(model.getSalePrice());
            // The coupon price is set on every path, including after the parsed-text branch.
            couponPrice.setText(model.getCouponPrice());
            // Each tile wraps its content and sits 5dp after the previous one.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtil.dip2px(context, 5), 0, 0, 0);
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpModel jumpModel = new JumpModel();
                    jumpModel.setProductId(model.getProductId());
                    jumpModel.setCouponType(Integer.valueOf(model.getCouponType()));
                    MainActivity mainActivity = (MainActivity) context;
                    // Banner goods jump with mode 5 and carry the product id and coupon type, but
                    // no pid type.
                    mainActivity.clickToJump(jumpModel, 5);
                }
            });
            vHolder.viewContainer.addView(childView, params);
        }
        // Four or more goods add a fixed 80 by 125dp "look more" tile at the end. It records the
        // same tag and opens the same screen as the banner picture.
        if (list.size() >= 4) {
            final View childView = LayoutInflater.from(context).inflate(R.layout.layout_goods_item_look_more, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 80), DensityUtil.dip2px(context, 125));
            params.setMargins(DensityUtil.dip2px(context, 5), 0, 0, 0);
            vHolder.viewContainer.addView(childView, params);
            childView.setOnClickListener(v -> {
                ViewHelper.onTagClick("YB03" + quan_appadid);
                ViewHelper.startsActivity(context, brand_id, SurpriseDetailActivity.class);
            });
        }
        // The banner picture click records the tag "YB03" plus the ad id, then starts
        // SurpriseDetailActivity with the brand id.
        vHolder.itemPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //广告点击
                ViewHelper.onTagClick("YB03" + quan_appadid);
                ViewHelper.startsActivity(context, brand_id, SurpriseDetailActivity.class);
            }
        });
    }


    /**
     * Holder for a banner row. It looks up the picture and the strip container once, and takes the
     * outer container's id from the com.github.jdsjlzx resources.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        // 存放品牌商品View 的容器
        LinearLayout viewContainer;

        // 品牌商品容器 的悬挂容器
        LinearLayout container;

        // 广告图片
        ImageView itemPic;

        public ViewHolder(View itemView) {
            super(itemView);
            itemPic = (ImageView) itemView.findViewById(R.id.itemPic);
            viewContainer = (LinearLayout) itemView.findViewById(R.id.viewContainer);
            container = (LinearLayout) itemView.findViewById(com.github.jdsjlzx.R.id.container);
        }
    }

}
