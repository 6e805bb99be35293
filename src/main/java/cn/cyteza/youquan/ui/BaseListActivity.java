/*
 * Base for list screens: the list callbacks and data hooks are left empty for subclasses to fill,
 * and loadAnim shows a view and spins it as a loading indicator.
 */
package cn.cyteza.youquan.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import cn.cyteza.youquan.view.list.XListView;

/**
 * 列表界面基类：接收 XListView 的刷新与加载更多，提供加载中的旋转动画
 */
public abstract class BaseListActivity extends BaseActivity implements XListView.IXListViewListener {
    //列表行数（含底部加载行）
    protected int listCount;
    //1 加载更多，2 下拉刷新
    protected int loadType;
    //已没有更多数据
    protected boolean isMoreData;
    //正在加载下一页
    protected boolean isLoadNextData;

    @Override
    protected void init() {
    }

    @Override
    protected void doGetData(int page) {
    }

    //下拉刷新
    @Override
    public void onRefresh() {
    }

    //加载更多
    @Override
    public void onLoadMore() {
    }

    //加载中图标旋转
    protected void loadAnim(View view) {
        view.setVisibility(View.VISIBLE);
        // Pivots at half the view's own width and height, so it turns about its center.
        RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(800);
        // 800 ms per full turn at constant speed, repeating until the animation is cleared.
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        view.startAnimation(anim);
    }
}
