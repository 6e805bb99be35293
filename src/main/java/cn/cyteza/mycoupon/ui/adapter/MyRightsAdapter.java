/*
 * Binds membership benefit rows: an icon, a title, a value line, a claimed count and a button.
 * Position 0 always shows a fixed built-in entry with a local icon and a disabled "已领取" button.
 * Every other position is bound from dataList at the same index. The item count equals
 * dataList.size(), so dataList's first element is never displayed; its slot holds the fixed entry.
 * Tapping a data row opens its jump link in the web view.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.http.MemberMainMemberResultBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MyRightsAdapter extends RecyclerView.Adapter<MyRightsAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor; getItemCount relies on it being non-null.
     */
    private List<MemberMainMemberResultBean.FreeListDTO.ContentDTO> dataList;
    private Context context;

    public MyRightsAdapter(Context context, List<MemberMainMemberResultBean.FreeListDTO.ContentDTO> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_rights, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == 0) {
            holder.image.setImageResource(R.mipmap.new_member_butie_icon);
            holder.title.setText("淘宝购物返现×2");
            holder.subTitle.setText("人均多省657元/年");
            // The claimed count is computed from the clock: milliseconds divided by 1,000,000. It
            // is therefore a large number that rises by one about every 1,000 seconds, roughly
            // every 16.7 minutes.
            holder.getNum.setText("已领" + System.currentTimeMillis() / 1000000 + "件");
            // The background and text are set in both branches, because a recycled holder could
            // otherwise keep the other state's look.
            holder.button.setBackgroundResource(R.drawable.button_disable_radius_app_color);
            holder.button.setText("已领取");
            // Removes any listener left over from a recycled data row, so the fixed entry does
            // nothing when tapped.
            holder.itemView.setOnClickListener(null);
        } else {
            MemberMainMemberResultBean.FreeListDTO.ContentDTO bean = dataList.get(position);
            GlideTools.loadImage(context, holder.image, bean.getIcon());
            holder.title.setText(bean.getTitle());
            // equal_value and get_num are joined into the strings as they are; a null value would
            // print as "null".
            holder.subTitle.setText("价值" + bean.getEqual_value() + "元");
            holder.getNum.setText("已领" + bean.getGet_num() + "件");
            holder.button.setBackgroundResource(R.drawable.button_radius_app_color);
            holder.button.setText("立即领取");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each bean supplies its own link, captured for the current position when the
                    // row is bound.
                    IntentTools.startIntentWebviewActivity(new WebParamBean(bean.getJump_link()));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView title;
        TextView subTitle;
        TextView getNum;
        TextView button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.subTitle);
            getNum = itemView.findViewById(R.id.getNum);
            button = itemView.findViewById(R.id.button);
        }
    }
}
