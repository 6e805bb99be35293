/*
 * Pairs the main search-result view and presenter through empty interfaces over the base MVP
 * types.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_result;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class SearchResultMainContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
