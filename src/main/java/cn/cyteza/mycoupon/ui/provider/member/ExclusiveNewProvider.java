/*
 * Binds the new-member offer block: six text views are filled from the item's record, two of them
 * wrapped in fixed wording. Two tappable halves lead to the member order web page, with the left
 * half ordering type vip and the right half type superVip. Each half logs its own analytics event
 * first, then sends users without a stored login result to the fast login screen instead.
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
import cn.cyteza.mycoupon.ui.bean.member.ExclusiveNewBean;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.drakeet.multitype.ItemViewBinder;

//新人专享
public class ExclusiveNewProvider  extends ItemViewBinder<ExclusiveNewBean, ExclusiveNewProvider.ViewHolder> {

    private Context context;

    public ExclusiveNewProvider(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_member_exclusive_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ExclusiveNewBean item) {
        holder.newcomer_total.setText(item.getRecord().getNewcomer_total());
        holder.newcomer_price.setText(item.getRecord().getNewcomer_price());
        holder.vip_surplus.setText(item.getRecord().getVip_surplus());
        // The suffix is added here: an old price of 30 shows as 30元成为会员.
        holder.old_price.setText(item.getRecord().getOld_price()+"元成为会员");
        holder.newcomer_365.setText(item.getRecord().getNewcomer_365());
        // The embedded newline splits the label over two lines: a worth of 500 puts 可领取价值 on the
        // first line and 500元会员权益 on the second.
        holder.newcomer_worth.setText("可领取价值\n"+item.getRecord().getNewcomer_worth()+"元会员权益");
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView newcomer_total;
        TextView newcomer_price;
        TextView vip_surplus;
        TextView old_price;
        TextView newcomer_365;
        TextView newcomer_worth;

        ViewHolder(View itemView) {
            super(itemView);
            newcomer_total = itemView.findViewById(R.id.newcomer_total);
            newcomer_price = itemView.findViewById(R.id.newcomer_price);
            vip_surplus = itemView.findViewById(R.id.vip_surplus);
            old_price = itemView.findViewById(R.id.old_price);
            newcomer_365 = itemView.findViewById(R.id.newcomer_365);
            newcomer_worth = itemView.findViewById(R.id.newcomer_worth);

            // Both listeners are attached once in the constructor because they use no item data.
            // Login state and token are read at tap time, so a login made after the holder was
            // created is seen.
            itemView.findViewById(R.id.leftLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged before the login check, so the event also counts taps from users who
                    // are then sent to login.
                    Tools.umengEvent("vip_no_member_open_vip365");
                    if (Tools.getLoginResult() == null) {
                        //没登陆
                        IntentTools.startIntentFastLoginActivity((Activity) context);
                        return;
                    }
                    IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.coupon.example/#/pages/vip/order?token=" + Tools.getToken() + "&type=vip"));
                }
            });
            itemView.findViewById(R.id.rightLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tools.umengEvent("vip_no_member_open_vip9_9");
                    if (Tools.getLoginResult() == null) {
                        //没登陆
                        IntentTools.startIntentFastLoginActivity((Activity) context);
                        return;
                    }
                    // Follows the same flow as the left half; only the event name and the type
                    // parameter differ.
                    IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.coupon.example/#/pages/vip/order?token=" + Tools.getToken() + "&type=superVip"));
                }
            });
        }
    }

}
