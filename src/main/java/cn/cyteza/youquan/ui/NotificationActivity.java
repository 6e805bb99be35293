/*
 * Routes a tapped notification to a screen chosen by the integer type in the launching intent,
 * using a plain layout and doing all the work from init. Types 0, 1, 4, 5 and any unlisted value
 * clear the stack back to MainActivity. Type 2 may stack sign-in over the main screen, types 3 and
 * 6 open a target screen depending on extras or login state, and type 7 reopens MainActivity
 * through startSelf with 3.
 */
package cn.cyteza.youquan.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.UserLoginHelper;
import cn.cyteza.youquan.ui.brand.NewBrandActivity;
import cn.cyteza.youquan.ui.coupon.MyQuanNewActivity;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.ui.mine.SignInActivity;
import cn.cyteza.youquan.view.ViewHelper;

public class NotificationActivity extends BaseActivity {
    private NotificationActivity activity = this;


    @Override
    protected int showView() {
        return R.layout.lay1;
    }

    @Override
    protected void init() {
        doNotification();
    }

    private void doNotification() {
        // A missing type extra reads as 0, which goes to MainActivity.
        int type = getIntent().getIntExtra(ViewHelper.IDTYPE, 0);
        String name = getIntent().getStringExtra("des");
        String pic = getIntent().getStringExtra("des2");
        String userId = getIntent().getStringExtra("userid");
        String dataStr = getIntent().getStringExtra(ViewHelper.STRTYPE);
        switch (type) {
            case 0:
            case 1:
            case 4:

                ViewHelper.startsClearActivity(this, MainActivity.class);
                break;
            case 2:
                //跳签到页
                Intent i1 = new Intent(this, MainActivity.class);
                Intent i2 = new Intent(this, SignInActivity.class);
                Intent[] arr = new Intent[2];
                arr[0] = i1;
                arr[1] = i2;
                PendingIntent mPendingIntent =
                        PendingIntent.getActivities(this, 0, arr, 0);
                // Without a logged-in user id only MainActivity opens, and the pending intent is
                // never sent.
                if (TextUtils.isEmpty(UserLoginHelper.getUserId())) {
                    startActivity(i1);
                } else {
                    try {
                        mPendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                // With a des value the stack is cleared to MainActivity and SurpriseDetailActivity
                // opens over it with that value; without one, NewBrandActivity opens and the stack
                // is not cleared.
                if (!TextUtils.isEmpty(name)) {
                    ViewHelper.startsClearActivity(this, MainActivity.class);
                    ViewHelper.startsActivity(activity, name, SurpriseDetailActivity.class);
                } else {

                    ViewHelper.startsActivity(this, NewBrandActivity.class);
                }
                break;
            case 5:
                ViewHelper.startsClearActivity(this, MainActivity.class);
                break;
            case 6:
                ViewHelper.startsClearActivity(this, MainActivity.class);
                // MyQuanNewActivity opens over MainActivity only when a user id is stored.
                if (!TextUtils.isEmpty(GlobalData.userBean.getUid(this))) {
                    ViewHelper.startsActivity(this, MyQuanNewActivity.class);
                }
                break;
            case 7:
                MainActivity.startSelf(activity, 3);
                break;
            default:
                ViewHelper.startsClearActivity(this, MainActivity.class);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    protected void doGetData(int type) {

    }

    @Override
    public void doCompelt(ResultData result) {

    }
}
