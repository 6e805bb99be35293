// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): BaseProviderMultiAdapter,
// a list whose rows are laid out and bound by the BaseItemProvider registered for the type that
// getItemType gives for each item.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter(List<T> data) {
        super(0, data);
    }

    public BaseProviderMultiAdapter() {
        this(null);
    }

    protected abstract int getItemType(@NonNull List<? extends T> data, int position);

    public void addItemProvider(BaseItemProvider<T> provider) {
        providers.put(provider.getItemViewType(), provider);
    }

    private BaseItemProvider<T> provider(int viewType) {
        BaseItemProvider<T> provider = providers.get(viewType);
        if (provider == null) throw new IllegalStateException("ViewType: " + viewType + " no such provider found");
        return provider;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemProvider<T> provider = provider(viewType);
        provider.setContext(parent.getContext());
        // This always inflates getLayoutId, while the library has the provider create the holder
        // itself and then calls the provider's onViewHolderCreated.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(provider.getLayoutId(), parent, false));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        provider(holder.getItemViewType()).convert(holder, item);
    }
}
