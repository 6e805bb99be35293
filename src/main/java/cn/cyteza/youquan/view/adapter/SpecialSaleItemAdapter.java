/*
 * Feeds a RecyclerView on SpecialSaleActivity with three kinds of row, chosen by each Data entry's
 * type: a grid row showing up to two goods, a list row showing one goods, and a static tip row.
 * onBindViewHolder first asks the activity to preload when the row is near the end, then sends
 * grid rows to drawGrid and list rows to drawList. Each of these picks a visual variant from the
 * goods' RelativeSpecialModel type (1, 2, 3 or absent) and ends by attaching a listener through
 * itemClick. That listener builds a JumpModel and hands it to the activity. The context is cast to
 * SpecialSaleActivity during both binding and clicking, so the adapter only works inside that
 * activity.
 */
package cn.cyteza.youquan.view.adapter;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.GlideApp;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.SingleGoodsModel.RelativeSpecialModel;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.main.SpecialSaleActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.view.IconfontTextView;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.helper.ClickEventHelper;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SpecialSaleItemAdapter extends RecyclerView.Adapter {

    /**
     * View-type constants. getItemViewType returns Data.type unchanged, so every entry's type must
     * be one of these for onCreateViewHolder and onBindViewHolder to match it. itemClick also
     * receives ITEM_GRID or ITEM_LIST to decide which click statistic to record.
     */
    public static final int ITEM_GRID = 0x01;
    public static final int ITEM_REM_TIP = 0x02;
    public static final int ITEM_LIST = 0x03;

    /**
     * Used for inflation, string resources and Glide. It is also cast to SpecialSaleActivity for
     * preloading, keywords and navigation, so it must be that activity.
     */
    private Context context;
    /**
     * One entry per row. A grid entry carries one or two goods; a list entry's goods are read only
     * at index 0.
     */
    private List<Data> dataSet;

    public SpecialSaleItemAdapter(Context context, List<Data> dataSet) {
        this.context = context;
        this.dataSet = dataSet;
    }

    /**
     * Keeps the given list reference rather than copying it, then redraws every row, because
     * notifyDataSetChanged carries no information about which positions changed.
     */
    public void update(List<Data> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout. Passing false for attachToRoot lets RecyclerView
        // attach the view itself while still using the parent's layout params.
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_GRID:
                View viewGrid = inflater.inflate(R.layout.layout_item_real_vertical, parent, false);
                viewHolder = new GridViewHolder(viewGrid);
                break;
            case ITEM_LIST:
                View viewList = inflater.inflate(R.layout.item_home_goods, parent, false);
                viewHolder = new ListViewHolder(viewList);
                break;
            case ITEM_REM_TIP:
                View viewRemTip = inflater.inflate(R.layout.rem_tip_special_sale, parent, false);
                viewHolder = new RemTipViewHolder(viewRemTip);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Prefetch trigger, checked on every bind. With 20 rows, positions 15 to 19 satisfy 20 -
        // position <= 5, so binding any of them calls preLoading. Scrolling back and forth in that
        // range calls it once per bind.
        if (getItemCount() - position <= 5) {
            SpecialSaleActivity activity = (SpecialSaleActivity) context;
            activity.preLoading();
        }
        // ITEM_REM_TIP matches neither case, so tip rows keep exactly what their layout inflated.
        switch (getItemViewType(position)) {
            case ITEM_GRID:
                GridViewHolder viewHolder = (GridViewHolder) holder;
                List<SingleGoodsModel> gridList = dataSet.get(position).getSingleGoodsModels();
                drawGrid(viewHolder, gridList);
                break;
            case ITEM_LIST:
                ListViewHolder listViewHolder = (ListViewHolder) holder;
                // A list row displays only the first goods of its entry.
                SingleGoodsModel listItem = dataSet.get(position).getSingleGoodsModels().get(0);
                drawList(listViewHolder, listItem);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataSet.get(position).getType();
    }

    /**
     * Binds one goods into a list row. It loads the main image and hides the spacer, then chooses
     * a draw helper by special type: 1 is the normal look, 2 adds the online-count label, and 3 is
     * the special block. A missing special model is drawn like type 1. Every branch hides
     * specialHot, and the click listener is attached whatever the type.
     */
    private void drawList(ListViewHolder viewHolder, SingleGoodsModel bean) {

        viewHolder.space.setVisibility(View.GONE);

        GlideRequestOptionHelper.bindUrl(viewHolder.goodsImg, bean.getItemMainImg(), context, 2);
        RelativeSpecialModel specialModel = bean.getRelateSpecialInfo();
        if (specialModel != null) {
            switch (specialModel.getType()) {
                case 1:
                    //正常类型
                    viewHolder.specialHot.setVisibility(View.GONE);//不展示特惠标签
                    drawNormalGoodsItem(viewHolder, bean);
                    break;
                case 2:
                    //特卖日返
                    viewHolder.specialHot.setVisibility(View.GONE);//不展示特惠标签
                    drawSpecialCountGoodsItem(viewHolder, bean);
                    break;
                case 3:
                    //特惠模块
                    viewHolder.specialHot.setVisibility(View.GONE);//不展示特惠标签
                    GlideApp.with(context).load(bean.getItemMainImg()).into(viewHolder.goodsImg);
                    drawSpecialGoodsItem(viewHolder, bean);
                    break;
            }
        } else {
            viewHolder.specialHot.setVisibility(View.GONE);//不展示特惠标签
            drawNormalGoodsItem(viewHolder, bean);
        }
        //点击事件
        itemClick(viewHolder.container, bean, ITEM_LIST);
    }

    /**
     * Sets every visibility explicitly, showing the normal block and divider and hiding the count,
     * special block, background and line. Rows are recycled, so a holder last drawn as type 3 must
     * be switched back here or it would keep the special look.
     */
    private void drawNormalGoodsItem(ListViewHolder listViewHolder, SingleGoodsModel bean) {
        listViewHolder.normalLinear.setVisibility(View.VISIBLE);
        listViewHolder.specialCount.setVisibility(View.GONE);
        listViewHolder.specialLinear.setVisibility(View.GONE);
        listViewHolder.specialBg.setVisibility(View.GONE);
        listViewHolder.line.setVisibility(View.GONE);
        listViewHolder.bottomDivide.setVisibility(View.VISIBLE);
        listViewHolder.goodsTitle.setText(bean.getItemName());

        // 处理价格
        listViewHolder.price.setText(bean.getItemPrice());
        listViewHolder.couponPrice.setText(bean.getCouponPrice());
        // String concatenation turns the value into text, so setText receives a CharSequence. An
        // int passed to TextView.setText would be read as a string resource id instead.
        listViewHolder.couponValue.setText("" + bean.getCouponValueNum());
        // isZk 0 shows the coupon labels ("after coupon" / "yuan coupon"). Any other value shows
        // the discount labels ("after discount" / "discount").
        if (bean.getIsZk() == 0) {
            listViewHolder.couponTitle.setText("券后");
            listViewHolder.couponValueUnit.setText("元券");
        } else {
            listViewHolder.couponTitle.setText("折后");
            listViewHolder.couponValueUnit.setText("折");
        }

        // Platform types 1 and 2 each select their own price-label string resource. Any other
        // value leaves the label as it was.
        if (bean.getPlatformType() == 1) {
            listViewHolder.platFormPrice.setText(context.getResources().getString(R.string.taobao_price));
        } else if (bean.getPlatformType() == 2) {
            listViewHolder.platFormPrice.setText(context.getResources().getString(R.string.tmall_price));
        }

        // 处理销量
        listViewHolder.salesNum.setText("销量:" + bean.getItemMonthSale());

        // 调整UI
        listViewHolder.shadowImg.setVisibility(View.GONE);
        // Resets the image to a 140dp square with no margins and square corners. This undoes the
        // inset, rounded 120dp look that drawSpecialGoodsItem gives the same recycled view.
        // setLayoutParams is called afterwards so the changed params take effect in the next
        // layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) listViewHolder.goodsImg.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.height = DensityUtil.dip2px(context, 140);
        layoutParams.width = DensityUtil.dip2px(context, 140);
        listViewHolder.goodsImg.setCornerRadius(DensityUtil.dip2px(context, 0));
        listViewHolder.goodsImg.setLayoutParams(layoutParams);

    }

    /**
     * Draws the normal look first so all shared fields are filled, then shows the count label on
     * top. The online goods number is passed to String.format as a String, so the placeholder in
     * special_count must accept a String argument.
     */
    private void drawSpecialCountGoodsItem(ListViewHolder listViewHolder, SingleGoodsModel bean) {
        drawNormalGoodsItem(listViewHolder, bean);
        listViewHolder.line.setVisibility(View.GONE);
        listViewHolder.specialCount.setVisibility(View.VISIBLE);
        listViewHolder.bottomDivide.setVisibility(View.VISIBLE);
        listViewHolder.specialCount.setText(String.format(context.getResources().getString(R.string.special_count), "" + bean.getRelateSpecialInfo().getOnlineGoodNum()));

        // 调整UI
        listViewHolder.shadowImg.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) listViewHolder.goodsImg.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.height = DensityUtil.dip2px(context, 140);
        layoutParams.width = DensityUtil.dip2px(context, 140);
        listViewHolder.goodsImg.setCornerRadius(DensityUtil.dip2px(context, 0));
        listViewHolder.goodsImg.setLayoutParams(layoutParams);
    }

    /**
     * Starts from drawNormalGoodsItem to fill the shared texts, then swaps the normal block for
     * the special block and background and hides the bottom divider. It is reached only from type
     * 3, so getRelateSpecialInfo is non-null here.
     */
    private void drawSpecialGoodsItem(ListViewHolder listViewHolder, SingleGoodsModel bean) {
        drawNormalGoodsItem(listViewHolder, bean);

        listViewHolder.normalLinear.setVisibility(View.GONE);
        listViewHolder.line.setVisibility(View.GONE);
        listViewHolder.specialLinear.setVisibility(View.VISIBLE);
        listViewHolder.specialBg.setVisibility(View.VISIBLE);
        listViewHolder.bottomDivide.setVisibility(View.GONE);

        RelativeSpecialModel relativeSpecial = bean.getRelateSpecialInfo();

        listViewHolder.specialTitle.setText(relativeSpecial.getSpecialTitle());
        listViewHolder.specialContent.setText(relativeSpecial.getSpecialLanguage());
        listViewHolder.specialDesc.setText(String.format(context.getResources().getString(R.string.special_online_count), "" + relativeSpecial.getOnlineGoodNum()));

        //调整UI
        listViewHolder.shadowImg.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) listViewHolder.goodsImg.getLayoutParams();
        int padding = DensityUtil.dip2px(context, 10);
        layoutParams.setMargins(padding, padding, 0, 0);
        layoutParams.height = DensityUtil.dip2px(context, 120);
        layoutParams.width = DensityUtil.dip2px(context, 120);
        listViewHolder.goodsImg.setCornerRadius(DensityUtil.dip2px(context, 4));
        listViewHolder.goodsImg.setLayoutParams(layoutParams);
    }

    /**
     * Binds a grid row of up to two cards. The first slot is drawn only when index 0 holds a
     * non-null model. The second slot is drawn when the list has more than one entry and hidden
     * otherwise. Each slot chooses its variant from its own special type, so the two cards in a
     * row can look different.
     */
    private void drawGrid(GridViewHolder holder, List<SingleGoodsModel> singleGoodsModels) {
        SingleGoodsModel first;
        if (singleGoodsModels.get(0) != null) {
            first = singleGoodsModels.get(0);
            RelativeSpecialModel specialModel = first.getRelateSpecialInfo();
            if (specialModel != null) {
                // Type 1 shows the normal block, type 2 shows the normal block plus the count
                // label, and type 3 replaces the normal block with the special block. For any
                // other type the visibilities are left untouched, but the click is still attached.
                switch (specialModel.getType()) {
                    case 1:
                        //正常类型
                        holder.specialCount.setVisibility(View.GONE);
                        holder.specialLinear.setVisibility(View.GONE);
                        holder.normalLinear.setVisibility(View.VISIBLE);
                        drawItemContent(holder, first);
                        break;
                    case 2:
                        //特卖日返
                        holder.specialCount.setVisibility(View.VISIBLE);
                        holder.specialLinear.setVisibility(View.GONE);
                        holder.normalLinear.setVisibility(View.VISIBLE);
                        // For example, an online goods number of 12 is passed as the string "12"
                        // into the special_count format.
                        holder.specialCount.setText(String.format(context.getString(R.string.special_count), ("" + specialModel.getOnlineGoodNum())));
                        drawItemContent(holder, first);
                        break;
                    case 3:
                        //特惠模块
                        holder.specialCount.setVisibility(View.GONE);
                        holder.specialLinear.setVisibility(View.VISIBLE);
                        holder.normalLinear.setVisibility(View.GONE);
                        drawSpecialContent(holder, first);
                        break;
                }
            } else {
                holder.specialCount.setVisibility(View.GONE);
                holder.specialLinear.setVisibility(View.GONE);
                holder.normalLinear.setVisibility(View.VISIBLE);
                drawItemContent(holder, first);
            }
            //点击事件
            itemClick(holder.firstItem, first, ITEM_GRID);
        }

        SingleGoodsModel second;
        if (singleGoodsModels.size() > 1) {
            // The second slot is made visible again explicitly, because a recycled holder may have
            // hidden it for a one-goods row.
            holder.secondItem.setVisibility(View.VISIBLE);
            second = singleGoodsModels.get(1);
            RelativeSpecialModel special = second.getRelateSpecialInfo();
            if (special != null) {
                switch (special.getType()) {
                    case 1:
                        //正常类型
                        holder.specialCount2.setVisibility(View.GONE);
                        holder.specialLinear2.setVisibility(View.GONE);
                        holder.normalLinear2.setVisibility(View.VISIBLE);
                        drawItem2Content(holder, second);
                        break;
                    case 2:
                        //特卖日返
                        holder.specialCount2.setVisibility(View.VISIBLE);
                        holder.specialLinear2.setVisibility(View.GONE);
                        holder.normalLinear2.setVisibility(View.VISIBLE);
                        holder.specialCount2.setText(String.format(context.getString(R.string.special_count), ("" + special.getOnlineGoodNum())));
                        drawItem2Content(holder, second);
                        break;
                    case 3:
                        //特惠模块
                        holder.specialCount2.setVisibility(View.GONE);
                        holder.specialLinear2.setVisibility(View.VISIBLE);
                        holder.normalLinear2.setVisibility(View.GONE);
                        drawSpecial2Content(holder, second);
                        break;
                }
            } else {
                holder.specialCount2.setVisibility(View.GONE);
                holder.specialLinear2.setVisibility(View.GONE);
                holder.normalLinear2.setVisibility(View.VISIBLE);
                drawItem2Content(holder, second);
            }
            //点击事件
            itemClick(holder.secondItem, second, ITEM_GRID);
        } else {
            // INVISIBLE rather than GONE keeps the empty slot occupying its space, so the first
            // card keeps the same place and size as in a full row.
            holder.secondItem.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the first card's normal block. ViewHelper.formatImageView adjusts the image view
     * before the URL is bound. Sales appear here as a bare number, whereas the list row prefixes
     * them with "销量:".
     */
    private void drawItemContent(GridViewHolder holder, SingleGoodsModel singleGoodsModel) {

        // 图片容器调整
        ViewHelper.formatImageView(holder.goodsImg);
        GlideRequestOptionHelper.bindUrl(holder.goodsImg, singleGoodsModel.getItemMainImg(), context, 2);

        //设置商品标题
        holder.goodsTitle.setText(singleGoodsModel.getItemName());

        //设置平台信息
        if (singleGoodsModel.getPlatformType() == 1) {
            holder.platFormPrice.setText(context.getResources().getString(R.string.taobao_price));
        } else if (singleGoodsModel.getPlatformType() == 2) {
            holder.platFormPrice.setText(context.getResources().getString(R.string.tmall_price));
        }
        // 设置商品价格
        holder.couponPrice.setText(singleGoodsModel.getCouponPrice());
        holder.couponValue.setText("" + singleGoodsModel.getCouponValueNum());
        holder.price.setText(singleGoodsModel.getItemPrice());
        holder.salesNum.setText("" + singleGoodsModel.getItemMonthSale());

        if (singleGoodsModel.getIsZk() == 0) {
            holder.couponTitle.setText("券后");
            holder.couponUnit.setText("元券");
        } else {
            holder.couponTitle.setText("折后");
            holder.couponUnit.setText("折");
        }

        //包邮信息
        holder.deliveryFree.setVisibility(singleGoodsModel.isPostFree() ? View.VISIBLE : View.GONE);
    }

    /**
     * Mirrors drawItemContent field for field on the views suffixed with 2, so a change to one
     * card's layout logic needs the same change here.
     */
    private void drawItem2Content(GridViewHolder holder, SingleGoodsModel singleGoodsModel2) {

        // 图片容器调整
        ViewHelper.formatImageView(holder.goodsImg2);
        GlideRequestOptionHelper.bindUrl(holder.goodsImg2, singleGoodsModel2.getItemMainImg(), context, 2);

        //设置商品标题
        holder.goodsTitle2.setText(singleGoodsModel2.getItemName());

        //设置平台信息
        if (singleGoodsModel2.getPlatformType() == 1) {
            holder.platFormPrice2.setText(context.getResources().getString(R.string.taobao_price));
        } else if (singleGoodsModel2.getPlatformType() == 2) {
            holder.platFormPrice2.setText(context.getResources().getString(R.string.tmall_price));
        }

        // 设置销量
        holder.salesNum2.setText("" + singleGoodsModel2.getItemMonthSale());

        // 设置商品价格
        holder.couponPrice2.setText(singleGoodsModel2.getCouponPrice());
        holder.couponValue2.setText("" + singleGoodsModel2.getCouponValueNum());
        holder.price2.setText(singleGoodsModel2.getItemPrice());
        if (singleGoodsModel2.getIsZk() == 0) {
            holder.couponTitle2.setText("券后");
            holder.couponUnit2.setText("元券");
        } else {
            holder.couponTitle2.setText("折后");
            holder.couponUnit2.setText("折");
        }

        //包邮信息
        holder.deliveryFree2.setVisibility(singleGoodsModel2.isPostFree() ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds only the image and the three special texts. Price, title and sales views sit in
     * normalLinear, which the caller hides for this variant. It is called only for type 3, so the
     * special model is non-null.
     */
    private void drawSpecialContent(GridViewHolder holder, SingleGoodsModel first) {
        GlideRequestOptionHelper.bindUrl(holder.goodsImg, first.getItemMainImg(), context, 2);
        RelativeSpecialModel special = first.getRelateSpecialInfo();
        holder.specialTitle.setText(special.getSpecialTitle());
        holder.specialContent.setText(special.getSpecialLanguage());
        holder.specialDesc.setText(String.format(context.getResources().getString(R.string.special_online_count), "" + special.getOnlineGoodNum()));
    }

    private void drawSpecial2Content(GridViewHolder holder, SingleGoodsModel second) {
        GlideRequestOptionHelper.bindUrl(holder.goodsImg2, second.getItemMainImg(), context, 2);
        RelativeSpecialModel special = second.getRelateSpecialInfo();
        holder.specialTitle2.setText(special.getSpecialTitle());
        holder.specialContent2.setText(special.getSpecialLanguage());
        holder.specialDesc2.setText(String.format(context.getResources().getString(R.string.special_online_count), "" + special.getOnlineGoodNum()));
    }

    /**
     * The JumpModel is built when the view is clicked, not when it is bound, so it reads the goods
     * and the activity's keyword as they are at click time. The parameter named position carries
     * the caller's view-type constant, ITEM_LIST or ITEM_GRID, not an adapter position.
     */
    private void itemClick(View view, final SingleGoodsModel singleGoodsModel, final int position) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RelativeSpecialModel specialModel = singleGoodsModel.getRelateSpecialInfo();
                JumpModel jumpModel = new JumpModel();
                jumpModel.setProductId(singleGoodsModel.getProductId());
                jumpModel.setGoodsType(singleGoodsModel.getGoodsType());
                jumpModel.setCouponType(singleGoodsModel.getCouponType());
                jumpModel.setItemCouponUrl(singleGoodsModel.getItemCouponUrl());
                jumpModel.setId(singleGoodsModel.getId());
                SpecialSaleActivity activity = (SpecialSaleActivity) context;
                jumpModel.setKeyword(activity.getKeyWord());
                jumpModel.setObject(singleGoodsModel);
                jumpModel.setGoodsTableType(singleGoodsModel.getIsZk());
                // The pid type is set only when isZk is not 1; otherwise the field stays at
                // whatever JumpModel holds by default.
                if (singleGoodsModel.getIsZk() != 1) {
                    jumpModel.setPidType(GlobalData.getPidType(13));
                }
                //数据统计
                if (position == ITEM_LIST) {
                    ClickEventHelper.recordSpecialClick(singleGoodsModel, 2);
                } else {
                    SpecialSaleActivity specialSaleActivity = (SpecialSaleActivity) context;
                    ViewHelper.onTagClick("YQ123-" + specialSaleActivity.getItemId() + "-" + singleGoodsModel.getProductId());
                }
                // Starts from the special content and flag as the jump target and type. Flags 121
                // to 123 then replace the target with pipe-joined values; for example, flag 122
                // with content "abc" and title "T" gives "abc|T".
                if (specialModel != null) {
                    jumpModel.setIdOrUrl(specialModel.getSpecialContent());
                    jumpModel.setType(specialModel.getSpecialFlag());

                    switch (specialModel.getSpecialFlag()) {
                        case 121:
                            //specialContent|productId|title
                            String idOrUrl = specialModel.getSpecialContent() + "|" + singleGoodsModel.getProductId() + "|" + specialModel.getTitle();
                            jumpModel.setIdOrUrl(idOrUrl);
                            jumpModel.setType(specialModel.getSpecialFlag());
                            break;
                        case 122:
                            //specialContent|title
                            String idOrUrl2 = specialModel.getSpecialContent() + "|" + specialModel.getTitle();
                            jumpModel.setIdOrUrl(idOrUrl2);
                            break;
                        case 123:
                            //productId|title
                            String idOrUrl3 = singleGoodsModel.getProductId() + "|" + specialModel.getTitle();
                            jumpModel.setIdOrUrl(idOrUrl3);
                            jumpModel.setType(specialModel.getSpecialFlag());
                            break;
                    }

                    // Flag 0, like a missing special model, goes through clickToJump with 23.
                    // Every non-zero flag is passed with 0.
                    if (specialModel.getSpecialFlag() == 0) {//默认的话走通用函数
                        activity.clickToJump(jumpModel, 23);
                    } else {
                        activity.clickToJump(jumpModel, 0);
                    }
                } else {
                    activity.clickToJump(jumpModel, 23);
                }
            }
        };
        view.setOnClickListener(listener);
    }

    /**
     * Holds both cards of a grid row: unsuffixed fields belong to the first card and fields
     * suffixed with 2 belong to the second. Every view is looked up once in the constructor and
     * then reused on each bind.
     */
    private class GridViewHolder extends RecyclerView.ViewHolder {
        TextView goodsTitle;
        TextView goodsTitle2;
        TextView platFormPrice;
        TextView platFormPrice2;
        TextView price;
        TextView price2;
        TextView salesNum;
        TextView salesNum2;
        TextView couponPrice;
        TextView couponPrice2;
        TextView couponValue;
        TextView couponValue2;

        ImageView goodsImg;
        ImageView goodsImg2;

        private LinearLayout firstItem;
        private LinearLayout secondItem;
        private LinearLayout normalLinear;
        private LinearLayout normalLinear2;
        private LinearLayout specialLinear;
        private LinearLayout specialLinear2;

        TextView specialCount;
        TextView specialCount2;

        TextView specialTitle;
        TextView specialTitle2;

        TextView specialContent;
        TextView specialContent2;

        TextView specialDesc;
        TextView specialDesc2;

        TextView couponTitle;
        TextView couponTitle2;

        TextView couponUnit;
        TextView couponUnit2;

        ImageView deliveryFree;
        ImageView deliveryFree2;


        public GridViewHolder(View itemView) {
            super(itemView);
            goodsImg = (ImageView) itemView.findViewById(R.id.goodsImg);
            goodsImg2 = (ImageView) itemView.findViewById(R.id.goodsImg2);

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

            couponTitle = (TextView) itemView.findViewById(R.id.couponTitle);
            couponTitle2 = (TextView) itemView.findViewById(R.id.couponTitle2);

            couponUnit = (TextView) itemView.findViewById(R.id.couponUnit);
            couponUnit2 = (TextView) itemView.findViewById(R.id.couponUnit2);

            firstItem = (LinearLayout) itemView.findViewById(R.id.firstItem);
            secondItem = (LinearLayout) itemView.findViewById(R.id.secondItem);

            normalLinear = (LinearLayout) itemView.findViewById(R.id.normalLinear);
            normalLinear2 = (LinearLayout) itemView.findViewById(R.id.normalLinear2);

            specialLinear = (LinearLayout) itemView.findViewById(R.id.specialLinear);
            specialLinear2 = (LinearLayout) itemView.findViewById(R.id.specialLinear2);

            // The free-delivery icons use the delivery_free and delivery_free2 ids in the grid
            // layout.
            deliveryFree = (ImageView) itemView.findViewById(R.id.delivery_free);
            deliveryFree2 = (ImageView) itemView.findViewById(R.id.delivery_free2);
        }
    }

    /**
     * Caches the views of the list-row layout. goodsImg is a RoundedImageView because the draw
     * helpers change its corner radius between the normal and special looks.
     */
    private class ListViewHolder extends RecyclerView.ViewHolder {
        View specialBg, space, line, bottomDivide;
        LinearLayout container, goodsContainer;
        RoundedImageView goodsImg;
        ImageView shadowImg, iconLevel, specialHot;
        TextView goodsTitle, platFormPrice, price, salesNum, couponPrice, couponValue, specialCount, specialTitle, specialContent, specialDesc, couponTitle, couponValueUnit, couponDesc;
        LinearLayout couponPriceLinear, specialLinear;
        RelativeLayout normalLinear;
        IconfontTextView platForm;

        public ListViewHolder(View itemView) {
            super(itemView);
            specialBg = itemView.findViewById(R.id.specialBg);
            space = itemView.findViewById(R.id.space);
            line = itemView.findViewById(R.id.line);
            bottomDivide = itemView.findViewById(R.id.bottomDivide);

            goodsImg = (RoundedImageView) itemView.findViewById(R.id.goodsImg);
            shadowImg = (ImageView) itemView.findViewById(R.id.shadowImg);
            iconLevel = (ImageView) itemView.findViewById(R.id.iconLevel);
            specialHot = (ImageView) itemView.findViewById(R.id.specialHot);

            goodsTitle = (TextView) itemView.findViewById(R.id.goodsTitle);

            platFormPrice = (TextView) itemView.findViewById(R.id.platFormPrice);
            price = (TextView) itemView.findViewById(R.id.price);
            salesNum = (TextView) itemView.findViewById(R.id.salesNum);

            couponPrice = (TextView) itemView.findViewById(R.id.couponPrice);
            couponDesc = (TextView) itemView.findViewById(R.id.couponDesc);
            couponValue = (TextView) itemView.findViewById(R.id.couponValue);
            specialCount = (TextView) itemView.findViewById(R.id.specialCount);

            specialTitle = (TextView) itemView.findViewById(R.id.specialTitle);
            specialContent = (TextView) itemView.findViewById(R.id.specialContent);
            specialDesc = (TextView) itemView.findViewById(R.id.specialDesc);

            couponTitle = (TextView) itemView.findViewById(R.id.couponTitle);
            couponValueUnit = (TextView) itemView.findViewById(R.id.couponValueUnit);

            couponPriceLinear = (LinearLayout) itemView.findViewById(R.id.couponPriceLinear);

            goodsContainer = (LinearLayout) itemView.findViewById(R.id.goodsContainer);
            normalLinear = (RelativeLayout) itemView.findViewById(R.id.normalLinear);
            specialLinear = (LinearLayout) itemView.findViewById(R.id.specialLinear);

            // This id is taken from the R class of the com.github.jdsjlzx library rather than the
            // app's own R, so item_home_goods must contain a view with that library id. drawList
            // attaches the click listener to it.
            container = (LinearLayout) itemView.findViewById(com.github.jdsjlzx.R.id.container);

            platForm = (IconfontTextView) itemView.findViewById(R.id.platForm);
        }

    }

    /**
     * The tip row has no views to cache; its layout is shown exactly as inflated, and
     * onBindViewHolder binds nothing for it.
     */
    private class RemTipViewHolder extends RecyclerView.ViewHolder {
        public RemTipViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One row of the adapter: type chooses the layout and singleGoodsModels holds the goods it
     * shows. The no-argument constructor leaves both fields unset, so both setters must be called
     * before the entry reaches the adapter, because getItemViewType and the bind paths read them.
     */
    public static class Data {
        int type;
        List<SingleGoodsModel> singleGoodsModels;

        public Data() {
        }

        public Data(int type, List<SingleGoodsModel> singleGoodsModels) {
            this.type = type;
            this.singleGoodsModels = singleGoodsModels;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<SingleGoodsModel> getSingleGoodsModels() {
            return singleGoodsModels;
        }

        public void setSingleGoodsModels(List<SingleGoodsModel> singleGoodsModels) {
            this.singleGoodsModels = singleGoodsModels;
        }
    }
}
