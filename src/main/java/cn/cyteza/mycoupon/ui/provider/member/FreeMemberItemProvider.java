/*
 * Binds a free-membership benefit tile, sized to a quarter of the list's width, that shows the
 * benefit's icon and title. A tap opens the member order web page with the user's token and type
 * vip. When no login result is stored, the tap opens the fast login screen instead. The analytics
 * event is logged only on the first path.
 */
package cn.cyteza.mycoupon.ui.provider.member;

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
import cn.cyteza.mycoupon.ui.bean.member.FreeMemberItemBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.drakeet.multitype.ItemViewBinder;
import com.makeramen.roundedimageview.RoundedImageView;

//免费入会
public class FreeMemberItemProvider extends ItemViewBinder<FreeMemberItemBean, FreeMemberItemProvider.ViewHolder> {

    private Context context;
    private int itemWidth;


    public FreeMemberItemProvider(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_member_free_member, parent, false);
        // a quarter of the parent's width, measured once
        if (itemWidth <= 0) {
            // Example: a parent measured at 1080 px gives 270 px tiles. While the parent still
            // measures 0, itemWidth stays 0, the view made this time gets width 0, and the next
            // creation tries again.
            itemWidth = parent.getMeasuredWidth() / 4;
        }

        // Inflating against the parent with attachToRoot false gives the view layout params, so
        // this is non-null. Setting the width before the holder exists makes every tile start at
        // the cached size.
        view.getLayoutParams().width = itemWidth;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FreeMemberItemBean item) {
        GlideTools.loadImage(context, holder.imageView, item.getFreeListDTO().getIcon());
        holder.text.setText(item.getFreeListDTO().getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Tools.getLoginResult() == null) {
                    //没登陆
                    IntentTools.startIntentFastLoginActivity((Activity) context);
                    return;
                }
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.coupon.example/#/pages/vip/order?token=" + Tools.getToken() + "&type=vip"));
                Tools.umengEvent("vip_no_member_free_get", item.getFreeListDTO().getTitle());
            }
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
