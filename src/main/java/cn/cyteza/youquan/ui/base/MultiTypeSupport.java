/*
 * Picks a layout resource id per item and position, used as the view type.
 */
package cn.cyteza.youquan.ui.base;

/**
 * 多种条目：按数据和位置给出布局
 */
public interface MultiTypeSupport<T> {
    int getLayoutId(T item, int pos);
}
