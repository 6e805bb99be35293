/*
 * Previous round of the timed sale: the list is the same as the current round's, but every button
 * reads as ended and taps do nothing. onRefresh reloads the list.
 */
package cn.cyteza.youquan.ui.sales;

import android.content.Context;
import android.util.AttributeSet;

import cn.cyteza.youquan.model.home.LimitSalesModel;

/**
 * 限时抢购的上一场：只看不抢
 */
public class PreviousSalesFragment extends SalesFragment {

    public PreviousSalesFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getSalesType() {
        return SalesActivity.PREVIOUS;
    }

    @Override
    protected String getBtnText(LimitSalesModel.SaleGoods saleGoods) {
        return "已结束";
    }

    @Override
    protected void onGoodsClick(LimitSalesModel.SaleGoods saleGoods) {
    }

    /**
     * Public hook that requests the list again.
     */
    public void onRefresh() {
        doGetData();
    }
}
