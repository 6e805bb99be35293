/*
 * Shows a paged list of recommended goods, two per row, with an empty-state panel. A load-more
 * event calls doGetData, which asks CouponLogic for page pageNo; dealResult parses the reply,
 * packs the goods into one- or two-item rows appended to mDatas, tells the list the page is done
 * and advances pageNo. A missing or empty reply marks the list as having no more pages.
 * isShowDefault then chooses between the list and the panel after every reply.
 */
package cn.cyteza.youquan.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.logic.CouponLogic;
import cn.cyteza.youquan.model.mine.GuessYouLikeModel;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.mine.adapter.GuessYouLikeAdapter;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.widget.CustomLinearManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class GuessYouLikeActivity extends BaseActivity {
    @BindView(R.id.back)
    View back;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.noResult)
    LinearLayout noResult;
    private GuessYouLikeAdapter mAdapter;
    private List<GuessYouLikeAdapter.Data> mDatas;

    /**
     * Page counter starting at 1; it is raised only after a page that held goods, so a failed or
     * empty reply does not skip a page.
     */
    private int pageNo = 1;
    /**
     * Sent with each request and also passed to refreshComplete, whatever number of goods actually
     * came back.
     */
    private int pageSize = 20;

    public static void startSelf(Context from) {
        from.startActivity(new Intent(from, GuessYouLikeActivity.class));
    }

    @Override
    protected int showView() {
        return R.layout.activity_guess_you_like;
    }

    @Override
    protected void init() {
        // Calls onTagClick with this screen's tag when it opens, before any data is requested.
        ViewHelper.onTagClick("YQ171007");
        initRecyclerView();
    }

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        recyclerView.setLayoutManager(new CustomLinearManager(this));
        mAdapter = new GuessYouLikeAdapter(this, mDatas, R.layout.layout_search_detail_vertical);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setPullRefreshEnabled(false);
        // Load-more stays on; setNoMore(true) in dealResult is what marks the end of the pages.
        recyclerView.setLoadMoreEnabled(true);
        LoadingFooter footer = (LoadingFooter) recyclerView.getLoadMoreFooter();
        // Text and colour the footer uses once setNoMore(true) has been called.
        footer.setDefaultNoMoreStr(getString(R.string.already_end));
        footer.setHintColor(getResources().getColor(R.color._9A9A9A));
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passes type 1, so the request gets null as its last argument.
                doGetData(1);
            }
        });
    }

    @OnClick(R.id.back)
    public void dealClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void doGetData(int type) {
        // Type 0 passes this activity as the last argument; any other type passes null.
        CouponLogic.reqTBGuessYouLike(pageNo, pageSize, new ITaskListener() {
            @Override
            public void taskFinished(ResultData resultData) {
                dealResult(resultData);
            }
        }, type == 0 ? this : null);
    }

    @Override
    public void doCompelt(ResultData resultData) {

    }

    private void dealResult(ResultData resultData) {
        if (resultData == null || TextUtils.isEmpty(resultData.getOriginalJsonStr())) {
            // An empty reply ends paging, and on page 1 with no rows yet it also brings up the
            // empty panel.
            recyclerView.setNoMore(true);
            isShowDefault();
            return;
        }
        GuessYouLikeModel model = JsonUtil.toJavaModel(resultData.getOriginalJsonStr(), GuessYouLikeModel.class);
        if (null == model || model.getContent() == null || model.getContent().getGuessLikeList() == null ||
                model.getContent().getGuessLikeList().isEmpty()) {
            recyclerView.setNoMore(true);
            isShowDefault();
            return;
        }
        List<SingleGoodsModel> dataList = model.getContent().getGuessLikeList();
        // A single good becomes a row on its own; the general branch below would give the same
        // single row.
        if (dataList.size() == 1) {
            GuessYouLikeAdapter.Data data = new GuessYouLikeAdapter.Data();
            data.setModels(dataList);
            mDatas.add(data);
        } else {
            // 每行两个商品
            for (int i = 0; i < dataList.size() - 1; i = i + 2) {
                // Pairs goods by index: with 5 goods the loop takes (0,1) and (2,3), stops at i =
                // 4 because 4 < 4 fails, and the odd-count branch below puts index 4 in a row
                // alone.
                SingleGoodsModel singleGoodsModel1 = dataList.get(i);
                SingleGoodsModel singleGoodsModel2 = dataList.get(i + 1);
                List<SingleGoodsModel> tempDatas = new ArrayList<>();
                tempDatas.add(singleGoodsModel1);
                tempDatas.add(singleGoodsModel2);
                GuessYouLikeAdapter.Data data = new GuessYouLikeAdapter.Data();
                data.setModels(tempDatas);
                mDatas.add(data);
            }
            // 奇数个时最后一个单独一行
            if (dataList.size() % 2 != 0) {
                List<SingleGoodsModel> lastDatas = new ArrayList<>();
                lastDatas.add(dataList.get(dataList.size() - 1));
                GuessYouLikeAdapter.Data data = new GuessYouLikeAdapter.Data();
                data.setModels(lastDatas);
                mDatas.add(data);
            }
        }
        // Runs after the rows are added, so a successful first page hides the empty panel.
        isShowDefault();
        recyclerView.refreshComplete(pageSize);
        mAdapter.notifyDataSetChanged();
        // Advanced last, so the next load-more asks for the following page.
        pageNo++;
    }

    private void isShowDefault() {
        // The panel shows only while still on page 1 with no rows; an empty later page keeps the
        // existing list visible.
        if (pageNo == 1 && mDatas.isEmpty()) {
            noResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
