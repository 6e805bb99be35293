/*
 * Binds questions and answers to a recycler list, with each item wrapped together with a fold
 * flag. Tapping a question flips that item's flag and rebinds the whole list, so the answer shows
 * or hides and the question's activated state follows.
 */
package cn.cyteza.youquan.model.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.model.mine.FQModel;
import cn.cyteza.youquan.ui.base.BaseRecyclerAdapter;
import cn.cyteza.youquan.ui.base.BaseViewHolder;

import java.util.List;

/**
 * 常见问题列表: 点击问题展开或收起答案
 */
public class FQAdapter extends BaseRecyclerAdapter<FQAdapter.Data> {

    public FQAdapter(Context context, List<Data> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        final Data item = datas.get(position);
        TextView question = holder.getView(R.id.question);
        TextView answer = holder.getView(R.id.answer);
        question.setText(item.getData().getQuestion());
        answer.setText(item.getData().getAnswer());
        // Visibility and activated state are set on every bind, so a recycled row always matches
        // its own item's flag.
        answer.setVisibility(item.isFold() ? View.GONE : View.VISIBLE);
        question.setActivated(!item.isFold());
        question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setFold(!item.isFold());
                // Redraws every row, not just the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    public static class Data {
        private FQModel.Data data;
        /** true 时只显示问题 */
        private boolean fold;

        public FQModel.Data getData() {
            return data;
        }

        public void setData(FQModel.Data data) {
            this.data = data;
        }

        /**
         * fold defaults to false, so a new item starts with its answer shown.
         */
        public boolean isFold() {
            return fold;
        }

        public void setFold(boolean fold) {
            this.fold = fold;
        }
    }
}
