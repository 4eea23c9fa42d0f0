/*
 * Binds a layout of six answer options to a list of OptionViewModel entries. Each options[i]
 * supplies the text, text colour and background of one content TextView, and options[0] and
 * options[4] also fill two title views. Setters and model-change callbacks only OR bits into
 * dirtyFlags and ask for a rebind. executeBindings later takes those bits, re-reads only the
 * affected values and writes them to the views. Each option is observed through its own
 * registration slot, and taps on the six content views go through one callback that hands the
 * tapped option to the current OptionListener.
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
 * Holds the view references, the two bound variables and the dirty bit set. All bound state
 * changes through setters or observer callbacks and reaches the views only in executeBindings.
 */
public class FragmentEvaluation02Binding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title view's id to index 9 of the bindings array, so the constructor can fetch a
     * view that has no bound expression of its own.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.evaluation_title, 9);
    }

    private final CardView cardView;
    /**
     * The only public view field; no code here ever sets its text.
     */
    public final TextView evaluationTitle;
    private final TextView option0Content;
    private final TextView option0Title;
    private final TextView option1Content;
    private final TextView option2Content;
    private final TextView option3Content;
    private final TextView option4Content;
    private final TextView option4Title;
    private final TextView option5Content;
    /**
     * Each of these six is created once in the constructor with its own source id. They are
     * attached to the content views on a full pass of executeBindings.
     */
    private final android.view.View.OnClickListener option0ClickListener;
    private final android.view.View.OnClickListener option1ClickListener;
    private final android.view.View.OnClickListener option2ClickListener;
    private final android.view.View.OnClickListener option3ClickListener;
    private final android.view.View.OnClickListener option4ClickListener;
    private final android.view.View.OnClickListener option5ClickListener;
    /**
     * Read at click time, not at bind time, so changing it never needs a view to be rewritten.
     */
    private OptionListener listener;
    /**
     * The list itself is not observed: adding or removing elements shows only after setOptions or
     * invalidateAll. Only the elements at indices 0 to 5 are watched and shown.
     */
    private List<OptionViewModel> options;
    /**
     * Bits 0x1 to 0x20 mark a whole model in slots 0 to 5, 0x40 the listener, 0x80 the list, and
     * 0x100 to 0x200000 single model fields. 0x400000 forces everything. Starting at -1 sets every
     * bit until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1;

    public FragmentEvaluation02Binding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observer slots (0 to 5) that executeBindings fills through
        // updateRegistration.
        super(bindingComponent, root, 6);
        // Collects 10 views: index 0 is the root card, 1 to 8 are the tagged option views, and 9
        // is the title found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.evaluationTitle = (TextView) bindings[9];
        this.cardView = (CardView) bindings[0];
        // Clears the binding tag the layout placed on each bound view once the view is held in a
        // field.
        this.cardView.setTag(null);
        this.option0Title = (TextView) bindings[1];
        this.option0Title.setTag(null);
        this.option0Content = (TextView) bindings[2];
        this.option0Content.setTag(null);
        this.option1Content = (TextView) bindings[3];
        this.option1Content.setTag(null);
        this.option2Content = (TextView) bindings[4];
        this.option2Content.setTag(null);
        this.option3Content = (TextView) bindings[5];
        this.option3Content.setTag(null);
        this.option4Title = (TextView) bindings[6];
        this.option4Title.setTag(null);
        this.option4Content = (TextView) bindings[7];
        this.option4Content.setTag(null);
        this.option5Content = (TextView) bindings[8];
        this.option5Content.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        option3ClickListener = new OnClickListener(this, 4);
        option4ClickListener = new OnClickListener(this, 5);
        option0ClickListener = new OnClickListener(this, 1);
        option1ClickListener = new OnClickListener(this, 2);
        option2ClickListener = new OnClickListener(this, 3);
        option5ClickListener = new OnClickListener(this, 6);
        // Sets the full-rebind bit, so the first executeBindings reads all six options and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x400000 appears in every mask executeBindings tests, so it
            // covers any partial bits already pending.
            dirtyFlags = 0x400000L;
        }
        // Schedules executeBindings instead of running it here, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on the same monitor as every writer of dirtyFlags, so a bit set on another thread
        // is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 is left out of every mask in executeBindings, so the rebind it requests rewrites no
     * view. The new listener takes effect at the next click because the callback reads the field
     * then.
     */
    public void setListener(OptionListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public OptionListener getListener() {
        return listener;
    }

    /**
     * Bit 0x80 is in every per-option mask, so the next pass re-reads all six elements and moves
     * each slot's observer onto the new list's element.
     */
    public void setOptions(List<OptionViewModel> Options) {
        this.options = Options;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public List<OptionViewModel> getOptions() {
        return options;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateOption0Model((OptionViewModel) object, fieldId);
            case 1:
                return updateOption1Model((OptionViewModel) object, fieldId);
            case 2:
                return updateOption2Model((OptionViewModel) object, fieldId);
            case 3:
                return updateOption3Model((OptionViewModel) object, fieldId);
            case 4:
                return updateOption4Model((OptionViewModel) object, fieldId);
            case 5:
                return updateOption5Model((OptionViewModel) object, fieldId);
        }
        return false;
    }

    // field ids: 0 = whole object, 78 = option content, 101 = question title, 104 = selection
    private boolean updateOption0Model(OptionViewModel Option0Model, int fieldId) {
        // Slot 0 holds options[1], so its bits are tested only by the options[1] block. Field 101
        // is not handled here because that element's title is never shown.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds options[4], whose title fills option4Title, so field 101 is handled here with
     * bit 0x400.
     */
    private boolean updateOption1Model(OptionViewModel Option1Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 101: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 holds options[2]. Unhandled field ids return false and mark nothing.
     */
    private boolean updateOption2Model(OptionViewModel Option2Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds options[5]. Unhandled field ids return false and mark nothing.
     */
    private boolean updateOption3Model(OptionViewModel Option3Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 holds options[0], whose title fills option0Title, so field 101 marks 0x20000, which
     * is tested only by the option0Title step.
     */
    private boolean updateOption4Model(OptionViewModel Option4Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
            }
            case 101: {
                synchronized (this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 holds options[3]. Unhandled field ids return false and mark nothing.
     */
    private boolean updateOption5Model(OptionViewModel Option5Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x100000L;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    dirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass marks bits
        // for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OptionViewModel option1 = null;
        // Local copies keep one pass on one list and listener even if a setter runs meanwhile.
        OptionListener listener = this.listener;
        List<OptionViewModel> options = this.options;
        // These defaults stand when an element is missing: the text stays null and select is
        // treated as false.
        String option0QuestionTitle = null;
        String option0OptionContent = null;
        Drawable option0Background = null;
        int option0TextColor = 0;
        String option1OptionContent = null;
        Drawable option1Background = null;
        int option1TextColor = 0;
        String option2OptionContent = null;
        Drawable option2Background = null;
        int option2TextColor = 0;
        String option3OptionContent = null;
        Drawable option3Background = null;
        int option3TextColor = 0;
        String option4QuestionTitle = null;
        String option4OptionContent = null;
        Drawable option4Background = null;
        int option4TextColor = 0;
        String option5OptionContent = null;
        Drawable option5Background = null;
        int option5TextColor = 0;

        // 0x7fffbf is every bit up to 0x400000 except 0x40, so a change to the listener alone
        // skips every read.
        if ((dirtyFlags & 0x7fffbfL) != 0) {

            // Example: options[1] changes its selection, slot 0 receives field 104 and marks
            // 0x200. 0x200 & 0x400381 enters this block and 0x200 & 0x400281 recomputes select.
            // 0x200 & 0x400181 is 0, so the content is neither re-read nor rewritten.
            if ((dirtyFlags & 0x400381L) != 0) {
                if (options != null) {
                    // read options[1]
                    option1 = getFromList(options, 1);
                }
                // Points slot 0 at whichever element sits at index 1 now, so later changes of that
                // element come back through onFieldChange.
                updateRegistration(0, option1);

                if ((dirtyFlags & 0x400281L) != 0) {
                    // read options[1].select
                    boolean option1Select = option1 != null ? option1.isSelect() : false;
                    if ((dirtyFlags & 0x400281L) != 0) {
                        if (option1Select) {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x40000000000L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x20000000000L;
                        }
                    }
                    // Selected means the evaluation_select_filling drawable with
                    // evaluation_text_black; otherwise evaluation_normal with
                    // evaluation_text_color. Both resources are resolved through the
                    // option1Content view.
                    option1Background = option1Select ? getDrawableFromResource(option1Content, R.drawable.evaluation_select_filling) : getDrawableFromResource(option1Content, R.drawable.evaluation_normal);
                    option1TextColor = option1Select ? getColorFromResource(option1Content, R.color.evaluation_text_black) : getColorFromResource(option1Content, R.color.evaluation_text_color);
                }
                // When the element is null this stays null, and the later setText then clears the
                // view.
                if ((dirtyFlags & 0x400181L) != 0 && option1 != null) {
                    // read options[1].optionContent
                    option1OptionContent = option1.getOptionContent();
                }
            }

            // Mask 0x401c82 covers the slot-1 object bit 0x2, the list bit 0x80, the options[4]
            // field bits 0x400, 0x800 and 0x1000, and the full-rebind bit.
            if ((dirtyFlags & 0x401c82L) != 0) {
                OptionViewModel option4 = null;
                if (options != null) {
                    // read options[4]
                    option4 = getFromList(options, 4);
                }
                updateRegistration(1, option4);

                // Only the question title of this element and of options[0] is ever shown.
                if ((dirtyFlags & 0x400482L) != 0 && option4 != null) {
                    // read options[4].questionTitle
                    option4QuestionTitle = option4.getQuestionTitle();
                }
                if ((dirtyFlags & 0x401082L) != 0) {
                    // read options[4].select
                    boolean option4Select = option4 != null ? option4.isSelect() : false;
                    if ((dirtyFlags & 0x401082L) != 0) {
                        if (option4Select) {
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x100000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x80000000000L;
                        }
                    }
                    option4Background = option4Select ? getDrawableFromResource(option4Content, R.drawable.evaluation_select_filling) : getDrawableFromResource(option4Content, R.drawable.evaluation_normal);
                    option4TextColor = option4Select ? getColorFromResource(option4Content, R.color.evaluation_text_black) : getColorFromResource(option4Content, R.color.evaluation_text_color);
                }
                if ((dirtyFlags & 0x400882L) != 0 && option4 != null) {
                    // read options[4].optionContent
                    option4OptionContent = option4.getOptionContent();
                }
            }

            // Mask 0x406084 covers the slot-2 object, the list, options[2] content (0x2000) and
            // selection (0x4000), and the full-rebind bit.
            if ((dirtyFlags & 0x406084L) != 0) {
                OptionViewModel option2 = null;
                if (options != null) {
                    // read options[2]
                    option2 = getFromList(options, 2);
                }
                updateRegistration(2, option2);

                if ((dirtyFlags & 0x404084L) != 0) {
                    // read options[2].select
                    boolean option2Select = option2 != null ? option2.isSelect() : false;
                    if ((dirtyFlags & 0x404084L) != 0) {
                        if (option2Select) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                        }
                    }
                    option2TextColor = option2Select ? getColorFromResource(option2Content, R.color.evaluation_text_black) : getColorFromResource(option2Content, R.color.evaluation_text_color);
                    option2Background = option2Select ? getDrawableFromResource(option2Content, R.drawable.evaluation_select_filling) : getDrawableFromResource(option2Content, R.drawable.evaluation_normal);
                }
                if ((dirtyFlags & 0x402084L) != 0 && option2 != null) {
                    // read options[2].optionContent
                    option2OptionContent = option2.getOptionContent();
                }
            }

            // Mask 0x418088 covers the slot-3 object, the list, options[5] content (0x8000) and
            // selection (0x10000), and the full-rebind bit.
            if ((dirtyFlags & 0x418088L) != 0) {
                OptionViewModel option5 = null;
                if (options != null) {
                    // read options[5]
                    option5 = getFromList(options, 5);
                }
                updateRegistration(3, option5);

                if ((dirtyFlags & 0x410088L) != 0) {
                    // read options[5].select
                    boolean option5Select = option5 != null ? option5.isSelect() : false;
                    if ((dirtyFlags & 0x410088L) != 0) {
                        if (option5Select) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x10000000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x8000000000L;
                        }
                    }
                    option5TextColor = option5Select ? getColorFromResource(option5Content, R.color.evaluation_text_black) : getColorFromResource(option5Content, R.color.evaluation_text_color);
                    option5Background = option5Select ? getDrawableFromResource(option5Content, R.drawable.evaluation_select_filling) : getDrawableFromResource(option5Content, R.drawable.evaluation_normal);
                }
                if ((dirtyFlags & 0x408088L) != 0 && option5 != null) {
                    // read options[5].optionContent
                    option5OptionContent = option5.getOptionContent();
                }
            }

            // 0x4e0090 is 0x400000 + 0x80000 + 0x40000 + 0x20000 + 0x80 + 0x10: full rebind, the
            // three options[0] fields, the list and the slot-4 object.
            if ((dirtyFlags & 0x4e0090L) != 0) {
                OptionViewModel option0 = null;
                if (options != null) {
                    // read options[0]
                    option0 = getFromList(options, 0);
                }
                updateRegistration(4, option0);

                // Fills option0Title; the bit for this title, 0x20000, comes from slot 4.
                if ((dirtyFlags & 0x420090L) != 0 && option0 != null) {
                    // read options[0].questionTitle
                    option0QuestionTitle = option0.getQuestionTitle();
                }
                if ((dirtyFlags & 0x440090L) != 0 && option0 != null) {
                    // read options[0].optionContent
                    option0OptionContent = option0.getOptionContent();
                }
                if ((dirtyFlags & 0x480090L) != 0) {
                    // read options[0].select
                    boolean option0Select = option0 != null ? option0.isSelect() : false;
                    if ((dirtyFlags & 0x480090L) != 0) {
                        if (option0Select) {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x400000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x200000000000L;
                        }
                    }
                    option0Background = option0Select ? getDrawableFromResource(option0Content, R.drawable.evaluation_select_filling) : getDrawableFromResource(option0Content, R.drawable.evaluation_normal);
                    option0TextColor = option0Select ? getColorFromResource(option0Content, R.color.evaluation_text_black) : getColorFromResource(option0Content, R.color.evaluation_text_color);
                }
            }

            // 0x7000a0 is 0x400000 + 0x200000 + 0x100000 + 0xa0: full rebind, options[3] selection
            // and content, and the list plus the slot-5 object.
            if ((dirtyFlags & 0x7000a0L) != 0) {
                OptionViewModel option3 = null;
                if (options != null) {
                    // read options[3]
                    option3 = getFromList(options, 3);
                }
                updateRegistration(5, option3);

                if ((dirtyFlags & 0x5000a0L) != 0 && option3 != null) {
                    // read options[3].optionContent
                    option3OptionContent = option3.getOptionContent();
                }
                if ((dirtyFlags & 0x6000a0L) != 0) {
                    // read options[3].select
                    boolean option3Select = option3 != null ? option3.isSelect() : false;
                    if ((dirtyFlags & 0x6000a0L) != 0) {
                        if (option3Select) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    option3TextColor = option3Select ? getColorFromResource(option3Content, R.color.evaluation_text_black) : getColorFromResource(option3Content, R.color.evaluation_text_color);
                    option3Background = option3Select ? getDrawableFromResource(option3Content, R.drawable.evaluation_select_filling) : getDrawableFromResource(option3Content, R.drawable.evaluation_normal);
                }
            }
        }
        // Each write uses the same mask as the read that produced its value, so a view is only
        // written with a value computed in this pass.
        if ((dirtyFlags & 0x420090L) != 0) {
            TextViewBindingAdapter.setText(this.option0Title, option0QuestionTitle);
        }
        // Only a full pass attaches the listeners. They never change afterwards because they read
        // the bound variables at click time.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.option0Content.setOnClickListener(option0ClickListener);
            this.option1Content.setOnClickListener(option1ClickListener);
            this.option2Content.setOnClickListener(option2ClickListener);
            this.option3Content.setOnClickListener(option3ClickListener);
            this.option4Content.setOnClickListener(option4ClickListener);
            this.option5Content.setOnClickListener(option5ClickListener);
        }
        if ((dirtyFlags & 0x440090L) != 0) {
            TextViewBindingAdapter.setText(this.option0Content, option0OptionContent);
        }
        // Colour and background share one mask because both come from the same select value.
        if ((dirtyFlags & 0x480090L) != 0) {
            this.option0Content.setTextColor(option0TextColor);
            ViewBindingAdapter.setBackground(this.option0Content, option0Background);
        }
        if ((dirtyFlags & 0x400181L) != 0) {
            TextViewBindingAdapter.setText(this.option1Content, option1OptionContent);
        }
        if ((dirtyFlags & 0x400281L) != 0) {
            this.option1Content.setTextColor(option1TextColor);
            ViewBindingAdapter.setBackground(this.option1Content, option1Background);
        }
        if ((dirtyFlags & 0x402084L) != 0) {
            TextViewBindingAdapter.setText(this.option2Content, option2OptionContent);
        }
        if ((dirtyFlags & 0x404084L) != 0) {
            this.option2Content.setTextColor(option2TextColor);
            ViewBindingAdapter.setBackground(this.option2Content, option2Background);
        }
        // options[3] is written to option3Content. The order of the blocks above does not matter,
        // since every write comes after all reads.
        if ((dirtyFlags & 0x5000a0L) != 0) {
            TextViewBindingAdapter.setText(this.option3Content, option3OptionContent);
        }
        if ((dirtyFlags & 0x6000a0L) != 0) {
            this.option3Content.setTextColor(option3TextColor);
            ViewBindingAdapter.setBackground(this.option3Content, option3Background);
        }
        // Uses the options[4] title, set under bit 0x400 from slot 1.
        if ((dirtyFlags & 0x400482L) != 0) {
            TextViewBindingAdapter.setText(this.option4Title, option4QuestionTitle);
        }
        if ((dirtyFlags & 0x400882L) != 0) {
            TextViewBindingAdapter.setText(this.option4Content, option4OptionContent);
        }
        if ((dirtyFlags & 0x401082L) != 0) {
            this.option4Content.setTextColor(option4TextColor);
            ViewBindingAdapter.setBackground(this.option4Content, option4Background);
        }
        if ((dirtyFlags & 0x408088L) != 0) {
            TextViewBindingAdapter.setText(this.option5Content, option5OptionContent);
        }
        // The last of the six colour and background pairs; the last content view gets the same
        // look rules as the others.
        if ((dirtyFlags & 0x410088L) != 0) {
            this.option5Content.setTextColor(option5TextColor);
            ViewBindingAdapter.setBackground(this.option5Content, option5Background);
        }
    }

    // source id n forwards options[n - 1] to the listener
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The listener and list are read when the tap happens. Nothing is called if either is
        // null, and the element is passed on with no null check of its own. Unknown source ids are
        // ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                OptionListener listener = this.listener;
                List<OptionViewModel> options = this.options;
                if (listener != null && options != null) {
                    listener.onOptionAction(getFromList(options, 0));
                }
                break;
            }
            case 2: {
                OptionListener listener = this.listener;
                List<OptionViewModel> options = this.options;
                if (listener != null && options != null) {
                    listener.onOptionAction(getFromList(options, 1));
                }
                break;
            }
            case 3: {
                OptionListener listener = this.listener;
                List<OptionViewModel> options = this.options;
                if (listener != null && options != null) {
                    listener.onOptionAction(getFromList(options, 2));
                }
                break;
            }
            case 4: {
                OptionListener listener = this.listener;
                List<OptionViewModel> options = this.options;
                if (listener != null && options != null) {
                    listener.onOptionAction(getFromList(options, 3));
                }
                break;
            }
            case 5: {
                OptionListener listener = this.listener;
                List<OptionViewModel> options = this.options;
                if (listener != null && options != null) {
                    listener.onOptionAction(getFromList(options, 4));
                }
                break;
            }
            case 6: {
                OptionListener listener = this.listener;
                List<OptionViewModel> options = this.options;
                if (listener != null && options != null) {
                    listener.onOptionAction(getFromList(options, 5));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uses the default binding component; the variants below differ only in parent and component.
     */
    public static FragmentEvaluation02Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEvaluation02Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it, attaching to root
        // only when attachToRoot is true.
        return (FragmentEvaluation02Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_evaluation_02, root, attachToRoot, bindingComponent);
    }

    public static FragmentEvaluation02Binding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so layout params from a container are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEvaluation02Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated unattached and then goes through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.fragment_evaluation_02, null, false), bindingComponent);
    }

    public static FragmentEvaluation02Binding bind(View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEvaluation02Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout is accepted. Calling equals on the constant means a
        // null tag fails the check rather than throwing NullPointerException, and the exception
        // message shows the tag that was found.
        if (!"layout/fragment_evaluation_02_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEvaluation02Binding(bindingComponent, view);
    }

}
