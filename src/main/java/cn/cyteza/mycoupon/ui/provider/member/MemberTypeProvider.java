/*
 * Binds a member category section made of three parts. These are header texts from the item's
 * VipindexDTO, a horizontal row of category tabs, and a three-row horizontal grid of goods for the
 * selected tab. The selection and the tab row's scroll position are stored in the MemberTypeBean
 * itself, so they survive when a holder is recycled and bound again. Tapping a tab updates the
 * check flags and selectIndex, then rebuilds the grid for that tab. A scroll listener on the tab
 * row records its first visible child so the next bind can restore that position.
 */
package cn.cyteza.mycoupon.ui.provider.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.home.HorizontalTypeBean;
import cn.cyteza.mycoupon.ui.bean.http.MemberMainDefaultResultBean;
import cn.cyteza.mycoupon.ui.bean.member.MemberTypeBean;
import cn.cyteza.mycoupon.ui.bean.member.MemberTypeItemBean;
import cn.cyteza.mycoupon.ui.provider.home.HappyTypeIndexProvider;
import cn.cyteza.mycoupon.ui.utils.RecyclerItemClickListener;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.view.StartSnapHelper;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MemberTypeProvider extends ItemViewBinder<MemberTypeBean, MemberTypeProvider.ViewHolder> {

    private Context context;

    public MemberTypeProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MemberTypeProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.layout_member_big_type, root, false);
        MemberTypeProvider.ViewHolder viewHolder = new MemberTypeProvider.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MemberTypeBean item) {
        // A section without its index object has nothing to show.
        if(item.getVipindexDTO() != null) {
            holder.name.setText(item.getVipindexDTO().getName());
            holder.title.setText(item.getVipindexDTO().getTitle());
            holder.desc.setText(item.getVipindexDTO().getDesc());
            holder.kesheng.setText(item.getVipindexDTO().getKesheng());

            List<HorizontalTypeBean> listType = new ArrayList<>();
            // Each content entry becomes one tab, and only the tab whose index equals selectIndex
            // is checked. With selectIndex 1 and three entries, only the second tab is marked.
            int i = 0;
            for(MemberMainDefaultResultBean.UnVipindexDTO.ContentDTO dto : item.getVipindexDTO().getContent()){
                listType.add(new HorizontalTypeBean((i == item.getSelectIndex()), dto.getCname(), i));
                i++;
            }
            holder.adapterType.setItems(listType);
            holder.adapterType.notifyDataSetChanged();

            // Restores the tab row to the position and left offset saved by the scroll listener
            // below, so a rebound section does not jump back to the first tab.
            holder.layoutTypeManager.scrollToPositionWithOffset(item.getLastPosition(), item.getLastOffset());

            // The listener closes over this bind's item and listType. listType's beans are the
            // same objects given to adapterType, so changing their check flags and notifying
            // redraws the tabs.
            holder.util.setOnItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    Tools.umengEvent("vip_no_member_big_type_top_item_click", listType.get(position).getValue());
                    // Tapping the tab that is already selected only logs the event. Tapping
                    // position 2 while selectIndex is 0 checks the third tab, unchecks the others
                    // and sets selectIndex to 2.
                    if(position != item.getSelectIndex()){
                        int i = 0;
                        for(HorizontalTypeBean typeBean : listType){
                            if(position == i){
                                typeBean.setCheck(true);
                                item.setSelectIndex(i);
                            }else {
                                typeBean.setCheck(false);
                            }
                            i++;
                        }
                        holder.adapterType.notifyDataSetChanged();

                        // The grid first returns to its start. The new goods are swapped in by a
                        // runnable posted to the main thread's queue, which runs after this click
                        // handling returns.
                        holder.recyclerContent.scrollToPosition(0);

                        holder.recyclerContent.post(() -> {
                            List<MemberTypeItemBean> items = new ArrayList<>();
                            // Reads the goods of the selected entry through item, so it uses the
                            // selectIndex set just above.
                            for (MemberMainDefaultResultBean.UnVipindexDTO.ContentDTO.CgoodsDTO dto : item.getVipindexDTO().getContent().get(item.getSelectIndex()).getCgoods()){
                                items.add(new MemberTypeItemBean(dto));
                            }
                            holder.adapter.setItems(items);
                            holder.adapter.notifyDataSetChanged();
                        });

                    }
                }
            });

            // Removing the listener added by the previous bind keeps exactly one listener on the
            // tab row. Without this, each rebind would stack another listener that writes into an
            // older item.
            if (holder.typeScrollListener != null) {
                holder.recyclerType.removeOnScrollListener(holder.typeScrollListener);
            }
            holder.typeScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // On each scroll state change, the first attached child's left edge and
                    // adapter position are saved into the item. onBindViewHolder passes them to
                    // scrollToPositionWithOffset on the next bind.
                    View topView = holder.layoutTypeManager.getChildAt(0);
                    item.setLastOffset(topView.getLeft());
                    item.setLastPosition(holder.layoutTypeManager.getPosition(topView));
                }
            };
            holder.recyclerType.addOnScrollListener(holder.typeScrollListener);

            // Fills the grid for the stored selectIndex, so a rebound section shows the tab last
            // chosen.
            List<MemberTypeItemBean> items = new ArrayList<>();
            for (MemberMainDefaultResultBean.UnVipindexDTO.ContentDTO.CgoodsDTO dto : item.getVipindexDTO().getContent().get(item.getSelectIndex()).getCgoods()){
                items.add(new MemberTypeItemBean(dto));
            }
            holder.adapter.setItems(items);
            holder.adapter.notifyDataSetChanged();
        }

    }


    /**
     * Declared as an inner, non-static class because its constructor needs the provider's context
     * for the click helper, the adapters and the layout managers.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView title;
        private TextView desc;
        private TextView kesheng;

        private RecyclerView recyclerType;
        private RecyclerItemClickListener util;
        private MultiTypeAdapter adapterType;
        private LinearLayoutManager layoutTypeManager;
        private RecyclerView.OnScrollListener typeScrollListener;

        private RecyclerView recyclerContent;
        private SeekBar seekBar;
        private MultiTypeAdapter adapter;
        private GridLayoutManager layoutContentManager;

        ViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            kesheng = itemView.findViewById(R.id.kesheng);

            recyclerType = itemView.findViewById(R.id.recyclerType);
            // Built once per holder around the tab row; each call to onBindViewHolder gives it the
            // listener for the current item.
            util = new RecyclerItemClickListener(context, recyclerType);
            adapterType = new MultiTypeAdapter();
            // Tabs are drawn by HappyTypeIndexProvider. layoutTypeManager is kept as a field so
            // that binds and the scroll listener can restore and read the row's position.
            adapterType.register(HorizontalTypeBean.class, new HappyTypeIndexProvider(context));
            layoutTypeManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerType.setLayoutManager(layoutTypeManager);
            recyclerType.setAdapter(adapterType);

            recyclerContent = itemView.findViewById(R.id.recycler_view);
            seekBar = itemView.findViewById(R.id.seekBar);
            adapter = new MultiTypeAdapter();
            adapter.register(MemberTypeItemBean.class, new MemberTypeItemProvider(context));
            // Three rows with HORIZONTAL orientation fill each column from top to bottom.
            // MemberTypeItemProvider cells are half the list width, so two columns fit across.
            layoutContentManager = new GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false);
            recyclerContent.setLayoutManager(layoutContentManager);
            recyclerContent.setAdapter(adapter);
            StartSnapHelper helper = new StartSnapHelper();
            helper.attachToRecyclerView(recyclerContent);

            RecyclerView.OnScrollListener onScrollListener =    new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int dx1 = recyclerView.computeHorizontalScrollOffset();
                    int dx2 = recyclerView.computeHorizontalScrollRange();
                    int dx3 = recyclerView.computeHorizontalScrollExtent();
                    // For offset 300, range 1500 and extent 900, the fraction is 300 / 600 = 0.5,
                    // and the seek bar shows 50.
                    float scrolledFraction = dx1 * 1.0f / (dx2 - dx3);

                    // map the horizontal scroll position onto a 0-100 progress bar
                    seekBar.setMax(100);
                    seekBar.setProgress((int)(scrolledFraction * 100));
                }

            };
            recyclerContent.addOnScrollListener(onScrollListener);
        }
    }
}
