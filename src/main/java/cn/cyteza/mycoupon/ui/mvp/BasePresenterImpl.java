package cn.cyteza.mycoupon.ui.mvp;

/**
 * Presenter 基类: 持有绑定的 View, 解绑后 mView 为 null
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
