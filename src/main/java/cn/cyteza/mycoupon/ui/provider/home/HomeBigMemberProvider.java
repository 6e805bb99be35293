/*
 * Binds a home-feed item to a banner carousel in the big-banner layout. Each view holder builds
 * one BannerImageAdapter over its own list and ties the banner to the fragment's lifecycle. Each
 * bind then refills that list from the item's banner entries. The inner ViewHolder reads the
 * context and fragment given to the constructor, so they are in place before any holder is
 * created.
 */
package cn.cyteza.mycoupon.ui.provider.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.BannerImageAdapter;
import cn.cyteza.mycoupon.ui.bean.home.HomeBigMemberBean;
import cn.cyteza.mycoupon.ui.bean.home.BannerBean;
import cn.cyteza.mycoupon.ui.bean.http.HomeMenuHappyResultBean;
import cn.cyteza.mycoupon.ui.view.BannerFix;

import com.drakeet.multitype.ItemViewBinder;

import java.util.ArrayList;
import java.util.List;

//会员超级活动
public class HomeBigMemberProvider extends ItemViewBinder<HomeBigMemberBean, HomeBigMemberProvider.ViewHolder> {

    private Context context;
    private Fragment fragment;

    public HomeBigMemberProvider(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_banner_home_big, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeBigMemberBean item) {
        // Cleared first because holders are recycled. Without it, a reused holder would keep the
        // previous item's banners and append the new ones after them.
        holder.imageList.clear();
        List<HomeMenuHappyResultBean.BannerDTO> bannerDTOS = item.getBannerDTOList();
        // The item's banner list must not be null, or this for-each throws NullPointerException.
        // An empty list leaves the holder's list empty.
        for (HomeMenuHappyResultBean.BannerDTO bean : bannerDTOS) {
            holder.imageList.add(bean);
        }
        // The holder's list is refilled in place rather than replaced, so the adapter made in the
        // constructor is only told that its data changed.
        holder.adapter.notifyDataSetChanged();

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        BannerFix banner;
        List<BannerBean> imageList;
        BannerImageAdapter adapter;

        ViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            imageList = new ArrayList<>();
            adapter = new BannerImageAdapter(context, imageList);
            // Done once per holder, not per bind, so each banner gets a single observer call and a
            // single adapter however often the holder is rebound.
            banner.addBannerLifecycleObserver(fragment)//添加生命周期观察者
                    .setAdapter(adapter);

        }
    }
}
