package cn.cyteza.mycoupon.ui.mvp;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xcheng.retrofit.LifecycleProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Activity 基类: 布局 → ButterKnife → ARouter 参数注入 → Presenter 绑定 → initView → bindUI
 */
public abstract class MVPBaseActivity<V extends BaseView, P extends BasePresenterImpl<V>> extends AppCompatActivity implements BaseView {
    protected P mPresenter;
    protected LifecycleProvider lifecycleProvider;
    private Unbinder unbinder;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleProvider = LifecycleProvider.create(this);
        setContentView(getlayout());
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mPresenter = createPresenter(getClass(), MVPBaseActivity.class);
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView();
        bindUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected abstract int getlayout();

    protected abstract void initView();

    protected abstract void bindUI();

    /**
     * 按子类声明的泛型参数(第二个, Presenter)创建 Presenter
     */
    @SuppressWarnings("unchecked")
    static <P> P createPresenter(Class<?> clazz, Class<?> base) {
        while (clazz != null && clazz.getSuperclass() != base) {
            clazz = clazz.getSuperclass();
        }
        if (clazz == null) {
            return null;
        }
        Type type = clazz.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type presenter = ((ParameterizedType) type).getActualTypeArguments()[1];
        if (!(presenter instanceof Class)) {
            return null;
        }
        try {
            return (P) ((Class<?>) presenter).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
