/*
 * Binds one row of the free-benefit list. The row at adapter position 0 shows a fixed icon, fixed
 * texts and a disabled-style claimed button, whatever its item holds. Every other row shows its
 * item's icon, title and value, and opens the item's link when tapped. The ViewHolder finds its
 * four views once. onBindViewHolder then repaints all of them, and the click listener, on every
 * bind, because RecyclerView reuses holders across positions.
 */
package cn.cyteza.mycoupon.ui.provider.member;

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
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.drakeet.multitype.ItemViewBinder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.NumberFormat;

public class FreeMemberLongItemProvider extends ItemViewBinder<MemberMainMemberResultBean.FreeListDTO.ContentDTO, FreeMemberLongItemProvider.ViewHolder> {

    private Context context;

    public FreeMemberLongItemProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public FreeMemberLongItemProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.item_member_free_member_long, root, false);
        FreeMemberLongItemProvider.ViewHolder viewHolder = new FreeMemberLongItemProvider.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FreeMemberLongItemProvider.ViewHolder holder, @NonNull MemberMainMemberResultBean.FreeListDTO.ContentDTO item) {
        // The position is read from the holder at bind time, so the fixed first row depends on
        // where the holder sits in the adapter and not on anything in the item.
        int position = holder.getAdapterPosition();
        if(position == 0){
            holder.imageView.setImageResource(R.mipmap.new_member_butie_icon);
            holder.text.setText("淘宝购物返现×2");
            holder.price.setText("人均多省657元/年");
            holder.button.setBackgroundResource(R.drawable.button_disable_radius_app_color);
            holder.button.setText("已领取");
            // Clearing the listener matters because a recycled holder may still carry the click
            // handler that the else branch set for another row.
            holder.itemView.setOnClickListener(null);
        } else {
            GlideTools.loadImage(context, holder.imageView, item.getIcon());
            holder.text.setText(item.getTitle());
            // NumberFormat.getInstance uses the default locale's grouping, so a value of 1234.5
            // shows as 1,234.5 between the fixed prefix and suffix.
            holder.price.setText("价值"+ NumberFormat.getInstance().format(item.getEqual_value())+"元");
            holder.button.setBackgroundResource(R.drawable.button_radius_app_color);
            holder.button.setText("立即领取");
            // Each bind installs a fresh listener that captures this call's item. A tap therefore
            // opens the jump link of the row's current item and logs the event tagged with that
            // item's title.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentTools.startIntentWebviewActivity(new WebParamBean(item.getJump_link()));
                    Tools.umengEvent("vip_member_rights_and_interests", item.getTitle());
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView text;
        TextView price;
        TextView button;
        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            price = itemView.findViewById(R.id.price);
            button = itemView.findViewById(R.id.button);
        }
    }

}
