/*
 * Search screen that fetches keyword suggestions as the user types, runs a search by opening the
 * result page with the chosen keyword, and shows stored history as clickable items. Every
 * non-empty edit sends a suggestion request. Its reply goes through showExtendKeys, which checks
 * the box again before showing anything. clickSearch is the single entry for the search button,
 * the IME search key and history items, and it falls back to the hot keyword when the box is
 * empty. History is redrawn in onResume and after clearing.
 */
package cn.cyteza.youquan.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.model.home.ExtendKeysModel;
import cn.cyteza.youquan.model.logic.HomeLogic;
import cn.cyteza.youquan.ui.dialog.CustomDialog;
import cn.cyteza.youquan.ui.helper.HistorySearchHelper;
import cn.cyteza.youquan.ui.search.SearchDetailActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.adapter.ExtendKeysAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页：关键词输入框、联想词和搜索历史。搜索把关键词交给结果页，结果页保存历史。
 */
public class SearchActivity extends BaseActivity {
    private EditText edit;
    private View searchDelete;
    private ListView relateSearch;
    private LinearLayout historyLayout;
    private LinearLayout historyContainer;
    private ExtendKeysAdapter mSearchKeyAdapter;
    /**
     * The home tab's hot keyword (STRTYPE extra, may be empty): shown as the hint and searched when
     * the box is left empty.
     */
    private String hotKey;

    @Override
    protected int showView() {
        return R.layout.search_home;
    }

    @Override
    protected void init() {
        edit = getViewId(R.id.edit);
        searchDelete = getViewId(R.id.search_delet);
        relateSearch = getViewId(R.id.relateSearch);
        historyLayout = getViewId(R.id.historyLayout);
        historyContainer = getViewId(R.id.historyContainer);
        // Starts with no suggestions; update fills it once a reply arrives.
        mSearchKeyAdapter = new ExtendKeysAdapter("", new ArrayList<String>(), this);
        relateSearch.setAdapter(mSearchKeyAdapter);
        hotKey = getIntent().getStringExtra(ViewHelper.STRTYPE);
        // Only a non-empty hot keyword replaces the layout's hint.
        if (!TextUtils.isEmpty(hotKey)) {
            edit.setHint(hotKey);
        }
        getViewId(R.id.closed).setOnClickListener(this);
        getViewId(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSearch(edit.getText().toString());
            }
        });
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setText("");
            }
        });
        getViewId(R.id.clearHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearHistory();
            }
        });
        // One listener serves all suggestion requests, so a reply is not tied to the text that
        // sent it.
        final ITaskListener listener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                showExtendKeys(result);
            }
        };
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so spaces alone count as empty and send no request.
                String keyStr = s.toString().trim();
                if (!TextUtils.isEmpty(keyStr)) {
                    searchDelete.setVisibility(View.VISIBLE);
                    HomeLogic.reqExtendKeys(keyStr, listener, null);
                } else {
                    // Clearing hides the delete button and the suggestions at once rather than
                    // waiting for a reply.
                    searchDelete.setVisibility(View.GONE);
                    relateSearch.setVisibility(View.GONE);
                }
            }
        });
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key; other actions fall through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    clickSearch(edit.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 结果页保存了新的关键词，回到本页时重画历史
        renderHistory();
    }

    /**
     * A reply for text that has since been cleared, or with no suggestions, hides the list.
     */
    private void showExtendKeys(ResultData result) {
        // Reads the box now, not the text that was requested, so a late reply for text that has
        // been cleared is dropped.
        String keyStr = edit.getText().toString().trim();
        ExtendKeysModel model = null;
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), ExtendKeysModel.class);
        }
        if (TextUtils.isEmpty(keyStr) || model == null || model.getResult() == null || model.getResult().isEmpty()) {
            relateSearch.setVisibility(View.GONE);
            return;
        }
        List<String> keys = new ArrayList<>();
        // Each entry is a list whose first element is taken as the suggested keyword.
        for (List<String> obj : model.getResult()) {
            keys.add(obj.get(0));
        }
        mSearchKeyAdapter.update(keyStr, keys);
        relateSearch.setVisibility(View.VISIBLE);
    }

    public void clickSearch(String keyword) {
        // Trimmed first: with hotKey set, "  " searches the hot keyword; with no hotKey it shows
        // the enter-a-keyword toast.
        keyword = keyword.trim();
        if (TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(hotKey)) {
            keyword = hotKey;
        }
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_enter_search_key));
            return;
        }
        // Hides the suggestions so they are not showing when the user comes back.
        relateSearch.setVisibility(View.GONE);
        ViewHelper.startsActivity(this, keyword, SearchDetailActivity.class);
    }

    /**
     * Rebuilds the history section from scratch. removeAllViews keeps repeated calls from stacking
     * duplicates, and the section is hidden when there are no keys.
     */
    private void renderHistory() {
        List<String> keys = HistorySearchHelper.getSearchKeys();
        historyLayout.setVisibility(keys.isEmpty() ? View.GONE : View.VISIBLE);
        historyContainer.removeAllViews();
        for (final String key : keys) {
            TextView item = (TextView) inflater.inflate(R.layout.item_search_text, historyContainer, false);
            item.setText(key);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A history item goes through the same trim and checks as a typed keyword.
                    clickSearch(key);
                }
            });
            historyContainer.addView(item);
        }
    }

    private void showClearHistory() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.view(R.layout.layout_delete_search_history);
        // Width and height are given in dp and converted to pixels for the screen density.
        builder.width(DensityUtil.dip2px(this, 270));
        builder.height(DensityUtil.dip2px(this, 109));
        builder.themeResId(R.style.CustomDialogTheme);
        builder.cancel(false);
        builder.inflateView(R.id.content, new CustomDialog.OnInflateView() {
            @Override
            public void onInflate(View view) {
                ((TextView) view).setText("确定清空搜索历史？");
            }
        });
        builder.addButtonOnClickListener(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned from build() before it is shown, so it is set by the time a
                // button is clicked.
                dialog.dismiss();
            }
        });
        builder.addButtonOnClickListener(R.id.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws right after clearing, so the now-empty section hides while the dialog is
                // still open.
                HistorySearchHelper.clearSearchKeys();
                renderHistory();
                dialog.dismiss();
            }
        });
        dialog = builder.build();
        dialog.show();
    }

    @Override
    protected void doGetData(int page) {
    }

    @Override
    public void doCompelt(ResultData object) {
    }
}
