/*
 * Stand-in for the markzhai data-binding RecyclerView adapters (com.github.markzhai.recyclerview,
 * not served by Maven Central): the base of SingleTypeAdapter and MultiTypeAdapter. Every row is a
 * data-binding layout whose "item" (BR id 60) and "presenter" (BR id 95) variables are set on bind.
 */
package com.github.markzhai.recyclerview;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

    /** BR id of the "item" variable in the app's row layouts. */
    static final int BR_ITEM = 60;
    /** BR id of the "presenter" variable in the app's row layouts. */
    static final int BR_PRESENTER = 95;

    /** Marker for the click handlers a row layout calls through its "presenter" variable. */
    public interface Presenter {
    }

    protected final LayoutInflater mLayoutInflater;
    protected final List<T> mCollection = new ArrayList<>();
    protected Presenter mPresenter;

    public BaseViewAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

    public void clear() {
        mCollection.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BR_ITEM, mCollection.get(position));
        binding.setVariable(BR_PRESENTER, mPresenter);
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mCollection.size();
    }
}
