/*
 * Collects the views of the fragment_family layout into fields: the RelativeLayout root, plus a
 * WebView and an ImageView found by id. No data is bound to them. With no variables and no
 * observed fields, setVariable and onFieldChange always return false, and executeBindings only
 * clears the flag that invalidateAll set. bind checks the root view's tag before it builds the
 * binding.
 */
package com.veltavan.bxjd.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.veltavan.bxjd.R;

public class FamilyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The WebView and the ImageView are looked up by id into slots 1 and 2; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.view, 2);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout;
    public final ImageView viewImage;
    public final WebView webView;

    public FamilyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so no model is ever watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.viewImage = ((android.widget.ImageView) bindings[2]);
        this.webView = ((android.webkit.WebView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it just keeps hasPendingBindings true until the next
            // executeBindings clears it.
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
        // Nothing is bound, so a pass only resets the flags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FamilyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FamilyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return ((FamilyBinding) (android.databinding.DataBindingUtil.<FamilyBinding>inflate(inflater, R.layout.fragment_family, root, attachToRoot, bindingComponent)));
    }

    public static FamilyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FamilyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then builds the binding through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_family, null, false), bindingComponent);
    }

    public static FamilyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FamilyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly layout/fragment_family_0, a null tag included, causes
        // a RuntimeException that shows the tag found.
        if (!"layout/fragment_family_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FamilyBinding(bindingComponent, view);
    }
}
