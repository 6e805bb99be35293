/*
 * Shows a row of related search keys where one key at a time can be selected. A tap marks the key,
 * redraws all rows and passes the key to the host activity when that host is a
 * SearchDetailActivity or SpecialSaleActivity.
 */
package cn.cyteza.youquan.model.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ui.main.SpecialSaleActivity;
import cn.cyteza.youquan.ui.search.SearchDetailActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.List;

public class RelativeKeyAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<String> keys;
    /**
     * Index of the selected key, or -1 when none is selected; update resets it so a new list
     * starts with nothing selected.
     */
    private int selectPos = -1;

    public RelativeKeyAdapter(Context context, List<String> keys){
        this.context = context;
        this.keys = keys;
    }

    public void update(List<String> keys){
        this.keys = keys;
        selectPos = -1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_header_search_relative, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final VH vh = (VH)holder;
        // The params are changed in place, and the cast requires the text view to be laid out
        // directly by the RecyclerView. With three keys the left and right margins come out as
        // 15/0, 8/0 and 8/15 dp. A single key takes only the first branch.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)vh.textView.getLayoutParams();
        if (0 == position){
            layoutParams.setMargins(DensityUtil.dip2px(context, 15), 0, 0, 0);
        }else if (position == keys.size()-1){
            layoutParams.setMargins(DensityUtil.dip2px(context, 8), 0, DensityUtil.dip2px(context, 15), 0);
        }else{
            layoutParams.setMargins(DensityUtil.dip2px(context, 8), 0, 0, 0);
        }

        // Set on every bind so a recycled view stays activated only at the selected position.
        vh.textView.setActivated(position == selectPos);
        vh.textView.setText(keys.get(position));
        vh.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.onTagClick("YQ119-" + keys.get(position));
                selectKey(position, vh);
            }
        });
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    /**
     * Tapping the key that is already selected does nothing, so the host is not told twice.
     * Otherwise the tapped view is activated at once, and notifyDataSetChanged rebinds every row,
     * which clears the old selection through onBindViewHolder. A host of any other type gets no
     * callback.
     */
    private void selectKey(int position, VH holder){
        if (position != selectPos){
            selectPos = position;
            holder.textView.setActivated(true);
            notifyDataSetChanged();
            if (context instanceof SearchDetailActivity){
                SearchDetailActivity activity = (SearchDetailActivity)context;
                activity.clickHeaderRelativeKey(keys.get(position));
            }else if (context instanceof SpecialSaleActivity){
            	SpecialSaleActivity activity = (SpecialSaleActivity)context;
            	activity.clickHeaderRelativeKey(keys.get(position));
            }
        }
    }

    private class VH extends RecyclerView.ViewHolder{
        TextView textView;
        public VH(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(cn.udesk.R.id.text);
        }
    }

}
