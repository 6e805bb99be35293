/*
 * Collects the user's gender and age group, then submits them as the first part of a style profile
 * before moving on to the occupation screen. doGetData requests the saved style. doCompelt parses
 * the reply into data and replays the stored gender through selectSex and the stored age group
 * through oldSelectClick, so the screen opens preselected. Taps on the gender layouts and the six
 * age labels update the shared fields sexSelect and oldId, and checkComitBtn highlights the commit
 * button once both are non-zero. doNextStep sends both values and, on a 200 code, forwards data to
 * MyJobActivity, records the gender locally and closes this screen.
 */
package cn.cyteza.youquan.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.bean.event.EventModel;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.biz.SharePrefData;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.UserStyleModel;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.SPUtil;
import cn.cyteza.youquan.view.ViewHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class MyDegreeActivity extends BaseActivity {
    private MyDegreeActivity activity = this;
    /**
     * Avatar edge lengths in pixels: picWH is the 115dp size of an unselected avatar and picSelWh
     * the 140dp size of the selected one, so the chosen picture grows by 25dp.
     */
    private int picWH, picSelWh;
    private View selboyicon, selgirlicon, commit;
    private CircleImageView boy, girl;
    private TextView boytx, girltx;
    private TextView tx01, tx02, tx03, tx04, tx05, tx06;

    @Override
    protected int showView() {
        return R.layout.mydegree;
    }

    @Override
    protected void init() {
        picWH = ViewHelper.dipToPixels(activity, 115);
        picSelWh = ViewHelper.dipToPixels(activity, 140);
        selboyicon = getViewId(R.id.selboyicon);
        selgirlicon = getViewId(R.id.selgirlicon);
        boy = (CircleImageView) getViewId(R.id.boy);
        girl = (CircleImageView) getViewId(R.id.girl);
        // Both avatars start unactivated, so neither shows its selected look until a gender is
        // picked or loaded.
        boy.setActivated(false);
        girl.setActivated(false);
        GlideRequestOptionHelper.bindSource(boy, R.drawable.img_male, activity, 3);
        GlideRequestOptionHelper.bindSource(girl, R.drawable.img_female, activity, 3);
        boytx = (TextView) getViewId(R.id.boytx);
        girltx = (TextView) getViewId(R.id.girltx);

        tx01 = (TextView) getViewId(R.id.tx01);
        tx02 = (TextView) getViewId(R.id.tx02);
        tx03 = (TextView) getViewId(R.id.tx03);
        tx04 = (TextView) getViewId(R.id.tx04);
        tx05 = (TextView) getViewId(R.id.tx05);
        tx06 = (TextView) getViewId(R.id.tx06);

        commit = getViewId(R.id.commit);
    }

    /**
     * 选择性别
     *
     * @param sex gender 1: 男, 2: 女
     */
    private void selectSex(int sex) {
        // The choice is recorded first, so a value other than 1 or 2 is still stored even though
        // neither branch below changes any view.
        sexSelect = sex;
        if (sex == 1) {
            // Both layout params are replaced on every call, so switching from boy to girl shrinks
            // the old choice back to picWH while the new one grows to picSelWh.
            girl.setLayoutParams(new LinearLayout.LayoutParams(picWH, picWH));
            boy.setLayoutParams(new LinearLayout.LayoutParams(picSelWh, picSelWh));

            boy.setActivated(true);//selected picture
            girl.setActivated(false);
            boytx.setTextColor(getResources().getColor(R.color.themeColor));
            girltx.setTextColor(getResources().getColor(R.color._666666));
            selboyicon.setVisibility(View.VISIBLE);
            selgirlicon.setVisibility(View.GONE);

        } else if (sex == 2) {
            girl.setLayoutParams(new LinearLayout.LayoutParams(picSelWh, picSelWh));
            boy.setLayoutParams(new LinearLayout.LayoutParams(picWH, picWH));

            boy.setActivated(false);//normal picture
            girl.setActivated(true);
            boytx.setTextColor(getResources().getColor(R.color._666666));
            girltx.setTextColor(getResources().getColor(R.color.themeColor));
            selgirlicon.setVisibility(View.VISIBLE);
            selboyicon.setVisibility(View.GONE);

        }
    }

    @Override
    protected void doGetData(int type) {
        // The reply comes back through doCompelt by way of the listener built for this activity.
        MineLogic.reqGetUserStyle(ListenerFactory.createListener(this), activity);
    }

    @Override
    public void doCompelt(ResultData result) {
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            UserStyleModel userStyle = JsonUtil.toJavaModel(result.getOriginalJsonStr(), UserStyleModel.class);
            // A reply with no content leaves data and both selections untouched.
            if (userStyle.getContent() == null) {
                return;
            }
            data = userStyle.getContent();
            if (!TextUtils.isEmpty(data.getGender() + "")) {
                // Gender is applied before the age group, so this check only lights the button if
                // oldId was already set; oldSelectClick below checks again once the age group is
                // in place.
                sexSelect = data.getGender();
                selectSex(sexSelect);
                checkComitBtn();
            }
            if (!TextUtils.isEmpty(data.getAgeGroups() + "")) {
                oldId = data.getAgeGroups();
                oldSelectClick(oldId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goicon:
            case R.id.gotx:
                //跳过
                SharePrefData.saveIntToPref(activity, "wel_sex", 2);
                ViewHelper.startsActivity(activity, MainActivity.class);
                activity.finish();
                break;
            case R.id.boylayout:
                //选择性别
                selectSex(1);
                checkComitBtn();
                break;
            case R.id.girllayout:
                //选择性别
                selectSex(2);
                checkComitBtn();
                break;
            // Each age label maps to a fixed group number, 1 for tx01 through 6 for tx06, and that
            // number is what gets sent as oldId.
            case R.id.tx01:
                oldSelectClick(1);
                break;
            case R.id.tx02:
                oldSelectClick(2);
                break;
            case R.id.tx03:
                oldSelectClick(3);
                break;
            case R.id.tx04:
                oldSelectClick(4);
                break;
            case R.id.tx05:
                oldSelectClick(5);
                break;
            case R.id.tx06:
                oldSelectClick(6);
                break;
            case R.id.commit:
                doNextStep();
                break;
        }
        // The base class also receives every click, including the ones handled above.
        super.onClick(v);
    }

    /**
     * Zero in either field means nothing has been chosen yet; doNextStep blocks submission on zero
     * and checks gender before age group.
     */
    private int sexSelect;
    private int oldId;

    private void doNextStep() {
        if (sexSelect == 0) {
            Toast.makeText(activity, "还没有选择性别哦~", Toast.LENGTH_LONG).show();
        } else if (oldId == 0) {
            Toast.makeText(activity, "还没有选择年龄段哦~", Toast.LENGTH_LONG).show();
        } else {
            //提交
            ITaskListener listener = new ITaskListener() {
                @Override
                public void taskFinished(ResultData result) {
                    if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
                        BaseModel base = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BaseModel.class);
                        if (base.getCode() == 200) {
                            // On success the loaded style, including its occupation list, goes to
                            // MyJobActivity, which uses it instead of making its own request when
                            // it is present.
                            ViewHelper.startsActivity(activity, data, MyJobActivity.class);
                            SharePrefData.saveIntToPref(activity, "wel_sex", sexSelect);
                            //登录信息修改性别
                            RegisterModel.Data registerModelData = SPUtil.getLoginInfo();
                            registerModelData.setGender(sexSelect);
                            SPUtil.saveLoginInfo(registerModelData);
                            EventBus.getDefault().post(new EventModel(2000));
                            activity.finish();
                        }
                    }
                }
            };
            // The first argument is 1 here and 2 in MyJobActivity; that screen passes -1 for sex
            // and age and sends only the occupation id, which is empty here.
            MineLogic.reqSetUserStyle(1, sexSelect, oldId, "", listener, activity);
        }
    }

    private void oldSelectClick(int type) {
        // All six labels are reset before the chosen one is highlighted, so only one age group
        // ever looks selected; a type outside 1 to 6 leaves all six plain but is still stored in
        // oldId.
        hideLast();
        oldId = type;
        checkComitBtn();
        switch (type) {
            case 1:
                // Example: tapping tx03 first turns every label dark grey 0xff333333 on the normal
                // background, then gives tx03 white text on bg_person_age.
                tx01.setTextColor(0xffffffff);
                tx01.setBackgroundResource(R.drawable.bg_person_age);
                break;
            case 2:
                tx02.setTextColor(0xffffffff);
                tx02.setBackgroundResource(R.drawable.bg_person_age);
                break;
            case 3:
                tx03.setTextColor(0xffffffff);
                tx03.setBackgroundResource(R.drawable.bg_person_age);
                break;
            case 4:
                tx04.setTextColor(0xffffffff);
                tx04.setBackgroundResource(R.drawable.bg_person_age);
                break;
            case 5:
                tx05.setTextColor(0xffffffff);
                tx05.setBackgroundResource(R.drawable.bg_person_age);
                break;
            case 6:
                tx06.setTextColor(0xffffffff);
                tx06.setBackgroundResource(R.drawable.bg_person_age);
                break;
        }
    }

    private void checkComitBtn() {
        // The button is only ever switched to the theme color here and never back, because both
        // choices can be changed but not cleared.
        if (sexSelect != 0 && oldId != 0) {
            commit.setBackgroundResource(R.color.themeColor);
        }
    }

    /**
     * The style loaded in doCompelt, kept so it can be handed to MyJobActivity after a successful
     * submit.
     */
    private UserStyleModel.UserStyle data;

    private void hideLast() {
        tx01.setTextColor(0xff333333);
        tx01.setBackgroundResource(R.drawable.bg_person_age_normal);
        tx02.setTextColor(0xff333333);
        tx02.setBackgroundResource(R.drawable.bg_person_age_normal);
        tx03.setTextColor(0xff333333);
        tx03.setBackgroundResource(R.drawable.bg_person_age_normal);
        tx04.setTextColor(0xff333333);
        tx04.setBackgroundResource(R.drawable.bg_person_age_normal);
        tx05.setTextColor(0xff333333);
        tx05.setBackgroundResource(R.drawable.bg_person_age_normal);
        tx06.setTextColor(0xff333333);
        tx06.setBackgroundResource(R.drawable.bg_person_age_normal);
    }

}
