/*
 * Drives a two-step password reset. The first panel takes a phone number and asks LoginLogic for a
 * verification code. When the server answers with code 200, that panel is swapped for a second one
 * that takes the code and a new password and submits them through ResetPWDLogic. phoneNum,
 * captured when the next button is handled, is shared by both requests and by the success path,
 * which stores it in GlobalData before closing. A background thread counts down through the
 * handler while isSend blocks repeated code requests, and onDestroy detaches the text watchers and
 * nulls the handler so the countdown stops posting.
 */
package cn.cyteza.youquan.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.logic.LoginLogic;
import cn.cyteza.youquan.model.logic.ResetPWDLogic;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;

public class ResetPasswordActivity extends BaseActivity {

    private TextView ver_btn ;
    private TextView infotip ;

    private EditText edit_phone ;
    private TextView next_btn ;

    private LinearLayout style01 ;
    private LinearLayout style02 ;
    private TextView login ;

    private EditText edit_passwords;

    private EditText edit_verid ;

    private RelativeLayout top_title ;
    private TextView title_text ;

    /**
     * Set only when next_btn is handled, then reused by the code request, the reset request and
     * GlobalData.
     */
    private String phoneNum ;

    @Override
    protected int showView() {
        return R.layout.resetpw;
    }

    @Override
    protected void doGetData(int type) {

    }

    @Override
    public void doCompelt(ResultData data) {

    }

    /**
     * True while the password shows as plain text; the eye icon flips it on every tap, and it
     * starts false to match the masked input type set in init.
     */
    private boolean isShowPs ;

    private ResetPasswordActivity activity = this ;

