/*
 * Turns a clicked membership benefit into a navigation action. jumpType skips supplement entries,
 * parses the entity's extras string as JSON and dispatches on jump_type to one of four handlers.
 * They switch the main tab through an EventBus event, open an ARouter route with typed extras,
 * open a web link, or open an item detail through TaokeTools. An unknown jump type shows a toast
 * asking the user to update.
 */
package cn.cyteza.mycoupon.ui.fragment.main_member.vip;

import android.app.Activity;

import cn.cyteza.mycoupon.ui.bean.MainSwitchIndexBean;
import cn.cyteza.mycoupon.ui.bean.MemberChildEntity;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.TaokeTools;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import es.dmoral.toasty.Toasty;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberVipPresenter extends BasePresenterImpl<MemberVipContract.View> implements MemberVipContract.Presenter {
    /**
     * Values of getJump_type() handled by jumpType; any other value falls through to the update
     * toast.
     */
    private static final int JUMP_TYPE_TAB = 1;     //tab跳转
    private static final int JUMP_TYPE_NATIVE = 2;  //app内部跳转
    private static final int JUMP_TYPE_H5 = 3;      //h5跳转
    private static final int JUMP_TYPE_TAOBAO_SDK = 4;      //淘宝sdk调用


    @Override
    public void jumpType(MemberChildEntity jumpType) {
        // Supplement entries do nothing when clicked.
        if (!jumpType.isSupplement()) {
            try {
                // Malformed extras throw JSONException, which is only logged, so the click then
                // has no effect.
                JSONObject object = new JSONObject(jumpType.getExtras());
                switch (jumpType.getJump_type()) {
                    case JUMP_TYPE_TAB:
                        jumpTab(object);
                        break;
                    case JUMP_TYPE_NATIVE:
                        jumpNative(object);
                        break;
                    case JUMP_TYPE_H5:
                        jumpH5(object);
                        break;
                    case JUMP_TYPE_TAOBAO_SDK:
                        jumpTaobaoSdk(object);

                        break;
                    default:
                        Toasty.normal(mView.getContext(), "请更新新版本使用该功能").show();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * tab跳转
     */
    private void jumpTab(JSONObject json) {
        // Maps tab_index to a main tab index: home 0, coupon 1, vip 2, me 3. Any other or missing
        // value posts nothing.
        String tabIndex = json.optString("tab_index");
        if ("home".equals(tabIndex)) {
            EventBus.getDefault().post(new MainSwitchIndexBean(0));
        } else if ("coupon".equals(tabIndex)) {
            EventBus.getDefault().post(new MainSwitchIndexBean(1));
        } else if ("vip".equals(tabIndex)) {
            EventBus.getDefault().post(new MainSwitchIndexBean(2));
        } else if ("me".equals(tabIndex)) {
            EventBus.getDefault().post(new MainSwitchIndexBean(3));
        }
    }

    /**
     * 本地app跳转
     */
    private void jumpNative(JSONObject json) {
        // optString returns an empty string when route is absent.
        String route = json.optString("route");
        Postcard postcard = ARouter.getInstance().build(route);
        try {
            // params is read as a string and parsed again, so it may be a nested object or a
            // string holding one. When it is absent, parsing the empty string throws, and
            // navigation still happens with no extras.
            JSONObject params = new JSONObject(json.optString("params"));
            for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                Object value;
                String key = it.next();
                value = params.opt(key);
                // Only these five value types are copied; others, such as Long, nested objects or
                // arrays, are skipped. For example, params {"id":5,"name":"a"} adds withInt("id",
                // 5) and withString("name", "a").
                if (value instanceof Integer) {
                    postcard.withInt(key, (Integer) value);
                } else if (value instanceof String) {
                    postcard.withString(key, (String) value);
                } else if (value instanceof Boolean) {
                    postcard.withBoolean(key, (Boolean) value);
                } else if (value instanceof Float) {
                    postcard.withFloat(key, (Float) value);
                } else if (value instanceof Double) {
                    postcard.withDouble(key, (Double) value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postcard.navigation();
    }

    /**
     * 打开一个h5 链接
     */
    private void jumpH5(JSONObject json) {
        // A missing h5_link passes an empty string to the web view.
        String link = json.optString("h5_link");
        IntentTools.startIntentWebviewActivity(new WebParamBean(link));
    }

    private void jumpTaobaoSdk(JSONObject json) {
        String itemId = json.optString("item_id");
        String pid = json.optString("pid");
        // Casts the view's context to Activity, so the view must be hosted in an Activity or this
        // throws ClassCastException. The rate is fixed at 0.
        new TaokeTools.Builder((Activity) mView.getContext())
                .setItemId(itemId)
                .setRate(0d)
                .setPId(pid)
                .create()
                .toTaobaoDetail();
    }
}
