/*
 * Base class for one menu cell's holder. The constructor calls initView, which runs before any
 * subclass field initializers, so a subclass field with an explicit initializer would overwrite
 * what initView set.
 */
package cn.cyteza.mycoupon.ui.view.pagemenulibrary.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分页菜单的一格：构造时 initView 取控件，bindView 绑定该格的数据
 */
public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    public AbstractHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    /**
     * @param position 数据在全部菜单项中的位置
     */
    public abstract View bindView(RecyclerView.ViewHolder holder, T data, int position);
}
