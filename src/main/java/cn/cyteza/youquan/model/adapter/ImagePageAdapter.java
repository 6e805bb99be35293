/*
 * Pager adapter over a fixed list of prebuilt views. Each page is the view at its position, added
 * to and removed from the container as the pager asks.
 */
package cn.cyteza.youquan.model.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 以现成的 View 作为页面的 PagerAdapter
 */
public class ImagePageAdapter extends PagerAdapter {

    private List<View> views;

    public ImagePageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so the list must not hold views that are already
        // attached elsewhere.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
