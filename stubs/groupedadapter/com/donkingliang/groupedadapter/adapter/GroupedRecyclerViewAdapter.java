// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter): a RecyclerView adapter
// over groups, each laid out as an optional header, its children and an optional footer; the
// subclass gives counts, layouts (by view type) and bindings. Children report clicks to
// OnChildClickListener.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 0x7A000001;
    public static final int TYPE_FOOTER = 0x7A000002;
    public static final int TYPE_CHILD = 0x7A000003;

    protected Context mContext;
    private OnChildClickListener childClickListener;
    /** view type -> TYPE_HEADER / TYPE_FOOTER / TYPE_CHILD. */
    private final SparseIntArray kinds = new SparseIntArray();

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        childClickListener = listener;
    }

    /** Rows of one group: header, children, footer. */
    public int countGroupItem(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    /** Adapter position of the group's first row. */
    public int getPositionForGroup(int groupPosition) {
        int position = 0;
        for (int i = 0; i < groupPosition && i < getGroupCount(); i++) position += countGroupItem(i);
        return position;
    }

    public int getPositionForGroupHeader(int groupPosition) {
        return hasHeader(groupPosition) ? getPositionForGroup(groupPosition) : -1;
    }

    public int getGroupPositionForPosition(int position) {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
            if (position < count) return i;
        }
        return -1;
    }

    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) return -1;
        int child = position - getPositionForGroup(groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        return child >= 0 && child < getChildrenCount(groupPosition) ? child : -1;
    }

    /** TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD for the row at this position. */
    public int judgeType(int position) {
        int groupPosition = getGroupPositionForPosition(position);
        if (groupPosition < 0) return TYPE_CHILD;
        int offset = position - getPositionForGroup(groupPosition);
        if (hasHeader(groupPosition) && offset == 0) return TYPE_HEADER;
        if (hasFooter(groupPosition) && offset == countGroupItem(groupPosition) - 1) return TYPE_FOOTER;
        return TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) count += countGroupItem(i);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int kind = judgeType(position);
        int groupPosition = getGroupPositionForPosition(position);
        int viewType;
        if (kind == TYPE_HEADER) viewType = getHeaderViewType(groupPosition);
        else if (kind == TYPE_FOOTER) viewType = getFooterViewType(groupPosition);
        else viewType = getChildViewType(groupPosition, getChildPositionForPosition(groupPosition, position));
        kinds.put(viewType, kind);
        return viewType;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int kind = kinds.get(viewType, TYPE_CHILD);
        int layout = kind == TYPE_HEADER ? getHeaderLayout(viewType)
                : kind == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        int kind = judgeType(position);
        int groupPosition = getGroupPositionForPosition(position);
        if (kind == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, groupPosition);
        } else if (kind == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, groupPosition);
        } else {
            onBindChildViewHolder(holder, groupPosition, getChildPositionForPosition(groupPosition, position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childClickListener == null) return;
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    int group = getGroupPositionForPosition(pos);
                    childClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, group, getChildPositionForPosition(group, pos));
                }
            });
        }
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
