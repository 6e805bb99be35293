/*
 * Binds a free big-brand coupon section. Each holder owns a nested RecyclerView with a two-column
 * grid, a StartSnapHelper, and a MultiTypeAdapter that renders MemberTypeItemBean through
 * MemberTypeItem2Provider. Each bind wraps the item's goods entries into MemberTypeItemBean
 * objects and hands the resulting list to that adapter.
 */
package cn.cyteza.mycoupon.ui.provider.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.http.MemberMainDefaultResultBean;
import cn.cyteza.mycoupon.ui.bean.member.BigCardCouponBean;
import cn.cyteza.mycoupon.ui.bean.member.MemberTypeItemBean;
import cn.cyteza.mycoupon.ui.view.StartSnapHelper;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

//大牌免费领区
public class BigCardCouponProvider extends ItemViewBinder<BigCardCouponBean, BigCardCouponProvider.ViewHolder> {

    private Context context;

    public BigCardCouponProvider(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_member_big_card_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BigCardCouponBean item) {
        // A new list is built on every bind and replaces the adapter's items, so nothing from a
        // recycled holder's previous item remains. The item's content must not be null, or the
        // loop throws NullPointerException.
        List<MemberTypeItemBean> list = new ArrayList<>();
        for (MemberMainDefaultResultBean.UnVipindexDTO.ContentDTO.CgoodsDTO bean : item.getContent()) {
            list.add(new MemberTypeItemBean(bean));
        }
        holder.adapter.setItems(list);
        holder.adapter.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private MultiTypeAdapter adapter;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            adapter = new MultiTypeAdapter();
            adapter.register(MemberTypeItemBean.class, new MemberTypeItem2Provider(context));

            // Two columns in the default vertical orientation: five goods fill three rows, with
            // the last row holding one entry.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setAdapter(adapter);

            // Attached once in the constructor; binding only swaps items, so the nested list keeps
            // a single snap helper.
            SnapHelper snapHelper = new StartSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

        }
    }
}
