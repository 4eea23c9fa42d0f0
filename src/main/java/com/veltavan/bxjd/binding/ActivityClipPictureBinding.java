/*
 * Holds direct references to the five views of the picture-clipping layout: the root, the source
 * image, the bottom bar and its cancel and complete texts. It declares no variables or
 * expressions, so bindings never change after construction and executeBindings only clears the
 * flag set by invalidateAll. The static inflate and bind methods create instances, and bind first
 * checks the root's layout tag.
 */
package com.veltavan.bxjd.binding;

import android.view.View;

import com.veltavan.bxjd.R;

public class ActivityClipPictureBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of the image, bottom bar and two text views to slots 1 to 4; the root
     * takes slot 0, which gives the five-slot array below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.src_pic, 1);
        sViewsWithIds.put(R.id.bottom, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_complete, 4);
    }
    // views
    public final android.widget.RelativeLayout bottomLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView srcPicture;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvComplete;
    // Dirty flags
    private long dirtyFlags = -1;
    public ActivityClipPictureBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills five slots from the view tree; a slot index that does not match sViewsWithIds
        // makes the cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag was only needed to find it during mapBindings, so it is cleared before
        // setRootTag stores the binding.
        this.rootLayout.setTag(null);
        this.srcPicture = (android.widget.ImageView) bindings[1];
        this.tvCancel = (android.widget.TextView) bindings[3];
        this.tvComplete = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag marks a full invalidation; with no expressions, the rebind that
                // follows updates nothing.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is rejected.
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
            // The flags are cleared under the lock so that hasPendingBindings turns false once the
            // scheduled rebind has run.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityClipPictureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClipPictureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityClipPictureBinding)android.databinding.DataBindingUtil.inflate(inflater, com.veltavan.bxjd.R.layout.activity_clip_picture, root, attachToRoot, bindingComponent);
    }
    public static ActivityClipPictureBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClipPictureBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.activity_clip_picture, null, false), bindingComponent);
    }
    public static ActivityClipPictureBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClipPictureBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check stops a view from another layout from being cast into these fields; a
        // mismatch throws RuntimeException.
        if (!"layout/activity_clip_picture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClipPictureBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
