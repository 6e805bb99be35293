/*
 * Binds a spacer row into a MultiType list: each EmptyHeightBean becomes a plain full-width View
 * whose height and background colour come from the bean.
 */
package cn.cyteza.mycoupon.ui.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.bean.EmptyHeightBean;

import com.drakeet.multitype.ItemViewBinder;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class EmptyHeightProvider extends ItemViewBinder<EmptyHeightBean, EmptyHeightProvider.ViewHolder>
{
    private Context context;

    public EmptyHeightProvider(Context context)
    {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        View view = new View(context);
        // -1 is MATCH_PARENT for the width; the height starts at 0 and is set on each bind.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, 0));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmptyHeightBean emptyHeightBean)
    {
        // The bean height is in dp and is converted to pixels, so 10 at density 3.0 gives 30 px;
        // the holder's existing layout params are changed in place.
        holder.itemView.getLayoutParams().height = UIUtil.dip2px(context, emptyHeightBean.getHeight());
        holder.itemView.setBackgroundColor(emptyHeightBean.getBackgroundColor());
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        ViewHolder(View itemView)
        {
            super(itemView);
        }
    }
}
