/*
 * Paged grid menu: setPageDatas cuts the items into pages of ROW_COUNT × SPAN_COUNT, which is 10,
 * and a ViewPager shows each page as a RecyclerView with a SPAN_COUNT-column grid. Each page
 * adapter gets its page's offset, so holders receive an item's index in the whole list. The
 * creator supplies the cell layout and the holders. onMeasure inflates that layout too, so
 * setPageDatas must run before a measure that is not exact and has data.
 */
package cn.cyteza.mycoupon.ui.view.pagemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.view.pagemenulibrary.holder.AbstractHolder;
import cn.cyteza.mycoupon.ui.view.pagemenulibrary.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页宫格菜单：每页 ROW_COUNT 行 SPAN_COUNT 列，数据按顺序分到各页，页面左右滑动
 */
public class PageMenuLayout<T> extends FrameLayout {
    /**
     * Together these set the page size and, in onMeasure, the column width and row count.
     */
    public static final int ROW_COUNT = 2;
    public static final int SPAN_COUNT = 5;

    private final ViewPager viewPager;
    /**
     * Kept so setOnPageListener can remove the previous listener, leaving at most one added by
     * this method.
     */
    private ViewPager.OnPageChangeListener onPageListener;
    private final List<List<T>> pages = new ArrayList<>();
    private PageMenuViewHolderCreator creator;

    public PageMenuLayout(Context context) {
        this(context, null);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getPageCount() {
        return pages.size();
    }

    public void setOnPageListener(ViewPager.OnPageChangeListener listener) {
        if (onPageListener != null) {
            viewPager.removeOnPageChangeListener(onPageListener);
        }
        onPageListener = listener;
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * 按每页 ROW_COUNT × SPAN_COUNT 项重新分页
     */
    public void setPageDatas(List<T> datas, final PageMenuViewHolderCreator creator) {
        this.creator = creator;
        pages.clear();
        int pageSize = ROW_COUNT * SPAN_COUNT;
        if (datas != null) {
            // Example: 23 items give slices 0-9, 10-19 and 20-22, three pages; null or empty data
            // gives no pages.
            for (int start = 0; start < datas.size(); start += pageSize) {
                // Copied out of the subList view so each page keeps its own elements.
                pages.add(new ArrayList<>(datas.subList(start, Math.min(start + pageSize, datas.size()))));
            }
        }
        // A fresh adapter on each call rebuilds every page from the new slices.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its RecyclerView itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                RecyclerView recyclerView = new RecyclerView(getContext());
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
                // The offset is position × pageSize, so page 2 starts at index 20.
                recyclerView.setAdapter(new PageItemAdapter(pages.get(position), position * pageSize, creator));
                container.addView(recyclerView);
                return recyclerView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * 高度不固定时按第一页的行数 × 一格的高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && !pages.isEmpty()) {
            // One cell is inflated only to learn its height; all cells are taken to be that tall.
            View cell = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), this, false);
            // Width is capped at one column: 1080 px gives 216 px per cell.
            cell.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / SPAN_COUNT, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Ceiling division on the first page, the fullest since only the last page can be
            // short: 7 items give (7+4)/5 = 2 rows, 3 items give 1.
            int rows = (pages.get(0).size() + SPAN_COUNT - 1) / SPAN_COUNT;
            // Example: a 150 px cell and 2 rows give an exact height of 300 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(cell.getMeasuredHeight() * rows, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class PageItemAdapter extends RecyclerView.Adapter<AbstractHolder> {
        private final List<T> items;
        private final int offset;
        private final PageMenuViewHolderCreator creator;

        PageItemAdapter(List<T> items, int offset, PageMenuViewHolderCreator creator) {
            this.items = items;
            this.offset = offset;
            this.creator = creator;
        }

        @NonNull
        @Override
        public AbstractHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            return creator.createHolder(itemView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull AbstractHolder holder, int position) {
            // Adds the page offset: position 2 on page 1 becomes 12.
            holder.bindView(holder, items.get(position), offset + position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
