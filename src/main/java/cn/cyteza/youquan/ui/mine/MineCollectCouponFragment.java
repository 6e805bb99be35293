/*
 * Builds a pull-to-refresh list that first pages through the user's collection entries, 20 per
 * request, and then appends "guess you like" recommendations, two goods per row. mDataSet is the
 * one list shared with the adapter, and each response handler appends typed entries to it through
 * addDataSet. The collectOver flag decides whether a load-more asks for collection data or for
 * recommendations. A collection handler that runs out of data calls the recommendation request
 * straight away, so both phases can fill the list in one pass. A sticky decoration shows each
 * collection entry's create time as a group header.
 */
package cn.cyteza.youquan.ui.mine;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.logic.CouponLogic;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.GuessYouLikeModel;
import cn.cyteza.youquan.model.mine.MineCollectModel;
import cn.cyteza.youquan.ui.mine.adapter.MineCollectCouponAdapter;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.RefreshHeader;
import cn.cyteza.youquan.view.WaitingDialog;
import cn.cyteza.youquan.widget.CustomLinearManager;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券收藏列表
 */
public class MineCollectCouponFragment extends Fragment {
	// TODO: Rename parameter arguments, choose names that match
	// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	// TODO: Rename and change types of parameters
	private String            mParam1;
	private String            mParam2;
	private LRecyclerView     mRecyclerView;
	/**
	 * Entries are tagged by type: 1 is a collection item, 2 is the single recommendation header, 3
	 * is a row of up to two recommended goods, and 4 is added when the first collection page comes
	 * back empty.
	 */
	private List<MineCollectCouponAdapter.Data> mDataSet;//recyclerview的数据集
	private MineCollectCouponAdapter mAdapter;
	/**
	 * Both page counters start at 1 and move forward only after a non-empty response has been
	 * added.
	 */
	private int               mCollectPage   = 1;    //收藏请求的页码
	private int               mRecommendPage = 1;    //猜你喜欢的页码
	/**
	 * Once true, load-more requests go to recommendations instead of collections, until a refresh
	 * resets it.
	 */
	private boolean           collectOver    = false;//收藏是否加载完毕

	public MineCollectCouponFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 *
	 * @return A new instance of fragment MineCollectCouponFragment.
	 */
	// TODO: Rename and change types and number of parameters
	public static MineCollectCouponFragment newInstance(String param1, String param2) {
		MineCollectCouponFragment fragment = new MineCollectCouponFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_mine_collect_coupon, container, false);
		mRecyclerView = view.findViewById(R.id.recyclerView);
		mDataSet = new ArrayList<>();
		mAdapter = new MineCollectCouponAdapter(getActivity(), mDataSet, 0);
		mRecyclerView.setLayoutManager(new CustomLinearManager(getActivity()));
		mRecyclerView.setRefreshHeader(new RefreshHeader(getActivity()));
		LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
		mRecyclerView.setAdapter(recyclerViewAdapter);
		mRecyclerView.setPullRefreshEnabled(true);
		mRecyclerView.setLoadMoreEnabled(true);
		// The cast assumes the list's default load-more footer is a LoadingFooter.
		LoadingFooter loadingFooter = (LoadingFooter) mRecyclerView.getLoadMoreFooter();
		loadingFooter.setDefaultNoMoreStr(getString(R.string.already_end));
		loadingFooter.setHintColor(getResources().getColor(R.color._9A9A9A));

