/*
 * Exposes the question select screen's close image and two linear layouts as public fields, bound
 * to nothing. Construction maps the views once and marks a single pending pass, and that pass only
 * clears the flag. The binding itself attaches no listeners and sets no content.
 */
package com.veltavan.bxjd.binding;

import com.veltavan.bxjd.R;

public class ActivityQuestionSelectBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 come from view ids; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_ask_already, 1);
        sViewsWithIds.put(R.id.ll_ask_immediate, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }
    // views
    public final android.widget.ImageView closeView;
    public final android.widget.LinearLayout askAlreadyLayout;
    public final android.widget.LinearLayout askImmediateLayout;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Stays at -1 until invalidateAll narrows it to 0x1; nonzero means a pass is still due.
     */
    private long mDirtyFlags = -1L;

    public ActivityQuestionSelectBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // No observable fields are registered, so there is nothing for onFieldChange to act on.
        super(bindingComponent, root, 0);
        // Four slots in all; a view whose class differs from its cast makes the constructor throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.closeView = (android.widget.ImageView) bindings[3];
        this.askAlreadyLayout = (android.widget.LinearLayout) bindings[1];
        this.askImmediateLayout = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's lookup tag is reset once it has been found.
        this.rootLayout.setTag(null);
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
        // Has no variables, so any id yields false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change can trigger a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; there is no view value to compute.
            mDirtyFlags = 0;
        }
    }


    public static ActivityQuestionSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuestionSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityQuestionSelectBinding>inflate(inflater, com.veltavan.bxjd.R.layout.activity_question_select, root, attachToRoot, bindingComponent);
    }
    public static ActivityQuestionSelectBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuestionSelectBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent or attachment, then validated and wrapped by bind.
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.activity_question_select, null, false), bindingComponent);
    }
    public static ActivityQuestionSelectBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuestionSelectBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root lacking this layout tag with a RuntimeException, a null tag included.
        if (!"layout/activity_question_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuestionSelectBinding(bindingComponent, view);
    }
}
