/*
 * Builds the rows of a search-results list from a list of SearchDetailDataSet. The view type
 * stored in each entry picks both the layout inflated in onCreateViewHolder and the draw method
 * used in onBindViewHolder. Goods rows (single, or two side by side) and keyword-grid rows each
 * fill their holder and attach a click listener that builds a JumpModel and hands it to the
 * hosting activity. The pid type for goods outside the dialog mode depends on where the row sits
 * relative to the first ITEM_REM row. Binding outside dialog mode also asks the
 * SearchDetailActivity to preload the next page as the list nears its end. setDialog must be
 * called before holders are created, because the goods layout is chosen at creation time.
 */
package cn.cyteza.youquan.model.adapter;

import android.content.Context;
import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.GlideApp;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.model.viewholder.SearchDetailListViewHolder;
import cn.cyteza.youquan.model.viewholder.SearchDetailVerticalViewHolder;
import cn.cyteza.youquan.model.viewholder.SearchNoResultViewHolder;
import cn.cyteza.youquan.model.viewholder.SearchRelativeViewHolder;
import cn.cyteza.youquan.model.viewholder.SearchRemViewHolder;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.search.SearchDetailActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.RichTextViewUtil;
import cn.cyteza.youquan.view.SpacesItemDecoration;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.widget.CustomGridManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The ITEM_* constants are the values each SearchDetailDataSet returns from getViewType, which
 * getItemViewType passes straight to RecyclerView.
 */
public class SearchDetailAdapter extends RecyclerView.Adapter{
    public static final int ITEM_NO_RESULT = 0 ;

    public static final int ITEM_REM = 1 ; //相关推荐

    public static final int ITEM_RELATIVE_REM = 2 ; //relative

    public static final int ITEM_LIST = 3 ;  //list

    public static final int ITEM_LIST_VERTICAL = 4 ;

    private Context context;

    /**
     * Dialog mode switches the goods layout, turns off preloading, and uses a fixed pid type and
     * tags on click instead of reading the search activity.
     */
    private boolean isDialog ;

    public static final int ITEM_DIALOG_TOP = 5 ;

    private LayoutInflater mInflater ;

    /**
     * Kept by reference; update swaps in a new list rather than copying, so callers share it with
     * the adapter.
     */
    private List<SearchDetailDataSet> dataSets ;

    /**
     * One decoration instance is shared by every two-column vertical cell grid; it is removed and
     * re-added on each bind so a recycled RecyclerView never holds it twice.
     */
    private SpacesItemDecoration decoration ;

    private SpacesItemDecoration relativeDecoration ;


    public SearchDetailAdapter(Context context, List<SearchDetailDataSet> dataSets){

        this.dataSets = new ArrayList<>() ;

        this.context = context ;

        this.dataSets = dataSets ;

        mInflater = LayoutInflater.from(context) ;

        // Spacing of 7dp converted to pixels, used by the nested keyword grids.
        decoration = new SpacesItemDecoration(DensityUtil.dip2px(context, 7)) ;

        // Same spacing as decoration but a separate instance, so setting its column count does not
        // change the vertical cells' grids.
        relativeDecoration = new SpacesItemDecoration(DensityUtil.dip2px(context, 7)) ;

    }

    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    /**
     * Replaces the whole list and redraws everything; no diffing is done.
     */
    public void update(List<SearchDetailDataSet> dataSets){
        this.dataSets = dataSets ;

        notifyDataSetChanged();
    }

