/*
 * Holds the views of the fragment_guidance layout: the RelativeLayout root, a guidance ImageView
 * and an enter ImageView. The two image views are found by id and exposed as public fields for
 * callers to work with. No variables are declared and nothing is observed, so setVariable and
 * onFieldChange always return false and executeBindings only clears the pending flag. bind refuses
 * any root view that does not carry the layout's tag.
 */
package com.veltavan.bxjd.binding;

import android.view.View;
import android.widget.ImageView;

import com.veltavan.bxjd.R;

public class GuidanceBinding2 extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // iv_guidance maps to slot 1 and btn_enter to slot 2; the root is slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_guidance, 1);
        sViewsWithIds.put(R.id.btn_enter, 2);
    }

    private long mDirtyFlags = -1L;
    public final ImageView enterButton;
    public final ImageView guidanceImage;
    private final android.widget.RelativeLayout rootLayout;

    public GuidanceBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so no model change can reach this binding.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.enterButton = ((android.widget.ImageView) bindings[2]);
        this.guidanceImage = ((android.widget.ImageView) bindings[1]);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag 0x1 has no view depending on it; it only makes hasPendingBindings
            // report true until a pass runs.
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
        // Only resets the flags, since no view takes a bound value.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static GuidanceBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GuidanceBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return ((GuidanceBinding2) (android.databinding.DataBindingUtil.<GuidanceBinding2>inflate(inflater, R.layout.fragment_guidance, root, attachToRoot, bindingComponent)));
    }

    public static GuidanceBinding2 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GuidanceBinding2 inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent view, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_guidance, null, false), bindingComponent);
    }

    public static GuidanceBinding2 bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GuidanceBinding2 bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal layout/fragment_guidance_0 exactly; anything else, null
        // included, throws a RuntimeException that shows the tag found.
        if (!"layout/fragment_guidance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuidanceBinding2(bindingComponent, view);
    }
}
