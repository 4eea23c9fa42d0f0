/*
 * Binds a list of option view models and a click handler to nine option text views: six show an
 * item's option content, with a text color and background that depend on whether the item is
 * selected, and three show question titles. Setters and observable-field callbacks only OR bits
 * into a shared dirty mask under the object lock. executeBindings later snapshots and clears that
 * mask, re-reads only the items whose bits are set, re-registers observers on them, and writes
 * just the affected views. Clicks on the six content views reach _internalCallbackOnClick through
 * numbered callback ids, and it passes the matching list item to the current handler.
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
 * Implements the click Listener so that each OnClickListener built in the constructor reports its
 * numeric id back to _internalCallbackOnClick.
 */
public class FragmentEvaluation07Binding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to binding slots for views found by id rather than by tag; the static block at
     * the end fills it with only the title view at slot 10.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Read when a click happens, not during executeBindings, so replacing it changes what the next
     * click does without any view update.
     */
    private OptionListener viewHandler;
    /**
     * Items at indices 0 through 5 are read from this list; replacing the list dirties every view
     * that depends on an item.
     */
    private List<OptionViewModel> options;
    // Bit flags marking which bound values still need to be pushed to the views
    private long dirtyFlags = -1;
    /**
     * Found by id through viewsWithIds; no bound expression in executeBindings ever writes to it.
     */
    public final TextView evaluationTitle;
    private final CardView optionCard;
    private final TextView option1Text;
    private final TextView option2Text;
    private final TextView option3Text;
    private final TextView option4Text;
    private final TextView option5Text;
    private final TextView option6Text;
    private final TextView option7Text;
    private final TextView option8Text;
    private final TextView option9Text;
    /**
     * Listeners exist only for the six content views; none are attached here to option1Text,
     * option4Text or option7Text.
     */
    private final View.OnClickListener option2ClickListener;
    private final View.OnClickListener option8ClickListener;
    private final View.OnClickListener option6ClickListener;
    private final View.OnClickListener option9ClickListener;
    private final View.OnClickListener option3ClickListener;
    private final View.OnClickListener option5ClickListener;

    public FragmentEvaluation07Binding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable local fields, matching the six registration slots used
        // in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 6);
        // Collects 11 views: tagged views into slots 0 through 9, and the title view into slot 10
        // via viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds);
        this.evaluationTitle = (TextView) bindings[10];
        this.optionCard = (CardView) bindings[0];
        this.optionCard.setTag(null);
        this.option1Text = (TextView) bindings[1];
        this.option1Text.setTag(null);
        this.option2Text = (TextView) bindings[2];
        this.option2Text.setTag(null);
        this.option3Text = (TextView) bindings[3];
        this.option3Text.setTag(null);
        this.option4Text = (TextView) bindings[4];
        this.option4Text.setTag(null);
        this.option5Text = (TextView) bindings[5];
        this.option5Text.setTag(null);
        this.option6Text = (TextView) bindings[6];
        this.option6Text.setTag(null);
        this.option7Text = (TextView) bindings[7];
        this.option7Text.setTag(null);
        this.option8Text = (TextView) bindings[8];
        this.option8Text.setTag(null);
        this.option9Text = (TextView) bindings[9];
        this.option9Text.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view.
        setRootTag(root);
        // Callback ids 1 to 6 map to list indices 0 to 5 in _internalCallbackOnClick, so
        // option2Text gets id 1 (item 0) and option8Text gets id 5 (item 4); only the id each
        // listener receives matters, not the statement order.
        this.option2ClickListener = new OnClickListener(this, 1);
        this.option8ClickListener = new OnClickListener(this, 5);
        this.option6ClickListener = new OnClickListener(this, 4);
        this.option9ClickListener = new OnClickListener(this, 6);
        this.option3ClickListener = new OnClickListener(this, 2);
        this.option5ClickListener = new OnClickListener(this, 3);
        // Runs last so the first pass finds every view already captured; it replaces the initial
        // all-ones mask with the single invalidate bit.
        invalidateAll();
    }

    /**
     * Sets only bit 0x800000, which every view mask in executeBindings contains, so the next pass
     * recomputes and rewrites everything and also attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8388608;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so it sees bits set from other threads.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Variable ids 81 and 95 go to setOptions and setViewHandler; any other id returns false,
     * telling the caller this layout does not use it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 81:
                setOptions((List) variable);
                break;
            case 95:
                setViewHandler((OptionListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewHandler(OptionListener ViewHandler) {
        this.viewHandler = ViewHandler;
        synchronized (this) {
            // Bit 0x40 appears in no view mask, and the outer test in executeBindings leaves it
            // out, so a handler change alone writes nothing to the views.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public OptionListener getViewHandler() {
        return this.viewHandler;
    }

    public void setOptions(List<OptionViewModel> Options) {
        this.options = Options;
        synchronized (this) {
            // Bit 0x80 is in every item mask, so a new list refetches all six items, moves their
            // observer registrations and rewrites all views.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public List<OptionViewModel> getOptions() {
        return this.options;
    }

    /**
     * Local field ids are the slots passed to updateRegistration: 0 is options[1], 1 is
     * options[4], 2 is options[2], 3 is options[5], 4 is options[0] and 5 is options[3]. Each
     * handler returns false for field ids it does not map to a dirty bit, so those changes set
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOptionChanged0((OptionViewModel) object, fieldId);
            case 1:
                return onOptionChanged1((OptionViewModel) object, fieldId);
            case 2:
                return onOptionChanged2((OptionViewModel) object, fieldId);
            case 3:
                return onOptionChanged3((OptionViewModel) object, fieldId);
            case 4:
                return onOptionChanged4((OptionViewModel) object, fieldId);
            case 5:
                return onOptionChanged5((OptionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * For options[1], field 0 sets the slot bit 0x1 that every mask of this item includes. Field
     * 78 sets 0x100, which is tested for option3Text's text, and field 104 sets 0x200, which is
     * tested for its color and background.
     */
    private boolean onOptionChanged0(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 78:
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            case 104:
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * For options[4], field 78 sets 0x800 (option8Text text), 101 sets 0x400 (option7Text title)
     * and 104 sets 0x1000 (option8Text styling); field 0 sets 0x2, which refreshes all three.
     */
    private boolean onOptionChanged1(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 78:
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            case 101:
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            case 104:
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * For options[2], field 101 sets 0x2000 (option4Text title), 78 sets 0x4000 (option5Text text)
     * and 104 sets 0x8000 (option5Text styling).
     */
    private boolean onOptionChanged2(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 78:
                synchronized (this) {
                    this.dirtyFlags |= 16384;
                }
                return true;
            case 101:
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                return true;
            case 104:
                synchronized (this) {
                    this.dirtyFlags |= 32768;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * For options[5], only content (field 78, bit 0x10000) and selection (field 104, bit 0x20000)
     * feed option9Text; field 101 has no case because this item's title is not displayed.
     */
    private boolean onOptionChanged3(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 78:
                synchronized (this) {
                    this.dirtyFlags |= 65536;
                }
                return true;
            case 104:
                synchronized (this) {
                    this.dirtyFlags |= 131072;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * For options[0], field 101 sets 0x40000 (option1Text title), 78 sets 0x80000 (option2Text
     * text) and 104 sets 0x100000 (option2Text styling).
     */
    private boolean onOptionChanged4(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 78:
                synchronized (this) {
                    this.dirtyFlags |= 524288;
                }
                return true;
            case 101:
                synchronized (this) {
                    this.dirtyFlags |= 262144;
                }
                return true;
            case 104:
                synchronized (this) {
                    this.dirtyFlags |= 1048576;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * For options[3], field 78 sets 0x200000 (option6Text text) and 104 sets 0x400000 (option6Text
     * styling); like options[5], its title is not shown.
     */
    private boolean onOptionChanged5(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 78:
                synchronized (this) {
                    this.dirtyFlags |= 2097152;
                }
                return true;
            case 104:
                synchronized (this) {
                    this.dirtyFlags |= 4194304;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Each view mask combines the item's slot bit, the list bit 0x80, the invalidate bit 0x800000
     * and the one field bit that feeds that view property. For example, a change to field 101 on
     * options[4] sets 0x400. The outer test and 0x801c82 both pass, so options[4] is refetched,
     * but only 0x800482 matches, so only option7Text's text is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing in one locked step means bits set while this pass runs
            // stay in the field for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OptionViewModel option0 = null;
        Drawable option9Background = null;
        OptionListener viewHandler = this.viewHandler;
        int option8TextColor = 0;
        String option7Title = null;
        String option4Title = null;
        Drawable option8Background = null;
        List<OptionViewModel> options = this.options;
        String option8Content = null;
        Drawable option3Background = null;
        Drawable option5Background = null;
        String option1Title = null;
        String option3Content = null;
        Drawable option2Background;
        int option6TextColor;
        String option2Content;
        int option2TextColor;
        int option5TextColor;
        int option9TextColor;
        Drawable option6Background;
        String option9Content;
        int option3TextColor;
        String option6Content;
        String option5Content;
        // 0xffffbf covers bits 0 through 23 except 0x40, so when only the handler bit is set, the
        // else branch leaves every value empty and no view is written below.
        if ((0xffffbfL & dirtyFlags) != 0) {
            // options[1] is shown in option3Text
            if ((0x800381L & dirtyFlags) != 0) {
                if (options != null) {
                    option0 = getFromList(options, 1);
                }
                // Called even when the item is null or unchanged, so slot 0 always observes
                // whatever item currently sits at index 1.
                updateRegistration(0, option0);
                if ((0x800281L & dirtyFlags) != 0) {
                    boolean select0;
                    // A missing item counts as unselected, so the view falls back to the normal
                    // drawable and text color.
                    if (option0 != null) {
                        select0 = option0.isSelect();
                    } else {
                        select0 = false;
                    }
                    if ((0x800281L & dirtyFlags) != 0) {
                        if (select0) {
                            dirtyFlags = dirtyFlags | 0x80000000L | 0x20000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x40000000L | 0x10000000000L;
                        }
                    }
                    if (select0) {
                        option3Background = getDrawableFromResource(this.option3Text, R.drawable.evaluation_select_filling);
                    } else {
                        option3Background = getDrawableFromResource(this.option3Text, R.drawable.evaluation_normal);
                    }
                    option3TextColor = select0 ? getColorFromResource(this.option3Text, R.color.evaluation_text_black) : getColorFromResource(this.option3Text, R.color.evaluation_text_color);
                } else {
                    option3Background = null;
                    option3TextColor = 0;
                }
                // When the content bit is clear, option3Content keeps its null initializer; the
                // matching setText below uses the same mask, so that null is never written.
                if ((0x800181L & dirtyFlags) != 0 && option0 != null) {
                    option3Content = option0.getOptionContent();
                }
            } else {
                option3Background = null;
                option3TextColor = 0;
            }
            // options[4] gives the title in option7Text and is shown in option8Text
            if ((0x801c82L & dirtyFlags) != 0) {
                OptionViewModel option1;
                if (options != null) {
                    option1 = getFromList(options, 4);
                } else {
                    option1 = null;
                }
                // Slot 1 observes options[4], so its change callbacks reach onOptionChanged1.
                updateRegistration(1, option1);
                if ((0x800482L & dirtyFlags) != 0 && option1 != null) {
                    option7Title = option1.getQuestionTitle();
                }
                if ((0x801082L & dirtyFlags) != 0) {
                    boolean select1;
                    if (option1 != null) {
                        select1 = option1.isSelect();
                    } else {
                        select1 = false;
                    }
                    if ((0x801082L & dirtyFlags) != 0) {
                        if (select1) {
                            dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x4000000L | 0x10000000L;
                        }
                    }
                    if (select1) {
                        option8TextColor = getColorFromResource(this.option8Text, R.color.evaluation_text_black);
                    } else {
                        option8TextColor = getColorFromResource(this.option8Text, R.color.evaluation_text_color);
                    }
                    option8Background = select1 ? getDrawableFromResource(this.option8Text, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.option8Text, R.drawable.evaluation_normal);
                }
                if ((0x800882L & dirtyFlags) != 0 && option1 != null) {
                    option8Content = option1.getOptionContent();
                }
            }
            // options[2] gives the title in option4Text and is shown in option5Text
            if ((0x80e084L & dirtyFlags) != 0) {
                OptionViewModel option2;
                if (options != null) {
                    option2 = getFromList(options, 2);
                } else {
                    option2 = null;
                }
                // Slot 2 observes options[2], so its change callbacks reach onOptionChanged2.
                updateRegistration(2, option2);
                if ((0x808084L & dirtyFlags) != 0) {
                    boolean select2;
                    if (option2 != null) {
                        select2 = option2.isSelect();
                    } else {
                        select2 = false;
                    }
                    if ((0x808084L & dirtyFlags) != 0) {
                        if (select2) {
                            dirtyFlags = 0x200000000000L | (0x2000000000L | dirtyFlags);
                        } else {
                            dirtyFlags = 0x100000000000L | (0x1000000000L | dirtyFlags);
                        }
                    }
                    if (select2) {
                        option5Background = getDrawableFromResource(this.option5Text, R.drawable.evaluation_select_filling);
                    } else {
                        option5Background = getDrawableFromResource(this.option5Text, R.drawable.evaluation_normal);
                    }
                    option5TextColor = select2 ? getColorFromResource(this.option5Text, R.color.evaluation_text_black) : getColorFromResource(this.option5Text, R.color.evaluation_text_color);
                } else {
                    option5TextColor = 0;
                }
                if ((0x802084L & dirtyFlags) != 0 && option2 != null) {
                    option4Title = option2.getQuestionTitle();
                }
                // The else branch resets the content to null because this local has no initializer
                // and must be definitely assigned before the writes below.
                if ((0x804084L & dirtyFlags) != 0 && option2 != null) {
                    option5Content = option2.getOptionContent();
                } else {
                    option5Content = null;
                }
            } else {
                option5TextColor = 0;
                option5Content = null;
                option5Background = null;
                option4Title = null;
            }
            // options[5] is shown in option9Text
            if ((0x830088L & dirtyFlags) != 0) {
                OptionViewModel option3;
                if (options != null) {
                    option3 = getFromList(options, 5);
                } else {
                    option3 = null;
                }
                // Slot 3 observes options[5], so its change callbacks reach onOptionChanged3.
                updateRegistration(3, option3);
                if ((0x820088L & dirtyFlags) != 0) {
                    boolean select3;
                    if (option3 != null) {
                        select3 = option3.isSelect();
                    } else {
                        select3 = false;
                    }
                    if ((0x820088L & dirtyFlags) != 0) {
                        if (select3) {
                            dirtyFlags = dirtyFlags | 0x2000000L | 0x80000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x1000000L | 0x40000000000L;
                        }
                    }
                    if (select3) {
                        option9Background = getDrawableFromResource(this.option9Text, R.drawable.evaluation_select_filling);
                    } else {
                        option9Background = getDrawableFromResource(this.option9Text, R.drawable.evaluation_normal);
                    }
                    option9TextColor = select3 ? getColorFromResource(this.option9Text, R.color.evaluation_text_black) : getColorFromResource(this.option9Text, R.color.evaluation_text_color);
                } else {
                    option9TextColor = 0;
                }
                if ((0x810088L & dirtyFlags) != 0 && option3 != null) {
                    option9Content = option3.getOptionContent();
                } else {
                    option9Content = null;
                }
            } else {
                option9TextColor = 0;
                option9Content = null;
                option9Background = null;
            }
            // options[0] gives the title in option1Text and is shown in option2Text
            if ((0x9c0090L & dirtyFlags) != 0) {
                OptionViewModel option4;
                if (options != null) {
                    option4 = getFromList(options, 0);
                } else {
                    option4 = null;
                }
                // Slot 4 observes options[0], which feeds both option1Text's title and
                // option2Text's content and styling.
                updateRegistration(4, option4);
                if ((0x840090L & dirtyFlags) != 0 && option4 != null) {
                    option1Title = option4.getQuestionTitle();
                }
                if ((0x880090L & dirtyFlags) != 0 && option4 != null) {
                    option2Content = option4.getOptionContent();
                } else {
                    option2Content = null;
                }
                if ((0x900090L & dirtyFlags) != 0) {
                    boolean select4;
                    if (option4 != null) {
                        select4 = option4.isSelect();
                    } else {
                        select4 = false;
                    }
                    if ((0x900090L & dirtyFlags) != 0) {
                        if (select4) {
                            dirtyFlags = dirtyFlags | 0x200000000L | 0x800000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x100000000L | 0x400000000000L;
                        }
                    }
                    option2Background = select4 ? getDrawableFromResource(this.option2Text, R.drawable.evaluation_select_filling)
                            : getDrawableFromResource(this.option2Text, R.drawable.evaluation_normal);
                    option2TextColor = select4 ? getColorFromResource(this.option2Text, R.color.evaluation_text_black) : getColorFromResource(this.option2Text, R.color.evaluation_text_color);
                } else {
                    option2TextColor = 0;
                    option2Background = null;
                }
            } else {
                option2Content = null;
                option2TextColor = 0;
                option1Title = null;
                option2Background = null;
            }
            // options[3] is shown in option6Text
            if ((0xe000a0L & dirtyFlags) != 0) {
                OptionViewModel option5;
                if (options != null) {
                    option5 = getFromList(options, 3);
                } else {
                    option5 = null;
                }
                // Slot 5 observes options[3], so its change callbacks reach onOptionChanged5.
                updateRegistration(5, option5);
                if ((0xa000a0L & dirtyFlags) != 0 && option5 != null) {
                    option6Content = option5.getOptionContent();
                } else {
                    option6Content = null;
                }
                if ((0xc000a0L & dirtyFlags) != 0) {
                    boolean select5;
                    if (option5 != null) {
                        select5 = option5.isSelect();
                    } else {
                        select5 = false;
                    }
                    if ((0xc000a0L & dirtyFlags) != 0) {
                        if (select5) {
                            dirtyFlags = 0x800000000L | dirtyFlags | 0x8000000000L;
                        } else {
                            dirtyFlags = 0x400000000L | dirtyFlags | 0x4000000000L;
                        }
                    }
                    option6Background = select5 ? getDrawableFromResource(this.option6Text, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.option6Text, R.drawable.evaluation_normal);
                    option6TextColor = select5 ? getColorFromResource(this.option6Text, R.color.evaluation_text_black) : getColorFromResource(this.option6Text, R.color.evaluation_text_color);
                } else {
                    option6TextColor = 0;
                    option6Background = null;
                }
            } else {
                option6Content = null;
                option6TextColor = 0;
                option6Background = null;
            }
        } else {
            // Reached when no bit other than 0x40 is set; these assignments only satisfy definite
            // assignment, since no mask below can match in that case.
            option2Content = null;
            option5TextColor = 0;
            option9TextColor = 0;
            option3Content = null;
            option5Content = null;
            option9Content = null;
            option3TextColor = 0;
            option6Content = null;
            option1Title = null;
            option5Background = null;
            option6Background = null;
            option2Background = null;
            option2TextColor = 0;
            option8Background = null;
            option4Title = null;
            option7Title = null;
            option8TextColor = 0;
            option9Background = null;
            option6TextColor = 0;
            option8Content = null;
        }
        // Each write below repeats the mask that guarded computing its value, so a view is set
        // only in passes where that value was actually computed.
        if ((0x840090L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.option1Text, option1Title);
        }
        // Listeners are attached only on a full invalidate; the list bit alone does not reattach
        // them, which is enough because they read the handler and the list at click time.
        if ((0x800000L & dirtyFlags) != 0) {
            this.option2Text.setOnClickListener(this.option2ClickListener);
            this.option3Text.setOnClickListener(this.option3ClickListener);
            this.option5Text.setOnClickListener(this.option5ClickListener);
            this.option6Text.setOnClickListener(this.option6ClickListener);
            this.option8Text.setOnClickListener(this.option8ClickListener);
            this.option9Text.setOnClickListener(this.option9ClickListener);
        }
        if ((0x880090L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.option2Text, option2Content);
        }
        if ((0x900090L & dirtyFlags) != 0) {
            // Text color and background share one mask because both come from the same isSelect
            // value.
            this.option2Text.setTextColor(option2TextColor);
            ViewBindingAdapter.setBackground(this.option2Text, option2Background);
        }
        if ((0x800181L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.option3Text, option3Content);
        }
        if ((0x800281L & dirtyFlags) != 0) {
            this.option3Text.setTextColor(option3TextColor);
            ViewBindingAdapter.setBackground(this.option3Text, option3Background);
        }
        if ((0x802084L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.option4Text, option4Title);
        }
        if ((0x804084L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.option5Text, option5Content);
        }
        if ((0x808084L & dirtyFlags) != 0) {
            this.option5Text.setTextColor(option5TextColor);
            ViewBindingAdapter.setBackground(this.option5Text, option5Background);
        }
        if ((0xa000a0L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.option6Text, option6Content);
        }
        if ((0xc000a0L & dirtyFlags) != 0) {
            this.option6Text.setTextColor(option6TextColor);
            ViewBindingAdapter.setBackground(this.option6Text, option6Background);
        }
        if ((0x800482L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.option7Text, option7Title);
        }
        if ((0x800882L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.option8Text, option8Content);
        }
        if ((0x801082L & dirtyFlags) != 0) {
            this.option8Text.setTextColor(option8TextColor);
            ViewBindingAdapter.setBackground(this.option8Text, option8Background);
        }
        if ((0x810088L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.option9Text, option9Content);
        }
        if ((0x820088L & dirtyFlags) != 0) {
            this.option9Text.setTextColor(option9TextColor);
            ViewBindingAdapter.setBackground(this.option9Text, option9Background);
        }
    }

    /**
     * sourceId is the number given to each OnClickListener in the constructor; each case fetches
     * the list item at one less than that id and hands it to the handler that is current at click
     * time.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                OptionListener viewHandler0 = this.viewHandler;
                List<OptionViewModel> options0 = this.options;
                // Nothing happens if either the handler or the list has not been set yet.
                if ((viewHandler0 != null ? true : false) && (options0 != null ? true : false)) {
                    viewHandler0.onOptionAction(getFromList(options0, 0));
                    return;
                }
                return;
            case 2:
                OptionListener viewHandler1 = this.viewHandler;
                List<OptionViewModel> options1 = this.options;
                if ((viewHandler1 != null ? true : false) && (options1 != null ? true : false)) {
                    viewHandler1.onOptionAction(getFromList(options1, 1));
                    return;
                }
                return;
            case 3:
                OptionListener viewHandler2 = this.viewHandler;
                List<OptionViewModel> options2 = this.options;
                if ((viewHandler2 != null ? true : false) && (options2 != null ? true : false)) {
                    viewHandler2.onOptionAction(getFromList(options2, 2));
                    return;
                }
                return;
            case 4:
                OptionListener viewHandler3 = this.viewHandler;
                List<OptionViewModel> options3 = this.options;
                if ((viewHandler3 != null ? true : false) && (options3 != null ? true : false)) {
                    viewHandler3.onOptionAction(getFromList(options3, 3));
                    return;
                }
                return;
            case 5:
                OptionListener viewHandler4 = this.viewHandler;
                List<OptionViewModel> options4 = this.options;
                if ((viewHandler4 != null ? true : false) && (options4 != null ? true : false)) {
                    viewHandler4.onOptionAction(getFromList(options4, 4));
                    return;
                }
                return;
            case 6:
                OptionListener viewHandler5 = this.viewHandler;
                List<OptionViewModel> options5 = this.options;
                if ((viewHandler5 != null ? true : false) && (options5 != null ? true : false)) {
                    viewHandler5.onOptionAction(getFromList(options5, 5));
                    return;
                }
                return;
            // Ids outside 1 to 6 are ignored.
            default:
                return;
        }
    }

    /**
     * Uses the default binding component.
     */
    public static FragmentEvaluation07Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil with this layout's resource id, optionally attaching the
     * view to root, and casts the result to this class.
     */
    public static FragmentEvaluation07Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentEvaluation07Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_evaluation_07, root, attachToRoot, bindingComponent);
    }

    public static FragmentEvaluation07Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then checks the root's tag through bind.
     */
    public static FragmentEvaluation07Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_evaluation_07, null, false), bindingComponent);
    }

    public static FragmentEvaluation07Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root view that carries this layout's binding tag; any other view throws a
     * RuntimeException whose message includes the tag it found.
     */
    public static FragmentEvaluation07Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_evaluation_07_0".equals(view.getTag())) {
            return new FragmentEvaluation07Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Runs once when the class loads, so the table is filled before any constructor passes it
        // to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slot 10 matches bindings[10], which the constructor reads into evaluationTitle.
        sparseIntArray.put(R.id.evaluation_title, 10);
    }
}
