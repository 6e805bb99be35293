/*
 * Shows the "people using the card" section. This is a horizontal one-per-page carousel of
 * comments, with a dot indicator and a VIP count text. On bind, each CommentDTO is wrapped in a
 * PeopleUseCardItemBean for PeopleUseCardItemProvider, and the indicator is given one point per
 * item. The carousel's adapter, PagerSnapHelper and page listener are set up once per holder. The
 * listener moves the indicator whenever the snapped page changes.
 */
package cn.cyteza.mycoupon.ui.provider.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.http.MemberMainDefaultResultBean;
import cn.cyteza.mycoupon.ui.bean.member.PeopleUseCardBean;
import cn.cyteza.mycoupon.ui.bean.member.PeopleUseCardItemBean;
import cn.cyteza.mycoupon.ui.utils.RecyclerViewPageChangeListenerHelper;

import com.android.baselib.indicator.CommonIndicator;
import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用卡情况
 */
public class PeopleUseCardProvider extends ItemViewBinder<PeopleUseCardBean, PeopleUseCardProvider.ViewHolder> {
    private Context context;

    public PeopleUseCardProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_member_people_use_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PeopleUseCardBean item) {
        // The carousel is refilled only when comments are present. When getComment() is null, the
        // adapter and indicator keep whatever a previous bind left in this recycled holder, and
        // only vip_num is updated.
        if (item.getComment() != null) {
            List<Object> list = new ArrayList<>();
            for (MemberMainDefaultResultBean.CommentDTO bean : item.getComment()) {
                list.add(new PeopleUseCardItemBean(bean));
            }
            holder.adapter.setItems(list);
            holder.adapter.notifyDataSetChanged();
            // The point count equals the number of pages. For example, 4 comments give 4 points,
            // indexed 0 to 3 to match the positions passed to onPageSelected.
            holder.indicator.setPoints(list.size());
        }
        holder.vip_num.setText(item.getVip_num());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView vip_num;
        private RecyclerView recyclerView;
        private CommonIndicator indicator;
        private MultiTypeAdapter adapter;
        ViewHolder(View itemView) {
            super(itemView);
            vip_num = itemView.findViewById(R.id.vip_num);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            indicator = itemView.findViewById(R.id.indicator);
            adapter = new MultiTypeAdapter();
            adapter.register(PeopleUseCardItemBean.class, new PeopleUseCardItemProvider(context));
            // A horizontal LinearLayoutManager, together with PagerSnapHelper, makes each fling
            // settle on exactly one comment card at a time.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            // Only onPageSelected does work. The helper reports the page chosen by the same snap
            // helper, and that position selects the indicator point.
            recyclerView.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                }

                @Override
                public void onPageSelected(int position) {
                    indicator.switchToPoint(position);
                }
            }));
        }
    }
}
