/*
 * Lets the user pick one occupation from a grid and submits it as the next part of the style
 * profile. init uses the style passed in the launching intent's bundle when there is one;
 * otherwise it requests the style, and doCompelt fills list and attaches a fresh ModelAdapter.
 * drawItemView builds each cell and getFunCount reports the list size, both overridden from the
 * base activity. The shared fields clickPostion and style_id track the choice. doNextStep sends
 * style_id and, on a 200 code, opens ShopingLoveActivity with the same style; back and close both
 * return to MyDegreeActivity.
 */
package cn.cyteza.youquan.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.UserStyleModel;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyJobActivity extends BaseActivity {
    private MyJobActivity activity = this;
    private int picWH, picSelWh;
    private UserStyleModel.UserStyle data;
    private List<UserStyleModel.Occupation> list;
    private ScrollView scrollview;
    private GridView gridview;
    private TextView commit;
    private ModelAdapter adapter;
    /**
     * -1 means no cell has been tapped yet; while it holds, cells whose occupation has status 1
     * are shown selected as the saved choice.
     */
    private int clickPostion = -1;

    @Override
    protected int showView() {
        return R.layout.myjob;
    }

    @Override
    protected void init() {
        // Occupation pictures are 60dp normally and 71dp when selected.
        picWH = ViewHelper.dipToPixels(activity, 60);
        picSelWh = ViewHelper.dipToPixels(activity, 71);
        commit = (TextView) getViewId(R.id.commit);
        scrollview = (ScrollView) getViewId(R.id.scrollview);
        gridview = (GridView) getViewId(R.id.gridview);
        Bundle bundle = getIntent().getBundleExtra(ViewHelper.BUNDLESTR);
        // A missing bundle and a bundle without a style both fall back to fetching the style,
        // which is answered in doCompelt.
        if (bundle == null) {
            MineLogic.reqGetUserStyle(ListenerFactory.createListener(this), activity);
        } else {
            data = (UserStyleModel.UserStyle) bundle.getSerializable(ViewHelper.OBJTYPE);
            if (data == null) {
                MineLogic.reqGetUserStyle(ListenerFactory.createListener(this), activity);
            } else {
                list = data.getOccupation();
                adapter = new ModelAdapter();
                gridview.setAdapter(adapter);
                ViewHelper.scrollToTop(scrollview);
            }
        }
    }

    @Override
    protected View drawItemView(final int position, View view, ViewGroup parent) {
        // A new view is inflated on every call and the passed-in view is ignored, so each redraw
        // rebuilds the cell state from scratch.
        view = inflater.inflate(R.layout.myjob_item, parent, false);
        final CircleImageView itempic = (CircleImageView) view.findViewById(R.id.itempic);
        TextView name = (TextView) view.findViewById(R.id.name);
        ImageView itemSelectedIV = (ImageView) view.findViewById(R.id.itemSelectedIV);
        itempic.setActivated(false);
        final UserStyleModel.Occupation bean = list.get(position);
        // A failed image load is only logged; the name and selection state are still drawn.
        try {
            Glide.with(activity).
                    load(bean.getPic()).
                    into(itempic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        name.setText(bean.getTitle());
        itemSelectedIV.setVisibility(View.GONE);


        // Every cell starts at the small size with dark text, and the two checks below may enlarge
        // it.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(picWH, picWH);
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        itempic.setLayoutParams(param);
        name.setTextColor(0xff333333);
        // Before any tap, an occupation with status 1 is drawn selected and its style id becomes
        // the pending choice, so the user can submit without tapping; if several have status 1,
        // whichever is drawn last sets style_id.
        if (clickPostion == -1 && bean.getStatus() == 1) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(picSelWh, picSelWh);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            itempic.setLayoutParams(params);
            itemSelectedIV.setVisibility(View.VISIBLE);
            name.setTextColor(getResources().getColor(R.color.themeColor));
            style_id = bean.getStyleId();
            itempic.setActivated(true);
            commit.setBackgroundResource(R.color.themeColor);
        }
        // After a tap only the tapped position is drawn selected, because the status check above
        // requires clickPostion to be -1.
        if (clickPostion == position) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(picSelWh, picSelWh);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            itempic.setLayoutParams(params);
            itemSelectedIV.setVisibility(View.VISIBLE);
            itempic.setActivated(true);
            name.setTextColor(getResources().getColor(R.color.themeColor));

        }


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择某个职业
                style_id = bean.getStyleId();
                // notifyDataSetChanged redraws the cells, so the previous selection shrinks back
                // and the new one grows.
                clickPostion = position;
                adapter.notifyDataSetChanged();
                commit.setBackgroundResource(R.color.themeColor);

            }
        });


        return view;
    }

    @Override
    protected int getFunCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Left empty because init already starts any request that is needed.
     */
    @Override
    protected void doGetData(int type) {

    }

    @Override
    public void doCompelt(ResultData result) {
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            UserStyleModel userStyle = JsonUtil.toJavaModel(result.getOriginalJsonStr(), UserStyleModel.class);
            if (userStyle.getContent() == null) {
                return;
            }
            data = userStyle.getContent();
            list = data.getOccupation();
            adapter = new ModelAdapter();
            gridview.setAdapter(adapter);
            ViewHelper.scrollToTop(scrollview);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by reopening MyDegreeActivity, which finished itself
        // before opening this screen.
        boolean retVal = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //返回
                ViewHelper.startsActivity(activity, MyDegreeActivity.class);
                activity.finish();
                retVal = true;
                break;
            default:
                retVal = super.onKeyDown(keyCode, event);
                break;
        }
        return retVal;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
            case R.id.closed:
                ViewHelper.startsActivity(activity, MyDegreeActivity.class);
                activity.finish();
                break;

            case R.id.commit:
                doNextStep();
                break;
        }

        super.onClick(v);

    }

    private void doNextStep() {
        // style_id stays null until a cell is tapped or a status-1 occupation is drawn, and until
        // then submission is blocked with a toast.
        if (TextUtils.isEmpty(style_id)) {
            Toast.makeText(activity, "还没有选择职业哦~", Toast.LENGTH_LONG).show();
        } else {

            //提交
            ITaskListener listener = new ITaskListener() {
                @Override
                public void taskFinished(ResultData result) {
                    if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
                        BaseModel base = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BaseModel.class);
                        if (base.getCode() == 200) {
                            // On code 200 the same style object is passed to ShopingLoveActivity
                            // and this screen closes; any other reply leaves it open with no
                            // message.
                            ViewHelper.startsActivity(activity, data, ShopingLoveActivity.class);
                            activity.finish();
                        }
                    }
                }
            };
            // The -1 values fill the sex and age slots, which MyDegreeActivity already submitted.
            MineLogic.reqSetUserStyle(2, -1, -1, style_id, listener, activity);
        }
    }

    private String style_id;
}
