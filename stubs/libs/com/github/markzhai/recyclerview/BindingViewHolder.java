/*
 * Stand-in for the markzhai data-binding RecyclerView adapters (com.github.markzhai.recyclerview,
 * not served by Maven Central): a view holder that keeps the row's binding.
 */
package com.github.markzhai.recyclerview;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B mBinding;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public B getBinding() {
        return mBinding;
    }
}
