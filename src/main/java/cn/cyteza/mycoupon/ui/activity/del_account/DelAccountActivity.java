/*
 * Account deletion screen. Opening it starts a ten-second countdown that keeps the confirm button
 * disabled and shows the remaining seconds in its label. After that the button becomes usable and
 * opens a confirmation dialog. The screen is reached by the path in the Route annotation, and the
 * title bar's left action closes it.
 */
package cn.cyteza.mycoupon.ui.activity.del_account;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.DialogUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperButton;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

@Route(path = "/user/DelAccountPage")
@ParallaxBack
public class DelAccountActivity extends MVPBaseActivity<DelAccountContract.View, DelAccountPresenter>
    implements DelAccountContract.View, OnTitleBarListener {

  @BindView(R.id.titleBar)
  TitleBar titleBar;

  @BindView(R.id.okBtn)
  SuperButton okBtn;

  private CountDownTimerSupport mTimer;

  @Override
  protected int getlayout() {
    return R.layout.activity_del_account;
  }

  @Override
  protected void bindUI() {
    // 10 000 ms in total with a 1 000 ms tick, so the label counts down from about 10s.
    mTimer = new CountDownTimerSupport(10 * 1000, 1000);
    mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
      @Override public void onTick(long millisUntilFinished) {
        // Each callback checks okBtn first, so a tick that arrives after the view fields are
        // cleared does nothing.
        if(okBtn!=null) {
          // millisUntilFinished / 1000 is integer division, e.g. 9 400 ms shows 9s.
          okBtn.setText("我同意以上条款，并申请注销"+"("+(millisUntilFinished / 1000) + "s)");
          okBtn.setEnabled(false);
        }
      }

      @Override public void onFinish() {
        if(okBtn!=null) {
          okBtn.setText("我同意以上条款，并申请注销");
          okBtn.setEnabled(true);
        }
      }

      // Cancelling restores the same label and enabled state as finishing.
      @Override public void onCancel() {
        if(okBtn!=null) {
          okBtn.setText("我同意以上条款，并申请注销");
          okBtn.setEnabled(true);
        }
      }
    });

    // The timer is reset before it starts, so it begins from the full ten seconds.
    mTimer.reset();
    mTimer.start();
  }

  @Override protected void initView() {
    ImmersionBar.with(this)
        .fitsSystemWindows(false)
        .statusBarDarkFont(true)
        .navigationBarColor(R.color.pageColor)
        .navigationBarDarkIcon(true)
        .init();
    ImmersionBar.setTitleBar(this, titleBar);
    titleBar.setOnTitleBarListener(this);
  }

  @OnClick({
      R.id.okBtn
  })
  public void onViewClick(View view){
    switch(view.getId()){
      case R.id.okBtn:
        // This screen sends no request itself; it only opens the confirmation dialog.
        DialogUtils.comfirmDelAccountDialog();
        break;
    }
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

  /**
   * Stops the timer so its callbacks no longer touch this activity after it is destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if(mTimer!=null){
      mTimer.reset();
      mTimer.stop();
    }
  }
}
