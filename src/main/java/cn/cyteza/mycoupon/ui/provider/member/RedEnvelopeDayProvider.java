/*
 * Shows the daily red-envelope section. It has a "surplus" text and a vertical list of envelope
 * entries. On bind, each EnvelopeListDTO.ContentDTO is wrapped in a RedEnvelopeDayItemBean for
 * RedEnvelopeDayItemProvider. The nested adapter and layout manager are created once per holder,
 * and each bind only replaces the list.
 */
package cn.cyteza.mycoupon.ui.provider.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.http.MemberMainMemberResultBean;
import cn.cyteza.mycoupon.ui.bean.member.RedEnvelopeDayBean;
import cn.cyteza.mycoupon.ui.bean.member.RedEnvelopeDayItemBean;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日红包
 */
public class RedEnvelopeDayProvider extends ItemViewBinder<RedEnvelopeDayBean, RedEnvelopeDayProvider.ViewHolder> {
    private Context context;

    public RedEnvelopeDayProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_member_red_envelope_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RedEnvelopeDayBean item) {
        // canGetAll shows getEnvelopeList().getSurplus() as is.
        holder.canGetAll.setText(item.getEnvelopeList().getSurplus());
        List<MemberMainMemberResultBean.EnvelopeListDTO.ContentDTO> contentDTOS = item.getEnvelopeList().getContent();
        List<Object> list = new ArrayList<>();
        // The wrapping keeps server order, so item i of the nested list is content entry i. An
        // empty content list leaves the nested list empty.
        for (MemberMainMemberResultBean.EnvelopeListDTO.ContentDTO bean : contentDTOS) {
            list.add(new RedEnvelopeDayItemBean(bean));
        }
        holder.adapter.setItems(list);
        holder.adapter.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView canGetAll;
        private RecyclerView recyclerView;
        private MultiTypeAdapter adapter;

        ViewHolder(View itemView) {
            super(itemView);
            canGetAll = itemView.findViewById(R.id.canGetAll);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            adapter = new MultiTypeAdapter();
            adapter.register(RedEnvelopeDayItemBean.class, new RedEnvelopeDayItemProvider(context));
            // The default LinearLayoutManager orientation is vertical, so entries stack one under
            // another inside this card.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
    }
}
