/*
 * Binds one free-gift tile inside the horizontal two-row grid built by FreeGiftProvider. Each
 * tile's width is fixed to a quarter of the parent's measured width, so four columns fit across.
 * The width is computed on the first usable measurement and cached in itemWidth for later tiles.
 * On bind the tile loads its image, sets the title and builds a "价值…元" value line. Tapping any
 * tile starts fast login when there is no login result, and otherwise opens the member order page
 * in the web view with the token.
 */
package cn.cyteza.mycoupon.ui.provider.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.home.FreeGiftItemBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.drakeet.multitype.ItemViewBinder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.NumberFormat;

public class FreeGiftItemProvider extends ItemViewBinder<FreeGiftItemBean, FreeGiftItemProvider.ViewHolder> {

    private Context context;
    /**
     * Cached tile width in pixels, shared by all tiles this provider creates; 0 means not yet
     * measured.
     */
    private int itemWidth = 0;

    public FreeGiftItemProvider(Context ctx) {
        context = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_free_gift, parent, false);

        // Recomputed while the cached value is 0 or less, which covers a parent that reported 0
        // before layout. Example: a 1080 px parent gives 270 px per tile.
        if (itemWidth <= 0){
            itemWidth = parent.getMeasuredWidth() / 4;
        }

        //通过布局文件设置的参数就是ViewGroup里面子view对应的LayoutParams，所以直接拿到用即可
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = itemWidth;
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FreeGiftItemBean item) {
        GlideTools.loadImage(context, holder.imageView, item.getImage());
        holder.title.setText(item.getTitle());
        // Example: an equal value of 88 produces "价值88元", and 1500 produces "价值1,500元" in an
        // English locale.
        holder.sub_title.setText("价值" + NumberFormat.getInstance().format(item.getEqual_value()) + "元");
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imageView;
        TextView title;
        TextView sub_title;

        ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            sub_title = itemView.findViewById(R.id.sub_title);

            // Set once at holder creation because it does not depend on the bound item; every tile
            // opens the same page.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Tools.getLoginResult() == null) {
                        IntentTools.startIntentFastLoginActivity((Activity) context);
                    } else {
                        IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.coupon-app.example/#/pages/vip/order?token="
                                + Tools.getToken() + "&type=vip"));
                    }
                }
            });
        }
    }

}
