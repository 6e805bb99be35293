/*
 * Binds a new-member item to a banner carousel in the plain banner layout. Each holder owns one
 * list, one BannerImageAdapter built over it, and a banner tied to the fragment's lifecycle. Each
 * bind replaces the list's contents with the item's banner entries and notifies that adapter.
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
import cn.cyteza.mycoupon.ui.bean.home.NewMemberBean;
import cn.cyteza.mycoupon.ui.bean.home.BannerBean;
import cn.cyteza.mycoupon.ui.bean.http.HomeMenuHappyResultBean;
import cn.cyteza.mycoupon.ui.view.BannerFix;

import com.drakeet.multitype.ItemViewBinder;

import java.util.ArrayList;
import java.util.List;

//新人特权
public class NewMemberProvider extends ItemViewBinder<NewMemberBean, NewMemberProvider.ViewHolder> {

    private Context context;
    private Fragment fragment;

    public NewMemberProvider(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewMemberBean item) {
        // Emptied before refilling so a recycled holder does not keep the banners of the item it
        // held before. The item's entry list must not be null, or the loop throws
        // NullPointerException.
        holder.imageList.clear();
        List<HomeMenuHappyResultBean.BannerDTO> bannerDTOS = item.getBannerDTOList();
        for (HomeMenuHappyResultBean.BannerDTO bean : bannerDTOS) {
            holder.imageList.add(bean);
        }
        holder.adapter.notifyDataSetChanged();

    }


    /**
     * Not static, because the constructor reads the provider's context and fragment. The adapter
     * and lifecycle observer are set up here once, and binding only changes the list contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        BannerFix banner;
        List<BannerBean> imageList;
        BannerImageAdapter adapter;

        ViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            imageList = new ArrayList<>();
            adapter = new BannerImageAdapter(context, imageList);
            banner.addBannerLifecycleObserver(fragment)//添加生命周期观察者
                    .setAdapter(adapter);

        }
    }
}
