/*
 * Stand-in for the markzhai data-binding RecyclerView adapters (com.github.markzhai.recyclerview,
 * not served by Maven Central): every row uses one data-binding layout.
 */
package com.github.markzhai.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import java.util.List;

public class SingleTypeAdapter<T> extends BaseViewAdapter<T> {

    protected final int mLayoutRes;

    public SingleTypeAdapter(Context context, int layoutRes) {
        super(context);
        mLayoutRes = layoutRes;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(DataBindingUtil.inflate(mLayoutInflater, mLayoutRes, parent, false));
    }

    /** Replaces the rows with a copy of the given items. */
    public void set(List<? extends T> items) {
        mCollection.clear();
        addAll(items);
    }

    public void addAll(List<? extends T> items) {
        mCollection.addAll(items);
        notifyDataSetChanged();
    }
}
