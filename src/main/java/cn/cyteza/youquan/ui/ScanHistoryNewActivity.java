/*
 * Shows the user's scan history as a paged, pull-to-refresh list grouped under sticky date
 * headers. Pages of 20 rows are requested through MineLogic with this activity as the listener,
 * and doCompelt parses each response into ScanHistoryAdapter.Data rows appended to mData, which
 * both the adapter and the sticky-header listener read. mPage is reset to 1 by refresh and
 * advanced after each non-empty page. An empty or unparseable response ends loading and either
 * shows the empty view or marks the list finished.
 */
package cn.cyteza.youquan.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.model.adapter.ScanHistoryAdapter;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.FetchedCouponModel;
import cn.cyteza.youquan.model.mine.ScanHistoryModel;
import cn.cyteza.youquan.utils.DateUtil;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.StringUtil;
import cn.cyteza.youquan.view.RefreshHeader;
import cn.cyteza.youquan.widget.CustomLinearManager;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScanHistoryNewActivity extends BaseActivity {

    private LinearLayout close;
    private LinearLayout defaultLinear;
    private LRecyclerView recyclerView;
    private ScanHistoryAdapter mAdapter;
    /**
     * The next page to request; while it is 1, the next response replaces the list instead of
     * appending.
     */
    private int mPage = 1;

    private List<ScanHistoryAdapter.Data> mData;
    private List<String> mScanDates;

    public  static void startSelf(Context context){
        context.startActivity(new Intent(context, ScanHistoryNewActivity.class));
    }

    /**
     * Views must be bound and initData must create mData and the adapter before initView wires
     * them together.
     */
    @Override
    protected void init() {
        bindView();
        initData();
        initView();

    }

    private void bindView() {
        close = findViewById(R.id.closed);
        defaultLinear = findViewById(R.id.defaultLinear);
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void initData() {
        mData = new ArrayList<>();
        mScanDates = new ArrayList<>();
        mAdapter = new ScanHistoryAdapter(this, mData);
    }

    private void initView() {
        close.setOnClickListener(view -> finish());

        recyclerView.setLayoutManager(new CustomLinearManager(this));
        recyclerView.setRefreshHeader(new RefreshHeader(this));
        // Wrapping the adapter lets LRecyclerView add its refresh header in front of the rows,
        // which is why positions below are shifted by one.
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(adapter);
        // 下拉刷新和底部加载更多可用
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);

        PowerGroupListener listener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // 以该条记录的创建日期作为分组名（位置需减去刷新头）
                int newPosition = position - 1;
                String name = null;
                // Positions outside the data, such as the header at 0 or the footer past the last
                // row, get a null name. For position 3, the name comes from mData index 2.
                if (mData != null && !mData.isEmpty() && mData.size() > newPosition && newPosition >= 0) {
                    // Rows created on the same calendar day get the same name, so the decoration
                    // groups them under one header.
                    name = DateUtil.longToDate(mData.get(newPosition).getCoupon().getCreateTime(), "-yyyy-MM-dd-");
                }
                return name;
            }

            @Override
            public View getGroupView(int position) {
                // 分组标题布局，显示该组的日期
                View view = null;
                int newPosition = position - 1;
                // Inflates a new title view on each call, with the same date text that
                // getGroupName returns for that position.
                if (mData.size() > newPosition && newPosition >= 0) {
                    view = getLayoutInflater().inflate(R.layout.item_scan_history_title, null, false);
                    String date = DateUtil.longToDate(mData.get(newPosition).getCoupon().getCreateTime(), "-yyyy-MM-dd-");
                    TextView scanDateTv = view.findViewById(R.id.scanDate);
                    scanDateTv.setText(date);
                }
                return view;
            }
        };

        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(listener)
                // group高度
                .setGroupHeight(DensityUtil.dip2px(this, 30.0F))
                .build();
        recyclerView.addItemDecoration(decoration);

        // Refresh restarts from page 1, while load-more keeps the current mPage so the following
        // page is fetched. Both pass type 1.
        recyclerView.setOnRefreshListener(() -> {
            mPage = 1;
            doGetData(1);
        });
        recyclerView.setOnLoadMoreListener(() -> {
            doGetData(1);
        });
    }

    @Override
    protected int showView() {
        return R.layout.activity_scan_history_new;
    }

    @Override
    protected void doGetData(int type) {
        // Type 0 passes this activity as the request context; any other type passes null.
        Context context = type == 0 ? this : null;

        MineLogic.reqScanList(mPage, 20, ListenerFactory.createListener(this), context);
    }

    @Override
    public void doCompelt(ResultData data) {
        if (data != null && !StringUtil.isEmpty(data.getOriginalJsonStr())) {
            // On the first page, old rows are dropped so a refresh replaces the list rather than
            // appending to it.
            if (mPage == 1) {
                mData.clear();
                mScanDates.clear();
            }
            List<ScanHistoryAdapter.Data> dataSet = new ArrayList<>();
            ScanHistoryModel scanHistoryModel = JsonUtil.toJavaModel(data.getOriginalJsonStr(), ScanHistoryModel.class);
            if (scanHistoryModel != null && scanHistoryModel.getContent() != null) {
                List<FetchedCouponModel.FetchedCoupon> couponList = scanHistoryModel.getContent();
                // An empty page leaves mPage unchanged and ends loading through checkDataNull.
                if (couponList == null || couponList.isEmpty()) {
                    checkDataNull();
                    return;
                }


                //组装数据
                dataSet = addDataSet(dataSet, couponList);
                // 设置每页总个数,用于判断是否最后一页
                recyclerView.refreshComplete(dataSet.size());

                mData.addAll(dataSet);
                mAdapter.update(mData);

                // Fewer than 5 rows in total after appending also ends paging; for example, a
                // first page of 3 rows leaves no load-more.
                if (mData.size() < 5) {
                    recyclerView.setNoMore(true);
                }
                // Advances only after a non-empty page was added.
                mPage++;
            } else {
                checkDataNull();
            }

        } else {
            checkDataNull();
        }
    }

    /**
     * Ends the refresh or load-more; with no rows, shows the empty view, otherwise marks the list
     * as having no more pages.
     */
    private void checkDataNull() {
        recyclerView.refreshComplete(0);
        // The empty view is only ever made visible here, never hidden again.
        if (mData == null || mData.isEmpty()) {
            defaultLinear.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setNoMore(true);
    }

    /**
     * Wraps each coupon in a Data row of type 2 and appends it to the given list, returning that
     * same list. Null or empty input returns the list unchanged.
     */
    private List<ScanHistoryAdapter.Data> addDataSet(List<ScanHistoryAdapter.Data> dataSet, List<FetchedCouponModel.FetchedCoupon> coupons) {
        if (coupons != null && !coupons.isEmpty()) {
            for (int i = 0; i < coupons.size(); i++) {
                FetchedCouponModel.FetchedCoupon coupon = coupons.get(i);
                ScanHistoryAdapter.Data data = new ScanHistoryAdapter.Data(2, coupon);
                dataSet.add(data);
            }
        }
        return dataSet;
    }
}
