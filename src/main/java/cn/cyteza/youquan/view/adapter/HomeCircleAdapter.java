/*
 * RecyclerView adapter for home-screen icon entries: each DiyModel row shows a picture and title,
 * and a tap turns the model into a JumpModel passed to the hosting activity's clickToJump with
 * position 0.
 */
package cn.cyteza.youquan.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.model.home.DiyModel;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.BaseActivity;

import java.util.List;

/**
 * 首页圆形入口，点击按 topos 跳转
 */
public class HomeCircleAdapter extends RecyclerView.Adapter<HomeCircleAdapter.VH> {

    private List<DiyModel> diyList;
    private Context context;

    public HomeCircleAdapter(List<DiyModel> diyList, Context context) {
        this.diyList = diyList;
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_home_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final DiyModel model = diyList.get(position);
        // Loaded through GlideRequestOptionHelper with option set 2, the same call the
        // sub-category grid uses.
        GlideRequestOptionHelper.bindUrl(holder.icon, model.getPic(), context, 2);
        holder.title.setText(model.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // topos becomes the jump type and extraContent the id or url, so the destination
                // follows the same type codes that ViewHelper.skipClick handles for position 0;
                // the context must be a BaseActivity or the cast throws.
                JumpModel jumpModel = new JumpModel();
                jumpModel.setType(model.getTopos());
                jumpModel.setIdOrUrl(model.getExtraContent());
                jumpModel.setTitle(model.getTitle());
                ((BaseActivity) context).clickToJump(jumpModel, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return diyList.size();
    }

    /**
     * Holds the icon and title views, looked up once for each inflated row.
     */
    static class VH extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        VH(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.circleIcon);
            title = (TextView) itemView.findViewById(R.id.circleTitle);
        }
    }
}
