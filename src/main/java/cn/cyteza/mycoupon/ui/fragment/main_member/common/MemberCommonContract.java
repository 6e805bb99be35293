/*
 * Pairs the member page view, which exposes its list layout manager and toolbar, with a presenter
 * that attaches scroll behaviour to a list and a target view.
 */
package cn.cyteza.mycoupon.ui.fragment.main_member.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class MemberCommonContract {

    interface View extends BaseView {
        LinearLayoutManager getLinearLayoutManager();

        android.view.View getToolbar();

    }

    interface Presenter extends BasePresenter<View> {
        void addScrollListener(RecyclerView mRecyclerView, android.view.View targetView);
    }


}
