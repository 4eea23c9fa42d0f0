/*
 * Gives the question list screen's code direct, typed access to its views, with no bound variables
 * and no binding expressions. The constructor finds every view once through mapBindings. The only
 * bookkeeping left is a one-bit dirty flag that invalidateAll sets and executeBindings clears.
 * Callers obtain an instance from inflate or bind and then work with the public view fields; the
 * root layout stays private.
 */
package com.veltavan.bxjd.binding;

import com.veltavan.bxjd.R;

public class ActivityQuestionListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six views are found by id into slots 1 to 6; slot 0 is the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_loading, 1);
        sViewsWithIds.put(R.id.head_view, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.line_view, 4);
        sViewsWithIds.put(R.id.ptr_frame_layout, 5);
        sViewsWithIds.put(R.id.rv_question, 6);
    }
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    // views
    public final android.widget.ImageView loadingView;
    public final android.view.View lineView;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending from construction until the first pass.
     */
    private long mDirtyFlags = -1L;

    public final com.veltavan.bxjd.ptr.PtrFrameLayout ptrFrameLayout;
    public final com.veltavan.bxjd.loadmore.RecyclerViewWithFooter questionList;
    public final android.support.design.widget.TabLayout tabLayout;

    public ActivityQuestionListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observable local fields, as nothing in this layout is watched.
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six id views. Each cast must match the view class in the
        // layout or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[2];
        this.loadingView = (android.widget.ImageView) bindings[1];
        this.lineView = (android.view.View) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root carries a lookup tag, so only its tag is reset.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (com.veltavan.bxjd.ptr.PtrFrameLayout) bindings[5];
        this.questionList = (com.veltavan.bxjd.loadmore.RecyclerViewWithFooter) bindings[6];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit this class uses; it stays set until one binding pass has
                // run.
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
        // No variables exist, so every id is rejected with false.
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
            // Taking the flags is all this pass does, since no view value depends on data;
            // afterwards hasPendingBindings reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static ActivityQuestionListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuestionListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityQuestionListBinding>inflate(inflater, com.veltavan.bxjd.R.layout.activity_question_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityQuestionListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuestionListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached and without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.activity_question_list, null, false), bindingComponent);
    }
    public static ActivityQuestionListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuestionListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root without this layout tag, or with none, throws RuntimeException.
        if (!"layout/activity_question_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuestionListBinding(bindingComponent, view);
    }
}
