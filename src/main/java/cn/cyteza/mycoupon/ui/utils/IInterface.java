/*
 * Groups two callback interfaces: one passes a clicked item's position, the other passes a
 * visibility flag.
 */
package cn.cyteza.mycoupon.ui.utils;

public class IInterface {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnTipsChangeListener {
        void onChangeListener(boolean isVisibility);
    }
}
