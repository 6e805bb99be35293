/*
 * Fetches rights entries for the stored token, bound to the caller's lifecycle, and reports them
 * to the view. onStart switches the status view to loading, and an error switches it to error. A
 * reply with entries goes to returnMessageList before the content state is shown. A null or empty
 * reply never reaches the list; instead the status view shows the view's custom empty view,
 * stretched by these layout parameters.
 */
package cn.cyteza.mycoupon.ui.activity.my_rights;

import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.MemberMainMemberResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

import java.util.List;

/**
 * @className MyRightsPresenter
 **/
public class MyRightsPresenter extends BasePresenterImpl<MyRightsContract.View> implements  MyRightsContract.Presenter {

    /**
     * Match-parent in both directions so the custom empty view fills the status view; one instance
     * is reused for every empty reply.
     */
    private final RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);


    @Override
    public void getRightsList(LifecycleProvider lifecycleProvider) {
        RetrofitFactory.create(ApiService.class).getRightsList(Tools.getToken())
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<List<MemberMainMemberResultBean.FreeListDTO.ContentDTO>>() {
                     @Override
                    public void onStart(Call<List<MemberMainMemberResultBean.FreeListDTO.ContentDTO>> call) {
                         super.onStart(call);
                         // Unlike the order list, this presenter shows loading itself whenever a
                         // request starts.
                         mView.getStatusView().showLoading();
                    }

                    @Override
                    public void onError(Call<List<MemberMainMemberResultBean.FreeListDTO.ContentDTO>> call, HttpError error) {
                        mView.getStatusView().showError();
                    }

                    @Override
                    public void onSuccess(Call<List<MemberMainMemberResultBean.FreeListDTO.ContentDTO>> call, List<MemberMainMemberResultBean.FreeListDTO.ContentDTO> response) {
                        if (response == null || response.size() == 0) {
                            // Null and empty replies are handled alike: with 0 entries the list is
                            // left untouched and only the custom empty view appears.
                            mView.getStatusView().showEmpty(mView.getEmptyView(), mLayoutParams);
                        } else {
                            // Entries reach the list before showContent, so the list is already
                            // filled when it appears.
                            mView.returnMessageList(response);
                            mView.getStatusView().showContent();
                        }
                    }

                    @Override
                    public void onCompleted(Call<List<MemberMainMemberResultBean.FreeListDTO.ContentDTO>> call, @Nullable Throwable t) {
                        super.onCompleted(call, t);
                    }
                });
    }

}
