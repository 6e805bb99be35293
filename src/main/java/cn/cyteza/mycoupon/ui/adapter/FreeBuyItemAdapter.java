/*
 * Fills a RecyclerView with CouponBean cards that show a picture and a final price, with a "more"
 * view shown only on the last card. Tapping a card applies a login and VIP gate: no login opens
 * fast login, and a non-VIP gets the VIP confirm dialog. A VIP is sent through the TaokeTools
 * builder to toTaobaoDetail with the item id, commission rate and pid. Tapping the more view opens
 * an in-app web page whose query carries albumId.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.utils.DialogUtils;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.TaokeTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FreeBuyItemAdapter extends RecyclerView.Adapter<FreeBuyItemAdapter.ViewHolder> {
    private List<CouponBean> dataList;
    private Context context;
    /**
     * Read when the more view is tapped, not at bind time, so a later setAlbumId call applies to
     * cards already bound.
     */
    private String albumId;


    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public FreeBuyItemAdapter(Context context, List<CouponBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_free_buy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Set in both branches because holders are recycled; with 6 items, only position 5 shows
        // the more view.
        if (position == dataList.size() - 1) {
            holder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.moreLayout.setVisibility(View.GONE);
        }

        CouponBean bean = dataList.get(position);

        // The picture URL passes through getTaobaoImageUrl, with image_placeholder as the fallback
        // drawable.
        GlideTools.loadImage(context, holder.image, Tools.getTaobaoImageUrl(bean.getPict_url()), R.mipmap.image_placeholder);
        holder.zk_final_price.setText("¥" + bean.getZk_final_price());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.getLoginResult() == null) {
                    // The context given to the constructor is cast to Activity here and in the
                    // builder below, so it must be an Activity.
                    IntentTools.startIntentFastLoginActivity((Activity) context);
                } else if (Tools.getLoginResult().getIs_vip() != 1) {
                    DialogUtils.openVipComfrimDialog();
                } else {

                    new TaokeTools.Builder((Activity) context)
                            .setItemId(bean.getItem_id())
                            .setRate(bean.getCommission_rate())
                            .setPId(bean.getPid())
                            .create()
                            .toTaobaoDetail();
                }
            }
        });

        // Every card gets this listener, but only the last card's more view is visible to tap.
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String myurl = "https://prodwap.shop.example/#/pages/zero-buy/index?album_id=" + albumId;
                IntentTools.startIntentWebviewActivity(new WebParamBean(myurl));
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check here, so dataList must not be null.
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View moreLayout;
        RoundedImageView image;
        TextView zk_final_price;

        public ViewHolder(@NonNull View v) {
            super(v);
            moreLayout = v.findViewById(R.id.moreLayout);
            image = v.findViewById(R.id.image);
            zk_final_price = v.findViewById(R.id.zk_final_price);
        }
    }
}
