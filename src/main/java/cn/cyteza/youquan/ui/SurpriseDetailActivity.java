/*
 * Shows one brand's page: init reads the brand id from the launching intent and sets up the grid.
 * doGetData asks HomeLogic for that brand's goods, and doCompelt parses the JSON reply into the
 * title, the brand picture and the goods list. The list is shared with the inner GoodsAdapter,
 * which draws each item with its prices and coupon text and sends taps through
 * BaseActivity.clickToJump. Every reply first empties the list, including a failed one, so the
 * grid and the empty hint always reflect the latest reply.
 */
package cn.cyteza.youquan.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.model.CommonGoodsModel;
import cn.cyteza.youquan.model.brand.BrandGoodsModel;
import cn.cyteza.youquan.model.home.BannerModel;
import cn.cyteza.youquan.model.logic.HomeLogic;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌详情（惊喜详情）：以品牌 id 打开，显示品牌图和它的在售商品
 */
public class SurpriseDetailActivity extends BaseActivity {

    /**
     * Read from the intent extra ViewHelper.STRTYPE in init and passed to the request unchanged;
     * it is null when the extra is absent.
     */
    private String brandId;
    private ImageView brandPic;
    private TextView title;
    private TextView noResult;
    /**
     * The adapter reads this list directly, so it is only cleared and refilled in place, and each
     * refill is followed by notifyDataSetChanged.
     */
    private List<CommonGoodsModel> goods = new ArrayList<>();
    private GoodsAdapter adapter;

    @Override
    protected int showView() {
        return R.layout.activity_surprise_detail;
    }

    @Override
    protected void init() {
        brandId = getIntent().getStringExtra(ViewHelper.STRTYPE);
        getViewId(R.id.closed).setOnClickListener(this);
        title = getViewId(R.id.title_tx);
        brandPic = getViewId(R.id.brandPic);
        noResult = getViewId(R.id.noResult);
        GridView goodsGrid = getViewId(R.id.goodsGrid);
        adapter = new GoodsAdapter();
        goodsGrid.setAdapter(adapter);
    }

    @Override
    protected void doGetData(int page) {
        // The listener from ListenerFactory routes the reply back into doCompelt; the page
        // argument is unused because all of the brand's goods come in one request.
        HomeLogic.reqBrandGoods(brandId, ListenerFactory.createListener(this), this);
    }

    @Override
    public void doCompelt(ResultData result) {
        // Clearing before parsing means a null, empty or non-200 reply leaves an empty grid, never
        // goods from an earlier load.
        goods.clear();
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            BrandGoodsModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BrandGoodsModel.class);
            // Only code 200 with content counts as success; on any other reply the title and
            // picture keep what they showed before.
            if (model != null && model.getCode() == 200 && model.getContent() != null) {
                BannerModel brand = model.getContent();
                title.setText(brand.getTitle());
                GlideRequestOptionHelper.bindUrl(brandPic, brand.getPic(), this, 4);
                if (brand.getGoodsList() != null) {
                    goods.addAll(brand.getGoodsList());
                }
            }
        }
        // The hint shows exactly when nothing was added, for example when the brand's goods list
        // is null.
        noResult.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private class GoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every text, both coupon views' visibility and the click
            // listener are set again on each call rather than only on inflation.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_goods_item, parent, false);
            }
            final CommonGoodsModel model = goods.get(position);
            GlideRequestOptionHelper.bindUrl((ImageView) convertView.findViewById(R.id.image), model.getPic(),
                    SurpriseDetailActivity.this, 2);
            ((TextView) convertView.findViewById(R.id.salePrice)).setText(model.getSalePrice());
            ((TextView) convertView.findViewById(R.id.couponPrice)).setText(model.getCouponPrice());
            // the coupon as the home's brand banners show it: the price after the coupon, or its 满…减…
            boolean drawn = model.getMatchStatus() == 1 && !TextUtils.isEmpty(model.getCouponPrice());
            // The two coupon views never show together: the drawn badge wins when matchStatus is 1
            // and a coupon price exists, and only otherwise is the text checked for 满 and 减.
            String show = model.getCouponValueShow();
            boolean condition = !drawn && show.contains("满") && show.contains("减");
            convertView.findViewById(R.id.couponDescDraw).setVisibility(drawn ? View.VISIBLE : View.GONE);
            convertView.findViewById(R.id.couponDescLinear).setVisibility(condition ? View.VISIBLE : View.GONE);
            // For a text such as 满99减10 the condition view gets 99, the part between 满 and 减, and
            // the value view gets 10, everything after 减.
            if (condition) {
                ((TextView) convertView.findViewById(R.id.couponCondition)).setText(show.substring(show.indexOf("满") + 1, show.indexOf("减")));
                ((TextView) convertView.findViewById(R.id.couponValue)).setText(show.substring(show.indexOf("减") + 1));
            }
            // The listener is replaced on each bind so it captures this position's model; the jump
            // model carries the product id and the coupon type as an Integer, and 5 selects the
            // case in clickToJump.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpModel jumpModel = new JumpModel();
                    jumpModel.setProductId(model.getProductId());
                    jumpModel.setCouponType(Integer.valueOf(model.getCouponType()));
                    clickToJump(jumpModel, 5);
                }
            });
            return convertView;
        }
    }
}
