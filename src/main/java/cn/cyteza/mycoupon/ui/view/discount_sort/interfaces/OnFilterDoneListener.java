/*
 * Receives the result of a filter view: onFilterDone gets that view's type value as position plus
 * the chosen options; the three filter views shown here call only onFilterDone.
 */
package cn.cyteza.mycoupon.ui.view.discount_sort.interfaces;

import java.util.List;

import cn.cyteza.mycoupon.ui.view.discount_sort.entity.FilterType;

/**
 * 筛选完成回调；position 为筛选栏的 tab 位置，list 为选中的筛选项。其余为弹窗显示/消失的回调
 */
public interface OnFilterDoneListener {
    void onFilterDone(int position, List<FilterType> list);

    void onShowing();

    void onShown();

    void onDismissing();

    void onDismissed();
}
