/*
 * Holds direct references to the four views of the classroom list layout: its root, head view,
 * pull-to-refresh frame and footer-capable recycler view. There are no variables or expressions,
 * so setVariable accepts nothing and executeBindings only clears the dirty flag. inflate and bind
 * create instances, and bind first checks that the root carries this layout's tag.
 */
package com.veltavan.bxjd.binding;

import android.view.View;

import com.veltavan.bxjd.R;

public class ActivityClassroomListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of the head view, refresh frame and list to slots 1 to 3; slot 0 is the
     * root, so the array has four slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.ptr_frame_layout, 2);
        sViewsWithIds.put(R.id.rv_classroom, 3);
    }
    // views
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    private final android.widget.LinearLayout rootLayout;
    public final com.veltavan.bxjd.ptr.PtrFrameLayout ptrFrameLayout;
    public final com.veltavan.bxjd.loadmore.RecyclerViewWithFooter recyclerView;
    // Dirty flags
    private long dirtyFlags = -1;
    public ActivityClassroomListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot indexes used in the casts below must match sViewsWithIds, otherwise the cast
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (com.veltavan.bxjd.ptr.PtrFrameLayout) bindings[2];
        this.recyclerView = (com.veltavan.bxjd.loadmore.RecyclerViewWithFooter) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full invalidation; with nothing bound, the
                // rebind only clears it.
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
        // The layout declares no variables, so every id is rejected with false.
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
        // Only clears the flags under the lock so that hasPendingBindings returns false
        // afterwards; there are no views to update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityClassroomListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassroomListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityClassroomListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.veltavan.bxjd.R.layout.activity_classroom_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityClassroomListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassroomListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.activity_classroom_list, null, false), bindingComponent);
    }
    public static ActivityClassroomListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassroomListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, null included, by throwing
        // RuntimeException.
        if (!"layout/activity_classroom_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassroomListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
