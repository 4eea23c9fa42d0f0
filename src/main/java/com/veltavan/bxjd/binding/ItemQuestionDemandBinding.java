/*
 * Binds one question-demand list item layout to a QuestionViewModel and a QuestionItemListener.
 * Setters and view-model property callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, and updates only the
 * views whose masks they touch. Three click listeners built in the constructor route through
 * _internalCallbackOnClick by callback id to whatever listener is set at click time, so replacing
 * the listener needs no view update. Instances come from the static inflate and bind methods,
 * which reject a root view whose tag does not name this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.QuestionViewModel;
import com.veltavan.bxjd.view.insurance.question.QuestionDemandActivity;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class ItemQuestionDemandBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the answer button is located by resource id, into slot 8 of the bindings array.
     */
    private final static android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final TextView btnAnswer;
    public final android.widget.TextView titleText;
    private final RelativeLayout contentContainer;
    public final com.veltavan.bxjd.view.widget.MyCircleImageView avatar;
    private final android.widget.ImageView certifiedIcon;
    private final android.widget.ImageView tipIcon;
    public final TextView timeText;
    public final TextView name;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * any binding runs. Every read and write goes through synchronized(this).
     */
    private long dirtyFlags = -1L;
    private QuestionViewModel viewModel;

    /**
     * No bound view depends on this field, so setting it (bit 0x2) changes no view; the click
     * callbacks read it fresh.
     */
    private com.veltavan.bxjd.view.insurance.question.QuestionDemandActivity.QuestionItemListener listener;

    private final android.view.View.OnClickListener containerClickListener;
    private final View.OnClickListener avatarClickListener;
    private final View.OnClickListener answerClickListener;

    static {
        sViewsWithIds.put(R.id.btn_answer, 8);
    }

    public ItemQuestionDemandBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View view) {
        // The 1 reserves one observable slot, which setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, view, 1);
        // Slot 0 is the root LinearLayout. Each view is cast from a fixed slot. Tags are cleared
        // on every mapped view except btnAnswer.
        Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.btnAnswer = (TextView) bindings[8];
        this.avatar = (com.veltavan.bxjd.view.widget.MyCircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.certifiedIcon = (android.widget.ImageView) bindings[2];
        this.certifiedIcon.setTag(null);
        this.contentContainer = (RelativeLayout) bindings[6];
        this.contentContainer.setTag(null);
        this.tipIcon = (android.widget.ImageView) bindings[7];
        this.tipIcon.setTag(null);
        this.name = (TextView) bindings[3];
        this.name.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        setRootTag(view);
        // The ids come back in _internalCallbackOnClick. executeBindings attaches 1 to the avatar,
        // 2 to the title text and 3 to the content container.
        this.containerClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.answerClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, which is the only kind of pass that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x200 is part of every mask
            // executeBindings tests, so all views refresh.
            this.dirtyFlags = 0x200;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags; a listener-only change also
            // counts as pending.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 60 is the viewModel variable and 95 the listener variable; any other id is ignored and
        // reported with false.
        if (60 == variableId) {
            setViewModel((QuestionViewModel) variable);
        } else if (95 != variableId) {
            variableSet = false;
        } else {
            setListener((QuestionDemandActivity.QuestionItemListener) variable);
        }
        return variableSet;
    }

    public void setViewModel(QuestionViewModel viewModel) {
        // Observes slot 0 so that property changes of the new view model arrive in onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every view-model mask, so a new model, null included, refreshes every
            // bound view.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public QuestionViewModel getViewModel() {
        return this.viewModel;
    }

    public void setListener(QuestionDemandActivity.QuestionItemListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public QuestionDemandActivity.QuestionItemListener getListener() {
        return this.listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((QuestionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(QuestionViewModel viewModel, int fieldId) {
        // Each property id sets its own bit: 6 for the avatar, 10 for certification, 75 for the
        // name, 123 for the time, 124 for the tip icon, 125 for the tip type and 126 for the
        // title. Id 0 sets 0x1 and so refreshes everything. Unknown ids return false and trigger
        // nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            case 6:
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }
                return true;
            case 10:
                synchronized (this) {
                    this.dirtyFlags |= 0x8;
                }
                return true;
            case 75:
                synchronized (this) {
                    this.dirtyFlags |= 0x10;
                }
                return true;
            case 123:
                synchronized (this) {
                    this.dirtyFlags |= 0x20;
                }
                return true;
            case 124:
                synchronized (this) {
                    this.dirtyFlags |= 0x100;
                }
                return true;
            case 125:
                synchronized (this) {
                    this.dirtyFlags |= 0x80;
                }
                return true;
            case 126:
                synchronized (this) {
                    this.dirtyFlags |= 0x40;
                }
                return true;
            default:
                return false;
        }
    }

    // Each bit of dirtyFlags marks one view model property that needs to be re-bound.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuestionViewModel viewModel = this.viewModel;
        String timeString = null;
        QuestionDemandActivity.QuestionItemListener questionitemlistener = this.listener;
        String titleFromViewModel = null;
        String avatarFromViewModel = null;
        String tipIconFromViewModel;
        String nameFromViewModel;
        int tipIconVisibility;
        int certifiedVisibility;
        // 1021 is every bit except 0x2, so a listener-only change skips all view-model reads and
        // leaves the views alone.
        if ((1021 & dirtyFlags) != 0) {
            // 641 is 0x200, 0x80 and 0x1: a full bind, a tip type change or a new model. A null
            // model counts as tip type 0, which hides the tip icon; only type 2 shows it.
            if ((641 & dirtyFlags) != 0) {
                int viewModelTipType;
                if (viewModel != null) {
                    viewModelTipType = viewModel.getTipType();
                } else {
                    viewModelTipType = 0;
                }
                boolean isTipTypeTwo = viewModelTipType == 2;
                if ((641 & dirtyFlags) != 0) {
                    if (isTipTypeTwo) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                tipIconVisibility = isTipTypeTwo ? View.VISIBLE : View.GONE;
            } else {
                tipIconVisibility = 0;
            }
            if ((545 & dirtyFlags) != 0) {
                // 545 covers the time property (0x20). The time is inserted into the
                // question_demand_time resource string, and the argument is null when there is no
                // model.
                String timeFromViewModel = viewModel != null ? viewModel.getTime() : null;
                timeString = this.timeText.getResources().getString(R.string.question_demand_time, new Object[]{timeFromViewModel});
            }
            if ((577 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    titleFromViewModel = viewModel.getTitle();
                }
            }
            if ((517 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    avatarFromViewModel = viewModel.getAvatar();
                }
            }
            // 769 covers the tip icon property (0x100).
            if ((769 & dirtyFlags) != 0 && viewModel != null) {
                tipIconFromViewModel = viewModel.getTipIcon();
            } else {
                tipIconFromViewModel = null;
            }
            // 521 covers certification (0x8); a null model hides the certified badge.
            if ((521 & dirtyFlags) != 0) {
                boolean isCertification;
                if (viewModel != null) {
                    isCertification = viewModel.isCertification();
                } else {
                    isCertification = false;
                }
                if ((521 & dirtyFlags) != 0) {
                    if (isCertification) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                certifiedVisibility = isCertification ? View.VISIBLE : View.GONE;
            } else {
                certifiedVisibility = 0;
            }
            // 529 covers the name property (0x10).
            if ((529 & dirtyFlags) != 0 && viewModel != null) {
                nameFromViewModel = viewModel.getName();
            } else {
                nameFromViewModel = null;
            }
        } else {
            tipIconFromViewModel = null;
            titleFromViewModel = null;
            avatarFromViewModel = null;
            timeString = null;
            certifiedVisibility = 0;
            nameFromViewModel = null;
            tipIconVisibility = 0;
        }
        // The listeners are final, so they are attached only on a full bind (0x200).
        if ((512 & dirtyFlags) != 0) {
            this.avatar.setOnClickListener(this.avatarClickListener);
            this.contentContainer.setOnClickListener(this.containerClickListener);
            this.titleText.setOnClickListener(this.answerClickListener);
        }
        if ((517 & dirtyFlags) != 0) {
            // Worked example: a change to property 6 sets 0x4. Of all the masks, only 517 (0x205)
            // contains that bit, so only the avatar image is reloaded.
            ViewBindingAdapters.setImageAvatar(this.avatar, avatarFromViewModel);
        }
        if ((521 & dirtyFlags) != 0) {
            this.certifiedIcon.setVisibility(certifiedVisibility);
        }
        if ((641 & dirtyFlags) != 0) {
            this.tipIcon.setVisibility(tipIconVisibility);
        }
        if ((769 & dirtyFlags) != 0) {
            com.veltavan.bxjd.adapter.ViewBindingAdapters.setImageIcon(this.tipIcon, tipIconFromViewModel);
        }
        if ((529 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.name, nameFromViewModel);
        }
        if ((545 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeString);
        }
        if ((577 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleFromViewModel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        QuestionDemandActivity.QuestionItemListener listener;
        boolean listenerNotNull = true;
        QuestionViewModel questionViewModel;
        // Each branch reads the listener and view model at click time. A null listener makes the
        // click do nothing, while a null view model is passed on as is.
        switch (i) {
            // Id 1 is attached to the avatar.
            case 1:
                listener = this.listener;
                questionViewModel = this.viewModel;
                if (listener == null) {
                    listenerNotNull = false;
                }
                if (listenerNotNull) {
                    listener.onConsultantClick(questionViewModel);
                }
                break;
            // Id 2 is attached to titleText.
            case 2:
                listener = this.listener;
                questionViewModel = this.viewModel;
                if (listener == null) {
                    listenerNotNull = false;
                }
                if (listenerNotNull) {
                    listener.onItemClick(questionViewModel);
                }
                break;
            // Id 3 is attached to contentContainer.
            case 3:
                listener = this.listener;
                questionViewModel = this.viewModel;
                if (listener == null) {
                    listenerNotNull = false;
                }
                if (listenerNotNull) {
                    listener.onAnswerClick(questionViewModel);
                }
                break;
            default:
                break;
        }
    }

    public static ItemQuestionDemandBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemQuestionDemandBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemQuestionDemandBinding) DataBindingUtil.inflate(inflater, R.layout.item_question_demand, root, attachToRoot, bindingComponent);
    }

    public static ItemQuestionDemandBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemQuestionDemandBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, and the result still has to pass the tag check in bind.
        return bind(inflater.inflate(R.layout.item_question_demand, null, false), bindingComponent);
    }

    public static ItemQuestionDemandBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemQuestionDemandBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag identifies the layout; any other tag, null included, throws a
        // RuntimeException.
        if ("layout/item_question_demand_0".equals(view.getTag())) {
            return new ItemQuestionDemandBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
