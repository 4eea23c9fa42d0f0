/*
 * Gives the question title screen's code typed access to its head view, two edit fields and a
 * count text, with no data bound to them. The constructor maps the views once and queues one
 * binding pass, which only clears the dirty flag. The binding sets no text and attaches no
 * listeners.
 */
package com.veltavan.bxjd.binding;

import com.veltavan.bxjd.R;

public class ActivityQuestionTitleBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are filled from these ids; slot 0 is the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.et_question_title, 2);
        sViewsWithIds.put(R.id.tv_question_count, 3);
        sViewsWithIds.put(R.id.et_question_description, 4);
    }
    public final android.widget.EditText descriptionEdit;
    public final android.widget.EditText titleEdit;
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView countText;
    /**
     * -1 keeps the binding pending from construction; after that only bit 0x1 is used.
     */
    private long mDirtyFlags = -1L;

    public ActivityQuestionTitleBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Five slots; each cast below must match the layout's view class, or construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.descriptionEdit = (android.widget.EditText) bindings[4];
        this.titleEdit = (android.widget.EditText) bindings[2];
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root is found by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Queues one pass; until it runs, hasPendingBindings returns true.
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
        // No variable ids exist here, so all are refused.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is no change to handle.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass just takes and clears the flags; no view depends on data.
            mDirtyFlags = 0;
        }
    }


    public static ActivityQuestionTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuestionTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityQuestionTitleBinding>inflate(inflater, com.veltavan.bxjd.R.layout.activity_question_title, root, attachToRoot, bindingComponent);
    }
    public static ActivityQuestionTitleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuestionTitleBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given and nothing is attached; bind then checks the root.
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.activity_question_title, null, false), bindingComponent);
    }
    public static ActivityQuestionTitleBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuestionTitleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's, or is null, throws RuntimeException.
        if (!"layout/activity_question_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuestionTitleBinding(bindingComponent, view);
    }
}
