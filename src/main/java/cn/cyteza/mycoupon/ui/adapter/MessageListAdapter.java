/*
 * Renders messages in a RecyclerView, one row per MessageListResultBean showing its title,
 * creation time and content. The adapter keeps the caller's list, so the list decides the row
 * count, and the list must not be null because getItemCount reads its size directly.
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
import cn.cyteza.mycoupon.ui.bean.http.MessageListResultBean;

import java.util.List;

/**
 * 消息列表: 标题, 时间, 内容
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {
    private List<MessageListResultBean> dataList;
    private Context context;

    public MessageListAdapter(Context context, List<MessageListResultBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context and attachToRoot false; RecyclerView attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageListResultBean bean = dataList.get(position);
        holder.title.setText(bean.getTitle());
        // created_at is shown as the bean holds it, with no date formatting.
        holder.time.setText(bean.getCreated_at());
        holder.content.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Finds the title, time and content views once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        TextView content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            content = itemView.findViewById(R.id.content);
        }
    }
}
