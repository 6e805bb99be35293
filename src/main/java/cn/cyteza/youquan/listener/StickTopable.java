/*
 * Single-method hook for views that can scroll their content back to the start.
 */
package cn.cyteza.youquan.listener;

/**
 * 回到顶部
 */
public interface StickTopable {
    void stickTop();
}
