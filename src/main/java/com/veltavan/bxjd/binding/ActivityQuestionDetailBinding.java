/*
 * Binds the question detail screen's views to a QuestionViewModel and sends three clicks to a
 * QuestionItemActions presenter. Setters and view-model callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock. It then
 * refreshes just the views whose inputs changed: tip icon visibility, the tip image and the title.
 * The presenter feeds no view and is read only when a click arrives, and instances come from
 * inflate or bind, which first checks the root view's layout tag.
 */
package com.veltavan.bxjd.binding;

import com.veltavan.bxjd.R;

public class ActivityQuestionDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the array mapBindings
     * returns; slots 6 to 9 come from here, while slots 0 to 5 are the views whose tags the
     * constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ptr_frame_layout, 6);
        sViewsWithIds.put(R.id.rv_question_detail, 7);
        sViewsWithIds.put(R.id.rv_add_answer, 8);
        sViewsWithIds.put(R.id.head_view, 9);
    }
    public final android.widget.ImageButton backButton;
    private final android.view.View.OnClickListener backClickListener;
    // views
    public final android.widget.RelativeLayout headLayout;
    /**
     * Bit set of pending work: 0x1 model set or all its properties changed, 0x2 presenter, 0x4
     * tipType, 0x8 tipIcon, 0x10 title, 0x20 full pass with listener wiring. Starting at -1 keeps
     * the binding pending until invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    /**
     * Observed as local field 0 once setViewModel registers it, so its property changes arrive in
     * onFieldChange.
     */
    private com.veltavan.bxjd.model.QuestionViewModel viewModel;
    private com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity.QuestionItemActions presenter;

    private final android.widget.RelativeLayout titleLayout;
    private final android.widget.TextView replyText;
    private final android.widget.ImageView tipIconView;
    private final android.widget.TextView titleText;
    public final com.veltavan.bxjd.ptr.PtrFrameLayout ptrFrameLayout;
    public final android.widget.RelativeLayout addAnswerLayout;
    public final com.veltavan.bxjd.loadmore.RecyclerViewWithFooter questionList;

    public ActivityQuestionDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The count 1 reserves the single observable slot that setViewModel fills with the view
        // model.
        super(bindingComponent, root, 1);
        // Ten slots: the root layout at 0, the tagged views at 1 to 5 and the id-only views at 6
        // to 9. Each cast below must match the layout's view class or construction fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.headLayout = (android.widget.RelativeLayout) bindings[9];
        this.backButton = (android.widget.ImageButton) bindings[3];
        // Tagged views have their tag reset to null once found; views found by id keep theirs.
        this.backButton.setTag(null);
        this.shareButton = (android.widget.ImageButton) bindings[5];
        this.shareButton.setTag(null);
        this.titleLayout = (android.widget.RelativeLayout) bindings[0];
        this.titleLayout.setTag(null);
        this.replyText = (android.widget.TextView) bindings[1];
        this.replyText.setTag(null);
        this.tipIconView = (android.widget.ImageView) bindings[2];
        this.tipIconView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.ptrFrameLayout = (com.veltavan.bxjd.ptr.PtrFrameLayout) bindings[6];
        this.addAnswerLayout = (android.widget.RelativeLayout) bindings[8];
        this.questionList = (com.veltavan.bxjd.loadmore.RecyclerViewWithFooter) bindings[7];
        setRootTag(root);
        // listeners
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.shareClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.replyClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which attaches the listeners and fills every bound view.
        invalidateAll();
    }
    public final android.widget.ImageButton shareButton;
    private final android.view.View.OnClickListener shareClickListener;
    private final android.view.View.OnClickListener replyClickListener;

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is inside every mask executeBindings tests, so one pass refreshes all views
                // and reattaches listeners; assigning instead of OR-ing drops only bits that pass
                // would cover anyway.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // 60 selects the view model and 95 the presenter; any other id returns false so the caller
        // knows this layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        switch (variableId) {
            case 60 :
                setViewModel((com.veltavan.bxjd.model.QuestionViewModel) variable);
                break;
            case 95 :
                setPresenter((com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity.QuestionItemActions) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.veltavan.bxjd.model.QuestionViewModel viewModel) {
        // Swaps the observed object in local slot 0 for the new model, so its later property
        // changes come through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in every view mask, so a new model refreshes title, tip image and visibility
            // together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public com.veltavan.bxjd.model.QuestionViewModel getViewModel() {
        return viewModel;
    }
    public void setPresenter(com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity.QuestionItemActions presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // 0x2 is in no mask of executeBindings, so this rebind updates no view; the new
            // presenter takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity.QuestionItemActions getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; true tells the base class a rebind is needed,
        // false that the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.veltavan.bxjd.model.QuestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.veltavan.bxjd.model.QuestionViewModel viewModel, int fieldId) {
        // fieldId 0 means every property changed and maps to the same bit as a new model; each
        // named property maps to its own bit so only its view is redone, and unknown ids return
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // tipType
            case 125: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // tipIcon
            case 124: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // title
            case 126: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear under the lock: a change reported while views are being updated sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltavan.bxjd.model.QuestionViewModel viewModel = this.viewModel;
        com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity.QuestionItemActions presenter = this.presenter;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelTipIcon = null;
        boolean viewModelTipTypeAndroidDatabindingIncompatibleIntBXJDTIPQUESTION = false;
        int androidDatabindingIncompatibleViewGONEViewVISIBLE = 0;

        // 0x3d is the union of every bit that feeds a view value (0x1, 0x4, 0x8, 0x10, 0x20). When
        // none is set the locals keep their defaults, and they are used below only under narrower
        // masks that are then unset too.
        if ((dirtyFlags & 0x3dL) != 0) {

            // Example: a tipType change sets only 0x4, so 0x25 matches and visibility is
            // recomputed, while the 0x31 and 0x29 blocks are skipped and title and image stay as
            // they are. A null model counts as tipType 0, which gives GONE.
            if ((dirtyFlags & 0x25L) != 0) {
                    // read viewModel.tipType
                    viewModelTipTypeAndroidDatabindingIncompatibleIntBXJDTIPQUESTION = ((viewModel != null ? viewModel.getTipType() : 0) == 2);
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelTipTypeAndroidDatabindingIncompatibleIntBXJDTIPQUESTION) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.tipType == 2 ? View.VISIBLE : View.GONE
                    androidDatabindingIncompatibleViewGONEViewVISIBLE = ((viewModelTipTypeAndroidDatabindingIncompatibleIntBXJDTIPQUESTION) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Read when the model, its title or everything changed; with no model the title stays
            // null.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tipIcon
                    viewModelTipIcon = viewModel.getTipIcon();
                }
            }
        }
        // Listeners are attached only on a full pass; they never change, because each one looks up
        // the presenter at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            this.shareButton.setOnClickListener(shareClickListener);
            this.replyText.setOnClickListener(replyClickListener);
        }
        // Same mask as the computation above, so the value applied is always one computed in this
        // pass.
        if ((dirtyFlags & 0x25L) != 0) {

            this.tipIconView.setVisibility(androidDatabindingIncompatibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.veltavan.bxjd.adapter.ViewBindingAdapters.setImageIcon(this.tipIconView, viewModelTipIcon);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor. With a null presenter each
        // click does nothing.
        switch(sourceId) {
            case 2: {
                // presenter
                com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity.QuestionItemActions presenter = this.presenter;
                // presenter != null
                java.lang.Boolean presenterAndroidDatabindingIncompatibleBoolean = false;
                // presenter != null
                presenterAndroidDatabindingIncompatibleBoolean = (presenter) != (null);
                if (presenterAndroidDatabindingIncompatibleBoolean) {
                    presenter.closePage();
                }
                break;
            }
            case 3: {
                // presenter
                com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity.QuestionItemActions presenter = this.presenter;
                // presenter != null
                java.lang.Boolean presenterAndroidDatabindingIncompatibleBoolean = false;
                // presenter != null
                presenterAndroidDatabindingIncompatibleBoolean = (presenter) != (null);
                if (presenterAndroidDatabindingIncompatibleBoolean) {
                    presenter.showShareMenu();
                }
                break;
            }
            // The model is read at click time and passed on as is, so the presenter may receive
            // null when no model was set.
            case 1: {
                // presenter
                com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity.QuestionItemActions presenter = this.presenter;
                // viewModel
                com.veltavan.bxjd.model.QuestionViewModel viewModel = this.viewModel;
                // presenter != null
                java.lang.Boolean presenterAndroidDatabindingIncompatibleBoolean = false;
                // presenter != null
                presenterAndroidDatabindingIncompatibleBoolean = (presenter) != (null);
                if (presenterAndroidDatabindingIncompatibleBoolean) {
                    presenter.openAnswerEditor(viewModel);
                }
                break;
            }
        }
    }
    public static ActivityQuestionDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuestionDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityQuestionDetailBinding>inflate(inflater, com.veltavan.bxjd.R.layout.activity_question_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityQuestionDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuestionDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root through the tag
        // check in bind.
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.activity_question_detail, null, false), bindingComponent);
    }
    public static ActivityQuestionDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuestionDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact layout tag, including one with no tag, gets a RuntimeException
        // instead of a binding with mismatched slots.
        if (!"layout/activity_question_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuestionDetailBinding(bindingComponent, view);
    }
}
