/*
 * Shows one shop's header (logo, name, rating, address, average price) above a list of its deals.
 * ARouter fills cidOneLevel and shopId from the route extras. bindUI passes them to the presenter,
 * and the results come back through refreshData, which fills the header and refills the adapter's
 * list. The status view's retry button repeats the same request. Tapping the location row opens
 * map navigation to the address shown, and the left title button closes the screen.
 */
package cn.cyteza.mycoupon.ui.activity.discount_list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.DiscountInfoAdapter;
import cn.cyteza.mycoupon.ui.bean.discount.DiscountListItemBean;
import cn.cyteza.mycoupon.ui.bean.http.DiscountCouponResultBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.DialogUtils;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonVListDecoration;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baselib.common.MultipleStatusView;
import com.android.baselib.textview.MediumBoldTextView;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hedgehog.ratingbar.RatingBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：周边店铺的团单列表
 */
@Route(path = "/discount/DiscountListPage")
@ParallaxBack
public class DiscountListActivity extends MVPBaseActivity<DiscountListContract.View, DiscountListPresenter>
        implements DiscountListContract.View, OnTitleBarListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.statusView)
    MultipleStatusView statusView;

    @BindView(R.id.shopLogo)
    RoundedImageView shopLogo;

    @BindView(R.id.shopName)
    MediumBoldTextView shopName;

    @BindView(R.id.shopPower)
    MediumBoldTextView shopPower;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.discountPrice)
    TextView discountPrice;

    @Autowired
    String cidOneLevel;

    @Autowired
    String shopId;

    /**
     * This same list object is handed to the adapter in initView; refreshData clears and refills
     * it in place rather than replacing it, then notifies the adapter.
     */
    private List<DiscountCouponResultBean.DealsDTO> datas = new ArrayList<>();

    private DiscountInfoAdapter adapter;

    @Override
    protected int getlayout() {
        return R.layout.activity_discount_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        ImmersionBar.setTitleBar(this, titleBar);
        titleBar.setOnTitleBarListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommonVListDecoration(this, 12, 0, 10));
        // Created after the layout manager and decoration are set, with the shared datas list, so
        // refreshData only has to change the list and call notifyDataSetChanged.
        adapter = new DiscountInfoAdapter(this, datas);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindUI() {
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry sends the same cidOneLevel and shopId as the first request, so a failed
                // load can be repeated without reopening the screen.
                mPresenter.getListData(cidOneLevel, shopId, lifecycleProvider);
            }
        });
        // 参数依次传给 cid_one_level 与 shop_id
        mPresenter.getListData(cidOneLevel, shopId, lifecycleProvider);
    }

    @Override
    public void refreshData(DiscountCouponResultBean resultBean) {
        DiscountListItemBean shop = resultBean.getShopInfo();
        // With no shop info the header keeps whatever it showed before, but the deal list below is
        // still replaced.
        if (shop != null) {
            titleBar.setTitle(shop.getShopName());
            GlideTools.loadImage(this, shopLogo, Tools.getTaobaoImageUrl(shop.getShopLogo()), R.mipmap.image_placeholder);
            shopName.setText(shop.getShopName());
            // The string from Tools.dateProcessing is used twice: as the star value, so it must
            // parse as a float or parseFloat throws NumberFormatException, and as the label text
            // with 分 appended.
            String power = Tools.dateProcessing(shop.getShopPower(), 10);
            ratingBar.setStar(Float.parseFloat(power));
            shopPower.setText(power + "分");
            address.setText(shop.getAddress());
            discountPrice.setText("人均 ¥" + shop.getFinalPrice());
        }
        // The old deals are always cleared first, so a result with null deals leaves an empty list
        // rather than the previous entries.
        datas.clear();
        if (resultBean.getDeals() != null) {
            datas.addAll(resultBean.getDeals());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }

    @OnClick(R.id.locationLayout)
    public void onViewClick(View view) {
        // 地图导航到店铺地址
        DialogUtils.locationMapDialog(this, address.getText().toString());
    }

    @Override
    public void onLeftClick(View view) {
        // Only the left title button does anything; right and title clicks are left empty.
        finish();
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }
}
