/*
 * Binds the header of a question detail screen to a QuestionViewModel and a QuestionItemActions
 * listener. The header shows the title, topic, author, time, a collapsible description and an
 * answer count. Setters and view-model property callbacks OR bits into dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, and updates only the views
 * whose masks they touch. The left button, right button and avatar reach the listener through
 * _internalCallbackOnClick by callback id, with the listener read at click time; instances come
 * from inflate or bind, which check the root view's tag.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.QuestionViewModel;
import com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity;
import com.veltavan.bxjd.view.widget.ExpandableTextView;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class ItemQuestionDetailTopBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are located by resource id, into slots 12 to 15. They are exposed as fields but
     * receive no bound values and keep their tags.
     */
    private final static android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private final android.widget.ImageView certifiedIcon;
    public final com.veltavan.bxjd.view.widget.MyCircleImageView avatar;
    private final android.widget.TextView countText;
    public final android.widget.LinearLayout countContainer;
    public final android.widget.LinearLayout topLayout;
    public final android.widget.TextView expandCollapse;
    public final ImageButton rightButton;
    public final android.widget.TextView expandableText;
    public final RelativeLayout topContainer;
    public final com.veltavan.bxjd.view.widget.ExpandableTextView descriptionText;
    public final android.widget.TextView name;
    public final android.widget.TextView timeText;
    public final android.widget.ImageButton leftButton;
    public final android.widget.TextView titleText;
    public final android.widget.TextView topicText;

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x400. All access
     * goes through synchronized(this).
     */
    private long dirtyFlags = -1L;
    private QuestionViewModel viewModel;

    /**
     * Read only when a click arrives, so a change to it (bit 0x2) does not alter any view.
     */
    private com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity.QuestionItemActions listener;

    private final android.view.View.OnClickListener rightClickListener;
    private final android.view.View.OnClickListener avatarClickListener;
    private final android.view.View.OnClickListener leftClickListener;

    static {
        sViewsWithIds.put(R.id.rl_top, 12);
        sViewsWithIds.put(R.id.ll_top, 13);
        sViewsWithIds.put(R.id.expandable_text, 14);
        sViewsWithIds.put(R.id.expand_collapse, 15);
    }

    public ItemQuestionDetailTopBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View view) {
        // The 1 reserves the single observable slot, which setViewModel uses for the view model.
        super(bindingComponent, view, 1);
        // Slot 0 is the root RelativeLayout. Bound views have their tags cleared, but the four
        // id-located views at slots 12 to 15 do not.
        Object[] bindings = mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds);
        this.expandCollapse = (android.widget.TextView) bindings[15];
        this.descriptionText = (com.veltavan.bxjd.view.widget.ExpandableTextView) bindings[8];
        this.descriptionText.setTag(null);
        this.expandableText = (android.widget.TextView) bindings[14];
        this.avatar = (com.veltavan.bxjd.view.widget.MyCircleImageView) bindings[4];
        this.avatar.setTag(null);
        this.leftButton = (android.widget.ImageButton) bindings[1];
        this.leftButton.setTag(null);
        this.rightButton = (ImageButton) bindings[2];
        this.rightButton.setTag(null);
        this.countContainer = (android.widget.LinearLayout) bindings[11];
        this.countContainer.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[10];
        this.countText.setTag(null);
        this.certifiedIcon = (android.widget.ImageView) bindings[5];
        this.certifiedIcon.setTag(null);
        this.topContainer = (RelativeLayout) bindings[12];
        this.name = (android.widget.TextView) bindings[6];
        this.name.setTag(null);
        this.timeText = (android.widget.TextView) bindings[7];
        this.timeText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.topicText = (android.widget.TextView) bindings[9];
        this.topicText.setTag(null);
        setRootTag(view);
        // executeBindings attaches callback id 1 to the left button, 2 to the right button and 3
        // to the avatar.
        this.rightClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.leftClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; only a full bind attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is inside every mask executeBindings tests, so all views refresh.
            this.dirtyFlags = 0x400;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 60 selects the view model and 95 the listener; other ids return false and change
        // nothing.
        if (60 == variableId) {
            setViewModel((QuestionViewModel) variable);
        } else if (95 != variableId) {
            variableSet = false;
        } else {
            setListener((QuestionDetailActivity.QuestionItemActions) variable);
        }
        return variableSet;
    }

    public void setViewModel(QuestionViewModel viewModel) {
        // Observes slot 0 so the new model's property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 appears in every view-model mask, so swapping the model, including to null,
            // rebinds every view.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public QuestionViewModel getViewModel() {
        return this.viewModel;
    }

    public void setListener(QuestionDetailActivity.QuestionItemActions listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public QuestionDetailActivity.QuestionItemActions getListener() {
        return this.listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((QuestionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(QuestionViewModel viewModel, int fieldId) {
        // Property ids map to bits: 6 for the avatar, 10 for certification, 22 for the count, 27
        // for the description, 75 for the name, 123 for the time, 126 for the title and 130 for
        // the topic. Id 0 sets 0x1, which refreshes everything, and unknown ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            case 6:
                synchronized (this) {
                    this.dirtyFlags |= 0x8;
                }
                return true;
            case 10:
                synchronized (this) {
                    this.dirtyFlags |= 0x10;
                }
                return true;
            case 22:
                synchronized (this) {
                    this.dirtyFlags |= 0x200;
                }
                return true;
            case 27:
                synchronized (this) {
                    this.dirtyFlags |= 0x80;
                }
                return true;
            case 75:
                synchronized (this) {
                    this.dirtyFlags |= 0x20;
                }
                return true;
            case 123:
                synchronized (this) {
                    this.dirtyFlags |= 0x40;
                }
                return true;
            case 126:
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }
                return true;
            case 130:
                synchronized (this) {
                    this.dirtyFlags |= 0x100;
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
        // The copy-and-clear happens under the lock, so a change made while binding runs sets new
        // bits and is bound in the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuestionViewModel viewModel = this.viewModel;
        QuestionDetailActivity.QuestionItemActions questionitemactions = this.listener;
        int certifiedVisibility = 0;
        String viewModelGetTopic = null;
        boolean countIsZero = false;
        int descriptionVisibility = 0;
        String viewModelGetTitle = null;
        int count = 0;
        String viewModelGetAvatar = null;
        int countContainerVisibility = 0;
        String viewModelGetDescription = null;
        String viewModelGetName = null;
        String timeString = null;
        // 2045 is every bit except 0x2; when only the listener changed, nothing is read and no
        // view is touched.
        if ((2045 & dirtyFlags) != 0) {
            // 1281 covers the topic property (0x100).
            if ((1281 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelGetTopic = viewModel.getTopic();
                }
            }
            // 1089 covers the time property (0x40). The time is formatted into the question_time
            // resource string, and the argument is null without a model.
            if ((1089 & dirtyFlags) != 0) {
                String viewModelGetTime = viewModel != null ? viewModel.getTime() : null;
                timeString = this.timeText.getResources().getString(R.string.question_time, new Object[]{viewModelGetTime});
            }
            if ((1029 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelGetTitle = viewModel.getTitle();
                }
            }
            // 1537 is 0x400, 0x200 and 0x1. A null model leaves count at 0, which hides the count
            // container.
            if ((1537 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    count = viewModel.getCount();
                }
                countIsZero = count == 0;
                if ((1537 & dirtyFlags) != 0) {
                    if (countIsZero) {
                        // These bits record the branch taken. 32768, set only for a nonzero count,
                        // decides below whether the count text is formatted.
                        dirtyFlags = dirtyFlags | 65536 | 262144;
                    } else {
                        dirtyFlags = dirtyFlags | 32768 | 131072;
                    }
                }
                countContainerVisibility = countIsZero ? View.GONE : View.VISIBLE;
            }
            if ((1033 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelGetAvatar = viewModel.getAvatar();
                }
            }
            // 1153 covers the description property (0x80).
            if ((1153 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelGetDescription = viewModel.getDescription();
                }
                // Only null hides the description; an empty string still leaves it visible.
                boolean descriptionIsNull = viewModelGetDescription == null;
                if ((1153 & dirtyFlags) != 0) {
                    if (descriptionIsNull) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                descriptionVisibility = descriptionIsNull ? View.GONE : View.VISIBLE;
            }
            // 1041 covers certification (0x10); a null model hides the badge.
            if ((1041 & dirtyFlags) != 0) {
                boolean isCertification;
                if (viewModel != null) {
                    isCertification = viewModel.isCertification();
                } else {
                    isCertification = false;
                }
                if ((1041 & dirtyFlags) != 0) {
                    if (isCertification) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                certifiedVisibility = isCertification ? View.VISIBLE : View.GONE;
            }
            // 1057 covers the name property (0x20).
            if ((1057 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelGetName = viewModel.getName();
                }
            }
        } else {
            count = 0;
            viewModelGetTitle = null;
            descriptionVisibility = 0;
            countIsZero = false;
            viewModelGetTopic = null;
            certifiedVisibility = 0;
        }
        // Worked example: count 5 sets 32768, so the text becomes answer_count_question formatted
        // with 5. When the count mask was not touched, the text ends up null but is never applied
        // either.
        String countString = (32768 & dirtyFlags) != 0
                ? this.countText.getResources().getString(R.string.answer_count_question, Integer.valueOf(count)) : null;
        // For count 0 the text is swapped for the empty string resource. Any other path without
        // the count mask forces null.
        if ((1537 & dirtyFlags) != 0) {
            if (countIsZero) {
                countString = this.countText.getResources().getString(R.string.empty);
            }
        } else {
            countString = null;
        }
        if ((1153 & dirtyFlags) != 0) {
            this.descriptionText.setVisibility(descriptionVisibility);
            // Runs whether or not the description is null, so the expandable view always receives
            // the current value.
            ViewBindingAdapters.setExpend(this.descriptionText, viewModelGetDescription);
        }
        // The listener fields are final, so they are attached only on a full bind (0x400).
        if ((1024 & dirtyFlags) != 0) {
            this.avatar.setOnClickListener(this.avatarClickListener);
            this.leftButton.setOnClickListener(this.leftClickListener);
            this.rightButton.setOnClickListener(this.rightClickListener);
        }
        // Worked example: a change to property 6 sets 0x8, which only mask 1033 (0x409) contains,
        // so only the avatar reloads.
        if ((1033 & dirtyFlags) != 0) {
            ViewBindingAdapters.setImageAvatar(this.avatar, viewModelGetAvatar);
        }
        if ((1537 & dirtyFlags) != 0) {
            // The container visibility and the count text are updated together from the same
            // count.
            this.countContainer.setVisibility(countContainerVisibility);
            TextViewBindingAdapter.setText(this.countText, countString);
        }
        if ((1041 & dirtyFlags) != 0) {
            this.certifiedIcon.setVisibility(certifiedVisibility);
        }
        if ((1057 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.name, viewModelGetName);
        }
        if ((1089 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeString);
        }
        if ((1029 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelGetTitle);
        }
        if ((1281 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.topicText, viewModelGetTopic);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        boolean listenerNotNull = true;
        QuestionDetailActivity.QuestionItemActions actions;
        QuestionViewModel viewModel;
        // Each branch reads the listener at click time, and a null listener turns the click into a
        // no-op.
        switch (i) {
            // Id 1 comes from the left button and closes the page.
            case 1:
                actions = this.listener;
                if (actions == null) {
                    listenerNotNull = false;
                }
                if (listenerNotNull) {
                    actions.closePage();
                }
                break;
            // Id 2 comes from the right button and opens the share menu.
            case 2:
                actions = this.listener;
                if (actions == null) {
                    listenerNotNull = false;
                }
                if (listenerNotNull) {
                    actions.showShareMenu();
                }
                break;
            // Id 3 comes from the avatar and passes the current view model, which may be null.
            case 3:
                actions = this.listener;
                viewModel = this.viewModel;
                if (actions == null) {
                    listenerNotNull = false;
                }
                if (listenerNotNull) {
                    actions.openQuestionConsultant(viewModel);
                }
                break;
            default:
                break;
        }
    }

    public static ItemQuestionDetailTopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemQuestionDetailTopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemQuestionDetailTopBinding) DataBindingUtil.inflate(inflater, R.layout.item_question_detail_top, root, attachToRoot, bindingComponent);
    }

    public static ItemQuestionDetailTopBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemQuestionDetailTopBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.item_question_detail_top, null, false), bindingComponent);
    }

    public static ItemQuestionDetailTopBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemQuestionDetailTopBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout; anything else, null included, throws a
        // RuntimeException.
        if ("layout/item_question_detail_top_0".equals(view.getTag())) {
            return new ItemQuestionDetailTopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
