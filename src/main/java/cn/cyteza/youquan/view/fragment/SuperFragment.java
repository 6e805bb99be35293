/*
 * onCreateView asks the subclass for its view and binds it with ButterKnife; onViewCreated then
 * calls initData, so subclasses can use the bound fields there; onDestroyView releases the
 * bindings.
 */
package cn.cyteza.youquan.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 碎片基类：子类给出布局（inflaterView）和数据初始化（initData），控件由 ButterKnife 绑定
 */
public abstract class SuperFragment extends Fragment {
    private Unbinder unbinder;

    //子类布局
    protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container);

    //初始化数据
    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflaterView(inflater, container);
        // The Unbinder is kept so the view references can be released when the view is destroyed
        // while the fragment itself lives on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the fragment's bound fields, so code running after onDestroyView must
        // not use them.
        if (unbinder != null) unbinder.unbind();
    }
}
