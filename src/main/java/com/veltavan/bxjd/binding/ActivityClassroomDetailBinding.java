/*
 * Connects the classroom detail layout to a ClassroomViewModel and a ClassroomClickListener
 * presenter. The constructor looks up fifteen views in one pass, keeps them in fields, creates six
 * click callbacks with source ids 1 to 6, and calls invalidateAll so the first executeBindings
 * attaches those callbacks and sets the title. The setters and observable changes on the view
 * model set bits in dirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock, then updates only the views whose bits are set. Clicks arrive in
 * _internalCallbackOnClick, which reads the presenter at click time and does nothing while it is
 * null.
 */
package com.veltavan.bxjd.binding;

import android.view.View;

import com.veltavan.bxjd.R;

public class ActivityClassroomDetailBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to their slot in the bindings
     * array; slots 0 to 7 hold the views found by their layout tags, so the array needs 15 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ptr_frame_layout, 8);
        sViewsWithIds.put(R.id.rv_classroom_detail, 9);
        sViewsWithIds.put(R.id.head_view, 10);
        sViewsWithIds.put(R.id.rl_bottom, 11);
        sViewsWithIds.put(R.id.ll_comment, 12);
        sViewsWithIds.put(R.id.rl_comment, 13);
        sViewsWithIds.put(R.id.et_comment, 14);
    }
    // views
    public final android.widget.EditText etComment;
    public final android.widget.RelativeLayout headView;
    public final android.widget.ImageButton btnBack;
    public final android.widget.ImageButton btnMore;
    public final android.widget.RelativeLayout llComment;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView tvTitle;
    private final android.widget.TextView tvCommentAction;
    private final android.view.View viewDivider;
    private final android.widget.TextView tvAction;
    public final com.veltavan.bxjd.ptr.PtrFrameLayout ptrFrameLayout;
    public final android.widget.RelativeLayout rlBottom;
    public final android.widget.RelativeLayout rlComment;
    public final com.veltavan.bxjd.loadmore.RecyclerViewWithFooter recyclerView;
    public final android.widget.TextView tvFooter;
    // variables
    private com.veltavan.bxjd.model.ClassroomViewModel viewModel;
    private com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener presenter;
    // listeners
    private final android.view.View.OnClickListener actionClickListener;
    private final android.view.View.OnClickListener footerClickListener;
    private final android.view.View.OnClickListener commentClickListener;
    private final android.view.View.OnClickListener dividerClickListener;
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener moreClickListener;
    // Dirty flags
    private long dirtyFlags = -1;
    public ActivityClassroomDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree under root and fills a 15-slot array; each index used in the casts
        // below must match the slot that the layout tag or sViewsWithIds gives that view,
        // otherwise the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etComment = (android.widget.EditText) bindings[14];
        this.headView = (android.widget.RelativeLayout) bindings[10];
        this.btnBack = (android.widget.ImageButton) bindings[1];
        // The tag on this view was only needed to find it during mapBindings, so it is cleared
        // once the view is stored.
        this.btnBack.setTag(null);
        this.btnMore = (android.widget.ImageButton) bindings[3];
        this.btnMore.setTag(null);
        this.llComment = (android.widget.RelativeLayout) bindings[12];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvCommentAction = (android.widget.TextView) bindings[4];
        this.tvCommentAction.setTag(null);
        this.viewDivider = (android.view.View) bindings[5];
        this.viewDivider.setTag(null);
        this.tvAction = (android.widget.TextView) bindings[6];
        this.tvAction.setTag(null);
        this.ptrFrameLayout = (com.veltavan.bxjd.ptr.PtrFrameLayout) bindings[8];
        this.rlBottom = (android.widget.RelativeLayout) bindings[11];
        this.rlComment = (android.widget.RelativeLayout) bindings[13];
        this.recyclerView = (com.veltavan.bxjd.loadmore.RecyclerViewWithFooter) bindings[9];
        this.tvFooter = (android.widget.TextView) bindings[7];
        this.tvFooter.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it later from that
        // view.
        setRootTag(root);
        // listeners
        actionClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        footerClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        commentClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        dividerClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        moreClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs last, after every field and listener is assigned, because the rebind it schedules
        // reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x8 already covers every binding; it passes
                // both the listener test and the 0xd title mask in executeBindings.
                dirtyFlags = 0x8L;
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
        boolean variableSet = true;
            if (60 == variableId) {
                setViewModel((com.veltavan.bxjd.model.ClassroomViewModel) variable);
            }
            else if (95 == variableId) {
                setPresenter((com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.veltavan.bxjd.model.ClassroomViewModel viewModel) {
        // Starts observing the new view model as local field 0 and stops observing the previous
        // one, so its change events reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public com.veltavan.bxjd.model.ClassroomViewModel getViewModel() {
        return viewModel;
    }
    public void setPresenter(com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener presenter) {
        // The presenter is not observed; its bit 0x2 lies outside the 0xd mask, so setting it
        // alone rebinds no view, and clicks still see the new value because they read the field
        // when they fire.
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.veltavan.bxjd.model.ClassroomViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.veltavan.bxjd.model.ClassroomViewModel ViewModel, int fieldId) {
        // Field id 0 reports that the whole object changed and sets the same bit as replacing the
        // view model; field 126 sets 0x4. Both bits are in the 0xd title mask, and any other field
        // id returns false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 126: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener presenter = this.presenter;
        com.veltavan.bxjd.model.ClassroomViewModel viewModel = this.viewModel;

        // 0xd is 0x1, 0x4 and 0x8 together, so the title is read again when the view model is
        // replaced, when its field 126 changes, or on a full invalidation; for example, flags of
        // 0x2 give 0x2 & 0xd = 0, and the title stays as it is.
        if ((dirtyFlags & 0xdL) != 0) {
                // With no view model, viewModelTitle stays null and the title view receives null
                // text.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // The click callbacks never change, so they are attached only on a full invalidation,
        // which the constructor always causes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(backClickListener);
            this.btnMore.setOnClickListener(moreClickListener);
            this.tvCommentAction.setOnClickListener(commentClickListener);
            this.viewDivider.setOnClickListener(dividerClickListener);
            this.tvAction.setOnClickListener(actionClickListener);
            this.tvFooter.setOnClickListener(footerClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids come from the callbacks built in the constructor; each case copies the
        // presenter into a local and calls it only if it is non-null.
        switch(sourceId) {
            case 1: {
                com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onBack();
                }
                break;
            }
            case 2: {
                com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;
                // The view model is passed to onShare as it is, and it may be null if setViewModel
                // was never called.
                com.veltavan.bxjd.model.ClassroomViewModel viewModel = this.viewModel;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onShare(viewModel);
                }
                break;
            }
            case 3: {
                com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onCommentInputClick();
                }
                break;
            }
            case 4: {
                com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Source ids 4 and 5, the divider and the action text, both end in
                    // onHideInput.
                    presenter.onHideInput();
                }
                break;
            }
            case 5: {
                com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onHideInput();
                }
                break;
            }
            case 6: {
                com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Source id 6, the footer text, sends the comment.
                    presenter.onSendComment();
                }
                break;
            }
        }
    }
    public static ActivityClassroomDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below passes one in explicitly.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassroomDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding that matches the layout id, so the cast holds for
        // this layout; with attachToRoot true the inflated view is added to root.
        return (ActivityClassroomDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.veltavan.bxjd.R.layout.activity_classroom_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityClassroomDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassroomDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the root view gets no layout params from a
        // parent.
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.activity_classroom_detail, null, false), bindingComponent);
    }
    public static ActivityClassroomDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassroomDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this exact tag; any other view, or one
        // with a null tag, throws RuntimeException before a binding is built.
        if (!"layout/activity_classroom_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassroomDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel field 126
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
