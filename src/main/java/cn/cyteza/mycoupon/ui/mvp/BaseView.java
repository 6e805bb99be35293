/*
 * Contract for any screen part that a presenter binds to, giving it the screen's context.
 */
package cn.cyteza.mycoupon.ui.mvp;

import android.content.Context;

public interface BaseView {
/***************************************       UI层       *********************************************/
    /**
     * 获取Activity Fragment View的 上下文
     */
    Context getContext();
}
