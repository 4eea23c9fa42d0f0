/*
 * Binds the activity_username layout and exposes its ClearEditText and HeadView as public fields,
 * keeping the root LinearLayout private. It has no variables, so the dirty-flag handling only
 * makes an empty executeBindings pass follow construction or invalidateAll. Construction goes
 * through the inflate overloads or bind, and bind refuses any view whose tag is not this layout's.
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
import com.veltavan.bxjd.view.widget.ClearEditText;
import com.veltavan.bxjd.view.widget.HeadView;

public class ActivityUsernameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns head_view slot 1 and et_username slot 2; slot 0 belongs to the root, hence the array
     * size 3 below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.et_username, 2);
    }

    public final ClearEditText etUsername;

    public final HeadView headView;

    private final LinearLayout rootLayout;

    /**
     * -1L means every bit is set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityUsernameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        // The cast requires et_username to be a ClearEditText in the layout; another class throws
        // ClassCastException here.
        this.etUsername = ((ClearEditText) bindings[2]);
        this.headView = ((HeadView) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the marker tag used to find the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the single bit in use and schedules a rebind.
            mDirtyFlags = 1;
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
        boolean variableSet = false;
        // Every variable id is rejected, since none is declared.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized (this) {
            // Read and cleared inside one synchronized block, so an invalidateAll on another
            // thread is not lost in between.
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityUsernameBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUsernameBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUsernameBinding>inflate(inflater, R.layout.activity_username, root, attachToRoot,
                bindingComponent);
    }

    public static ActivityUsernameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUsernameBinding inflate(LayoutInflater inflater,
                                                  DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then relies on bind to verify the tag before
        // constructing.
        return bind(inflater.inflate(R.layout.activity_username, null, false), bindingComponent);
    }

    public static ActivityUsernameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUsernameBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals returns false for a null tag, so an untagged view throws too.
        if (!"layout/activity_username_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUsernameBinding(bindingComponent, view);
    }
}
