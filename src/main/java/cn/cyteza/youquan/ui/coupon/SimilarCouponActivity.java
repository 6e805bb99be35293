/*
 * Lists goods similar to one item as a paged list with pull-to-refresh, plus a button that appears
 * after scrolling and jumps back to the top. startSelf puts itemId and a source flag into the
 * Intent, and initData reads them back. doGetData asks MineLogic for page mPage of items similar
 * to itemId. doCompelt parses the JSON into SimilarGoodsModel and fills the list shared with
 * SimilarCouponAdapter. The loading flag guards preLoading: it is true while a request is out and
 * stays true once the end of the list is reached, so preLoading then does nothing.
 */
package cn.cyteza.youquan.ui.coupon;

import android.content.Context;
import android.content.Intent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.adapter.SimilarCouponAdapter;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.SimilarGoodsModel;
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

public class SimilarCouponActivity extends BaseActivity {
    /**
     * These are the values passed as source to startSelf. SOURCE_HISTORY is also the default when
     * the Intent lacks the extra.
     */
    public static final int SOURCE_HISTORY = 1;
    public static final int SOURCE_COUPON = 2;
    private LRecyclerView mRecyclerView;
    private LinearLayout back, defaultLinear;
    private TextView pageTitle, searchCoupon;
    private ConstraintLayout container;
    private View stick;
    private String itemId;
    private SimilarCouponAdapter mAdapter;
    private List<SingleGoodsModel> mCoupons;
    private int mPage = 1;
    /**
     * True while a request is pending and also once no more pages exist. Only preLoading reads it
     * to decide whether to fetch.
     */
    private boolean loading = false;
    /**
     * Stays 0 until initData reads it from the Intent; getSource exposes it.
     */
    private int source = 0;

    public int getSource() {
        return source;
    }

    public static void startSelf(Context context, String itemId, int source) {
        Intent intent = new Intent(context, SimilarCouponActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // bindView runs first because initData writes to pageTitle, and initRecyclerView and
        // setListener use the bound views and the adapter from initData.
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
        stick = findViewById(R.id.stick);
    }

    private void initData() {
        ViewHelper.onTagClick("YQ59");
        itemId = getIntent().getStringExtra("itemId");
        source = getIntent().getIntExtra("source", SOURCE_HISTORY);
        mCoupons = new ArrayList<>();
        mAdapter = new SimilarCouponAdapter(mCoupons, this);
        pageTitle.setText(getString(R.string.similarCoupon));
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
            // Both refresh and load-more pass 1, so doGetData hands a null context to MineLogic.
            doGetData(1);
        });
        mRecyclerView.setOnLoadMoreListener(() -> doGetData(1));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The stick button shows once the first visible position exceeds 3 and hides again
                // at 3 or less. The cast requires the layout manager set in initRecyclerView to be
                // a LinearLayoutManager.
                if (linearLayoutManager.findFirstVisibleItemPosition() > 3) {
                    stick.setVisibility(View.VISIBLE);
                } else {
                    stick.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setListener() {
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.searchCoupon:
                    ViewHelper.startsActivity(this, MainActivity.class);
                    break;
                case R.id.stick:
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // Jumps straight to position 0 with zero offset, with no smooth scroll.
                    layoutManager.scrollToPositionWithOffset(0, 0);
                    break;
            }
        };
        back.setOnClickListener(onClickListener);
        searchCoupon.setOnClickListener(onClickListener);
        container.setOnClickListener(onClickListener);
        stick.setOnClickListener(onClickListener);
    }

    @Override
    protected void doGetData(int showLoadDialog) {
        // Set before the call so that preLoading cannot start a second request while this one is
        // pending.
        loading = true;
        Context context = null;
        // Only a caller passing 0 hands this activity to MineLogic as the context; every call in
        // this class passes 1, which gives null.
        if (showLoadDialog == 0) {
            context = this;
        }
        MineLogic.reqSimilarCoupons(itemId, mPage, ListenerFactory.createListener(this), context);
    }

    @Override
    public void doCompelt(ResultData resultData) {
        // Cleared on every reply, including a refresh's. The end-of-list branches below set it
        // back to true, so preLoading stays idle until the next reply clears it.
        loading = false;
        if (resultData != null && !TextUtils.isEmpty(resultData.getOriginalJsonStr())) {
            SimilarGoodsModel fetchedCouponModel = JsonUtil.toJavaModel(resultData.getOriginalJsonStr(), SimilarGoodsModel.class);
            if (fetchedCouponModel.getCode() == 200) {
                List<SingleGoodsModel> singleGoodsModelList = fetchedCouponModel.getContent();
                // Empty first page: show the placeholder. mCoupons is untouched here, so the rows
                // of an earlier load are hidden rather than removed.
                if (mPage == 1 && (singleGoodsModelList == null || singleGoodsModelList.size() == 0)) {
                    defaultLinear.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    defaultLinear.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    if (mPage == 1) {
                        // Old rows are dropped only when page 1's reply arrives, so they stay
                        // visible while a refresh is pending.
                        mCoupons.clear();
                    }
                    if (singleGoodsModelList != null && singleGoodsModelList.size() != 0) {
                        mPage++;
                        mCoupons.addAll(fetchedCouponModel.getContent());
                        mAdapter.update(mCoupons);
                        mRecyclerView.refreshComplete(fetchedCouponModel.getContent().size());
                        // Fewer than 5 items marks the last page. For example, 3 items on page 1
                        // move mPage to 2, show them, set no-more and leave loading true, so
                        // preLoading becomes a no-op.
                        if (singleGoodsModelList.size() < 5) {
                            loading = true;
                            mRecyclerView.setNoMore(true);
                        }
                    } else {
                        loading = true;
                        mRecyclerView.setNoMore(true);
                    }
                }
                return;
            }
        }
        // Reached on a null result, empty JSON or a code other than 200. On page 1 it shows the
        // placeholder; on later pages it keeps the rows, marks the end and blocks preLoading.
        if (mPage == 1) {
            defaultLinear.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            loading = true;
            mRecyclerView.setNoMore(true);
        }
    }

    @Override
    protected int showView() {
        return R.layout.activity_similar_coupon;
    }

    /**
     * Requests page mPage outside LRecyclerView's own load-more, but only when no request is
     * pending and the last page has not been reached.
     */
    public void preLoading() {
        if (!loading) {
            doGetData(1);
        }
    }
}
