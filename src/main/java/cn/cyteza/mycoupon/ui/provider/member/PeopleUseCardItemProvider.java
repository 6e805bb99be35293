/*
 * Draws one user comment inside the people-use-card carousel. It is registered by
 * PeopleUseCardProvider for each PeopleUseCardItemBean, which wraps a CommentDTO. Binding loads
 * the head icon through GlideTools and fills three text fields from that wrapped DTO.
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
import cn.cyteza.mycoupon.ui.bean.member.PeopleUseCardItemBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;

import com.drakeet.multitype.ItemViewBinder;
import com.makeramen.roundedimageview.RoundedImageView;

public class PeopleUseCardItemProvider extends ItemViewBinder<PeopleUseCardItemBean, PeopleUseCardItemProvider.ViewHolder> {

    private Context context;

    public PeopleUseCardItemProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_member_people_use_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PeopleUseCardItemBean item) {
        // Each field comes from item.getCommentDTO(). The image is loaded with the provider's
        // context rather than the view's own context.
        GlideTools.loadImage(context, holder.image, item.getCommentDTO().getHead_icon());
        holder.nickname.setText(item.getCommentDTO().getNickname());
        holder.desc.setText(item.getCommentDTO().getDesc());
        holder.yisheng.setText(item.getCommentDTO().getYisheng());
    }

    /**
     * A static holder, since it only caches view references and needs nothing from the provider.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView nickname;
        TextView desc;
        TextView yisheng;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            nickname = itemView.findViewById(R.id.nickname);
            desc = itemView.findViewById(R.id.desc);
            yisheng = itemView.findViewById(R.id.yisheng);
        }
    }
}
