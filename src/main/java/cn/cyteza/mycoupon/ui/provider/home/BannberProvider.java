/*
 * Binds the home banner row in a recycler list. Each bind sets the row's gradient background and
 * top padding, then feeds the bean's image list into the banner carousel. The carousel's adapter
 * is created on the first bind and reused on later binds. The fragment passed in is handed to the
 * banner as its lifecycle owner.
 */
package cn.cyteza.mycoupon.ui.provider.home;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.BannerImageAdapter;
import cn.cyteza.mycoupon.ui.bean.BannerListBean;
import cn.cyteza.mycoupon.ui.view.BannerFix;

import com.allen.library.shape.ShapeLinearLayout;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.jetbrains.annotations.NotNull;

public class BannberProvider extends QuickItemBinder<BannerListBean> {

    private Context context;
    private Fragment fragment;
    public BannberProvider(Context c, Fragment f) {
        context = c;
        fragment = f;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BannerListBean data) {
        ShapeLinearLayout shapBg = holder.getView(R.id.shapBg);
        // When shown, the gradient runs from a fixed yellow to the page color with 6dp of top
        // padding. Otherwise both gradient colors are 0, which is fully transparent as an Android
        // color int, and the padding is removed.
        if(data.isShowShapBg()) {
            shapBg.setPadding(0, UIUtil.dip2px(getContext(), 6), 0, 0);
            shapBg.getShapeBuilder().setShapeGradientStartColor(Color.parseColor("#fced7a")).setShapeGradientEndColor(getContext().getResources().getColor(R.color.pageColor)).into(shapBg);
        }else{
            shapBg.setPadding(0, 0, 0, 0);
            shapBg.getShapeBuilder().setShapeGradientStartColor(0).setShapeGradientEndColor(0).into(shapBg);
        }
        BannerFix banner = holder.getView(R.id.banner);
        //添加生命周期观察者
        banner.addBannerLifecycleObserver(fragment);
        banner.setRatio(data.getRatio());
        // Re-applies the banner's current position without animation, so the carousel stays on the
        // same page across a rebind.
        banner.setCurrentItem(banner.getCurrentItem(), false);
        // A recycled banner keeps its adapter, so only the data is swapped and redrawn. A fresh
        // banner gets a new adapter built from the outer context.
        if(banner.getAdapter() != null) {
            ((BannerImageAdapter)banner.getAdapter()).setDatas(data.getBannerBeans());
            banner.getAdapter().notifyDataSetChanged();
        }else {
            banner.setAdapter(new BannerImageAdapter(context, data.getBannerBeans()));
        }
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.layout_banner;
    }
}
