/*
 * Builds the home free-gift section from four parts: a count header, a horizontally scrolling
 * two-row grid of FreeGiftItemProvider tiles, a SeekBar that mirrors the grid's scroll position,
 * and an open-membership button. All wiring happens once in the ViewHolder constructor.
 * onBindViewHolder only sets the count and replaces the grid's items from the free list. The
 * scroll listener derives the bar's progress from the grid's scroll offset, range and extent. The
 * button logs an analytics event, then picks fast login or the member order web page depending on
 * whether a login result exists.
 */
package cn.cyteza.mycoupon.ui.provider.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.home.FreeGiftBean;
import cn.cyteza.mycoupon.ui.bean.home.FreeGiftItemBean;
import cn.cyteza.mycoupon.ui.bean.http.HomeBotResultBean;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.view.StartSnapHelper;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class FreeGiftProvider extends ItemViewBinder<FreeGiftBean, FreeGiftProvider.ViewHolder> {

    private Context context;

    public FreeGiftProvider(Context ctx) {
        context = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_home_free_gift, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FreeGiftBean item) {
        // A null free list leaves both the count and the tiles from the holder's previous bind in
        // place.
        if(item.getFreeList() != null) {
            // The count is the raw entry total; seven entries show "7项".
            holder.allCount.setText(item.getFreeList().size() + "项");
            List<FreeGiftItemBean> list = new ArrayList<>();

            for(HomeBotResultBean.FreeListDTO freeListDTO : item.getFreeList()){
                // Each DTO is flattened to just its icon, title and equal value for the tile
                // binder.
                list.add(new FreeGiftItemBean(freeListDTO.getIcon(), freeListDTO.getTitle(), freeListDTO.getEqual_value()));
            }

            holder.adapter.setItems(list);
            holder.adapter.notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView allCount;
        private RecyclerView recyclerView;
        private MultiTypeAdapter adapter;
        private SeekBar seekBar;

        ViewHolder(View itemView) {
            super(itemView);

            allCount = itemView.findViewById(R.id.allCount);
            recyclerView = itemView.findViewById(R.id.recycler_view);

            //初始化适配器
            adapter = new MultiTypeAdapter();
            adapter.register(FreeGiftItemBean.class, new FreeGiftItemProvider(context));

            seekBar = itemView.findViewById(R.id.seekBar);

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
                    float percent = offsetX*1.0f / (range-extend);
                    // The maximum is set on every scroll callback, so progress is always on a 0 to
                    // 100 scale whatever the layout declares.
                    seekBar.setMax(100);
                    seekBar.setProgress((int)(100 * percent));
                }
            });

            //开通会员
            View openBtn = itemView.findViewById(R.id.openBtn);
            openBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is logged before the login check, so every tap is counted whether
                    // or not the user is signed in.
                    Tools.umengEvent("home_free_collection_for_members");
                    if(Tools.getLoginResult() == null) {
                        IntentTools.startIntentFastLoginActivity((Activity) context);
                    } else {
                        IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.coupon-app.example/#/pages/vip/order?token="
                                + Tools.getToken() + "&type=vip"));
                    }
                }
            });
        }
    }

}