		// Refresh restarts both page counters and clears collectOver, so the list is rebuilt from
		// collection page 1.
		mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				mCollectPage = 1;
				mRecommendPage = 1;
				collectOver = false;
				requestCollectData();
			}
		});

		mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				if (!collectOver) {
					requestCollectData();
				} else {
					requestRecommendData();
				}
			}
		});

		PowerGroupListener listener = new PowerGroupListener() {
			@Override
			public String getGroupName(int position) {
				// Positions arrive one ahead of the mDataSet index, so position 3 reads mDataSet
				// index 2 and position 0 maps to -1, which yields null.
				position = position - 1;
				String date = null;
				// Recommendation and placeholder entries have no collection data, so they also
				// yield a null group name.
				if (mDataSet != null && !mDataSet.isEmpty() && mDataSet.size() > position && position >= 0) {
					MineCollectCouponAdapter.Data data = mDataSet.get(position);
					MineCollectModel.CollectGoods goods = data.getData();
					if (goods != null) {
						date = goods.getCreateTime();
					}
				}
				return date;
			}

			@Override
			public View getGroupView(int position) {
				position = position - 1;
				View group = null;
				if (mDataSet.size() > position && position >= 0) {
					group = getLayoutInflater().inflate(R.layout.layout_header_collect, null, false);
					MineCollectCouponAdapter.Data data = mDataSet.get(position);
					MineCollectModel.CollectGoods goods = data.getData();
					if (goods != null) {
						String date = goods.getCreateTime();
						TextView dateView = group.findViewById(R.id.date);
						dateView.setText(date);
					} else {
						group = null;
					}
				}
				return group;
			}
		};



		// The 30dp header height is converted to pixels for the current screen density.
		PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(listener).setGroupHeight(DensityUtil.dip2px(getActivity(), 30)).build();
		mRecyclerView.addItemDecoration(decoration);
		// First load, with both counters still at 1.
		requestCollectData();

		return view;
	}

	/**
	 * 请求收藏数据
	 */
	private void requestCollectData() {
		// The dialog opened here is hidden by dealCollectData or, when the collection phase ends,
		// by dealRecommendData.
		WaitingDialog.show(getActivity());
		MineLogic.requestCollects(mCollectPage, 20, new ITaskListener() {
			@Override
			public void taskFinished(ResultData resultData) {
				// Exceptions thrown while handling the result are caught and printed, so they
				// never leave the callback.
				try {
					dealCollectData(resultData);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, getActivity());
	}

	/**
	 * 处理收藏数据
	 */
	private void dealCollectData(ResultData resultData) {
		// Page 1 replaces the list rather than appending to it, which is how a refresh rebuilds
		// it. The list is cleared before the result is checked, so an empty first page also clears
		// it.
		if (mCollectPage == 1 && !mDataSet.isEmpty()) {
			mDataSet.clear();
		}
		// An empty response ends the collection phase. Page 1 gets the type 4 entry, and
		// recommendations are requested at once.
		if (resultData == null || TextUtils.isEmpty(resultData.getOriginalJsonStr())) {
			if (mCollectPage == 1) {
				addDataSet(4, null, null);
			}
			collectOver = true;
			requestRecommendData();
		} else {
			MineCollectModel collectModel = JsonUtil.toJavaModel(resultData.getOriginalJsonStr(), MineCollectModel.class);
			// A non-200 code, or null or empty content, ends the collection phase in the same way
			// as an empty response.
			if (collectModel == null || collectModel.getCode() != 200 || collectModel.getContent() == null || collectModel.getContent().isEmpty()) {
				if (mCollectPage == 1) {
					addDataSet(4, null, null);
				}
				collectOver = true;
				requestRecommendData();
			} else {
				// With collection data, the dialog is closed here on page 1 and after a full page.
				// On the empty path it stays until dealRecommendData hides it.
				if (mCollectPage == 1) {
					WaitingDialog.hide();
				}
				List<MineCollectModel.CollectGoods> data = new ArrayList<>();
				for (int i = 0; i < collectModel.getContent().size(); i++) {
					MineCollectModel.CollectGoods collectGoods = collectModel.getContent().get(i);
					data.add(collectGoods);
				}
				addDataSet(1, null, data);
				mCollectPage++;
				// A short page means no more collection data, so recommendations are loaded right
				// after it. For example, 13 items are added, the page counter moves to 2, and
				// recommendation rows follow the 13 items.
				if (data.size() < 20) {
					//当前页获取到的数据量不足一页，就代表已经加载完毕了，需要去请求猜你喜欢数据
					requestRecommendData();
				} else {
					// A full page of 20 ends this round here, and the next load-more asks for the
					// next collection page.
					WaitingDialog.hide();
					mRecyclerView.refreshComplete(mDataSet.size());
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * 请求猜你喜欢的数据
	 */
	private void requestRecommendData() {
		CouponLogic.reqTBGuessYouLike(mRecommendPage, 20, new ITaskListener() {
			@Override
			public void taskFinished(ResultData resultData) {
				try {
					dealRecommendData(resultData);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, null);
	}

	/**
	 * 处理猜你喜欢的数据
	 */
	private void dealRecommendData(ResultData resultData) {
		// Hiding on the first recommendation page closes the dialog that an empty or short
		// collection phase left open.
		if (mRecommendPage == 1) {
			WaitingDialog.hide();
		}
		if (resultData == null || TextUtils.isEmpty(resultData.getOriginalJsonStr())) {
			mRecyclerView.refreshComplete(0);
			mRecyclerView.setNoMore(true);
		} else {
			GuessYouLikeModel guessYouLikeModel = JsonUtil.toJavaModel(resultData.getOriginalJsonStr(), GuessYouLikeModel.class);
			if (guessYouLikeModel == null || guessYouLikeModel.getCode() != 200 || guessYouLikeModel.getContent() == null || guessYouLikeModel.getContent().getGuessLikeList() == null || guessYouLikeModel.getContent().getGuessLikeList().isEmpty()) {
				mRecyclerView.refreshComplete(0);
				// Load-more is switched off once recommendations run out. The second argument is
				// true only when even the first recommendation page was empty.
				mRecyclerView.setLoadMoreEnabled(false, mRecommendPage == 1);
				mRecyclerView.setNoMore(true);
			} else {
				// The list grows by one header and then by ceil(n/2) rows for n goods.
				addDataSet(3, guessYouLikeModel.getContent().getGuessLikeList(), null);
				mRecommendPage++;
				mRecyclerView.refreshComplete(mDataSet.size());
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 增加数据到数据集中
	 */
	private void addDataSet(int type, List<SingleGoodsModel> signRecommendGoods, List<MineCollectModel.CollectGoods> collectGoods) {
		try {
			if (type == 1) {
				for (int i = 0; i < collectGoods.size(); i++) {
					MineCollectModel.CollectGoods data = collectGoods.get(i);
					MineCollectCouponAdapter.Data adapterData = new MineCollectCouponAdapter.Data(type, null, data);
					mDataSet.add(adapterData);
				}
			} else if (type == 3) {
				// The whole set is scanned for a type 2 entry, so the header is added only once.
				// After a refresh clears the set, it is added again.
				boolean headerAdded = false;
				for (int i = 0; i < mDataSet.size(); i++) {
					MineCollectCouponAdapter.Data data = mDataSet.get(i);
					if (data.getType() == 2) {
						headerAdded = true;
					}
				}
				if (!headerAdded) {
					MineCollectCouponAdapter.Data data = new MineCollectCouponAdapter.Data(2, null, null);
					mDataSet.add(data);
				}
				// Goods are paired by index: 5 goods give rows [0,1], [2,3] and [4].
				for (int i = 0; i < signRecommendGoods.size(); i += 2) {
					List<SingleGoodsModel> data = new ArrayList<>();
					data.add(signRecommendGoods.get(i));
					if (i + 1 < signRecommendGoods.size()) {
						data.add(signRecommendGoods.get(i + 1));
					}
					MineCollectCouponAdapter.Data adapterData = new MineCollectCouponAdapter.Data(type, data, null);
					mDataSet.add(adapterData);
				}
			} else {
				// Other types, such as 4, add an entry that carries no data.
				MineCollectCouponAdapter.Data data = new MineCollectCouponAdapter.Data(type, null, null);
				mDataSet.add(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
