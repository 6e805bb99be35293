/*
 * Contract for toggling a view between shown and hidden and reporting its state.
 */
package cn.cyteza.mycoupon.ui.view.behavior;

public interface AnimateHelper {
    public static final int STATE_HIDE = 0;
    public static final int STATE_SHOW = 1;

    void toogle(boolean show);

    public int getState();
}
