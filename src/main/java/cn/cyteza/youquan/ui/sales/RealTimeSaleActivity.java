/*
 * Shows a paged list of real-time sale goods under a countdown header, and reloads from the first
 * page when the countdown ends. Pages are requested through HomeLogic.reqRealSals using the
 * current mPage. doCompelt parses the JSON reply, replaces or extends mRealGoods, sets isMoreData
 * and the pull-to-load state, and calls loadEnd to redraw. getFunCount and getFunItemViewType map
 * rows as follows: a header row, up to ten single rows for goods 0–9, two-goods grid rows for the
 * rest, then a footer. The countdown lives in the shared CountdownHelper instance, so it is
 * removed there when it is replaced or the activity is destroyed.
 */
package cn.cyteza.youquan.ui.sales;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.CountdownBean;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.conf.Const;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.model.home.RealTimeGood;
import cn.cyteza.youquan.model.home.RealTimeGoodsModel;
import cn.cyteza.youquan.model.logic.HomeLogic;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.BaseListActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.CountdownHelper;
import cn.cyteza.youquan.view.IconfontTextView;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.list.XListView;

import java.util.ArrayList;
import java.util.List;

public class RealTimeSaleActivity extends BaseListActivity {
    private RealTimeSaleActivity activity=this;
    /**
     * Content of the latest parsed reply; its getLastTime() seeds the countdown in initTime.
     */
    private RealTimeGoodsModel.RealTimeGoodContent data;
    private BaseActivity.ModelAdapter mGoodsAdapter;
    /**
     * All loaded goods in server order; a good's position here decides which row and which half of
     * a row shows it.
     */
    private List<RealTimeGood> mRealGoods=new ArrayList<RealTimeGood>();
    private XListView goodsList;
    /**
     * One-based page number sent with each request; onLoadMore raises it and onRefresh resets it
     * to 1.
     */
    private int mPage=1;
    /**
     * Compared with the size of each reply: a page shorter than this is treated as the last one.
     */
    private int mPageSize=20;
    /**
     * The countdown currently registered with CountdownHelper, kept so it can be removed before a
     * new one is added or on destroy.
     */
    private CountdownBean countdownBean;
    /**
     * The content object and header view the current countdown was built for, compared by
     * reference in initTime to decide whether to rebuild it.
     */
    private RealTimeGoodsModel.RealTimeGoodContent countdownData;
    private TextView countdownHour;
    /**
     * Reused by drawItemView for whichever row it is binding; holds no lasting state between
     * calls.
     */
    private ViewHolder mHolder;

    /**
     * View type ids 0–3, matching the count of 4 returned by getFunViewTypeCount.
     */
    private static final int ITEM_ITEM = 0;
    private static final int ITEM_GRID = 1;
    private static final int ITEM_END = 2;
    private static final int ITEM_TOP = 3;


    /**头部item**/
    private TextView firstHour,secondHour,hourUnit;
    private TextView firstMin,secondMin,minUnit;
    private TextView firstSec,secondSec,secondsUnit;
    private LinearLayout countDown;

