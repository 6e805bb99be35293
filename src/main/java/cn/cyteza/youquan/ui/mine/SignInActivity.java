/*
 * Daily sign-in screen with a prize wheel. doGetData sends two requests together: one returns the
 * sign-in record, which fills the streak row, bean balance, reminder switch and rule page; the
 * other returns the prize titles for the wheel. Taps arrive at dealClickEvent and lead to a draw,
 * a reminder toggle, the winnings list, sharing or other screens. The draw keeps a pending flag
 * and checks the wheel, so only one request or spin runs at a time. The reminder state lives in
 * the notice field, which the sign-in callback sets and the toggle flips.
 */
package cn.cyteza.youquan.ui.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.model.mine.SignInModel;
import cn.cyteza.youquan.sns.SnsManage;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.QuandouDetailAcitity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.turntable.LuckPanLayout;
import cn.cyteza.youquan.view.turntable.RotatePan;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日签到: 进入即签到, 显示连续签到天数和圈豆; 用圈豆在转盘上抽奖
 */
public class SignInActivity extends BaseActivity {
    @BindView(R.id.signNum)
    TextView signNum;
    @BindView(R.id.day7Gif)
    ImageView day7Gif;
    @BindView(R.id.signProgress)
    View signProgress;
    @BindView(R.id.turntableBg)
    LuckPanLayout turntableBg;
    @BindView(R.id.turntableCircleBg)
    RotatePan turntableCircleBg;
    @BindView(R.id.lotto)
    ImageView lotto;
    @BindView(R.id.couponNum)
    TextView couponNum;
    @BindView(R.id.signSetStatus)
    View signSetStatus;
    @BindView(R.id.awardRecord)
    TextView awardRecord;
    @BindView(R.id.signExchange)
    View signExchange;
    @BindView(R.id.signMakeCoupon)
    View signMakeCoupon;
    @BindView(R.id.lottoToast)
    View lottoToast;
    @BindView(R.id.webView)
    WebView webView;
    @BindViews({R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7})
    List<View> dayViews;

    /**
     * Held so the anonymous listeners can pass the activity as a Context.
     */
    private SignInActivity activity = this;
    /** 签到提醒 1 开 0 关 */
    private int notice;
    /** 抽奖请求进行中 */
    private boolean lottoRequesting;

    /**
     * Static entry point; no extras are passed.
     */
    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    @Override
    protected int showView() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void init() {
        // The result banner starts hidden; doLotto hides it again before each draw, and the end of
        // a spin shows it.
        lottoToast.setVisibility(View.GONE);
    }

