/*
 * Single-method hook; each implementer decides what to refresh when its page becomes visible.
 */
package cn.cyteza.youquan.listener;

/**
 * 分页切换到此页时显示
 */
public interface Showable {
    void show();
}
