package cn.cyteza.mycoupon.ui.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.utils.GlideTools;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 详情图片列表的一行(BaseBinderAdapter): 与 ListDetailImageProvider 相同的布局和绑定
 */
public class ListDetailImageBinder extends QuickItemBinder<String> {
    private Context context;

    public ListDetailImageBinder(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_detail_image;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String url) {
        GlideTools.loadImage(context, holder.getView(R.id.image), url, R.mipmap.image_placeholder);
    }
}
