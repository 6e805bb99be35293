package cn.cyteza.mycoupon.ui.mvp;

/**
 * Presenter contract: a view is attached before use and detached when the UI goes away.
 */
public interface BasePresenter<V extends BaseView> {
/***************************************       UI层       *********************************************/
    /**
     * 绑定UI
     *
     * @param baseView  {@link BaseView} 视图交互接口
     */
    void attachView(V baseView);

    /**
     * 解绑UI
     */
    void detachView();
}
