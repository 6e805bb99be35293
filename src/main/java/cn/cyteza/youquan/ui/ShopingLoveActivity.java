/*
 * Onboarding screen for liked goods. The style list comes from the intent bundle or, when that is
 * absent, from a request whose reply doCompelt hands to showList. showList preselects items whose
 * status is 1, and taps on grid rows toggle ids in the selected set, redrawing the grid and
 * recoloring the commit button. Commit sends the ids joined by commas and opens the main page on
 * code 200; skip opens it without saving.
 */
package cn.cyteza.youquan.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.UserStyleModel;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Third onboarding step: pick the kinds of goods the user likes (several allowed) and submit them,
 * then go to the main page.
 */
public class ShopingLoveActivity extends BaseActivity {
    private ShopingLoveActivity activity = this;
    /**
     * Null until showList runs; getFunCount reports 0 meanwhile.
     */
    private List<UserStyleModel.Occupation> list;
    private GridView gridview;
    private TextView commit;
    private ModelAdapter adapter;
    /** 选中的风格 id, 按点选顺序 */
    private Set<String> selected = new LinkedHashSet<>();

    @Override
    protected int showView() {
        return R.layout.shopinglove;
    }

    @Override
    protected void init() {
        commit = (TextView) getViewId(R.id.commit);
        gridview = (GridView) getViewId(R.id.gridview);
        // Uses the user style passed from MyJobActivity and fetches it only when none arrived.
        Bundle bundle = getIntent().getBundleExtra(ViewHelper.BUNDLESTR);
        UserStyleModel.UserStyle data = bundle == null ? null
                : (UserStyleModel.UserStyle) bundle.getSerializable(ViewHelper.OBJTYPE);
        if (data == null) {
            MineLogic.reqGetUserStyle(ListenerFactory.createListener(this), activity);
        } else {
            showList(data);
        }
    }

    private void showList(UserStyleModel.UserStyle data) {
        list = data.getShopping();
        // The selection is rebuilt from the server's status flags each time a list is shown.
        selected.clear();
        if (list != null) {
            for (UserStyleModel.Occupation bean : list) {
                if (bean.getStatus() == 1) {
                    selected.add(bean.getStyleId());
                }
            }
        }
        // A new adapter per list replaces any earlier one.
        adapter = new ModelAdapter();
        gridview.setAdapter(adapter);
        checkCommitBtn();
    }

    @Override
    protected View drawItemView(final int position, View view, ViewGroup parent) {
        // A row is inflated on every call, so no recycled view keeps an older item's listener or
        // state.
        view = inflater.inflate(R.layout.myjob_item, parent, false);
        CircleImageView itempic = (CircleImageView) view.findViewById(R.id.itempic);
        TextView name = (TextView) view.findViewById(R.id.name);
        ImageView itemSelectedIV = (ImageView) view.findViewById(R.id.itemSelectedIV);
        final UserStyleModel.Occupation bean = list.get(position);
        // An image load error is printed and the row is still drawn.
        try {
            Glide.with(activity).load(bean.getPic()).into(itempic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        name.setText(bean.getTitle());
        // Selection is keyed by style id, so items sharing an id show and toggle together.
        boolean isSelected = selected.contains(bean.getStyleId());
        itempic.setActivated(isSelected);
        itemSelectedIV.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // Unselected names use a fixed color literal instead of a resource.
        name.setTextColor(isSelected ? getResources().getColor(R.color.themeColor) : 0xff333333);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 再点一次取消选中
                if (!selected.remove(bean.getStyleId())) {
                    // Re-adding puts the id last, so the joined order follows the latest taps.
                    selected.add(bean.getStyleId());
                }
                // The whole grid redraws so every row's selected state is reapplied.
                adapter.notifyDataSetChanged();
                checkCommitBtn();
            }
        });
        return view;
    }

    @Override
    protected int getFunCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    protected int getFunItemViewType(int position) {
        return 0;
    }

    private void checkCommitBtn() {
        // Only the color changes; the button stays clickable and doNextStep guards the empty case.
        commit.setBackgroundResource(selected.isEmpty() ? R.color._999999 : R.color.themeColor);
    }

    @Override
    protected void doGetData(int type) {

    }

    @Override
    public void doCompelt(ResultData result) {
        // A missing body or missing content leaves the grid as it was.
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            UserStyleModel userStyle = JsonUtil.toJavaModel(result.getOriginalJsonStr(), UserStyleModel.class);
            if (userStyle.getContent() != null) {
                showList(userStyle.getContent());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Skipping opens the main page without sending any selection.
            case R.id.gotx:
                //跳过
                MainActivity.startSelf(activity);
                activity.finish();
                break;
            case R.id.commit:
                doNextStep();
                break;
        }
        // The base handler runs for every click after this switch, including the two ids handled
        // here.
        super.onClick(v);
    }

    private void doNextStep() {
        if (selected.isEmpty()) {
            Toast.makeText(activity, "还没有选择喜欢的商品哦~", Toast.LENGTH_LONG).show();
            return;
        }
        // A reply with no body does nothing, and a non-200 code shows its message when there is
        // one. Ids go out in tap order: taps on 5 then 2 send "5,2".
        ITaskListener listener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
                    BaseModel base = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BaseModel.class);
                    if (base.getCode() == 200) {
                        MainActivity.startSelf(activity);
                        activity.finish();
                    } else if (!TextUtils.isEmpty(base.getMessage())) {
                        Toast.makeText(activity, base.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        };
        // Type 3 sends only the liked style ids, comma separated.
        MineLogic.reqSetUserStyle(3, -1, -1, TextUtils.join(",", selected), listener, activity);
    }
}
