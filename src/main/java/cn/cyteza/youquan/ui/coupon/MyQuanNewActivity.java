/*
 * Shows the user's fetched coupons as a paged list with pull-to-refresh. init binds the views,
 * builds an empty list shared with MyQuanAdapter, wires the LRecyclerView callbacks and sets the
 * click handlers. Refresh and load-more both go through doGetData, which asks MineLogic for page
 * mPage. doCompelt parses the returned JSON into FetchedCouponModel, appends it to the shared list
 * and chooses between the list and the empty view. mPage is the only paging state, and it advances
 * only after a page with content arrives.
 */
package cn.cyteza.youquan.ui.coupon;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.model.adapter.MyQuanAdapter;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.FetchedCouponModel;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.RefreshHeader;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.widget.CustomLinearManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyQuanNewActivity extends BaseActivity {
    private LRecyclerView mRecyclerView;
    private LinearLayout back, defaultLinear;
    private TextView pageTitle, searchCoupon;
    private ConstraintLayout container;
    private MyQuanAdapter mAdapter;
    private List<FetchedCouponModel.FetchedCoupon> mCoupons;
    /**
     * Next page number to request. It starts at 1, pull-to-refresh resets it to 1, and doCompelt
     * increments it only when a page with content comes back, so a failed or empty reply
     * re-requests the same page.
     */
    private int mPage = 1;


    @Override
    protected void init() {
        // Order matters: views must be bound before they are configured, and initData must build
        // mAdapter before initRecyclerView wraps it.
        bindView();
        initData();
        initRecyclerView();
        setListener();
    }

    private void bindView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        back = findViewById(R.id.back);
        pageTitle = findViewById(R.id.pageTitle);
        searchCoupon = (TextView) getViewId(R.id.searchCoupon);
        defaultLinear = findViewById(R.id.defaultLinear);
        container = findViewById(com.github.jdsjlzx.R.id.container);
    }

    private void initData() {
        ViewHelper.onTagClick("YQ94");
        mCoupons = new ArrayList<>();
        // The adapter gets the same list instance that doCompelt clears and appends to, and update
        // is called with that list.
        mAdapter = new MyQuanAdapter(mCoupons, this);
    }

    private void initRecyclerView() {
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new CustomLinearManager(this));
        mRecyclerView.setRefreshHeader(new RefreshHeader(this));
        mRecyclerView.setAdapter(lRecyclerViewAdapter);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnRefreshListener(() -> {
            mPage = 1;
            // doGetData in this class ignores its argument and always passes this activity to
            // MineLogic.
            doGetData(0);
        });
        mRecyclerView.setOnLoadMoreListener(() -> doGetData(0));
    }

    private void setListener() {
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.searchCoupon:
                    ViewHelper.startsActivity(this, MainActivity.class);
                    break;
            }
        };
        back.setOnClickListener(onClickListener);
        searchCoupon.setOnClickListener(onClickListener);
        container.setOnClickListener(onClickListener);
    }

    @Override
    protected void doGetData(int showLoadDialog) {
        MineLogic.reqFetchedCoupons(mPage, ListenerFactory.createListener(this), this);
    }

    @Override
    public void doCompelt(ResultData resultData) {
        if (resultData != null && !TextUtils.isEmpty(resultData.getOriginalJsonStr())) {
            FetchedCouponModel fetchedCouponModel = JsonUtil.toJavaModel(resultData.getOriginalJsonStr(), FetchedCouponModel.class);
            if (fetchedCouponModel.getCode() == 200) {
                // Empty first page: show the placeholder instead of the list. mCoupons is only
                // cleared in the else branch, so in this case old rows are hidden, not removed.
                if (mPage == 1 && (fetchedCouponModel.getContent() == null || fetchedCouponModel.getContent().size() == 0)) {
                    defaultLinear.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    defaultLinear.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    if (mPage == 1) {
                        // Clearing happens when page 1 arrives, not when the refresh starts, so
                        // old rows stay on screen until the reply replaces them.
                        mCoupons.clear();
                    }
                    if (fetchedCouponModel.getContent() != null && fetchedCouponModel.getContent().size() != 0) {
                        mPage++;
                        mCoupons.addAll(fetchedCouponModel.getContent());
                        mAdapter.update(mCoupons);
                        mRecyclerView.refreshComplete(fetchedCouponModel.getContent().size());
                        // A page shorter than 5 items is treated as the last one. For example, a
                        // first page of 3 moves mPage to 2 and stops load-more, while a page of 5
                        // or more leaves load-more enabled.
                        if (fetchedCouponModel.getContent().size() < 5) {
                            mRecyclerView.setNoMore(true);
                        }
                    } else {
                        mRecyclerView.setNoMore(true);
                    }
                }
                return;
            }
        }
        // Reached on a null result, empty JSON or a code other than 200. On page 1 it shows the
        // placeholder; on later pages it keeps the loaded rows and stops further load-more.
        if (mPage == 1) {
            defaultLinear.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    @Override
    protected int showView() {
        return R.layout.activity_my_quan_new;
    }
}
