/*
 * City picker screen. It builds a grouped list from the CityResultBean passed in at launch and
 * from saved search history, and lets the user search cities by name. bindUI adds the groups in a
 * fixed order: the located city, up to nine history entries, hot cities, then one group per letter
 * type. The letter labels also feed the side index bar. Typing switches a ViewFlipper among the
 * full list, search results and a no-result page. Picking a city with a non-empty id posts it on
 * EventBus and closes the screen; a city picked from search results is first saved to history.
 */
package cn.cyteza.mycoupon.ui.activity.city.discount;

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

@Route(path = "/discount/CityPage")
@ParallaxBack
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
    @BindView(R.id.clearView)
    View clearView;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;
    @BindView(R.id.index_layout)
    IndexLayout indexLayout;
    /**
     * Backs the grouped adapter. The group order set in bindUI is relied on by indexChanged and
     * onChildClick.
     */
    private List<DiscountCityItemBean> cityDatas = new ArrayList<>();
    /**
     * The same list object is handed to citySearchAdapter, so clearing and refilling it here
     * changes what that adapter shows.
     */
    private List<DiscountCityItemBean> selectDatas = new ArrayList<>();
    /**
     * Filled from the intent extra of the same name by the generated autowired injector.
     */
    @Autowired
    CityResultBean cityResultBean;
    private DiscountCityAdapter adapterItems;
    private CitySearchAdapter citySearchAdapter;

    @Override
    protected int getlayout() {
        return R.layout.activity_discount_city;
    }

    @Override
    protected void initView() {
        if (cityResultBean == null) {
            finish();
            return;
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        ImmersionBar.setTitleBar(this, titleBar);
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void bindUI() {
        editText.addTextChangedListener(this);
        indexLayout.getIndexBar().setIndexChangeListener(this);
        List<String> indexs = new ArrayList<>();
        DiscountCityItemBean headItem;
        List<DiscountCityItemBean> headList = new ArrayList<>();
        // The located city is used only when it is present and has a non-empty name. Otherwise a
        // placeholder with a failure label fills the group, so the first group always exists.
        if (cityResultBean != null && cityResultBean.getUser_city() != null && !TextUtils.isEmpty(cityResultBean.getUser_city().getName())) {
            headList.add(cityResultBean.getUser_city());
            headItem = new DiscountCityItemBean("当前定位城市", headList);
            cityDatas.add(headItem);
        } else {
            DiscountCityItemBean discountCityItemBean = new DiscountCityItemBean();
            discountCityItemBean.setName("定位失败");
            headList.add(discountCityItemBean);
            headItem = new DiscountCityItemBean("当前定位城市", headList);
            cityDatas.add(headItem);
        }

        List<DiscountCityItemBean> hisroty = new ArrayList<>();

        // Reads history rows whose type matches the current type, newest first by auto id, capped
        // at nine.
        List<DiscountCityItemBean> cityItemBeans = CitySearchHistoryManager.getInstance().getCityDao().queryBuilder().where(DiscountCityItemBeanDao.Properties.Type.eq(type)).orderDesc(DiscountCityItemBeanDao.Properties.AutoId).limit(9).build().list();
        hisroty.addAll(cityItemBeans);
        DiscountCityItemBean hisrotyItem = new DiscountCityItemBean("历史搜索", hisroty);
        cityDatas.add(hisrotyItem);

        List<DiscountCityItemBean> hotList = new ArrayList<>();
        // A null hot list still yields an empty hot group, so exactly three groups come before the
        // letter groups.
        if (cityResultBean != null && cityResultBean.getHot_cities() != null) {
            hotList.addAll(cityResultBean.getHot_cities());
        }
        DiscountCityItemBean hotItem = new DiscountCityItemBean("热门城市", hotList);
        cityDatas.add(hotItem);
        // Each letter group adds an index label in the same order, so index label i maps to group
        // i + 3.
        for (CityResultBean.CityTypeBean cityTypeBean : cityResultBean.getCities()) {
            DiscountCityItemBean item = new DiscountCityItemBean(cityTypeBean.getType(), cityTypeBean.getList());
            cityDatas.add(item);
            indexs.add(cityTypeBean.getType());
        }
        indexLayout.getIndexBar().setIndexsList(indexs);

        adapterItems = new DiscountCityAdapter(getContext(), cityDatas);
        adapterItems.setOnChildClickListener(this);
        recyclerView.setAdapter(adapterItems);

        // Children of the first three groups get span 55 and later groups get 180, the same value
        // passed to the constructor. For example, groupPosition 3, the first letter group, yields
        // 180.
        MemberLayoutManager memberLayoutManager = new MemberLayoutManager(getContext(), 180, adapterItems) {
            @Override
            public int getChildSpanSize(int groupPosition, int position) {
                return groupPosition > 2 ? 180 : 55;
            }
        };
        memberLayoutManager.setTime(4f);
        recyclerView.setLayoutManager(memberLayoutManager);

        // This activity is passed as the item click listener, so taps on search rows reach
        // onItemClick with a position into selectDatas.
        citySearchAdapter = new CitySearchAdapter(this, selectDatas, this);
        recyclerViewSearch.setAdapter(citySearchAdapter);
        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void indexChanged(int index) {
        // Skip the three leading groups: current city, history and hot cities
        index += 3;
        // Converts the group index to a flat adapter position. For example, index label 0 becomes
        // group 3.
        int pos = adapterItems.getPositionForGroup(index);
        recyclerView.smoothScrollToPosition(pos);
    }

    @OnClick(R.id.clearView)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.clearView:
                // Setting empty text triggers afterTextChanged, which hides this button and shows
                // the full list again.
                editText.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s and trims it, so whitespace-only input counts as empty.
        String str = editText.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            clearView.setVisibility(View.GONE);
            // Child 0 is the full grouped list.
            viewFlipper.setDisplayedChild(0);
        } else {
            clearView.setVisibility(View.VISIBLE);
            // Rebuilt on every edit. Matching is a case-sensitive substring test over the letter
            // groups only, so the located, history and hot entries are not searched on their own.
            selectDatas.clear();
            for (CityResultBean.CityTypeBean item : cityResultBean.getCities()) {
                List<DiscountCityItemBean> list = item.getList();
                for (DiscountCityItemBean item2 : list) {
                    if (item2.getName().contains(str)) {
                        selectDatas.add(item2);
                    }
                }
            }
            if (selectDatas.size() == 0) {
                //无搜索结果
                viewFlipper.setDisplayedChild(2);
            } else {
                // The adapter is refreshed only when results are shown, in child 1.
                citySearchAdapter.notifyDataSetChanged();
                viewFlipper.setDisplayedChild(1);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Tags the picked entry with the current type and stores it with insertOrReplace, so it
        // appears in later history queries, then returns it like a list pick.
        DiscountCityItemBean item = selectDatas.get(position);
        item.setType(type);
        CitySearchHistoryManager.getInstance().getCityDao().insertOrReplace(item);
        cityBack(item);
    }

    /**
     * Type tag written into history rows and posted beans. It also filters the history query in
     * bindUI and stays 0 in this class.
     */
    private int type = 0;

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
        // groupPosition indexes cityDatas directly because the adapter was built over that same
        // list.
        DiscountCityItemBean bean = cityDatas.get(groupPosition).getDatas().get(childPosition);
        cityBack(bean);
    }

    private void cityBack(DiscountCityItemBean bean) {
        // Entries without an id, such as the failed-location placeholder, are ignored, and the
        // screen stays open.
        if (!TextUtils.isEmpty(bean.getId())) {
            bean.setType(type);
            // The result goes back through EventBus rather than an activity result, so the caller
            // must subscribe for DiscountCityItemBean.
            EventBus.getDefault().post(bean);
            finish();
        }
    }
}
