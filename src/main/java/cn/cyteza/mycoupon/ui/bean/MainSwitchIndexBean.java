package cn.cyteza.mycoupon.ui.bean;

/**
 * 切换首页底部 tab 的事件: 0 首页, 1 优惠券, 2 会员, 3 我的
 */
public class MainSwitchIndexBean {
    private int index;

    public MainSwitchIndexBean(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
