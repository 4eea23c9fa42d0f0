/*
 * Binds one AskOptionViewModel to a text-option row made of a single TextView: the title becomes
 * its text, and the select flag picks both its text colour and its background drawable. setModel
 * and setListener store the variables, raise dirty bits and request a rebind, and property notices
 * from the observed model raise the bit for just the views they affect. executeBindings reads the
 * model once and applies only the flagged updates. A click on optionText reaches
 * _internalCallbackOnClick, which passes the current model to the listener's onTextOptionClick.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.listener.AskOptionListener;
import com.veltavan.bxjd.model.AskOptionViewModel;

public class ItemAskOptionTextBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // No id-mapped views; mapBindings locates both views through their binding tags.
        viewsWithIds = null;
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView optionText;
    // variables
    private AskOptionViewModel model;
    private AskOptionListener listener;
    // listeners
    private final View.OnClickListener clickListener;
    // runtime
    private long mDirtyFlags = -1L;
    // getters
    public AskOptionViewModel getModel() {
        return model;
    }
    public AskOptionListener getListener() {
        return listener;
    }
    // setters
    public void setModel(AskOptionViewModel Model) {
        // Makes the model observed field 0, removing the observer from any earlier model; its
        // notices then arrive in onFieldChange with localFieldId 0, and a null model just clears
        // the slot.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // OR keeps bits still waiting from earlier changes.
            mDirtyFlags |= 0x1l;
        }
        // 60 is the id setVariable maps to this setter; the notice informs observers of this
        // binding.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setListener(AskOptionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // 0x2 is outside the 0x1d mask, so swapping the listener refreshes no view; the click
            // handler reads the field when a click happens.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public ItemAskOptionTextBinding(DataBindingComponent o, View v) {
        // One observable field, the slot the model registers in.
        super(o, v, 1);
        // Two slots: the root at 0 and optionText at 1.
        final Object[] bindings = mapBindings(o, v, 2, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionText = (TextView) bindings[1];
        this.optionText.setTag(null);
        setRootTag(v);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.databinding.ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask of executeBindings, so a full pass redraws everything and
            // attaches the click listener.
            mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.databinding.ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.databinding.ViewDataBinding#setVariable(int, java.lang.Object)
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes 60 and 95 to the typed setters, where a wrongly typed value throws
        // ClassCastException; any other id is refused with false.
        switch (variableId) {
            case 60 :
                setModel((AskOptionViewModel) variable);
                break;
            case 95 :
                setListener((AskOptionListener) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.databinding.ViewDataBinding#onFieldChange(int, java.lang.Object, int)
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = true;
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model from setModel; its notices are split by property id below.
                return onModelChange((AskOptionViewModel) object, fieldId);
            default :
                variableSet = false;
        }
        return variableSet;
    }
    private boolean onModelChange(AskOptionViewModel Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 means any property may have changed, so it raises the new-model bit that
            // every model read checks.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                    }
                return true;
            }
            // 82 sets 0x8, which only the title step reads; 104 below sets 0x4, which drives
            // colour and background. Returning true makes the base class schedule a rebind.
            case 82: {
                synchronized(this) {
                        mDirtyFlags |= 0x8l;
                    }
                return true;
            }
            case 104: {
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                    }
                return true;
            }
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so notices during the pass set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int optionTextTextColor = 0;
        android.graphics.drawable.Drawable optionTextAndrDrawableQuestionAutoOptionTextSelectBgOptionTextBg = null;

        java.lang.String modelOptionTitle = null;
        // Locals pin one model and listener for the whole pass even if a setter runs meanwhile.
        AskOptionViewModel Model = model;
        AskOptionListener Listener = listener;
        boolean modelSelect = false;

        // 0x1d covers every model bit plus 0x10; with only 0x2 set nothing is read.
        if ((dirtyFlags & 0x1dl) != 0) {

            // 0x15 = 0x1 | 0x4 | 0x10. Selected gives the textColorForm colour and the select_bg
            // drawable, unselected gives noPraiseColor and the plain bg, both resolved through
            // optionText's context; a null model keeps select false, so the unselected look
            // applies.
            if ((dirtyFlags & 0x15l) != 0) {
                    if(Model != null) {
                        // read model.select
                        modelSelect = Model.isSelect();
                    }
                if((dirtyFlags & 0x15l) != 0) {
                    if(modelSelect) {
                            dirtyFlags |= 0x40l;
                            dirtyFlags |= 0x100l;
                    }
                    else {
                            dirtyFlags |= 0x20l;
                            dirtyFlags |= 0x80l;
                    }
                }


                    // read model.select ? @color/textColorForm : @color/noPraiseColor
                    optionTextTextColor = (modelSelect) ? getColorFromResource(optionText, R.color.textColorForm) : getColorFromResource(optionText, R.color.noPraiseColor);
                    // read model.select ? @drawable/question_auto_option_text_select_bg : @drawable/question_auto_option_text_bg
                    optionTextAndrDrawableQuestionAutoOptionTextSelectBgOptionTextBg = (modelSelect) ? getDrawableFromResource(optionText, R.drawable.question_auto_option_text_select_bg) : getDrawableFromResource(optionText, R.drawable.question_auto_option_text_bg);
            }
            // 0x19 = 0x1 | 0x8 | 0x10. Example: a notice for 82 sets only 0x8, so 0x8 & 0x19 is
            // nonzero and the title is reread, while 0x8 & 0x15 is zero and the colours stay.
            if ((dirtyFlags & 0x19l) != 0) {

                    if (Model != null) {
                        // read model.optionTitle
                        modelOptionTitle = Model.getOptionTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10l) != 0) {

            // Only a full pass attaches the listener; the object is fixed for the binding's life,
            // so later passes skip it.
            this.optionText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15l) != 0) {

            // Background and colour are applied together because both come from select;
            // ViewBindingAdapter.setBackground picks the setter for the running API level.
            ViewBindingAdapter.setBackground(this.optionText, optionTextAndrDrawableQuestionAutoOptionTextSelectBgOptionTextBg);
            this.optionText.setTextColor(optionTextTextColor);
        }
        if ((dirtyFlags & 0x19l) != 0) {

            // A null model leaves the title null, which shows as empty text.
            TextViewBindingAdapter.setText(this.optionText, modelOptionTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        AskOptionListener listener = this.listener;
        // model
        AskOptionViewModel model = this.model;


        // Reads both fields at click time, so a listener set after binding still gets clicks;
        // without one the click is dropped, and the model passed may be null.
        boolean listenerIsNull = listener != null;
        if (listenerIsNull) {

            listener.onTextOptionClick(model);
        }
    }
    public static ItemAskOptionTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAskOptionTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent o) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns this binding.
        return (ItemAskOptionTextBinding) DataBindingUtil.inflate(inflater, R.layout.item_ask_option_text, root, attachToRoot, o);
    }
    public static ItemAskOptionTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAskOptionTextBinding inflate(LayoutInflater inflater, DataBindingComponent o) {
        // Inflates with no parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.item_ask_option_text, null, false), o);
    }
    public static ItemAskOptionTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAskOptionTextBinding bind(View view, DataBindingComponent o) {
        // check tag
        if (!"layout/item_ask_option_text_0".equals(view.getTag())) {
            // An untagged view also lands here, because equals on the literal is false for null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAskOptionTextBinding(o, view);
    }
}
