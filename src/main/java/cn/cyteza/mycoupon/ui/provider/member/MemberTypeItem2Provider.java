/*
 * Binds one benefit cell. The goods icon is loaded from the item's CgoodsDTO, its equal_value is
 * shown as a locale-formatted number, and tapping the cell opens the discount list for that goods
 * id. Unlike MemberTypeItemProvider, it keeps the cell width as inflated, and it sets the click
 * listener on each bind so the listener follows the item currently bound.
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
import cn.cyteza.mycoupon.ui.bean.member.MemberTypeItemBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

import com.drakeet.multitype.ItemViewBinder;

import java.text.NumberFormat;

public class MemberTypeItem2Provider extends ItemViewBinder<MemberTypeItemBean, MemberTypeItem2Provider.ViewHolder> {

    private Context context;
    private int itemWidth;

    public MemberTypeItem2Provider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MemberTypeItem2Provider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.item_member_type, root, false);
        MemberTypeItem2Provider.ViewHolder viewHolder = new MemberTypeItem2Provider.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MemberTypeItem2Provider.ViewHolder holder, @NonNull MemberTypeItemBean item) {

        GlideTools.loadImage(context, holder.imageView, item.getCgoodsDTO().getIcon());
        // NumberFormat.getInstance uses the default locale's grouping, so 2500 appears as 2,500
        // with no unit text added.
        holder.money.setText(NumberFormat.getInstance().format(item.getCgoodsDTO().getEqual_value()));

        // A new listener is made on each bind and captures this item, so a recycled cell opens the
        // id of the goods it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTools.startIntentDiscountListActivity(item.getCgoodsDTO().getId());
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView money;
        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            money = itemView.findViewById(R.id.money);

        }
    }
}