    @Override
    protected void doGetData(int type) {
        // Both requests run at once and may finish in either order; the two callbacks update
        // separate views.
        MineLogic.requestSign(new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                dealSign(result);
            }
        }, activity);
        MineLogic.requestTurntable(new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                dealTurntable(result);
            }
        }, activity);
    }

    @Override
    public void doCompelt(ResultData result) {

    }

    private void dealSign(ResultData result) {
        // A missing or empty response shows the busy-network toast and leaves every view as laid
        // out.
        if (result == null || TextUtils.isEmpty(result.getOriginalJsonStr())) {
            Toast.makeText(activity, getString(R.string.net_busy), Toast.LENGTH_SHORT).show();
            return;
        }
        SignInModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), SignInModel.class);
        // On a non-200 code or no content, the server message is shown if there is one, and no
        // view changes.
        if (model.getCode() != 200 || model.getContent() == null) {
            if (!TextUtils.isEmpty(model.getMessage())) {
                Toast.makeText(activity, model.getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        SignInModel.Sign sign = model.getContent();
        // A zero or negative score for today gives no toast.
        if (sign.getTodayScore() > 0) {
            Toast.makeText(activity, "签到成功，圈豆+" + sign.getTodayScore(), Toast.LENGTH_SHORT).show();
        }
        signNum.setText("已连续签到" + sign.getSignDays() + "天");
        // 已签到的天数点亮, 第7天点亮礼包
        for (int i = 0; i < dayViews.size(); i++) {
            // Example: signDays 3 activates the first three of the seven day views; 7 or more
            // activates all of them.
            dayViews.get(i).setActivated(i < sign.getSignDays());
        }
        day7Gif.setActivated(sign.getSignDays() >= dayViews.size());
        // The pivot sits at the left edge so the bar grows to the right. Scale is signDays/7
        // capped at 1: 3 days gives about 0.43, and 10 days gives 1.
        signProgress.setPivotX(0);
        signProgress.setScaleX(Math.min(sign.getSignDays(), dayViews.size()) / (float) dayViews.size());
        couponNum.setText(String.valueOf(sign.getScore()));
        // Stored so doSignSetting knows which state to request next.
        notice = sign.getNotice();
        signSetStatus.setActivated(notice == 1);
        // The hint changes only for a positive cost; otherwise the layout's hint stays.
        if (sign.getLottoCost() > 0) {
            awardRecord.setHint("每次抽奖消耗" + sign.getLottoCost() + "圈豆");
        }
        if (!TextUtils.isEmpty(sign.getRule())) {
            // The rule text is loaded as HTML with no base URL.
            webView.loadDataWithBaseURL(null, sign.getRule(), "text/html", "utf-8", null);
        }
    }

    private void dealTurntable(ResultData result) {
        if (result == null || TextUtils.isEmpty(result.getOriginalJsonStr())) {
            return;
        }
        SignInModel.TurntableModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(),
                SignInModel.TurntableModel.class);
        // Titles go to the wheel in the order the server lists them. A failed or empty response
        // leaves the wheel's prizes unchanged, and doLotto refuses to draw while getPrizeCount is
        // zero.
        if (model.getCode() == 200 && model.getContent() != null) {
            List<String> titles = new ArrayList<>();
            for (SignInModel.Prize prize : model.getContent()) {
                titles.add(prize.getTitle());
            }
            turntableCircleBg.setPrizes(titles);
        }
    }

    /**
     * 抽奖: 服务器定下奖品, 转盘转到该奖品后显示结果
     */
    private void doLotto() {
        // Three guards make a tap do nothing: a draw request still pending, the wheel still
        // spinning, or no prizes loaded.
        if (lottoRequesting || turntableCircleBg.isRotating() || turntableCircleBg.getPrizeCount() == 0) {
            return;
        }
        lottoRequesting = true;
        lottoToast.setVisibility(View.GONE);
        MineLogic.requestLotto(new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                // Cleared before any check, so a failed response still allows another tap.
                lottoRequesting = false;
                if (result == null || TextUtils.isEmpty(result.getOriginalJsonStr())) {
                    Toast.makeText(activity, getString(R.string.net_busy), Toast.LENGTH_SHORT).show();
                    return;
                }
                final SignInModel.LottoModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(),
                        SignInModel.LottoModel.class);
                // Any non-200 code or missing content shows the server's message and skips the
                // spin.
                if (model.getCode() != 200 || model.getContent() == null) {
                    Toast.makeText(activity, model.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The wheel stops on the index the server chose; the result is applied only when
                // the spin ends.
                turntableCircleBg.startRotate(model.getContent().getIndex(), new RotatePan.OnRotateListener() {
                    @Override
                    public void onRotateEnd(int index) {
                        // Skips the update if the activity is finishing by the time the spin ends.
                        if (isFinishing()) {
                            return;
                        }
                        // The balance shown after a draw is the score from the draw response.
                        couponNum.setText(String.valueOf(model.getContent().getScore()));
                        ((TextView) lottoToast.findViewById(R.id.lottoText))
                                .setText("恭喜获得 " + model.getContent().getTitle());
                        lottoToast.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, activity);
    }

    private void doSignSetting() {
        // Requests the opposite of the current setting: notice 1 asks for 0, and any other value
        // asks for 1.
        final int status = notice == 1 ? 0 : 1;
        MineLogic.reqSignSetting(status, new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                if (result == null || TextUtils.isEmpty(result.getOriginalJsonStr())) {
                    return;
                }
                BaseModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BaseModel.class);
                if (model.getCode() == 200) {
                    // Local state and the switch change only after the server confirms with code
                    // 200; a failure changes nothing and shows no message.
                    notice = status;
                    signSetStatus.setActivated(notice == 1);
                    Toast.makeText(activity, notice == 1 ? "已开启签到提醒" : "已关闭签到提醒", Toast.LENGTH_SHORT).show();
                }
            }
        }, activity);
    }

    /**
     * 中奖记录 (第一页)
     */
    private void showAwardRecord() {
        MineLogic.requestAwardRecord(1, new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                // Also stops when the activity is finishing, so no dialog is built for a closing
                // screen.
                if (result == null || TextUtils.isEmpty(result.getOriginalJsonStr()) || isFinishing()) {
                    return;
                }
                SignInModel.RecordModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(),
                        SignInModel.RecordModel.class);
                if (model.getCode() != 200 || model.getContent() == null || model.getContent().isEmpty()) {
                    Toast.makeText(activity, "还没有中奖记录哦~", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each row is the record's time, two spaces, then its title; the rows have no
                // click handler.
                String[] items = new String[model.getContent().size()];
                for (int i = 0; i < items.length; i++) {
                    SignInModel.Record record = model.getContent().get(i);
                    items[i] = record.getTime() + "  " + record.getTitle();
                }
                new AlertDialog.Builder(activity)
                        .setTitle("中奖记录")
                        .setItems(items, null)
                        .setPositiveButton("知道了", null)
                        .show();
            }
        }, activity);
    }

    /**
     * One handler serves every clickable view; back and couponTitle are bound here although no
     * field holds them.
     */
    @OnClick({R.id.lotto, R.id.couponNum, R.id.signSetStatus, R.id.awardRecord, R.id.signExchange,
            R.id.signMakeCoupon, R.id.lottoToast, R.id.back, R.id.couponTitle})
    public void dealClickEvent(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lotto:
                doLotto();
                break;
            // Tapping either the balance or its title opens the bean detail screen.
            case R.id.couponNum:
            case R.id.couponTitle:
                ViewHelper.startsActivity(activity, QuandouDetailAcitity.class);
                break;
            case R.id.signSetStatus:
                doSignSetting();
                break;
            case R.id.awardRecord:
                showAwardRecord();
                break;
            case R.id.signExchange:
                //券币商城
                clickToJump(new JumpModel(), 27);
                break;
            case R.id.signMakeCoupon:
                //邀请好友赚圈豆
                SnsManage.showSharePop(activity, SnsManage.INVITE);
                break;
            case R.id.lottoToast:
                lottoToast.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
