/*
 * Wraps the fragment_insurance layout: a header, a pull-to-refresh frame with a footer-capable
 * list, an empty-state panel and an add button inside a RelativeLayout root. Each of these is
 * exposed as a field, including the root itself. Instances come from inflate, which builds the
 * tree, or from bind, which takes an existing root after checking its layout tag. Both paths go
 * through the constructor, which maps the views once and schedules a rebind. No variables are
 * declared, so rebinding updates no views and only clears the single dirty bit.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.widget.HeadView;

public class FragmentInsuranceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.ptr_frame_layout, 2);
        sViewsWithIds.put(R.id.rv_insurance, 3);
        sViewsWithIds.put(R.id.ll_insurance_empty, 4);
        // The empty-state panel and its add button take slots 4 and 5. The highest slot is
        // therefore 5, which is why the constructor uses an array size of 6.
        sViewsWithIds.put(R.id.btn_add_insurance, 5);
    }

    // views
    public final ImageView btnAddInsurance;
    public final HeadView headView;
    public final RelativeLayout llInsuranceEmpty;
    /**
     * Public, so callers get the root container typed as a RelativeLayout, unlike the plain View
     * that the base class returns from getRoot.
     */
    public final RelativeLayout mboundView0;
    public final PtrFrameLayout ptrFrameLayout;
    public final RecyclerViewWithFooter rvInsurance;
    // status bit map
    private long mDirtyFlags = -1L;

    public FragmentInsuranceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root at 0 and the ids at 1 to 5. A smaller size would make the read
        // of slot 5 fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAddInsurance = (ImageView) bindings[5];
        this.headView = (HeadView) bindings[1];
        this.llInsuranceEmpty = (RelativeLayout) bindings[4];
        this.ptrFrameLayout = (PtrFrameLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvInsurance = (RecyclerViewWithFooter) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns the bit rather than OR-ing it in. With only one bit in use, both give
                // the same value.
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
        // Returns false for every id, so calling setVariable on this binding has no effect.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock is the only work done. A request that
        // arrives after the clear sets the bit again and schedules another run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentInsuranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInsuranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentInsuranceBinding)DataBindingUtil.inflate(inflater, com.veltavan.bxjd.R.layout.fragment_insurance, root, attachToRoot, bindingComponent);
    }
    public static FragmentInsuranceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInsuranceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes null as the parent, so the returned root is not attached anywhere, and the caller
        // has to add it to a container.
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.fragment_insurance, null, false), bindingComponent);
    }
    public static FragmentInsuranceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInsuranceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The comparison is exact, including the trailing _0. A mismatched or null tag throws a
        // RuntimeException.
        if (!"layout/fragment_insurance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInsuranceBinding(bindingComponent, view);
    }
}
