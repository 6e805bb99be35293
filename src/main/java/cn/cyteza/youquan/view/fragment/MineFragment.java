/*
 * Shows the signed-in user's profile panel (avatar, nickname, score, a count badge) and a set of
 * entry rows that open other screens. onCreateView binds the views, reads the stored login record,
 * fills the header and attaches one shared click listener. Each onResume rereads the stored record
 * and, when it holds a user id, requests the profile and the count through MineLogic; their
 * callbacks save the profile and refresh the header or badge. The field data holds the current
 * login record; it is replaced from storage by several methods, and whether it is null decides
 * between the logged-out and logged-in header. A gender switch shows a non-cancelable dialog,
 * sends the change, and closes the dialog two seconds after the change completes.
 */
package cn.cyteza.youquan.view.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.udesk.UdeskSDKManager;
import cn.cyteza.mycoupon.ui.GlideApp;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.bean.event.EventModel;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.biz.SharePrefData;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.model.UserLoginHelper;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.CouponNumModel;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.model.mine.SwitchGenderModel;
import cn.cyteza.youquan.sns.SnsManage;
import cn.cyteza.youquan.ui.FLWebActivity;
import cn.cyteza.youquan.ui.NumSetActivity;
import cn.cyteza.youquan.ui.QuandouDetailAcitity;
import cn.cyteza.youquan.ui.RegistActivity;
import cn.cyteza.youquan.ui.SelfActivity;
import cn.cyteza.youquan.ui.dialog.CustomDialog;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.ui.mine.CourseActivity;
import cn.cyteza.youquan.utils.AppUtils;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.MyLog;
import cn.cyteza.youquan.utils.SPUtil;
import cn.cyteza.youquan.utils.WindowUtils;
import cn.cyteza.youquan.view.ViewHelper;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Current login record. It starts as an empty Data but is overwritten from SPUtil.getLoginInfo
     * in initData, doGetData and initView, so it can become null; click handlers and switchSex
     * treat null as logged out.
     */
    private RegisterModel.Data data = new RegisterModel.Data();

    private View marketBg;

    private View logBackBg;

    private View shareBg;

    private View secondItem;

    private TextView orderTip;

    private View thirdItem;

    private TextView collectTip;

    private View fourItem;

    private TextView footerTip;

    private View firstItem;
    private LinearLayout mineCouponLinear;
    private TextView username;
    private TextView couponNum;
    private TextView couponTip;
    private CircleImageView avatar;
    private LinearLayout content;

    private View userInfoBg;
    private View customBg;
    private View signBg;
    private View headView;
    private View courseBg;
    private TextView setting;
    private View sex;
    /**
     * Gender-switch dialog while it is open, null otherwise; toggleSexDialog builds one only when
     * this is null, so repeated taps do not stack dialogs.
     */
    private CustomDialog dialog;

    public MineFragment() {

    }

    /**
     * Parameters go into the argument bundle so that onCreate can read them back from
     * getArguments.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not here.
        View view = inflater.inflate(R.layout.fragment_mine_new, container, false);
        // bindView must run first because initView and setListener dereference the bound fields.
        // An exception in any step is printed and the view is returned as far as it got, so later
        // steps, such as listener setup, may be missing.
        try {
            bindView(view);
            initData();
            initView();
            setListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            MyLog.print("界面不可见");
        } else {
            MyLog.print("界面可见");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.print("MineFragment onResume 方法");
        // Runs on every resume, so a login, logout or profile change made on another screen shows
        // when the user returns.
        doGetData(getActivity());
    }

    /**
     * Looks up the views of fragment_mine_new; the casts assume those ids are a CircleImageView,
     * TextViews and a LinearLayout in the layout.
     */
    private void bindView(View view) {

        avatar = (CircleImageView) view.findViewById(R.id.avatar);
        sex = view.findViewById(R.id.sex);
        firstItem = view.findViewById(R.id.firstItem);
        secondItem = view.findViewById(R.id.secondItem);
        thirdItem = view.findViewById(R.id.thirdItem);
        fourItem = view.findViewById(R.id.fourItem);
        marketBg = view.findViewById(R.id.marketBg);
        signBg = view.findViewById(R.id.signBg);
        shareBg = view.findViewById(R.id.shareBg);
        logBackBg = view.findViewById(R.id.logBackBg);
        userInfoBg = view.findViewById(R.id.userInfoBg);
        headView = view.findViewById(R.id.headView);
        customBg = view.findViewById(R.id.customBg);
        courseBg = view.findViewById(R.id.courseBg);

        setting = (TextView) view.findViewById(R.id.setting);
        username = (TextView) view.findViewById(R.id.username);

        couponNum = (TextView) view.findViewById(R.id.couponNum);

        couponTip = (TextView) view.findViewById(R.id.couponTip);

        orderTip = (TextView) view.findViewById(R.id.orderTip);

        collectTip = (TextView) view.findViewById(R.id.collectTip);

        footerTip = (TextView) view.findViewById(R.id.footerTip);

        mineCouponLinear = (LinearLayout) view.findViewById(R.id.mineCouponLinear);
    }

    private void initData() {
        data = SPUtil.getLoginInfo();
    }

    private void setListener() {
        // Requires the host to be MainActivity; otherwise the cast throws, onCreateView's catch
        // prints it, and no listener is attached.
        final MainActivity activity = (MainActivity) getActivity();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves every registered view and dispatches on the clicked view's
                // id.
                switch (v.getId()) {
                    case R.id.my_login_layout:
                        // A null record means nothing is stored: the tap opens registration;
                        // otherwise the profile screen is opened with the record.
                        if (data == null) {
                            ViewHelper.onTagClick("YQ14");
                            ViewHelper.startsActivity(getActivity(), RegistActivity.class);
                        } else {
                            ViewHelper.startsActivity(getActivity(), data, SelfActivity.class);
                        }
                        break;

                    case R.id.my_login_btn:
                        ViewHelper.startsActivity(getActivity(), data, SelfActivity.class);
                        break;
                    case R.id.avatar:
                    case R.id.username:
                        if (data == null) {
                            ViewHelper.startsActivity(getActivity(), RegistActivity.class);
                        } else {
                            ViewHelper.startsActivity(getActivity(), data, SelfActivity.class);
                        }
                        break;
                    case R.id.loginRegister:
                        ViewHelper.onTagClick("YQ14");
                        ViewHelper.startsActivity(getActivity(), RegistActivity.class);
                        break;
                    case R.id.mineCouponLinear:
                        // When checkLogin returns true the click is dropped here; the 20 is passed
                        // through as given.
                        if (ViewHelper.checkLogin(getActivity(), 20)) {
                            return;
                        }
                        ViewHelper.onTagClick("YQ09");
                        ViewHelper.startsActivity(getActivity(), QuandouDetailAcitity.class);
                        break;
                    case R.id.firstItem:
                        JumpModel jumpModel = new JumpModel();
                        // clickToJump on MainActivity chooses what to open from the number; the
                        // JumpModel carries optional extras for that jump.
                        activity.clickToJump(jumpModel, 17);
                        break;
                    case R.id.secondItem:
                        JumpModel j = new JumpModel();
                        // Only a non-empty order URL from the login record is forwarded; otherwise
                        // an empty JumpModel is sent.
                        if (data != null && !TextUtils.isEmpty(data.getOrderUrl())) {
                            j.setOrderUrl(data.getOrderUrl());
                        }
                        activity.clickToJump(j, 18);
                        break;
                    case R.id.thirdItem:
                        ViewHelper.onTagClick("YQ15005");
                        activity.clickToJump(new JumpModel(), 25);
                        break;
                    case R.id.fourItem:
                        activity.clickToJump(new JumpModel(), 7);
                        break;
                    case R.id.customBg:
                        ViewHelper.onTagClick("YQ15009");
                        JumpModel customModel = new JumpModel();
                        activity.clickToJump(customModel, 30);
                        break;
                    case R.id.signBg:
                        ViewHelper.onTagClick("YQ13");
                        activity.clickToJump(new JumpModel(), 19);
                        break;
                    case R.id.courseBg:
                        ViewHelper.onTagClick("YQ171010");
                        CourseActivity.startSelf(getActivity());
                        break;
                    case R.id.marketBg:
                        ViewHelper.onTagClick("YQ15006");
                        JumpModel model = new JumpModel();
                        // This jump alone receives the activity as context inside its JumpModel.
                        model.setContext(getActivity());
                        activity.clickToJump(model, 27);
                        break;
                    case R.id.logBackBg:
                        activity.clickToJump(new JumpModel(), 21);
                        break;
                    case R.id.shareBg:
                        ViewHelper.onTagClick("YQ10");
                        SnsManage.showSharePop(getActivity(), SnsManage.SHARE);
                        break;
                    case R.id.setting:
                        ViewHelper.onTagClick("YQ12");
                        ViewHelper.startsActivity(getActivity(), data, NumSetActivity.class);
                        break;
                    case R.id.sex:
                        switchSex();
                        break;
                    default:
                        break;
                }
            }

        };

        // All views share the listener above; its switch tells them apart by id.
        signBg.setOnClickListener(listener);
        setting.setOnClickListener(listener);
        avatar.setOnClickListener(listener);
        mineCouponLinear.setOnClickListener(listener);
        firstItem.setOnClickListener(listener);
        secondItem.setOnClickListener(listener);
        thirdItem.setOnClickListener(listener);
        fourItem.setOnClickListener(listener);
        marketBg.setOnClickListener(listener);
        logBackBg.setOnClickListener(listener);
        shareBg.setOnClickListener(listener);
        avatar.setOnClickListener(listener);
        sex.setOnClickListener(listener);
        customBg.setOnClickListener(listener);
        username.setOnClickListener(listener);
        courseBg.setOnClickListener(listener);
    }

    // 进入客服聊天界面
    private void clickCustom() {
        // Nothing happens without a non-empty token.
        if (!TextUtils.isEmpty(UserLoginHelper.getToken())) {

            String sdktoken = UserLoginHelper.getToken();
            Map<String, String> info = new HashMap<String, String>();
            info.put("sdk_token", sdktoken);
            // The same token is passed as the SDK user id and as the sdk_token entry of the info
            // map.
            UdeskSDKManager.getInstance().setUserInfo(getActivity(), sdktoken, info);
            UdeskSDKManager.getInstance().setFormCallBak(new UdeskSDKManager.IUdeskFormCallBak() {

                @Override
                public void toLuachForm(Context context) {
                    // The callback clears itself before opening the form, so it acts once per
                    // entry into the chat.
                    UdeskSDKManager.getInstance().setFormCallBak(null);
                    UdeskSDKManager.getInstance().goToForm(context);
                }
            });
            UdeskSDKManager.getInstance().entryChat(getActivity());
        }
    }

    private void enterMarket() {
        // User id and token are appended as given, with no encoding.
        String queryString = "?userId=" + UserLoginHelper.getUserId() + "&type=1" + "&token="
                + UserLoginHelper.getToken();
        String gainUrl = concatUrl("https://app.shop.example/voucher/taskList", queryString);
        // The page title is set in a global before the web screen starts.
        GlobalData.webTitle = "券币商城";
        Bundle bundle = new Bundle();
        bundle.putString("url", gainUrl);
        bundle.putInt("type", 1);
        FLWebActivity.startSelf(getActivity(), bundle);
    }

    /**
     * Plain concatenation, so queryString must carry its own leading "?".
     */
    private String concatUrl(String url, String queryString) {
        return url + queryString;
    }

    /**
     * Opens the dialog first, then flips the gender between 1 and 2: a current value of 1 becomes
     * 2, and any other value, 2 or 0 included, becomes 1. Logged-in users send the change to the
     * server; logged-out users only toggle the local wel_sex preference. Both paths post
     * EventModel(2000) and close the dialog after two seconds.
     */
    private void switchSex() {
        toggleSexDialog();
        if (data != null) {
            int gender = 1;
            if (data.getGender() == 1) {
                gender = 2;
            }
            final int tempGen = gender;
            // The analytics tag is picked from the new gender, not the old one.
            ViewHelper.onTagClick(gender == 1 ? "YQ15008" : "YQ15007");
            ITaskListener listener = new ITaskListener() {
                @Override
                public void taskFinished(ResultData result) {
                    // Only a readable reply with code 200 updates the stored record;
                    // hideDialogAfter2s below runs in every case, so the dialog also closes when
                    // the request fails.
                    if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
                        SwitchGenderModel model = JsonUtil.toJavaModel(
                                result.getOriginalJsonStr(),
                                SwitchGenderModel.class);
                        if (model != null && model.getCode() == 200) {
                            try {
                                // The stored record is reread rather than using the field; if it
                                // or the reply content is null, the exception is caught and
                                // nothing is saved.
                                RegisterModel.Data loginInfo = SPUtil.getLoginInfo();
                                loginInfo.setGender(tempGen);
                                loginInfo.setExclusive(model.getContent().getText());
                                SPUtil.saveLoginInfo(loginInfo);
                                data = loginInfo;
                                EventBus.getDefault().post(new EventModel(2000));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    hideDialogAfter2s();
                }
            };
            MineLogic.requestModifyGender(tempGen, listener, null);
        } else {
            // Logged-out path: the preference is toggled locally, with no request. A stored 1
            // becomes 2; anything else, including an unset value, becomes 1.
            int gender = SharePrefData.getIntFromPref(getActivity(), "wel_sex");
            if (gender == 1) {
                SharePrefData.saveIntToPref(getActivity(), "wel_sex", 2);
            } else {
                SharePrefData.saveIntToPref(getActivity(), "wel_sex", 1);
            }
            EventBus.getDefault().post(new EventModel(2000));
            hideDialogAfter2s();
        }
    }

    /**
     * After 2000 ms on the UI thread, the toggle is redrawn from the current user sex and the
     * dialog, if still open, is dismissed and cleared. If sex is null nothing is scheduled and the
     * dialog stays open.
     */
    private void hideDialogAfter2s() {
        if (sex != null) {
            sex.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Activated means any sex value other than 1.
                    sex.setActivated(AppUtils.getUserSex() == 1 ? false : true);
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            }, 2000);
        }
    }

    /**
     * The dialog reflects the sex read while it is built: for 1 it shows the female icon and
     * matching label, for any other value the male ones.
     */
    private void toggleSexDialog() {
        if (dialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.view(R.layout.dialog_switch_sex);
            // Height is 300 dp converted to pixels; width is the full window width.
            builder.height(DensityUtil.dip2px(getActivity(), 300f));
            builder.width(WindowUtils.getWindowWidth());
            builder.inflateImageView(R.id.sexImg, new CustomDialog.OnInflateImageView() {
                @Override
                public void onInflate(ImageView imageView) {
                    imageView.setImageResource(AppUtils.getUserSex() == 1 ? R.drawable.icon_switch_female
                            : R.drawable.icon_switch_male);
                }
            });
            builder.inflateImageView(R.id.loading, new CustomDialog.OnInflateImageView() {
                @Override
                public void onInflate(ImageView imageView) {
                    GlideApp.with(getActivity())
                            .load(R.drawable.loading_switch_sex)
                            .into(imageView);
                }
            });
            builder.inflateTextView(R.id.sexText, "", new CustomDialog.OnInflateTextView() {
                @Override
                public void onInflate(TextView view) {
                    view.setText(AppUtils.getUserSex() == 1 ? "女生版" : "男生版");
                    view.setActivated(AppUtils.getUserSex() == 1 ? false : true);
                }
            });
            builder.themeResId(R.style.CustomDialogTheme);
            // The user cannot cancel it; it closes only through hideDialogAfter2s or
            // setUserVisibleHint.
            builder.cancel(false);
            dialog = builder.build();
            dialog.show();
        }
    }

    /**
     * Rereads the stored record. Without a user id it only redraws; with one it starts the profile
     * and count requests, which report back to doComplete and dealCouponNum.
     */
    private void doGetData(Context context) {
        ITaskListener listener = new ITaskListener() {

            @Override
            public void taskFinished(ResultData result) {
                doComplete(result);
            }
        };

        data = SPUtil.getLoginInfo();
        // A stored record with an empty user id skips both requests, but initView checks only for
        // null, so it still gets the logged-in header.
        if (data == null || TextUtils.isEmpty(data.getUserId())) {
            initView();
        } else {
            MineLogic.reqUserInfo(listener, context);

            MineLogic.requestCouponNum(new ITaskListener() {
                @Override
                public void taskFinished(ResultData result) {
                    dealCouponNum(result);
                }
            }, null);
        }
    }

    /**
     * A reply that parses to no model is ignored.
     */
    private void doComplete(ResultData result) {
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            // The profile reply replaces the in-memory record; a reply that reads as no model is
            // skipped. The token is then copied over from the stored login before saving, so
            // saving does not lose it.
            RegisterModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), RegisterModel.class);
            if (model == null) {
                return;
            }
            data = model.getContent();
            try {
                // If nothing is stored, the exception is caught and the reply is not saved.
                // initView then rereads storage, so the header shows what was saved, not the reply
                // itself.
                String token = SPUtil.getLoginInfo().getToken();
                data.setToken(token);
                SPUtil.saveLoginInfo(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    /**
     * Badge rule: code 200 with a count of 0 hides it, a count such as 5 shows "5", and any
     * unreadable or non-200 reply hides it.
     */
    private void dealCouponNum(ResultData result) {
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            CouponNumModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(),
                    CouponNumModel.class);
            if (model != null && (model.getCode() == 200)) {
                if (model.getContent() == 0) {
                    couponTip.setVisibility(View.GONE);
                } else {
                    couponTip.setVisibility(View.VISIBLE);
                    couponTip.setText(model.getContent() + "");
                }
            } else {
                couponTip.setVisibility(View.GONE);
            }
        } else {
            couponTip.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the header from storage. It rereads SPUtil.getLoginInfo, so any in-memory change to
     * data that was not saved is replaced.
     */
    private void initView() {
        try {
            // Failure to read the user sex is printed without stopping the rest of the redraw.
            sex.setActivated(AppUtils.getUserSex() == 1 ? false : true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        data = SPUtil.getLoginInfo();
        if (data == null) {
            // Logged out: the avatar is loaded from an empty source with the shared avatar
            // options, which replaces any earlier user's picture; the count area and badge are
            // hidden.
            Glide.with(this)
                    .load("")
                    .apply(GlideRequestOptionHelper.getAvatarOption())
                    .into(avatar);
            username.setText("立即登录");
            mineCouponLinear.setVisibility(View.GONE);
            couponTip.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = userInfoBg.getLayoutParams();
            // The header background is 187 dp tall when logged out and 221 dp when logged in, each
            // with its own drawable.
            layoutParams.height = DensityUtil.dip2px(getActivity(), 187f);
            userInfoBg.setBackgroundResource(R.drawable.mine_bg_unlogin);
        } else {
            ViewGroup.LayoutParams layoutParams = userInfoBg.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(getActivity(), 221f);
            userInfoBg.setBackgroundResource(R.drawable.mine_bg_login);

            mineCouponLinear.setVisibility(View.VISIBLE);
            // An empty score leaves whatever text the field already had.
            if (!TextUtils.isEmpty(data.getScore())) {
                couponNum.setText(data.getScore());
            }

            Glide.with(this)
                    .load(data.getHeadImg())
                    .apply(GlideRequestOptionHelper.getAvatarOption())
                    .into(avatar);
            // The nickname is also copied into GlobalData.userBean before it is shown.
            GlobalData.userBean.setUserName(getActivity(), data.getNickName());
            username.setText(data.getNickName());
        }
    }

    private void calScrollContentMinHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources()
                    .getDisplayMetrics());
        }
        content.setMinimumHeight(screenHeight - DensityUtil.dip2px(getActivity(), 70f));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes invisible, any open gender dialog is dismissed and cleared, so
        // a later delayed hide finds it null and the next switch builds a new one.
        if (!isVisibleToUser) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
