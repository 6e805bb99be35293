/*
 * Binds one deduction-coupon tile in the home discount grid. onCreateViewHolder inflates the tile
 * and caches its image and amount views. onBindViewHolder loads the icon through GlideTools, shows
 * the equal value in the default locale's number format, and installs a click handler. A click
 * records an analytics event labelled with the tile's position, then starts fast login if there is
 * no login result, or otherwise opens the member order page in the web view with the current token
 * appended. The constructor's Context serves both image loading and, cast to Activity, starting
 * login.
 */
package cn.cyteza.mycoupon.ui.provider.home;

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
import cn.cyteza.mycoupon.ui.bean.home.DiscountItemBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.drakeet.multitype.ItemViewBinder;

import java.text.NumberFormat;

public class DiscountItemProvider extends ItemViewBinder<DiscountItemBean, DiscountItemProvider.ViewHolder> {

    private Context context;

    public DiscountItemProvider(Context ctx) {
        context = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_discount, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DiscountItemBean item) {
        GlideTools.loadImage(context, holder.imageView, item.getImage());
        // NumberFormat applies the default locale's grouping, so an equal value of 1200 shows as
        // "1,200" in an English locale.
        holder.money.setText(NumberFormat.getInstance().format(item.getEqual_value()));

        // The listener is replaced on every bind, so a recycled holder reports the position it
        // holds at click time rather than a stale one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is 0-based, so the analytics label is 1-based and the first tile
                // reports "item_1".
                int index = holder.getAdapterPosition();

                Tools.umengEvent("home_big_card_deduction_coupon", "item_"+ (index +1));

                if (Tools.getLoginResult() == null) {
                    // The cast requires this provider to be built with an Activity context; an
                    // application context would throw ClassCastException here.
                    IntentTools.startIntentFastLoginActivity((Activity) context);
                } else {
                    IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.coupon-app.example/#/pages/vip/order?token="
                            + Tools.getToken() + "&type=vip"));
                }
            }
        });
    }

    /**
     * Looks up the views once at creation so that binding does not repeat findViewById for every
     * tile.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView money;
        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            money = itemView.findViewById(R.id.money);
        }
    }

}
