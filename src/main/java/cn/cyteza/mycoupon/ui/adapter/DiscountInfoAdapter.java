/*
 * Feeds a RecyclerView with deal cards from a list of DealsDTO given at construction, inflating
 * item_discount_info once per holder and filling its seven views on each bind. Tapping a card
 * checks the stored login result. With no login it opens the fast-login screen, and for a non-VIP
 * it opens the VIP confirm dialog. Only for a VIP does it send an ACTION_VIEW intent for the
 * deal's click URL. The context is cast to Activity for the login screen, so it must be an
 * Activity.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.http.DiscountCouponResultBean;
import cn.cyteza.mycoupon.ui.utils.DialogUtils;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.makeramen.roundedimageview.RoundedImageView;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class DiscountInfoAdapter extends RecyclerView.Adapter<DiscountInfoAdapter.ViewHolder> {
    /**
     * Kept as passed in and may be null, which getItemCount reports as zero items.
     */
    private List<DiscountCouponResultBean.DealsDTO> datas;
    private Context context;

    public DiscountInfoAdapter(Context context, List<DiscountCouponResultBean.DealsDTO> datas) {
        this.datas = datas;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout's root params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscountCouponResultBean.DealsDTO bean = datas.get(position);
        GlideTools.loadImage(context, holder.image, bean.getDefaultPic(), R.mipmap.image_placeholder);
        holder.dealTitle.setText(bean.getDealTitle());
        holder.discountRatio.setText(bean.getDiscountRatio());
        // Only the prefixes differ: commission and market price get "¥ " with a space, discount
        // price gets "¥" without one, and final price and discount ratio show the raw strings.
        holder.commission.setText("约返¥ " + bean.getCommission());
        holder.finalPrice.setText(bean.getFinalPrice());
        holder.marketPrice.setText("¥ " + bean.getMarketPrice());
        holder.discountPrice.setText("¥" + bean.getDiscountPrice());

        // A new listener is set on every bind and replaces the one from the holder's previous
        // position, so each tap uses the bean bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.getLoginResult() == null) {
                    IntentTools.startIntentFastLoginActivity((Activity) context);
                } else if (Tools.getLoginResult().getIs_vip() != 1) {
                    DialogUtils.openVipComfrimDialog();
                } else {
                    Uri uri = Uri.parse(bean.getClick_url());
                    // If no app handles the URI, startActivity throws and the catch shows a toast
                    // asking the user to install an app and retry; any other exception here gets
                    // the same toast.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toasty.normal(context, "请安装美团app后重试").show();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so onBindViewHolder, which indexes the list directly, is
        // never called for it.
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    /**
     * Looks up the seven views once per inflated item so binds don't repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView dealTitle;
        TextView discountRatio;
        TextView commission;
        TextView finalPrice;
        TextView marketPrice;
        TextView discountPrice;

        public ViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            dealTitle = view.findViewById(R.id.dealTitle);
            discountRatio = view.findViewById(R.id.discountRatio);
            commission = view.findViewById(R.id.commission);
            finalPrice = view.findViewById(R.id.finalPrice);
            marketPrice = view.findViewById(R.id.marketPrice);
            discountPrice = view.findViewById(R.id.discountPrice);

        }
    }
}