    /**
     * Returns true only when pos lies after the first ITEM_REM row; later ITEM_REM rows are
     * ignored because the loop stops at the first. Example: with ITEM_REM at index 3, pos 5 gives
     * true and pos 2 or 3 gives false; with no ITEM_REM row it stays false.
     */
    private boolean isRecommend(int pos){
        boolean result = false ;
        //找出pos前方是否有相关推荐
        for(int i = 0; i < dataSets.size(); i ++){
            SearchDetailDataSet dataSet = dataSets.get(i) ;

            if(dataSet.getViewType() == ITEM_REM){
                result = pos > i ;
                break;
            }
        }
        return result ;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null ;

        View view = null ;

        // View types outside the six constants match no case and null is returned. ITEM_LIST reads
        // isDialog here, so a holder keeps the layout chosen when it was created.
        switch (viewType){
            case ITEM_NO_RESULT:

                view = mInflater.inflate(R.layout.searchdetail_errortop, parent, false) ;

                holder = new SearchNoResultViewHolder(view) ;

                break;

            case ITEM_REM:

                view = mInflater.inflate(R.layout.rem_tip_search_detail, parent, false) ;

                holder = new SearchRemViewHolder(view) ;

                break;

            case ITEM_RELATIVE_REM:

                view = mInflater.inflate(R.layout.item_search_relative_rem, parent, false) ;

                holder = new SearchRelativeViewHolder(view) ;

                break;

            case ITEM_LIST:

                view = mInflater.inflate(isDialog ? R.layout.item_dialog_taobao_search_pack : R.layout.item_coupon_search, parent, false) ;

                holder = new SearchDetailListViewHolder(view) ;

                break;

            case ITEM_LIST_VERTICAL:

                view = mInflater.inflate(R.layout.layout_search_detail_vertical, parent, false) ;

                holder = new SearchDetailVerticalViewHolder(view) ;

                break;

            case ITEM_DIALOG_TOP:
                view = mInflater.inflate(R.layout.item_taobao_dialog_header, parent, false) ;

                holder = new DialogTopHolder(view) ;

                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //预Loading
        if(getItemCount() - position == 10 && !isDialog){
            SearchDetailActivity searchDetailActivity = (SearchDetailActivity) context ;
            searchDetailActivity.preLoadMore();
        }

        int viewType = getItemViewType(position) ;

        SearchDetailDataSet dataSet = dataSets.get(position) ;

        final SingleGoodsModel model = dataSet.getModel() ;

        List<VerticalDataSet> verticalModel = dataSet.getVerticalModel() ;

        // ITEM_NO_RESULT and ITEM_REM rows fall through with no binding; their layouts are static.
        switch (viewType){
            case ITEM_RELATIVE_REM:

                SearchRelativeViewHolder vh = (SearchRelativeViewHolder) holder;

                List<String> relativeKeys = dataSet.getRelativeKeys() ;

                drawRelativeRem(vh, relativeKeys);

                break;

            case ITEM_LIST:

                SearchDetailListViewHolder h = (SearchDetailListViewHolder) holder ;

                drawItemList(model, h, position);

                break;

            case ITEM_LIST_VERTICAL:

                SearchDetailVerticalViewHolder vvh = (SearchDetailVerticalViewHolder) holder ;

                drawVertical(verticalModel ,vvh, position);

                break;

            case ITEM_DIALOG_TOP:
                DialogTopHolder dth = (DialogTopHolder) holder ;

                dealDialogTop(dataSet, dth);

                break;
        }

    }

    /**
     * The entry's obj must be a String here. A keyword longer than 36 characters is cut to its
     * first 36 plus "...", so a 40-character keyword shows 39 characters inside the quotes. The
     * quoted keyword, the full sentence and a color are given to RichTextViewUtil.styleRichText.
     */
    private void dealDialogTop(SearchDetailDataSet dataSet, DialogTopHolder holder){
        String content = (String) dataSet.getObj() ;

        if(content.length() > 36){
            content = content.substring(0, 36) + "..." ;
        }

        content = "\"" + content + "\"" ;

        String finalContent = "为你找到" + content + "的搜索结果" ;

        RichTextViewUtil.styleRichText(holder.header, content, finalContent, context.getResources().getColor(R.color._FC511F));
    }

    /**
     * A new three-column grid manager and SearchRemAdapter are set on every bind, so a recycled
     * holder always shows the current row's keys.
     */
    private void drawRelativeRem(SearchRelativeViewHolder holder, List<String> remKeys){
        CustomGridManager layout = new CustomGridManager(context, 3) ;

        holder.recyclerView.setLayoutManager(layout);

        SearchRemAdapter searchRemAdapter = new SearchRemAdapter(context, remKeys) ;

        holder.recyclerView.setAdapter(searchRemAdapter);

        // The relative rows use their own decoration with three columns, kept apart from the
        // two-column one used by vertical cells.
        relativeDecoration.setCol(3);

        /* 先移除再添加，避免重复添加同一个分割线 */
        holder.recyclerView.removeItemDecoration(relativeDecoration);

        holder.recyclerView.addItemDecoration(relativeDecoration);
    }

    private void drawItemList(final SingleGoodsModel bean, final SearchDetailListViewHolder holder, final int position){

        Resources resources = context.getResources() ;

        /* position != 1  就要画space */
        holder.space.setVisibility(position == 1 ? View.GONE : View.VISIBLE);

        //=====================
        GlideApp.with(context).load(bean.getItemMainImg()).into(holder.goodsImg);
        holder.iconLevel.setVisibility(View.GONE);
        holder.goodsTitle.setText(bean.getItemName());
        // Platform types other than 1 and 2 set no label text.
        if(bean.getPlatformType() == 1){
            holder.platFormPrice.setText(resources.getString(R.string.taobao_price));
        }else if(bean.getPlatformType() == 2){
            holder.platFormPrice.setText(resources.getString(R.string.tmall_price));
        }
        holder.price.setText(bean.getItemPrice());

        String salesText = "销量:" + bean.getItemMonthSale();

        holder.salesNum.setText(salesText);

        holder.couponValue.setText(bean.getCouponValueNum()+"");
        // isZk 0 labels the value as a coupon in yuan; any other value labels it as a discount.
        if (bean.getIsZk()==0) {
            holder.couponTitle.setText("券后");
            holder.couponValueUnit.setText("元券");
        } else {
            holder.couponTitle.setText("折后");
            holder.couponValueUnit.setText("折");
        }

        // matchStatus 2 shows the coupon description text in place of the post-coupon price block.
        if(bean.getMatchStatus()==2){
            holder.couponDesc.setVisibility(View.VISIBLE);
            holder.couponPriceLinear.setVisibility(View.GONE);
            holder.couponDesc.setText(bean.getCouponValue());
        }else{
            holder.couponDesc.setVisibility(View.GONE);
            holder.couponPriceLinear.setVisibility(View.VISIBLE);
            holder.couponPrice.setText(bean.getCouponPrice());
        }
        holder.deliveryFree.setVisibility(bean.isPostFree() ? View.VISIBLE : View.GONE);

        // Joins place and shop name with a space between them.
        String extraInfo = bean.getPlace() +" "+ bean.getShopName();

        holder.shopname.setVisibility(TextUtils.isEmpty(extraInfo) ? View.INVISIBLE : View.VISIBLE);

        holder.shopname.setText(extraInfo);

        //=====================

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity activity = (BaseActivity) context ;

                JumpModel jumpModel = new JumpModel() ;

                // Outside dialog mode the keyword, pid type and tag all come from the
                // SearchDetailActivity; search types other than 0, 1 and 2 send no tag.
                if(!isDialog){
                    SearchDetailActivity sda = (SearchDetailActivity) activity ;

                    jumpModel.setKeyword(sda.getSearchKey());

                    packPidType(jumpModel, position, bean);

                    switch (sda.getSearchType()) {
                        case 0:
                            ViewHelper.onTagClick("YQ31"+bean.getProductId());
                            break;
                        case 1:
                            ViewHelper.onTagClick("YQ18002-"+bean.getProductId());
                            break;
                        case 2:
                            ViewHelper.onTagClick("YQ18004-"+bean.getProductId());
                            break;
                    }
                }else{
                    // In dialog mode the pid type is fixed at index 12 and the tag depends only on
                    // isZk, so the context need only be a BaseActivity.
                    jumpModel.setPidType(GlobalData.getPidType(12));

                    if(bean.getIsZk() == 1){
                        ViewHelper.onTagClick("YQ171004-" + bean.getProductId());
                    }else{
                        ViewHelper.onTagClick("YQ171003-" + bean.getProductId());
                    }
                }
                jumpModel.setProductId(bean.getProductId());
                jumpModel.setGoodsType(bean.getGoodsType());
                jumpModel.setCouponType(bean.getCouponType());
                jumpModel.setItemCouponUrl(bean.getItemCouponUrl());
                jumpModel.setId(bean.getId());

                jumpModel.setObject(bean);
                jumpModel.setGoodsTableType(bean.getIsZk());
                activity.clickToJump(jumpModel, 23);
            }
        });
    }

    /**
     * Sets a pid type only for goods whose isZk is not 1; for isZk 1 the model keeps whatever pid
     * type it already had. Otherwise it picks index 4 for rows after the first ITEM_REM row, else
     * index 3 when the goods id is 0 and index 2 otherwise. Example: isZk 0, id 7, row 2 with
     * ITEM_REM at 5 gives getPidType(2). Returns the same model it was given.
     */
    private JumpModel packPidType(JumpModel model, int pos, SingleGoodsModel bean){
        SearchDetailDataSet set = dataSets.get(pos) ;

        if(bean.getIsZk() != 1){
            if(isRecommend(pos)){
                model.setPidType(GlobalData.getPidType(4));
            }else{
                if(bean.getId() == 0){
                    model.setPidType(GlobalData.getPidType(3));
                }else {
                    model.setPidType(GlobalData.getPidType(2));
                }
            }
        }

        return model ;
    }

    /**
     * Expects one or two entries: index 0 fills the first half and every later index fills the
     * second half. Each entry shows either a two-column keyword grid or a goods card. The list
     * must not be null, so ITEM_LIST_VERTICAL rows need setVerticalModel called.
     */
    private void drawVertical(List<VerticalDataSet> dataSets, final SearchDetailVerticalViewHolder holder, final int position){
        // INVISIBLE rather than GONE keeps the second half's space, so a lone first cell keeps its
        // half width.
        if(dataSets.size() < 2){
            holder.secondItem.setVisibility(View.INVISIBLE);
        }else{
            holder.secondItem.setVisibility(View.VISIBLE);
        }
        for(int i = 0; i < dataSets.size(); i ++){
            VerticalDataSet verticalDataSet = dataSets.get(i) ;

            final SingleGoodsModel model = verticalDataSet.getModel() ;

            if(i == 0){
                /* 第一个 */
                if(verticalDataSet.isRecom()){
                    /* 相关推荐 */
                    holder.firstGoods.setVisibility(View.GONE);

                    holder.firstRem.setVisibility(View.VISIBLE);

                    CustomGridManager layout = new CustomGridManager(context, 2) ;

                    holder.firstRecyclerView.setLayoutManager(layout);

                    SearchRemAdapter searchRemAdapter = new SearchRemAdapter(context, verticalDataSet.getRelativeKeys(), true) ;

                    holder.firstRecyclerView.setAdapter(searchRemAdapter);

                    decoration.setCol(2);

                    holder.firstRecyclerView.removeItemDecoration(decoration);

                    holder.firstRecyclerView.addItemDecoration(decoration);
                }else{
                    /* 相关商品 */
                    holder.firstGoods.setVisibility(View.VISIBLE);
                    holder.firstRem.setVisibility(View.GONE);
                    //=====================

                    ViewHelper.formatImageView(holder.goodsImg);
                    GlideRequestOptionHelper.bindUrl(holder.goodsImg, model.getItemMainImg(), context,2);

                    holder.goodsTitle.setText(model.getItemName());

                    // Any platform type other than 1 gets the second label here, unlike the
                    // single-row layout, which handles only 1 and 2.
                    holder.platFormPrice.setText(context.getString(model.getPlatformType() == 1 ? R.string.taobao_price : R.string.tmall_price));

                    holder.price.setText(model.getItemPrice());

                    holder.salesNum.setText(""+model.getItemMonthSale());

                    holder.couponPrice.setText(model.getCouponPrice());

                    holder.couponValue.setText(model.getCouponValueNum());

                    if (model.getIsZk()==0) {
                        holder.couponTitle.setText("券后");
                        holder.couponValueUnit.setText("元券");
                    } else {
                        holder.couponTitle.setText("折后");
                        holder.couponValueUnit.setText("折");
                    }

                    holder.deliveryFree.setVisibility(model.isPostFree() ? View.VISIBLE : View.GONE);

                    //=====================

                    setListener(holder.firstGoods, model, position);
                }

            }else{
                /* 第二个 */
                if(verticalDataSet.isRecom()){
                    /* 相关推荐 */
                    holder.secondGoods.setVisibility(View.GONE);

                    holder.secondRem.setVisibility(View.VISIBLE);

                    CustomGridManager layout = new CustomGridManager(context, 2) ;

                    holder.secondRecyclerView.setLayoutManager(layout);

                    SearchRemAdapter searchRemAdapter = new SearchRemAdapter(context, verticalDataSet.getRelativeKeys(), true) ;

                    holder.secondRecyclerView.setAdapter(searchRemAdapter);

                    decoration.setCol(2);

                    holder.secondRecyclerView.removeItemDecoration(decoration);

                    holder.secondRecyclerView.addItemDecoration(decoration);
                }else{
                    /* 相关商品 */
                    holder.secondGoods.setVisibility(View.VISIBLE);
                    holder.secondRem.setVisibility(View.GONE);
                    //=====================
                    ViewHelper.formatImageView(holder.goodsImg2);
                    GlideRequestOptionHelper.bindUrl(holder.goodsImg2, model.getItemMainImg(), context,2);

                    holder.goodsTitle2.setText(model.getItemName());

                    holder.platFormPrice2.setText(context.getString(model.getPlatformType() == 1 ? R.string.taobao_price : R.string.tmall_price));

                    holder.price2.setText(model.getItemPrice());

                    holder.salesNum2.setText(""+model.getItemMonthSale());

                    holder.couponPrice2.setText(model.getCouponPrice());

                    holder.couponValue2.setText(model.getCouponValueNum());

                    if (model.getIsZk()==0) {
                        holder.couponTitle2.setText("券后");
                        holder.couponValueUnit2.setText("元券");
                    } else {
                        holder.couponTitle2.setText("折后");
                        holder.couponValueUnit2.setText("折");
                    }
                    holder.deliveryFree2.setVisibility(model.isPostFree() ? View.VISIBLE : View.GONE);

                    setListener(holder.secondGoods, model, position);

                }

            }

        }

    }

    /**
     * Builds the same JumpModel as the single-row listener in non-dialog mode, with the pid type
     * set last. It always casts the context to SearchDetailActivity, since vertical cells have no
     * dialog branch.
     */
    private void setListener(View view, final SingleGoodsModel model, final int position){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchDetailActivity activity = (SearchDetailActivity) context ;

                switch (activity.getSearchType()) {
                    case 0:
                        ViewHelper.onTagClick("YQ31"+model.getProductId());
                        break;
                    case 1:
                        ViewHelper.onTagClick("YQ18002-"+model.getProductId());
                        break;
                    case 2:
                        ViewHelper.onTagClick("YQ18004-"+model.getProductId());
                        break;
                }

                JumpModel jumpModel = new JumpModel() ;
                jumpModel.setProductId(model.getProductId());
                jumpModel.setGoodsType(model.getGoodsType());
                jumpModel.setCouponType(model.getCouponType());
                jumpModel.setItemCouponUrl(model.getItemCouponUrl());
                jumpModel.setId(model.getId());

                jumpModel.setKeyword(activity.getSearchKey());
                jumpModel.setObject(model);
                jumpModel.setGoodsTableType(model.getIsZk());

                //判断pid类型
                packPidType(jumpModel, position, model);

                activity.clickToJump(jumpModel, 23);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type straight from the data set, so every entry must hold one of the ITEM_*
        // constants that onCreateViewHolder handles.
        return dataSets.get(position).getViewType();
    }

    /**
     * viewType decides which of the other fields is read: model for ITEM_LIST, relativeKeys for
     * ITEM_RELATIVE_REM, verticalModel for ITEM_LIST_VERTICAL, and obj as a String for
     * ITEM_DIALOG_TOP.
     */
    public static class SearchDetailDataSet{
        private int viewType ;

        private SingleGoodsModel model ;

        private List<String> relativeKeys ;

        /* 我们保留了垂直的数据源 */
        private List<VerticalDataSet> verticalModel ;

        private Object obj ;

        /**
         * verticalModel and obj are not set here and stay null until their setters are called.
         */
        public SearchDetailDataSet(int viewType, SingleGoodsModel model, List<String> relativeKeys){
            this.viewType = viewType ;
            this.model = model ;
            this.relativeKeys = relativeKeys ;
        }

        public List<VerticalDataSet> getVerticalModel() {
            return verticalModel;
        }

        public void setVerticalModel(List<VerticalDataSet> verticalModel) {
            this.verticalModel = verticalModel;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public SingleGoodsModel getModel() {
            return model;
        }

        public void setModel(SingleGoodsModel model) {
            this.model = model;
        }

        public List<String> getRelativeKeys() {
            return relativeKeys;
        }

        public void setRelativeKeys(List<String> relativeKeys) {
            this.relativeKeys = relativeKeys;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }
    }

    /**
     * One half of a vertical row: when recom is true, relativeKeys feed a keyword grid; otherwise
     * model feeds a goods card.
     */
    public static class VerticalDataSet{
        private SingleGoodsModel model ;

        private boolean recom ;

        private List<String> relativeKeys ;

        public SingleGoodsModel getModel() {
            return model;
        }

        public void setModel(SingleGoodsModel model) {
            this.model = model;
        }

        public boolean isRecom() {
            return recom;
        }

        public void setRecom(boolean recom) {
            this.recom = recom;
        }

        public List<String> getRelativeKeys() {
            return relativeKeys;
        }

        public void setRelativeKeys(List<String> relativeKeys) {
            this.relativeKeys = relativeKeys;
        }
    }

    /**
     * Holds only the header TextView that dealDialogTop styles.
     */
    public static class DialogTopHolder extends RecyclerView.ViewHolder{

        TextView header ;

        public DialogTopHolder(View itemView) {
            super(itemView);

            header = itemView.findViewById(R.id.header) ;

        }
    }
}
