/*
 * Binds the home "free buy" row: a countdown to the bean's end time, a horizontal list of coupons
 * and a "more" link. The coupon list and its adapter are fields of the provider, not of the view
 * holder. Each bind clears and refills that one list, so any horizontal list that uses this
 * adapter shows the latest bound goods. When the row leaves the window, the countdown is given 0.
 */
package cn.cyteza.mycoupon.ui.provider.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.FreeBuyItemAdapter;
import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.home.FreeBuyBean;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonHListDecoration;
import cn.cyteza.mycoupon.ui.view.DispatchHorizontalRecyclerView;

import com.android.baselib.timer.TimeViewComm;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FreeBuyProvider extends QuickItemBinder<FreeBuyBean> {

    private Context context;

    public FreeBuyProvider(Context c) {
        context = c;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FreeBuyBean data) {
        TimeViewComm timeView = (TimeViewComm) holder.getView(R.id.timeView);
        // Restarted on every bind with the end time of the bean just bound, so a recycled row
        // shows the new bean's deadline.
        timeView.startTime(data.getFreeBuyBean().getEnd_at());

        DispatchHorizontalRecyclerView buyRecyclerView = holder.getView(R.id.recycler_view);
        // Setup runs only once per recycler view; adapter and listCoupon are provider fields shared by all.
        // Adding the decoration on every bind would stack another 10 of spacing per item.
        if(buyRecyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            buyRecyclerView.setNestedScrollingEnabled(false);
            buyRecyclerView.setLayoutManager(layoutManager);
            if(adapter == null) adapter = new FreeBuyItemAdapter(context, listCoupon);
            buyRecyclerView.addItemDecoration(new CommonHListDecoration(context, 10));
            buyRecyclerView.setAdapter(adapter);
        }
        // The adapter holds this same list object, so clearing and refilling it in place followed
        // by a notify is enough to redraw the items. No new list is handed to the adapter.
        listCoupon.clear();
        listCoupon.addAll(data.getFreeBuyBean().getGoods_list());
        buyRecyclerView.getAdapter().notifyDataSetChanged();
        // The album id is set on the shared adapter on every bind, so it always matches the most
        // recently bound bean.
        adapter.setAlbumId(data.getFreeBuyBean().getAlbum_id());

        holder.getView(R.id.moreLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The album id is read from the bound bean when the link is tapped and appended to
                // the web page address.
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://m.shop.example/#/pages/zero-buy/index?album_id=" + data.getFreeBuyBean().getAlbum_id()));
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull BaseViewHolder holder) {
        TimeViewComm timeView = (TimeViewComm) holder.getView(R.id.timeView);
        // Passes 0 to the countdown when the row scrolls off. Convert passes the real end time
        // again when the row is bound next.
        timeView.startTime(0);
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NotNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Created lazily on the first bind and then kept for the life of the provider.
     */
    private FreeBuyItemAdapter adapter;
    private List<CouponBean> listCoupon = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.layout_home_free_buy;
    }
}
