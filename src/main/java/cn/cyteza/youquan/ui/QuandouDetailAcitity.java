/*
 * Shows the user's point records in a list, one page of 20 per request. A scroll listener asks
 * doGetData for the next page once the last row is visible. doCompelt parses the reply, appends
 * the rows, decides from the row count whether more pages exist and steps page back on failure.
 * The loading and hasMore flags together keep requests from overlapping or running past the end.
 */
package cn.cyteza.youquan.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.SignInModel;
import cn.cyteza.youquan.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈豆明细: 按页 (每页20条) 加载, 滑到底部时加载下一页
 */
public class QuandouDetailAcitity extends BaseActivity {
    private QuandouDetailAcitity activity = this;
    private ListView listView;
    private TextView noResult;
    private ModelAdapter adapter;
    private List<SignInModel.Record> list = new ArrayList<>();
    /**
     * Last page requested; stepped back when that request fails.
     */
    private int page = 1;
    private boolean loading;
    private boolean hasMore = true;

    @Override
    protected int showView() {
        return R.layout.quandou_detail;
    }

    @Override
    protected void init() {
        setBaseTitle("圈豆明细");
        listView = (ListView) getViewId(R.id.listView);
        noResult = (TextView) getViewId(R.id.noResult);
        adapter = new ModelAdapter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires repeatedly while scrolling, so the loading flag is what prevents
                // duplicate requests; an empty list never triggers it.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && hasMore && !loading) {
                    doGetData(page + 1);
                }
            }
        });
    }

    @Override
    protected void doGetData(int type) {
        loading = true;
        // Values below 1 clamp to 1.
        page = Math.max(type, 1);
        MineLogic.reqScoreList(page, ListenerFactory.createListener(this), activity);
    }

    @Override
    public void doCompelt(ResultData result) {
        loading = false;
        if (result == null || TextUtils.isEmpty(result.getOriginalJsonStr())) {
            // An empty reply undoes the page step: if page 3 fails, page returns to 2 and the next
            // scroll asks for 3 again. hasMore is left as it was.
            page--;
            return;
        }
        SignInModel.RecordModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), SignInModel.RecordModel.class);
        if (model.getCode() == 200 && model.getContent() != null) {
            // A full page of 20 keeps hasMore true; a short page such as 13 rows ends paging.
            list.addAll(model.getContent());
            // 不满一页说明没有更多了
            hasMore = model.getContent().size() >= 20;
            adapter.notifyDataSetChanged();
        } else {
            // A non-200 code or missing content stops paging altogether.
            page--;
            hasMore = false;
        }
        noResult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getFunCount() {
        return list.size();
    }

    @Override
    protected View drawItemView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_quandou, parent, false);
        }
        SignInModel.Record record = list.get(position);
        ((TextView) view.findViewById(R.id.title)).setText(record.getTitle());
        ((TextView) view.findViewById(R.id.time)).setText(record.getTime());
        TextView score = (TextView) view.findViewById(R.id.score);
        // Positive scores get a leading plus; zero and negatives are shown as stored.
        score.setText(record.getScore() > 0 ? "+" + record.getScore() : String.valueOf(record.getScore()));
        score.setActivated(record.getScore() > 0);
        return view;
    }

    @Override
    protected int getFunItemViewType(int position) {
        return 0;
    }
}
