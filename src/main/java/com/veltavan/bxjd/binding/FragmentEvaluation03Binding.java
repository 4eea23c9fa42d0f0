/*
 * Binds a list of up to eight option view models to a card holding ten text views, and passes taps
 * on the option views to an option listener. Setters and observed option changes OR bits into one
 * shared dirty-flag word under the instance lock, then ask for a rebind. executeBindings swaps
 * that word to zero, re-reads only the options whose bits are set, and writes text, color and
 * background only to the views whose masks match. Each option it reads is registered for change
 * callbacks, so later property changes come back through onFieldChange. Click callbacks look up
 * the option by a fixed index at tap time.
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
 * Gets every click from the eight shared OnClickListener instances through
 * _internalCallbackOnClick. It tells them apart by the integer id each one was created with.
 */
public class FragmentEvaluation03Binding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds only the title view, at bind slot 11. The card and the ten option texts are found by
     * their binding tags instead, in slots 0 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Read at bind time to fill the views, and again at click time to pick the tapped option. The
     * reference is stored as given, so the caller's list is the one that gets indexed.
     */
    private List<OptionViewModel> options;
    /**
     * Read only when an option view is tapped. Changing it rewrites no view.
     */
    private OptionListener listener;

    /**
     * Bit layout: 0x1 to 0x80 are whole-object changes of the eight registered options. 0x100 is
     * the options list and 0x200 the listener. 0x400 to 0x8000000 are single property changes of
     * particular options, and 0x10000000 is the full invalidation. It starts at -1, which the
     * constructor's invalidateAll then replaces with the full bit.
     */
    private long mDirtyFlags = -1L;
    public final TextView evaluationTitle;
    private final CardView optionCard;
    private final TextView optionText1;
    private final TextView optionText10;
    private final TextView optionText2;
    private final TextView optionText3;
    private final TextView optionText4;
    private final TextView optionText5;
    private final TextView optionText6;
    private final TextView optionText7;
    private final TextView optionText8;
    private final TextView optionText9;
    /**
     * Each one wraps this binding with an id from 1 to 8. Id n reports the option at list index n
     * - 1. executeBindings attaches them to the option views.
     */
    private final View.OnClickListener optionClickListener8;
    private final View.OnClickListener optionClickListener6;
    private final View.OnClickListener optionClickListener7;
    private final View.OnClickListener optionClickListener1;
    private final View.OnClickListener optionClickListener4;
    private final View.OnClickListener optionClickListener5;
    private final View.OnClickListener optionClickListener2;
    private final View.OnClickListener optionClickListener3;

    static {
        // Lets mapBindings put the view with this id into slot 11 of the binds array.
        sViewsWithIds.put(R.id.evaluation_title, 11);
    }

    /**
     * Expects the root of the fragment_evaluation_03 layout. bind checks the root tag before it
     * calls this.
     */
    public FragmentEvaluation03Binding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of observable slots. It matches localFieldId 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);
        // Walks the view tree once and returns 12 slots: 0 is the card, 1 to 10 are the option
        // texts, and 11 is the title.
        Object[] binds = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.evaluationTitle = (TextView) binds[11];
        this.optionCard = (CardView) binds[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.optionCard.setTag(null);
        this.optionText1 = (TextView) binds[1];
        this.optionText1.setTag(null);
        this.optionText10 = (TextView) binds[10];
        this.optionText10.setTag(null);
        this.optionText2 = (TextView) binds[2];
        this.optionText2.setTag(null);
        this.optionText3 = (TextView) binds[3];
        this.optionText3.setTag(null);
        this.optionText4 = (TextView) binds[4];
        this.optionText4.setTag(null);
        this.optionText5 = (TextView) binds[5];
        this.optionText5.setTag(null);
        this.optionText6 = (TextView) binds[6];
        this.optionText6.setTag(null);
        this.optionText7 = (TextView) binds[7];
        this.optionText7.setTag(null);
        this.optionText8 = (TextView) binds[8];
        this.optionText8.setTag(null);
        this.optionText9 = (TextView) binds[9];
        this.optionText9.setTag(null);
        // Associates the root view with this binding so it can be found from the view later.
        setRootTag(root);
        // These ids must match the cases in _internalCallbackOnClick. The order in which they are
        // created does not matter.
        this.optionClickListener8 = new OnClickListener(this, 8);
        this.optionClickListener6 = new OnClickListener(this, 6);
        this.optionClickListener7 = new OnClickListener(this, 7);
        this.optionClickListener1 = new OnClickListener(this, 1);
        this.optionClickListener4 = new OnClickListener(this, 4);
        this.optionClickListener5 = new OnClickListener(this, 5);
        this.optionClickListener2 = new OnClickListener(this, 2);
        this.optionClickListener3 = new OnClickListener(this, 3);
        // Sets the full-invalidation bit, so the first pass reads every option and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 268435456;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 81:
                setOptions((List<OptionViewModel>) variable);
                return true;
            case 95:
                setListener((OptionListener) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x100, which every option mask contains. The next pass then re-reads all eight
     * options, re-registers them and rewrites every option view. With a list of three items,
     * indexes 3 to 7 come back null: their slots are unregistered, their texts are set to null and
     * they take the unselected look.
     */
    public void setOptions(List<OptionViewModel> options) {
        this.options = options;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(81);
        // Schedules executeBindings. The flag is set first, so whichever pass runs next already
        // sees it.
        super.requestRebind();
    }

    public List<OptionViewModel> getOptions() {
        return this.options;
    }

    /**
     * Sets 0x200, which no view mask and no read block tests. A new listener therefore takes
     * effect only at the next tap.
     */
    public void setListener(OptionListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public OptionListener getListener() {
        return this.listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOption1((OptionViewModel) object, fieldId);
            case 1:
                return onChangeOption2((OptionViewModel) object, fieldId);
            case 2:
                return onChangeOption3((OptionViewModel) object, fieldId);
            case 3:
                return onChangeOption4((OptionViewModel) object, fieldId);
            case 4:
                return onChangeOption5((OptionViewModel) object, fieldId);
            case 5:
                return onChangeOption6((OptionViewModel) object, fieldId);
            case 6:
                return onChangeOption7((OptionViewModel) object, fieldId);
            case 7:
                return onChangeOption8((OptionViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0, the option at list index 4, feeds optionText6's title and optionText7's text and
     * look. Field 0 sets the slot bit 0x1, which every mask of this option includes, so all its
     * views refresh. 78 sets 0x800, read only by the text check; 101 sets 0x400, read only by the
     * title check; 104 sets 0x1000, read only by the color and background check. Other ids return
     * false and cause no rebind.
     */
    private boolean onChangeOption1(OptionViewModel option, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 78:
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            case 101:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            case 104:
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return result;
    }

    /**
     * Slot 1, list index 3, shown on optionText5. Id 78 marks only its text (0x2000) and 104 only
     * its color and background (0x4000). Id 101 is not handled here and returns false.
     */
    private boolean onChangeOption2(OptionViewModel option, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 78:
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            case 104:
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
        }
        return result;
    }

    /**
     * Slot 2, list index 1, on optionText3. 78 sets 0x8000 for the text, and 104 sets 0x10000 for
     * color and background.
     */
    private boolean onChangeOption3(OptionViewModel option, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 78:
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            case 104:
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
        }
        return result;
    }

    /**
     * Slot 3, list index 7, on optionText10. 78 sets 0x20000 for the text, and 104 sets 0x40000
     * for color and background.
     */
    private boolean onChangeOption4(OptionViewModel option, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 78:
                synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            case 104:
                synchronized (this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
        }
        return result;
    }

    /**
     * Slot 4, list index 2, on optionText4. 78 sets 0x80000 for the text, and 104 sets 0x100000
     * for color and background.
     */
    private boolean onChangeOption5(OptionViewModel option, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 78:
                synchronized (this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            case 104:
                synchronized (this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
        }
        return result;
    }

    /**
     * Slot 5, list index 5, on optionText8. 78 sets 0x200000 for the text, and 104 sets 0x400000
     * for color and background.
     */
    private boolean onChangeOption6(OptionViewModel option, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 78:
                synchronized (this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            case 104:
                synchronized (this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
        }
        return result;
    }

    /**
     * Slot 6, list index 0, feeds optionText1's title and optionText2's text and look. Like slot
     * 0, it handles 101, setting 0x800000 for the title. 78 sets 0x1000000 and 104 sets 0x2000000.
     */
    private boolean onChangeOption7(OptionViewModel option, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 78:
                synchronized (this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            case 101:
                synchronized (this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            case 104:
                synchronized (this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
        }
        return result;
    }

    /**
     * Slot 7, list index 6, on optionText9. 78 sets 0x4000000 for the text, and 104 sets 0x8000000
     * for color and background.
     */
    private boolean onChangeOption8(OptionViewModel option, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 78:
                synchronized (this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            case 104:
                synchronized (this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Swapping to zero under the lock means a change that arrives while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both fields are read into locals once, so the whole pass indexes a single list
        // reference.
        List<OptionViewModel> optionList = this.options;
        OptionListener optionListener = this.listener;
        String optionText1Title = null;
        String optionText2Content = null;
        int optionText2Color = 0;
        Drawable optionText2Background = null;
        String optionText3Content = null;
        int optionText3Color = 0;
        Drawable optionText3Background = null;
        String optionText4Content = null;
        int optionText4Color = 0;
        Drawable optionText4Background = null;
        String optionText5Content = null;
        int optionText5Color = 0;
        Drawable optionText5Background = null;
        String optionText6Title = null;
        String optionText7Content = null;
        int optionText7Color = 0;
        Drawable optionText7Background = null;
        String optionText8Content = null;
        int optionText8Color = 0;
        Drawable optionText8Background = null;
        String optionText9Content = null;
        int optionText9Color = 0;
        Drawable optionText9Background = null;
        String optionText10Content = null;
        int optionText10Color = 0;
        Drawable optionText10Background = null;
        // The mask covers every bit from 0x1 to 0x10000000 except the listener bit 0x200. A
        // listener-only change therefore skips all option reads.
        if ((dirtyFlags & 0x1ffffdffL) != 0L) {
            // Block for list index 4 in slot 0. Its mask is the full bit, the list bit, the slot
            // bit and its three property bits: 0x400, 0x800 and 0x1000.
            if ((dirtyFlags & 0x10001d01L) != 0L) {
                OptionViewModel option = null;
                if (optionList != null) {
                    // An index past the end of the list gives null. Below, null is treated as an
                    // unselected option with no title or text.
                    option = getFromList(optionList, 4);
                }
                // Registers the option now at this index in slot 0, so its later changes reach
                // onChangeOption1. A null here leaves the slot with nothing observed.
                updateRegistration(0, option);
                if ((dirtyFlags & 0x10000501L) != 0L && option != null) {
                    optionText6Title = option.getQuestionTitle();
                }
                if ((dirtyFlags & 0x10000901L) != 0L && option != null) {
                    optionText7Content = option.getOptionContent();
                }
                // A selected option gets the filled background and black text; others get the
                // normal background and the default text color. A null option counts as
                // unselected.
                if ((dirtyFlags & 0x10001101L) != 0L) {
                    boolean select = option != null ? option.isSelect() : false;
                    if ((dirtyFlags & 0x10001101L) != 0L) {
                        if (select) {
                            dirtyFlags = dirtyFlags | 0x40000000000L | 0x100000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x20000000000L | 0x80000000000L;
                        }
                    }
                    // Looked up through the target view on every pass in which the select bit is
                    // set, whether or not the value actually changed.
                    optionText7Background = select ? getDrawableFromResource(this.optionText7, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionText7, R.drawable.evaluation_normal);
                    optionText7Color = select ? getColorFromResource(this.optionText7, R.color.evaluation_text_black) : getColorFromResource(this.optionText7, R.color.evaluation_text_color);
                }
            }
            // Block for list index 3 in slot 1, feeding optionText5. Same pattern as above but
            // without a title.
            if ((dirtyFlags & 0x10006102L) != 0L) {
                OptionViewModel option = null;
                if (optionList != null) {
                    option = getFromList(optionList, 3);
                }
                updateRegistration(1, option);
                if ((dirtyFlags & 0x10002102L) != 0L && option != null) {
                    optionText5Content = option.getOptionContent();
                }
                if ((dirtyFlags & 0x10004102L) != 0L) {
                    boolean select = option != null ? option.isSelect() : false;
                    if ((dirtyFlags & 0x10004102L) != 0L) {
                        if (select) {
                            dirtyFlags = dirtyFlags | 0x4000000000L | 0x400000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x2000000000L | 0x200000000000L;
                        }
                    }
                    optionText5Background = select ? getDrawableFromResource(this.optionText5, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionText5, R.drawable.evaluation_normal);
                    optionText5Color = select ? getColorFromResource(this.optionText5, R.color.evaluation_text_black) : getColorFromResource(this.optionText5, R.color.evaluation_text_color);
                }
            }
            // Block for list index 1 in slot 2, feeding optionText3. Here the look is computed
            // before the text; the order does not change the result because the two read separate
            // bits.
            if ((dirtyFlags & 0x10018104L) != 0L) {
                OptionViewModel option = null;
                if (optionList != null) {
                    option = getFromList(optionList, 1);
                }
                updateRegistration(2, option);
                if ((dirtyFlags & 0x10010104L) != 0L) {
                    boolean select = option != null ? option.isSelect() : false;
                    if ((dirtyFlags & 0x10010104L) != 0L) {
                        if (select) {
                            dirtyFlags = dirtyFlags | 0x40000000000000L | 0x400000000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x20000000000000L | 0x200000000000000L;
                        }
                    }
                    optionText3Background = select ? getDrawableFromResource(this.optionText3, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionText3, R.drawable.evaluation_normal);
                    optionText3Color = select ? getColorFromResource(this.optionText3, R.color.evaluation_text_black) : getColorFromResource(this.optionText3, R.color.evaluation_text_color);
                }
                if ((dirtyFlags & 0x10008104L) != 0L && option != null) {
                    optionText3Content = option.getOptionContent();
                }
            }
            // Block for list index 7 in slot 3, feeding optionText10, the last option view.
            if ((dirtyFlags & 0x10060108L) != 0L) {
                OptionViewModel option = null;
                if (optionList != null) {
                    option = getFromList(optionList, 7);
                }
                updateRegistration(3, option);
                if ((dirtyFlags & 0x10040108L) != 0L) {
                    boolean select = option != null ? option.isSelect() : false;
                    if ((dirtyFlags & 0x10040108L) != 0L) {
                        if (select) {
                            dirtyFlags = 0x1000000000000L | (0x100000000L | dirtyFlags);
                        } else {
                            dirtyFlags = 0x800000000000L | (0x80000000L | dirtyFlags);
                        }
                    }
                    optionText10Background = select ? getDrawableFromResource(this.optionText10, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionText10, R.drawable.evaluation_normal);
                    optionText10Color = select ? getColorFromResource(this.optionText10, R.color.evaluation_text_black) : getColorFromResource(this.optionText10, R.color.evaluation_text_color);
                }
                if ((dirtyFlags & 0x10020108L) != 0L && option != null) {
                    optionText10Content = option.getOptionContent();
                }
            }
            // Block for list index 2 in slot 4, feeding optionText4.
            if ((dirtyFlags & 0x10180110L) != 0L) {
                OptionViewModel option = null;
                if (optionList != null) {
                    option = getFromList(optionList, 2);
                }
                updateRegistration(4, option);
                if ((dirtyFlags & 0x10100110L) != 0L) {
                    boolean select = option != null ? option.isSelect() : false;
                    if ((dirtyFlags & 0x10100110L) != 0L) {
                        if (select) {
                            dirtyFlags = 0x10000000000000L | (0x400000000L | dirtyFlags);
                        } else {
                            dirtyFlags = 0x8000000000000L | (0x200000000L | dirtyFlags);
                        }
                    }
                    optionText4Color = select ? getColorFromResource(this.optionText4, R.color.evaluation_text_black) : getColorFromResource(this.optionText4, R.color.evaluation_text_color);
                    optionText4Background = select ? getDrawableFromResource(this.optionText4, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionText4, R.drawable.evaluation_normal);
                }
                if ((dirtyFlags & 0x10080110L) != 0L && option != null) {
                    optionText4Content = option.getOptionContent();
                }
            }
            // Block for list index 5 in slot 5, feeding optionText8.
            if ((dirtyFlags & 0x10600120L) != 0L) {
                OptionViewModel option = null;
                if (optionList != null) {
                    option = getFromList(optionList, 5);
                }
                updateRegistration(5, option);
                if ((dirtyFlags & 0x10200120L) != 0L && option != null) {
                    optionText8Content = option.getOptionContent();
                }
                if ((dirtyFlags & 0x10400120L) != 0L) {
                    boolean select = option != null ? option.isSelect() : false;
                    if ((dirtyFlags & 0x10400120L) != 0L) {
                        if (select) {
                            dirtyFlags = 0x100000000000000L | (0x4000000000000L | dirtyFlags);
                        } else {
                            dirtyFlags = 0x80000000000000L | (0x2000000000000L | dirtyFlags);
                        }
                    }
                    optionText8Color = select ? getColorFromResource(this.optionText8, R.color.evaluation_text_black) : getColorFromResource(this.optionText8, R.color.evaluation_text_color);
                    optionText8Background = select ? getDrawableFromResource(this.optionText8, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionText8, R.drawable.evaluation_normal);
                }
            }
            // Block for list index 0 in slot 6. Its title goes to optionText1, and its own text
            // and look go to optionText2.
            if ((dirtyFlags & 0x13800140L) != 0L) {
                OptionViewModel option = null;
                if (optionList != null) {
                    option = getFromList(optionList, 0);
                }
                updateRegistration(6, option);
                if ((dirtyFlags & 0x10800140L) != 0L && option != null) {
                    optionText1Title = option.getQuestionTitle();
                }
                if ((dirtyFlags & 0x11000140L) != 0L && option != null) {
                    optionText2Content = option.getOptionContent();
                }
                if ((dirtyFlags & 0x12000140L) != 0L) {
                    boolean select = option != null ? option.isSelect() : false;
                    if ((dirtyFlags & 0x12000140L) != 0L) {
                        if (select) {
                            dirtyFlags = dirtyFlags | 0x10000000000L | 0x1000000000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x8000000000L | 0x800000000000000L;
                        }
                    }
                    optionText2Background = select ? getDrawableFromResource(this.optionText2, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionText2, R.drawable.evaluation_normal);
                    optionText2Color = select ? getColorFromResource(this.optionText2, R.color.evaluation_text_black) : getColorFromResource(this.optionText2, R.color.evaluation_text_color);
                }
            }
            // Block for list index 6 in slot 7, feeding optionText9.
            if ((dirtyFlags & 0x1c000180L) != 0L) {
                OptionViewModel option = null;
                if (optionList != null) {
                    option = getFromList(optionList, 6);
                }
                updateRegistration(7, option);
                if ((dirtyFlags & 0x18000180L) != 0L) {
                    boolean select = option != null ? option.isSelect() : false;
                    if ((dirtyFlags & 0x18000180L) != 0L) {
                        if (select) {
                            dirtyFlags = dirtyFlags | 0x40000000L | 0x1000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x20000000L | 0x800000000L;
                        }
                    }
                    optionText9Color = select ? getColorFromResource(this.optionText9, R.color.evaluation_text_black) : getColorFromResource(this.optionText9, R.color.evaluation_text_color);
                    optionText9Background = select ? getDrawableFromResource(this.optionText9, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionText9, R.drawable.evaluation_normal);
                }
                if ((dirtyFlags & 0x14000180L) != 0L && option != null) {
                    optionText9Content = option.getOptionContent();
                }
            }
        }
        // Write phase: each view is touched only when a bit feeding it is set. The read-phase
        // values stay null or 0 when their part was skipped, so each write mask must equal its
        // read mask, or those defaults would overwrite real content.
        if ((dirtyFlags & 0x10800140L) != 0L) {
            TextViewBindingAdapter.setText(this.optionText1, optionText1Title);
        }
        // Listeners are attached only on the full invalidation, because their targets never
        // change; they read the current list and listener at tap time. optionText1 and optionText6
        // get no listener here.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            this.optionText10.setOnClickListener(this.optionClickListener8);
            this.optionText2.setOnClickListener(this.optionClickListener1);
            this.optionText3.setOnClickListener(this.optionClickListener2);
            this.optionText4.setOnClickListener(this.optionClickListener3);
            this.optionText5.setOnClickListener(this.optionClickListener4);
            this.optionText7.setOnClickListener(this.optionClickListener5);
            this.optionText8.setOnClickListener(this.optionClickListener6);
            this.optionText9.setOnClickListener(this.optionClickListener7);
        }
        // optionText10 shows the option at list index 7.
        if ((dirtyFlags & 0x10020108L) != 0L) {
            TextViewBindingAdapter.setText(this.optionText10, optionText10Content);
        }
        // Color and background are always applied together, because both follow the same select
        // value.
        if ((dirtyFlags & 0x10040108L) != 0L) {
            this.optionText10.setTextColor(optionText10Color);
            ViewBindingAdapter.setBackground(this.optionText10, optionText10Background);
        }
        if ((dirtyFlags & 0x11000140L) != 0L) {
            TextViewBindingAdapter.setText(this.optionText2, optionText2Content);
        }
        if ((dirtyFlags & 0x12000140L) != 0L) {
            this.optionText2.setTextColor(optionText2Color);
            ViewBindingAdapter.setBackground(this.optionText2, optionText2Background);
        }
        if ((dirtyFlags & 0x10008104L) != 0L) {
            TextViewBindingAdapter.setText(this.optionText3, optionText3Content);
        }
        if ((dirtyFlags & 0x10010104L) != 0L) {
            this.optionText3.setTextColor(optionText3Color);
            ViewBindingAdapter.setBackground(this.optionText3, optionText3Background);
        }
        if ((dirtyFlags & 0x10080110L) != 0L) {
            TextViewBindingAdapter.setText(this.optionText4, optionText4Content);
        }
        if ((dirtyFlags & 0x10100110L) != 0L) {
            this.optionText4.setTextColor(optionText4Color);
            ViewBindingAdapter.setBackground(this.optionText4, optionText4Background);
        }
        if ((dirtyFlags & 0x10002102L) != 0L) {
            TextViewBindingAdapter.setText(this.optionText5, optionText5Content);
        }
        if ((dirtyFlags & 0x10004102L) != 0L) {
            this.optionText5.setTextColor(optionText5Color);
            ViewBindingAdapter.setBackground(this.optionText5, optionText5Background);
        }
        // optionText6 shows the question title of the option at list index 4, while optionText7
        // below shows that option's text and look.
        if ((dirtyFlags & 0x10000501L) != 0L) {
            TextViewBindingAdapter.setText(this.optionText6, optionText6Title);
        }
        if ((dirtyFlags & 0x10000901L) != 0L) {
            TextViewBindingAdapter.setText(this.optionText7, optionText7Content);
        }
        if ((dirtyFlags & 0x10001101L) != 0L) {
            this.optionText7.setTextColor(optionText7Color);
            ViewBindingAdapter.setBackground(this.optionText7, optionText7Background);
        }
        if ((dirtyFlags & 0x10200120L) != 0L) {
            TextViewBindingAdapter.setText(this.optionText8, optionText8Content);
        }
        if ((dirtyFlags & 0x10400120L) != 0L) {
            this.optionText8.setTextColor(optionText8Color);
            ViewBindingAdapter.setBackground(this.optionText8, optionText8Background);
        }
        if ((dirtyFlags & 0x14000180L) != 0L) {
            TextViewBindingAdapter.setText(this.optionText9, optionText9Content);
        }
        if ((dirtyFlags & 0x18000180L) != 0L) {
            this.optionText9.setTextColor(optionText9Color);
            ViewBindingAdapter.setBackground(this.optionText9, optionText9Background);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                OptionListener listener = this.listener;
                List<OptionViewModel> options = this.options;
                boolean javaListenerNotNull = listener != null;
                boolean modelNotNull = options != null;
                // Both must be present. A tap before setListener or setOptions is dropped without
                // any call.
                if (!(javaListenerNotNull && modelNotNull)) {
                    return;
                }
                // A tap on optionText2 reaches here and sends the first option.
                listener.onOptionAction(getFromList(options, 0));
                return;
            }
            case 2: {
                OptionListener listener2 = this.listener;
                List<OptionViewModel> options2 = this.options;
                boolean javaListenerNotNull2 = listener2 != null;
                boolean modelNotNull2 = options2 != null;
                if (!(javaListenerNotNull2 && modelNotNull2)) {
                    return;
                }
                listener2.onOptionAction(getFromList(options2, 1));
                return;
            }
            case 3: {
                OptionListener listener3 = this.listener;
                List<OptionViewModel> options3 = this.options;
                boolean javaListenerNotNull3 = listener3 != null;
                boolean modelNotNull3 = options3 != null;
                if (!(javaListenerNotNull3 && modelNotNull3)) {
                    return;
                }
                listener3.onOptionAction(getFromList(options3, 2));
                return;
            }
            case 4: {
                OptionListener listener4 = this.listener;
                List<OptionViewModel> options4 = this.options;
                boolean javaListenerNotNull4 = listener4 != null;
                boolean modelNotNull4 = options4 != null;
                if (!(javaListenerNotNull4 && modelNotNull4)) {
                    return;
                }
                listener4.onOptionAction(getFromList(options4, 3));
                return;
            }
            case 5: {
                OptionListener listener5 = this.listener;
                List<OptionViewModel> options5 = this.options;
                boolean javaListenerNotNull5 = listener5 != null;
                boolean modelNotNull5 = options5 != null;
                if (!(javaListenerNotNull5 && modelNotNull5)) {
                    return;
                }
                listener5.onOptionAction(getFromList(options5, 4));
                return;
            }
            case 6: {
                OptionListener listener6 = this.listener;
                List<OptionViewModel> options6 = this.options;
                boolean javaListenerNotNull6 = listener6 != null;
                boolean modelNotNull6 = options6 != null;
                if (!(javaListenerNotNull6 && modelNotNull6)) {
                    return;
                }
                listener6.onOptionAction(getFromList(options6, 5));
                return;
            }
            case 7: {
                OptionListener listener7 = this.listener;
                List<OptionViewModel> options7 = this.options;
                boolean javaListenerNotNull7 = listener7 != null;
                boolean modelNotNull7 = options7 != null;
                if (!(javaListenerNotNull7 && modelNotNull7)) {
                    return;
                }
                listener7.onOptionAction(getFromList(options7, 6));
                return;
            }
            case 8: {
                OptionListener listener8 = this.listener;
                List<OptionViewModel> options8 = this.options;
                boolean javaListenerNotNull8 = listener8 != null;
                boolean modelNotNull8 = options8 != null;
                if (!(javaListenerNotNull8 && modelNotNull8)) {
                    return;
                }
                listener8.onOptionAction(getFromList(options8, 7));
                return;
            }
            // Ids outside 1 to 8 are ignored.
            default:
                return;
        }
    }

    /**
     * Inflates with the default binding component; see the four-argument form.
     */
    public static FragmentEvaluation03Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and builds the binding. With attachToRoot false, the
     * parent is used only for layout parameters.
     */
    public static FragmentEvaluation03Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentEvaluation03Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_evaluation_03, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, using the default binding component.
     */
    public static FragmentEvaluation03Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view directly, then builds the binding through bind, so the root tag check
     * applies here too.
     */
    public static FragmentEvaluation03Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_evaluation_03, null, false), bindingComponent);
    }

    /**
     * For a view already inflated from fragment_evaluation_03.
     */
    public static FragmentEvaluation03Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEvaluation03Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies the layout this binding expects. A root from any other layout
        // fails this check.
        if ("layout/fragment_evaluation_03_0".equals(view.getTag())) {
            return new FragmentEvaluation03Binding(bindingComponent, view);
        }
        // A wrong or missing tag ends in an unchecked exception, not a null return.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