    public static void startSelf(Context context){
        context.startActivity(new Intent(context,RealTimeSaleActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    
    /**
     * Inflated with no parent, and it reassigns the header fields each time, so a re-inflated
     * header gives initTime new views to bind to. The nine digit and unit views start hidden, and
     * this method never shows them again.
     */
    private View initHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_real_time_sale, null);
        firstHour=(TextView)headerView.findViewById(R.id.firstHour);
        secondHour=(TextView)headerView.findViewById(R.id.secondHour);
        hourUnit=(TextView)headerView.findViewById(R.id.hourUnit);

        firstMin=(TextView)headerView.findViewById(R.id.firstMin);
        secondMin=(TextView)headerView.findViewById(R.id.secondMin);
        minUnit=(TextView)headerView.findViewById(R.id.minUnit);

        firstSec=(TextView)headerView.findViewById(R.id.firstSec);
        secondSec=(TextView)headerView.findViewById(R.id.secondSec);
        secondsUnit=(TextView)headerView.findViewById(R.id.secondsUnit);

        countDown=(LinearLayout)headerView.findViewById(R.id.countDown);

        firstHour.setVisibility(View.GONE);
        secondHour.setVisibility(View.GONE);
        hourUnit.setVisibility(View.GONE);
        firstMin.setVisibility(View.GONE);
        secondMin.setVisibility(View.GONE);
        minUnit.setVisibility(View.GONE);
        firstSec.setVisibility(View.GONE);
        secondSec.setVisibility(View.GONE);
        secondsUnit.setVisibility(View.GONE);

        return headerView;
    }

    /**
     * Pull-to-load starts off and is only turned on by doCompelt after a full page arrives;
     * pull-to-refresh is always on and calls onRefresh.
     */
    @Override
    protected void init() {
        //头部
        TextView tv_title= (TextView) getViewId(cn.udesk.R.id.title);
        tv_title.setText(getResources().getString(R.string.real_sale));
        getViewId(R.id.closed).setOnClickListener(activity);

        //适配器绑定
        goodsList=(XListView) getViewId(R.id.goodsList);
        mGoodsAdapter=new BaseActivity.ModelAdapter();
        goodsList.setAdapter(mGoodsAdapter);
        goodsList.setPullLoadEnable(false);
        goodsList.setPullRefreshEnable(true);
        goodsList.setXListViewListener(this);
        goodsList.setDivider(null);

        ViewHelper.onTagClick("YQ03");
    }

    /**
     * requestId is ignored; only mPage is sent, so callers must set mPage and loadType before
     * calling.
     */
    @Override
    protected void doGetData(int requestId) {
        HomeLogic.reqRealSals(mPage,ListenerFactory.createListener(this),this);
    }

    @Override
    public void doCompelt(ResultData resultData) {
        // Cleared first, on success and failure alike, so that onLoadMore can send a new request
        // after any reply.
        isLoadNextData = false;
        if (null != resultData && !TextUtils.isEmpty(resultData.getOriginalJsonStr())){
            RealTimeGoodsModel goodsModel=JsonUtil.toJavaModel(resultData.getOriginalJsonStr(),RealTimeGoodsModel.class);
            this.data=goodsModel.getContent();
            List<RealTimeGood> goodsList=data.getList();
            // A refresh (loadType 2) or first page replaces the list; a load-more reply is
            // appended, e.g. 20 goods on page 2 after 20 on page 1 gives 40.
            if (loadType == 2 || mPage == 1){
                mRealGoods.clear();
            }

            if (goodsList!=null && !goodsList.isEmpty()){
                mRealGoods.addAll(goodsList);
                // Example: a page of 13 goods is below 20, so isMoreData becomes true,
                // pull-to-load turns off and the footer shows its tip. A page of exactly 20 keeps
                // loading on, and the next page, if empty, ends it through the branch below.
                if (goodsList.size()<mPageSize){
                    isMoreData=true;
                    this.goodsList.setPullLoadEnable(false);
                }else {
                    isMoreData=false;
                    this.goodsList.setPullLoadEnable(true);
                }
            }else {
                isMoreData=true;
                this.goodsList.setPullLoadEnable(false);
            }
            
            loadEnd();
        }else {
            // A null reply or empty JSON leaves the goods and isMoreData untouched and only turns
            // pull-to-load off.
            goodsList.setPullLoadEnable(false);
            loadEnd();
        }
    }

    /**
     * Runs each time the header row is drawn and builds a new countdown from the server's
     * remaining time when new data or new header views are present, replacing the previous one.
     * When the countdown reaches zero, the list reloads from page 1 and that countdown is removed
     * from the helper.
     */
    private void initTime(){
        if (data!=null){
            // Assigning a reply to data, or inflating a new header, makes these references differ.
            // Redrawing the same header with the same data skips this block, so the running
            // countdown is not restarted.
            if (data!=countdownData || firstHour!=countdownHour){
                // The old countdown is removed first so only one is registered with the helper at
                // a time.
                if (countdownBean!=null){
                    CountdownHelper.instance().removeObj(countdownBean);
                }
                countdownData=data;
                countdownHour=firstHour;
                long time=data.getLastTime();
                final CountdownBean bean=new CountdownBean(firstHour,secondHour,hourUnit,firstMin,secondMin,minUnit,
                        firstSec,secondSec,secondsUnit);
                countdownBean=bean;
                bean.setTime(time);
                bean.setType(2);
                bean.setCountDownListener(new CountdownBean.CountDownListener() {
                    @Override
                    public void countDown(long time) {
                        // At zero the list reloads from page 1, and this countdown is removed so
                        // it does not trigger again; the next reply builds a new one through
                        // initTime.
                        if (time<=0){
                            onRefresh();
                            CountdownHelper.instance().removeObj(bean);
                        }
                    }
                });
                CountdownHelper.instance().setCountdownNum(bean);
            }
            // The countdown container is only made visible once a reply has set data.
            countDown.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int showView() {
        return R.layout.activity_real_time_sale;
    }

    /**
     * Called both by pull-to-refresh and by the countdown reaching zero. Resetting isMoreData lets
     * onLoadMore work again after the end of the list was reached.
     */
    @Override
    public void onRefresh() {
        mPage=1;
        loadType = 2;
        isMoreData = false;
        // 网络请求方法调用
        doGetData(0);
    }

    @Override
    public void onLoadMore() {
        // Does nothing once the last page was seen or while a request is pending. Otherwise it
        // moves e.g. from page 1 to 2 with loadType 1, so doCompelt appends.
        if (!isMoreData && !isLoadNextData) {
            isLoadNextData = true;
            loadType = 1;
            mPage++;
            doGetData(0);
        }
    }
    
    /**
     * Stops both pull indicators, then notifies the adapter, which recomputes the row count
     * through getFunCount.
     */
    private void loadEnd() {
        goodsList.stopRefresh();
        goodsList.stopLoadMore();
        //适配器数据源的改变
        mGoodsAdapter.notifyDataSetChanged();
        
    }
    
    /**
     * index is a goods position 0–9 (list row minus the header); parent is unused and the same
     * view is returned.
     */
    private View drawHorizontalItem(ViewHolder mHolder, View convertView, int index, ViewGroup parent) {

         drawViewData(mHolder,convertView,index);
        
        return convertView;
    }

    
    @SuppressLint("SetTextI18n")
    private void drawViewData(ViewHolder mHolder, View convertView, int index) {
        //index从0开始
        if (index+1<=mRealGoods.size()){
            final RealTimeGood realTimeGood;
            // The left-hand views serve the top ten single rows and every even position from 10
            // on; odd positions from 11 on fill the right half of a grid row.
            if (index<10 || index%2==0){
                realTimeGood=mRealGoods.get(index);
                mHolder.deliveryFree.setVisibility(realTimeGood.isPostFree()?View.VISIBLE:View.GONE);
                ViewHelper.formatImageView(mHolder.goodsImg);
                GlideRequestOptionHelper.bindUrl(mHolder.goodsImg, realTimeGood.getItemMainImg(), activity, 2);
                mHolder.goodsTitle.setText(realTimeGood.getItemName());
                mHolder.price.setText(realTimeGood.getItemPrice());
                // Platform type 1 or 2 picks the matching label strings; null or any other value
                // leaves these views as they are.
                if (realTimeGood.getPlatformType()!=null){
                    if (realTimeGood.getPlatformType()==1){
                        // platForm, the sales prefix, the rank icon and the divider exist only in
                        // the single-row layout, hence the index<10 checks.
                        if (index<10){
                            mHolder.platForm.setText(getResources().getString(R.string.taobao));
                        }
                        mHolder.platFormPrice.setText(getResources().getString(R.string.taobao_price));
                    }else if (realTimeGood.getPlatformType()==2){
                        if (index<10){
                            mHolder.platForm.setText(getResources().getString(R.string.tmall));
                        }
                        mHolder.platFormPrice.setText(getResources().getString(R.string.tmall_price));
                    }
                }
                if (index<10){
                    mHolder.salesNum.setText("销量:"+realTimeGood.getItemMonthSale());
                }else {
                    mHolder.salesNum.setText(""+realTimeGood.getItemMonthSale());
                }

                mHolder.couponPrice.setText(realTimeGood.getCouponPrice());
                mHolder.couponValue.setText(""+realTimeGood.getCouponValueNum());

                if (index<10){
                    // One rank image per top position, read from Const.LEVEL at indexes 0–9.
                    GlideRequestOptionHelper.bindSource(mHolder.iconLevel, Const.LEVEL[index],activity,2);
                }

                if (index<10){
                    // The tenth single row hides its divider because grid rows follow it.
                    if (index==9){
                        mHolder.bottomDivide.setVisibility(View.GONE);
                    }else {
                        mHolder.bottomDivide.setVisibility(View.VISIBLE);
                    }
                }

                // Grid rows take clicks on their left half (firstItem); single rows use their
                // whole container. Both open the good with jump type 3.
                if (index>=10){
                    mHolder.firstItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpModel jumpModel=new JumpModel();
                            jumpModel.setProductId(realTimeGood.getProductId());
                            jumpModel.setCouponType(realTimeGood.getCouponType());
                            activity.clickToJump(jumpModel,3);
                        }
                    });
                }else {
                    mHolder.horizontallview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpModel jumpModel=new JumpModel();
                            jumpModel.setProductId(realTimeGood.getProductId());
                            jumpModel.setCouponType(realTimeGood.getCouponType());
                            activity.clickToJump(jumpModel,3);
                        }
                    });
                }
            }else {
                //右边
                realTimeGood=mRealGoods.get(index);
                // Right half of a grid row, using the second set of holder views.
                mHolder.deliveryFree2.setVisibility(realTimeGood.isPostFree()?View.VISIBLE:View.GONE);
                ViewHelper.formatImageView(mHolder.goodsImg2);
                GlideRequestOptionHelper.bindUrl(mHolder.goodsImg2, realTimeGood.getItemMainImg(), activity, 2);
                mHolder.goodsTitle2.setText(realTimeGood.getItemName());
                mHolder.price2.setText(realTimeGood.getItemPrice());
                if (realTimeGood.getPlatformType()!=null){
                    if (realTimeGood.getPlatformType()==1){
                        mHolder.platFormPrice2.setText(getResources().getString(R.string.taobao_price));
                    }else if (realTimeGood.getPlatformType()==2){
                        mHolder.platFormPrice2.setText(getResources().getString(R.string.tmall_price));
                    }
                }
                mHolder.salesNum2.setText(""+realTimeGood.getItemMonthSale());
                mHolder.couponPrice2.setText(realTimeGood.getCouponPrice());
                mHolder.couponValue2.setText(""+realTimeGood.getCouponValueNum());

                mHolder.secondItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpModel jumpModel=new JumpModel();
                        jumpModel.setProductId(realTimeGood.getProductId());
                        jumpModel.setCouponType(realTimeGood.getCouponType());
                        activity.clickToJump(jumpModel,3);
                    }
                });
            }
        }
    }



    /**
     * index is the list row minus the header, and grid rows start at 10. Example: list row 11
     * gives index 10 and mIndex 10, drawing goods 10 and 11; row 12 gives goods 12 and 13. mIndex
     * is always even, so it lands on the left half and mIndex+1 on the right.
     */
    private View drawVerticalItem(ViewHolder mHolder, View convertView, int index, ViewGroup parent) {
        //开始index=10
        if (index>=10){
            int mIndex=index*2-10;
            drawViewData(mHolder,convertView,mIndex);
            drawViewData(mHolder,convertView,mIndex+1);
            // With an odd number of goods past ten, the last row has no right good. For example,
            // with 15 goods, row 13 has mIndex 14, and 15 is out of range, so the right half is
            // hidden but keeps its space.
            mHolder.secondItem.setVisibility(mIndex+1<mRealGoods.size()?View.VISIBLE:View.INVISIBLE);
        }
        
        return convertView;
    }

    @Override
    protected void onDestroy() {
        // CountdownHelper is a shared instance, so the countdown is removed here or the helper
        // would keep it and its header views after the activity ends.
        if (countdownBean!=null){
            CountdownHelper.instance().removeObj(countdownBean);
        }
        super.onDestroy();
    }

    /**************************************获取item的view类型区域****************************************************/

    @Override
    protected int getFunCount() {
        // Row count is header + single rows + grid rows + footer. With 6 goods it is 8. With 14,
        // the 4 goods past ten give 2 grid rows, for 4/2+2+10 = 14. With 15, the odd 5 round up to
        // 3 grid rows, for 2+1+10+2 = 15. An empty list gives 1 row, the header alone with no
        // footer.
        if (mRealGoods!=null && !mRealGoods.isEmpty()){
            if (mRealGoods.size()<=10){
                listCount = mRealGoods.size()+1+1;
            }else {
                if ((mRealGoods.size()-10)%2==0){
                    listCount = (mRealGoods.size()-10)/2+2+10;
                }else {
                    listCount = (mRealGoods.size()-10)/2+1+10+2;
                }
            }
        }else {
            listCount=1;
        }
        return listCount;
    }
    
    @Override
    protected int getFunViewTypeCount() {
        // Must equal the number of distinct ids returned by getFunItemViewType, which uses the
        // four constants above.
        return 4;
    }

    @Override
    protected int getFunItemViewType(int index) {
        // The header is checked before the footer, so with an empty list the only row is the
        // header. This relies on listCount from getFunCount being current for the data shown.
        if (index==0){
            return ITEM_TOP;
        }else if (listCount-1 == index){
            return ITEM_END;
        }else {
            // Rows 1–10 are the ten single rows; a shorter list reaches the footer earlier, e.g. 3
            // goods give single rows 1–3 and footer row 4.
            if (index < 11){
                return ITEM_ITEM;
            }else {
                return ITEM_GRID;
            }
        }
    }

    @Override
    protected View drawItemView(int index, View convertView, ViewGroup parent) {
        // A recycled convertView always comes from the same view type, so the holder in its tag
        // has the fields this type needs.
        int mItemType = getFunItemViewType(index);
        if (convertView == null) {
            mHolder = new ViewHolder();
            switch (mItemType) {
                case ITEM_TOP:
                    convertView=initHeaderView();
                    // The header's holder stays empty; its views are kept in the activity's header
                    // fields instead.
                    convertView.setTag(mHolder);
                    break;
                case ITEM_ITEM:
                    convertView = LayoutInflater.from(activity).inflate(R.layout.item_search_result_new, parent, false);
                    mHolder.goodsImg = (ImageView) convertView.findViewById(R.id.goodsImg);
                    mHolder.iconLevel = (ImageView) convertView.findViewById(R.id.iconLevel);
                    mHolder.goodsTitle = (TextView) convertView.findViewById(R.id.goodsTitle);
                    mHolder.platForm = (IconfontTextView) convertView.findViewById(R.id.platForm);
                    mHolder.platFormPrice = (TextView) convertView.findViewById(R.id.platFormPrice);
                    mHolder.price = (TextView) convertView.findViewById(R.id.price);
                    mHolder.salesNum = (TextView) convertView.findViewById(R.id.salesNum);
                    mHolder.couponPrice = (TextView) convertView.findViewById(R.id.couponPrice);
                    mHolder.couponValue = (TextView) convertView.findViewById(R.id.couponValue);
                    mHolder.bottomDivide = convertView.findViewById(R.id.bottomDivide);
                    mHolder.horizontallview = (LinearLayout)convertView.findViewById(com.github.jdsjlzx.R.id.container);
                    mHolder.deliveryFree=(ImageView)convertView.findViewById(R.id.delivery_free);
                    convertView.setTag(mHolder);
                    break;
                case ITEM_GRID:
                    convertView = LayoutInflater.from(activity).inflate(R.layout.layout_item_real_vertical_new, parent, false);
                    mHolder.goodsImg = (ImageView) convertView.findViewById(R.id.goodsImg);
                    mHolder.iconLevel = (ImageView) convertView.findViewById(R.id.iconLevel);
                    mHolder.goodsTitle = (TextView) convertView.findViewById(R.id.goodsTitle);
                    mHolder.platFormPrice = (TextView) convertView.findViewById(R.id.platFormPrice);
                    mHolder.price = (TextView) convertView.findViewById(R.id.price);
                    mHolder.salesNum = (TextView) convertView.findViewById(R.id.salesNum);
                    mHolder.couponPrice = (TextView) convertView.findViewById(R.id.couponPrice);
                    mHolder.couponValue = (TextView) convertView.findViewById(R.id.couponValue);
                    mHolder.firstItem = (LinearLayout) convertView.findViewById(R.id.firstItem);
                    mHolder.deliveryFree=(ImageView)convertView.findViewById(R.id.delivery_free);

                    mHolder.goodsImg2 = (ImageView) convertView.findViewById(R.id.goodsImg2);
                    mHolder.iconLevel2 = (ImageView) convertView.findViewById(R.id.iconLevel2);
                    mHolder.goodsTitle2 = (TextView) convertView.findViewById(R.id.goodsTitle2);
                    mHolder.platFormPrice2 = (TextView) convertView.findViewById(R.id.platFormPrice2);
                    mHolder.price2 = (TextView) convertView.findViewById(R.id.price2);
                    mHolder.salesNum2 = (TextView) convertView.findViewById(R.id.salesNum2);
                    mHolder.couponPrice2 = (TextView) convertView.findViewById(R.id.couponPrice2);
                    mHolder.couponValue2 = (TextView) convertView.findViewById(R.id.couponValue2);
                    mHolder.secondItem = (LinearLayout) convertView.findViewById(R.id.secondItem);
                    mHolder.deliveryFree2=(ImageView)convertView.findViewById(R.id.delivery_free2);

                    convertView.setTag(mHolder);
                    break;
                case ITEM_END:
                    convertView = inflater.inflate(R.layout.list_bom_load, parent, false);
                    mHolder.loading = (ImageView) convertView.findViewById(R.id.loading);
                    mHolder.tipContent = (TextView) convertView.findViewById(R.id.tx_notip);
                    convertView.setTag(mHolder);
                    break;
                default:
                    break;
            }
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        switch (mItemType) {
            case ITEM_TOP:
                // Runs on every header bind but only rebuilds the countdown when data or the
                // header view changed.
                initTime();
                break;
            case ITEM_ITEM:
                // Row indexes are shifted by one to skip the header before being turned into goods
                // positions.
                convertView = drawHorizontalItem(mHolder, convertView,index-1,parent);
                break;
            case ITEM_GRID:
                convertView = drawVerticalItem(mHolder,convertView,index-1,parent);
                break;
            case ITEM_END:
                // Once isMoreData is true the footer shows its tip text and stops the spinner
                // animation; otherwise it shows the spinner and starts it with loadAnim.
                if (null != mHolder.tipContent) {
                    if (isMoreData) {
                        mHolder.tipContent.setVisibility(View.VISIBLE);
                        mHolder.loading.setVisibility(View.GONE);
                        mHolder.loading.clearAnimation();
                    } else {
                        mHolder.tipContent.setVisibility(View.GONE);
                        mHolder.loading.setVisibility(View.VISIBLE);
                        loadAnim(mHolder.loading);
                    }
                }
                break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * One holder class for every row type. Each type fills only its own fields and the rest stay
     * null, so drawViewData touches the single-row-only fields (platForm, bottomDivide,
     * horizontallview) only for positions below 10.
     */
    public static class ViewHolder{

        private LinearLayout horizontallview;
        private LinearLayout secondItem;
        private LinearLayout firstItem;

        //左边
        public ImageView goodsImg;
        public ImageView iconLevel;
        public TextView goodsTitle;
        public IconfontTextView platForm;
        public TextView platFormPrice;
        public TextView price;
        public TextView salesNum;
        public TextView couponPrice;
        public TextView couponValue;
        private View bottomDivide;
        public ImageView loading;
        public TextView tipContent;

        private ImageView deliveryFree;
        //右边
        public ImageView goodsImg2;
        public ImageView iconLevel2;
        public TextView goodsTitle2;
        public TextView platFormPrice2;
        public TextView price2;
        public TextView salesNum2;
        public TextView couponPrice2;
        public TextView couponValue2;

        private ImageView deliveryFree2;
    }
}
