/*
 * Binds an AnswerViewModel and a QuestionDetailActivity.QuestionItemActions listener to the nine
 * views of the item_question_answer layout through Android data binding. Setters and view-model
 * property callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads just the view-model values they cover and pushes the results
 * into the views. The two click listeners made in the constructor send container and avatar taps
 * through _internalCallbackOnClick to whichever listener is set at tap time. The static inflate
 * and bind helpers create instances, and they require the root view to carry the layout's tag.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.AnswerViewModel;
import com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

/**
 * Implements OnClickListener.Listener so the two click listeners built with source ids 1 and 2
 * call back into _internalCallbackOnClick.
 */
public class QuestionAnswerItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are null, which tells mapBindings that there are no included layouts and no extra
     * id-only views to collect.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final MyCircleImageView avatar;
    public final ImageView stateIcon;
    private final LinearLayout container;
    private final ImageView certificationIcon;
    private final TextView praiseView;
    private final TextView commentView;
    public final TextView contentView;
    public final TextView nameView;
    public final TextView timeView;
    /**
     * The viewModel is observed through local field slot 0. The listener is never read while
     * binding, only when a click arrives.
     */
    private AnswerViewModel viewModel;
    private QuestionDetailActivity.QuestionItemActions listener;
    /**
     * These are created once and attached only on a full rebind (bit 0x1000). Because they look up
     * the listener at tap time, replacing the listener needs no new click listeners.
     */
    private final View.OnClickListener avatarClickListener;
    private final View.OnClickListener containerClickListener;
    // bit set of bindings that still have to be evaluated
    private long dirtyFlags = -1;

    /**
     * Slot 0 of the mapped views is the root LinearLayout and slots 1 to 8 are the avatar, the two
     * icons and the text views. The constructor ends with invalidateAll, which replaces the -1
     * start value of dirtyFlags so the first executeBindings fills every view.
     */
    public QuestionAnswerItemBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 is the number of observable local fields, and setViewModel registers the view
        // model in that single slot 0.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        avatar = (MyCircleImageView) bindings[1];
        avatar.setTag(null);
        stateIcon = (ImageView) bindings[5];
        stateIcon.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        certificationIcon = (ImageView) bindings[2];
        certificationIcon.setTag(null);
        praiseView = (TextView) bindings[7];
        praiseView.setTag(null);
        commentView = (TextView) bindings[8];
        commentView.setTag(null);
        contentView = (TextView) bindings[6];
        contentView.setTag(null);
        nameView = (TextView) bindings[3];
        nameView.setTag(null);
        timeView = (TextView) bindings[4];
        timeView.setTag(null);
        setRootTag(view);
        // Source ids 2 and 1 are the keys that _internalCallbackOnClick switches on to tell an
        // avatar tap from a container tap.
        avatarClickListener = new OnClickListener(this, 2);
        containerClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Because 0x1000 is part of every mask tested in
            // executeBindings, this bit alone makes the next pass rebind every view and attach
            // both click listeners.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true until executeBindings swaps the flags to zero, so it is true right
            // after construction because invalidateAll left 0x1000.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 60 and 95 are the viewModel and listener variable ids, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false so the caller learns the layout has no
        // such variable.
        switch (variableId) {
            case 60: {
                setViewModel((AnswerViewModel) variable);
                break;
            }
            case 95: {
                setListener((QuestionDetailActivity.QuestionItemActions) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setViewModel(AnswerViewModel viewModel) {
        // Moves the property-change registration in slot 0 to the new view model, so its later
        // changes arrive in onFieldChange and changes to the previous one no longer do.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every view mask, so a new view model refreshes all nine views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public AnswerViewModel getViewModel() {
        return viewModel;
    }

    public void setListener(QuestionDetailActivity.QuestionItemActions listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x2 is in no view mask. It only keeps hasPendingBindings true until the next
            // pass, because the listener is read at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public QuestionDetailActivity.QuestionItemActions getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. For any other slot, false tells the framework that
        // nothing needs rebinding.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AnswerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AnswerViewModel viewModel, int fieldId) {
        // Each changed property id gets its own dirty bit, and returning true schedules a rebind.
        // Unknown ids return false and mark nothing.
        switch (fieldId) {
            // Id 0 means every property changed, so it marks 0x1 just as a whole new view model
            // would.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // answerState
            case 4: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            // avatar
            case 6: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // certification
            case 10: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // Ids 13 and 14 set 0x400 and 0x800, which appear only in the comment mask 0x1c01, so
            // they refresh commentView alone.
            case 13: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 14: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
            // content
            case 20: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            // name
            case 75: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // Ids 93 and 94 set 0x100 and 0x200, which appear only in the praise mask 0x1301, so
            // they refresh praiseView alone.
            case 93: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 94: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            // time
            case 123: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the bits under the lock. A change that lands while the views are being
        // set then adds bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AnswerViewModel viewModel = this.viewModel;
        String viewModelTime = null;
        final QuestionDetailActivity.QuestionItemActions listener = this.listener;
        int viewModelCertificationVisibility = 0;
        boolean viewModelPraiseCountInt0 = false;
        boolean viewModelCommentCountInt0 = false;
        Drawable viewModelAnswerStateDrawable = null;
        String viewModelAvatar = null;
        int viewModelAnswerStateVisibility = 0;
        String viewModelContent = null;
        String viewModelName = null;

        // 0x1ffd is every input bit except 0x2, so a change to the listener alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x1ffdL) != 0) {
            if ((dirtyFlags & 0x1021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                // The time is formatted even without a view model, in which case the format string
                // gets a null argument.
                viewModelTime = timeView.getResources().getString(R.string.answer_time, viewModelTime);
            }
            // An answerState of 0 hides the state icon, 1 shows answer_top, and any other value
            // shows answer_recommend, so 2 gives a visible recommend icon. A missing view model
            // counts as state 0, and a drawable is still chosen while the icon is hidden.
            if ((dirtyFlags & 0x1041L) != 0) {
                int viewModelAnswerState = 0;
                if (viewModel != null) {
                    // read viewModel.answerState
                    viewModelAnswerState = viewModel.getAnswerState();
                }
                // read viewModel.answerState == 0
                boolean viewModelAnswerStateInt0 = viewModelAnswerState == 0;
                // read viewModel.answerState == 1
                boolean viewModelAnswerStateInt1 = viewModelAnswerState == 1;
                // The bits OR-ed in this block and in the blocks below record which side of each
                // conditional was taken. Only 0x8000 and 0x80000 are tested later in this method.
                if ((dirtyFlags & 0x1041L) != 0) {
                    if (viewModelAnswerStateInt0) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x1041L) != 0) {
                    if (viewModelAnswerStateInt1) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // read viewModel.answerState == 0 ? View.GONE : View.VISIBLE
                viewModelAnswerStateVisibility = viewModelAnswerStateInt0 ? View.GONE : View.VISIBLE;
                // read viewModel.answerState == 1 ? @drawable/answer_top : @drawable/answer_recommend
                viewModelAnswerStateDrawable = viewModelAnswerStateInt1
                        ? getDrawableFromResource(stateIcon, R.drawable.answer_top)
                        : getDrawableFromResource(stateIcon, R.drawable.answer_recommend);
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
            }
            if ((dirtyFlags & 0x1301L) != 0) {
                // read viewModel.praiseCount == 0
                viewModelPraiseCountInt0 = (viewModel != null ? viewModel.getPraiseCount() : 0) == 0;
                if ((dirtyFlags & 0x1301L) != 0) {
                    if (viewModelPraiseCountInt0) {
                        // 0x8000 marks a nonzero count and is the only path to reading
                        // praiseCountStr below.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1c01L) != 0) {
                // read viewModel.commentCount == 0
                viewModelCommentCountInt0 = (viewModel != null ? viewModel.getCommentCount() : 0) == 0;
                if ((dirtyFlags & 0x1c01L) != 0) {
                    if (viewModelCommentCountInt0) {
                        // 0x80000 marks a nonzero count and is the only path to reading
                        // commentCountStr below.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                // This defaults to false, so the certification icon is hidden when there is no
                // view model.
                boolean viewModelIsCertification = false;
                if (viewModel != null) {
                    // read viewModel.isCertification
                    viewModelIsCertification = viewModel.isCertification();
                }
                if ((dirtyFlags & 0x1009L) != 0) {
                    if (viewModelIsCertification) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read viewModel.isCertification ? View.VISIBLE : View.GONE
                viewModelCertificationVisibility = viewModelIsCertification ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            }
        }
        String viewModelPraiseCountText = null;
        // For example, a praiseCount of 12 set 0x8000 above, so praiseCountStr is read and
        // formatted through R.string.praise_count. With a count of 0 this block is skipped and
        // getPraiseCountStr is never called.
        if ((dirtyFlags & 0x8000L) != 0) {
            String viewModelPraiseCountStr = null;
            if (viewModel != null) {
                // read viewModel.praiseCountStr
                viewModelPraiseCountStr = viewModel.getPraiseCountStr();
            }
            viewModelPraiseCountText = praiseView.getResources().getString(R.string.praise_count, viewModelPraiseCountStr);
        }
        String viewModelCommentCountText = null;
        if ((dirtyFlags & 0x80000L) != 0) {
            String viewModelCommentCountStr = null;
            if (viewModel != null) {
                // read viewModel.commentCountStr
                viewModelCommentCountStr = viewModel.getCommentCountStr();
            }
            viewModelCommentCountText = commentView.getResources().getString(R.string.comment_count, viewModelCommentCountStr);
        }
        String praiseText = null;
        // Picks between R.string.praise for a zero count and the formatted count text built above.
        if ((dirtyFlags & 0x1301L) != 0) {
            praiseText = viewModelPraiseCountInt0
                    ? praiseView.getResources().getString(R.string.praise)
                    : viewModelPraiseCountText;
        }
        String commentText = null;
        // Picks between R.string.comment for a zero count and the formatted count text built
        // above.
        if ((dirtyFlags & 0x1c01L) != 0) {
            commentText = viewModelCommentCountInt0
                    ? commentView.getResources().getString(R.string.comment)
                    : viewModelCommentCountText;
        }
        // The listeners are attached only on a full rebind, because the same two instances stay
        // valid for the life of the binding.
        if ((dirtyFlags & 0x1000L) != 0) {
            avatar.setOnClickListener(avatarClickListener);
            container.setOnClickListener(containerClickListener);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            ViewBindingAdapters.setImageAvatar(this.avatar, viewModelAvatar);
        }
        // Visibility and drawable are set together from the same answerState read.
        if ((dirtyFlags & 0x1041L) != 0) {
            this.stateIcon.setVisibility(viewModelAnswerStateVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.stateIcon, viewModelAnswerStateDrawable);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            this.certificationIcon.setVisibility(viewModelCertificationVisibility);
        }
        if ((dirtyFlags & 0x1301L) != 0) {
            TextViewBindingAdapter.setText(this.praiseView, praiseText);
        }
        if ((dirtyFlags & 0x1c01L) != 0) {
            TextViewBindingAdapter.setText(this.commentView, commentText);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, viewModelContent);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, viewModelTime);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source 1 is the root container, which opens the answer detail.
            case 1: {

                QuestionDetailActivity.QuestionItemActions listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                AnswerViewModel viewModel1 = this.viewModel;

                if (listenerJavaLangObjectNull) {
                    listener.openAnswerDetail(viewModel1);
                }
                break;
            }
            // Source 2 is the avatar, which opens the answer consultant.
            case 2: {

                QuestionDetailActivity.QuestionItemActions listener1 = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull1 = (listener1) != (null);
                AnswerViewModel viewModel2 = this.viewModel;

                if (listenerJavaLangObjectNull1) {
                    listener1.openAnswerConsultant(viewModel2);
                }
                break;
            }
        }
    }

    public static QuestionAnswerItemBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionAnswerItemBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot,
                                                    DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_question_answer, attaches it to root only when
        // attachToRoot is true, and returns this binding for it.
        return DataBindingUtil.<QuestionAnswerItemBinding>inflate(inflater, R.layout.item_question_answer, root,
                attachToRoot, bindingComponent);
    }

    public static QuestionAnswerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionAnswerItemBinding inflate(LayoutInflater inflater,
                                                    DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so no parent layout params are generated, and then
        // passes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_question_answer, null, false), bindingComponent);
    }

    public static QuestionAnswerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionAnswerItemBinding bind(View view,
                                                 DataBindingComponent bindingComponent) {
        // A view not tagged as the root of item_question_answer throws a RuntimeException that
        // shows the tag it found.
        if (!"layout/item_question_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionAnswerItemBinding(bindingComponent, view);
    }
}
