/*
 * Shows member group names as a selectable list. The selected row is drawn with the #F5F5F5 fill
 * and square right corners, and the rows directly before and after it each get one rounded right
 * corner facing it. A tap only reports its position to the listener. The selection changes only
 * through setCurrtentItem, which stores the index, redraws every row and copies the index into
 * MemberVipFragment.currtentItem.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.MemberGroupEntity;
import cn.cyteza.mycoupon.ui.fragment.main_member.vip.MemberVipFragment;
import cn.cyteza.mycoupon.ui.utils.IInterface;

import com.allen.library.shape.ShapeLinearLayout;
import com.android.baselib.textview.MediumBoldTextView;
import com.android.baselib.tools.ScreenTools;

import java.util.List;

public class MemberTypeAdapter extends RecyclerView.Adapter<MemberTypeAdapter.ViewHolder> {
    private Context context;
    private List<MemberGroupEntity> dataList;
    private IInterface.OnItemClickListener listenser;
    /**
     * selectIndex starts at 0, so the first row is selected until setCurrtentItem picks another.
     */
    private int selectIndex;
    private int radius;
    private int selectColor;
    private int unSelectColor;

    public MemberTypeAdapter(Context context, List<MemberGroupEntity> dataList, IInterface.OnItemClickListener listenser) {
        this.dataList = dataList;
        this.context = context;
        this.listenser = listenser;
        // The 12 dp corner radius is converted to pixels once here and reused on every bind.
        radius = ScreenTools.dip2px(context, 12);
        selectColor = Color.parseColor("#F5F5F5");
        unSelectColor = Color.parseColor("#ffffff");
    }

    /**
     * 设置当前选中的项
     */
    public void setCurrtentItem(int position) {
        // Selecting the position that is already selected does nothing, so neither the redraw nor
        // the static field write happens.
        if (position != this.selectIndex) {
            this.selectIndex = position;
            // The whole list is redrawn because the old selection, the new selection and the
            // neighbours of both all change style.
            notifyDataSetChanged();
            MemberVipFragment.currtentItem = position;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(dataList.get(position).getC_name());

        if (selectIndex == position) {
            // 设置选中效果
            holder.title.setTextColor(Color.BLACK);
            // The selected title is set to weight 1.5 and unselected titles to 0.5, alongside the
            // black or grey text color.
            holder.title.setWeight(1.5f);
            holder.shape.getShapeBuilder()
                    .setShapeCornersTopRightRadius(0)
                    .setShapeCornersBottomRightRadius(0)
                    .setShapeSolidColor(selectColor)
                    .into(holder.shape);
        } else {
            holder.title.setTextColor(Color.parseColor("#999999"));
            holder.title.setWeight(0.5f);
            // 设置未选中样式并且考虑是否与选中项相邻
            if (selectIndex + 1 == position) {
                // 圆角右上角 非背景色
                holder.shape.getShapeBuilder()
                        .setShapeCornersTopRightRadius(radius)
                        .setShapeCornersBottomRightRadius(0)
                        .setShapeSolidColor(unSelectColor)
                        .into(holder.shape);
            } else if (selectIndex - 1 == position) {
                // 圆角右下角 非背景色
                holder.shape.getShapeBuilder()
                        .setShapeCornersTopRightRadius(0)
                        .setShapeCornersBottomRightRadius(radius)
                        .setShapeSolidColor(unSelectColor)
                        .into(holder.shape);
            } else {
                // 直角 非背景色
                holder.shape.getShapeBuilder()
                        .setShapeCornersTopRightRadius(0)
                        .setShapeCornersBottomRightRadius(0)
                        .setShapeSolidColor(unSelectColor)
                        .into(holder.shape);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenser != null) {
                    // The listener receives the position captured at bind time. The tap itself
                    // does not change selectIndex or redraw anything.
                    listenser.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null; it is read by reference, so its size is taken at each call.
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        MediumBoldTextView title;
        ShapeLinearLayout shape;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            shape = itemView.findViewById(R.id.shape);
        }
    }
}
