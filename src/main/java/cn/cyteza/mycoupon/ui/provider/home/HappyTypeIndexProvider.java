/*
 * Draws one category tab in the happy section's horizontal tab row. The constructor converts 16 dp
 * and 10 dp to pixels once. onBindViewHolder sets the tab's margins from its position, giving the
 * row 16 dp at both ends and 10 dp between tabs. It then shows the category name with the selected
 * or unselected background and text color according to the bean's check flag.
 */
package cn.cyteza.mycoupon.ui.provider.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.home.HorizontalTypeBean;

import com.drakeet.multitype.ItemViewBinder;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class HappyTypeIndexProvider extends ItemViewBinder<HorizontalTypeBean, HappyTypeIndexProvider.ViewHolder> {

    private Context context;
    /**
     * 16 dp in pixels, used as the leading margin of the first tab.
     */
    private int marginStarEnd;
    /**
     * 10 dp in pixels, used as the gap before every tab after the first.
     */
    private int marginItem;

    public HappyTypeIndexProvider(Context ctx) {
        context = ctx;
        marginStarEnd = UIUtil.dip2px(context, 16);
        marginItem = UIUtil.dip2px(context, 10);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_happy_type, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HorizontalTypeBean item) {
        // The position is read on each bind because a recycled holder can move between the first,
        // middle and last slots.
        int index = holder.getLayoutPosition();
        // The first-position test runs before the last-position test, so a single tab gets only
        // the 16 dp left margin. Worked example with five tabs: index 0 gets 16 dp left, index 4
        // gets 10 dp left and 16 dp right, and indexes 1 to 3 get 10 dp left.
        if (index == 0) {
            //如果是第一个位置，就设置一个左边距为16dp
            holder.layoutParams.setMargins(this.marginStarEnd, 0, 0, 0);
        } else if (index == this.getAdapter().getItemCount()-1) {
            // The right margin converts 16 dp again here; the value equals marginStarEnd.
            holder.layoutParams.setMargins(this.marginItem, 0, UIUtil.dip2px(context, 16), 0);
        } else {
            //其余位置就有10dp的左边距
            holder.layoutParams.setMargins(this.marginItem, 0, 0, 0);
        }

        holder.value.setText(item.getValue());
        // Both branches set background and color, so a recycled tab never keeps the look of its
        // previous state.
        if(item.isCheck()) {
            holder.value.setBackgroundResource(R.drawable.home_happy_button_select);
            holder.value.setTextColor(Color.parseColor("#FF5428"));
        } else {
            holder.value.setBackgroundResource(R.drawable.home_happy_button_unselect);
            holder.value.setTextColor(Color.parseColor("#666666"));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView value;
        LinearLayout.LayoutParams layoutParams;

        ViewHolder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.value);
            // The cast requires the value view's parent in the item layout to be a LinearLayout;
            // any other parent would throw ClassCastException.
            layoutParams = (LinearLayout.LayoutParams) value.getLayoutParams();
        }
    }

}
