/*
 * Profile editor: loads the user's data, lets the nickname be typed and the birthday picked from a
 * date dialog, then sends head image URL, birthday and nickname in one update request. Data comes
 * from the launching intent's bundle when present, otherwise from the stored login info. On
 * success the screen posts an event and closes; on failure a toast is shown when there is text to
 * show.
 */
package cn.cyteza.youquan.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.bean.event.EventModel;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.SPUtil;
import cn.cyteza.youquan.view.ViewHelper;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料: 头像、昵称、生日, 保存到 customer/user/update
 */
public class SelfActivity extends BaseActivity {
    /**
     * Reference to this screen for use inside anonymous listeners.
     */
    private SelfActivity activity = this;
    private RegisterModel.Data data;
    private EditText nickname;
    private TextView birthday;

    @Override
    protected int showView() {
        return R.layout.self;
    }

    @Override
    protected void init() {
        setBaseTitle("个人资料");
        // Bundle data takes precedence; stored login info is only a fallback.
        Bundle bundle = getIntent().getBundleExtra(ViewHelper.BUNDLESTR);
        if (bundle != null) {
            data = (RegisterModel.Data) bundle.getSerializable(ViewHelper.OBJTYPE);
        }
        if (data == null) {
            data = SPUtil.getLoginInfo();
        }
        TextView save = (TextView) getViewId(R.id.title_right_tx);
        save.setText("保存");
        save.setTextColor(getResources().getColor(R.color.themeColor));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSave();
            }
        });
        CircleImageView avatar = (CircleImageView) getViewId(R.id.avatar);
        nickname = (EditText) getViewId(R.id.nickname);
        birthday = (TextView) getViewId(R.id.birthday);
        // With no data at all, the fields stay empty and the avatar is not loaded.
        if (data != null) {
            Glide.with(activity).load(data.getHeadImg()).apply(GlideRequestOptionHelper.getAvatarOption()).into(avatar);
            nickname.setText(data.getNickName());
            birthday.setText(data.getBirthday());
        }
        birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickBirthday();
            }
        });
    }

    private void pickBirthday() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, so March arrives as 2 and is written as 03, for
                // example 1999-03-07.
                birthday.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR) - 20, 0, 1).show();
    }

    private void doSave() {
        String name = nickname.getText().toString().trim();
        // The nickname is trimmed and required; the birthday may be sent empty.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "昵称不能为空!", Toast.LENGTH_LONG).show();
            return;
        }
        ITaskListener listener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                // A reply with no body shows the busy message and keeps the screen open.
                if (result == null || TextUtils.isEmpty(result.getOriginalJsonStr())) {
                    Toast.makeText(activity, getString(R.string.net_busy), Toast.LENGTH_SHORT).show();
                    return;
                }
                BaseModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BaseModel.class);
                if (model.getCode() == 200) {
                    Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                    // 我的页面回到前台时会从服务器重新读取资料
                    EventBus.getDefault().post(new EventModel(2000));
                    activity.finish();
                } else if (!TextUtils.isEmpty(model.getMessage())) {
                    Toast.makeText(activity, model.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The head image is sent back as loaded, since this screen offers no avatar change; an
        // empty string is sent when no data was found.
        MineLogic.reqUpdateUserInfo(data == null ? "" : data.getHeadImg(), birthday.getText().toString(), name,
                listener, activity);
    }

    @Override
    protected void doGetData(int type) {

    }

    @Override
    public void doCompelt(ResultData result) {

    }
}
