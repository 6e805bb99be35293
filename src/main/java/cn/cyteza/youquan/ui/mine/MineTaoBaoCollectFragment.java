/*
 * Shows a list whose adapter loads a web page of Taobao favourites. onCreateView builds the list
 * with an empty adapter, then posts the page load so it runs after the list has laid out its row.
 * taobaoLogin opens the Alibaba Baichuan login and, on success, calls the adapter's update to
 * reload. The adapter gets this fragment through its constructor.
 */
package cn.cyteza.youquan.ui.mine;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ui.ToastUtils;
import cn.cyteza.youquan.ui.mine.adapter.MineTaobaoCollectAdapter;
import cn.cyteza.youquan.widget.CustomLinearManager;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

import java.util.ArrayList;

/**
 * 淘宝收藏：一行网页显示淘宝收藏夹，需要时先登录淘宝
 */
public class MineTaoBaoCollectFragment extends Fragment {
	private RecyclerView mRecyclerView;
	private MineTaobaoCollectAdapter mAdapter;

	public MineTaoBaoCollectFragment() {
	}

	/**
	 * Both parameters are ignored; every call returns a new fragment with no arguments.
	 */
	public static MineTaoBaoCollectFragment newInstance(String param1, String param2) {
		return new MineTaoBaoCollectFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mine_taobao_collect, container, false);
		mRecyclerView = view.findViewById(R.id.recyclerView);
		mRecyclerView.setLayoutManager(new CustomLinearManager(getActivity()));
		// The adapter starts with an empty list and holds a reference to this fragment.
		mAdapter = new MineTaobaoCollectAdapter(getActivity(), new ArrayList(), R.layout.item_mine_taobao_collect, this);
		mRecyclerView.setAdapter(mAdapter);
		// 网页行绑定之后再打开收藏页
		mRecyclerView.post(new Runnable() {
			@Override
			public void run() {
				mAdapter.loadWebView();
			}
		});
		return view;
	}

	/**
	 * 收藏页要求登录：登录淘宝，成功后重新打开收藏页
	 */
	public void taobaoLogin() {
		AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
			@Override
			public void onSuccess(int loginResult) {
				mAdapter.update();
			}

			@Override
			public void onFailure(int code, String msg) {
				// A failed login only shows the library's message; the page is not reloaded.
				ToastUtils.showToast(getActivity(), msg);
			}
		});
	}
}
