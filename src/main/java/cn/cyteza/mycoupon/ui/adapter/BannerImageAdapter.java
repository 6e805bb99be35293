/*
 * Fills a banner carousel with remote images and decides what each banner tap does. A tap first
 * checks for a logged-in user and sends guests to fast login. Otherwise the bean's click_to value
 * picks the target: a Taobao link, the VIP confirm dialog, a fixed invite page, or the bean's own
 * H5 link. Each click goes through IntentTools, DialogUtils or TaokeTools.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.home.BannerBean;
import cn.cyteza.mycoupon.ui.utils.DialogUtils;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.TaokeTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The context is cast to Activity for the login and Taobao actions, so this adapter must be built
 * with an Activity.
 */
public class BannerImageAdapter extends BannerAdapter<BannerBean,BannerImageAdapter.BannerViewHolder> {
    private Context context;

    public BannerImageAdapter(Context context,List<BannerBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_new_member, parent, false);
        return new BannerViewHolder(v);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // The placeholder resource is passed to GlideTools to show while the picture loads.
        GlideTools.loadImage(context, holder.image,data.getPic(),R.mipmap.image_placeholder_banner);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null login result counts as logged out; the tap then opens fast login and
                // nothing else happens.
                if(Tools.getLoginResult() == null){
                    IntentTools.startIntentFastLoginActivity((Activity) context);
                    return;
                }
                // Comparing from the constant side keeps a null click_to from throwing; a null or
                // unknown value matches no branch, so the tap does nothing.
                if("taobao".equals(data.getClick_to())){
                    new TaokeTools.Builder((Activity) context)
                            .setOpenUrl(data.getTaobao_link())
                            .create()
                            .toTaobaoUrl();
                }else if("modal".equals(data.getClick_to())){
                    DialogUtils.openVipComfrimDialog();
                }else if("invite".equals(data.getClick_to())){
                    // The invite choice ignores the bean's links and always opens the same fixed
                    // page.
                    IntentTools.startIntentWebviewActivity(new WebParamBean("https://h5.example/#/pages/ask/home"));
                }else if("h5".equals(data.getClick_to())){
                    IntentTools.startIntentWebviewActivity(new WebParamBean(data.getH5_link()));
                }
            }
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
        }
    }
}
