/*
 * Binds the home icon menu: a paged grid of menu icons with a dot indicator. The page layout and
 * indicator found on the latest bind are stored in fields, and the page-change listener reads
 * those fields. The selected page index is kept on the provider, so a rebind returns the pager to
 * the page the user last chose.
 */
package cn.cyteza.mycoupon.ui.provider.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.HomeMenuAdapter;
import cn.cyteza.mycoupon.ui.bean.home.MenuBean;
import cn.cyteza.mycoupon.ui.bean.home.MenuItemBean;
import cn.cyteza.mycoupon.ui.view.pagemenulibrary.PageMenuLayout;

import com.android.baselib.indicator.CommonIndicator;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class MenuProvider extends QuickItemBinder<MenuBean> {

    private Context context;
    private PageMenuLayout<MenuItemBean> mPageMenuLayout;
    private CommonIndicator commonIndicator;
    public MenuProvider(Context c) {
        context = c;
    }

    /**
     * Starts at 0, the first page. It is updated only by the page listener below and reapplied at
     * the end of each bind.
     */
    private int selectIndex;
    @Override
    public void convert(@NotNull BaseViewHolder holder, MenuBean data) {
        mPageMenuLayout = holder.getView(R.id.pagemenu);
        commonIndicator = holder.getView(R.id.commonIndicator);

        // New data and a new adapter are applied on every bind. The page count below is read only
        // after this call.
        mPageMenuLayout.setPageDatas(data.getIndexIcon(), new HomeMenuAdapter());

        mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Moves the indicator dot and records the page, so the next bind can restore it.
                commonIndicator.switchToPoint(position);
                selectIndex = position;
            }
        });

        // The dots appear only when there are two or more pages. One page means there is nothing
        // to switch between, so the indicator is removed from the layout.
        if(mPageMenuLayout.getPageCount() > 1) {
            commonIndicator.setVisibility(View.VISIBLE);
            commonIndicator.setPoints(mPageMenuLayout.getPageCount());
        }else{
            commonIndicator.setVisibility(View.GONE);
        }
        mPageMenuLayout.getViewPager().setCurrentItem(selectIndex);
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.layout_home_menu;
    }
}
