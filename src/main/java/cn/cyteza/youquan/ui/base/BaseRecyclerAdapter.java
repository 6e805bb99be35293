/*
 * A generic RecyclerView adapter in which the view type is itself a layout resource id.
 * getItemViewType returns either the single layoutId or the id chosen by mTMultiTypeSupport, and
 * onCreateViewHolder inflates that id directly into a BaseViewHolder. Subclasses only implement
 * bindData; the data list is held by reference, so callers change it and then notify the adapter.
 */
package cn.cyteza.youquan.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用 RecyclerView 适配器：一个布局，或由 mTMultiTypeSupport 按条目给出布局（布局 id 即 viewType）
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context context;
    protected List<T> datas;
    protected int layoutId;
    /**
     * When set, it replaces layoutId per item; each id it returns must be a layout, because it is
     * inflated as is.
     */
    protected MultiTypeSupport<T> mTMultiTypeSupport;

    public BaseRecyclerAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        if (mTMultiTypeSupport != null) {
            return mTMultiTypeSupport.getLayoutId(datas.get(position), position);
        }
        return layoutId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    protected abstract void bindData(BaseViewHolder holder, int position);
}
