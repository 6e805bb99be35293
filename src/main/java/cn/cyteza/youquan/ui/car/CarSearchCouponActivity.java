/*
 * Shows which goods from the shopping cart have coupons. starSelf passes the comma-separated item
 * ids as an intent extra, init reads them back, doGetData sends them through CouponLogic, and
 * doCompelt refills the shared list from the reply. Row count and row views come from the
 * getFunCount and drawItemView overrides over that same list. A tap opens the item either in
 * QuanTwoOneWebActivity or, for a logged-in user, in FLWebBomExtActivity, depending on its coupon
 * type.
 */
package cn.cyteza.youquan.ui.car;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.logic.CouponLogic;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.model.mine.SimilarGoodsModel;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.FLWebBomExtActivity;
import cn.cyteza.youquan.ui.QuanTwoOneWebActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车查券：购物车页面脚本收集到的商品id（逗号分隔）有券的商品
 */
public class CarSearchCouponActivity extends BaseActivity {

    /**
     * Alias of this, used by the anonymous click listener and the calls that take the activity.
     */
    private CarSearchCouponActivity activity = this;
    private ListView listView;
    private LinearLayout defaultLinear;
    private ModelAdapter adapter;
    private List<SingleGoodsModel> list = new ArrayList<>();
    private String itemIds;

    /**
     * The ids go under the key itemIds, the same key init reads.
     */
    public static void starSelf(String itemIds, Context context) {
        Intent intent = new Intent(context, CarSearchCouponActivity.class);
        intent.putExtra("itemIds", itemIds);
        context.startActivity(intent);
    }

    @Override
    protected int showView() {
        return R.layout.activity_car_search_coupon;
    }

    @Override
    protected void init() {
        itemIds = getIntent().getStringExtra("itemIds");
        setBaseTitle("购物车查券");
        getViewId(R.id.back).setOnClickListener(v -> finish());
        defaultLinear = getViewId(R.id.defaultLinear);
        listView = getViewId(R.id.listView);
        adapter = new ModelAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected void doGetData(int type) {
        // 购物车页面还没给出商品id时没有可查的
        if (TextUtils.isEmpty(itemIds)) {
            // Passing null reuses doCompelt's empty path: the list is cleared and the default view
            // shown without any request.
            doCompelt(null);
            return;
        }
        CouponLogic.reqCarSearchCoupon(itemIds, ListenerFactory.createListener(this), activity);
    }

    @Override
    public void doCompelt(ResultData result) {
        list.clear();
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            SimilarGoodsModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), SimilarGoodsModel.class);
            if (model != null && model.getCode() == 200 && model.getContent() != null) {
                list.addAll(model.getContent());
            }
        }
        // The default view and the list swap visibility, so exactly one of them is shown after
        // each reply.
        defaultLinear.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getFunCount() {
        return list.size();
    }

    @Override
    protected int getFunItemViewType(int position) {
        // Every row uses the same single view type.
        return 0;
    }

    @Override
    protected View drawItemView(int position, View convertView, ViewGroup parent) {
        // Recycled rows get every text, the image and the listener set again, so no value from an
        // earlier item remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_seek_like, parent, false);
        }
        final SingleGoodsModel bean = list.get(position);
        GlideRequestOptionHelper.bindUrl((ImageView) convertView.findViewById(R.id.goodsImg), bean.getItemMainImg(), activity, 2);
        ((TextView) convertView.findViewById(R.id.goodsTitle)).setText(bean.getItemName());
        ((TextView) convertView.findViewById(R.id.platFormPrice)).setText(bean.getPlatformType() == 2 ? R.string.tmall_price : R.string.taobao_price);
        ((TextView) convertView.findViewById(R.id.price)).setText(bean.getItemPrice());
        ((TextView) convertView.findViewById(R.id.salesNum)).setText("销量:" + bean.getItemMonthSale());
        ((TextView) convertView.findViewById(R.id.couponPrice)).setText(bean.getCouponPrice());
        ((TextView) convertView.findViewById(R.id.couponValue)).setText(bean.getCouponValueNum());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.onTagItem(bean.getProductId());
                // Coupon type 0 sets the shared static GlobalData.webTitle and opens the item in
                // QuanTwoOneWebActivity with jump type 1; any other type needs login before
                // FLWebBomExtActivity opens with the product id.
                if (bean.getCouponType() == 0) {
                    GlobalData.webTitle = "淘宝/天猫";
                    JumpModel jumpModel = new JumpModel();
                    jumpModel.setProductId(bean.getProductId());
                    jumpModel.setType(1);
                    QuanTwoOneWebActivity.startSelf(activity, jumpModel);
                } else if (!ViewHelper.checkLogin(activity)) {
                    ViewHelper.startsActivity(activity, bean.getProductId(), FLWebBomExtActivity.class);
                }
            }
        });
        return convertView;
    }
}
