/*
 * Shows a grouped list with the GroupedRecyclerViewAdapter library. Each MemberGroupEntity becomes
 * one section: a header, its benefit entries as child cells, and a footer. The library asks for
 * counts and view types, picks a layout from each type, then calls the bind methods. The first
 * group gets a header type that uses the no-name header layout and binds nothing. Later groups
 * show the group name in the header. Children marked as supplement keep their cell but hide its
 * content.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.MemberChildEntity;
import cn.cyteza.mycoupon.ui.bean.MemberGroupEntity;
import cn.cyteza.mycoupon.ui.utils.GlideTools;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.List;

public class MemberVariousAdapter extends GroupedRecyclerViewAdapter {
    /** 组内的item */
    private static final int TYPE_CHILD = 5;
    /** 组的header */
    private static final int TYPE_HEADER_NONE = 2;
    private static final int TYPE_HEADER = 1;
    /** 组的footer */
    private static final int TYPE_FOOTER = 3;

    private List<MemberGroupEntity> mGroups;
    private Context context;

    public MemberVariousAdapter(Context context, List<MemberGroupEntity> groups){
        super(context);
        mGroups = groups;
        this.context = context;
    }

    /**
     * 返回组数量
     */
    @Override
    public int getGroupCount() {
        // A null group list gives zero groups, so nothing is laid out.
        return mGroups == null ? 0 : mGroups.size();
    }

    /**
     * 返回组内子项数量
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's benefit list. A group with a null list still
        // shows its header and footer but no children.
        List<MemberChildEntity> data = mGroups.get(groupPosition).getBenefit();
        return data == null ? 0 : data.size();
    }

    /**
     * 绑定header的数据
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The header type decides what is bound. For example, group 0 gets TYPE_HEADER_NONE and is
        // left untouched, while group 1 gets TYPE_HEADER and its name goes into the header text
        // view.
        int groupViewType = getHeaderViewType(groupPosition);
        MemberGroupEntity group = mGroups.get(groupPosition);
        switch (groupViewType) {
            case TYPE_HEADER:
                holder.setText(R.id.header, group.getC_name());
                break;
            case TYPE_HEADER_NONE:
                break;
        }
    }

    /**
     * 绑定footer的数据
     */
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        MemberGroupEntity group = mGroups.get(groupPosition);
        int groupType = getFooterViewType(groupPosition);
        switch (groupType) {
            case TYPE_FOOTER:
                break;
        }
    }


    /**
     * 绑定子项的数据
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        MemberChildEntity child = mGroups.get(groupPosition).getBenefit().get(childPosition);
        int childType = getChildViewType(groupPosition, childPosition);
        // Supplement entries hide image, title and subtitle with INVISIBLE rather than GONE, so
        // the cell keeps its size. The else branch must set all three back to VISIBLE, because a
        // recycled holder may still carry the hidden state from a supplement entry.
        if (child.isSupplement()){
            holder.setVisible(R.id.image, View.INVISIBLE);
            holder.setVisible(R.id.title, View.INVISIBLE);
            holder.setVisible(R.id.subTitle, View.INVISIBLE);
        } else{
            holder.setVisible(R.id.image, View.VISIBLE);
            holder.setVisible(R.id.title, View.VISIBLE);
            holder.setVisible(R.id.subTitle, View.VISIBLE);

            ImageView imageView = holder.get(R.id.image);
            // The icon is loaded through GlideTools, with a placeholder image passed in.
            GlideTools.loadImage(mContext, imageView, child.getIcon(), R.mipmap.image_placeholder);

            holder.setText(R.id.title, child.getTitle());
            holder.setText(R.id.subTitle, child.getSub_title());
        }
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.view_member_adapter_child;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group has both a header and a footer, so each group takes its child count plus two
        // rows.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // viewType is compared with the value getHeaderViewType returns. Only TYPE_HEADER maps to
        // the header layout with a name; any other value falls back to the no-name header layout.
        if (viewType == TYPE_HEADER){
            return R.layout.view_member_adapter_header;
        }
        return R.layout.view_member_adapter_header_none;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.view_member_adapter_footer;
    }

    @Override
    public int getHeaderViewType(int groupPosition) {
        // Only the first group uses the header without a name.
        if (groupPosition == 0){
            return TYPE_HEADER_NONE;
        }
        return TYPE_HEADER;
    }

    @Override
    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // There is a single child type, so all children share one layout.
        return TYPE_CHILD;
    }


}
