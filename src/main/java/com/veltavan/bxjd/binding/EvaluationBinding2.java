/*
 * Provides typed access to the views of the activity_evaluation layout: a HeadView, a ViewPager,
 * two TextViews and the private RelativeLayout root. mapBindings uses the id table to place each
 * view in a five-slot array, and the constructor casts those slots into fields before requesting
 * the first rebind. With no variables, executeBindings only clears the dirty flags, and the
 * factories differ only in whether they go through DataBindingUtil.inflate or through bind.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;

public class EvaluationBinding2 extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.tv_page, 3);
        // Four ids fill slots 1 to 4, so the array passed to the constructor's mapBindings call
        // has 5 entries.
        sViewsWithIds.put(R.id.tv_submit, 4);
    }
    // views
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvPage;
    public final android.widget.TextView tvSubmit;
    /**
     * Filled from R.id.viewpager, which the table maps to slot 2.
     */
    public final android.support.v4.view.ViewPager viewPager;
    private long mDirtyFlags = -1L;
    public EvaluationBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is no longer needed after mapping, so it is cleared before
        // setRootTag runs.
        this.mboundView0.setTag(null);
        this.tvPage = (android.widget.TextView) bindings[3];
        this.tvSubmit = (android.widget.TextView) bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending; only executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static EvaluationBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EvaluationBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the activity_evaluation resource, whose root tag is the one bind checks.
        return (EvaluationBinding2)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_evaluation, root, attachToRoot, bindingComponent);
    }
    public static EvaluationBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EvaluationBinding2 inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_evaluation, null, false), bindingComponent);
    }
    public static EvaluationBinding2 bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EvaluationBinding2 bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this exact string; a missing tag makes equals false and throws.
        if (!"layout/activity_evaluation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EvaluationBinding2(bindingComponent, view);
    }
}
