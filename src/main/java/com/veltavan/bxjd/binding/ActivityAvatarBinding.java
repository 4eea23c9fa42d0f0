/*
 * Gives typed access to the views of the avatar screen layout. The constructor maps the inflated
 * hierarchy into an array, keeps the header and photo views as public fields, and requests a first
 * rebind. The layout has no variables and observes no fields: setVariable rejects every id,
 * onFieldChange ignores every change, and executeBindings only clears the dirty flags. Callers get
 * an instance through the static inflate or bind methods, which need a root view tagged for this
 * layout.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

import uk.co.senab.photoview.PhotoView;

public class ActivityAvatarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills: slot 1 is the header and
     * slot 2 is the photo view, while slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
    }
    /**
     * Starts with every bit set. Any nonzero value makes hasPendingBindings report true until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;
    public final HeadView headView;
    public final PhotoView imageView;

    public ActivityAvatarBinding(DataBindingComponent bindingComponent, View root) {
        // The local field count is zero because this binding registers no observable objects.
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[1];
        this.imageView = (PhotoView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor also reaches this, so the -1 start value is replaced by 0x1 before
            // the first pass.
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
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    public static ActivityAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAvatarBinding)DataBindingUtil.inflate(inflater, R.layout.activity_avatar, root, attachToRoot, bindingComponent);
    }
    public static ActivityAvatarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAvatarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container before
        // bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_avatar, null, false), bindingComponent);
    }
    public static ActivityAvatarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAvatarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, before the constructor casts
        // the mapped views.
        if (!"layout/activity_avatar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAvatarBinding(bindingComponent, view);
    }
}
