/*
 * Shows a question-and-answer list in which only the first entry starts unfolded. initData sets up
 * an empty list and its adapter, then requests the data; the callback parses the JSON into
 * FQModel, wraps each entry with a fold flag, appends it to the list the adapter already holds,
 * and refreshes. Pull-to-refresh is off and load-more is disabled, so this single request is what
 * fills the list.
 */
package cn.cyteza.youquan.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.model.adapter.FQAdapter;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.FQModel;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.fragment.SuperFragment;
import cn.cyteza.youquan.widget.CustomLinearManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答列表，只展开第一项
 */

public class FQFragment extends SuperFragment {

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    /**
     * Holds dataSet by reference; rows appear only by adding to dataSet and then notifying this
     * adapter.
     */
    private FQAdapter mAdapter;
    private List<FQAdapter.Data> dataSet;

    public static FQFragment newInstance() {

        return new FQFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_fq, container, false);
    }

    @Override
    protected void initData() {
        // Order matters: dealData writes into dataSet and calls mAdapter, both of which
        // initRecyclerView creates.
        initRecyclerView();
        reqFQ();
    }

    private void initRecyclerView() {
        dataSet = new ArrayList<>();
        recyclerView.setLayoutManager(new CustomLinearManager(getActivity()));
        mAdapter = new FQAdapter(getActivity(), dataSet, R.layout.layout_course_fq);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false, true);
    }

    private void reqFQ() {
        MineLogic.requestFQ(new ITaskListener() {
            @Override
            public void taskFinished(ResultData resultData) {
                dealData(resultData);
            }
        }, getActivity());
    }


    private void dealData(ResultData resultData) {
        // A missing result or an empty body leaves the list empty, with no message shown.
        if (resultData == null || TextUtils.isEmpty(resultData.getOriginalJsonStr())) {
            return;
        }
        FQModel searchDetailModel = JsonUtil.toJavaModel(resultData.getOriginalJsonStr(), FQModel.class);
        if (searchDetailModel == null || searchDetailModel.getContent() == null || searchDetailModel.getContent().isEmpty()) {
            return;
        }
        List<FQModel.Data> dataList = searchDetailModel.getContent();
        for (int i = 0; i < dataList.size(); i++) {
            FQAdapter.Data data = new FQAdapter.Data();
            // Index 0 gets isFold false and every later index true; for three entries the flags
            // are false, true, true.
            boolean isFold = i != 0;
            data.setFold(isFold);
            data.setData(dataList.get(i));
            // Appends rather than replaces, so a second response would add its rows after the
            // first ones.
            dataSet.add(data);
        }
        mAdapter.notifyDataSetChanged();
    }

}
