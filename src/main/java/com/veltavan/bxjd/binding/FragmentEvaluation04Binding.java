/*
 * Binds a card of nine option text views and three question-title views to a list of
 * OptionViewModel items, and forwards clicks on the options to an OptionListener. Setters and
 * observable-field callbacks only set bits in the dirty-flag words under the object lock and then
 * request a rebind. Later, executeBindings takes and clears those bits, reads only the item
 * properties whose bits are set, and writes them to the matching views. Each list position has its
 * own registration slot, so a change on one item refreshes only that item's view. Clicks go
 * through numbered callbacks into _internalCallbackOnClick, which looks up the matching list item
 * at click time.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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

/**
 * Implements OnClickListener.Listener so that every option view's click callback comes back here
 * with its own source id.
 */
public class FragmentEvaluation04Binding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null tells mapBindings that the layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists the views found by resource id instead of by binding tag, each with its index in the
     * bindings array. Only evaluation_title is found this way, and it lands at index 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.evaluation_title, 13);
    }
    // variables
    private List<OptionViewModel> options;
    /**
     * Only _internalCallbackOnClick reads this field, at click time; executeBindings never uses
     * it, so replacing it needs no view update.
     */
    private OptionListener listener;
    /**
     * Dirty bits: 0x1 to 0x100 mark a whole-item change for registration slots 0 to 8, 0x200 a new
     * options list and 0x400 a new listener. 0x800 to 0x80000000 mark single property changes per
     * slot, and 0x100000000 marks a full invalidation. The -1 start value reports pending work
     * until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second flag word; invalidateAll zeroes it, and hasPendingBindings checks it together with
     * mDirtyFlags.
     */
    private long mDirtyFlagsExt = -1L;
    // views
    public final TextView evaluationTitle;
    private final CardView card;
    private final TextView questionTitle;
    /**
     * Display mapping in executeBindings: firstOption to thirdOption show options[6] to
     * options[8], fourthOption to sixthOption show options[0] to options[2], and seventhOption to
     * ninthOption show options[3] to options[5].
     */
    private final TextView firstOption;
    private final TextView secondOption;
    private final TextView thirdOption;
    private final TextView fourthOption;
    private final TextView fifthOption;
    private final TextView sixthOption;
    /**
     * Shows the question title of options[3]. questionTitle and titleText show those of options[0]
     * and options[6], one title per group of three options.
     */
    private final TextView questionTitleText;
    private final TextView seventhOption;
    private final TextView eighthOption;
    private final TextView ninthOption;
    private final TextView titleText;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    /**
     * Wraps an inflated layout root. The 9 passed to super is the number of registration slots,
     * one per watched list position.
     */
    public FragmentEvaluation04Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 9);
        // Collects the 14 bound views into an array indexed by their binding tag number, with
        // evaluation_title at 13 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.evaluationTitle = (TextView) bindings[13];
        this.card = (CardView) bindings[0];
        // Each bound view's tag is cleared once the view is captured, because the tag served only
        // to find it. A later bind call on the same tagged view therefore no longer sees the
        // layout tag.
        this.card.setTag(null);
        this.questionTitle = (TextView) bindings[1];
        this.questionTitle.setTag(null);
        this.firstOption = (TextView) bindings[10];
        this.firstOption.setTag(null);
        this.secondOption = (TextView) bindings[11];
        this.secondOption.setTag(null);
        this.thirdOption = (TextView) bindings[12];
        this.thirdOption.setTag(null);
        this.fourthOption = (TextView) bindings[2];
        this.fourthOption.setTag(null);
        this.fifthOption = (TextView) bindings[3];
        this.fifthOption.setTag(null);
        this.sixthOption = (TextView) bindings[4];
        this.sixthOption.setTag(null);
        this.questionTitleText = (TextView) bindings[5];
        this.questionTitleText.setTag(null);
        this.seventhOption = (TextView) bindings[6];
        this.seventhOption.setTag(null);
        this.eighthOption = (TextView) bindings[7];
        this.eighthOption.setTag(null);
        this.ninthOption = (TextView) bindings[8];
        this.ninthOption.setTag(null);
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 9);
        mCallback5 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 7);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Marks everything dirty, so the first pass sets all texts, colors and backgrounds and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000000L;
                mDirtyFlagsExt = 0x0L;
        }
        // Called after the lock is released; it only schedules executeBindings and does not run it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlagsExt != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            // Because of erasure, the cast accepts any List. Elements are cast to OptionViewModel
            // only when executeBindings or a click reads them, so a wrong element type fails there
            // with ClassCastException.
            setOptions((List<OptionViewModel>) variable);
        }
        else if (95 == variableId) {
            setListener((OptionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The list itself is not observed, so adding, removing or replacing entries in place sets no
     * flag. Callers must call setOptions again to show such changes; the flag is set even when the
     * same list is passed.
     */
    public void setOptions(List<OptionViewModel> Options) {
        this.options = Options;
        synchronized(this) {
            // 0x200 is part of every item block's mask in executeBindings. A new list therefore
            // re-reads all nine positions and moves each registration slot to the new item.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding under the same id, 81, that setVariable accepts.
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public List<OptionViewModel> getOptions() {
        return options;
    }
    public void setListener(OptionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // 0x400 is left out of the 0x1fffffbff gate in executeBindings and out of every view
            // mask, so the pass that follows touches no view. Clicks pick up the new listener by
            // reading the field when they happen.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public OptionListener getListener() {
        return listener;
    }

    // field ids: 0 = whole object, 78 = option content, 101 = question title, 104 = selection
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration, not the list
        // position. Slot 0 holds options[4], 1 holds options[8], 2 options[3], 3 options[1], 4
        // options[7], 5 options[2], 6 options[5], 7 options[0] and 8 options[6]. The handler names
        // follow the slot, so onOptionOneChanged serves options[4]. Returning true marks the
        // change as relevant, which makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onOptionOneChanged((OptionViewModel) object, fieldId);
            case 1 :
                return onOptionTwoChanged((OptionViewModel) object, fieldId);
            case 2 :
                return onOptionThreeChanged((OptionViewModel) object, fieldId);
            case 3 :
                return onOptionFourChanged((OptionViewModel) object, fieldId);
            case 4 :
                return onOptionFiveChanged((OptionViewModel) object, fieldId);
            case 5 :
                return onOptionSixChanged((OptionViewModel) object, fieldId);
            case 6 :
                return onOptionSevenChanged((OptionViewModel) object, fieldId);
            case 7 :
                return onOptionEightChanged((OptionViewModel) object, fieldId);
            case 8 :
                return onOptionNineChanged((OptionViewModel) object, fieldId);
        }
        // Slot numbers outside 0 to 8 are ignored.
        return false;
    }
    /**
     * Slot 0, options[4] on eighthOption. A whole-object change sets 0x1, which every slot-0 mask
     * contains, so both content and selection are read again. Content and selection changes set
     * 0x800 and 0x1000 and refresh only their own part.
     */
    private boolean onOptionOneChanged(OptionViewModel OptionOne, int fieldId) {
            switch (fieldId) {
                case 0 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x1L;
                        }
                    return true;
                }
                case 78 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x800L;
                        }
                    return true;
                }
                case 104 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x1000L;
                        }
                    return true;
                }
        }
        // Other field ids, including the title id 101, return false because this item has no title
        // view, so no rebind follows.
        return false;
    }
    /**
     * Slot 1, options[8] on thirdOption: 0x2 for the whole object, 0x2000 for content and 0x4000
     * for selection.
     */
    private boolean onOptionTwoChanged(OptionViewModel OptionTwo, int fieldId) {
            switch (fieldId) {
                case 0 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x2L;
                        }
                    return true;
                }
                case 78 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x2000L;
                        }
                    return true;
                }
                case 104 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x4000L;
                        }
                    return true;
                }
        }
        return false;
    }
    /**
     * Slot 2, options[3]. Besides content (0x10000) and selection (0x20000) for seventhOption, it
     * handles title changes with 0x8000, which drives questionTitleText.
     */
    private boolean onOptionThreeChanged(OptionViewModel OptionThree, int fieldId) {
            switch (fieldId) {
                case 0 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x4L;
                        }
                    return true;
                }
                case 78 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x10000L;
                        }
                    return true;
                }
                case 101 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x8000L;
                        }
                    return true;
                }
                case 104 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x20000L;
                        }
                    return true;
                }
        }
        return false;
    }
    /**
     * Slot 3, options[1] on fifthOption: 0x8 whole object, 0x40000 content, 0x80000 selection.
     */
    private boolean onOptionFourChanged(OptionViewModel OptionFour, int fieldId) {
            switch (fieldId) {
                case 0 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x8L;
                        }
                    return true;
                }
                case 78 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x40000L;
                        }
                    return true;
                }
                case 104 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x80000L;
                        }
                    return true;
                }
        }
        return false;
    }
    /**
     * Slot 4, options[7] on secondOption: 0x10 whole object, 0x100000 content, 0x200000 selection.
     */
    private boolean onOptionFiveChanged(OptionViewModel OptionFive, int fieldId) {
            switch (fieldId) {
                case 0 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x10L;
                        }
                    return true;
                }
                case 78 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x100000L;
                        }
                    return true;
                }
                case 104 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x200000L;
                        }
                    return true;
                }
        }
        return false;
    }
    /**
     * Slot 5, options[2] on sixthOption: 0x20 whole object, 0x400000 content, 0x800000 selection.
     */
    private boolean onOptionSixChanged(OptionViewModel OptionSix, int fieldId) {
            switch (fieldId) {
                case 0 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x20L;
                        }
                    return true;
                }
                case 78 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x400000L;
                        }
                    return true;
                }
                case 104 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x800000L;
                        }
                    return true;
                }
        }
        return false;
    }
    /**
     * Slot 6, options[5] on ninthOption: 0x40 whole object, 0x1000000 content, 0x2000000
     * selection.
     */
    private boolean onOptionSevenChanged(OptionViewModel OptionSeven, int fieldId) {
            switch (fieldId) {
                case 0 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x40L;
                        }
                    return true;
                }
                case 78 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x1000000L;
                        }
                    return true;
                }
                case 104 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x2000000L;
                        }
                    return true;
                }
        }
        return false;
    }
    /**
     * Slot 7, options[0]. The title bit 0x4000000 drives questionTitle, while content 0x8000000
     * and selection 0x10000000 drive fourthOption.
     */
    private boolean onOptionEightChanged(OptionViewModel OptionEight, int fieldId) {
            switch (fieldId) {
                case 0 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x80L;
                        }
                    return true;
                }
                case 78 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x8000000L;
                        }
                    return true;
                }
                case 101 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x4000000L;
                        }
                    return true;
                }
                case 104 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x10000000L;
                        }
                    return true;
                }
        }
        return false;
    }
    /**
     * Slot 8, options[6]. The title bit 0x20000000 drives titleText, while content 0x40000000 and
     * selection 0x80000000 drive firstOption; these are the highest bits below the
     * full-invalidation bit.
     */
    private boolean onOptionNineChanged(OptionViewModel OptionNine, int fieldId) {
            switch (fieldId) {
                case 0 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x100L;
                        }
                    return true;
                }
                case 78 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x40000000L;
                        }
                    return true;
                }
                case 101 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x20000000L;
                        }
                    return true;
                }
                case 104 : {
                        synchronized(this) {
                                mDirtyFlags |= 0x80000000L;
                        }
                    return true;
                }
        }
        return false;
    }

    /**
     * Runs the pending refresh in two phases: first compute values for every item whose bits are
     * set, then write only the views whose masks match. Example: a selection change on options[4]
     * sets 0x1000. Only the selection branch of the item4 block matches, so eighthOption gets a
     * new color and background, and its text and all other views stay untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlagsExt = 0;
        // Reading and zeroing happen in one locked step. A change that arrives during the pass
        // sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlagsExt = mDirtyFlagsExt;
            mDirtyFlagsExt = 0;
        }
        // options[0]: fourthOption, its question title on questionTitle
        String item0Title = null;
        String item0Content = null;
        // Each item gets content, color and background, and positions 0, 3 and 6 also get a title.
        // A value keeps its default unless its own bit is set, and the write phase uses the same
        // masks, so an unread default is never written.
        int item0TextColor = 0;
        Drawable item0Background = null;
        // options[1]: fifthOption
        String item1Content = null;
        int item1TextColor = 0;
        Drawable item1Background = null;
        // options[2]: sixthOption
        String item2Content = null;
        int item2TextColor = 0;
        Drawable item2Background = null;
        // options[3]: seventhOption, its question title on questionTitleText
        String item3Title = null;
        String item3Content = null;
        int item3TextColor = 0;
        Drawable item3Background = null;
        // options[4]: eighthOption
        String item4Content = null;
        int item4TextColor = 0;
        Drawable item4Background = null;
        // options[5]: ninthOption
        String item5Content = null;
        int item5TextColor = 0;
        Drawable item5Background = null;
        // options[6]: firstOption, its question title on titleText
        String item6Title = null;
        String item6Content = null;
        int item6TextColor = 0;
        Drawable item6Background = null;
        // options[7]: secondOption
        String item7Content = null;
        int item7TextColor = 0;
        Drawable item7Background = null;
        // options[8]: thirdOption
        String item8Content = null;
        int item8TextColor = 0;
        Drawable item8Background = null;
        // variable name lookup
        List<OptionViewModel> options = this.options;
        OptionListener listener = this.listener;

        // 0x1fffffbff covers bits 0 to 32 except 0x400, so a pass triggered only by setListener
        // skips all item work.
        if ((dirtyFlags & 0x1fffffbffL) != 0) {

            // Block for options[4] (slot 0, eighthOption). Its mask 0x100001a01 combines full
            // invalidation, selection 0x1000, content 0x800, new list 0x200 and whole object 0x1.
            if ((dirtyFlags & 0x100001a01L) != 0) {
                    OptionViewModel item4 = null;
                    if (options != null) {
                        // getFromList returns null for a null list or an index past its end. A
                        // list with fewer than nine entries therefore leaves the missing positions
                        // null, and their views become empty and unselected.
                        item4 = getFromList(options, 4);
                    }
                    // Points slot 0 at the current item, or clears it when the item is null. Later
                    // changes on this object reach onOptionOneChanged, and changes on a replaced
                    // object no longer do.
                    updateRegistration(0, item4);

                    // Content is read again only for a full, new-list, whole-object or content
                    // change. A null item leaves it null, which clears the text.
                    if ((dirtyFlags & 0x100000a01L) != 0 && item4 != null) {
                        item4Content = item4.getOptionContent();
                    }
                    if ((dirtyFlags & 0x100001201L) != 0) {
                        // A null item counts as not selected, so its view gets the normal look.
                        boolean item4Select = false;
                        if (item4 != null) {
                            item4Select = item4.isSelect();
                        }
                        if ((dirtyFlags & 0x100001201L) != 0) {
                            if (item4Select) {
                                    dirtyFlags |= 0x40000000000L;
                                    dirtyFlags |= 0x400000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000000L;
                                    dirtyFlags |= 0x200000000000L;
                            }
                        }
                        // A selected item gets the evaluation_select_filling drawable and the
                        // evaluation_text_black color; any other item gets evaluation_normal and
                        // evaluation_text_color. Both are resolved through the target view's
                        // context.
                        item4Background = item4Select ? getDrawableFromResource(eighthOption, R.drawable.evaluation_select_filling) : getDrawableFromResource(eighthOption, R.drawable.evaluation_normal);
                        item4TextColor = item4Select ? getColorFromResource(eighthOption, R.color.evaluation_text_black) : getColorFromResource(eighthOption, R.color.evaluation_text_color);
                    }
            }
            // options[8] in slot 1 for thirdOption follows the same pattern, with content 0x2000
            // and selection 0x4000.
            if ((dirtyFlags & 0x100006202L) != 0) {
                    OptionViewModel item8 = null;
                    if (options != null) {
                        item8 = getFromList(options, 8);
                    }
                    updateRegistration(1, item8);

                    if ((dirtyFlags & 0x100002202L) != 0 && item8 != null) {
                        item8Content = item8.getOptionContent();
                    }
                    if ((dirtyFlags & 0x100004202L) != 0) {
                        boolean item8Select = false;
                        if (item8 != null) {
                            item8Select = item8.isSelect();
                        }
                        if ((dirtyFlags & 0x100004202L) != 0) {
                            if (item8Select) {
                                    dirtyFlags |= 0x10000000000L;
                                    dirtyFlags |= 0x1000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000000L;
                                    dirtyFlags |= 0x800000000000L;
                            }
                        }
                        item8Background = item8Select ? getDrawableFromResource(thirdOption, R.drawable.evaluation_select_filling) : getDrawableFromResource(thirdOption, R.drawable.evaluation_normal);
                        item8TextColor = item8Select ? getColorFromResource(thirdOption, R.color.evaluation_text_black) : getColorFromResource(thirdOption, R.color.evaluation_text_color);
                    }
            }
            // options[3] in slot 2. The mask 0x100038204 adds the title bit 0x8000, whose value
            // goes to questionTitleText.
            if ((dirtyFlags & 0x100038204L) != 0) {
                    OptionViewModel item3 = null;
                    if (options != null) {
                        item3 = getFromList(options, 3);
                    }
                    updateRegistration(2, item3);

                    if ((dirtyFlags & 0x100008204L) != 0 && item3 != null) {
                        item3Title = item3.getQuestionTitle();
                    }
                    if ((dirtyFlags & 0x100010204L) != 0 && item3 != null) {
                        item3Content = item3.getOptionContent();
                    }
                    if ((dirtyFlags & 0x100020204L) != 0) {
                        boolean item3Select = false;
                        if (item3 != null) {
                            item3Select = item3.isSelect();
                        }
                        if ((dirtyFlags & 0x100020204L) != 0) {
                            if (item3Select) {
                                    dirtyFlags |= 0x100000000000L;
                                    dirtyFlags |= 0x1000000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000000L;
                                    dirtyFlags |= 0x800000000000000L;
                            }
                        }
                        item3TextColor = item3Select ? getColorFromResource(seventhOption, R.color.evaluation_text_black) : getColorFromResource(seventhOption, R.color.evaluation_text_color);
                        item3Background = item3Select ? getDrawableFromResource(seventhOption, R.drawable.evaluation_select_filling) : getDrawableFromResource(seventhOption, R.drawable.evaluation_normal);
                    }
            }
            // options[1] in slot 3 for fifthOption. Selection is computed before content here,
            // which has no effect because the two branches share no values.
            if ((dirtyFlags & 0x1000c0208L) != 0) {
                    OptionViewModel item1 = null;
                    if (options != null) {
                        item1 = getFromList(options, 1);
                    }
                    updateRegistration(3, item1);

                    if ((dirtyFlags & 0x100080208L) != 0) {
                        boolean item1Select = false;
                        if (item1 != null) {
                            item1Select = item1.isSelect();
                        }
                        if ((dirtyFlags & 0x100080208L) != 0) {
                            if (item1Select) {
                                    dirtyFlags |= 0x400000000000000L;
                                    dirtyFlagsExt |= 0x1L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000000000L;
                                    dirtyFlags |= 0x8000000000000000L;
                            }
                        }
                        item1Background = item1Select ? getDrawableFromResource(fifthOption, R.drawable.evaluation_select_filling) : getDrawableFromResource(fifthOption, R.drawable.evaluation_normal);
                        item1TextColor = item1Select ? getColorFromResource(fifthOption, R.color.evaluation_text_black) : getColorFromResource(fifthOption, R.color.evaluation_text_color);
                    }
                    if ((dirtyFlags & 0x100040208L) != 0 && item1 != null) {
                        item1Content = item1.getOptionContent();
                    }
            }
            // options[7] in slot 4 for secondOption, with content 0x100000 and selection 0x200000.
            if ((dirtyFlags & 0x100300210L) != 0) {
                    OptionViewModel item7 = null;
                    if (options != null) {
                        item7 = getFromList(options, 7);
                    }
                    updateRegistration(4, item7);

                    if ((dirtyFlags & 0x100200210L) != 0) {
                        boolean item7Select = false;
                        if (item7 != null) {
                            item7Select = item7.isSelect();
                        }
                        if ((dirtyFlags & 0x100200210L) != 0) {
                            if (item7Select) {
                                    dirtyFlags |= 0x400000000L;
                                    dirtyFlags |= 0x10000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000L;
                                    dirtyFlags |= 0x8000000000000L;
                            }
                        }
                        item7TextColor = item7Select ? getColorFromResource(secondOption, R.color.evaluation_text_black) : getColorFromResource(secondOption, R.color.evaluation_text_color);
                        item7Background = item7Select ? getDrawableFromResource(secondOption, R.drawable.evaluation_select_filling) : getDrawableFromResource(secondOption, R.drawable.evaluation_normal);
                    }
                    if ((dirtyFlags & 0x100100210L) != 0 && item7 != null) {
                        item7Content = item7.getOptionContent();
                    }
            }
            // options[2] in slot 5 for sixthOption, with content 0x400000 and selection 0x800000.
            if ((dirtyFlags & 0x100c00220L) != 0) {
                    OptionViewModel item2 = null;
                    if (options != null) {
                        item2 = getFromList(options, 2);
                    }
                    updateRegistration(5, item2);

                    if ((dirtyFlags & 0x100800220L) != 0) {
                        boolean item2Select = false;
                        if (item2 != null) {
                            item2Select = item2.isSelect();
                        }
                        if ((dirtyFlags & 0x100800220L) != 0) {
                            if (item2Select) {
                                    dirtyFlags |= 0x1000000000L;
                                    dirtyFlags |= 0x100000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000000L;
                                    dirtyFlags |= 0x80000000000000L;
                            }
                        }
                        item2TextColor = item2Select ? getColorFromResource(sixthOption, R.color.evaluation_text_black) : getColorFromResource(sixthOption, R.color.evaluation_text_color);
                        item2Background = item2Select ? getDrawableFromResource(sixthOption, R.drawable.evaluation_select_filling) : getDrawableFromResource(sixthOption, R.drawable.evaluation_normal);
                    }
                    if ((dirtyFlags & 0x100400220L) != 0 && item2 != null) {
                        item2Content = item2.getOptionContent();
                    }
            }
            // options[5] in slot 6 for ninthOption, with content 0x1000000 and selection
            // 0x2000000.
            if ((dirtyFlags & 0x103000240L) != 0) {
                    OptionViewModel item5 = null;
                    if (options != null) {
                        item5 = getFromList(options, 5);
                    }
                    updateRegistration(6, item5);

                    if ((dirtyFlags & 0x101000240L) != 0 && item5 != null) {
                        item5Content = item5.getOptionContent();
                    }
                    if ((dirtyFlags & 0x102000240L) != 0) {
                        boolean item5Select = false;
                        if (item5 != null) {
                            item5Select = item5.isSelect();
                        }
                        if ((dirtyFlags & 0x102000240L) != 0) {
                            if (item5Select) {
                                    dirtyFlags |= 0x40000000000000L;
                                    dirtyFlags |= 0x4000000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000000000L;
                                    dirtyFlags |= 0x2000000000000000L;
                            }
                        }
                        item5TextColor = item5Select ? getColorFromResource(ninthOption, R.color.evaluation_text_black) : getColorFromResource(ninthOption, R.color.evaluation_text_color);
                        item5Background = item5Select ? getDrawableFromResource(ninthOption, R.drawable.evaluation_select_filling) : getDrawableFromResource(ninthOption, R.drawable.evaluation_normal);
                    }
            }
            // options[0] in slot 7. The title 0x4000000 goes to questionTitle; content 0x8000000
            // and selection 0x10000000 go to fourthOption.
            if ((dirtyFlags & 0x11c000280L) != 0) {
                    OptionViewModel item0 = null;
                    if (options != null) {
                        item0 = getFromList(options, 0);
                    }
                    updateRegistration(7, item0);

                    if ((dirtyFlags & 0x104000280L) != 0 && item0 != null) {
                        item0Title = item0.getQuestionTitle();
                    }
                    if ((dirtyFlags & 0x108000280L) != 0 && item0 != null) {
                        item0Content = item0.getOptionContent();
                    }
                    if ((dirtyFlags & 0x110000280L) != 0) {
                        boolean item0Select = false;
                        if (item0 != null) {
                            item0Select = item0.isSelect();
                        }
                        if ((dirtyFlags & 0x110000280L) != 0) {
                            if (item0Select) {
                                    dirtyFlags |= 0x4000000000L;
                                    dirtyFlagsExt |= 0x4L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000000L;
                                    dirtyFlagsExt |= 0x2L;
                            }
                        }
                        item0Background = item0Select ? getDrawableFromResource(fourthOption, R.drawable.evaluation_select_filling) : getDrawableFromResource(fourthOption, R.drawable.evaluation_normal);
                        item0TextColor = item0Select ? getColorFromResource(fourthOption, R.color.evaluation_text_black) : getColorFromResource(fourthOption, R.color.evaluation_text_color);
                    }
            }
            // options[6] in slot 8. The mask 0x1e0000300 combines whole object 0x100, new list
            // 0x200, the title, content and selection bits 0x20000000 to 0x80000000, and full
            // invalidation.
            if ((dirtyFlags & 0x1e0000300L) != 0) {
                    OptionViewModel item6 = null;
                    if (options != null) {
                        item6 = getFromList(options, 6);
                    }
                    updateRegistration(8, item6);

                    if ((dirtyFlags & 0x180000300L) != 0) {
                        boolean item6Select = false;
                        if (item6 != null) {
                            item6Select = item6.isSelect();
                        }
                        if ((dirtyFlags & 0x180000300L) != 0) {
                            if (item6Select) {
                                    dirtyFlags |= 0x4000000000000L;
                                    dirtyFlagsExt |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000000000L;
                                    dirtyFlagsExt |= 0x8L;
                            }
                        }
                        item6Background = item6Select ? getDrawableFromResource(firstOption, R.drawable.evaluation_select_filling) : getDrawableFromResource(firstOption, R.drawable.evaluation_normal);
                        item6TextColor = item6Select ? getColorFromResource(firstOption, R.color.evaluation_text_black) : getColorFromResource(firstOption, R.color.evaluation_text_color);
                    }
                    if ((dirtyFlags & 0x140000300L) != 0 && item6 != null) {
                        item6Content = item6.getOptionContent();
                    }
                    if ((dirtyFlags & 0x120000300L) != 0 && item6 != null) {
                        item6Title = item6.getQuestionTitle();
                    }
            }
        }
        // Write phase. Each view property is set only when the mask that computed its value
        // matched, so the variable always holds a freshly read result and never a stale default.
        if ((dirtyFlags & 0x104000280L) != 0) {
            TextViewBindingAdapter.setText(this.questionTitle, item0Title);
        }
        // Click listeners are attached only under full invalidation, which the constructor's
        // invalidateAll ensures for the first pass. They never need replacing, because they look
        // up the item and the listener at click time.
        if ((dirtyFlags & 0x100000000L) != 0) {
            this.firstOption.setOnClickListener(mCallback7);
            this.secondOption.setOnClickListener(mCallback8);
            this.thirdOption.setOnClickListener(mCallback9);
            this.fourthOption.setOnClickListener(mCallback1);
            this.fifthOption.setOnClickListener(mCallback2);
            this.sixthOption.setOnClickListener(mCallback3);
            this.seventhOption.setOnClickListener(mCallback4);
            this.eighthOption.setOnClickListener(mCallback5);
            this.ninthOption.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x140000300L) != 0) {
            // firstOption shows options[6]; a null content value, for example when the list has
            // only six entries, empties it.
            TextViewBindingAdapter.setText(this.firstOption, item6Content);
        }
        if ((dirtyFlags & 0x180000300L) != 0) {
            // Color and background share one mask, so both always change together with the
            // selection state.
            this.firstOption.setTextColor(item6TextColor);
            ViewBindingAdapter.setBackground(this.firstOption, item6Background);
        }
        if ((dirtyFlags & 0x100100210L) != 0) {
            TextViewBindingAdapter.setText(this.secondOption, item7Content);
        }
        if ((dirtyFlags & 0x100200210L) != 0) {
            this.secondOption.setTextColor(item7TextColor);
            ViewBindingAdapter.setBackground(this.secondOption, item7Background);
        }
        if ((dirtyFlags & 0x100002202L) != 0) {
            TextViewBindingAdapter.setText(this.thirdOption, item8Content);
        }
        if ((dirtyFlags & 0x100004202L) != 0) {
            this.thirdOption.setTextColor(item8TextColor);
            ViewBindingAdapter.setBackground(this.thirdOption, item8Background);
        }
        if ((dirtyFlags & 0x108000280L) != 0) {
            TextViewBindingAdapter.setText(this.fourthOption, item0Content);
        }
        if ((dirtyFlags & 0x110000280L) != 0) {
            this.fourthOption.setTextColor(item0TextColor);
            ViewBindingAdapter.setBackground(this.fourthOption, item0Background);
        }
        if ((dirtyFlags & 0x100040208L) != 0) {
            TextViewBindingAdapter.setText(this.fifthOption, item1Content);
        }
        if ((dirtyFlags & 0x100080208L) != 0) {
            this.fifthOption.setTextColor(item1TextColor);
            ViewBindingAdapter.setBackground(this.fifthOption, item1Background);
        }
        if ((dirtyFlags & 0x100400220L) != 0) {
            TextViewBindingAdapter.setText(this.sixthOption, item2Content);
        }
        if ((dirtyFlags & 0x100800220L) != 0) {
            this.sixthOption.setTextColor(item2TextColor);
            ViewBindingAdapter.setBackground(this.sixthOption, item2Background);
        }
        // questionTitleText takes options[3]'s title, which heads the group shown on seventhOption
        // to ninthOption.
        if ((dirtyFlags & 0x100008204L) != 0) {
            TextViewBindingAdapter.setText(this.questionTitleText, item3Title);
        }
        if ((dirtyFlags & 0x100010204L) != 0) {
            TextViewBindingAdapter.setText(this.seventhOption, item3Content);
        }
        if ((dirtyFlags & 0x100020204L) != 0) {
            this.seventhOption.setTextColor(item3TextColor);
            ViewBindingAdapter.setBackground(this.seventhOption, item3Background);
        }
        if ((dirtyFlags & 0x100000a01L) != 0) {
            TextViewBindingAdapter.setText(this.eighthOption, item4Content);
        }
        if ((dirtyFlags & 0x100001201L) != 0) {
            this.eighthOption.setTextColor(item4TextColor);
            ViewBindingAdapter.setBackground(this.eighthOption, item4Background);
        }
        if ((dirtyFlags & 0x101000240L) != 0) {
            TextViewBindingAdapter.setText(this.ninthOption, item5Content);
        }
        if ((dirtyFlags & 0x102000240L) != 0) {
            this.ninthOption.setTextColor(item5TextColor);
            ViewBindingAdapter.setBackground(this.ninthOption, item5Background);
        }
        if ((dirtyFlags & 0x120000300L) != 0) {
            // titleText takes options[6]'s title, which heads the group shown on firstOption to
            // thirdOption.
            TextViewBindingAdapter.setText(this.titleText, item6Title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {

		// sourceId is the number given to each OnClickListener in the constructor, and case n
		// hands options[n-1] to the listener. Nothing is sent when either the listener or the list
		// is null. A list with fewer than n entries makes getFromList return null, so
		// onOptionAction can receive null. The clicked view is not passed on.
		switch(sourceId) {
			case 1: {
				// listener
				OptionListener listener = this.listener;
				// options != null
				boolean optionsJavaLangObjectNull = false;
				// options
				List<OptionViewModel> options = this.options;


				// Checked against the current fields at click time, so a list or listener set
				// after the last pass is used without a rebind.
				optionsJavaLangObjectNull = (options) != (null);
				if ((listener != null)&&(optionsJavaLangObjectNull)) {
					// options[0]
					listener.onOptionAction(getFromList(options, 0));
				}
				break;
			}
			case 2: {
				// listener
				OptionListener listener = this.listener;
				// options != null
				boolean optionsJavaLangObjectNull = false;
				// options
				List<OptionViewModel> options = this.options;


				optionsJavaLangObjectNull = (options) != (null);
				if ((listener != null)&&(optionsJavaLangObjectNull)) {
					// options[1]
					listener.onOptionAction(getFromList(options, 1));
				}
				break;
			}
			// Cases appear out of numeric order but are independent. Case 8 is secondOption's
			// callback and passes options[7], the item that view displays.
			case 8: {
				// listener
				OptionListener listener = this.listener;
				// options != null
				boolean optionsJavaLangObjectNull = false;
				// options
				List<OptionViewModel> options = this.options;


				optionsJavaLangObjectNull = (options) != (null);
				if ((listener != null)&&(optionsJavaLangObjectNull)) {
					// options[7]
					listener.onOptionAction(getFromList(options, 7));
				}
				break;
			}
			case 9: {
				// listener
				OptionListener listener = this.listener;
				// options != null
				boolean optionsJavaLangObjectNull = false;
				// options
				List<OptionViewModel> options = this.options;


				optionsJavaLangObjectNull = (options) != (null);
				if ((listener != null)&&(optionsJavaLangObjectNull)) {
					// options[8]
					listener.onOptionAction(getFromList(options, 8));
				}
				break;
			}
			case 5: {
				// listener
				OptionListener listener = this.listener;
				// options != null
				boolean optionsJavaLangObjectNull = false;
				// options
				List<OptionViewModel> options = this.options;


				optionsJavaLangObjectNull = (options) != (null);
				if ((listener != null)&&(optionsJavaLangObjectNull)) {
					// options[4]
					listener.onOptionAction(getFromList(options, 4));
				}
				break;
			}
			// Case 7 is firstOption's callback and passes options[6], the item firstOption
			// displays.
			case 7: {
				// listener
				OptionListener listener = this.listener;
				// options != null
				boolean optionsJavaLangObjectNull = false;
				// options
				List<OptionViewModel> options = this.options;


				optionsJavaLangObjectNull = (options) != (null);
				if ((listener != null)&&(optionsJavaLangObjectNull)) {
					// options[6]
					listener.onOptionAction(getFromList(options, 6));
				}
				break;
			}
			case 6: {
				// listener
				OptionListener listener = this.listener;
				// options != null
				boolean optionsJavaLangObjectNull = false;
				// options
				List<OptionViewModel> options = this.options;


				optionsJavaLangObjectNull = (options) != (null);
				if ((listener != null)&&(optionsJavaLangObjectNull)) {
					// options[5]
					listener.onOptionAction(getFromList(options, 5));
				}
				break;
			}
			case 3: {
				// listener
				OptionListener listener = this.listener;
				// options != null
				boolean optionsJavaLangObjectNull = false;
				// options
				List<OptionViewModel> options = this.options;


				optionsJavaLangObjectNull = (options) != (null);
				if ((listener != null)&&(optionsJavaLangObjectNull)) {
					// options[2]
					listener.onOptionAction(getFromList(options, 2));
				}
				break;
			}
			case 4: {
				// listener
				OptionListener listener = this.listener;
				// options != null
				boolean optionsJavaLangObjectNull = false;
				// options
				List<OptionViewModel> options = this.options;


				optionsJavaLangObjectNull = (options) != (null);
				if ((listener != null)&&(optionsJavaLangObjectNull)) {
					// options[3]
					listener.onOptionAction(getFromList(options, 3));
				}
				break;
			}
		}
    }
    /**
     * Uses the default binding component and otherwise behaves like the four-argument overload.
     */
    public static FragmentEvaluation04Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates fragment_evaluation_04 into root, attaching it only when
     * attachToRoot is true, and creates this binding for the result.
     */
    public static FragmentEvaluation04Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentEvaluation04Binding>inflate(inflater, R.layout.fragment_evaluation_04, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, using the default binding component.
     */
    public static FragmentEvaluation04Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent and binds through bind, so the root tag check below also
     * applies here.
     */
    public static FragmentEvaluation04Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_evaluation_04, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view with the default binding component.
     */
    public static FragmentEvaluation04Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluation04Binding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the given view to carry this layout's root tag. A view from another layout, or
        // one whose tag was already cleared by an earlier binding, throws RuntimeException naming
        // the tag it found.
        if (!"layout/fragment_evaluation_04_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views, clears their tags and schedules the first pass.
        return new FragmentEvaluation04Binding(bindingComponent, view);
    }

}
