/*
 * Binds one pill in a horizontal row of type labels and sets its text and its selected or
 * unselected look from the item's check flag. Margins are chosen by position, giving 16dp at both
 * outer ends of the row and 10dp between pills. The dp values are converted to pixels once in the
 * constructor, except the trailing 16dp, which is converted again on each bind.
 */
package cn.cyteza.mycoupon.ui.provider.member;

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

public class MemberTypeIndexProvider extends ItemViewBinder<HorizontalTypeBean, MemberTypeIndexProvider.ViewHolder> {

    private Context context;

    /**
     * Pixel sizes computed from 16dp and 10dp with UIUtil.dip2px and reused on every bind.
     */
    private int marginStarEnd;
    private int marginItem;

    public MemberTypeIndexProvider(Context context) {
        this.context = context;
        marginStarEnd = UIUtil.dip2px(context, 16);
        marginItem = UIUtil.dip2px(context, 10);
    }

    @NonNull
    @Override
    public MemberTypeIndexProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.item_home_happy_type, root, false);
        MemberTypeIndexProvider.ViewHolder viewHolder = new MemberTypeIndexProvider.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MemberTypeIndexProvider.ViewHolder holder, @NonNull HorizontalTypeBean item) {
        // The first pill gets only a 16dp left margin, the last gets 10dp left and 16dp right, and
        // the others get 10dp left. A row with a single pill takes the first branch and so has no
        // right margin.
        int position = holder.getLayoutPosition();
        if (position == 0) {
            holder.layoutParams.setMargins(marginStarEnd, 0, 0, 0);
        }else if(position == getAdapter().getItemCount() - 1){
            holder.layoutParams.setMargins(marginItem, 0, UIUtil.dip2px(context, 16), 0);
        }else {
            holder.layoutParams.setMargins(marginItem, 0, 0, 0);
        }

        holder.value.setText(item.getValue());
        if(item.isCheck()){
            holder.value.setBackgroundResource(R.drawable.home_happy_button_select);
            holder.value.setTextColor(Color.parseColor("#FF5428"));
        } else {
            holder.value.setBackgroundResource(R.drawable.member_button_unselect);
            holder.value.setTextColor(Color.WHITE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView value;
        LinearLayout.LayoutParams layoutParams;

        ViewHolder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.value);
            // Keeps the TextView's own LayoutParams object, so setMargins in onBindViewHolder
            // changes the view's params in place. The cast holds only while the TextView's parent
            // in item_home_happy_type is a LinearLayout.
            layoutParams = (LinearLayout.LayoutParams) value.getLayoutParams();
        }
    }
}
