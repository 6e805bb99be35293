/*
 * Lists all brands in a grid. init hands the shared brandShops list to a BestBrandAdapter,
 * doGetData requests the list through HomeLogic, and doCompelt refills that list from the JSON
 * reply and toggles the no-result hint.
 */
package cn.cyteza.youquan.ui.brand;

import android.text.TextUtils;
import android.widget.GridView;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.model.adapter.BestBrandAdapter;
import cn.cyteza.youquan.model.brand.BrandListModel;
import cn.cyteza.youquan.model.brand.BrandShop;
import cn.cyteza.youquan.model.logic.HomeLogic;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部品牌，点品牌进入品牌详情
 */
public class NewBrandActivity extends BaseActivity {

    /**
     * Given to BestBrandAdapter by reference, so it is only cleared and refilled in place, never
     * replaced.
     */
    private List<BrandShop> brandShops = new ArrayList<>();
    private BestBrandAdapter adapter;
    private TextView noResult;

    @Override
    protected int showView() {
        return R.layout.activity_new_brand;
    }

    @Override
    protected void init() {
        ViewHelper.onTagClick("YQ77");
        getViewId(R.id.closed).setOnClickListener(this);
        ((TextView) getViewId(R.id.title_tx)).setText(R.string.more_brand);
        noResult = getViewId(R.id.noResult);
        GridView brandGrid = getViewId(R.id.brandGrid);
        adapter = new BestBrandAdapter(this, brandShops);
        brandGrid.setAdapter(adapter);
    }

    @Override
    protected void doGetData(int page) {
        // The page argument is unused; the whole brand list arrives in one request.
        HomeLogic.reqBrandList(ListenerFactory.createListener(this), this);
    }

    @Override
    public void doCompelt(ResultData result) {
        // Cleared before parsing so a failed or non-200 reply shows the empty hint instead of an
        // older list.
        brandShops.clear();
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            BrandListModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BrandListModel.class);
            if (model != null && model.getCode() == 200 && model.getContent() != null) {
                brandShops.addAll(model.getContent());
            }
        }
        // The hint shows exactly when the list ended up empty.
        noResult.setVisibility(brandShops.isEmpty() ? TextView.VISIBLE : TextView.GONE);
        adapter.notifyDataSetChanged();
    }
}
