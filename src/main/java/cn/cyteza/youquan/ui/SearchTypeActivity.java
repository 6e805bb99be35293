/*
 * Shows a two-pane category screen plus a clipboard search prompt. doGetData requests categories,
 * and doCompelt parses the reply and either shows the error layout or hands the list to
 * renderData. renderData builds one left-column label per category and feeds the same list to the
 * right RecyclerView. Left taps scroll the right list, and right scrolling highlights the matching
 * left label; both go through leftClickItem, which tracks the highlighted row in lastClick. On
 * each resume the clipboard text is checked by filterClipText and, if kept, offered in a popup
 * whose tap runs a keyword lookup that opens either a landing page or SearchDetailActivity.
 */
package cn.cyteza.youquan.ui;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.goods.GoodsCategoryModel;
import cn.cyteza.youquan.model.home.SearchKeyModel;
import cn.cyteza.youquan.model.logic.GoodsCategoryLogic;
import cn.cyteza.youquan.model.logic.HomeLogic;
import cn.cyteza.youquan.ui.search.SearchDetailActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.StringUtil;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.adapter.SearchAdapter;
import cn.cyteza.youquan.widget.CustomLinearManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索主页
 *
 */
public class SearchTypeActivity extends BaseListActivity {

    private SearchTypeActivity searchTypeActivity = this;
    private LinearLayout searchLayout;
    private LinearLayout searchNetError;
    private LinearLayout leftContainer;
    private TextView refreshBtn, searchBtn;
    private ScrollView leftScroll;
    private RecyclerView recyclerView;
    /**
     * Categories from the last accepted reply; the scroll listener treats right-list position i as
     * left-column child i.
     */
    private List<GoodsCategoryModel.GoodsCategory> categories;
    /**
     * The clipboard popup currently shown, kept so that a newer one can dismiss it first.
     */
    private CommonPopupWindow clipPopup;
    /**
     * Index of the highlighted left child; it starts at 0, so the first leftClickItem call finds
     * child 0 to un-highlight.
     */
    private int lastClick = 0;

    @Override
    protected int showView() {
        return R.layout.tb_searchext;
    }

    @Override
    protected void init() {
        bindView();
        setListener();
    }

