/*
 * Lists goods similar to the item whose id arrives in the ViewHelper.STRTYPE intent extra.
 * doGetData requests one page through MineLogic.reqSimilarCoupons. doCompelt appends the parsed
 * goods to list, clearing it first for page 1, and sets isMoreData once a page comes back short.
 * getFunCount, getFunItemViewType and drawItemView describe the rows: one per good, plus a footer
 * row once ten or more goods are loaded. onRefresh and onLoadMore set page before fetching again.
 */
package cn.cyteza.youquan.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ModelBean;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.model.mine.SimilarGoodsModel;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.list.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 相似优惠券
 */

public class SeeLikeActivity extends BaseListActivity {

    private ViewHolder mHolder;
    private HashMap<Integer, Integer> numMap;
    private BaseActivity.ModelAdapter adapter;
    private XListView mListView;
    private List<SingleGoodsModel> list;
    private  ModelBean data;
    /**
     * Goods rows use type 0 and the footer uses type 1, matching the two types reported by
     * getFunViewTypeCount.
     */
    private final int ITEM_SMALL = 0;
    private final int ITEM_BOM = 1;
    private SeeLikeActivity seeLikeActivity;
    private String item_id;
    /**
     * The page to request next; while it is 1, the next reply replaces the list instead of
     * extending it.
     */
    private int page = 1;
    @Override
    protected int showView() {
        return R.layout.myquan;
    }

    public SeeLikeActivity() {
        this.seeLikeActivity = this;
        this.numMap = new HashMap<>();
    }

    @Override
    protected void init() {

//        初始化数据
        ViewHelper.onTagClick("YQ59");
        item_id = getIntent().getStringExtra(ViewHelper.STRTYPE);
        list = new ArrayList<>();
        adapter = new ModelAdapter();
        mListView = (XListView) findViewById(R.id.xlistview);
        // Both pull-to-refresh and pull-to-load are turned off on the list view.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        mListView.setXListViewListener(this);
        mListView.setAdapter(adapter);
        mListView.setDivider(null);
        setBaseTitle("相似优惠券");
    }

    @Override
    protected void doGetData(int lastId) {

        MineLogic.reqSimilarCoupons(item_id,page,ListenerFactory.createListener(this),seeLikeActivity);
    }

