/*
 * Wraps the fragment_image_pager layout, a RelativeLayout root holding one PhotoView, which is
 * exposed as the public photoView field. Callers get an instance through inflate, which builds the
 * tree, or through bind, which accepts an inflated root only if its layout tag matches. The layout
 * has no binding variables, so the binding updates no views itself. The dirty flag only records
 * that a rebind was requested, and executeBindings clears it.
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

import uk.co.senab.photoview.PhotoView;

public class FragmentImagePagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The iv_image id goes into slot 1 and becomes photoView. Slot 0 is the root, so
        // mapBindings needs 2 slots.
        sViewsWithIds.put(R.id.iv_image, 1);
    }

    // views
    public final PhotoView photoView;
    private final RelativeLayout mboundView0;
    // status bit map
    private long mDirtyFlags = -1L;

    public FragmentImagePagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length of 2 must exceed the highest slot number above, or the reads below
        // would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.photoView = (PhotoView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings. With no variables, that run only clears
        // the flag set here.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentImagePagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentImagePagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates against the given parent, so the root gets layout params from it. The root is
        // attached only when attachToRoot is true.
        return (FragmentImagePagerBinding)DataBindingUtil.inflate(inflater, com.veltavan.bxjd.R.layout.fragment_image_pager, root, attachToRoot, bindingComponent);
    }
    public static FragmentImagePagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentImagePagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.fragment_image_pager, null, false), bindingComponent);
    }
    public static FragmentImagePagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentImagePagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against wrapping a view from another layout. On a mismatch, the message includes
        // the tag that was found, which may be null.
        if (!"layout/fragment_image_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentImagePagerBinding(bindingComponent, view);
    }
}
