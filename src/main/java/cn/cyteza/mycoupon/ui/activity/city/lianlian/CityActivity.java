/*
 * Shows a city picker screen. It builds a grouped list whose first three groups are fixed: the
 * located city, up to nine saved search picks and the hot cities. One lettered group per entry of
 * cityResultBean.getCities() follows, and a side index bar scrolls to those groups. Typing in the
 * search box filters the lettered groups by substring and switches a ViewFlipper between the list,
 * the results and an empty page. A chosen city that has an id is posted on the default EventBus
 * and the screen closes. A pick from search results is also written to the history table.
 */
package cn.cyteza.mycoupon.ui.activity.city.lianlian;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.CitySearchAdapter;
import cn.cyteza.mycoupon.ui.adapter.DiscountCityAdapter;
import cn.cyteza.mycoupon.ui.bean.discount.DiscountCityItemBean;
import cn.cyteza.mycoupon.ui.bean.http.CityResultBean;
import cn.cyteza.mycoupon.ui.dao.DiscountCityItemBeanDao;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.IInterface;
import cn.cyteza.mycoupon.ui.utils.MemberLayoutManager;
import cn.cyteza.mycoupon.ui.utils.db.CitySearchHistoryManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baselib.indexbar.IndexBar;
import com.android.baselib.indexbar.IndexLayout;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ParallaxBack
@Route(path = "/lianlian/CityPage")
public class CityActivity extends MVPBaseActivity<CityContract.View, CityPresenter> implements CityContract.View, OnTitleBarListener, IndexBar.IndexChangeListener, TextWatcher, IInterface.OnItemClickListener, GroupedRecyclerViewAdapter.OnChildClickListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewSearch)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;
    @BindView(R.id.index_layout)
    IndexLayout indexLayout;
    @BindView(R.id.clearView)
    View clearView;
    private DiscountCityAdapter adapterItems;
    /**
     * Backs the grouped adapter. The order of its groups is what indexChanged and onChildClick
     * rely on.
     */
    private List<DiscountCityItemBean> cityDatas = new ArrayList<>();
    /**
     * Holds the current search matches and is shared by reference with citySearchAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<DiscountCityItemBean> selectDatas = new ArrayList<>();
    @Autowired
    CityResultBean cityResultBean;
    private CitySearchAdapter citySearchAdapter;
    /**
     * Tags history rows and posted beans, and filters the history query, so only picks saved with
     * the same type are shown.
     */
    private int type = 1;

    @Override
    protected void initView() {
        // Without the extra there is nothing to list, so the activity closes instead of styling
        // the bars.
        if (cityResultBean == null)
            this.finish();
        else {
            //设置共同沉浸式样式
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
            ImmersionBar.setTitleBar(this, titleBar);
            titleBar.setOnTitleBarListener(this);
        }
    }

    @Override
    protected void bindUI() {
        //监听搜索刷新
        editText.addTextChangedListener(this);
        //监听索引变化
        indexLayout.getIndexBar().setIndexChangeListener(this);
        List<DiscountCityItemBean> itemBeans = new ArrayList<>();
        // A missing user city and a user city with an empty name both produce a placeholder row
        // with no id. cityBack ignores taps on that row.
        if (cityResultBean != null && cityResultBean.getUser_city() != null) {
            if (TextUtils.isEmpty(cityResultBean.getUser_city().getName())) {
                DiscountCityItemBean dataItem = new DiscountCityItemBean();
                dataItem.setName("定位失败");
                itemBeans.add(dataItem);
                DiscountCityItemBean offset = new DiscountCityItemBean("当前定位城市", itemBeans);
                cityDatas.add(offset);
            } else {
                itemBeans.add(cityResultBean.getUser_city());
                DiscountCityItemBean offset = new DiscountCityItemBean("当前定位城市", itemBeans);
                cityDatas.add(offset);
            }
        } else {
            DiscountCityItemBean dataItem = new DiscountCityItemBean();
            dataItem.setName("定位失败");
            itemBeans.add(dataItem);
            DiscountCityItemBean offset = new DiscountCityItemBean("当前定位城市", itemBeans);
            cityDatas.add(offset);
        }
        //历史记录
        List<DiscountCityItemBean> historyDatas = new ArrayList<>();
        // Reads saved picks of this type, newest first by AutoId, capped at 9.
        historyDatas.addAll(CitySearchHistoryManager.getInstance().getCityDao().queryBuilder()
                .where(DiscountCityItemBeanDao.Properties.Type.eq(type))
                .orderDesc(DiscountCityItemBeanDao.Properties.AutoId).limit(9).build().list());
        DiscountCityItemBean offset = new DiscountCityItemBean("历史搜索", historyDatas);
        cityDatas.add(offset);
        //热门城市
        List<DiscountCityItemBean> hotDatas = new ArrayList<>();
        if (cityResultBean != null && cityResultBean.getHot_cities() != null) {
            hotDatas.addAll(cityResultBean.getHot_cities());
        }
        offset = new DiscountCityItemBean("热门城市", hotDatas);
        cityDatas.add(offset);
        //城市组
        List<String> indexStringList = new ArrayList<>();
        // Each letter group is added after the three fixed groups. Its label is also pushed to the
        // index bar, so index i maps to group i + 3.
        for (CityResultBean.CityTypeBean cityTypeBean : cityResultBean.getCities()) {
            offset = new DiscountCityItemBean(cityTypeBean.getType(), cityTypeBean.getList());
            cityDatas.add(offset);
            indexStringList.add(cityTypeBean.getType());
        }
        indexLayout.getIndexBar().setIndexsList(indexStringList);

        //城市列表
        adapterItems = new DiscountCityAdapter(getContext(), cityDatas);
        adapterItems.setOnChildClickListener(this);
        recyclerView.setAdapter(adapterItems);
        MemberLayoutManager memberLayoutManager = new MemberLayoutManager(getContext(), 180, adapterItems) {
            @Override
            public int getChildSpanSize(int position, int totalCount) {
                // Positions 0 to 2 get 55 of the 180 total, so three fit side by side (3 × 55 =
                // 165). Every later position takes the full 180.
                if (position > 2) {
                    return 180;
                } else {
                    return 55;
                }
            }
        };
        memberLayoutManager.setTime(4f);
        recyclerView.setLayoutManager(memberLayoutManager);

        //城市搜索
        citySearchAdapter = new CitySearchAdapter(this, selectDatas, this);
        recyclerViewSearch.setAdapter(citySearchAdapter);
        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int getlayout() {
        return R.layout.activity_discount_city;
    }

    @OnClick({R.id.clearView})
    public void onViewClick(View view) {
        editText.setText("");
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void indexChanged(int selIndex) {
        // Skips the three fixed groups. For example, selIndex 0 scrolls to group 3, the first
        // letter group.
        int poistion = adapterItems.getPositionForGroup(selIndex + 3);
        recyclerView.smoothScrollToPosition(poistion);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the trimmed text, so input of only spaces counts as empty and returns to the full
        // list.
        String key = editText.getText().toString().trim();
        // Child 0 of the flipper is the grouped list, child 1 is the results list and child 2 is
        // shown when nothing matches.
        if (TextUtils.isEmpty(key)) {
            clearView.setVisibility(View.GONE);
            viewFlipper.setDisplayedChild(0);
        } else {
            clearView.setVisibility(View.VISIBLE);
            selectDatas.clear();
            // Only the lettered groups are searched, not the hot or history groups. Matching is a
            // plain case-sensitive substring test, so "州" matches every name containing that
            // character.
            for (CityResultBean.CityTypeBean cityTypeBean : cityResultBean.getCities()) {
                for (DiscountCityItemBean bean : cityTypeBean.getList()) {
                    if (bean.getName().contains(key))
                        selectDatas.add(bean);
                }
            }
            // With no matches the adapter is not notified. Its list is already cleared, and the
            // empty page hides it.
            if (selectDatas.size() == 0)
                viewFlipper.setDisplayedChild(2);
            else {
                citySearchAdapter.notifyDataSetChanged();
                viewFlipper.setDisplayedChild(1);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Position indexes selectDatas, the same list the search adapter displays.
        DiscountCityItemBean bean = selectDatas.get(position);
        bean.setType(type);
        // The pick is stored before cityBack runs. It therefore lands in history even when
        // cityBack ignores it for lacking an id.
        CitySearchHistoryManager.getInstance().getCityDao().insertOrReplace(bean);
        cityBack(bean);
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
        // groupPosition indexes cityDatas directly because the adapter was built on that same
        // list.
        cityBack(cityDatas.get(groupPosition).getDatas().get(childPosition));

    }

    private void cityBack(DiscountCityItemBean bean) {
        // Beans without an id, such as the location-failed placeholder, do nothing when tapped.
        // The screen stays open.
        if (!TextUtils.isEmpty(bean.getId())) {
            bean.setType(type);
            // The selected city reaches whatever subscriber listens for DiscountCityItemBean. The
            // type is set first so the receiver gets it.
            EventBus.getDefault().post(bean);
            finish();
        }
    }
}
