/*
 * Binds the home "hot sell" row: a three-column grid of coupons and a "more" link to a fixed web
 * page. As in the free-buy row, the provider owns one coupon list and one adapter. Each bind
 * clears and refills that list in place, then tells the grid's adapter to redraw.
 */
package cn.cyteza.mycoupon.ui.provider.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.HotSellItemAdapter;
import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.home.HotSellBean;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.decoration.HotSellListDecoration;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotSellProvider extends QuickItemBinder<HotSellBean> {

    private Context context;
    public HotSellProvider(Context c) {
        context = c;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, HotSellBean data) {
        RecyclerView gridRecyclerView = holder.getView(R.id.recycler_view);
        // The grid is set up only once per grid view. A second decoration on rebind would add
        // another 10 of spacing per item.
        if(gridRecyclerView.getAdapter() == null) {
            // Three columns with a span size of 1 for every position gives three items per row.
            // For example, 7 coupons lay out as rows of 3, 3 and 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            gridRecyclerView.setLayoutManager(gridLayoutManager);
            if(adapter == null) adapter = new HotSellItemAdapter(context, listCoupon);
            gridRecyclerView.addItemDecoration(new HotSellListDecoration(context, 10));
            gridRecyclerView.setAdapter(adapter);
        }
        // Refilled in place because the adapter keeps a reference to this list object. An empty
        // bean list leaves the grid empty.
        listCoupon.clear();
        listCoupon.addAll(data.getList());
        gridRecyclerView.getAdapter().notifyDataSetChanged();

        holder.getView(R.id.moreLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target page is the same for every bind and does not depend on the bean.
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://m.shop.example/#/pages/hot-list/index"));
            }
        });
    }

    private HotSellItemAdapter adapter;
    private List<CouponBean> listCoupon = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.layout_home_hot_sell;
    }
}
