/*
 * Shows a share-coupon screen that can be opened by its router path. Its three buttons send a
 * fixed link and text through the two WeChatShare calls, or save a snapshot of the card layout as
 * an image. The screen has no presenter logic of its own; its fields and click handler are wired
 * to the layout by ShareActivity_ViewBinding.
 */
package cn.cyteza.mycoupon.ui.activity.webview.share;

import android.graphics.Bitmap;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.ImageUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.shape.ShapeLinearLayout;
import com.android.openlib.wechat.WeChatShare;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

@ParallaxBack
@Route(path = "/common/ShareCouponPage")
public class ShareActivity extends MVPBaseActivity<ShareContract.View,SharePresenter> implements ShareContract.View , OnTitleBarListener {

    @BindView(R.id.bitmapLayout)
    ShapeLinearLayout bitmapLayout;

    @BindView(R.id.titleBar)
    TitleBar titleBar;



    @Override
    protected void initView() {
        // With fitsSystemWindows(false) the content is laid out under the status bar, with dark
        // status-bar icons and a white navigation bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // Pads the title bar by the status bar height so it is not hidden under the transparent
        // status bar.
        ImmersionBar.setTitleBar(this,titleBar);

        // Only the left (back) title-bar click does anything; the title and right clicks are
        // empty.
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void bindUI() {

    }

    @Override
    protected int getlayout() {
        return R.layout.activity_share_coupon;
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @OnClick({R.id.shareWeixinChat,R.id.shareWeixinSession,R.id.shareSaveImage})
    public void onViewClick(View v){
        // The shareWeixinChat button calls shareSmallApp and shareWeixinSession calls shareUrl;
        // both pass the same link and the same text as title and description.
        switch (v.getId()){
            case R.id.shareWeixinChat:
                WeChatShare.shareSmallApp(this, "https://h5.example/#/pages/vip/home","我一直用的省钱神器，上个月省了500多！","我一直用的省钱神器，上个月省了500多！");

                break;
            case R.id.shareWeixinSession:
                WeChatShare.shareUrl(this,"https://h5.example/#/pages/vip/home","我一直用的省钱神器，上个月省了500多！","我一直用的省钱神器，上个月省了500多！");
                break;
            case R.id.shareSaveImage:
                // A new RxPermissions bound to this activity goes to saveBitmap together with the
                // bitmap, which is rendered from bitmapLayout's current content at click time.
                RxPermissions rxPermissions = new RxPermissions(this);
                Bitmap bitmap = ImageUtils.convertViewToBitmap(bitmapLayout);
                ImageUtils.saveBitmap(this,bitmap,rxPermissions);
                break;
        }

    }
}
