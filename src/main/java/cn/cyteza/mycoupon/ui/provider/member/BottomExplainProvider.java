/*
 * Renders a fixed explanation footer for the member page and ignores the bound String. Tapping
 * anywhere on the row opens a fixed web page in the in-app web view.
 */
package cn.cyteza.mycoupon.ui.provider.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

import com.drakeet.multitype.ItemViewBinder;

public class BottomExplainProvider extends ItemViewBinder<String, BottomExplainProvider.ViewHolder> {

    private Context context;

    public BottomExplainProvider(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_member_bottom_explain, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Nothing is set per item. The click handler uses no item data, so it is attached once in the
     * holder constructor instead.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String item) {
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No login check here: the page opens for any user and carries no token in its
                    // address.
                    IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.coupon.example/#/pages/word/vip"));
                }
            });
        }
    }
}
