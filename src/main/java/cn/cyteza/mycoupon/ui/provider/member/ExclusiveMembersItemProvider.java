/*
 * Binds one member commodity card. Every card shows the commodity's picture, title, subtitle,
 * member price, labelled official price and labelled sold count, and only the card at index 0 also
 * gets a background image. Tapping a card opens the coupon detail page for the commodity's id,
 * then logs an analytics event carrying its title.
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
import cn.cyteza.mycoupon.ui.bean.member.ExclusiveMembersItemBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.drakeet.multitype.ItemViewBinder;
import com.makeramen.roundedimageview.RoundedImageView;

//超值优惠
public class ExclusiveMembersItemProvider extends ItemViewBinder<ExclusiveMembersItemBean, ExclusiveMembersItemProvider.ViewHolder> {

    private Context context;
    private int itemWidth;


    public ExclusiveMembersItemProvider(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_member_exclusive_members, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ExclusiveMembersItemBean item) {
        // Every other index sets resource 0, which removes any background. Without that, a
        // recycled holder that last showed the first card would keep its background.
        if (item.getIndex() == 0) {
            holder.background.setBackgroundResource(R.mipmap.member_big_type_bg_bot_small);
        } else {
            holder.background.setBackgroundResource(0);
        }
        GlideTools.loadImage(context, holder.image, item.getCommoditiyDTO().getMain_pic());
        holder.title.setText(item.getCommoditiyDTO().getTitle());
        holder.sub_title.setText(item.getCommoditiyDTO().getSub_title());
        holder.vip_price.setText(item.getCommoditiyDTO().getVip_price());
        // The labels are prefixed in code: a price of 99 shows as 官方价99, and a sale count of 120
        // shows as 已售120.
        holder.platform_price.setText("官方价" + item.getCommoditiyDTO().getPrice());
        holder.sale_num.setText("已售" + item.getCommoditiyDTO().getSale_num());

        // Replaced on every bind so the tap uses the current item's commodity id and title.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTools.startIntentCouponDetailActivity(item.getCommoditiyDTO().getId());
                Tools.umengEvent("vip_member_commodity", item.getCommoditiyDTO().getTitle());
            }
        });
    }


    /**
     * Static because it reads no provider state; it only caches the card's seven views, looked up
     * once per inflated layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView background;
        RoundedImageView image;
        TextView title;
        TextView sub_title;
        TextView vip_price;
        TextView platform_price;
        TextView sale_num;

        ViewHolder(View itemView) {
            super(itemView);

            background = itemView.findViewById(R.id.background);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            sub_title = itemView.findViewById(R.id.sub_title);
            vip_price = itemView.findViewById(R.id.vip_price);
            platform_price = itemView.findViewById(R.id.platform_price);
            sale_num = itemView.findViewById(R.id.sale_num);

        }
    }
}
