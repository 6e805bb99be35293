/*
 * Renders the membership-rights card. Header texts come from the bean's free list, and a nested
 * horizontal grid shows the free long-term rights through FreeMemberLongItemProvider. The nested
 * adapter, layout manager, snap helper and scroll listener are built once in the ViewHolder
 * constructor, so each bind only swaps the grid's items. A SeekBar tracks the grid's horizontal
 * scroll position as a percentage. The two side areas open a withdrawal web page and the rights
 * activity, and each tap also reports an event through Tools.umengEvent.
 */
package cn.cyteza.mycoupon.ui.provider.member;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.http.MemberMainMemberResultBean;
import cn.cyteza.mycoupon.ui.bean.member.MembershipRightsBean;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员权益提供者
 */
public class MembershipRightsProvider extends ItemViewBinder<MembershipRightsBean, MembershipRightsProvider.ViewHolder> {
    /**
     * Used by the inner ViewHolder both for the nested item provider and for the grid's layout
     * manager, so it must be set before any holder is created.
     */
    private Context context;

    public MembershipRightsProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_member_membership_rights, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MembershipRightsBean item) {
        // Every header value is read from item.getFreeList(). averageIncome and equalValueSum get
        // fixed prefix and suffix text around the raw value, and count is passed through
        // String.valueOf before it is set.
        holder.vipNum.setText(item.getFreeList().getVip_num());
        holder.averageIncome.setText("人均赚:" + item.getFreeList().getAverage_income() + "元/年");
        holder.income.setText(item.getFreeList().getIncome());
        holder.equalValueSum.setText("价值" + item.getFreeList().getEqual_value_sum() + "元");
        holder.count.setText(String.valueOf(item.getFreeList().getCount()));
        //免费长期权益信息
        List<Object> freeMemberLongListItems = new ArrayList<>();
        // The grid always starts with a default-constructed ContentDTO, followed by the server's
        // content entries in order. With 7 entries from the server the adapter therefore holds 8
        // items.
        freeMemberLongListItems.add(new MemberMainMemberResultBean.FreeListDTO.ContentDTO());
        List<MemberMainMemberResultBean.FreeListDTO.ContentDTO> contentDTOS = item.getFreeList().getContent();
        for (MemberMainMemberResultBean.FreeListDTO.ContentDTO bean : contentDTOS) {
            freeMemberLongListItems.add(bean);
        }
        // The adapter belongs to the recycled holder, so its item list is replaced and the whole
        // grid is redrawn on every bind rather than rebuilt.
        holder.adapter.setItems(freeMemberLongListItems);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * An inner class rather than a static one, because its constructor reads the enclosing
     * provider's context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView vipNum;
        private TextView averageIncome;
        private TextView income;
        private TextView equalValueSum;
        private TextView count;
        private RecyclerView recyclerView;
        private MultiTypeAdapter adapter;
        private SeekBar seekBar;

        ViewHolder(View itemView) {
            super(itemView);
            vipNum = itemView.findViewById(R.id.vipNum);
            averageIncome = itemView.findViewById(R.id.averageIncome);
            income = itemView.findViewById(R.id.income);
            equalValueSum = itemView.findViewById(R.id.equalValueSum);
            count = itemView.findViewById(R.id.count);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            adapter = new MultiTypeAdapter();
            adapter.register(MemberMainMemberResultBean.FreeListDTO.ContentDTO.class, new FreeMemberLongItemProvider(context));
            seekBar = itemView.findViewById(R.id.seekBar);
            // In a horizontal GridLayoutManager the span count of 5 is the number of rows, so
            // items fill columns top to bottom and the grid scrolls sideways. For example, 8 items
            // fill two columns, the second holding three. LinearSnapHelper settles a fling on the
            // nearest item.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5, GridLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //水平滚动距离
                    int scrollX = recyclerView.computeHorizontalScrollOffset();
                    //水平滚动最大范围
                    int maxScrollX = recyclerView.computeHorizontalScrollRange();
                    int srollY = recyclerView.computeHorizontalScrollExtent();
                    // Progress is the offset divided by the scrollable distance, which is range
                    // minus extent. For example, offset 150, range 1000 and extent 400 give 150 /
                    // 600 = 0.25, and the SeekBar, capped at 100, shows 25.
                    float progress = scrollX * 1.0f / (maxScrollX - srollY);
                    seekBar.setMax(100);
                    seekBar.setProgress((int) (100f * progress));
                }
            });
            // Opens the withdrawal page in the web view with the current token appended to its
            // query, an orange title bar and a white back icon, then reports the tap.
            itemView.findViewById(R.id.leftLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebParamBean paramBean = new WebParamBean("https://wap.shop.example/#/pages/withdrawal/home?token=" + Tools.getToken());
                    paramBean.setTitleBarBg(Color.parseColor("#FF5428"));
                    paramBean.setLeftIcon(R.mipmap.back_white_icon);
                    paramBean.setRelativeLayout(false);
                    IntentTools.startIntentWebviewActivity(paramBean);
                    Tools.umengEvent("vip_member_member_income");
                }
            });

            // Opens the rights activity directly, with no page parameters, then reports the tap.
            itemView.findViewById(R.id.rightLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentTools.startIntentMyRightsActivity();
                    Tools.umengEvent("vip_member_recoverable_interest");
                }
            });
        }
    }
}
