/*
 * Shows one product. init takes a JumpModel from the intent bundle for the product id and type,
 * doGetData requests the detail through GoodsLogic, and doCompelt flattens the reply into
 * GoodsDetailAdapter rows: one header, one row per detail picture and one row per pair of
 * recommended goods. The collect and buy buttons build a JumpModel and go through
 * BaseActivity.clickToJump with cases 24 and 28, which lead into clickCollect and clickToSale.
 * detailModel keeps the last successful reply, which the buy button reads for the coupon address.
 */
package cn.cyteza.youquan.ui.coupon;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.coupon.GoodsDetailModel;
import cn.cyteza.youquan.model.logic.GoodsLogic;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.ToastUtils;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.adapter.GoodsDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情：头部（轮播图、券、店铺）、详情图和推荐商品，底部收藏与领券
 */
public class GoodsDetailActivity extends BaseActivity {

    private JumpModel jumpModel;
    private String productId;
    private int type;
    /**
     * Last successful reply; it stays null until one arrives, and until then the buy button sends
     * no coupon address.
     */
    private GoodsDetailModel detailModel;
    /**
     * Rows of the recycler, shared with the adapter by reference and rebuilt on each successful
     * reply.
     */
    private List<GoodsDetailAdapter.Data> datas = new ArrayList<>();
    private GoodsDetailAdapter adapter;

    public static void startSelf(Context context, JumpModel jumpModel) {
        ViewHelper.startsActivity(context, jumpModel, GoodsDetailActivity.class);
    }

    @Override
    protected int showView() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void init() {
        Bundle bundle = getIntent().getBundleExtra(ViewHelper.BUNDLESTR);
        // A missing bundle yields an empty JumpModel, so productId and type then keep its
        // defaults.
        jumpModel = bundle == null ? new JumpModel() : (JumpModel) bundle.getSerializable(ViewHelper.OBJTYPE);
        productId = jumpModel.getProductId();
        type = jumpModel.getType();
        getViewId(R.id.closed).setOnClickListener(this);
        getViewId(R.id.collect).setOnClickListener(this);
        getViewId(R.id.buy).setOnClickListener(this);
        RecyclerView recyclerView = getViewId(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // type is fixed in the adapter at construction, so it must be read from the jump model
        // before this line.
        adapter = new GoodsDetailAdapter(this, datas, R.layout.goods_detail_first_item, type);
        recyclerView.setAdapter(adapter);
        // The tag is YQ150 with the product id appended, for example YQ150123 for id 123.
        ViewHelper.onTagClick("YQ150" + productId);
    }

    @Override
    protected void doGetData(int page) {
        GoodsLogic.reqGoodsDetail(productId, type, ListenerFactory.createListener(this), this);
    }

    @Override
    public void doCompelt(ResultData result) {
        // A missing reply shows the busy-network message and a non-200 or empty content shows
        // goods off sale; in both cases the rows already on screen are left unchanged.
        if (result == null || TextUtils.isEmpty(result.getOriginalJsonStr())) {
            ToastUtils.showToast(this, getString(R.string.net_busy));
            return;
        }
        GoodsDetailModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), GoodsDetailModel.class);
        if (model == null || model.getCode() != 200 || model.getContent() == null) {
            ToastUtils.showToast(this, getString(R.string.goods_out_sale));
            return;
        }
        // Stored only after the checks pass, so a failed reload keeps the earlier coupon data.
        detailModel = model;
        GoodsDetailModel.Data content = model.getContent();
        datas.clear();
        // The header row always comes first and carries the whole model.
        datas.add(new GoodsDetailAdapter.Data(GoodsDetailAdapter.ITEM_FIRST, model, null));
        if (content.getDetailPics() != null) {
            for (String url : content.getDetailPics()) {
                datas.add(new GoodsDetailAdapter.Data(GoodsDetailAdapter.ITEM_SECOND, null, url));
            }
        }
        // 推荐商品两个一行
        List<SingleGoodsModel> recommendGoods = content.getRecommendGoods();
        if (recommendGoods != null) {
            // Steps by two: five goods give rows holding [0,2), [2,4) and [4,5), the last with one
            // item. subList returns views backed by the reply's list, not copies.
            for (int i = 0; i < recommendGoods.size(); i += 2) {
                GoodsDetailAdapter.Data data = new GoodsDetailAdapter.Data(GoodsDetailAdapter.ITEM_THIRD, null, null);
                data.setRecommendGoods(recommendGoods.subList(i, Math.min(i + 2, recommendGoods.size())));
                datas.add(data);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs for every id, including collect and buy; the switch adds the handling
        // of those two.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.collect: {
                ViewHelper.onTagClick("YQ15001-" + productId);
                JumpModel model = new JumpModel();
                model.setProductId(productId);
                model.setType(type);
                // The model carries the product id and type to clickToJump; clickCollect itself
                // reads productId from the field.
                clickToJump(model, 24);
            }
            break;
            case R.id.buy: {
                ViewHelper.onTagClick("YQ15002-" + productId);
                JumpModel model = new JumpModel();
                model.setProductId(productId);
                model.setType(type);
                // The coupon address is attached only after a successful load that included a
                // coupon; otherwise clickToSale receives a null address.
                if (detailModel != null && detailModel.getContent().getCoupon() != null) {
                    model.setItemCouponUrl(detailModel.getContent().getCoupon().getCouponUrl());
                }
                clickToJump(model, 28);
            }
            break;
        }
    }

    public String getProductId() {
        return productId;
    }

    /**
     * 收藏当前商品（BaseActivity.clickToJump 位置 24，已登录时）
     */
    public void clickCollect() {
        GoodsLogic.reqCollectGoods(productId, new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                // A missing reply and an unparsable body both lead to model == null and the
                // busy-network message; a parsed non-200 reply shows the server's own message.
                BaseModel model = result == null || TextUtils.isEmpty(result.getOriginalJsonStr()) ? null
                        : JsonUtil.toJavaModel(result.getOriginalJsonStr(), BaseModel.class);
                if (model != null && model.getCode() == 200) {
                    ToastUtils.showToast(GoodsDetailActivity.this, "收藏成功");
                } else {
                    ToastUtils.showToast(GoodsDetailActivity.this, model == null ? getString(R.string.net_busy) : model.getMessage());
                }
            }
        }, this);
    }

    /**
     * 领券购买（BaseActivity.clickToJump 位置 28）：在商品网页里打开券地址
     */
    public void clickToSale(JumpModel model) {
        // Forwards the coupon address, the product id and the type, with null for the three middle
        // arguments and false for the flag.
        ViewHelper.goodsDetailOpenCoupon(this, model.getItemCouponUrl(), model.getProductId(),
                null, null, null, false, model.getType());
    }
}
