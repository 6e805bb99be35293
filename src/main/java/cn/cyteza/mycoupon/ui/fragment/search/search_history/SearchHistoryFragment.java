/*
 * Shows saved search terms as tags and lets the user reuse or clear them. The tag adapter reads
 * the shared searchHistorys list, which initFlowlayout refills from the database before asking the
 * adapter to redraw. Tapping a tag posts that history entry on the default EventBus. The clear
 * button opens a confirm dialog that deletes every stored entry and empties the list.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_history;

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

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class SearchHistoryFragment extends MVPBaseFragment<SearchHistoryContract.View, SearchHistoryPresenter> implements SearchHistoryContract.View {

    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.clear)
    View clear;

    /**
     * Backing list shared with the tag adapter; it is changed in place and never reassigned, so
     * the adapter keeps seeing its contents.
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
            public View getView(FlowLayout parent, int position, TaobaoSearchHistoryBean s) {
                // Inflating with flowlayout as parent but attachToRoot false gives the tag its
                // layout params while leaving the flow layout to add it.
                TextView tv = (TextView) getLayoutInflater()
                        .inflate(R.layout.item_search_history, flowlayout, false);
                tv.setText(s.getValue());
                return tv;
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes searchHistorys directly, which lines up because the adapter was
                // built on that same list.
                TaobaoSearchHistoryBean data = searchHistorys.get(position);
                EventBus.getDefault().post(data);
                return false;
            }
        });
    }

    @Override
    protected void lazyLoad() {
        initFlowlayout();
    }

    public void initFlowlayout() {
        // The list is cleared first so a repeated call reloads rather than appending duplicates.
        searchHistorys.clear();
        // Reads at most 35 rows with the highest Id first; a table of 50 entries shows only the 35
        // largest ids.
        List<TaobaoSearchHistoryBean> list = SearchHistoryManager.getInstance().getUserDao().queryBuilder()
                .orderDesc(TaobaoSearchHistoryBeanDao.Properties.Id).limit(35).build().list();
        if (list != null)
            searchHistorys.addAll(list);
        flowlayout.getAdapter().notifyDataChanged();
        // INVISIBLE hides the clear button but keeps its space, so the layout does not shift as
        // history appears or empties.
        if (searchHistorys == null || searchHistorys.size() == 0) {
            clear.setVisibility(View.INVISIBLE);
        } else {
            clear.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.clear})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                AnyLayer.dialog()
                        .contentView(R.layout.dialog_normal)
                        .backgroundDimDefault()
                        .onClickToDismiss(R.id.leftBtn)
                        .bindData(new Layer.DataBinder() {
                            @Override
                            public void bindData(@NonNull Layer layer) {
                                ((TextView) layer.getView(R.id.content)).setText(("是否清空最近搜索历史记录?"));
                            }
                        })
                        .onClick(new Layer.OnClickListener() {
                            @Override
                            public void onClick(@NonNull Layer layer, @NonNull android.view.View v) {
                                // Rows are deleted in the database first, then the in-memory list
                                // and tags are emptied to match, so a later initFlowlayout also
                                // finds nothing.
                                SearchHistoryManager.getInstance().getUserDao().deleteAll();
                                searchHistorys.clear();
                                flowlayout.getAdapter().notifyDataChanged();
                                clear.setVisibility(View.INVISIBLE);
                                layer.dismiss();
                            }
                        }, R.id.rightBtn)
                        .show();
                break;
            default:
        }
    }
}