    @Override
    protected void init() {

        ver_btn = (TextView)getViewId(R.id.ver_btn);

        infotip = (TextView)getViewId(R.id.infotip) ;

        edit_phone = (EditText)getViewId(R.id.edit_phone) ;
        next_btn = (TextView)getViewId(R.id.next_btn) ;

        style01 = (LinearLayout)getViewId(R.id.style01) ;
        style02 = (LinearLayout)getViewId(R.id.style02) ;
        login = (TextView)getViewId(R.id.login) ;

        edit_passwords = (EditText)getViewId(R.id.edit_passwords) ;

        edit_verid = (EditText)getViewId(R.id.edit_verid) ;

        top_title = (RelativeLayout)getViewId(R.id.top_title) ;
        title_text = (TextView)getViewId(R.id.title_text) ;

        edit_passwords.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        final View ps_icon_icon = getViewId(R.id.ps_icon_icon);
        ps_icon_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(isShowPs){
                    edit_passwords.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) ;
                    ps_icon_icon.setBackgroundResource(R.drawable.eyeclose01);
                } else {
                    // Using the visible-password variation alone, without the text class flag, is
                    // what shows the characters.
                    edit_passwords.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ;
                    ps_icon_icon.setBackgroundResource(R.drawable.eyeopen01);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // existing text.
                edit_passwords.setSelection(edit_passwords.getText().toString().length());
                isShowPs = !isShowPs ;
            }
        });

        // The phone field re-checks the next button on every edit; the code and password watchers
        // below both re-check the submit button.
        phoneWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextBg();
            }
            @Override
            public void afterTextChanged(Editable s) { }
        };
        edit_phone.addTextChangedListener(phoneWatch);

        veridWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmBg();
            }
            @Override
            public void afterTextChanged(Editable s) {/* do nothing */}
        };
        edit_verid.addTextChangedListener(veridWatch);

        passwordWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmBg();
            }
            @Override
            public void afterTextChanged(Editable s) {/* do nothing */}
        };
        edit_passwords.addTextChangedListener(passwordWatch);
    }

    private boolean nextCanClick = false;
    private TextWatcher phoneWatch;
    private TextWatcher veridWatch;
    private TextWatcher passwordWatch;

    /**
     * Only emptiness is checked here; the minimum length of 10 characters is enforced when next is
     * clicked.
     */
    private void updateNextBg() {
        String phone = edit_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            next_btn.setEnabled(false);
        } else {
            next_btn.setEnabled(true);
        }
    }

    /**
     * The submit button is disabled only when both the code and the password are empty, so one
     * filled field enables it; doReigister then rejects incomplete input with a toast.
     */
    private void updateConfirmBg() {
        String code = edit_verid.getText().toString();
        String password = edit_passwords.getText().toString();
        if (TextUtils.isEmpty(code) && TextUtils.isEmpty(password)) {
            login.setEnabled(false);
        } else {
            login.setEnabled(true);
        }
    }
    /**
     * Dispatches clicks by view id: close, request code, next and submit.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.closed :
                // Closing opens RegistActivity and finishes this screen.
                ViewHelper.startsActivity(activity, RegistActivity.class);
                activity.finish();
                break ;
            case R.id.ver_btn :
                // While a code is outstanding or the countdown runs, isSend is true and the tap
                // does nothing.
                if(!isSend){
                    doSendVerCode() ;
                }
                break ;
            case R.id.next_btn :
                phoneNum = edit_phone.getText().toString() ;
                // Empty numbers and numbers under 10 characters are rejected with a toast and no
                // request is sent; for example, a 9-digit entry stops here.
                if(TextUtils.isEmpty(phoneNum) || phoneNum.length()<10){
                    Toast.makeText(activity, "手机号输入有误，请重新填写", Toast.LENGTH_LONG).show();
                    break ;
                }
                doSendVerCode();
                break ;
            case R.id.login:
                doReigister();
                break;
            default:
                break;
        }
    }

    private boolean canClick = false;
    /**
     * Set after a successful code request and cleared only when the countdown message reaches 0.
     */
    private boolean isSend = false;

    /**
     * Requests a code for phoneNum with type 1. Only a parsed response with code 200 marks the
     * code as sent and switches panels; other codes show the server message if there is one, and
     * null or empty responses are ignored, leaving isSend false.
     */
    private void doSendVerCode(){
        if (!isSend) {
            ITaskListener taskListener = new ITaskListener() {
                @Override
                public void taskFinished(ResultData result) {
                    if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
                        BaseModel personModel = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BaseModel.class);
                        int resultCode = personModel.getCode();

                        if (200 == resultCode) {
                            isSend = true;
                            doChangeVerifyBtn();
                        } else {
                            String failMsg = personModel.getMessage();
                            if (!TextUtils.isEmpty(failMsg)) {
                                Toast.makeText(activity, failMsg, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            };

            LoginLogic.sendSecurityCode(phoneNum, 1, taskListener, activity);
        }
    }

    /**
     * Validates locally before calling the server: the code must be non-empty and at least 3
     * characters, and the password at least 6; for example, the code "12" stops at the second
     * check.
     */
    private void doReigister(){
        String verStr = edit_verid.getText().toString() ;

        if(TextUtils.isEmpty(verStr)){
            Toast.makeText(activity,"验证码不能为空!",Toast.LENGTH_LONG).show();
            return ;
        }
        if(verStr.length()<3){
            Toast.makeText(activity,"验证码输入有误!",Toast.LENGTH_LONG).show();
            return ;
        }
        String pw = edit_passwords.getText().toString() ;

        if(TextUtils.isEmpty(pw)||pw.length()<6){
            Toast.makeText(activity,"密码长度不能少于6位",Toast.LENGTH_LONG).show();
            return ;
        }

        ITaskListener taskListener = new ITaskListener() {

            @Override
            public void taskFinished(ResultData result) {
                if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
                    BaseModel baseModel = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BaseModel.class);

                    String msg = baseModel.getMessage();

                    int resultCode = baseModel.getCode();

                    // On success, the server message is shown, the number is kept globally, and
                    // the screen closes.
                    if (200 == resultCode) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        GlobalData.phoneStr = phoneNum ;
                        activity.finish();
                    } else {
                        if (!TextUtils.isEmpty(msg)) {
                            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        };

        // Sends the phone, code and new password; the response arrives in the listener above.
        ResetPWDLogic.resetPwd(phoneNum, verStr, pw , taskListener , activity);

    }


    /**
     * Seconds left; written only by the countdown thread.
     */
    private int backNum ;

    /**
     * Created during activity construction, so it handles messages on the main thread. It is
     * volatile so the counting thread sees the null written in onDestroy.
     */
    private volatile Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the seconds left. A value of 0 restores the button and clears
            // isSend so a new code can be requested; any other value is shown as text, for example
            // "45s".
            int num = msg.what;
            if ( null != ver_btn ) {
                if ( num == 0 ) {
                    isSend = false ;
                    ver_btn.setBackgroundResource(R.drawable.sendver13);
                    ver_btn.setText("获取验证码");
                    ver_btn.setTextColor(0xFFffffff);
                } else {
                    ver_btn.setText(msg.what + "s");
                    ver_btn.setTextColor(0xFFFF6666);
                }
                super.handleMessage(msg);
            }
        }
    };

    /**
     * Runs only after a successful code request: it starts the countdown thread and replaces the
     * phone panel with the code and password panel.
     */
    private void doChangeVerifyBtn(){
        ver_btn.setBackgroundResource(R.drawable.linebtn01);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The decrement comes first, so the thread posts 59, 58 and so on down to 0, about
                // one second apart, and exits right after sending 0.
                backNum = 60 ;
                while (true){
                    backNum -- ;
                    // The field is read once into a local, so a null written by onDestroy between
                    // the check and the send cannot be dereferenced.
                    Handler h = handler;
                    if(h == null){
                        return;
                    }
                    h.sendEmptyMessage(backNum);
                    if(backNum == 0){
                        return ;
                    }
                    try {
                        Thread.sleep(999);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        // The prompt names the number the code was sent to.
        infotip.setText("请输入手机号 " + phoneNum + " 收到的验证码");

        style01.setVisibility(View.GONE);
        top_title.setBackgroundResource(R.drawable.i_top_w);
        title_text.setVisibility(View.VISIBLE);
        style02.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onDestroy() {
        // Removes the watchers and nulls the handler; a running countdown thread sees the null at
        // its next tick and returns.
        edit_phone.removeTextChangedListener(phoneWatch);
        edit_verid.removeTextChangedListener(veridWatch);
        edit_passwords.removeTextChangedListener(passwordWatch);
        handler = null;
        super.onDestroy();
    }
}
