/*
 * Binds one top item of an insurance answer list to a ClassroomViewModel and an ItemClickHandler.
 * It shows the model's title and a formatted topic and wires three click targets. Setters and
 * view-model property callbacks raise dirty bits. executeBindings snapshots them, rereads title or
 * topic when their masks are hit, substitutes an empty-string resource for a null value and writes
 * the two text views. The content area and both action views report clicks through
 * _internalCallbackOnClick, which reads the listener only when the click happens.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.view.main.InsuranceAnswerFragment;

public class ItemInsuranceAnswerTopBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView titleView;
    public final RelativeLayout contentLayout;
    public final TextView secondActionView;
    public final TextView topicView;
    private final RelativeLayout rootLayout;
    private final TextView firstActionView;
    private ClassroomViewModel viewModel;
    private InsuranceAnswerFragment.ItemClickHandler listener;
    private final View.OnClickListener secondActionClickListener;
    private final View.OnClickListener contentClickListener;
    private final View.OnClickListener firstActionClickListener;
    /**
     * 0x1 is the view model, 0x2 the listener, 0x4 the topic, 0x8 the title and 0x10 a full
     * refresh. 0x20/0x40 and 0x80/0x100 are title and topic branch bits used only on the local
     * copy in executeBindings.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 sits in both text masks and the listener check, so a refresh rewrites both
            // texts and reattaches all three listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public ItemInsuranceAnswerTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six slots found by binding tags: 0 is the root, 1 content, 2 topic, 3 title, 4 the first
        // action and 5 the second action.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.firstActionView = (TextView) bindings[4];
        this.firstActionView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.secondActionView = (TextView) bindings[5];
        this.secondActionView.setTag(null);
        this.topicView = (TextView) bindings[2];
        this.topicView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 are the sourceId values for content, first-action and second-action
        // clicks. The order in which they are created does not matter.
        this.secondActionClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.contentClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.firstActionClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        switch (variableId) {
            case 60:
                setViewModel((ClassroomViewModel) value);
                break;
            case 95:
                setListener((InsuranceAnswerFragment.ItemClickHandler) value);
                break;
            // Any other id returns false.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ClassroomViewModel viewModel) {
        // Observer slot 0 follows the new model, so its title and topic changes arrive through
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public ClassroomViewModel getViewModel() {
        return viewModel;
    }

    public void setListener(InsuranceAnswerFragment.ItemClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // 0x2 is outside 0x1d, so this only marks pending work. The listener is read at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public InsuranceAnswerFragment.ItemClickHandler getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ClassroomViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the view model to its dirty flag
    private boolean onChangeViewModel(ClassroomViewModel viewModel, int fieldId) {
        // Id 0 raises 0x1 like a new model. 126 maps to title (0x8) and 130 to topic (0x4),
        // matching the masks in executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other ids leave the flags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTopicEmpty = false;
        String viewModelTitle = null;
        boolean viewModelTitleEmpty = false;
        String viewModelTitleText = null;
        ClassroomViewModel viewModel = this.viewModel;
        InsuranceAnswerFragment.ItemClickHandler listener = this.listener;
        String viewModelTopic = null;
        String viewModelTopicText = null;

        // 0x1d leaves out the listener bit 0x2.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.topic
                    viewModelTopic = viewModel.getTopic();
                }

                // read viewModel.topic == null
                viewModelTopicEmpty = (viewModelTopic) == (null);
                // A null topic, which is also what a null model gives, sets 0x100 for the empty
                // resource. A present topic sets 0x80 for the formatted one.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModelTopicEmpty) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }

                // read viewModel.title == null
                viewModelTitleEmpty = (viewModelTitle) == (null);
                // 0x40 marks a null title and 0x20 a present one.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelTitleEmpty) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // Example: a null title shows the R.string.empty text, while a title q is shown unchanged.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.title == null ? @java.lang.String/empty : title
            viewModelTitleText = viewModelTitleEmpty ? titleView.getResources().getString(R.string.empty) : viewModelTitle;
        }
        // 0x80 is only set above for a non-null topic, so classroom_topic is never formatted with
        // null here.
        if ((dirtyFlags & 0x80L) != 0) {
            // read @java.lang.String/classroom_topic
            viewModelTopicText = topicView.getResources().getString(R.string.classroom_topic, viewModelTopic);
        }
        // For a null topic the empty resource is used. For a present topic the formatted text from
        // above stays.
        if ((dirtyFlags & 0x15L) != 0) {
            // read viewModel.topic == null ? @java.lang.String/empty : @java.lang.String/classroom_topic
            if (viewModelTopicEmpty) {
                viewModelTopicText = topicView.getResources().getString(R.string.empty);
            }
        }
        else {
            viewModelTopicText = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(titleView, viewModelTitleText);
        }
        // The click listeners are fixed fields, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            firstActionView.setOnClickListener(firstActionClickListener);
            contentLayout.setOnClickListener(contentClickListener);
            secondActionView.setOnClickListener(secondActionClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(topicView, viewModelTopicText);
        }
    }

    public static ItemInsuranceAnswerTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInsuranceAnswerTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemInsuranceAnswerTopBinding)DataBindingUtil.inflate(inflater, R.layout.item_insurance_answer_top, root, attachToRoot, bindingComponent);
    }
    public static ItemInsuranceAnswerTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInsuranceAnswerTopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind like any other root.
        return bind(inflater.inflate(R.layout.item_insurance_answer_top, null, false), bindingComponent);
    }
    public static ItemInsuranceAnswerTopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInsuranceAnswerTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout by throwing a RuntimeException.
        if (!"layout/item_insurance_answer_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInsuranceAnswerTopBinding(bindingComponent, view);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // A content click passes the current model, possibly null, to onClassroomItemClick.
            case 1: {
                // localize variables for thread safety
                InsuranceAnswerFragment.ItemClickHandler contentListener = listener;
                ClassroomViewModel contentViewModel = viewModel;
                if (contentListener != null) {
                    contentListener.onClassroomItemClick(contentViewModel);
                }
                break;
            }
            // The two action clicks pass no model. With no listener they do nothing.
            case 2: {
                // localize variables for thread safety
                InsuranceAnswerFragment.ItemClickHandler firstActionListener = listener;
                if (firstActionListener != null) {
                    firstActionListener.onPrimaryActionClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                InsuranceAnswerFragment.ItemClickHandler secondActionListener = listener;
                if (secondActionListener != null) {
                    secondActionListener.onSecondaryActionClick();
                }
                break;
            }
        }
    }
}
