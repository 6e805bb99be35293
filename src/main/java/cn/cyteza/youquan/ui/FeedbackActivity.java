/*
 * Lets the user type feedback and submit it from the title bar's right-hand button. doSend rejects
 * empty text with a toast and otherwise sends the text through MineLogic.reqAdviceBack. The
 * listener parses the response JSON into a BaseModel, always shows a toast once a response body is
 * present, and closes the screen only when the code is 200.
 */
package cn.cyteza.youquan.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.MessageBean;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.utils.JsonUtil;

import java.util.ArrayList;

public class FeedbackActivity extends BaseActivity {


    private EditText edit;
    private ArrayList<MessageBean> msgList = new ArrayList<>();
    private FeedbackActivity activity = this;
    private ModelAdapter adapter;
    private String editStr;
    private TextView txnum;
    private String avaterStr;

    @Override
    protected void init() {
        setBaseTitle("意见反馈");
        TextView title_right_tx = (TextView) getViewId(R.id.title_right_tx);
        title_right_tx.setText("提交");
        title_right_tx.setTextColor(getResources().getColor(R.color.themeColor));
        title_right_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSend();
            }
        });
        // Pan mode keeps the edit box visible above the soft keyboard without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        edit = (EditText) getViewId(R.id.edit);
    }

    protected void doSend() {
        // The text is not trimmed, so input made only of spaces passes the empty check and is
        // sent.
        editStr = edit.getText().toString();
        if (TextUtils.isEmpty(editStr)) {
            Toast.makeText(activity, "反馈内容不能为空!", Toast.LENGTH_LONG).show();
            return;
        }
        ITaskListener listener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                // A null result or an empty body does nothing, leaving the screen open with no
                // message.
                if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
                    BaseModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BaseModel.class);
                    Toast.makeText(activity, getString(R.string.toast_log_back), Toast.LENGTH_SHORT).show();
                    if (model.getCode() == 200) {
                        activity.finish();
                    }
                }

            }
        };
        MineLogic.reqAdviceBack(editStr, listener, this);
    }

    @Override
    protected void doGetData(int type) {

    }

    @Override
    protected int showView() {
        return R.layout.feedback;
    }

    @Override
    public void doCompelt(ResultData result) {

    }


}
