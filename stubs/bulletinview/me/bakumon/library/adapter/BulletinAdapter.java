// Stand-in for BulletinView (me.bakumon.library): BulletinAdapter, the entries of a BulletinView;
// getView(i) gives the view of entry i, getRootView inflates a row layout.
package me.bakumon.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class BulletinAdapter<T> {
    protected Context mContext;
    protected List<T> mData;

    public BulletinAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    protected View getRootView(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public abstract View getView(int position);
}
