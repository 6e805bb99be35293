/*
 * Binds the home rebate tip row: a fixed clock image, title, description and button text from the
 * bean. A tap on anywhere in the row opens the bean's URL in the in-app web view.
 */
package cn.cyteza.mycoupon.ui.provider.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.home.RebateBean;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class TipsProvider extends QuickItemBinder<RebateBean> {

    private Context context;
    public TipsProvider(Context c) {
        context = c;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, RebateBean item) {
        ImageView imageView = holder.getView(R.id.image);
        // The image is always the same local clock resource, whatever the bean holds, and it is
        // loaded again on each bind.
        Glide.with(context).load(R.mipmap.clock_image).into(imageView);
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.desc, item.getDesc());
        holder.setText(R.id.button, item.getButton());
        // The listener is replaced on every bind, so a recycled row opens the URL of the bean it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTools.startIntentWebviewActivity(new WebParamBean(item.getUrl()));
            }
        });
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.layout_rebate_home;
    }
}
