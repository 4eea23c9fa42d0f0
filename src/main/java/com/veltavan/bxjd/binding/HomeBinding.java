/*
 * Gathers the views of the fragment_home layout: a loading ImageView, a PtrFrameLayout and a
 * RecyclerViewWithFooter, all found by id, plus the RelativeLayout root. The three child views are
 * public fields for callers to drive directly. With no variables and no observed fields,
 * setVariable and onFieldChange always return false and executeBindings only clears the pending
 * flag. The static inflate methods use fragment_home, and bind checks the root tag first.
 */
package com.veltavan.bxjd.binding;

import android.view.View;
import android.widget.ImageView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;

public class HomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 3 in the order loading image, pull frame, list; slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_loading, 1);
        sViewsWithIds.put(R.id.ptr_frame_layout, 2);
        sViewsWithIds.put(R.id.rv_home, 3);
    }

    private long mDirtyFlags = -1L;
    public final RecyclerViewWithFooter homeRecyclerView;
    public final ImageView loadingImage;
    public final PtrFrameLayout ptrFrameLayout;
    private final android.widget.RelativeLayout rootLayout;

    public HomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so no model change can trigger a rebind here.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadingImage = ((android.widget.ImageView) bindings[1]);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = ((PtrFrameLayout) bindings[2]);
        this.homeRecyclerView = ((RecyclerViewWithFooter) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and gates no view update; it only keeps hasPendingBindings true
            // until the next pass.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no bound values, so a pass just clears the flags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return ((HomeBinding) (android.databinding.DataBindingUtil.<HomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent)));
    }

    public static HomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    public static HomeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/fragment_home_0 is accepted; any other tag, or none,
        // throws a RuntimeException that shows the tag found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBinding(bindingComponent, view);
    }
}
