/*
 * Binds the five option TextViews of the fragment_evaluation_09 layout to a list of
 * OptionViewModel objects, reading list indices 0, 2, 4, 6 and 8, and passes taps on those views
 * to an OptionListener. Setters and property-change handlers only OR bits into mDirtyFlags under
 * the object lock and ask for a rebind. executeBindings later takes those bits, re-reads just the
 * slots whose bits are set, and writes text, text color and background onto the matching views.
 * Each slot's model is re-registered on every read, so its property changes come back through
 * onFieldChange under a local field id from 0 to 4. Clicks come back into _internalCallbackOnClick
 * by a source id from 1 to 5, and the model is looked up at click time.
 */
package com.veltavan.bxjd.binding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.listener.OptionListener;
import com.veltavan.bxjd.model.OptionViewModel;

import java.util.List;

public class EvaluationBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title is found by id, in slot 6. It has no bound expression, so nothing in
     * executeBindings ever writes to evaluationTitle.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.evaluation_title, 6);
    }

    /**
     * One bit per pending change: 0x1 to 0x10 are fieldId 0 changes on the five observed models,
     * 0x20 is the listener, 0x40 is the options list, 0x80 to 0x10000 are the per-slot text and
     * selection properties, and 0x20000 is a full refresh. It starts at -1, but the constructor's
     * invalidateAll overwrites it with 0x20000.
     */
    private long mDirtyFlags = -1L;
    public final TextView evaluationTitle;
    private final android.support.v7.widget.CardView optionCard;
    private final TextView optionFive;
    private final TextView optionFour;
    private final TextView optionOne;
    private final TextView optionThree;
    private final TextView optionTwo;
    /**
     * One click callback per option view; each carries the source id, 1 to 5, that
     * _internalCallbackOnClick switches on to pick the list index.
     */
    private final View.OnClickListener optionOneCallback;
    private final View.OnClickListener optionTwoCallback;
    private final View.OnClickListener optionThreeCallback;
    private final View.OnClickListener optionFourCallback;
    private final View.OnClickListener optionFiveCallback;
    /**
     * Read only when a click arrives, never in executeBindings.
     */
    private OptionListener listener;
    /**
     * Only indices 0, 2, 4, 6 and 8 are read, so the list needs at least nine entries for every
     * view to get a model; with a shorter list the higher slots get null.
     */
    private List<com.veltavan.bxjd.model.OptionViewModel> options;

    public EvaluationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observed local fields, matching updateRegistration ids 0 to 4 in
        // executeBindings.
        super(bindingComponent, root, 5);
        // Seven view slots: 0 is the CardView root, 1 to 5 are the option views in display order,
        // and 6 is the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.evaluationTitle = ((TextView) bindings[6]);
        this.optionCard = ((android.support.v7.widget.CardView) bindings[0]);
        this.optionCard.setTag(null);
        this.optionFive = ((TextView) bindings[5]);
        this.optionFive.setTag(null);
        this.optionFour = ((TextView) bindings[4]);
        this.optionFour.setTag(null);
        this.optionOne = ((TextView) bindings[1]);
        this.optionOne.setTag(null);
        this.optionThree = ((TextView) bindings[3]);
        this.optionThree.setTag(null);
        this.optionTwo = ((TextView) bindings[2]);
        this.optionTwo.setTag(null);
        setRootTag(root);
        // listeners
        optionFiveCallback = new android.databinding.generated.callback.OnClickListener(this, 5);
        optionThreeCallback = new android.databinding.generated.callback.OnClickListener(this, 3);
        optionFourCallback = new android.databinding.generated.callback.OnClickListener(this, 4);
        optionOneCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        optionTwoCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings fills every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x20000 is part of every mask in
            // executeBindings and on its own selects every read and every view update.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is waiting for executeBindings, including the listener bit,
            // which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its setter: 95 goes to setListener and 81 goes to setOptions.
        // Each value is cast directly, so a value of the wrong type fails the cast.
        switch (variableId) {
            case 95:
                setListener((OptionListener) variable);
                break;
            case 81:
                setOptions((java.util.List<com.veltavan.bxjd.model.OptionViewModel>) variable);
                break;
            default:
                // An unknown id leaves the binding unchanged and returns false, telling the caller
                // this variable does not belong here.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListener(OptionListener listener) {

        this.listener = listener;
        synchronized (this) {
            // Bit 0x20 is in no mask in executeBindings, so the rebind pass requested here changes
            // no view; the click callbacks pick up the new listener on the next tap.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public OptionListener getListener() {
        return listener;
    }

    public void setOptions(List<OptionViewModel> options) {

        this.options = options;
        synchronized (this) {
            // Bit 0x40 is in all five slot masks, so replacing the list re-reads every slot,
            // re-registers each model and refreshes every text, color and background.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public List<OptionViewModel> getOptions() {
        return options;
    }

    // local field ids: 0 = options[4], 1 = options[2], 2 = options[8], 3 = options[0], 4 = options[6]
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration, not a view position; the handler
        // names follow local field order, so onChangeOptionOne serves options[4], which
        // optionThree shows. True means a dirty bit was set; an unknown local id gives false.
        switch (localFieldId) {
            case 0:
                return onChangeOptionOne((OptionViewModel) object, fieldId);
            case 1:
                return onChangeOptionTwo((OptionViewModel) object, fieldId);
            case 2:
                return onChangeOptionThree((OptionViewModel) object, fieldId);
            case 3:
                return onChangeOptionFour((OptionViewModel) object, fieldId);
            case 4:
                return onChangeOptionFive((OptionViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 sets 0x1, which is in both the text mask 0x200c1 and the selection mask 0x20141;
     * 101 sets 0x80 (text only), 104 sets 0x100 (selection only), and any other field id is
     * ignored.
     */
    private boolean onChangeOptionOne(OptionViewModel optionOne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 101: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1, options[2] on optionTwo: 0 sets 0x2 for both updates, 101 sets 0x200 (text,
     * mask 0x20242), and 104 sets 0x400 (selection, mask 0x20442).
     */
    private boolean onChangeOptionTwo(OptionViewModel optionTwo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 101: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2, options[8] on optionFive, whose text comes from getOptionContent. Here 78,
     * not 101, sets the text bit 0x800 (mask 0x20844), and 104 sets 0x1000 (selection, mask
     * 0x21044).
     */
    private boolean onChangeOptionThree(OptionViewModel optionThree, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3, options[0] on optionOne: 0 sets 0x8 for both updates, 101 sets 0x2000 (text,
     * mask 0x22048), and 104 sets 0x4000 (selection, mask 0x24048).
     */
    private boolean onChangeOptionFour(OptionViewModel optionFour, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 101: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4, options[6] on optionFour: 0 sets 0x10 for both updates, 101 sets 0x8000
     * (text, mask 0x28050), and 104 sets 0x10000 (selection, mask 0x30050).
     */
    private boolean onChangeOptionFive(OptionViewModel optionFive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 101: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the bits in one locked step. A change that arrives while the views are
        // being updated sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on local copies, so every slot in this pass reads the same list.
        com.veltavan.bxjd.listener.OptionListener listener = this.listener;
        java.util.List<com.veltavan.bxjd.model.OptionViewModel> options = this.options;
        // These defaults are what a slot gets when its model is null: no text, and isSelect
        // treated as false, which gives the unselected look.
        java.lang.String optionOneQuestionTitle = null;
        int optionOneTextColorInt = 0;
        Drawable optionOneBackground = null;
        java.lang.String optionTwoQuestionTitle = null;
        int optionTwoTextColorInt = 0;
        Drawable optionTwoBackground = null;
        java.lang.String optionThreeQuestionTitle = null;
        int optionThreeTextColorInt = 0;
        Drawable optionThreeBackground = null;
        java.lang.String optionFourQuestionTitle = null;
        int optionFourTextColorInt = 0;
        Drawable optionFourBackground = null;
        java.lang.String optionFiveOptionContent = null;
        int optionFiveTextColorInt = 0;
        Drawable optionFiveBackground = null;
        // 0x3ffdf is every bit up to 0x20000 except the listener bit 0x20, so a listener-only
        // change skips all model reads.
        if ((dirtyFlags & 0x3ffdfL) != 0) {
            // Slot for options[4] on optionThree. It runs on a full refresh (0x20000), a new list
            // (0x40) or any bit of local field 0 (0x1, 0x80, 0x100).
            if ((dirtyFlags & 0x201c1L) != 0) {
                com.veltavan.bxjd.model.OptionViewModel optionThreeModel = null;
                if (options != null) {
                    // read options[4]
                    optionThreeModel = ViewDataBinding.getFromList(options, 4);
                }
                // Registering on every read makes observation follow whatever object now sits at
                // index 4; a null model leaves local field 0 with nothing observed.
                updateRegistration(0, optionThreeModel);
                // The text is read only when a bit in its mask is set, so a selection-only change
                // (0x100) leaves the title untouched.
                if ((dirtyFlags & 0x200c1L) != 0 && optionThreeModel != null) {
                    optionThreeQuestionTitle = optionThreeModel.getQuestionTitle();
                }
                // Example: with dirtyFlags at 0x100, mask 0x20141 matches, so isSelect is read and
                // the resources below are chosen, while the text read above and its setText are
                // skipped.
                if ((dirtyFlags & 0x20141L) != 0) {
                    boolean optionThreeIsSelect = false;
                    if (optionThreeModel != null) {
                        optionThreeIsSelect = optionThreeModel.isSelect();
                    }
                    if ((dirtyFlags & 0x20141L) != 0) {
                        if (optionThreeIsSelect) {
                            dirtyFlags |= 0x2000000L | 0x20000000L;
                        } else {
                            dirtyFlags |= 0x1000000L | 0x10000000L;
                        }
                    }
                    // Selected gives the evaluation_select_filling background and
                    // evaluation_text_black text; otherwise the view gets evaluation_normal and
                    // evaluation_text_color. Both are resolved through the view on each pass.
                    optionThreeBackground = optionThreeIsSelect ? getDrawableFromResource(this.optionThree, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionThree, R.drawable.evaluation_normal);
                    optionThreeTextColorInt = optionThreeIsSelect ? getColorFromResource(this.optionThree, R.color.evaluation_text_black) : getColorFromResource(this.optionThree, R.color.evaluation_text_color);
                }
            }
            // Slot for options[2] on optionTwo: the same pattern with local field 1 and bits 0x2,
            // 0x200 and 0x400.
            if ((dirtyFlags & 0x20642L) != 0) {
                com.veltavan.bxjd.model.OptionViewModel optionTwoModel = null;
                if (options != null) {
                    // read options[2]
                    optionTwoModel = ViewDataBinding.getFromList(options, 2);
                }
                updateRegistration(1, optionTwoModel);
                if ((dirtyFlags & 0x20442L) != 0) {
                    boolean optionTwoIsSelect = false;
                    if (optionTwoModel != null) {
                        optionTwoIsSelect = optionTwoModel.isSelect();
                    }
                    if ((dirtyFlags & 0x20442L) != 0) {
                        if (optionTwoIsSelect) {
                            dirtyFlags |= 0x80000L | 0x800000L;
                        } else {
                            dirtyFlags |= 0x40000L | 0x400000L;
                        }
                    }
                    optionTwoBackground = optionTwoIsSelect ? getDrawableFromResource(this.optionTwo, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionTwo, R.drawable.evaluation_normal);
                    optionTwoTextColorInt = optionTwoIsSelect ? getColorFromResource(this.optionTwo, R.color.evaluation_text_black) : getColorFromResource(this.optionTwo, R.color.evaluation_text_color);
                }
                if ((dirtyFlags & 0x20242L) != 0 && optionTwoModel != null) {
                    optionTwoQuestionTitle = optionTwoModel.getQuestionTitle();
                }
            }
            // Slot for options[8] on optionFive. Unlike the other slots it shows getOptionContent,
            // and its text bit 0x800 comes from field id 78.
            if ((dirtyFlags & 0x21844L) != 0) {
                com.veltavan.bxjd.model.OptionViewModel optionFiveModel = null;
                if (options != null) {
                    // read options[8]
                    optionFiveModel = ViewDataBinding.getFromList(options, 8);
                }
                updateRegistration(2, optionFiveModel);
                if ((dirtyFlags & 0x20844L) != 0 && optionFiveModel != null) {
                    optionFiveOptionContent = optionFiveModel.getOptionContent();
                }
                if ((dirtyFlags & 0x21044L) != 0) {
                    boolean optionFiveIsSelect = false;
                    if (optionFiveModel != null) {
                        optionFiveIsSelect = optionFiveModel.isSelect();
                    }
                    if ((dirtyFlags & 0x21044L) != 0) {
                        if (optionFiveIsSelect) {
                            dirtyFlags |= 0x200000L | 0x800000000L;
                        } else {
                            dirtyFlags |= 0x100000L | 0x400000000L;
                        }
                    }
                    optionFiveBackground = optionFiveIsSelect ? getDrawableFromResource(this.optionFive, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionFive, R.drawable.evaluation_normal);
                    optionFiveTextColorInt = optionFiveIsSelect ? getColorFromResource(this.optionFive, R.color.evaluation_text_black) : getColorFromResource(this.optionFive, R.color.evaluation_text_color);
                }
            }
            // Slot for options[0] on optionOne, with local field 3 and bits 0x8, 0x2000 and
            // 0x4000.
            if ((dirtyFlags & 0x26048L) != 0) {
                com.veltavan.bxjd.model.OptionViewModel optionOneModel = null;
                if (options != null) {
                    // read options[0]
                    optionOneModel = ViewDataBinding.getFromList(options, 0);
                }
                updateRegistration(3, optionOneModel);
                if ((dirtyFlags & 0x22048L) != 0 && optionOneModel != null) {
                    optionOneQuestionTitle = optionOneModel.getQuestionTitle();
                }
                if ((dirtyFlags & 0x24048L) != 0) {
                    boolean optionOneIsSelect = false;
                    if (optionOneModel != null) {
                        optionOneIsSelect = optionOneModel.isSelect();
                    }
                    if ((dirtyFlags & 0x24048L) != 0) {
                        if (optionOneIsSelect) {
                            dirtyFlags |= 0x8000000L | 0x200000000L;
                        } else {
                            dirtyFlags |= 0x4000000L | 0x100000000L;
                        }
                    }
                    optionOneTextColorInt = optionOneIsSelect ? getColorFromResource(this.optionOne, R.color.evaluation_text_black) : getColorFromResource(this.optionOne, R.color.evaluation_text_color);
                    optionOneBackground = optionOneIsSelect ? getDrawableFromResource(this.optionOne, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionOne, R.drawable.evaluation_normal);
                }
            }
            // Slot for options[6] on optionFour, with local field 4 and bits 0x10, 0x8000 and
            // 0x10000; the 0x20000 in 0x38050 is the full-refresh bit.
            if ((dirtyFlags & 0x38050L) != 0) {
                com.veltavan.bxjd.model.OptionViewModel optionFourModel = null;
                if (options != null) {
                    // read options[6]
                    optionFourModel = ViewDataBinding.getFromList(options, 6);
                }
                updateRegistration(4, optionFourModel);
                if ((dirtyFlags & 0x30050L) != 0) {
                    boolean optionFourIsSelect = false;
                    if (optionFourModel != null) {
                        optionFourIsSelect = optionFourModel.isSelect();
                    }
                    if ((dirtyFlags & 0x30050L) != 0) {
                        if (optionFourIsSelect) {
                            dirtyFlags |= 0x80000000L | 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x40000000L | 0x1000000000L;
                        }
                    }
                    optionFourTextColorInt = optionFourIsSelect ? getColorFromResource(this.optionFour, R.color.evaluation_text_black) : getColorFromResource(this.optionFour, R.color.evaluation_text_color);
                    optionFourBackground = optionFourIsSelect ? getDrawableFromResource(this.optionFour, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionFour, R.drawable.evaluation_normal);
                }
                if ((dirtyFlags & 0x28050L) != 0 && optionFourModel != null) {
                    optionFourQuestionTitle = optionFourModel.getQuestionTitle();
                }
            }
        }
        // Only a full refresh attaches the click listeners; the callback objects never change, so
        // partial passes have nothing to reattach.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.optionOne.setOnClickListener(optionOneCallback);
            this.optionTwo.setOnClickListener(optionTwoCallback);
            this.optionThree.setOnClickListener(optionThreeCallback);
            this.optionFour.setOnClickListener(optionFourCallback);
            this.optionFive.setOnClickListener(optionFiveCallback);
        }
        // Each setter below tests the same mask as the computation above, so it only writes a
        // value computed in this pass.
        if ((dirtyFlags & 0x22048L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionOne, optionOneQuestionTitle);
        }
        if ((dirtyFlags & 0x24048L) != 0) {
            this.optionOne.setTextColor(optionOneTextColorInt);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.optionOne, optionOneBackground);
        }
        if ((dirtyFlags & 0x20242L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionTwo, optionTwoQuestionTitle);
        }
        if ((dirtyFlags & 0x20442L) != 0) {
            this.optionTwo.setTextColor(optionTwoTextColorInt);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.optionTwo, optionTwoBackground);
        }
        if ((dirtyFlags & 0x200c1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionThree, optionThreeQuestionTitle);
        }
        if ((dirtyFlags & 0x20141L) != 0) {
            this.optionThree.setTextColor(optionThreeTextColorInt);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.optionThree, optionThreeBackground);
        }
        if ((dirtyFlags & 0x28050L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionFour, optionFourQuestionTitle);
        }
        if ((dirtyFlags & 0x30050L) != 0) {
            this.optionFour.setTextColor(optionFourTextColorInt);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.optionFour, optionFourBackground);
        }
        if ((dirtyFlags & 0x20844L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionFive, optionFiveOptionContent);
        }
        // Worked example: field 104 on options[8] sets 0x1000. Among the slot masks it matches
        // only 0x21844, so options[8] is re-read and re-registered, its text mask 0x20844 fails,
        // and only this color and background update runs.
        if ((dirtyFlags & 0x21044L) != 0) {
            this.optionFive.setTextColor(optionFiveTextColorInt);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.optionFive, optionFiveBackground);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Each source id hands onOptionAction the model its view displays: 1 gets index 0, 2 gets
        // 2, 3 gets 4, 4 gets 6 and 5 gets 8.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.veltavan.bxjd.listener.OptionListener listener = this.listener;
                java.util.List<com.veltavan.bxjd.model.OptionViewModel> options = this.options;
                // A tap does nothing unless both a listener and a list are set. A list too short
                // for the index passes null, because getFromList returns null for an index out of
                // range.
                if (listener != null && options != null) {
                    // options[0]
                    listener.onOptionAction(ViewDataBinding.getFromList(options, 0));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.veltavan.bxjd.listener.OptionListener listener = this.listener;
                java.util.List<com.veltavan.bxjd.model.OptionViewModel> options = this.options;
                if (listener != null && options != null) {
                    // options[2]
                    listener.onOptionAction(ViewDataBinding.getFromList(options, 2));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.veltavan.bxjd.listener.OptionListener listener = this.listener;
                java.util.List<com.veltavan.bxjd.model.OptionViewModel> options = this.options;
                if (listener != null && options != null) {
                    // options[4]
                    listener.onOptionAction(ViewDataBinding.getFromList(options, 4));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.veltavan.bxjd.listener.OptionListener listener = this.listener;
                java.util.List<com.veltavan.bxjd.model.OptionViewModel> options = this.options;
                if (listener != null && options != null) {
                    // options[6]
                    listener.onOptionAction(ViewDataBinding.getFromList(options, 6));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.veltavan.bxjd.listener.OptionListener listener = this.listener;
                java.util.List<com.veltavan.bxjd.model.OptionViewModel> options = this.options;
                if (listener != null && options != null) {
                    // options[8]
                    listener.onOptionAction(ViewDataBinding.getFromList(options, 8));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static EvaluationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static EvaluationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return ((EvaluationBinding) (android.databinding.DataBindingUtil.<EvaluationBinding>inflate(inflater, R.layout.fragment_evaluation_09, root, attachToRoot, bindingComponent)));
    }

    public static EvaluationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static EvaluationBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes get no parent to apply to, and
        // then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_evaluation_09, null, false), bindingComponent);
    }

    public static EvaluationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static EvaluationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this string, a null tag included, is rejected with a
        // RuntimeException that shows the tag found.
        if (!"layout/fragment_evaluation_09_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EvaluationBinding(bindingComponent, view);
    }

}
