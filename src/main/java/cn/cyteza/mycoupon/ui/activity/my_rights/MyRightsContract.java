/*
 * Declares how the rights screen and its presenter talk: the view exposes its status view and a
 * ready-made empty view, so the presenter can choose what to show for each reply.
 */
package cn.cyteza.mycoupon.ui.activity.my_rights;

import cn.cyteza.mycoupon.ui.bean.http.MemberMainMemberResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.classic.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

import java.util.List;

/**
 * @className MyRightsContract
 * @description 普通会员权益页面
 **/
public class MyRightsContract {



    interface View extends BaseView {
        void returnMessageList(List<MemberMainMemberResultBean.FreeListDTO.ContentDTO> list);

        MultipleStatusView getStatusView();

        /**
         * Fully qualified because the nested interface's own name, View, hides android.view.View
         * inside this class.
         */
        android.view.View getEmptyView();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The presenter binds the request to this provider, so its callbacks stop once the screen
         * is destroyed.
         */
        void getRightsList(LifecycleProvider lifecycleProvider);


    }
}
