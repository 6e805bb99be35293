/*
 * Search screen where a keyword is typed, routed in or received as an event. Each search hides the
 * keyboard, rebuilds the pager for the trimmed keyword and saves the keyword to the history
 * database. Clearing the text also rebuilds the pager. The static searchValue holds the keyword
 * between rebuilds and is reset in onDestroy. TaobaoSearchHistoryBean events posted on the
 * EventBus start a search for their value.
 */
package cn.cyteza.mycoupon.ui.activity.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.SearchHistoryMainPagerAdapter;
import cn.cyteza.mycoupon.ui.bean.TaobaoSearchHistoryBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.db.SearchHistoryManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baselib.tools.InputTools;
import com.android.baselib.viewpager.NoAnimationViewPager;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ParallaxBack
@Route(path = "/home/SearchPage")
public class SearchActivity extends MVPBaseActivity<SearchContract.View, SearchPresenter> implements SearchContract.View, TextWatcher {
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.clearIcon)
    View clearIcon;
    @BindView(R.id.viewpager)
    NoAnimationViewPager viewPager;
    @BindView(R.id.titleBar)
    View titleBar;

    @Autowired
    public static boolean isNeedCoupon;

    SearchHistoryMainPagerAdapter historyMainPagerAdapter;

    /**
     * Trimmed text of the latest search or clear. Static, so it is shared across instances;
     * onDestroy resets it to null.
     */
    @Autowired
    public static String searchValue;
    @Autowired
    public static int currentIndex;

    @Override
    protected int getlayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.pageColor)
                .navigationBarDarkIcon(true)
                .init();
        ImmersionBar.setTitleBar(this, titleBar);
    }

    @Override
    protected void bindUI() {
        searchEdit.addTextChangedListener(this);
        historyMainPagerAdapter = new SearchHistoryMainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(historyMainPagerAdapter);
        // Posted so the routed search runs after the pager setup has finished, not in the middle
        // of it; an empty routed value leaves the first page as built.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(searchValue)) {
                    setVauleSearch(searchValue);
                }
            }
        });
        InputTools.showInput(searchEdit, this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key is consumed; returning false leaves other actions
                // to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    starSearch();
                    return true;
                }
                return false;
            }
        });
        // Paired with unregister in onDestroy; EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaobaoSearchHistoryBean bean) {
        setVauleSearch(bean.getValue());
    }

    /**
     * Puts value in the field with the cursor at its end, then searches. setText also fires
     * afterTextChanged, so an empty value rebuilds the pager there, and starSearch then does
     * nothing.
     */
    private void setVauleSearch(String value) {
        searchEdit.setText(value);
        searchEdit.setSelection(searchEdit.getText().toString().length());
        starSearch();
    }

    @OnClick({R.id.searchBtn, R.id.backLayout, R.id.clearIcon})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                InputTools.hideInput(this);
                finish();
                break;
            case R.id.searchBtn:
                starSearch();
                break;
            case R.id.clearIcon:
                // Through afterTextChanged, this hides the icon and rebuilds the pager.
                searchEdit.setText("");
                break;
        }
    }

    /**
     * Blank or whitespace-only input is ignored. Otherwise "  shoes " hides the keyboard, rebuilds
     * the pager for "shoes" and stores "shoes" with insertOrReplace.
     */
    private void starSearch() {
        String s = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            InputTools.hideInput(SearchActivity.this);
            showFragment();
            TaobaoSearchHistoryBean searchHistoryBean = new TaobaoSearchHistoryBean();
            searchHistoryBean.setValue(s);
            SearchHistoryManager.getInstance().getUserDao().insertOrReplace(searchHistoryBean);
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
        // Runs on every edit, setText included. While the trimmed text is empty, each edit, such
        // as typing a space, rebuilds the pager with an empty searchValue.
        if (searchEdit.getText().toString().trim().length() == 0) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            clearIcon.setVisibility(View.INVISIBLE);
            showFragment();
        } else {
            clearIcon.setVisibility(View.VISIBLE);
        }
    }

    private void showFragment() {
        // The value is stored before the page is rebuilt, so the new page sees the new text. A new
        // adapter rebuilds it without the old page's saved state: a history page given a results
        // page's state would restore its tabs without their keyword and category.
        searchValue = searchEdit.getText().toString().trim();
        viewPager.setAdapter(historyMainPagerAdapter = new SearchHistoryMainPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Reset so the next search screen does not start with this keyword, because injection
        // overwrites it only when a searchValue extra is present.
        searchValue = null;
    }

}
