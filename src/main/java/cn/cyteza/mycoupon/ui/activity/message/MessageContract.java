/*
 * Pairs the message screen's presenter, which loads the list tied to a lifecycle provider, with
 * its view, which exposes the status view for state changes and receives the loaded messages.
 */
package cn.cyteza.mycoupon.ui.activity.message;

import cn.cyteza.mycoupon.ui.bean.http.MessageListResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

import java.util.List;

public class MessageContract {

    interface Presenter extends BasePresenter<View> {
        void getMessageList(LifecycleProvider provider);
    }

    interface View extends BaseView {

        MultipleStatusView getStatusView();

        void returnMessageList(List<MessageListResultBean> list);
    }
}
