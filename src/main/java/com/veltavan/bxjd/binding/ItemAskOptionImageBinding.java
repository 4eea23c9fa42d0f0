/*
 * Binds one AskOptionViewModel to an image-option row: the model's option image goes to
 * optionImage through ViewBindingAdapters.setImageOption, its select flag shows or hides
 * selectIcon, and its title fills optionTitle. setModel and setListener store the variables, raise
 * dirty bits and request a rebind, while property notices from the observed model raise per-view
 * bits through onModelChange. executeBindings then reads the model once and updates only the views
 * whose bits are set. A click on optionImage reaches _internalCallbackOnClick, which forwards the
 * current model to the listener's onImageOptionClick.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.listener.AskOptionListener;
import com.veltavan.bxjd.model.AskOptionViewModel;

public class ItemAskOptionImageBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // No views are mapped by id; mapBindings finds all four views by their binding tags.
        viewsWithIds = null;
    }

    // views
    private final LinearLayout rootLayout;
    private final ImageView optionImage;
    private final ImageView selectIcon;
    private final TextView optionTitle;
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
        // Registers the model as observed field 0, dropping the observer on any earlier model, so
        // its notices reach onFieldChange with localFieldId 0; a null model only clears the
        // registration.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // OR keeps any bits still pending from earlier changes.
            mDirtyFlags |= 0x1l;
        }
        // 60 is the id setVariable routes to this setter; notifying it lets observers of this
        // binding see the new value.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setListener(AskOptionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // 0x2 lies outside the 0x3d mask in executeBindings, so a new listener updates no
            // view; clicks read the field at click time.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public ItemAskOptionImageBinding(DataBindingComponent o, View v) {
        // 1 is the number of observable fields, matching the single slot the model registers in.
        super(o, v, 1);
        final Object[] bindings = mapBindings(o, v, 4, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionImage = (ImageView) bindings[1];
        this.optionImage.setTag(null);
        this.selectIcon = (ImageView) bindings[2];
        this.selectIcon.setTag(null);
        this.optionTitle = (TextView) bindings[3];
        this.optionTitle.setTag(null);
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
            // 0x20 is in every mask of executeBindings, so one full pass reapplies every view and
            // attaches the click listener.
            mDirtyFlags = 0x20l;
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
        // Generic setter by id: 60 and 95 go to the typed setters, where a value of the wrong type
        // throws ClassCastException; any other id returns false.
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
                // Slot 0 holds the model registered in setModel; its notices are sorted by
                // property id below.
                return onModelChange((AskOptionViewModel) object, fieldId);
            default :
                variableSet = false;
        }
        return variableSet;
    }
    private boolean onModelChange(AskOptionViewModel Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 means any property may have changed, so it raises the same bit as a new
            // model, which every model read checks.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                    }
                return true;
            }
            // Each property id raises only the bit of the view it feeds: 80 sets 0x4 for the
            // image, 104 sets 0x8 for the icon, 82 sets 0x10 for the title; true makes the base
            // class schedule a rebind.
            case 80: {
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                    }
                return true;
            }
            case 104: {
                synchronized(this) {
                        mDirtyFlags |= 0x8l;
                    }
                return true;
            }
            case 82: {
                synchronized(this) {
                        mDirtyFlags |= 0x10l;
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
            // Snapshot and clear under the lock, so notices arriving mid-pass set fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSelectViewVISIBLEViewGONE = 0;
        java.lang.String modelOptionImage = null;
        java.lang.String modelOptionTitle = null;

        // Copied to locals so the whole pass works on one model even if setModel runs meanwhile.
        AskOptionViewModel Model = model;
        AskOptionListener Listener = listener;
        boolean modelSelect = false;

        // 0x3d is every model bit plus 0x20; when only 0x2 is set, no model value is read.
        if ((dirtyFlags & 0x3dl) != 0) {

            // 0x29 = 0x1 | 0x8 | 0x20. Example: after setModel only 0x1 is set, 0x1 & 0x29 is
            // nonzero, so select is reread.
            if ((dirtyFlags & 0x29l) != 0) {
                    // A null model leaves select false, so the icon is hidden.
                    if(Model != null) {
                        // read model.select
                        modelSelect = Model.isSelect();
                    }
                if((dirtyFlags & 0x29l) != 0) {
                    if(modelSelect) {
                            dirtyFlags |= 0x80l;
                    }
                    else {
                            dirtyFlags |= 0x40l;
                    }
                }


                    // read model.select ? View.VISIBLE : View.GONE
                    modelSelectViewVISIBLEViewGONE = modelSelect ? View.VISIBLE : View.GONE;
            }
            // 0x25 = 0x1 | 0x4 | 0x20; a null model leaves the image string null.
            if ((dirtyFlags & 0x25l) != 0) {

                    if (Model != null) {
                        // read model.optionImage
                        modelOptionImage = Model.getOptionImage();
                    }
            }
            // 0x31 = 0x1 | 0x10 | 0x20; a null model leaves the title null.
            if ((dirtyFlags & 0x31l) != 0) {

                    if (Model != null) {
                        // read model.optionTitle
                        modelOptionTitle = Model.getOptionTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20l) != 0) {

            // Only a full pass attaches the listener; the listener object never changes, so later
            // passes skip it.
            this.optionImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x25l) != 0) {

            // Runs only when the image bit, a new model or a full pass is set, so a title or
            // select change does not touch the image.
            ViewBindingAdapters.setImageOption(this.optionImage, modelOptionImage);
        }
        if ((dirtyFlags & 0x29l) != 0) {

            // GONE rather than INVISIBLE, so an unselected icon takes no space.
            this.selectIcon.setVisibility(modelSelectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31l) != 0) {

            TextViewBindingAdapter.setText(this.optionTitle, modelOptionTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        AskOptionListener listener = this.listener;
        // model
        AskOptionViewModel model = this.model;


        // Both fields are read at click time, so a listener set after binding still gets clicks;
        // with no listener the click is dropped, and the model handed on may be null.
        boolean listenerIsNull = listener != null;
        if (listenerIsNull) {

            listener.onImageOptionClick(model);
        }
    }
    public static ItemAskOptionImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAskOptionImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent o) {
        // DataBindingUtil inflates into root, attaching only on attachToRoot, and builds this
        // binding via the constructor.
        return (ItemAskOptionImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_ask_option_image, root, attachToRoot, o);
    }
    public static ItemAskOptionImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAskOptionImageBinding inflate(LayoutInflater inflater, DataBindingComponent o) {
        // Inflates without a parent and sends the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_ask_option_image, null, false), o);
    }
    public static ItemAskOptionImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAskOptionImageBinding bind(View view, DataBindingComponent o) {
        // check tag
        if (!"layout/item_ask_option_image_0".equals(view.getTag())) {
            // A null tag fails too, since equals on the literal returns false for null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAskOptionImageBinding(o, view);
    }
}
