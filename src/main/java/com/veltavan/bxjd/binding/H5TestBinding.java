/*
 * Wraps the activity_h5_test layout, whose LinearLayout root holds one WebView, as a view holder
 * with a public webView field. bind validates the root tag, and inflate first produces a root;
 * both reach the constructor, which takes the WebView from slot 1 of the mapBindings result.
 * Because no variables exist, dirty-flag handling only tracks whether the one scheduled rebind has
 * run.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.veltavan.bxjd.R;

public class H5TestBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The WebView is the only child with an id, so it takes index 1 and the root takes 0.
        sViewsWithIds.put(R.id.webView, 1);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final WebView webView;

    public H5TestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the WebView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (android.webkit.WebView) bindings[1];
        setRootTag(root);
        // Schedules the initial pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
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
        synchronized (this) {
            // The copied flags are not consulted afterwards, since there are no expressions to
            // update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static H5TestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static H5TestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing attachToRoot as true adds the inflated root to the given parent.
        return DataBindingUtil.<H5TestBinding>inflate(inflater, R.layout.activity_h5_test, root, attachToRoot, bindingComponent);
    }

    public static H5TestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static H5TestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the view detached, then sends it through the tag check, the same path used for
        // a view that is already inflated.
        return bind(inflater.inflate(R.layout.activity_h5_test, null, false), bindingComponent);
    }

    public static H5TestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static H5TestBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from another layout here, before the constructor's casts would fail on
        // it.
        if (!"layout/activity_h5_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new H5TestBinding(bindingComponent, view);
    }
}
