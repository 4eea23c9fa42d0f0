/*
 * Connects the comment list layout to a CommentInputListener presenter by routing four clickable
 * views through click callbacks with source ids 1 to 4. The constructor looks up fourteen views,
 * creates the callbacks and calls invalidateAll, so the first executeBindings attaches them.
 * Clicks reach _internalCallbackOnClick, which reads the presenter at click time and calls
 * showInput, hideInput or sendComment, doing nothing while the presenter is null. setPresenter
 * marks a flag and requests a rebind, but no view depends on it, so a later presenter change takes
 * effect on the next click.
 */
package com.veltavan.bxjd.binding;

import android.view.View;

import com.veltavan.bxjd.R;

public class ActivityCommentListBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views without binding expressions to slots 5 to 13; slots 0 to 4 hold
     * the root and the four clickable views found by their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_view, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.ptr_frame_layout, 7);
        sViewsWithIds.put(R.id.rv_comment, 8);
        sViewsWithIds.put(R.id.iv_no_comment, 9);
        sViewsWithIds.put(R.id.rl_bottom, 10);
        sViewsWithIds.put(R.id.ll_comment, 11);
        sViewsWithIds.put(R.id.rl_comment, 12);
        sViewsWithIds.put(R.id.et_comment, 13);
    }
    // views
    public final android.widget.EditText etComment;
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    public final android.widget.ImageView ivNoComment;
    public final android.widget.RelativeLayout llComment;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView tvHeaderAction;
    private final android.view.View viewHeaderAction;
    private final android.widget.TextView tvTabAction;
    public final com.veltavan.bxjd.ptr.PtrFrameLayout ptrFrameLayout;
    public final android.widget.RelativeLayout rlBottom;
    public final android.widget.RelativeLayout rlComment;
    public final com.veltavan.bxjd.loadmore.RecyclerViewWithFooter recyclerView;
    public final android.widget.TextView tvSendAction;
    public final android.view.View viewLine;
    // variables
    private com.veltavan.bxjd.view.insurance.comment.CommentListActivity.CommentInputListener presenter;
    // listeners
    private final android.view.View.OnClickListener headerActionClickListener;
    private final android.view.View.OnClickListener tabActionClickListener;
    private final android.view.View.OnClickListener sendClickListener;
    private final android.view.View.OnClickListener retryClickListener;
    // Dirty flags
    private long dirtyFlags = -1;
    public ActivityCommentListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds a 14-slot array from the view tree; every index in the casts below must agree
        // with the layout tags and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etComment = (android.widget.EditText) bindings[13];
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[5];
        this.ivNoComment = (android.widget.ImageView) bindings[9];
        this.llComment = (android.widget.RelativeLayout) bindings[11];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHeaderAction = (android.widget.TextView) bindings[1];
        // The tags on the clickable views were only needed to find them during mapBindings, so
        // they are cleared once the views are stored.
        this.tvHeaderAction.setTag(null);
        this.viewHeaderAction = (android.view.View) bindings[2];
        this.viewHeaderAction.setTag(null);
        this.tvTabAction = (android.widget.TextView) bindings[3];
        this.tvTabAction.setTag(null);
        this.ptrFrameLayout = (com.veltavan.bxjd.ptr.PtrFrameLayout) bindings[7];
        this.rlBottom = (android.widget.RelativeLayout) bindings[10];
        this.rlComment = (android.widget.RelativeLayout) bindings[12];
        this.recyclerView = (com.veltavan.bxjd.loadmore.RecyclerViewWithFooter) bindings[8];
        this.tvSendAction = (android.widget.TextView) bindings[4];
        this.tvSendAction.setTag(null);
        this.viewLine = (android.view.View) bindings[6];
        // Stores this binding on the root so DataBindingUtil can find it later from the view.
        setRootTag(root);
        // listeners
        headerActionClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        tabActionClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        sendClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        retryClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the full-invalidation bit, which is the only bit executeBindings
                // tests.
                dirtyFlags = 0x2L;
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
        // Only id 95, the presenter, is accepted; any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
            if (95 == variableId) {
                setPresenter((com.veltavan.bxjd.view.insurance.comment.CommentListActivity.CommentInputListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPresenter(com.veltavan.bxjd.view.insurance.comment.CommentListActivity.CommentInputListener presenter) {
        // The presenter is not observed for changes; it is read each time a click arrives.
        this.presenter = presenter;
        synchronized(this) {
            // executeBindings never tests 0x1, so this bit only keeps hasPendingBindings true
            // until the scheduled rebind clears it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public com.veltavan.bxjd.view.insurance.comment.CommentListActivity.CommentInputListener getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed, so field changes never dirty a binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a flag set during this pass
        // schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.veltavan.bxjd.view.insurance.comment.CommentListActivity.CommentInputListener presenter = this.presenter;
        // The listeners are attached only on a full invalidation, which the constructor always
        // causes, because the callbacks never change.
        if ((dirtyFlags & 0x2L) != 0) {

            // The header action text uses callback id 1, which calls showInput, and the send
            // action text below uses id 4, which calls sendComment; the field names do not decide
            // the routing.
            this.tvHeaderAction.setOnClickListener(sendClickListener);
            this.viewHeaderAction.setOnClickListener(headerActionClickListener);
            this.tvTabAction.setOnClickListener(tabActionClickListener);
            this.tvSendAction.setOnClickListener(retryClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies the presenter into a local and calls it only when it is non-null.
        switch(sourceId) {
            case 1: {
                com.veltavan.bxjd.view.insurance.comment.CommentListActivity.CommentInputListener presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.showInput();
                }
                break;
            }
            case 2: {
                com.veltavan.bxjd.view.insurance.comment.CommentListActivity.CommentInputListener presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.hideInput();
                }
                break;
            }
            // Source id 3, from the tab action view, ends in hideInput just like source id 2.
            case 3: {
                com.veltavan.bxjd.view.insurance.comment.CommentListActivity.CommentInputListener presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.hideInput();
                }
                break;
            }
            case 4: {
                com.veltavan.bxjd.view.insurance.comment.CommentListActivity.CommentInputListener presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.sendComment();
                }
                break;
            }
        }
    }
    public static ActivityCommentListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this binding class for the layout id, so the cast holds;
        // attachToRoot decides whether the new view is added to root.
        return (ActivityCommentListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.veltavan.bxjd.R.layout.activity_comment_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityCommentListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root view gets no layout params from a parent before it
        // is bound.
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.activity_comment_list, null, false), bindingComponent);
    }
    public static ActivityCommentListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view that does not carry this layout's root tag, null included, throws
        // RuntimeException before any binding is built.
        if (!"layout/activity_comment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
