/*
 * Shows a vertical list of the shops carried by a LianlianInfoBean that reaches this screen
 * through the router path /lianlian/ShopPage. The injector fills the bean field. bindUI then
 * copies the bean's shops into the list that backs LianlianShopListAdapter. initView sets up the
 * immersive status bar and the title bar, and the title bar's left button closes the screen. The
 * presenter adds nothing to the base MVP classes, so the activity works from the injected data
 * alone.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian.shop;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.LianlianShopListAdapter;
import cn.cyteza.mycoupon.ui.bean.LianlianInfoBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonVListDecoration;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

@ParallaxBack
@Route(path = "/lianlian/ShopPage")
public class ShopActivity extends MVPBaseActivity<ShopContract.View, ShopPresenter> implements ShopContract.View, OnTitleBarListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Filled from the "lianlianInfoBean" intent extra. bindUI needs it set because it reads
     * getShops() without a null check.
     */
    @Autowired
    LianlianInfoBean lianlianInfoBean;

    /**
     * The adapter is handed this same list, so changes to it are what the adapter shows.
     */
    private List<LianlianInfoBean.ShopsDTO> data = new ArrayList<>();
    private LianlianShopListAdapter adapter;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.pageColor)
                .navigationBarDarkIcon(true)
                .init();
        // Adjusts the title bar so it sits below the status bar, since fitsSystemWindows is off
        // above.
        ImmersionBar.setTitleBar(this, titleBar);
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void bindUI() {
        // Copies the shops rather than handing the bean's own list to the adapter.
        data.addAll(lianlianInfoBean.getShops());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new CommonVListDecoration(getContext(), 12, 12, 12));
        adapter = new LianlianShopListAdapter(getContext(), data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getlayout() {
        return R.layout.activity_lianlian_shop;
    }

    @Override
    public void onLeftClick(View v) {
        // The left title-bar button behaves as back and closes the screen. The title and right
        // buttons do nothing.
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }
}
