/*
 * Binds one cell of the benefit grid with the goods icon and its formatted value, sized to half
 * the parent's measured width. The click handler is set once per holder and does not use the bound
 * item. It logs an event, then sends a user with no login result to the fast login screen and a
 * logged-in user to a web page that carries their token.
 */
package cn.cyteza.mycoupon.ui.provider.member;

import android.app.Activity;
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
import cn.cyteza.mycoupon.ui.bean.member.MemberTypeItemBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.drakeet.multitype.ItemViewBinder;

import java.text.NumberFormat;

public class MemberTypeItemProvider extends ItemViewBinder<MemberTypeItemBean, MemberTypeItemProvider.ViewHolder> {

    private Context context;
    private int itemWidth;

    public MemberTypeItemProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.item_member_type, root, false);
        // The width is computed once and cached in the provider. While the parent is not yet
        // measured its width is 0, so itemWidth stays 0 and the check runs again for the next
        // holder. With a 1080px parent each cell is 540px wide, so two columns fill the parent.
        if(itemWidth <= 0){
            itemWidth = root.getMeasuredWidth() / 2;
        }
        view.getLayoutParams().width = itemWidth;
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MemberTypeItemBean item) {

        GlideTools.loadImage(context, holder.imageView, item.getCgoodsDTO().getIcon());
        holder.money.setText(NumberFormat.getInstance().format(item.getCgoodsDTO().getEqual_value()));

    }

    /**
     * Declared as an inner, non-static class so the click handler can reach the provider's
     * context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView money;
        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            money = itemView.findViewById(R.id.money);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tools.umengEvent("vip_no_member_big_type_item_click");
                    if(Tools.getLoginResult() == null){
                        // The cast needs the provider to have been built with an Activity context;
                        // any other context throws ClassCastException here.
                        IntentTools.startIntentFastLoginActivity((Activity) context);
                    }else {
                        IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.app.example/#/pages/vip/order?token="+Tools.getToken()+"&type=vip"));
                    }
                }
            });
        }
    }
}
