/*
 * Lists city search results as single-line rows showing each DiscountCityItemBean's name. A tap
 * reports only the row position to the IInterface.OnItemClickListener, and the caller finds the
 * bean in its own list.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.discount.DiscountCityItemBean;
import cn.cyteza.mycoupon.ui.utils.IInterface;

import java.util.List;

public class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.ViewHolder> {
    private Context context;
    private List<DiscountCityItemBean> datas;
    private IInterface.OnItemClickListener listenser;

    /**
     * The list is kept by reference, so the caller must call notify methods after changing it.
     */
    public CitySearchAdapter(Context context, List<DiscountCityItemBean> datas,IInterface.OnItemClickListener listenser) {
        this.datas = datas;
        this.context = context;
        this.listenser = listenser;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_search_city,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscountCityItemBean bean = datas.get(position);
        holder.title.setText(bean.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenser != null){
                    // The listener is optional; with a null listener, taps are ignored.
                    listenser.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty, not as an error.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