    private void bindView() {
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        searchNetError = (LinearLayout) findViewById(R.id.searchNetError);
        leftContainer = (LinearLayout) findViewById(R.id.left_layout);
        refreshBtn = (TextView) findViewById(R.id.refresh_search_btn);
        searchBtn = (TextView) findViewById(R.id.search_btn);
        leftScroll = (ScrollView) findViewById(R.id.scroller);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    private void setListener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search bar and the search button both open SearchActivity, while the refresh
                // button requests the categories again.
                switch (v.getId()) {
                    case R.id.search_layout:
                    case R.id.search_btn:
                        ViewHelper.onTagClick("YQ30");
                        ViewHelper.startsActivity(searchTypeActivity, SearchActivity.class);
                        break;
                    case R.id.refresh_search_btn:
                        doGetData(0);
                        break;
                    default:
                        break;
                }
            }
        };
        refreshBtn.setOnClickListener(onClickListener);
        searchBtn.setOnClickListener(onClickListener);
        searchLayout.setOnClickListener(onClickListener);
    }

    //渲染数据
    private void renderData() {
        // Clears previous labels so that a repeated reply does not append a second set.
        leftContainer.removeAllViews();
        int size = categories.size();
        for (int i=0; i<size; i++) {
            GoodsCategoryModel.GoodsCategory goodsCategory = categories.get(i);
            final View view = drawLeftItemView(i, goodsCategory.getType());
            leftContainer.addView(view);
            // Highlights the first label right after it is added, because leftClickItem needs
            // child lastClick to exist, and child 0 does at this point.
            if (i == 0 && view != null) {
                final TextView name = (TextView) view.findViewById(R.id.name);
                final View left = view.findViewById(cn.udesk.R.id.left);
                leftClickItem(i, name, left);
            }
        }
        recyclerView.setLayoutManager(new CustomLinearManager(searchTypeActivity));
        recyclerView.setAdapter(new SearchAdapter(categories, searchTypeActivity));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                LinearLayoutManager manager =  (LinearLayoutManager)recyclerView.getLayoutManager();
                // Maps the topmost visible right-list position to the left child with the same
                // index and highlights it, so the left column follows scrolling.
                int firstNum = manager.findFirstVisibleItemPosition();
                View view = leftContainer.getChildAt(firstNum);
                // no visible item (e.g. empty list)
                if (view == null) {
                    return;
                }
                leftClickItem(firstNum, (TextView) view.findViewById(R.id.name), view.findViewById(cn.udesk.R.id.left));
            }
        });
    }

    //重绘左边
    private View drawLeftItemView(final int position,final String type) {
        final View view = LayoutInflater.from(searchTypeActivity).inflate(R.layout.homesearch_item, leftContainer, false);
        final View left = view.findViewById(cn.udesk.R.id.left);
        final TextView name = (TextView) view.findViewById(R.id.name);
        name.setText(type);

        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights this label, then scrolls the right list to the same position with an
                // offset of -50dp converted to pixels, which places the item's top 50dp above the
                // list's top edge.
                ViewHelper.onTagClick("YQ29" + type);
                leftClickItem(position, name, left);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, DensityUtil.dip2px(SearchTypeActivity.this,-50));
            }
        });
        return view;
    }

    //左边点击
    private void leftClickItem(final int position, TextView name, View left) {
        // Deactivates the row at lastClick and hides its marker, then activates the new name,
        // shows its marker and stores position in lastClick. Any exception, such as a failed cast,
        // is printed and ignored.
        try {
            View lastView = leftContainer.getChildAt(lastClick);
            if (lastView != null) {
                TextView oldTV = (TextView) lastView.findViewById(R.id.name);
                oldTV.setActivated(false);
                leftContainer.getChildAt(lastClick).findViewById(cn.udesk.R.id.left).setVisibility(View.INVISIBLE);
                name.setActivated(true);
                left.setVisibility(View.VISIBLE);
                lastClick = position;

                // Compares the new row's Y inside the container with the visible window from
                // scrollY to scrollY plus the ScrollView height.
                int scrollY = leftScroll.getScrollY();
                int screenHeight = leftScroll.getHeight();
                float currentYY = leftContainer.getChildAt(lastClick).getY();
                int currentHeight = leftContainer.getChildAt(lastClick).getHeight();


                // If the row's top is above the window, it scrolls by the negative gap; for
                // example, scrollY 300 and Y 200 scroll by -100.
                if (currentYY - scrollY < 0)
                {//往上移动
                    leftScroll.smoothScrollBy(0, (int) (currentYY - scrollY));
                }

                // If the row's top is at or past the window bottom, it scrolls until the row's
                // bottom meets the window bottom; for example, scrollY 0, height 500, Y 520 and
                // row height 60 scroll by 580 - 500 = 80.
                if (scrollY + screenHeight <= currentYY)
                {//往下移动

                    leftScroll.smoothScrollBy(0, (int) (currentYY + currentHeight - (scrollY + screenHeight)));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to searchLayout so that the clipboard is read, and the popup anchored, once that
        // view is attached after returning to the screen.
        searchLayout.post(new Runnable() {
            @Override
            public void run() {
                getTextFromClip();
            }
        });
    }

    private void initPopWindow(final String text) {
        View view = inflater.inflate(R.layout.pop_search, null);
        // The popup is 280dp wide and wraps its content, and it is shown 41dp below the search
        // bar.
        final CommonPopupWindow popupWindow = new CommonPopupWindow(view, DensityUtil.dip2px(searchTypeActivity,280), WindowManager.LayoutParams.WRAP_CONTENT, false);
        if (clipPopup != null) {
            clipPopup.dismiss();
        }
        clipPopup = popupWindow;
        popupWindow.showAtViewBottom(searchLayout, DensityUtil.dip2px(searchTypeActivity,41));
        TextView preText = (TextView) view.findViewById(R.id.preSearchText);
        View cancel = view.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ClipboardUtils.copyText("");
            }
        });

        preText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the suggestion searches the clipboard text, passes an empty string to
                // ClipboardUtils.copyText and closes the popup.
                clickSearch(text);
                ClipboardUtils.copyText("");
                popupWindow.dismiss();
            }
        });

        preText.setText(String.format(getResources().getString(R.string.pre_search), text));
    }


    private void clickSearch(final String text) {
        ITaskListener iTaskListener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                searchResult(result, text);
            }
        };
        // Empty text sends no request, so nothing is opened.
        if (!TextUtils.isEmpty(text)) {
            HomeLogic.reqSearchKeyJump(text, iTaskListener, searchTypeActivity);
        }
    }

    private void searchResult(final ResultData result, String text) {
        // Goes to the landing page through ViewHelper.checkUrlToLogin only when the reply parses
        // to content with a non-empty landing page. A null result, empty JSON, failed parse or
        // empty page all fall back to SearchDetailActivity with the text.
        if (result != null && !StringUtil.isEmpty(result.getOriginalJsonStr())) {
            SearchKeyModel searchKeyModel = JsonUtil.toJavaModel(result.getOriginalJsonStr(), SearchKeyModel.class);
            if (searchKeyModel != null && searchKeyModel.getContent() != null && !StringUtil.isEmpty(searchKeyModel.getContent().getLandingPage())) {

                SearchKeyModel.Content content = searchKeyModel.getContent();
                ViewHelper.checkUrlToLogin(this, 0, content.getLandingPage(), content.getPageName());

            } else {
                ViewHelper.startsActivity(searchTypeActivity, text, SearchDetailActivity.class);
            }
        } else {
            ViewHelper.startsActivity(searchTypeActivity, text, SearchDetailActivity.class);
        }

    }

    public void getTextFromClip() {
        ClipboardManager clipboard = (ClipboardManager) searchTypeActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads only the first clip item's text; a missing or empty item leaves content empty, so
        // no popup is shown.
        if (clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            ClipDescription description = clipboard.getPrimaryClipDescription();
            String content = "";
            if (clip != null) {
                if (clip.getItemAt(0) != null && clip != null && !TextUtils.isEmpty(clip.getItemAt(0).getText())) {
                    content = clip.getItemAt(0).getText().toString();
                }
            }
            if (!StringUtil.isEmpty(content) && !filterClipText(content)) {
                initPopWindow(content);
            }
        }
    }

    /**
     * Returns true to suppress the popup. That happens when the text is over 35 characters long,
     * all digits, all ASCII letters, or has no character in U+4E00 to U+9FA5, or when
     * GlobalData.tbSwitch is "0"; for example, "phone" is suppressed.
     */
    private boolean filterClipText(String google) {
       boolean isLength;
       boolean isAllNo;
       boolean isAllY;
       boolean isContain;
       boolean isShow;

        isLength = google.length() > 35;
        isAllNo = google.matches("[0-9]+");
        isAllY = google.matches("[a-zA-Z]+");
        isContain = isContainChinese(google);
        isShow = "0".equals(GlobalData.tbSwitch);
        return isLength || isAllNo || isAllY || !isContain || isShow;
    }

    /**
     * True as soon as any one character falls in U+4E00 to U+9FA5; an empty string gives false.
     */
    public boolean isContainChinese(String str){
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        boolean s = m.find();
        return s;
    }

    @Override
    protected void doGetData(int t) {
        GoodsCategoryLogic.reqGoodsCategoryAndKey(ListenerFactory.createListener(this), searchTypeActivity);
    }

    @Override
    public void doCompelt(ResultData result) {
        // Only a non-empty reply that parses with code 200 replaces categories and rebuilds both
        // panes; every other case shows the network error layout and keeps the current views.
        if (result!=null && !TextUtils.isEmpty(result.getOriginalJsonStr())){
            GoodsCategoryModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), GoodsCategoryModel.class);
            if (model != null && model.getCode()==200){
                searchNetError.setVisibility(View.GONE);
                categories = model.getContent();
                renderData();
                return;
            }
        }
        searchNetError.setVisibility(View.VISIBLE);
    }



}
