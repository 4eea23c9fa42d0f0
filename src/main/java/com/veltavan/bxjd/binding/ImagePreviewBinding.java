/*
 * Exposes the views of activity_image_preview for code that drives the preview screen directly.
 * The layout is a RelativeLayout root with an image, a head view, a button panel and a checkbox
 * stored as isOriginal. bind checks the root tag and inflate produces a tagged root; both call the
 * constructor. The constructor takes each view from its index in the mapBindings array and queues
 * one rebind. No variables or observed fields are declared, so a rebind only clears the flags.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

public class ImagePreviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The indices 1 to 4 follow the order of these entries, not the field order, so the
        // constructor casts by index rather than by position in the class.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.head_view, 2);
        sViewsWithIds.put(R.id.buttonPanel, 3);
        // The checkbox with id isOri lands in the field isOriginal.
        sViewsWithIds.put(R.id.isOri, 4);
    }

    // views
    public final LinearLayout buttonPanel;
    public final HeadView headView;
    public final ImageView image;
    public final CheckBox isOriginal;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public ImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four views with ids at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonPanel = (android.widget.LinearLayout) bindings[3];
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[2];
        this.image = (android.widget.ImageView) bindings[1];
        // The view at index 4 must be a CheckBox in the layout, or this cast throws.
        this.isOriginal = (android.widget.CheckBox) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind; the dirty flags stay non-zero until it runs.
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
            // Returns true while a queued pass is outstanding, including before the first one
            // after construction.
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
        // The empty switch means no local field ids exist, so changes are never reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting under the lock means a concurrent invalidateAll is either
            // included in this pass or triggers the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ImagePreviewBinding>inflate(inflater, R.layout.activity_image_preview, root, attachToRoot, bindingComponent);
    }

    public static ImagePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImagePreviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passing null as parent inflates the view unattached; the caller must add the root to a
        // container.
        return bind(inflater.inflate(R.layout.activity_image_preview, null, false), bindingComponent);
    }

    public static ImagePreviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImagePreviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views from other layouts before any cast runs; the message shows the tag that
        // was found.
        if (!"layout/activity_image_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImagePreviewBinding(bindingComponent, view);
    }
}
