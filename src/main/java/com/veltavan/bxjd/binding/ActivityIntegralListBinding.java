/*
 * Gives typed access to the views of the activity_integral_list layout: a head view, a divider
 * view, an empty-state layout and a PtrFrameLayout holding a RecyclerViewWithFooter, all under a
 * root RelativeLayout. It holds no variables, so setting views up and filling the list is left to
 * the caller through the public fields. Rebinding only clears a flag. inflate and bind build the
 * object from this layout, and bind rejects a root whose tag is wrong.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.widget.HeadView;

public class ActivityIntegralListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Five views found by id go into slots 1 to 5; slot 0 is kept for the root layout.
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.line_view, 2);
        sViewsWithIds.put(R.id.ll_empty, 3);
        sViewsWithIds.put(R.id.ptr_frame_layout, 4);
        sViewsWithIds.put(R.id.rv_integral, 5);
    }
    public final HeadView headView;
    public final View lineView;
    public final RelativeLayout emptyLayout;
    /**
     * The root is kept private; callers reach it through getRoot from the base class instead.
     */
    private final RelativeLayout rootLayout;
    public final PtrFrameLayout ptrFrameLayout;
    public final RecyclerViewWithFooter integralList;
    private long mDirtyFlags = -1L;

    public ActivityIntegralListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[1];
        this.lineView = (View) bindings[2];
        this.emptyLayout = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[4];
        this.integralList = (RecyclerViewWithFooter) bindings[5];
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind; since there is nothing to bind, this
        // only clears the pending state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Every variable id is rejected, so setting a variable on this binding never changes
            // anything.
            variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observables are registered, so changes are never
        // reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flag under the lock is the whole rebind step; after it,
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityIntegralListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIntegralListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityIntegralListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_integral_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityIntegralListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIntegralListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent still goes through bind, so the tag check covers this path
        // too.
        return bind(inflater.inflate(R.layout.activity_integral_list, null, false), bindingComponent);
    }
    public static ActivityIntegralListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIntegralListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails, because equals is called on the literal; the exception message
        // names the tag that was found.
        if (!"layout/activity_integral_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntegralListBinding(bindingComponent, view);
    }
}
