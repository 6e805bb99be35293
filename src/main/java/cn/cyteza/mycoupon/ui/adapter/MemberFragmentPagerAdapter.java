/*
 * Serves a single member page to a ViewPager, chosen from the JSON given to setData. The page is
 * the VIP fragment when is_vip is true and the common member fragment otherwise. While the object
 * is null, getCount returns zero, so getItem is not called without data.
 */
package cn.cyteza.mycoupon.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.cyteza.mycoupon.ui.bean.http.MemberCommonResultBean;
import cn.cyteza.mycoupon.ui.bean.member.MemberCommonBean;
import cn.cyteza.mycoupon.ui.fragment.main_member.common.MemberCommonFragment;
import cn.cyteza.mycoupon.ui.fragment.main_member.vip.MemberVipFragment;

import com.android.baselib.tools.gson.GsonUtil;

import org.json.JSONObject;

public class MemberFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private JSONObject object;


    public MemberFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setData(JSONObject object) {
        this.object = object;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // optBoolean returns false when is_vip is missing, so such responses get the common page.
        // In both branches the whole object is parsed into the chosen page's bean.
        if (object.optBoolean("is_vip")) {
            MemberCommonBean bean = GsonUtil.jsonToBean(object.toString(), MemberCommonBean.class);
            return new MemberVipFragment(bean);
        } else {
            MemberCommonResultBean bean = GsonUtil.jsonToBean(object.toString(), MemberCommonResultBean.class);
            return new MemberCommonFragment(bean);
        }
    }

    @Override
    public int getCount() {
        if (object == null) {
            return 0;
        }
        return 1;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes a later setData followed by notifyDataSetChanged rebuild the page,
        // so a switch between VIP and common replaces the fragment.
        return POSITION_NONE;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "title";
    }
}
