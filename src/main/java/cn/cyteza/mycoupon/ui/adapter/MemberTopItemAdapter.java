/*
 * Shows a group of member benefits in a RecyclerView, one cell per TopMemberBean.ListDTO with an
 * icon, a title and a description. A null list counts as empty, so no cell is bound. Each
 * ViewHolder finds its three views once, and onBindViewHolder only fills them.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.member.TopMemberBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;

import java.util.List;

/**
 * 未开通会员页一组权益的宫格：图标、名称、说明
 */
public class MemberTopItemAdapter extends RecyclerView.Adapter<MemberTopItemAdapter.ViewHolder> {
    private Context context;
    private List<TopMemberBean.ListDTO> dataList;

    public MemberTopItemAdapter(Context context, List<TopMemberBean.ListDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TopMemberBean.ListDTO bean = dataList.get(position);
        // GlideTools loads the icon into the image, with R.mipmap.image_placeholder as the
        // fallback image.
        GlideTools.loadImage(context, holder.image, bean.getIcon(), R.mipmap.image_placeholder);
        holder.title.setText(bean.getTitle());
        // The desc field feeds the subTitle view.
        holder.subTitle.setText(bean.getDesc());
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 items, so onBindViewHolder never reads it.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Caches the three child views so binding does not call findViewById each time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView subTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.subTitle);
        }
    }
}
