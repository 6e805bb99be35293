/*
 * Renders the top "open membership" card. Value and save texts come from the bean, and a
 * BulletinView rotates 30 lines built from Tools.getTel(), each formatted by SaleAdapter. The
 * bulletin content is generated once when the holder is created, not on bind, so rebinding leaves
 * it unchanged. The open-VIP button sends logged-out users to fast login and otherwise opens the
 * VIP order page with the current token.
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
import cn.cyteza.mycoupon.ui.bean.member.TopCardDefaultBean;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.drakeet.multitype.ItemViewBinder;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.library.adapter.BulletinAdapter;
import me.bakumon.library.view.BulletinView;

public class TopCardDefaultProvider extends ItemViewBinder<TopCardDefaultBean, TopCardDefaultProvider.ViewHolder> {
    private Context context;

    public TopCardDefaultProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_member_top_card_default, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopCardDefaultBean item) {
        holder.value.setText(item.getValue());
        holder.canSave.setText(item.getCanSave());
    }


    /**
     * Supplies one bulletin row per string. getView builds the row from item_vip_banner through
     * getRootView, then appends a fixed "just opened membership" suffix to the string at index i.
     */
    class SaleAdapter extends BulletinAdapter<String> {
        List<String> data;

        public SaleAdapter(Context context, List<String> data) {
            super(context, data);
            this.data = data;
        }

        @Override
        public View getView(int i) {
            View convertView = getRootView(R.layout.item_vip_banner);
            TextView textView = convertView.findViewById(R.id.title);
            textView.setText(data.get(i) + " 刚刚开通了会员");
            return convertView;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView value;
        TextView canSave;
        BulletinView bulletinView;

        ViewHolder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.value);
            canSave = itemView.findViewById(R.id.canSave);
            bulletinView = itemView.findViewById(R.id.bulletinView);
            // Exactly 30 strings are taken, one Tools.getTel() call each, and passed to
            // SaleAdapter, which keeps the same list for getView lookups.
            List<String> saleEntities = new ArrayList<>();
            for (int i = 0; i < 30; i++) {
                saleEntities.add(Tools.getTel());
            }
            bulletinView.setAdapter(new SaleAdapter(context, saleEntities));
            itemView.findViewById(R.id.openVip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null login result means no session. The early return keeps the order page
                    // from opening, because that page's URL needs Tools.getToken(). The cast
                    // requires the provider's context to be an Activity.
                    if (Tools.getLoginResult() == null) {
                        IntentTools.startIntentFastLoginActivity((Activity) context);
                        return;
                    }
                    IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.shop.example/#/pages/vip/order?token=" + Tools.getToken() + "&type=vip"));
                }
            });
        }
    }
}
