/*
 * Draws one daily red-envelope row. Icon and logo images are loaded through GlideTools, and title,
 * subtitle and value texts are read from the wrapped ContentDTO. Tapping the row opens the entry's
 * jump link in the web view and reports the tap together with the entry's title.
 */
package cn.cyteza.mycoupon.ui.provider.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.member.RedEnvelopeDayItemBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.drakeet.multitype.ItemViewBinder;
import com.makeramen.roundedimageview.RoundedImageView;

public class RedEnvelopeDayItemProvider extends ItemViewBinder<RedEnvelopeDayItemBean, RedEnvelopeDayItemProvider.ViewHolder> {
    private Context context;

    public RedEnvelopeDayItemProvider(Context context) {
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_member_red_envelope_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RedEnvelopeDayItemBean item) {
        // Both images go through GlideTools with the provider's context; logo is a
        // RoundedImageView and icon is a plain ImageView.
        GlideTools.loadImage(context, holder.icon, item.getContentDTO().getIcon());
        GlideTools.loadImage(context, holder.logo, item.getContentDTO().getLogo());
        holder.title.setText(item.getContentDTO().getTitle());
        holder.subTitle.setText(item.getContentDTO().getSub_title());
        // show_value goes through String.valueOf before it is set, so its text is built from the
        // value itself whatever type the getter returns.
        holder.showValue.setText(String.valueOf(item.getContentDTO().getShow_value()));
        // The listener is set again on every bind, replacing the previous one, so a recycled row
        // always opens the link of the item it currently shows rather than the one it showed
        // before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTools.startIntentWebviewActivity(new WebParamBean(item.getContentDTO().getJump_link()));
                Tools.umengEvent("vip_member_red_envelopes", item.getContentDTO().getTitle());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        RoundedImageView logo;
        TextView title;
        TextView subTitle;
        TextView showValue;
        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            logo = itemView.findViewById(R.id.logo);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.subTitle);
            showValue = itemView.findViewById(R.id.showValue);
        }
    }
}
