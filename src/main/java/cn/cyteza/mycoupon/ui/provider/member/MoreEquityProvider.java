/*
 * Binds the "more equity" card by inflating its fixed layout. No bean data is ever drawn into it,
 * and the holder looks up no views.
 */
package cn.cyteza.mycoupon.ui.provider.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.member.MoreEquityBean;

import com.drakeet.multitype.ItemViewBinder;

/**
 * 更多权益
 */
public class MoreEquityProvider extends ItemViewBinder<MoreEquityBean, MoreEquityProvider.ViewHolder> {
    private Context context;

    public MoreEquityProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_member_more_equity, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Empty on purpose in behaviour: whatever the MoreEquityBean holds, the card shows only the
     * inflated layout's own content.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MoreEquityBean item) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
