package cn.cyteza.mycoupon.ui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xcheng.retrofit.LifecycleProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Fragment 基类: 布局 → ButterKnife → Presenter 绑定 → initView; 第一次可见时 lazyLoad 一次
 */
public abstract class MVPBaseFragment<V extends BaseView, P extends BasePresenterImpl<V>> extends Fragment implements BaseView {
    protected P mPresenter;
    protected LifecycleProvider lifecycleProvider;
    private Unbinder unbinder;
    private boolean isLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleProvider = LifecycleProvider.create(this);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getlayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        mPresenter = MVPBaseActivity.createPresenter(getClass(), MVPBaseFragment.class);
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (!isLoaded && getView() != null && isResumed() && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        isLoaded = false;
    }

    protected abstract int getlayout();

    protected abstract void initView();

    protected abstract void lazyLoad();
}
