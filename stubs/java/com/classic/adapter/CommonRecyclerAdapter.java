// Stand-in for com.classic.adapter's CommonRecyclerAdapter: a RecyclerView adapter over a list, one row layout, each row filled in onUpdate.
package com.classic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position);
    }

    private final Context context;
    private final int layoutResId;
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public CommonRecyclerAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new BaseAdapterHelper(context, LayoutInflater.from(context).inflate(layoutResId, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onUpdate(((Holder) holder).helper, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** null when position is past the end. */
    public T getItem(int position) {
        return position >= data.size() ? null : data.get(position);
    }

    public void add(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void addAll(List<T> list) {
        data.addAll(list);
        notifyItemRangeInserted(data.size() - list.size(), list.size());
    }

    public void replaceAll(List<T> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        if (index >= 0 && index < data.size()) {
            data.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private class Holder extends RecyclerView.ViewHolder {
        final BaseAdapterHelper helper;

        Holder(BaseAdapterHelper helper) {
            super(helper.getView());
            this.helper = helper;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(Holder.this, v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
