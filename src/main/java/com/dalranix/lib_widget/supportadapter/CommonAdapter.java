/*
 * Shows a list of items as RecyclerView rows, each built from one layout id. Each bind sends the
 * row's click and long click to an optional listener, then calls convert to fill the row. The
 * constructor and setDatas swap a null list for an empty one. The other changes act on the stored
 * list in place and tell the RecyclerView what changed.
 */
package com.dalranix.lib_widget.supportadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, all in one row layout unless a subclass chooses
 * others; subclasses fill a row in convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    /** The RecyclerView the rows are made for, once a row has been made. */
    protected ViewGroup mRv;
    private OnItemClickListener<T> onItemClickListener;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        // Swapping null for an empty list lets getItemCount and addDatas use mDatas without a null
        // check.
        mDatas = datas == null ? new ArrayList<>() : datas;
        mLayoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mRv == null) {
            // Only the first parent is kept, and it is passed to the listeners as the
            // RecyclerView.
            mRv = parent;
        }
        return ViewHolder.get(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = mDatas.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The item is the one captured at bind time. The position is read when the click
                // happens, because the bound position goes stale after removals.
                onItemClickListener.onItemClick(mRv, v, item, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> onItemClickListener != null
                && onItemClickListener.onItemLongClick(mRv, v, item, holder.getAdapterPosition()));
        convert(holder, item);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        mDatas.remove(position);
        // The position must be within mDatas, or remove throws. notifyItemRemoved refreshes only
        // that row.
        notifyItemRemoved(position);
    }
}
