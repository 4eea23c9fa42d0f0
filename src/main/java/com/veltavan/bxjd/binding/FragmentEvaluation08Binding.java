/*
 * Binds an eight-view evaluation card to the first four entries of a list of OptionViewModel
 * objects and forwards clicks to an OptionListener. Setters and observed property changes OR bits
 * into the dirty mask and request a rebind. executeBindings then snapshots the mask, reads only
 * the list entries whose bits are set, and pushes text, text colour and background into the
 * matching TextViews. Each of the four entries is observed through its own registration slot, and
 * those slots are not numbered in list order. Clicks on the four option views report the list
 * entry at index 0, 1, 2 or 3 to the listener.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.listener.OptionListener;
import com.veltavan.bxjd.model.OptionViewModel;

import java.util.List;

public class FragmentEvaluation08Binding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    // Views
    public final TextView evaluationTitle;
    /**
     * The root card is bindings[0]; the seven TextViews below it occupy indices 1 through 6 in
     * declaration order.
     */
    private final CardView cardView;
    private final TextView questionTitleFirst;
    private final TextView optionContentFirst;
    private final TextView optionContentSecond;
    private final TextView questionTitleThird;
    private final TextView optionContentThird;
    private final TextView optionContentFourth;

    // Variables
    private OptionListener listener;
    /**
     * Only indices 0 to 3 are ever read, both when binding and when clicking.
     */
    private List<OptionViewModel> options;

    // Bit set of bindings still waiting to be executed
    private long mDirtyFlags = -1L;

    // Callback
    private final View.OnClickListener clickCallbackThird;
    /**
     * The click wrappers are created once in the constructor and attached to views only during a
     * full rebind (flag 65536).
     */
    private final View.OnClickListener clickCallbackFourth;
    private final View.OnClickListener clickCallbackFirst;
    private final View.OnClickListener clickCallbackSecond;

    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array;
     * evaluation_title is the only such view here.
     */
    private static final SparseIntArray sViewsWithIds;
    private static final IncludedLayouts sIncludes;

    static {
        // The layout includes no other layouts, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 7 is the last of the eight slots that the constructor asks mapBindings for.
        sViewsWithIds.put(R.id.evaluation_title, 7);
    }

    /**
     * The view tag must already be checked by bind; the fields are filled from the array that
     * mapBindings returns for the root.
     */
    public FragmentEvaluation08Binding(DataBindingComponent bindingComponent, View root) {
        // Four observer slots match registrations 0 to 3 in executeBindings, one per watched list
        // entry.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.evaluationTitle = (TextView) bindings[7];
        this.cardView = (CardView) bindings[0];
        // Clears the layout tag once the view has been located, so later tag lookups on these
        // views see no binding marker.
        this.cardView.setTag(null);
        this.questionTitleFirst = (TextView) bindings[1];
        this.questionTitleFirst.setTag(null);
        this.optionContentFirst = (TextView) bindings[2];
        this.optionContentFirst.setTag(null);
        this.optionContentSecond = (TextView) bindings[3];
        this.optionContentSecond.setTag(null);
        this.questionTitleThird = (TextView) bindings[4];
        this.questionTitleThird.setTag(null);
        this.optionContentThird = (TextView) bindings[5];
        this.optionContentThird.setTag(null);
        this.optionContentFourth = (TextView) bindings[6];
        this.optionContentFourth.setTag(null);
        // Attaches this binding to the root view, so the root can later be traced back to it.
        setRootTag(root);
        // listeners
        this.clickCallbackThird = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Each wrapper passes its id back to _internalCallbackOnClick, which maps id n to list
        // index n-1, so id 4 reports options.get(3).
        this.clickCallbackFourth = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.clickCallbackFirst = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.clickCallbackSecond = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first binding pass; this overwrites the -1
        // start value of the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 65536 is part of every test mask in executeBindings, so this alone forces every
            // value to be recomputed and the click listeners to be reattached.
            this.mDirtyFlags = 65536;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means at least one bit is still set; executeBindings clears the mask to zero
        // under the same lock.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 95:
                setListener((OptionListener) variable);
                break;
            case 81:
                setOptions((List<OptionViewModel>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListener(OptionListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 16 is left out of the outer mask 131055 in executeBindings, so a new listener
            // redraws nothing; clicks read the field directly when they happen.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public com.veltavan.bxjd.listener.OptionListener getListener() {
        return this.listener;
    }

    public void setOptions(List<OptionViewModel> options) {
        this.options = options;
        synchronized (this) {
            // Bit 32 is part of every per-entry mask, so a new list makes executeBindings fetch
            // and re-register all four entries.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public List<OptionViewModel> getOptions() {
        return this.options;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldSet = false;
        switch (localFieldId) {
            case 0:
                fieldSet = onOptionZeroChanged((OptionViewModel) object, fieldId);
                break;
            case 1:
                fieldSet = onOptionOneChanged((OptionViewModel) object, fieldId);
                break;
            case 2:
                fieldSet = onOptionTwoChanged((OptionViewModel) object, fieldId);
                break;
            case 3:
                fieldSet = onOptionThreeChanged((OptionViewModel) object, fieldId);
                break;
            default:
                break;
        }
        return fieldSet;
    }

    /**
     * Handles entry slot 0, which holds list index 1. It has no case for 101 because that entry's
     * question title is never shown, so such a change returns false and nothing is redrawn.
     */
    private boolean onOptionZeroChanged(OptionViewModel OptionViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 78:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 104:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles entry slot 1, which holds list index 2; all three property ids are watched because
     * this entry supplies both questionTitleThird and optionContentThird.
     */
    private boolean onOptionOneChanged(OptionViewModel OptionViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 78:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case 101:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case 104:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles entry slot 2, which holds list index 0 and feeds questionTitleFirst and
     * optionContentFirst.
     */
    private boolean onOptionTwoChanged(OptionViewModel OptionViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 78:
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            case 101:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            case 104:
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles entry slot 3, which holds list index 3; like slot 0 it ignores question-title
     * changes.
     */
    private boolean onOptionThreeChanged(OptionViewModel OptionViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 78:
                synchronized (this) {
                    this.mDirtyFlags |= 16384;
                }
                return true;
            case 104:
                synchronized (this) {
                    this.mDirtyFlags |= 32768;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        String viewModelOptionOneOptionContent = null;
        String viewModelOptionZeroOptionContent = null;
        int optionViewModelOptionZeroSelectTextColor = 0;
        int optionViewModelOptionThreeTextViewTextColor = 0;
        int optionViewModelOptionOneSelectTextColor = 0;
        Drawable optionViewModelOptionTwoTextViewBackground = null;
        Drawable optionViewModelOptionZeroTextViewBackground = null;
        Drawable optionViewModelOptionOneTextViewBackground = null;
        String viewModelOptionTwoOptionContent = null;
        String viewModelOptionOneQuestionTitle = null;
        String viewModelOptionTwoQuestionTitle = null;
        Drawable optionViewModelOptionThreeTextViewBackground = null;
        int optionViewModelOptionTwoTextViewTextColor = 0;
        String viewModelThreeOptionContent = null;
        OptionViewModel optionViewModel0 = null;
        OptionViewModel optionViewModel1 = null;
        OptionViewModel optionViewModel2 = null;
        OptionViewModel optionViewModel3 = null;
        boolean viewModelZeroSelect = false;
        boolean viewModelOneSelect = false;
        boolean viewModelTwoSelect = false;
        boolean viewModelThreeSelect = false;
        long dirtyFlags;
        // Copies and clears the mask under the lock, so any change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OptionListener optionListener = this.listener;
        List<OptionViewModel> viewModels = this.options;
        // 131055 is every bit from 0 to 16 except 16, the listener bit.
        if ((131055 & dirtyFlags) != 0) {
            if ((dirtyFlags & 65761) != 0) {
                // With a null list the entry stays null, so the views below get null text, the
                // unselected drawable and the unselected colour.
                if (viewModels != null) {
                    // Slot 0 holds list index 1; getFromList yields null when the list is too
                    // short, and that is treated like a null entry.
                    optionViewModel0 = getFromList(viewModels, 1);
                }
                // Moves the slot 0 observer onto the current entry, so that entry's later property
                // changes arrive through onFieldChange with localFieldId 0.
                updateRegistration(0, optionViewModel0);
                if ((dirtyFlags & 65697) != 0) {
                    // A missing entry counts as not selected.
                    viewModelZeroSelect = (optionViewModel0 != null ? optionViewModel0.isSelect() : false);
                    if ((dirtyFlags & 65697) != 0) {
                        if (viewModelZeroSelect) {
                            dirtyFlags |= 262144;
                            dirtyFlags |= 268435456;
                        } else {
                            dirtyFlags |= 131072;
                            dirtyFlags |= 134217728;
                        }
                    }
                    // Selected entries get the evaluation_select_filling drawable and the
                    // evaluation_text_black colour, others get evaluation_normal and
                    // evaluation_text_color; resources are resolved through the view that will
                    // show them.
                    optionViewModelOptionZeroTextViewBackground = viewModelZeroSelect ? getDrawableFromResource(this.optionContentSecond, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionContentSecond, R.drawable.evaluation_normal);
                    optionViewModelOptionZeroSelectTextColor = viewModelZeroSelect ? getColorFromResource(this.optionContentSecond, R.color.evaluation_text_black) : getColorFromResource(this.optionContentSecond, R.color.evaluation_text_color);
                }
                // 65633 covers property 78 of this entry, a new list, replacement of the entry, or
                // a full rebind.
                if (((dirtyFlags & 65633) != 0) && optionViewModel0 != null) {
                    viewModelOptionZeroOptionContent = optionViewModel0.getOptionContent();
                }
            }
            if ((dirtyFlags & 67362) != 0) {
                if (viewModels != null) {
                    // Slot 1 holds list index 2 and feeds both questionTitleThird and
                    // optionContentThird.
                    optionViewModel1 = getFromList(viewModels, 2);
                }
                updateRegistration(1, optionViewModel1);
                if ((dirtyFlags & 66594) != 0) {
                    viewModelOneSelect = optionViewModel1 != null ? optionViewModel1.isSelect() : false;
                    if ((dirtyFlags & 66594) != 0) {
                        if (viewModelOneSelect) {
                            dirtyFlags |= 16777216;
                            dirtyFlags |= 1073741824;
                        } else {
                            dirtyFlags |= 8388608;
                            dirtyFlags |= 536870912;
                        }
                    }
                    optionViewModelOptionOneTextViewBackground = viewModelOneSelect ? getDrawableFromResource(this.optionContentThird, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionContentThird, R.drawable.evaluation_normal);
                    optionViewModelOptionOneSelectTextColor = viewModelOneSelect ? getColorFromResource(this.optionContentThird, R.color.evaluation_text_black) : getColorFromResource(this.optionContentThird, R.color.evaluation_text_color);
                }
                if (((dirtyFlags & 65826) != 0) && optionViewModel1 != null) {
                    viewModelOptionOneQuestionTitle = optionViewModel1.getQuestionTitle();
                }
                if (((dirtyFlags & 66082) != 0) && optionViewModel1 != null) {
                    viewModelOptionOneOptionContent = optionViewModel1.getOptionContent();
                }
            }
            if ((dirtyFlags & 79908) != 0) {
                if (viewModels != null) {
                    // Slot 2 holds list index 0, so the first-row views follow the list's first
                    // element even though the slot number is 2.
                    optionViewModel3 = getFromList(viewModels, 0);
                }
                updateRegistration(2, optionViewModel3);
                if (((dirtyFlags & 67620) != 0) && optionViewModel3 != null) {
                    viewModelOptionTwoQuestionTitle = optionViewModel3.getQuestionTitle();
                }
                if (((dirtyFlags & 69668) != 0) && optionViewModel3 != null) {
                    viewModelOptionTwoOptionContent = optionViewModel3.getOptionContent();
                }
                if ((dirtyFlags & 73764) != 0) {
                    viewModelTwoSelect = optionViewModel3 != null ? optionViewModel3.isSelect() : false;
                    if ((dirtyFlags & 73764) != 0) {
                        if (viewModelTwoSelect) {
                            dirtyFlags |= 1048576;
                            dirtyFlags |= 4294967296L;
                        } else {
                            dirtyFlags |= 524288;
                            dirtyFlags |= 2147483648L;
                        }
                    }
                    optionViewModelOptionTwoTextViewBackground = viewModelTwoSelect ? getDrawableFromResource(this.optionContentFirst, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionContentFirst, R.drawable.evaluation_normal);
                    optionViewModelOptionTwoTextViewTextColor = viewModelTwoSelect ? getColorFromResource(this.optionContentFirst, R.color.evaluation_text_black) : getColorFromResource(this.optionContentFirst, R.color.evaluation_text_color);
                }
            }
            if ((dirtyFlags & 114728) != 0) {
                if (viewModels != null) {
                    // Slot 3 holds list index 3 and feeds only optionContentFourth.
                    optionViewModel2 = getFromList(viewModels, 3);
                }
                updateRegistration(3, optionViewModel2);
                if (((dirtyFlags & 81960) != 0) && optionViewModel2 != null) {
                    viewModelThreeOptionContent = optionViewModel2.getOptionContent();
                }
                if ((dirtyFlags & 98344) != 0) {
                    viewModelThreeSelect = optionViewModel2 != null ? optionViewModel2.isSelect() : false;
                    if ((dirtyFlags & 98344) != 0) {
                        if (viewModelThreeSelect) {
                            dirtyFlags |= 4194304;
                            dirtyFlags |= 67108864;
                        } else {
                            dirtyFlags |= 2097152;
                            dirtyFlags |= 33554432;
                        }
                    }
                    optionViewModelOptionThreeTextViewBackground = viewModelThreeSelect ? getDrawableFromResource(this.optionContentFourth, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionContentFourth, R.drawable.evaluation_normal);
                    optionViewModelOptionThreeTextViewTextColor = viewModelThreeSelect ? getColorFromResource(this.optionContentFourth, R.color.evaluation_text_black) : getColorFromResource(this.optionContentFourth, R.color.evaluation_text_color);
                }
            }
        }
        // Each view update below uses the same mask that guarded the value's computation, so a
        // value is only written after it has been computed in this pass.
        if ((dirtyFlags & 67620) != 0) {
            TextViewBindingAdapter.setText(this.questionTitleFirst, viewModelOptionTwoQuestionTitle);
        }
        // Listeners are set only on a full rebind; the wrappers read listener and options when
        // clicked, so later setter calls need no reattachment.
        if ((dirtyFlags & 65536) != 0) {
            this.optionContentFirst.setOnClickListener(this.clickCallbackFirst);
            this.optionContentSecond.setOnClickListener(this.clickCallbackSecond);
            this.optionContentThird.setOnClickListener(this.clickCallbackThird);
            this.optionContentFourth.setOnClickListener(this.clickCallbackFourth);
        }
        if ((dirtyFlags & 69668) != 0) {
            TextViewBindingAdapter.setText(this.optionContentFirst, viewModelOptionTwoOptionContent);
        }
        if ((dirtyFlags & 73764) != 0) {
            this.optionContentFirst.setTextColor(optionViewModelOptionTwoTextViewTextColor);
            ViewBindingAdapter.setBackground(this.optionContentFirst, optionViewModelOptionTwoTextViewBackground);
        }
        // optionContentSecond shows list index 1, taken from registration slot 0.
        if ((dirtyFlags & 65633) != 0) {
            TextViewBindingAdapter.setText(this.optionContentSecond, viewModelOptionZeroOptionContent);
        }
        if ((dirtyFlags & 65697) != 0) {
            this.optionContentSecond.setTextColor(optionViewModelOptionZeroSelectTextColor);
            ViewBindingAdapter.setBackground(this.optionContentSecond, optionViewModelOptionZeroTextViewBackground);
        }
        if ((dirtyFlags & 65826) != 0) {
            TextViewBindingAdapter.setText(this.questionTitleThird, viewModelOptionOneQuestionTitle);
        }
        if ((dirtyFlags & 66082) != 0) {
            TextViewBindingAdapter.setText(this.optionContentThird, viewModelOptionOneOptionContent);
        }
        if ((dirtyFlags & 66594) != 0) {
            this.optionContentThird.setTextColor(optionViewModelOptionOneSelectTextColor);
            ViewBindingAdapter.setBackground(this.optionContentThird, optionViewModelOptionOneTextViewBackground);
        }
        if ((dirtyFlags & 81960) != 0) {
            TextViewBindingAdapter.setText(this.optionContentFourth, viewModelThreeOptionContent);
        }
        if ((dirtyFlags & 98344) != 0) {
            this.optionContentFourth.setTextColor(optionViewModelOptionThreeTextViewTextColor);
            ViewBindingAdapter.setBackground(this.optionContentFourth, optionViewModelOptionThreeTextViewBackground);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        OptionListener listener = this.listener;
        List<OptionViewModel> options = this.options;
        switch (sourceId) {
            case 1:
                // Nothing is reported if either the listener or the list is null; a list shorter
                // than the index gives the listener a null option from getFromList.
                if ((listener != null) && (options != null)) {
                    listener.onOptionAction(getFromList(options, 0));
                }
                return;
            case 2:
                if ((listener != null) && (options != null)) {
                    listener.onOptionAction(getFromList(options, 1));
                }
                return;
            case 3:
                if ((listener != null) && (options != null)) {
                    listener.onOptionAction(getFromList(options, 2));
                }
                return;
            case 4:
                if ((listener != null) && (options != null)) {
                    listener.onOptionAction(getFromList(options, 3));
                }
                return;
            default:
                return;
        }
    }

    /**
     * Inflates through DataBindingUtil with the default component, optionally attaching the result
     * to root.
     */
    public static FragmentEvaluation08Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEvaluation08Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentEvaluation08Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_evaluation_08, root, attachToRoot, bindingComponent);
    }

    public static FragmentEvaluation08Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEvaluation08Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and then binds it, so the tag check in bind runs on
        // the new root.
        return bind(inflater.inflate(R.layout.fragment_evaluation_08, null, false), bindingComponent);
    }

    public static FragmentEvaluation08Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEvaluation08Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including an untagged
        // one, ends in a RuntimeException that names the tag it found.
        if ("layout/fragment_evaluation_08_0".equals(view.getTag())) {
            return new FragmentEvaluation08Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
