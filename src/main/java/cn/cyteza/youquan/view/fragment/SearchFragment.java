/*
 * Shows goods categories as a left column of tabs tied to a right-hand RecyclerView. Categories
 * are requested through GoodsCategoryLogic when the fragment is resumed or shown with nothing
 * loaded, when the refresh button is tapped, or when an event with position 2000 arrives. A reply
 * with code 200 rebuilds the tabs and replaces the list adapter; any other outcome shows the error
 * view. Tapping a tab scrolls the list to that index, and scrolling the list highlights the tab at
 * the first visible position. Both paths share the highlighted index through lastClick and
 * leftClickItem.
 */
package cn.cyteza.youquan.view.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.bean.event.EventModel;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.listener.StickTopable;
import cn.cyteza.youquan.model.goods.GoodsCategoryModel;
import cn.cyteza.youquan.model.logic.GoodsCategoryLogic;
import cn.cyteza.youquan.ui.SearchActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.adapter.SearchAdapter;
import cn.cyteza.youquan.widget.CustomLinearManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SearchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SearchFragment extends Fragment implements StickTopable {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private LinearLayout leftContainer;
    /**
     * Null until the first successful load and replaced as a whole on each later one; null or
     * empty is what makes onResume and onHiddenChanged request data again.
     */
    private List<GoodsCategoryModel.GoodsCategory> categories;
    /**
     * Index of the highlighted child in leftContainer; 0 matches the row that renderData selects
     * first.
     */
    private int lastClick = 0;
    private ScrollView leftScroll;
    private LinearLayout searchLayout;
    private LinearLayout searchNetError;
    private TextView refreshBtn;
    private RecyclerView recyclerView;
    /**
     * Kept so the next render can remove the previous listener before adding a new one; otherwise
     * each reload would add another listener.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public SearchFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SearchFragment.
     */
    public static SearchFragment newInstance(String param1, String param2) {
        SearchFragment fragment = new SearchFragment();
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
        // Registered here and unregistered in onDestroy, so dealEvents receives events for the
        // fragment's whole life, not only while its view is shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_type, container, false);
        // bindView must run first, because initView and setListener use the views it assigns.
        bindView(view);
        initView();
        setListener();
        return view;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only on the change to visible, and only when nothing has been loaded yet.
        if (!hidden&&(categories==null||categories.isEmpty())) {
            doGetData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (categories == null || categories.isEmpty()) {
            doGetData();
        }
    }

    private void bindView(View view) {
        searchLayout = view.findViewById(R.id.search_layout);
        searchNetError = view.findViewById(R.id.searchNetError);
        leftContainer = view.findViewById(R.id.left_layout);
        refreshBtn = view.findViewById(R.id.refresh_search_btn);
        leftScroll = view.findViewById(R.id.scroller);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    private void initView() {
        // White until a successful load in doComplete switches it to transparent.
        leftScroll.setBackgroundResource(R.color.white);
    }

    private void setListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.refresh_search_btn:
                        doGetData();
                        break;
                    case R.id.search_layout:
                        ViewHelper.onTagClick("YQ30");
                        ViewHelper.startsActivity(getActivity(), SearchActivity.class);
                        break;
                }
            }
        };
        refreshBtn.setOnClickListener(listener);
        searchLayout.setOnClickListener(listener);
    }

    private void doGetData() {
        ITaskListener listener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                doComplete(result);
            }
        };
        // The two calls differ only in the second argument: null once categories exist, the
        // activity when there are none yet.
        if (categories != null && !categories.isEmpty()) {
            GoodsCategoryLogic.reqGoodsCategoryAndKey(listener, null);
        } else {
            GoodsCategoryLogic.reqGoodsCategoryAndKey(listener, getActivity());
        }
    }


    private void doComplete(ResultData result) {
        // A null result, empty JSON, an unparsed model or a code other than 200 all fall through
        // to the error view; categories and the rendered rows stay as they were.
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            GoodsCategoryModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), GoodsCategoryModel.class);
            if (model != null && model.getCode() == 200) {
                searchNetError.setVisibility(View.GONE);
                leftScroll.setBackgroundResource(R.color.alibc_transparent);
                categories = model.getContent();
                renderData();
                return;
            }
        }
        searchNetError.setVisibility(View.VISIBLE);
    }

    private void renderData() {
        //初始化左侧标题栏
        leftContainer.removeAllViews();
        // With an empty list no rows are added, nothing is selected and the adapter gets an empty
        // list.
        int size = categories.size();
        for (int i = 0; i < size; i++) {
            final GoodsCategoryModel.GoodsCategory category = categories.get(i);
            View itemView = drawLeftItemView(i, category.getType());
            leftContainer.addView(itemView);
            // Selects the first category after each render. lastClick is reset to 0 first, since
            // the child at the old index does not exist yet.
            if (i == 0) {
                if (itemView != null) {
                    final TextView name = itemView.findViewById(R.id.name);
                    final View left = itemView.findViewById(R.id.left);
                    lastClick = 0;
                    leftClickItem(i, name, left);
                }
            }
        }
        // The scroll listener and the tab click both cast this layout manager to
        // LinearLayoutManager, so whatever is set here has to be one.
        recyclerView.setLayoutManager(new CustomLinearManager(getActivity()));
        recyclerView.setAdapter(new SearchAdapter(categories, getActivity()));
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                LinearLayoutManager manager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // If the first visible position is 3, the fourth tab is highlighted; with no items
                // the position is -1, getChildAt returns null and nothing changes.
                int firstItem = manager.findFirstVisibleItemPosition();
                View view = leftContainer.getChildAt(firstItem);
                if (view != null) {
                    // Runs on every scroll callback, including scrolls started by a tab click, so
                    // the highlight follows the list.
                    leftClickItem(firstItem, (TextView) view.findViewById(R.id.name), view.findViewById(R.id.left));
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);


    }


    private View drawLeftItemView(final int index, final String text) {
        // Inflated with attachToRoot false so it takes leftContainer's layout params; renderData
        // adds it to the container.
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.homesearch_item, leftContainer, false);

        final View left = itemView.findViewById(R.id.left);
        final TextView name = itemView.findViewById(R.id.name);
        name.setText(text);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported tag is the fixed prefix followed by the category text.
                ViewHelper.onTagClick("YQ29" + text);
                // After highlighting, the list scrolls to the same index with an offset of -50dp,
                // converted to pixels, so the item's top sits 50dp above the RecyclerView's top
                // edge.
                leftClickItem(index, name, left);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(index, DensityUtil.dip2px(getContext(), -50));
            }
        });

        return itemView;
    }

    /**
     * Clears the highlight and marker on the child at lastClick, sets them on the given views,
     * stores index, then scrolls leftScroll so the new row is in view. If no child exists at
     * lastClick, nothing changes, including lastClick. Exceptions are printed and swallowed.
     */
    private void leftClickItem(int index, TextView name, View leftTag) {
        try {
            View lastChild = leftContainer.getChildAt(lastClick);
            if (lastChild != null) {
                TextView lastClickView = (TextView) lastChild.findViewById(R.id.name);
                lastClickView.setActivated(false);
                leftContainer.getChildAt(lastClick).findViewById(R.id.left).setVisibility(View.INVISIBLE);
                name.setActivated(true);
                leftTag.setVisibility(View.VISIBLE);
                lastClick = index;

                //保证当前选中的item可见
                int scroll = leftScroll.getScrollY();
                int scrollHeight = leftScroll.getHeight();
                // Worked example: scrollY 200, view height 600. A row at y 150 gives i = -50, so
                // it scrolls up 50 and the row's top meets the top edge. A row at y 820 with
                // height 80 has 800 <= 820, so it scrolls by 80 + 820 - 800 = 100, which puts its
                // bottom at 900 = 800 + 100.
                float currentY = leftContainer.getChildAt(lastClick).getY();
                int itemHeight = leftContainer.getChildAt(lastClick).getHeight();
                float i = currentY - scroll;
                if (i < 0) {
                    leftScroll.smoothScrollBy(0, (int) i);
                }
                //scrollHeight代表的是整个scrollView的高度
                //下面判断某个item的底端是否能否在可见的区域内  换言之，就是是否只看到了item的顶端
                if (scroll + scrollHeight <= currentY) {
                    leftScroll.smoothScrollBy(0, (int) (itemHeight + currentY - (scroll + scrollHeight)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEvents(EventModel eventModel) {
        // Delivered on the main thread; only position 2000 triggers a reload, and other positions
        // are ignored.
        switch (eventModel.getPosition()) {
            case 2000:
                doGetData();
                break;
        }
    }

    @Override
    public void stickTop() {
        //置顶
        try {
            // Selects the first tab and moves the list to its start; does nothing while no tab
            // rows exist.
            int index = 0;
            View view = leftContainer.getChildAt(index);
            if (view != null) {
                leftClickItem(index, (TextView) view.findViewById(R.id.name), view.findViewById(R.id.left));
                recyclerView.scrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
