/*
 * Shows cities as grouped sections, each with a header, its children and a footer. Which layout a
 * header, child or footer uses depends only on the group's index. Groups 0 to 2 use a grid-style
 * header and child, and later groups use a list style. Only group 2's footer uses the hot-city
 * layout. Headers and children show the bean's name, and only group 0's grid items show a location
 * icon.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.discount.DiscountCityItemBean;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.List;

public class DiscountCityAdapter extends GroupedRecyclerViewAdapter {
    /**
     * These view-type ids are returned by the get*ViewType methods and then mapped back to layouts
     * in the get*Layout methods; the two sets must stay in step.
     */
    private final static int TYPE_HEADER_GRID = 0x00000001;
    private final static int TYPE_HEADER_LIST = 0x00000002;
    private final static int TYPE_CHILD_GRID = 0x00000003;
    private final static int TYPE_CHILD_LIST = 0x00000004;
    private final static int TYPE_FOOTER_DEFAULT = 0x00000005;
    private final static int TYPE_FOOTER_HOT = 0x00000006;

    private List<DiscountCityItemBean> datas;

    private Context context;

    public DiscountCityAdapter(Context context, List<DiscountCityItemBean> datas) {
        super(context);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose getDatas() is null counts as having no children, so only its header and
        // footer show.
        return datas.get(groupPosition).getDatas() == null ? 0 : datas.get(groupPosition).getDatas().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group shows both a header and a footer, even a group with no children.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        switch (viewType){
            case TYPE_HEADER_GRID:
                return R.layout.view_discount_city_header_grid;
            case TYPE_HEADER_LIST:
                return R.layout.view_discount_city_header_list;
            default:
                return 0;
        }

    }

    @Override
    public int getFooterLayout(int viewType) {

        switch (viewType){
            case TYPE_FOOTER_HOT:
                return R.layout.view_discount_city_footer_hot;
            case TYPE_FOOTER_DEFAULT:
            default:
                // TYPE_FOOTER_DEFAULT and any unknown type share the plain footer layout.
                return R.layout.view_member_adapter_footer;
        }

    }

    @Override
    public int getChildLayout(int viewType) {
        switch (viewType){
            case TYPE_CHILD_GRID:
                return R.layout.item_discount_city_grid;
            case TYPE_CHILD_LIST:
                return R.layout.item_discount_city_list;
            default:
                return 0;
        }
    }

    @Override
    public int getHeaderViewType(int groupPosition) {
        // Example: indexes 0, 1 and 2 give TYPE_HEADER_GRID; index 3 and above give
        // TYPE_HEADER_LIST.
        if (groupPosition < 3) {
            return TYPE_HEADER_GRID;
        } else {
            return TYPE_HEADER_LIST;
        }
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        if (groupPosition < 3) {
            return TYPE_CHILD_GRID;
        } else {
            return TYPE_CHILD_LIST;
        }
    }

    @Override
    public int getFooterViewType(int groupPosition) {

        // Group 2 is the last grid group, so the hot footer closes the grid part; for example,
        // group 1 gets TYPE_FOOTER_DEFAULT and group 2 gets TYPE_FOOTER_HOT.
        if(groupPosition == 2){
            return TYPE_FOOTER_HOT;
        }else {
            return TYPE_FOOTER_DEFAULT;
        }

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        DiscountCityItemBean bean = datas.get(groupPosition);

        // The type is worked out again from the position, so it always matches the layout chosen
        // for this holder.
        int viewType = getHeaderViewType(groupPosition);
        switch (viewType){
            case TYPE_HEADER_GRID:
            case TYPE_HEADER_LIST:
                holder.setText(R.id.header,bean.getName());
                break;
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        DiscountCityItemBean bean = datas.get(groupPosition).getDatas().get(childPosition);

        int viewType = getChildViewType(groupPosition,childPosition);
        switch (viewType){
            // The grid case sets the icon's visibility and then falls through to set the title, so
            // grid and list items both show the bean's name.
            case TYPE_CHILD_GRID:
                // Only the first group shows the location icon
                if(groupPosition == 0){
                    holder.setVisible(R.id.locationIcon,View.VISIBLE);
                }else {
                    holder.setVisible(R.id.locationIcon,View.GONE);
                }
            case TYPE_CHILD_LIST:
                holder.setText(R.id.title,bean.getName());
                break;
        }
    }

    /**
     * Footers only show their static layout; no data is bound to them.
     */
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }


}
