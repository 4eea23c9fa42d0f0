/*
 * Holds typed references to the views of the activity_consultant_work layout: a HeadView, a
 * RelativeLayout and two ImageViews, plus the private LinearLayout root. mapBindings fills a
 * five-slot array from the tagged root and the id table, the constructor casts each slot, and the
 * inflate overloads funnel into either DataBindingUtil.inflate or bind. Nothing is bound from
 * data, so setVariable, onFieldChange and executeBindings only report or clear state.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;

public class ConsultantWorkBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 go to views found by id; the root is slot 0 and is found by its layout tag,
        // which is why the array size passed below is 5.
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.rl_image, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.iv_default, 4);
    }
    // views
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    public final android.widget.ImageView ivDefault;
    public final android.widget.ImageView ivImage;
    /**
     * The root is private here, so callers reach it through getRoot rather than a field.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlImage;
    private long mDirtyFlags = -1L;
    public ConsultantWorkBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are registered, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[1];
        this.ivDefault = (android.widget.ImageView) bindings[4];
        this.ivImage = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is only read during mapping, so it is cleared before setRootTag
        // ties this binding to the root.
        this.mboundView0.setTag(null);
        this.rlImage = (android.widget.RelativeLayout) bindings[2];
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
            // Stays true from construction until the first executeBindings, since the flags start
            // at -1 and invalidateAll sets them to 1.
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
        // Returns false for every change, because no observable field was registered with the base
        // class.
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
    public static ConsultantWorkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantWorkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil producing this class for activity_consultant_work;
        // any other binding type would fail with a ClassCastException.
        return (ConsultantWorkBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_consultant_work, root, attachToRoot, bindingComponent);
    }
    public static ConsultantWorkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantWorkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_consultant_work, null, false), bindingComponent);
    }
    public static ConsultantWorkBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantWorkBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from some other layout fails here with a RuntimeException before any
        // field is cast.
        if (!"layout/activity_consultant_work_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConsultantWorkBinding(bindingComponent, view);
    }
}
