/*
 * Minimal MVP fragment bound to DemoPresenter that inflates the search-history layout and does
 * nothing during setup or lazy load.
 */
package cn.cyteza.mycoupon.ui.fragment.demo;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;

public class DemoFragment extends MVPBaseFragment<DemoContract.View, DemoPresenter>
        implements DemoContract.View {
    @Override
    protected void initView() {

    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_search_history;
    }

    @Override
    protected void lazyLoad() {

    }



}
