/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter, which is not served for the
 * support library: a RecyclerView adapter of one item layout, with header views above the rows.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Headers each take their own adapter position here, while the library wraps them all in one
 * layout counted as a single position.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int ROW_VIEW = 0x111;

    private final int layoutResId;

    private final List<View> headerViews = new ArrayList<>();

    private List<T> data = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyDataSetChanged();
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + data.size();
    }

    /** Headers take their index as view type; rows take ROW_VIEW, above any header index. */
    @Override
    public int getItemViewType(int position) {
        return position < headerViews.size() ? position : ROW_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < headerViews.size()) {
            return (K) new BaseViewHolder(headerViews.get(viewType));
        }
        // Rows are always plain BaseViewHolder instances cast to K, whereas the library builds the
        // declared K subclass by reflection.
        final K helper = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition() - headerViews.size();
                if (onItemClickListener != null && position >= 0) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return helper;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (position >= headerViews.size()) {
            convert(holder, data.get(position - headerViews.size()));
        }
    }
}
