/*
 * Binds a card holding nine option TextViews and three title TextViews to a list of
 * OptionViewModel entries, and sends clicks on each option to an OptionListener. Setting the list
 * or listener, or a property change on a watched list element, ORs a bit into shared dirty-flag
 * words under the instance lock and then requests a rebind. executeBindings takes and clears those
 * words, reads only the list elements and getters whose bits are set, and writes text, text color
 * and background only to the views those bits cover. Each of nine observation slots follows one
 * fixed list index. Each click callback carries an id from 1 to 9 that picks the matching index
 * when the click arrives. Instances come from bind or inflate, which check the root view's layout
 * tag first.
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
 * Implements OnClickListener.Listener so the nine per-option click callbacks built in the
 * constructor all arrive at _internalCallbackOnClick, each identified by the number it was built
 * with.
 */
public class FragmentEvaluation05Binding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * View ids mapped to their index in the bindings array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // evaluation_title is the one view found by id rather than by binding tag. It lands in
        // entry 13, the last of the 14 entries mapBindings returns, and it is the only view kept
        // in a public field.
        viewsWithIds.put(R.id.evaluation_title, 13);
    }

    /**
     * List whose positions feed fixed views: index 0 feeds optionA and questionTitle, index 3
     * feeds optionF and questionTitleAlt, and index 6 feeds optionI and titleView.
     */
    private List<OptionViewModel> options;
    /**
     * Read only when a click arrives in _internalCallbackOnClick, never during executeBindings, so
     * replacing it needs no view update.
     */
    private OptionListener listener;
    /**
     * Bit 1<<N (0x1 to 0x100) marks slot N's element as wholly changed. 0x200 marks a new list and
     * 0x400 a new listener. 0x800 to 0x80000000 mark single property changes per slot, and
     * 0x100000000 marks a full rebind. The -1 start value on both words is replaced by the
     * constructor's invalidateAll before any pass runs.
     */
    private long dirtyFlags = -1;
    /**
     * Second flag word; invalidateAll resets it to zero, executeBindings takes and clears it, and
     * hasPendingBindings checks it alongside the main word.
     */
    private long dirtyFlagsExtra = -1;
    public final TextView evaluationTitle;
    /**
     * Root of the layout, entry 0 of the mapped views.
     */
    private final CardView cardView;
    /**
     * Shows the question title of list index 0.
     */
    private final TextView questionTitle;
    /**
     * The option views follow list indexes out of letter order: A→0, B→1, C→2, F→3, D→4, E→5, I→6,
     * G→7, H→8. The click callbacks and observation slots keep this same mapping.
     */
    private final TextView optionI;
    private final TextView optionG;
    private final TextView optionH;
    private final TextView optionA;
    private final TextView optionB;
    private final TextView optionC;
    /**
     * Shows the question title of list index 3.
     */
    private final TextView questionTitleAlt;
    private final TextView optionF;
    private final TextView optionD;
    private final TextView optionE;
    /**
     * Shows the question title of list index 6.
     */
    private final TextView titleView;
    /**
     * Each callback's number is the sourceId it reports, and callbackN dispatches list index N-1.
     * For example, callback1 on optionA sends index 0 and callback9 on optionH sends index 8.
     */
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback8;
    private final View.OnClickListener callback7;
    private final View.OnClickListener callback9;
    private final View.OnClickListener callback5;
    private final View.OnClickListener callback6;
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback4;

    /**
     * Takes the views from an inflated root, builds the nine click callbacks and schedules a full
     * first bind; bind() checks the root tag before calling this.
     */
    public FragmentEvaluation05Binding(DataBindingComponent bindingComponent, View root) {
        // 9 is the number of observation slots, matching local field ids 0 to 8 used by
        // updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 9);
        // 14 is the count of view entries: indexes 0 to 12 come from binding tags in the layout
        // and 13 comes from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds);
        this.evaluationTitle = (TextView) bindings[13];
        this.cardView = (CardView) bindings[0];
        // mapBindings located this view through its tag. The tag is cleared once the reference is
        // held, and each tagged view below gets the same treatment.
        this.cardView.setTag(null);
        this.questionTitle = (TextView) bindings[1];
        this.questionTitle.setTag(null);
        this.optionI = (TextView) bindings[10];
        this.optionI.setTag(null);
        this.optionG = (TextView) bindings[11];
        this.optionG.setTag(null);
        this.optionH = (TextView) bindings[12];
        this.optionH.setTag(null);
        this.optionA = (TextView) bindings[2];
        this.optionA.setTag(null);
        this.optionB = (TextView) bindings[3];
        this.optionB.setTag(null);
        this.optionC = (TextView) bindings[4];
        this.optionC.setTag(null);
        this.questionTitleAlt = (TextView) bindings[5];
        this.questionTitleAlt.setTag(null);
        this.optionF = (TextView) bindings[6];
        this.optionF.setTag(null);
        this.optionD = (TextView) bindings[7];
        this.optionD.setTag(null);
        this.optionE = (TextView) bindings[8];
        this.optionE.setTag(null);
        this.titleView = (TextView) bindings[9];
        this.titleView.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        this.callback2 = new OnClickListener(this, 2);
        this.callback1 = new OnClickListener(this, 1);
        this.callback8 = new OnClickListener(this, 8);
        this.callback7 = new OnClickListener(this, 7);
        this.callback9 = new OnClickListener(this, 9);
        this.callback5 = new OnClickListener(this, 5);
        this.callback6 = new OnClickListener(this, 6);
        this.callback3 = new OnClickListener(this, 3);
        this.callback4 = new OnClickListener(this, 4);
        // Runs after every view field and callback is assigned, because the first pass needs them.
        // This pass is also what attaches the click callbacks, since only the full-rebind bit
        // reaches setOnClickListener.
        invalidateAll();
    }

    /**
     * Overwrites both words rather than ORing, leaving only bit 0x100000000 set. Every mask tested
     * in executeBindings includes that bit, so the next pass re-reads all nine indexes, rewrites
     * every view and re-attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100000000l;
            dirtyFlagsExtra = 0x0l;
        }
        requestRebind();
    }

    /**
     * Reports pending work when either flag word is non-zero. It reads under the same lock the
     * setters and onFieldChange use to write the words.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlagsExtra != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for callers holding only a ViewDataBinding: id 81 sets the list and id 95 sets
     * the listener. A listener of the wrong type fails at the cast; for the list, the cast fails
     * only if the value is not a List at all.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 81:
                setOptions((List<OptionViewModel>) variable);
                break;
            case 95:
                setListener((OptionListener) variable);
                break;
            // Unknown ids change nothing and return false, so the caller learns this layout has no
            // such variable.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the list and sets bit 0x200, which every per-slot mask includes. The next pass
     * therefore re-reads all nine indexes and re-registers every slot on the new elements.
     */
    public void setOptions(List<OptionViewModel> Options) {
        this.options = Options;
        synchronized (this) {
            dirtyFlags |= 0x200;
        }
        // Fires a property change for id 81 on the binding itself, for anything observing the
        // binding.
        notifyPropertyChanged(81);
        // Schedules executeBindings rather than running it here, so several setter calls in a row
        // can share one pass.
        super.requestRebind();
    }

    public List<OptionViewModel> getOptions() {
        return this.options;
    }

    /**
     * Sets bit 0x400, which the outer mask in executeBindings leaves out, so the resulting pass
     * touches no view. The new listener takes effect on the next click because the click handler
     * reads the field at that time.
     */
    public void setListener(OptionListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x400;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public OptionListener getListener() {
        return this.listener;
    }

    /**
     * Runs when an element held in an observation slot fires a property change. localFieldId picks
     * the slot, and so the list index; fieldId picks the property. A true result means a bit was
     * set and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateOption0((OptionViewModel) object, fieldId);
            case 1:
                return updateOption1((OptionViewModel) object, fieldId);
            case 2:
                return updateOption2((OptionViewModel) object, fieldId);
            case 3:
                return updateOption3((OptionViewModel) object, fieldId);
            case 4:
                return updateOption4((OptionViewModel) object, fieldId);
            case 5:
                return updateOption5((OptionViewModel) object, fieldId);
            case 6:
                return updateOption6((OptionViewModel) object, fieldId);
            case 7:
                return updateOption7((OptionViewModel) object, fieldId);
            case 8:
                return updateOption8((OptionViewModel) object, fieldId);
        }
        // Slot ids other than 0 to 8 report no change.
        return false;
    }

    /**
     * Slot 0 watches list index 4 (optionD). fieldId 0 sets 0x1, which refreshes both the text and
     * the selected look. fieldId 78 sets 0x800, which only the text mask 0x100000a01 contains.
     * fieldId 104 sets 0x1000, which only the selection mask 0x100001201 contains. Any other
     * fieldId returns false.
     */
    private boolean updateOption0(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x800;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    dirtyFlags |= 0x1000;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 watches list index 8 (optionH). 0x2 refreshes everything for that view, 0x2000 (field
     * 78) only its text, and 0x4000 (field 104) only its color and background.
     */
    private boolean updateOption1(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x2000;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    dirtyFlags |= 0x4000;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 watches list index 3, which feeds two views. Field 101 sets 0x8000 for
     * questionTitleAlt's text, 78 sets 0x10000 for optionF's text, and 104 sets 0x20000 for
     * optionF's color and background. Field 0 sets 0x4, which covers all three.
     */
    private boolean updateOption2(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }
            case 101: {
                synchronized (this) {
                    dirtyFlags |= 0x8000;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x10000;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    dirtyFlags |= 0x20000;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 watches list index 1 (optionB). 0x40000 (field 78) covers its text, 0x80000 (field
     * 104) its selected look, and 0x8 covers both.
     */
    private boolean updateOption3(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x40000;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    dirtyFlags |= 0x80000;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 watches list index 7 (optionG). 0x100000 covers its text, 0x200000 its selected look,
     * and 0x10 covers both.
     */
    private boolean updateOption4(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x100000;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    dirtyFlags |= 0x200000;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 watches list index 2 (optionC). 0x400000 covers its text, 0x800000 its selected look,
     * and 0x20 covers both.
     */
    private boolean updateOption5(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x400000;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    dirtyFlags |= 0x800000;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 watches list index 5 (optionE). 0x1000000 covers its text, 0x2000000 its selected
     * look, and 0x40 covers both.
     */
    private boolean updateOption6(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x1000000;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    dirtyFlags |= 0x2000000;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 watches list index 0. Field 101 sets 0x4000000 for questionTitle, 78 sets 0x8000000
     * for optionA's text, and 104 sets 0x10000000 for optionA's color and background.
     */
    private boolean updateOption7(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80;
                }
                return true;
            }
            case 101: {
                synchronized (this) {
                    dirtyFlags |= 0x4000000;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x8000000;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    dirtyFlags |= 0x10000000;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 watches list index 6. Field 101 sets 0x20000000 for titleView, 78 sets 0x40000000 for
     * optionI's text, and 104 sets 0x80000000 for optionI's color and background.
     */
    private boolean updateOption8(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100;
                }
                return true;
            }
            case 101: {
                synchronized (this) {
                    dirtyFlags |= 0x20000000;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x40000000;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    // The L suffix keeps this value to bit 31 alone. The int literal 0x80000000 is
                    // negative and would widen to set every upper bit when ORed into a long.
                    dirtyFlags |= 0x80000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one rebind pass. It snapshots and clears the flags, then, for each slot whose bits are
     * set, reads its element, re-registers the slot and computes only the values whose masks
     * match. The views are then written under the same masks. Trace: index 3's element reports
     * field 104, so updateOption2 sets 0x20000. That passes the outer mask and slot 2's mask
     * 0x100038204 but fails the title and content masks, so only optionF's color and background
     * change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlagsExtra = 0;
        // Reading and zeroing each word in one locked step means a change flagged while this pass
        // runs lands in the fresh field and gets a later pass, instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlagsExtra = this.dirtyFlagsExtra;
            this.dirtyFlagsExtra = 0;
        }
        // Local copy so the whole pass works from one list reference even if setOptions replaces
        // the field meanwhile.
        List<OptionViewModel> options = this.options;
        String questionTitleText = null;
        String questionTitleAltText = null;
        String titleViewText = null;
        // When a slot's element is null, its content stays null and the matching setText below
        // clears the text. Its select boolean stays false, so the view gets the normal drawable
        // and evaluation_text_color.
        String optionAContent = null;
        int optionATextColor = 0;
        Drawable optionABackground = null;
        String optionBContent = null;
        int optionBTextColor = 0;
        Drawable optionBBackground = null;
        String optionCContent = null;
        int optionCTextColor = 0;
        Drawable optionCBackground = null;
        String optionDContent = null;
        int optionDTextColor = 0;
        Drawable optionDBackground = null;
        String optionEContent = null;
        int optionETextColor = 0;
        Drawable optionEBackground = null;
        String optionFContent = null;
        int optionFTextColor = 0;
        Drawable optionFBackground = null;
        String optionGContent = null;
        int optionGTextColor = 0;
        Drawable optionGBackground = null;
        String optionHContent = null;
        int optionHTextColor = 0;
        Drawable optionHBackground = null;
        String optionIContent = null;
        int optionITextColor = 0;
        Drawable optionIBackground = null;

        // 0x1fffffbff covers bits 0 through 32 except 0x400, so a listener-only change skips all
        // reading and writing.
        if ((dirtyFlags & 0x1fffffbffL) != 0) {
            // Slot 0's group mask joins full rebind, field bits 0x1000 and 0x800, the list bit
            // 0x200 and the whole-object bit 0x1. The element is fetched only when one of these is
            // set.
            if ((dirtyFlags & 0x100001a01L) != 0) {
                OptionViewModel optionDModel = null;
                if (options != null) {
                    // read options[4]
                    optionDModel = getFromList(options, 4);
                }
                // Points slot 0 at the element just read, or at null when there is none. Later
                // property changes on that element then arrive in onFieldChange as local id 0 and
                // reach updateOption0.
                updateRegistration(0, optionDModel);

                // Text is re-read for a whole-element change, a new list, field 78 or a full
                // rebind; field 104 alone skips it.
                if ((dirtyFlags & 0x100000a01L) != 0) {
                    if (optionDModel != null) {
                        optionDContent = optionDModel.getOptionContent();
                    }
                }
                if ((dirtyFlags & 0x100001201L) != 0) {
                    boolean optionDSelect = false;
                    if (optionDModel != null) {
                        optionDSelect = optionDModel.isSelect();
                    }
                    if ((dirtyFlags & 0x100001201L) != 0) {
                        if (optionDSelect) {
                            // These branch bits go only into the local copies; the fields were
                            // already cleared, so the bits do not carry into the next pass.
                            dirtyFlags |= 0x40000000000L | 0x400000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000L | 0x200000000000L;
                        }
                    }
                    // A selected option gets the filled drawable and the black text color; an
                    // unselected one gets the normal drawable and evaluation_text_color, both
                    // resolved through optionD's context.
                    optionDBackground = optionDSelect
                            ? getDrawableFromResource(this.optionD, R.drawable.evaluation_select_filling)
                            : getDrawableFromResource(this.optionD, R.drawable.evaluation_normal);
                    optionDTextColor = optionDSelect
                            ? getColorFromResource(this.optionD, R.color.evaluation_text_black)
                            : getColorFromResource(this.optionD, R.color.evaluation_text_color);
                }
            }
            // Same steps for slot 1, which reads list index 8 and drives optionH.
            if ((dirtyFlags & 0x100006202L) != 0) {
                OptionViewModel optionHModel = null;
                if (options != null) {
                    // read options[8]
                    optionHModel = getFromList(options, 8);
                }
                updateRegistration(1, optionHModel);

                if ((dirtyFlags & 0x100002202L) != 0) {
                    if (optionHModel != null) {
                        optionHContent = optionHModel.getOptionContent();
                    }
                }
                if ((dirtyFlags & 0x100004202L) != 0) {
                    boolean optionHSelect = false;
                    if (optionHModel != null) {
                        optionHSelect = optionHModel.isSelect();
                    }
                    if ((dirtyFlags & 0x100004202L) != 0) {
                        if (optionHSelect) {
                            dirtyFlags |= 0x10000000000L | 0x1000000000000L;
                        } else {
                            dirtyFlags |= 0x8000000000L | 0x800000000000L;
                        }
                    }
                    optionHBackground = optionHSelect
                            ? getDrawableFromResource(this.optionH, R.drawable.evaluation_select_filling)
                            : getDrawableFromResource(this.optionH, R.drawable.evaluation_normal);
                    optionHTextColor = optionHSelect
                            ? getColorFromResource(this.optionH, R.color.evaluation_text_black)
                            : getColorFromResource(this.optionH, R.color.evaluation_text_color);
                }
            }
            // Slot 2 reads list index 3 once and feeds both questionTitleAlt, through
            // getQuestionTitle, and optionF. Its mask joins the three field bits 0x8000, 0x10000
            // and 0x20000.
            if ((dirtyFlags & 0x100038204L) != 0) {
                OptionViewModel optionFModel = null;
                if (options != null) {
                    // read options[3]
                    optionFModel = getFromList(options, 3);
                }
                updateRegistration(2, optionFModel);

                if ((dirtyFlags & 0x100008204L) != 0) {
                    if (optionFModel != null) {
                        questionTitleAltText = optionFModel.getQuestionTitle();
                    }
                }
                if ((dirtyFlags & 0x100010204L) != 0) {
                    if (optionFModel != null) {
                        optionFContent = optionFModel.getOptionContent();
                    }
                }
                if ((dirtyFlags & 0x100020204L) != 0) {
                    boolean optionFSelect = false;
                    if (optionFModel != null) {
                        optionFSelect = optionFModel.isSelect();
                    }
                    if ((dirtyFlags & 0x100020204L) != 0) {
                        if (optionFSelect) {
                            dirtyFlags |= 0x100000000000L | 0x1000000000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000L | 0x800000000000000L;
                        }
                    }
                    optionFTextColor = optionFSelect
                            ? getColorFromResource(this.optionF, R.color.evaluation_text_black)
                            : getColorFromResource(this.optionF, R.color.evaluation_text_color);
                    optionFBackground = optionFSelect
                            ? getDrawableFromResource(this.optionF, R.drawable.evaluation_select_filling)
                            : getDrawableFromResource(this.optionF, R.drawable.evaluation_normal);
                }
            }
            // Slot 3 reads list index 1 for optionB. It computes the selected look before the
            // text; the order is free because each result is written separately below.
            if ((dirtyFlags & 0x1000c0208L) != 0) {
                OptionViewModel optionBModel = null;
                if (options != null) {
                    // read options[1]
                    optionBModel = getFromList(options, 1);
                }
                updateRegistration(3, optionBModel);

                if ((dirtyFlags & 0x100080208L) != 0) {
                    boolean optionBSelect = false;
                    if (optionBModel != null) {
                        optionBSelect = optionBModel.isSelect();
                    }
                    if ((dirtyFlags & 0x100080208L) != 0) {
                        if (optionBSelect) {
                            // In the selected case, optionB puts one of its branch bits into the
                            // extra word. Like every other branch bit, it stays in the local
                            // copies.
                            dirtyFlags |= 0x400000000000000L;
                            dirtyFlagsExtra |= 0x1L;
                        } else {
                            dirtyFlags |= 0x200000000000000L | 0x8000000000000000L;
                        }
                    }
                    optionBBackground = optionBSelect
                            ? getDrawableFromResource(this.optionB, R.drawable.evaluation_select_filling)
                            : getDrawableFromResource(this.optionB, R.drawable.evaluation_normal);
                    optionBTextColor = optionBSelect
                            ? getColorFromResource(this.optionB, R.color.evaluation_text_black)
                            : getColorFromResource(this.optionB, R.color.evaluation_text_color);
                }
                if ((dirtyFlags & 0x100040208L) != 0) {
                    if (optionBModel != null) {
                        optionBContent = optionBModel.getOptionContent();
                    }
                }
            }
            // Slot 4 reads list index 7 for optionG.
            if ((dirtyFlags & 0x100300210L) != 0) {
                OptionViewModel optionGModel = null;
                if (options != null) {
                    // read options[7]
                    optionGModel = getFromList(options, 7);
                }
                updateRegistration(4, optionGModel);

                if ((dirtyFlags & 0x100200210L) != 0) {
                    boolean optionGSelect = false;
                    if (optionGModel != null) {
                        optionGSelect = optionGModel.isSelect();
                    }
                    if ((dirtyFlags & 0x100200210L) != 0) {
                        if (optionGSelect) {
                            dirtyFlags |= 0x400000000L | 0x10000000000000L;
                        } else {
                            dirtyFlags |= 0x200000000L | 0x8000000000000L;
                        }
                    }
                    optionGTextColor = optionGSelect
                            ? getColorFromResource(this.optionG, R.color.evaluation_text_black)
                            : getColorFromResource(this.optionG, R.color.evaluation_text_color);
                    optionGBackground = optionGSelect
                            ? getDrawableFromResource(this.optionG, R.drawable.evaluation_select_filling)
                            : getDrawableFromResource(this.optionG, R.drawable.evaluation_normal);
                }
                if ((dirtyFlags & 0x100100210L) != 0) {
                    if (optionGModel != null) {
                        optionGContent = optionGModel.getOptionContent();
                    }
                }
            }
            // Slot 5 reads list index 2 for optionC.
            if ((dirtyFlags & 0x100c00220L) != 0) {
                OptionViewModel optionCModel = null;
                if (options != null) {
                    // read options[2]
                    optionCModel = getFromList(options, 2);
                }
                updateRegistration(5, optionCModel);

                if ((dirtyFlags & 0x100800220L) != 0) {
                    boolean optionCSelect = false;
                    if (optionCModel != null) {
                        optionCSelect = optionCModel.isSelect();
                    }
                    if ((dirtyFlags & 0x100800220L) != 0) {
                        if (optionCSelect) {
                            dirtyFlags |= 0x1000000000L | 0x100000000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L | 0x80000000000000L;
                        }
                    }
                    optionCTextColor = optionCSelect
                            ? getColorFromResource(this.optionC, R.color.evaluation_text_black)
                            : getColorFromResource(this.optionC, R.color.evaluation_text_color);
                    optionCBackground = optionCSelect
                            ? getDrawableFromResource(this.optionC, R.drawable.evaluation_select_filling)
                            : getDrawableFromResource(this.optionC, R.drawable.evaluation_normal);
                }
                if ((dirtyFlags & 0x100400220L) != 0) {
                    if (optionCModel != null) {
                        optionCContent = optionCModel.getOptionContent();
                    }
                }
            }
            // Slot 6 reads list index 5 for optionE.
            if ((dirtyFlags & 0x103000240L) != 0) {
                OptionViewModel optionEModel = null;
                if (options != null) {
                    // read options[5]
                    optionEModel = getFromList(options, 5);
                }
                updateRegistration(6, optionEModel);

                if ((dirtyFlags & 0x101000240L) != 0) {
                    if (optionEModel != null) {
                        optionEContent = optionEModel.getOptionContent();
                    }
                }
                if ((dirtyFlags & 0x102000240L) != 0) {
                    boolean optionESelect = false;
                    if (optionEModel != null) {
                        optionESelect = optionEModel.isSelect();
                    }
                    if ((dirtyFlags & 0x102000240L) != 0) {
                        if (optionESelect) {
                            dirtyFlags |= 0x40000000000000L | 0x4000000000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000000L | 0x2000000000000000L;
                        }
                    }
                    optionETextColor = optionESelect
                            ? getColorFromResource(this.optionE, R.color.evaluation_text_black)
                            : getColorFromResource(this.optionE, R.color.evaluation_text_color);
                    optionEBackground = optionESelect
                            ? getDrawableFromResource(this.optionE, R.drawable.evaluation_select_filling)
                            : getDrawableFromResource(this.optionE, R.drawable.evaluation_normal);
                }
            }
            // Slot 7 reads list index 0, which feeds both questionTitle and optionA. Mask
            // 0x11c000280 joins field bits 0x4000000, 0x8000000 and 0x10000000 with 0x200 and
            // 0x80.
            if ((dirtyFlags & 0x11c000280L) != 0) {
                OptionViewModel optionAModel = null;
                if (options != null) {
                    // read options[0]
                    optionAModel = getFromList(options, 0);
                }
                updateRegistration(7, optionAModel);

                if ((dirtyFlags & 0x104000280L) != 0) {
                    if (optionAModel != null) {
                        questionTitleText = optionAModel.getQuestionTitle();
                    }
                }
                if ((dirtyFlags & 0x108000280L) != 0) {
                    if (optionAModel != null) {
                        optionAContent = optionAModel.getOptionContent();
                    }
                }
                if ((dirtyFlags & 0x110000280L) != 0) {
                    boolean optionASelect = false;
                    if (optionAModel != null) {
                        optionASelect = optionAModel.isSelect();
                    }
                    if ((dirtyFlags & 0x110000280L) != 0) {
                        if (optionASelect) {
                            // As with optionB, one branch bit for optionA goes to the local extra
                            // word.
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlagsExtra |= 0x4L;
                        } else {
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlagsExtra |= 0x2L;
                        }
                    }
                    optionABackground = optionASelect
                            ? getDrawableFromResource(this.optionA, R.drawable.evaluation_select_filling)
                            : getDrawableFromResource(this.optionA, R.drawable.evaluation_normal);
                    optionATextColor = optionASelect
                            ? getColorFromResource(this.optionA, R.color.evaluation_text_black)
                            : getColorFromResource(this.optionA, R.color.evaluation_text_color);
                }
            }
            // Slot 8 reads list index 6, which feeds optionI and titleView. Mask 0x1e0000300 joins
            // field bits 0x20000000, 0x40000000 and 0x80000000 with 0x200 and 0x100.
            if ((dirtyFlags & 0x1e0000300L) != 0) {
                OptionViewModel optionIModel = null;
                if (options != null) {
                    // read options[6]
                    optionIModel = getFromList(options, 6);
                }
                updateRegistration(8, optionIModel);

                if ((dirtyFlags & 0x180000300L) != 0) {
                    boolean optionISelect = false;
                    if (optionIModel != null) {
                        optionISelect = optionIModel.isSelect();
                    }
                    if ((dirtyFlags & 0x180000300L) != 0) {
                        if (optionISelect) {
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlagsExtra |= 0x10L;
                        } else {
                            dirtyFlags |= 0x2000000000000L;
                            dirtyFlagsExtra |= 0x8L;
                        }
                    }
                    optionIBackground = optionISelect
                            ? getDrawableFromResource(this.optionI, R.drawable.evaluation_select_filling)
                            : getDrawableFromResource(this.optionI, R.drawable.evaluation_normal);
                    optionITextColor = optionISelect
                            ? getColorFromResource(this.optionI, R.color.evaluation_text_black)
                            : getColorFromResource(this.optionI, R.color.evaluation_text_color);
                }
                if ((dirtyFlags & 0x140000300L) != 0) {
                    if (optionIModel != null) {
                        optionIContent = optionIModel.getOptionContent();
                    }
                }
                // titleView takes the question title of index 6, read only when field 101, a
                // whole-element change, a new list or a full rebind calls for it.
                if ((dirtyFlags & 0x120000300L) != 0) {
                    if (optionIModel != null) {
                        titleViewText = optionIModel.getQuestionTitle();
                    }
                }
            }
        }
        // Each write reuses the mask that guarded the value's computation above, so a view changes
        // only when its value was refreshed in this pass.
        if ((dirtyFlags & 0x104000280L) != 0) {
            TextViewBindingAdapter.setText(this.questionTitle, questionTitleText);
        }
        // Only the full-rebind bit reaches this block, so listeners are attached after
        // construction or an explicit invalidateAll. The callbacks are fixed objects built once in
        // the constructor.
        if ((dirtyFlags & 0x100000000L) != 0) {
            this.optionI.setOnClickListener(callback7);
            this.optionG.setOnClickListener(callback8);
            this.optionH.setOnClickListener(callback9);
            this.optionA.setOnClickListener(callback1);
            this.optionB.setOnClickListener(callback2);
            this.optionC.setOnClickListener(callback3);
            this.optionF.setOnClickListener(callback4);
            this.optionD.setOnClickListener(callback5);
            this.optionE.setOnClickListener(callback6);
        }
        // optionI's text, color and background come from slot 8 (list index 6), under the same
        // masks that computed them.
        if ((dirtyFlags & 0x140000300L) != 0) {
            TextViewBindingAdapter.setText(this.optionI, optionIContent);
        }
        if ((dirtyFlags & 0x180000300L) != 0) {
            this.optionI.setTextColor(optionITextColor);
            ViewBindingAdapter.setBackground(this.optionI, optionIBackground);
        }
        if ((dirtyFlags & 0x100100210L) != 0) {
            TextViewBindingAdapter.setText(this.optionG, optionGContent);
        }
        if ((dirtyFlags & 0x100200210L) != 0) {
            this.optionG.setTextColor(optionGTextColor);
            ViewBindingAdapter.setBackground(this.optionG, optionGBackground);
        }
        if ((dirtyFlags & 0x100002202L) != 0) {
            TextViewBindingAdapter.setText(this.optionH, optionHContent);
        }
        if ((dirtyFlags & 0x100004202L) != 0) {
            this.optionH.setTextColor(optionHTextColor);
            ViewBindingAdapter.setBackground(this.optionH, optionHBackground);
        }
        if ((dirtyFlags & 0x108000280L) != 0) {
            TextViewBindingAdapter.setText(this.optionA, optionAContent);
        }
        if ((dirtyFlags & 0x110000280L) != 0) {
            this.optionA.setTextColor(optionATextColor);
            ViewBindingAdapter.setBackground(this.optionA, optionABackground);
        }
        if ((dirtyFlags & 0x100040208L) != 0) {
            TextViewBindingAdapter.setText(this.optionB, optionBContent);
        }
        if ((dirtyFlags & 0x100080208L) != 0) {
            this.optionB.setTextColor(optionBTextColor);
            ViewBindingAdapter.setBackground(this.optionB, optionBBackground);
        }
        if ((dirtyFlags & 0x100400220L) != 0) {
            TextViewBindingAdapter.setText(this.optionC, optionCContent);
        }
        if ((dirtyFlags & 0x100800220L) != 0) {
            this.optionC.setTextColor(optionCTextColor);
            ViewBindingAdapter.setBackground(this.optionC, optionCBackground);
        }
        if ((dirtyFlags & 0x100008204L) != 0) {
            TextViewBindingAdapter.setText(this.questionTitleAlt, questionTitleAltText);
        }
        if ((dirtyFlags & 0x100010204L) != 0) {
            TextViewBindingAdapter.setText(this.optionF, optionFContent);
        }
        if ((dirtyFlags & 0x100020204L) != 0) {
            this.optionF.setTextColor(optionFTextColor);
            ViewBindingAdapter.setBackground(this.optionF, optionFBackground);
        }
        // optionD's writes come from slot 0 (list index 4), using masks 0x100000a01 for text and
        // 0x100001201 for its selected look.
        if ((dirtyFlags & 0x100000a01L) != 0) {
            TextViewBindingAdapter.setText(this.optionD, optionDContent);
        }
        if ((dirtyFlags & 0x100001201L) != 0) {
            this.optionD.setTextColor(optionDTextColor);
            ViewBindingAdapter.setBackground(this.optionD, optionDBackground);
        }
        if ((dirtyFlags & 0x101000240L) != 0) {
            TextViewBindingAdapter.setText(this.optionE, optionEContent);
        }
        if ((dirtyFlags & 0x102000240L) != 0) {
            this.optionE.setTextColor(optionETextColor);
            ViewBindingAdapter.setBackground(this.optionE, optionEBackground);
        }
        // Last write of the pass. titleView is refreshed under the mask 0x120000300 that read
        // index 6's question title.
        if ((dirtyFlags & 0x120000300L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewText);
        }
    }

    /**
     * Receives the sourceId fixed into each callback in the constructor. Ids 1 to 9 select list
     * index sourceId - 1, so optionA (callback1) passes index 0 and optionH (callback9) passes
     * index 8. Other ids do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                OptionListener listener = this.listener;
                boolean optionOptionsNull = false;
                // The list and the listener are read when the click arrives, so a click uses the
                // latest setter values even before the next rebind pass runs.
                List<OptionViewModel> options = this.options;
                optionOptionsNull = (options) != (null);
                // Nothing is sent when the listener or the list is null. The fetched element is
                // passed to onOptionAction without a check of its own.
                if ((listener != null) && (optionOptionsNull)) {
                    listener.onOptionAction(getFromList(options, 0));
                }
                break;
            }
            case 2: {
                OptionListener listener = this.listener;
                boolean optionOptionsNull = false;
                List<OptionViewModel> options = this.options;
                optionOptionsNull = (options) != (null);
                if ((listener != null) && (optionOptionsNull)) {
                    listener.onOptionAction(getFromList(options, 1));
                }
                break;
            }
            case 3: {
                OptionListener listener = this.listener;
                boolean optionOptionsNull = false;
                List<OptionViewModel> options = this.options;
                optionOptionsNull = (options) != (null);
                if ((listener != null) && (optionOptionsNull)) {
                    listener.onOptionAction(getFromList(options, 2));
                }
                break;
            }
            case 4: {
                OptionListener listener = this.listener;
                boolean optionOptionsNull = false;
                List<OptionViewModel> options = this.options;
                optionOptionsNull = (options) != (null);
                if ((listener != null) && (optionOptionsNull)) {
                    listener.onOptionAction(getFromList(options, 3));
                }
                break;
            }
            case 5: {
                OptionListener listener = this.listener;
                boolean optionOptionsNull = false;
                List<OptionViewModel> options = this.options;
                optionOptionsNull = (options) != (null);
                if ((listener != null) && (optionOptionsNull)) {
                    listener.onOptionAction(getFromList(options, 4));
                }
                break;
            }
            case 6: {
                OptionListener listener = this.listener;
                boolean optionOptionsNull = false;
                List<OptionViewModel> options = this.options;
                optionOptionsNull = (options) != (null);
                if ((listener != null) && (optionOptionsNull)) {
                    listener.onOptionAction(getFromList(options, 5));
                }
                break;
            }
            case 7: {
                OptionListener listener = this.listener;
                boolean optionOptionsNull = false;
                List<OptionViewModel> options = this.options;
                optionOptionsNull = (options) != (null);
                if ((listener != null) && (optionOptionsNull)) {
                    listener.onOptionAction(getFromList(options, 6));
                }
                break;
            }
            case 8: {
                OptionListener listener = this.listener;
                boolean optionOptionsNull = false;
                List<OptionViewModel> options = this.options;
                optionOptionsNull = (options) != (null);
                if ((listener != null) && (optionOptionsNull)) {
                    listener.onOptionAction(getFromList(options, 7));
                }
                break;
            }
            case 9: {
                OptionListener listener = this.listener;
                boolean optionOptionsNull = false;
                List<OptionViewModel> options = this.options;
                optionOptionsNull = (options) != (null);
                if ((listener != null) && (optionOptionsNull)) {
                    listener.onOptionAction(getFromList(options, 8));
                }
                break;
            }
        }
    }

    /**
     * Inflates fragment_evaluation_05 under root with the default binding component; attachToRoot
     * decides whether the view joins root right away.
     */
    public static FragmentEvaluation05Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands inflation and binding to DataBindingUtil for this layout id and casts the result to
     * this class.
     */
    public static FragmentEvaluation05Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentEvaluation05Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_evaluation_05, root, attachToRoot, bindingComponent);
    }

    /**
     * Parentless inflation with the default binding component.
     */
    public static FragmentEvaluation05Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attach, so the layout's root layout parameters are not
     * applied until the caller adds the view to a parent. The result is then checked and wrapped
     * by bind.
     */
    public static FragmentEvaluation05Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_evaluation_05, null, false), bindingComponent);
    }

    /**
     * Wraps an already inflated root using the default binding component.
     */
    public static FragmentEvaluation05Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEvaluation05Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view fails here with its actual tag in
        // the message, before the constructor can mis-map the views.
        if (!"layout/fragment_evaluation_05_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEvaluation05Binding(bindingComponent, view);
    }
}
