/*
 * A LinearLayout that shows one round of the timed sale as a list. Showing it makes it visible and
 * requests the goods for the round that getSalesType names: viewShow the first time, refreshView
 * after that. The response replaces the goods, records lastTime, updates the host SalesActivity's
 * tab title and shows or hides the empty label. Subclasses change the round, the button text and
 * the tap action through getSalesType, getBtnText and onGoodsClick; the adapter reads the shared
 * goods list and calls these hooks for each row.
 */
package cn.cyteza.youquan.ui.sales;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.model.home.LimitSalesModel;
import cn.cyteza.youquan.model.logic.HomeLogic;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购的本场：SalesActivity 布局里的一个 View，显示时请求本场的商品，点击商品去抢购
 */
public class SalesFragment extends LinearLayout {

    /**
     * Set by viewShow; getIsInited lets the host tell a first show from a later one.
     */
    private boolean isInited = false;
    private ListView salesList;
    private TextView salesEmpty;
    /**
     * Shared with subclasses and the adapter; emptied and refilled on each response.
     */
    protected List<LimitSalesModel.SaleGoods> goods = new ArrayList<>();
    /**
     * Copied from the last successful response; NextSalesFragment treats it as seconds.
     */
    protected long lastTime;
    private SalesAdapter adapter;

    public SalesFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflates the layout into this view, so salesList and salesEmpty exist before the adapter
        // is attached.
        LayoutInflater.from(context).inflate(R.layout.view_sales, this, true);
        salesList = (ListView) findViewById(R.id.salesList);
        salesEmpty = (TextView) findViewById(R.id.salesEmpty);
        adapter = new SalesAdapter();
        salesList.setAdapter(adapter);
    }

    /**
     * 对应 HomeLogic.reqLimitSales 的场次
     */
    protected int getSalesType() {
        return SalesActivity.CURRENT;
    }

    public boolean getIsInited() {
        return isInited;
    }

    //第一次显示
    public void viewShow() {
        isInited = true;
        refreshView();
    }

    //再次显示时重新请求
    public void refreshView() {
        setVisibility(VISIBLE);
        doGetData();
    }

    public void hideView() {
        setVisibility(GONE);
    }

    protected void doGetData() {
        // Each call sends a new request; if calls overlap, each one clears and refills the list
        // when it finishes.
        HomeLogic.reqLimitSales(getSalesType(), new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                doComplete(result);
            }
        }, null);
    }

    private void doComplete(ResultData result) {
        // The list is cleared before parsing, so a failed, empty or non-200 response shows the
        // empty label rather than old goods.
        goods.clear();
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            LimitSalesModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), LimitSalesModel.class);
            if (model != null && model.getCode() == 200 && model.getContent() != null) {
                LimitSalesModel.Content content = model.getContent();
                // lastTime and the tab title change only on a 200 response with content; otherwise
                // the old values stay.
                lastTime = content.getLastTime();
                if (!TextUtils.isEmpty(content.getTimes())) {
                    ((SalesActivity) getContext()).updateRadioTitle(content.getTimes());
                }
                if (content.getList() != null) {
                    goods.addAll(content.getList());
                }
            }
        }
        salesEmpty.setVisibility(goods.isEmpty() ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * 按钮文字，各场不同
     */
    protected String getBtnText(LimitSalesModel.SaleGoods saleGoods) {
        // Current round: stock above zero reads as available, and zero or less as sold out.
        return saleGoods.getStock() > 0 ? "马上抢" : "已抢光";
    }

    /**
     * 本场的商品去抢购（BaseActivity.clickToJump 位置 9）
     */
    protected void onGoodsClick(LimitSalesModel.SaleGoods saleGoods) {
        // Sold-out goods ignore taps, in line with their button text.
        if (saleGoods.getStock() <= 0) {
            return;
        }
        // Copies the ids, coupon type and coupon link into a JumpModel and passes it to the host's
        // clickToJump with code 9.
        JumpModel jumpModel = new JumpModel();
        jumpModel.setProductId(saleGoods.getProductId());
        jumpModel.setShopId(saleGoods.getShopId());
        jumpModel.setSaleGoodsId(saleGoods.getSaleGoodsId());
        jumpModel.setSaleCouponType(saleGoods.getSaleCouponType());
        jumpModel.setItemCouponUrl(saleGoods.getItemCouponUrl());
        ((BaseActivity) getContext()).clickToJump(jumpModel, 9);
    }

    private class SalesAdapter extends BaseAdapter {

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
            if (convertView == null) {
                // Rows are inflated once and then reused. Every field, the button text and a new
                // click listener bound to this row's goods are set again below, so a reused row
                // never acts on the goods it showed before.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sales_goods, parent, false);
            }
            final LimitSalesModel.SaleGoods saleGoods = goods.get(position);
            GlideRequestOptionHelper.bindUrl((ImageView) convertView.findViewById(R.id.goodsImg),
                    saleGoods.getItemMainImg(), getContext(), 2);
            ((TextView) convertView.findViewById(R.id.goodsTitle)).setText(saleGoods.getItemName());
            ((TextView) convertView.findViewById(R.id.salePrice)).setText(saleGoods.getSalePrice());
            ((TextView) convertView.findViewById(R.id.price)).setText(saleGoods.getItemPrice());
            TextView saleBtn = (TextView) convertView.findViewById(R.id.saleBtn);
            // The text comes from the subclass hook, so one adapter serves every round.
            saleBtn.setText(getBtnText(saleGoods));
            saleBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGoodsClick(saleGoods);
                }
            });
            return convertView;
        }
    }
}
