/*
 * Builds the home happy section from three parts: a countdown started from the list's end time, a
 * horizontal row of category tabs drawn by HappyTypeIndexProvider, and a two-row horizontal grid
 * of HappyItemProvider commodity tiles with a SeekBar mirroring its scroll. The HappyBean keeps
 * state across rebinds: the selected tab index, plus the tab row's first visible position and
 * pixel offset. The scroll listener writes the position and offset, and onBindViewHolder reads
 * them to restore the row. Picking a different tab updates the check flags, redraws the row and
 * posts the chosen HorizontalTypeBean on the default EventBus with its home-page flag set.
 */
package cn.cyteza.mycoupon.ui.provider.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.home.HappyBean;
import cn.cyteza.mycoupon.ui.bean.home.HappyItemBean;
import cn.cyteza.mycoupon.ui.bean.home.HorizontalTypeBean;
import cn.cyteza.mycoupon.ui.bean.http.HomeMenuHappyResultBean;
import cn.cyteza.mycoupon.ui.utils.RecyclerItemClickListener;
import cn.cyteza.mycoupon.ui.view.StartSnapHelper;

import com.android.baselib.timer.TimeViewScroll;
import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HappyProvider extends ItemViewBinder<HappyBean, HappyProvider.ViewHolder> {

    private Context context;

    public HappyProvider(Context ctx) {
        context = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_home_happy, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HappyBean item) {
        // Without a chwl list, neither the timer nor the tab row is touched; the commodity grid
        // below is handled independently.
        if(item.getChwlList() != null) {
            // The countdown is restarted with the list's end time on every bind, including rebinds
            // after recycling.
            holder.timeView.startTime(item.getChwlList().getEnd_at());

            if(item.getChwlList().getClassification() != null) {
                List<HorizontalTypeBean> listType = new ArrayList<>();
                int i = 0;
                for(HomeMenuHappyResultBean.ChwlListDTO.ClassificationDTO classification : item.getChwlList().getClassification()) {
                    // Only the tab whose index equals the stored selection is checked: a
                    // selectIndex of 2 checks the third category. An index outside the list checks
                    // none.
                    listType.add(new HorizontalTypeBean(i == item.getSelectIndex(), classification.getC_name(), classification.getId()));
                    i++;
                }

                holder.adapterType.setItems(listType);
                holder.adapterType.notifyDataSetChanged();
                // Restores the row to its saved scroll. Example: position 3 with offset -20 shows
                // tab 3 at the left edge with 20 px hidden.
                holder.layoutTypeManager.scrollToPositionWithOffset(item.getLastPosition(), item.getLastOffset());

                // The item-click listener is replaced on each bind. The new handler captures this
                // bind's listType and item, so taps always act on the latest tabs.
                holder.util.setOnItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View itemView) {
                        // Tapping the tab that is already selected does nothing and posts no
                        // event.
                        if (position != item.getSelectIndex()) {
                            int i = 0;
                            HorizontalTypeBean bean = null;
                            // Walks the whole list so exactly one tab ends up checked, and records
                            // the tapped position as the new selection on the bean.
                            for (HorizontalTypeBean typeBean : listType) {
                                if(position == i) {
                                    typeBean.setCheck(true);
                                    bean = typeBean;
                                    item.setSelectIndex(i);
                                } else {
                                    typeBean.setCheck(false);
                                }
                                i++;
                            }
                            holder.adapterType.notifyDataSetChanged();
                            bean.setHomePage(true);
                            // The posted bean is the same object held in listType, so its check
                            // flag is already true when subscribers receive it.
                            EventBus.getDefault().post(bean);
                        }
                    }
                });

                // Removing the previous listener before adding a new one keeps one tab-scroll
                // listener per holder. Otherwise each rebind would stack another listener still
                // writing into earlier items.
                holder.recyclerType.removeOnScrollListener(holder.typeScrollListener);
                holder.typeScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        //获取到当前显示的第一个条目
                        View topView = holder.layoutTypeManager.getChildAt(0);
                        //获取与该view的左边的偏移量
                        item.setLastOffset(topView.getLeft());
                        //得到该View的数组位置
                        item.setLastPosition(holder.layoutTypeManager.getPosition(topView));
                    }
                };
                holder.recyclerType.addOnScrollListener(holder.typeScrollListener);
            }
        }

        // The commodity list is bound independently of the chwl list, so either one may be null
        // without affecting the other.
        if(item.getChwlCommodity() != null) {
            List<HappyItemBean> list = new ArrayList<>();

            for(HomeMenuHappyResultBean.ChwlCommodityDTO happyItem : item.getChwlCommodity()){
                // Each DTO is wrapped whole; HappyItemProvider reads its fields at bind time.
                list.add(new HappyItemBean(happyItem));
            }

            holder.adapter.setItems(list);
            holder.adapter.notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TimeViewScroll timeView;
        private RecyclerView recyclerType;
        private RecyclerItemClickListener util;
        private MultiTypeAdapter adapterType;
        private LinearLayoutManager layoutTypeManager;
        /**
         * The listener currently registered on the tab row, kept so the next bind can remove it;
         * it stays null until the first bind.
         */
        private RecyclerView.OnScrollListener typeScrollListener;

        private RecyclerView recyclerView;
        private MultiTypeAdapter adapter;
        private SeekBar seekBar;

        ViewHolder(View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.timeView);

            recyclerType = itemView.findViewById(R.id.recyclerType);
            // The click helper is created once per holder for the tab row; only its
            // OnItemClickListener is swapped on each bind.
            util = new RecyclerItemClickListener(context, recyclerType);

            //初始化适配器
            adapterType = new MultiTypeAdapter();
            adapterType.register(HorizontalTypeBean.class, new HappyTypeIndexProvider(context));

            // Kept as a field because binding and the tab-scroll listener both need it for
            // scrollToPositionWithOffset, getChildAt and getPosition.
            layoutTypeManager = new LinearLayoutManager(context);
            layoutTypeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerType.setLayoutManager(layoutTypeManager);
            recyclerType.setAdapter(adapterType);

            recyclerView = itemView.findViewById(R.id.recycler_view);
            seekBar = itemView.findViewById(R.id.seekBar);

            //初始化适配器
            adapter = new MultiTypeAdapter();
            adapter.register(HappyItemBean.class, new HappyItemProvider(context));

            //设置适配器
            GridLayoutManager layoutManager = new GridLayoutManager(context,2,GridLayoutManager.HORIZONTAL,false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            StartSnapHelper startSnapHelper = new StartSnapHelper();
            startSnapHelper.attachToRecyclerView(recyclerView);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //水平方向已滚动的距离(水平偏移量)
                    int offsetX = recyclerView.computeHorizontalScrollOffset();
                    int range = recyclerView.computeHorizontalScrollRange();
                    int extend = recyclerView.computeHorizontalScrollExtent();
                    // Example: with range 3000 and extent 1000, an offset of 500 gives percent
                    // 0.25 and progress 25.
                    float percent = offsetX*1.0f / (range-extend);
                    seekBar.setMax(100);
                    seekBar.setProgress((int)(100 * percent));
                }
            });
        }
    }
}
