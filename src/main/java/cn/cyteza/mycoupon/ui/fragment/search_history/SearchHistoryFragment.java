/*
 * Shows recent search terms from the local database as tappable tags and lets the user wipe them.
 * initFlowlayout reloads up to 35 of the newest rows into the list the tag adapter was built on.
 * It runs once in initView and again whenever a TaobaoSearchHistoryBean is posted on the default
 * EventBus, including the one this fragment posts on a tag click. The fragment registers with the
 * bus in initView and unregisters in onDestroy.
 */
package cn.cyteza.mycoupon.ui.fragment.search_history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.TaobaoSearchHistoryBean;
import cn.cyteza.mycoupon.ui.dao.TaobaoSearchHistoryBeanDao;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.utils.db.SearchHistoryManager;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class SearchHistoryFragment extends MVPBaseFragment<SearchHistoryContract.View, SearchHistoryPresenter> implements SearchHistoryContract.View {

    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.clear)
    View clear;

    /**
     * Rows currently shown as tags; cleared and refilled in place so the tag adapter keeps
     * pointing at the same list.
     */
    private List<TaobaoSearchHistoryBean> searchHistorys = new ArrayList<>();

    @Override
    protected int getlayout() {
        return R.layout.fragment_search_history;
    }

    @Override
    protected void initView() {
        flowlayout.setAdapter(new TagAdapter<TaobaoSearchHistoryBean>(searchHistorys) {
            @Override
            public View getView(FlowLayout parent, int position, TaobaoSearchHistoryBean htBean) {
                // Each tag is a fresh TextView inflated from item_search_history without being
                // attached, leaving the flow layout to add it.
                final TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_search_history,
                        flowlayout, false);
                view.setText(htBean.getValue());
                return view;
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TaobaoSearchHistoryBean bean = searchHistorys.get(position);
                // Every TaobaoSearchHistoryBean subscriber receives this, including this fragment, which
                // then reloads its tags.
                EventBus.getDefault().post(bean);

                return false;
            }
        });
        initFlowlayout();
        // Registered only after the first load, so the tags are already filled before any event
        // can trigger a reload.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void lazyLoad() {

    }


    public void initFlowlayout() {
        searchHistorys.clear();
        // Newest first by descending Id and capped at 35 rows; e.g. with 50 stored terms whose Ids
        // run from 1 to 50, Ids 50 down to 16 are shown.
        List<TaobaoSearchHistoryBean> searchResult = SearchHistoryManager.getInstance().getUserDao()
                .queryBuilder().orderDesc(TaobaoSearchHistoryBeanDao.Properties.Id).limit(35).build().list();
        if (searchResult != null) {
            searchHistorys.addAll(searchResult);
        }
        flowlayout.getAdapter().notifyDataChanged();
        // The clear button turns INVISIBLE rather than GONE, so it keeps its space in the layout
        // while there is nothing to clear.
        if (searchHistorys == null || searchHistorys.size() == 0) {
            clear.setVisibility(View.INVISIBLE);
        } else {
            clear.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Any posted TaobaoSearchHistoryBean reloads the tags from the database on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaobaoSearchHistoryBean event) {
        initFlowlayout();
    }


    @OnClick(R.id.clear)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // Asks for confirmation in a dimmed dialog: the left button only dismisses, and
                // the right button runs the deletion below.
                AnyLayer.dialog().contentView(R.layout.dialog_normal)
                        .backgroundDimDefault()
                        .onClickToDismiss(R.id.leftBtn)
                        .bindData(new Layer.DataBinder() {
                            @Override
                            public void bindData(@NonNull Layer layer) {

                                ((TextView) layer.getView(R.id.content)).setText("是否清空最近搜索历史记录?");

                            }
                        }).onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        // Deletes every stored history row, then empties the in-memory list and
                        // hides the clear button directly instead of calling initFlowlayout.
                        SearchHistoryManager.getInstance().getUserDao().deleteAll();
                        searchHistorys.clear();
                        flowlayout.getAdapter().notifyDataChanged();
                        clear.setVisibility(View.INVISIBLE);
                        layer.dismiss();
                    }
                }, R.id.rightBtn).show();

                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
