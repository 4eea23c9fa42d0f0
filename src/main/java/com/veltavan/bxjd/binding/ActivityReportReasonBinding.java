/*
 * Holds typed references to the report reason screen's head view and RecyclerView, with no
 * variables or expressions bound. Views are mapped once in the constructor. The constructor then
 * queues a binding pass that does nothing beyond clearing the dirty flag.
 */
package com.veltavan.bxjd.binding;

import com.veltavan.bxjd.R;

public class ActivityReportReasonBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the head view and slot 2 the list; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.rv_report_reason, 2);
    }
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Nonzero while a pass is due: -1 at first, 0x1 after invalidateAll, 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public final android.support.v7.widget.RecyclerView reasonList;

    public ActivityReportReasonBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots. The casts must match the layout's views or the constructor throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset after lookup; id-found views keep theirs.
        this.rootLayout.setTag(null);
        this.reasonList = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so each id is refused with false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registrations exist, so no field change ever asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The whole pass is taking and clearing the flags.
            mDirtyFlags = 0;
        }
    }


    public static ActivityReportReasonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReportReasonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityReportReasonBinding>inflate(inflater, com.veltavan.bxjd.R.layout.activity_report_reason, root, attachToRoot, bindingComponent);
    }
    public static ActivityReportReasonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReportReasonBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated detached with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.activity_report_reason, null, false), bindingComponent);
    }
    public static ActivityReportReasonBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReportReasonBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Anything other than this layout's tag, null included, throws RuntimeException.
        if (!"layout/activity_report_reason_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportReasonBinding(bindingComponent, view);
    }
}
