/*
 * Binds a home menu tile that shows an optional badge text, an icon, a title and a subtitle. On
 * tap it dispatches on the icon's numeric type: type 1 opens a main page, and type 2 opens an
 * offline coupon page for the icon's store id. Type 3 opens a web page for the icon's link, but
 * only for users with a stored login result. Every tap that is not turned away to login is logged
 * as an analytics event named after the tile's one-based position.
 */
package cn.cyteza.mycoupon.ui.provider.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.home.MenuItemBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.drakeet.multitype.ItemViewBinder;

public class MenuItemProvider extends ItemViewBinder<MenuItemBean, MenuItemProvider.ViewHolder> {

    private Context context;

    public MenuItemProvider(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_menu, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MenuItemBean item) {
        if (TextUtils.isEmpty(item.getIndexIconDTO().getTips())) {
            // INVISIBLE rather than GONE keeps the badge's space, so tiles with and without a
            // badge line up. Both branches set visibility because a recycled holder may have last
            // shown the other state.
            holder.index.setVisibility(View.INVISIBLE);
        } else {
            holder.index.setVisibility(View.VISIBLE);
            holder.index.setText(item.getIndexIconDTO().getTips());
        }

        GlideTools.loadImage(context, holder.imageView, item.getIndexIconDTO().getIcon());

        holder.title.setText(item.getIndexIconDTO().getTitle());
        holder.subTitle.setText(item.getIndexIconDTO().getSub_title());

        // Set again on every bind so a recycled view acts on its current item, which the listener
        // captures.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getIndexIconDTO().getType() == 1) {
                    IntentTools.startIntentTaobaoMainActivity();
                } else if (item.getIndexIconDTO().getType() == 2) {
                    IntentTools.startIntentOfflineCouponActivity(item.getIndexIconDTO().getStore_id());
                } else if (item.getIndexIconDTO().getType() == 3) {
                    if (Tools.getLoginResult() == null) {
                        //没登陆
                        IntentTools.startIntentFastLoginActivity((Activity) context);
                        return;
                    }
                    IntentTools.startIntentWebviewActivity(new WebParamBean(item.getIndexIconDTO().getTaobao_link()));
                }


                // A type other than 1, 2 or 3 opens nothing but still reaches this line. The label
                // counts from one: adapter position 0 gives "item_1", and a holder with no adapter
                // position (-1) gives "item_0".
                Tools.umengEvent("home_menu_click", "item_" + (holder.getAdapterPosition() + 1));
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView index;
        ImageView imageView;
        TextView title;
        TextView subTitle;

        ViewHolder(View itemView) {
            super(itemView);
            this.index = itemView.findViewById(R.id.index);
            this.imageView = itemView.findViewById(R.id.img);
            this.title = itemView.findViewById(R.id.title);
            this.subTitle = itemView.findViewById(R.id.subTitle);
        }
    }


}
