package cn.cyteza.mycoupon.ui.provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.home.MenuItemBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.TaokeTools;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 淘宝首页的图标菜单: 图标和标题, 点击打开它的淘宝链接
 */
public class TaobaoMainMenuItemProvider extends QuickItemBinder<MenuItemBean> {

    private Context context;

    public TaobaoMainMenuItemProvider(Context c) {
        context = c;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MenuItemBean item) {
        GlideTools.loadImage(context, (ImageView) holder.getView(R.id.img), item.getIcon(), R.mipmap.image_placeholder_home_menu);
        holder.setText(R.id.title, item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TaokeTools.Builder((Activity) context)
                        .setOpenUrl(item.getTaobao_link())
                        .create()
                        .toTaobaoUrl();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_taobao_main_menu;
    }
}
