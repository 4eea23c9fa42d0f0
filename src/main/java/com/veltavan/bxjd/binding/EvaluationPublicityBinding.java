/*
 * Binds the small activity_evaluation_publicity layout to three typed views: a HeadView, a
 * TextView and the private RelativeLayout root. The constructor lets mapBindings fill a three-slot
 * array using the id table, casts each slot, then calls invalidateAll to schedule the first
 * rebind. Since the layout has no variables, executeBindings only clears the dirty flags, and the
 * static factories differ only in how they inflate before reaching the constructor.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;

public class EvaluationPublicityBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        // Two ids occupy slots 1 and 2, so the array holds 3 entries, with slot 0 for the root.
        sViewsWithIds.put(R.id.tv_immediate_evaluation, 2);
    }
    // views
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvImmediateEvaluation;
    /**
     * Initial -1 marks every bit dirty, so a pending rebind is reported from the start.
     */
    private long mDirtyFlags = -1L;
    public EvaluationPublicityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // For example R.id.tv_immediate_evaluation maps to slot 2, which becomes
        // tvImmediateEvaluation; a slot count below 3 would leave that slot out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvImmediateEvaluation = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set, so the scheduled executeBindings sees the dirty bit.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, as the 0 passed to super shows, so every change
        // returns false.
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
    public static EvaluationPublicityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EvaluationPublicityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only while DataBindingUtil maps activity_evaluation_publicity to this
        // class.
        return (EvaluationPublicityBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_evaluation_publicity, root, attachToRoot, bindingComponent);
    }
    public static EvaluationPublicityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EvaluationPublicityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_evaluation_publicity, null, false), bindingComponent);
    }
    public static EvaluationPublicityBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EvaluationPublicityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout by comparing the root tag with this
        // layout's name.
        if (!"layout/activity_evaluation_publicity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EvaluationPublicityBinding(bindingComponent, view);
    }
}
