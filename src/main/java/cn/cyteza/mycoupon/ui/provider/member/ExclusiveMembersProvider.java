/*
 * Binds the header of the member value-deal section by setting its single text view from the
 * item's store classification purchase text.
 */
package cn.cyteza.mycoupon.ui.provider.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.member.ExclusiveMembersBean;

import com.drakeet.multitype.ItemViewBinder;

//超值优惠
public class ExclusiveMembersProvider extends ItemViewBinder<ExclusiveMembersBean, ExclusiveMembersProvider.ViewHolder> {

    private Context context;

    public ExclusiveMembersProvider(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_member_exclusive_members, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ExclusiveMembersBean item) {
        // Only this text changes per item. getStoreClassification must not return null, or this
        // call throws NullPointerException.
        holder.purchase.setText(item.getStoreClassification().getPurchase());
    }


    /**
     * Finds the purchase view once per inflated layout, so binding only has to set text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView purchase;

        ViewHolder(View itemView) {
            super(itemView);
            purchase = itemView.findViewById(R.id.purchase);
        }
    }
}
