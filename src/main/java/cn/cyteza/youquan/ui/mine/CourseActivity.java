/*
 * Hosts a three-page course screen: two web pages and a question list, held in a pager whose pages
 * are changed by a three-button radio group. init builds the fragment list, hands it to the pager
 * adapter with the support fragment manager, then wires the group so each button's ID maps to a
 * fixed pager index. The order of the button list, filled by the binding class, must match those
 * indices.
 */
package cn.cyteza.youquan.ui.mine;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.CustomerViewPager;
import cn.cyteza.youquan.view.adapter.HomeCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends BaseActivity {
    @BindView(R.id.back)
    View back;
    @BindViews({R.id.radioF, R.id.radioS, R.id.radioT})
    List<RadioButton> radios;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.viewPager)
    CustomerViewPager viewPager;

    private FragmentManager mFragmentManager;
    private List<Fragment> mFragments;

    /**
     * Starts the screen from any context; no extras are passed.
     */
    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, CourseActivity.class));
    }

    @Override
    protected int showView() {
        return R.layout.activity_course;
    }

    @Override
    protected void init() {

        mFragments = new ArrayList<>();
        mFragments.add(H5Fragment.newInstance("http://app.shop.example/h5/mainActivity?activityId=19"));
        mFragments.add(H5Fragment.newInstance("http://app.shop.example/h5/mainActivity?activityId=21"));
        mFragments.add(FQFragment.newInstance());

        mFragmentManager = getSupportFragmentManager();
        HomeCategoryAdapter viewPagerAdapter = new HomeCategoryAdapter(mFragmentManager, mFragments);
        // Swiping is turned off through setScrollable, so the radio group listener is the only
        // path in this code that moves between pages.
        viewPager.setScrollable(false);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(0);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Compares against the bound buttons' IDs rather than layout constants, so radios
                // index 0 and 1 must stay the first two buttons; any other ID, including the third
                // button's, falls through to page 2.
                if (checkedId == radios.get(0).getId()) {
                    viewPager.setCurrentItem(0);
                } else if (checkedId == radios.get(1).getId()) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(2);
                }
            }
        });

    }

    @Override
    protected void doGetData(int type) {

    }

    @Override
    public void doCompelt(ResultData resultData) {

    }

    /**
     * Only the back view is bound to this handler, so the switch has a single case, which closes
     * the screen.
     */
    @OnClick(R.id.back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }
}
