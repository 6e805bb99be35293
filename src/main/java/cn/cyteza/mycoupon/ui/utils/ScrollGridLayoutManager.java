/*
 * Tracks how far a paged horizontal grid has scrolled, keeping its own offset between 0 and a
 * maximum that onLayoutChildren derives from the page count and usable width. Both numbers go to
 * an optional listener on each horizontal scroll. The tracked offset is kept apart from the
 * scrolling the base class performs.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollGridLayoutManager extends GridLayoutManager {

    private int mOffsetX = 0;
    private int mMaxScrollX;

    /**
     * Set only by the second constructor; elsewhere it stays 0, so onLayoutChildren returns early
     * and mMaxScrollX stays 0.
     */
    private int rowCount;

    private OnScrolledChangeListener listener;



    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ScrollGridLayoutManager(Context context, int spanCount, int rowCount,int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.rowCount = rowCount;
    }

    public ScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 注册RecycleView滑动监听
     * @param listener
     */
    public void setOnScrolledChangeListener(OnScrolledChangeListener listener){
        this.listener = listener;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        /* 限制 dx,使偏移量保持在 0 到最大滚动距离之间 */
        int travel = dx;
        // For example with mOffsetX 900, mMaxScrollX 1000 and dx 300, travel becomes 100 and the
        // offset ends at 1000; dx -1200 from 900 gives travel -900. super still receives the full
        // dx.
        if(mOffsetX + dx>mMaxScrollX){
            travel = mMaxScrollX - mOffsetX;
        }else if (mOffsetX + dx <0){
            travel = 0 - mOffsetX;
        }
        /*真实的滑动了多少*/
        mOffsetX +=travel;
        if(listener!=null){
            listener.onScrolledChange(mOffsetX,mMaxScrollX);
        }
       return super.scrollHorizontallyBy(dx,recycler,state);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        /*计算一页多少个 Item*/
        int pageItemCount = rowCount * getSpanCount();   //每页表格数量
        if (pageItemCount == 0) {
            return;
        }
        // Rounds up: 10 items with 2 rows of 3 spans give 6 per page, so one full page plus a
        // remainder makes 2 pages.
        int pageSize = getItemCount()/pageItemCount;   //总页数
        if (getItemCount()%pageItemCount != 0) {
            pageSize++;
        }

        if(canScrollHorizontally()){
            // With 2 pages and a usable width of 1000 the maximum is 1000, while a single page
            // gives 0; the offset is pulled back if the item count shrank.
            mMaxScrollX =  Math.max(0, (pageSize -1) *getUsableWidth());
            /*偏移量不超过最大滚动距离*/
            if(mOffsetX > mMaxScrollX){
                mOffsetX = mMaxScrollX;
            }
        }

    }

    private int getUsableWidth(){
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }




    public interface OnScrolledChangeListener{
        /**
         * The second argument receives mMaxScrollX.
         */
        void onScrolledChange(int scrolledX,int computeHorizontalScrollRange);
    }



}
