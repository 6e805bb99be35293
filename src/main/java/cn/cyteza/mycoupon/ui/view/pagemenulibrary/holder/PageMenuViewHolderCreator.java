/*
 * Gives the cell layout resource that PageMenuLayout inflates, and wraps each inflated view in a
 * holder.
 */
package cn.cyteza.mycoupon.ui.view.pagemenulibrary.holder;

import android.view.View;

/**
 * 为分页菜单的每一格提供布局和 holder
 */
public interface PageMenuViewHolderCreator {
    AbstractHolder createHolder(View itemView);

    int getLayoutId();
}
