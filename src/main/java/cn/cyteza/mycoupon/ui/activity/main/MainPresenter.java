/*
 * On launch, checks for an app update and then shows the VIP confirmation dialog; openVIP hands a
 * payment status string to OpenVipUtil. Each call builds a new helper from mView's context, so the
 * view must be attached when these run.
 */
package cn.cyteza.mycoupon.ui.activity.main;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.AppUpdateUtils;
import cn.cyteza.mycoupon.ui.utils.OpenVipUtil;
import cn.cyteza.mycoupon.ui.utils.VipAgreeUtil;

/**
 * 主页面: 启动时检查更新, 会员支付成功后开通会员
 */
public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {

    @Override
    public void initConfigLaunch() {
        new AppUpdateUtils(mView.getContext()).checkUpdate();
        new VipAgreeUtil(mView.getContext()).oldOpenVipComfrimDialog();
    }

    @Override
    public void openVIP(String status) {
        new OpenVipUtil(mView.getContext()).openVIP(status);
    }
}
