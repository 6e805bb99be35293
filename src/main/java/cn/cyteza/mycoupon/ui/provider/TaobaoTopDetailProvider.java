/*
 * Binds the header row of a product detail page in a MultiType list. The row holds a horizontally
 * swiping image gallery with a page counter, then the title, prices, shop, sales and an optional
 * coupon block. Each ViewHolder owns its image list and gallery adapter, both built once in its
 * constructor. onBindViewHolder fills that list and the text fields from a TaobaoDetailResultBean.
 * Tapping the coupon block posts a string event on the default EventBus for a subscriber elsewhere
 * to handle.
 */
package cn.cyteza.mycoupon.ui.provider;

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
import cn.cyteza.mycoupon.ui.adapter.TopImagePreviewAdapter;
import cn.cyteza.mycoupon.ui.bean.http.TaobaoDetailResultBean;
import cn.cyteza.mycoupon.ui.utils.RecyclerViewPageChangeListenerHelper;

import com.drakeet.multitype.ItemViewBinder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaobaoTopDetailProvider extends ItemViewBinder<TaobaoDetailResultBean, TaobaoTopDetailProvider.ViewHolder>
{
    private Context context;

    public TaobaoTopDetailProvider(Context context)
    {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        View root = inflater.inflate(R.layout.view_taobao_top_detail, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TaobaoDetailResultBean bean)
    {
        List<String> smallImages = bean.getSmall_images().getString();
        // The gallery list is filled only while it is empty, so rebinding the same holder does not
        // append the images twice. The main picture goes at index 0, ahead of the small images.
        // When there are no small images, the list is left as it was.
        if (smallImages != null && holder.topImageList.size() == 0)
        {
            holder.topImageList.add(0, bean.getPict_url());
            holder.topImageList.addAll(smallImages);
        }

        // The counter starts on the first page: one main and four small images give 1/5. The page
        // listener updates it while swiping.
        holder.index.setText("1/" + holder.topImageList.size());
        holder.topImagePreviewAdapter.notifyDataSetChanged();

        holder.title.setText(bean.getTitle());
        // The price after coupon is the final price minus the coupon amount, so 39.9 and a coupon
        // of 10 show 29.9. The default-locale NumberFormat also adds grouping, giving 1,299 for
        // 1299 in an English locale.
        holder.platform_price_child.setText(NumberFormat.getInstance().format(bean.getZk_final_price() - bean.getCoupon_amount()));
        holder.zk_final_price.setText("淘宝价¥" + NumberFormat.getInstance().format(bean.getZk_final_price()));
        holder.shop_title.setText(bean.getShop_title());
        holder.volume.setText("已售" + bean.getVolume());

        // The coupon block is shown only for a non-zero amount, with its validity as start and end
        // times joined by a dash. Otherwise it is GONE, and the after-coupon price equals the
        // final price.
        if (bean.getCoupon_amount() != 0)
        {
            holder.coupon_amount.setText(NumberFormat.getInstance().format(bean.getCoupon_amount()));
            holder.outtime.setText(bean.getCoupon_start_time() + "-" + bean.getCoupon_end_time());
            holder.getCouponLayout.setVisibility(View.VISIBLE);
        } else
        {
            holder.getCouponLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This is an inner class rather than static, so it can use the provider's context for the
     * layout manager and gallery adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        RecyclerView recyclerView;
        List<String> topImageList; //图片list,第一张为主要图片
        TopImagePreviewAdapter topImagePreviewAdapter;
        TextView index;

        TextView title;
        TextView platform_price_child; //劵后
        TextView zk_final_price; //原价
        TextView shop_title;
        TextView volume;

        TextView coupon_amount;
        TextView outtime;
        View getCouponLayout;

        ViewHolder(View itemView)
        {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutTypeManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutTypeManager);
            topImageList = new ArrayList<>();
            topImagePreviewAdapter = new TopImagePreviewAdapter(context, topImageList);
            recyclerView.setAdapter(topImagePreviewAdapter);
            // PagerSnapHelper makes each swipe settle on a single image. The same helper goes to
            // the listener helper so it can tell which page is showing.
            PagerSnapHelper linearSnapHelper = new PagerSnapHelper();
            linearSnapHelper.attachToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(linearSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener()
            {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState)
                {

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {

                }

                @Override
                public void onPageSelected(int position)
                {
                    // position is zero-based, so the third of five images shows 3/5.
                    index.setText(position + 1 + "/" + topImagePreviewAdapter.getItemCount());
                }
            }));

            // index is assigned after the listener is registered. The listener reads it only on a
            // page change, which comes after construction.
            index = itemView.findViewById(R.id.index);

            title = itemView.findViewById(R.id.title);
            platform_price_child = itemView.findViewById(R.id.platform_price_child);
            zk_final_price = itemView.findViewById(R.id.zk_final_price);
            shop_title = itemView.findViewById(R.id.shop_title);
            volume = itemView.findViewById(R.id.volume);

            coupon_amount = itemView.findViewById(R.id.coupon_amount);
            outtime = itemView.findViewById(R.id.outtime);
            getCouponLayout = itemView.findViewById(R.id.getCouponLayout);
            getCouponLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Only the string key is posted; no bean data goes with the event.
                    EventBus.getDefault().post("taobao_get_coupon");
                }
            });


        }
    }
}
