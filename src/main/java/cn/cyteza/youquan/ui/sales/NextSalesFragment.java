/*
 * Next round of the timed sale: every button reads as a reminder. A tap only sets a flag on the
 * hosting SalesActivity and asks it for calendar permission. writeCalendar then adds a one-hour
 * event that starts lastTime seconds from now.
 */
package cn.cyteza.youquan.ui.sales;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CalendarContract;
import android.util.AttributeSet;

import cn.cyteza.youquan.model.home.LimitSalesModel;
import cn.cyteza.youquan.ui.ToastUtils;

import java.util.TimeZone;

/**
 * 限时抢购的下一场：点"提醒我"把开抢时间写进日历（需要日历权限，由 SalesActivity 申请）
 */
public class NextSalesFragment extends SalesFragment {

    public NextSalesFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getSalesType() {
        return SalesActivity.NEXT;
    }

    @Override
    protected String getBtnText(LimitSalesModel.SaleGoods saleGoods) {
        return "提醒我";
    }

    @Override
    protected void onGoodsClick(LimitSalesModel.SaleGoods saleGoods) {
        // The view's context is cast to SalesActivity; the event itself is written later through
        // writeCalendar.
        SalesActivity activity = (SalesActivity) getContext();
        activity.setWriteCalendar(true);
        activity.reqCalendarPermission();
    }

    /**
     * 在第一个日历里加一条下一场开抢的提醒
     */
    public void writeCalendar() {
        // lastTime is in seconds and comes from the last sales response. For example, 3600 gives a
        // start one hour from now, and the event ends an hour after that.
        long start = System.currentTimeMillis() + lastTime * 1000;
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, 1);
        values.put(CalendarContract.Events.TITLE, "限时抢购即将开抢");
        values.put(CalendarContract.Events.DTSTART, start);
        values.put(CalendarContract.Events.DTEND, start + 60 * 60 * 1000);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // Any failure during the insert, such as a missing permission, is caught and reported by
        // toast.
        try {
            getContext().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
            ToastUtils.showToast(getContext(), "已设置开抢提醒");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(getContext(), "设置提醒失败");
        }
    }
}
