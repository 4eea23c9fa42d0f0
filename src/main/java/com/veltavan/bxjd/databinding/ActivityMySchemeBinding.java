/*
 * Wraps the inflated my-plans layout by finding five views by id and exposing them to the
 * activity: the top bar, empty state, loading image and pull-to-refresh list. Nothing is bound
 * from data, so invalidateAll and executeBindings only set and clear the pending flag. Instances
 * come from inflate, or from bind on a view tagged with this layout.
 */
package com.veltavan.bxjd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.widget.HeadView;

/**
 * Binding of activity_my_scheme (my plans), shaped like the code the binding compiler generates:
 * every view below is found by its id.
 */
public class ActivityMySchemeBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-to-slot table; slot 0 is kept for the root, so the five ids use 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.iv_loading, 3);
        sViewsWithIds.put(R.id.ptr_frame_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public final HeadView topBar;
    public final LinearLayout emptyView;
    public final ImageView loadingView;
    public final PtrFrameLayout ptrFrame;
    public final RecyclerViewWithFooter recyclerView;
    private final LinearLayout mboundView0;
    /**
     * -1L keeps the binding pending until invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMySchemeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five ids. The index in each cast below must match this table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it is mapped.
        this.mboundView0.setTag(null);
        this.topBar = (HeadView) bindings[1];
        this.emptyView = (LinearLayout) bindings[2];
        this.loadingView = (ImageView) bindings[3];
        this.ptrFrame = (PtrFrameLayout) bindings[4];
        this.recyclerView = (RecyclerViewWithFooter) bindings[5];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Schedules a pass that only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // one bit per variable, and the top bit for the listeners set once
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which changes no view here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the pass runs and zeroes the flags.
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
        // No fields are observed, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags is this pass's only work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMySchemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMySchemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMySchemeBinding>inflate(inflater, R.layout.activity_my_scheme, root, attachToRoot, bindingComponent);
    }

    public static ActivityMySchemeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMySchemeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this exact layout string, including a null tag.
        if (!"layout/activity_my_scheme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMySchemeBinding(bindingComponent, view);
    }
}
