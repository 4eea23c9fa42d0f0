/*
 * Wraps the inflated web-page layout, whose only view found by id is a WebView exposed for the
 * activity to load. Nothing is bound from data, so the binding passes only set and clear
 * mDirtyFlags.
 */
package com.veltavan.bxjd.databinding;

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

/**
 * Binding of activity_card (a web page), shaped like the code the binding compiler generates:
 * every view below is found by its id.
 */
public class CardActivityBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The web view takes slot 1; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
    }

    public final WebView webView;
    private final LinearLayout mboundView0;
    /**
     * -1L counts as pending until invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public CardActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root plus the web view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        this.webView = (WebView) bindings[1];
        // Stores this binding on the root so the framework can find it from the view.
        setRootTag(root);
        // Schedules a first pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // one bit per variable, and the top bit for the listeners set once
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; no view is written by it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the scheduled pass zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // None of the variables has an id in the app's BR table, so none is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags is this pass's only effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CardActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CardActivityBinding>inflate(inflater, R.layout.activity_card, root, attachToRoot, bindingComponent);
    }

    public static CardActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag is exactly this string; a null tag also throws.
        if (!"layout/activity_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardActivityBinding(bindingComponent, view);
    }
}
