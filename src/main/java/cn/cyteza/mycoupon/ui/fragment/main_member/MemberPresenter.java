/*
 * Requests the member data with the stored token as a raw JSON string. It parses the string and
 * hands the object to the view's pager adapter, then refreshes the pager and shows content.
 */
package cn.cyteza.mycoupon.ui.fragment.main_member;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

public class MemberPresenter extends BasePresenterImpl<MemberContract.View> implements MemberContract.Presenter {
    @Override
    public void getData() {
        RetrofitFactory.create(ApiService.class).getMainMemberListData(Tools.getToken())
                .enqueue(new HttpCallback<String>() {
                    @Override
                    public void onStart(Call<String> call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onError(Call<String> call, HttpError e) {
                        // A request failure shows its message as a toast and switches the panel to
                        // error, where the fragment's retry button can fetch again.
                        Toasty.normal(mView.getContext(), e.getMessage()).show();
                        mView.getStatusView().showError();
                    }

                    @Override
                    public void onSuccess(Call<String> call, String s) {
                        try {
                            // Any exception from parsing or from setData lands in the catch below,
                            // which shows the error panel instead of content.
                            JSONObject jsonObject = new JSONObject(s);
                            mView.getPagerAdapter().setData(jsonObject);
                            mView.getPagerAdapter().notifyDataSetChanged();
                            mView.getStatusView().showContent();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.getStatusView().showError();
                        }
                    }
                });
    }
}
