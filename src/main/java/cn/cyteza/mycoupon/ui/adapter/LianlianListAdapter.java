/*
 * Shows lianlian product rows through BaseQuickAdapter with load-more support, and a row can carry
 * a countdown taken from its overTime field. convert fills the static fields. The countdown starts
 * in onViewAttachedToWindow and is cancelled in onViewDetachedFromWindow, so only attached rows
 * run timers. The receivedAt map, rebuilt on each setList, records when each row object was first
 * set, so a row that scrolls back into view continues its countdown instead of starting it over.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.LianlianListBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.view.CountTimerTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class LianlianListAdapter extends BaseQuickAdapter<LianlianListBean.ListDTO, BaseViewHolder> implements LoadMoreModule {

    // 恢复定时器时需要减掉的时间
    private long currentTime = 0;

    // 每行数据首次出现的时间
    private Map<LianlianListBean.ListDTO, Long> receivedAt = new IdentityHashMap<>();

    public LianlianListAdapter() {
        // Passing the layout id lets BaseQuickAdapter inflate item_lianlian and create the holders
        // itself.
        super(R.layout.item_lianlian);
        // This is the fallback reference point for rows not yet stamped. The time elapsed since a
        // row's reference is subtracted when a timer restarts on scroll, so the countdown keeps
        // going instead of resetting to the full value.
        currentTime = System.currentTimeMillis();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LianlianListBean.ListDTO bean) {

        GlideTools.loadImage(getContext(), (ImageView) helper.getView(R.id.image), bean.getFaceImg(), R.mipmap.image_placeholder_banner);
        helper.setText(R.id.title, bean.getProductTitle());
        helper.setText(R.id.shareText, bean.getShareText());
        helper.setText(R.id.channelSaleAmount, "销量" + bean.getChannelSaleAmount());
        helper.setText(R.id.itemSalePrice, "¥" + bean.getItemSalePrice());
        helper.setText(R.id.itemOriginPrice, "门市价¥ " + bean.getItemOriginPrice());

        if (bean.isDistanceIsShow()) {
            helper.setVisible(R.id.location, true);
            helper.setText(R.id.distanceToshow, bean.getDistanceToshow());
        } else {
            helper.setVisible(R.id.location, false);
        }

        // With no overTime, the countdown block and tip1 are hidden and tip2 is shown. With a
        // value it is the reverse, so exactly one tip is visible.
        if (TextUtils.isEmpty(bean.getOverTime())) {
            helper.setGone(R.id.tipTimeLayout, true);
            helper.setGone(R.id.tip1, true);
            helper.setGone(R.id.tip2, false);
        } else {
            helper.setGone(R.id.tipTimeLayout, false);
            helper.setGone(R.id.tip1, false);
            helper.setGone(R.id.tip2, true);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bean is captured on each bind, so a recycled holder gets a new listener carrying
                // the current row's id.
                IntentTools.startIntentLianlianDeatilActivity(bean.getId());
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NotNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        List<LianlianListBean.ListDTO> data = getData();
        CountTimerTextView activityCountTimer = holder.getViewOrNull(R.id.tipTime);
        try {
            // overTime is read as seconds. For example, "3600" seen 90 s after the row arrived starts
            // the timer at 3,600,000 - 90,000 = 3,510,000 ms. A non-numeric value, a missing timer
            // view or a position of -1 lands in the catch, and the row gets no timer.
            LianlianListBean.ListDTO item = data.get(holder.getAdapterPosition());
            long lastTime = Long.parseLong(item.getOverTime());
            Long received = receivedAt.get(item);
            // Rows that setList has not stamped fall back to the time the adapter was created.
            long startTime = received != null ? received : currentTime;
            // An overTime of 0 starts no timer, so the tipTime view keeps whatever it last showed.
            if (lastTime != 0) {
                activityCountTimer.start(lastTime * 1000L - (System.currentTimeMillis() - startTime));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setList(Collection<? extends LianlianListBean.ListDTO> list) {
        // Stamping happens after super.setList so that getData already returns the new rows.
        super.setList(list);
        stampNewRows();
    }

    private void stampNewRows() {
        long now = System.currentTimeMillis();
        // The map is keyed by object identity, not equals, so a row keeps its stamp only while the
        // same instance stays in the list. Rows dropped by setList lose their entry because a
        // fresh map replaces the old one.
        Map<LianlianListBean.ListDTO, Long> stamps = new IdentityHashMap<>();
        for (LianlianListBean.ListDTO item : getData()) {
            Long t = receivedAt.get(item);
            // A row that was already present keeps its earlier time, while a row new to this list
            // gets now. After a refresh, only the new rows count down from their full overTime.
            stamps.put(item, t != null ? t : now);
        }
        receivedAt = stamps;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // 取消定时
        CountTimerTextView activityCountTimer = holder.getViewOrNull(R.id.tipTime);
        if (activityCountTimer != null) {
            // Cancelling on detach stops timers for rows that scroll off screen. The attach path
            // restarts them with the elapsed time subtracted.
            activityCountTimer.cancel();
        }
    }
}