    @Override
    public void doCompelt(ResultData result) {
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            SimilarGoodsModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), SimilarGoodsModel.class);
            // A code other than 200 leaves the list and the views untouched.
            if (model.getCode() == 200) {
                data = result.getModel("r");
                List<SingleGoodsModel> listTmp = model.getContent();
                if (page == 1) {
                    list.clear();
                }
                // 执行数据
                if (listTmp == null || listTmp.size() == 0) {
                    isMoreData = true;
                } else {
                    list.addAll(listTmp);
                    if (listTmp.size() < 20) {
                        isMoreData = true;
                    }
                }
                // Stops both list indicators and redraws the rows.
                loadEnd();
            }
        }
    }

    private void loadEnd() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getFunViewTypeCount() {
        return 2;
    }

    @Override
    protected int getFunCount() {
        // The footer row is added only from ten goods upward: 9 goods give 9 rows, while 10 give
        // 11, with position 10 as the footer. The count is also stored in listCount for
        // getFunItemViewType.
        if (list == null || list.size() == 0) {
            listCount = 0;
        } else {
            if (list.size() < 10) {
                listCount = list.size();
            } else {
                listCount = list.size() + 1;
            }
        }
        return listCount;
    }

    @Override
    protected int getFunItemViewType(int position) {
        // Uses listCount from the last getFunCount call, so the last position is the footer only
        // when that count was above 9.
        return listCount > 9 && (listCount - 1 == position) ? ITEM_BOM : ITEM_SMALL;
    }

    @Override
    protected View drawItemView(int position, View convertView, ViewGroup parent) {
        int itemView = getFunItemViewType(position);
        // A new holder is built for each inflated view and stored as its tag. A recycled view
        // reuses its own holder, whose filled fields depend on the layout it was inflated from.
        if (convertView == null) {
            mHolder = new ViewHolder();
            switch (itemView) {
                case ITEM_SMALL:
                    convertView = inflater.inflate(R.layout.item_seek_like, parent, false);
                    mHolder.goodsImg = (ImageView) convertView.findViewById(R.id.goodsImg);
                    mHolder.goodsTitle = (TextView) convertView.findViewById(R.id.goodsTitle);
                    mHolder.platFormPrice = (TextView) convertView.findViewById(R.id.platFormPrice);
                    mHolder.price = (TextView) convertView.findViewById(R.id.price);
                    mHolder.salesNum = (TextView) convertView.findViewById(R.id.salesNum);
                    mHolder.couponPrice = (TextView) convertView.findViewById(R.id.couponPrice);
                    mHolder.couponValue = (TextView) convertView.findViewById(R.id.couponValue);
                    mHolder.bottomDivide = convertView.findViewById(R.id.bottomDivide);
                    break;
                case ITEM_BOM:
                    convertView = inflater.inflate(R.layout.list_bom_load, parent, false);
                    mHolder.loading = (ImageView) convertView.findViewById(R.id.loading);
                    mHolder.tx_notip = (TextView) convertView.findViewById(R.id.tx_notip);
                    break;
            }
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        switch (itemView) {
            case ITEM_SMALL:
                convertView = doItemDrawView(mHolder, convertView, position);
                break;
            case ITEM_BOM:
                // With isMoreData set, the footer shows the tip text and stops the spinner;
                // otherwise it hides the tip, shows the spinner and starts loadAnim.
                if (mHolder.tx_notip != null) {
                    if (isMoreData) {
                        mHolder.tx_notip.setVisibility(View.VISIBLE);
                        mHolder.loading.setVisibility(View.GONE);
                        mHolder.loading.clearAnimation();
                    } else {
                        mHolder.tx_notip.setVisibility(View.GONE);
                        mHolder.loading.setVisibility(View.VISIBLE);
                        loadAnim(mHolder.loading);
                    }
                }
                break;
        }
        return convertView;
    }

    /**
     * Holds the child views of one row: goods rows fill the goods fields, and footer rows fill
     * loading and tx_notip.
     */
    class ViewHolder {

        View line;
        View space;
        View icon;

        ImageView loading;
        TextView tx_notip;

        TextView  name, price, timeinfo, quantip, quanprice;

        private ImageView goodsImg;
        private TextView  goodsTitle, platFormPrice, platForm, salesNum, couponPrice, couponValue;
        private View bottomDivide;

    }

    private View doItemDrawView(final ViewHolder mHolder,View convertView,int position){
        final SingleGoodsModel bean = list.get(position);
        mHolder.bottomDivide.setVisibility(View.GONE);
        GlideRequestOptionHelper.bindUrl(mHolder.goodsImg, bean.getItemMainImg(),seeLikeActivity,2);
        mHolder.goodsTitle.setText(bean.getItemName());
        // Platform type 1 selects the taobao price label and type 2 the tmall one; any other value
        // leaves the label text unchanged.
        if (bean.getPlatformType() ==1){
            mHolder.platFormPrice.setText(getString(R.string.taobao_price));
        }else if (bean.getPlatformType() ==2){
            mHolder.platFormPrice.setText(getString(R.string.tmall_price));
        }
        mHolder.price.setText(bean.getItemPrice());
        mHolder.salesNum.setText("销量:"+bean.getItemMonthSale());
        mHolder.couponPrice.setText(bean.getCouponPrice());
        mHolder.couponValue.setText(bean.getCouponValueNum()+"");

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.onTagClick("YQ89" + bean.getProductId());
                ViewHelper.onTagItem(bean.getProductId());
                // Coupon type 0 sets the web title and opens QuanTwoOneWebActivity with a
                // JumpModel of type 1. Any other type first calls ViewHelper.checkLogin and
                // returns when it yields true, which skips the second tag event.
                if (bean.getCouponType()==0){
                    GlobalData.webTitle = "淘宝/天猫";
                        JumpModel jumpModel = new JumpModel();
                        jumpModel.setProductId(bean.getProductId());
                        jumpModel.setType(1);
                        QuanTwoOneWebActivity.startSelf(seeLikeActivity, jumpModel);
                }else {
                    if (ViewHelper.checkLogin(seeLikeActivity)) return;
                    ViewHelper.startsActivity(seeLikeActivity, bean
                            .getProductId(), FLWebBomExtActivity.class);
                }
                ViewHelper.onTagClick("YQ20" + bean.getProductId());
            }
        });
        return convertView;
    }

    @Override
    protected void onRestart() {
        // Redraws the rows when the activity restarts after being stopped.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    @Override
    public void onRefresh() {
        // Goes back to page 1 so that the next reply clears the list, and clears isMoreData so
        // that the footer shows the spinner again.
        page = 1;
        loadType = 2;
        isMoreData = false;
        doGetData(0);
    }

    @Override
    public void onLoadMore() {
        // Does nothing once the end is reached or while an earlier next-page load is flagged;
        // otherwise it flags the load, advances page and fetches.
        if (isMoreData || isLoadNextData)
            return;
        isLoadNextData = true;
        loadType = 1;
        page++;
        doGetData(0);

    }
}
