/*
 * Fills the header of the plans list from a list of tips: the image URL of the first entry goes
 * into the tip image and the title of the second into the title text. The custom button forwards
 * clicks to the presenter. Setters raise bits in mDirtyFlags, and executeBindings takes and clears
 * them under the lock before writing. The list itself is not observed, so only a new call to
 * setItem rebinds the two views. Changing the list in place changes nothing until that call.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;

/**
 * Binding of item_custom_home (the top of the plans list), shaped like the code the binding
 * compiler generates. The adapters set the item as variable 60 and the presenter as variable 95;
 * the item is the screen's tips, the index image first and the free-button tip second.
 */
public class ItemCustomHomeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Child ids mapped to slots 1 to 3 of the mapBindings array; slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_home_tip_image, 1);
        sViewsWithIds.put(R.id.custom_home_title_text, 2);
        sViewsWithIds.put(R.id.custom_home_custom_button, 3);
    }

    public final LinearLayout rootLayout;
    public final ImageView tipImage;
    public final TextView titleText;
    public final TextView customButton;
    private java.util.List<com.veltavan.bxjd.model.OperationalViewModel> mItem;
    private Object mPresenter;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ItemCustomHomeBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed-field slots: the list is held as a plain reference, and onFieldChange below
        // never sees a change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.customButton = (TextView) bindings[3];
        // Source id 1 routes clicks on the custom button to _internalCallbackOnClick.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        setRootTag(root);
        // Raising all bits makes the first bind set the image, title and button listener; with no
        // list yet, the image and title get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1: item, 0x2: presenter, 0x4: the listeners, set once
            mDirtyFlags = 0x7L;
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
            case 60:
                setItem((java.util.List<com.veltavan.bxjd.model.OperationalViewModel>) variable);
                return true;
            case 95:
                setPresenter(variable);
                return true;
        }
        return false;
    }

    /**
     * Unlike the other setters, this one registers no observer, so the list's contents are read
     * only on the rebind it requests.
     */
    public void setItem(java.util.List<com.veltavan.bxjd.model.OperationalViewModel> item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public java.util.List<com.veltavan.bxjd.model.OperationalViewModel> getItem() {
        return mItem;
    }

    /**
     * No rebind follows, because the presenter is read only when the button is clicked.
     */
    public void setPresenter(Object presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
    }

    public Object getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getFromList returns null for a null list or an index past its end; a one-entry list, for
        // example, gives that entry as image and null as tip, which clears the title.
        com.veltavan.bxjd.model.OperationalViewModel image = getFromList(mItem, 0), tip = getFromList(mItem, 1);
        // Both lookups run on every pass, but the views change only when bit 0x1 is set.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.setImageUrl(tipImage, image == null ? null : image.getImageUrl());
            TextViewBindingAdapter.setText(titleText, tip == null ? null : tip.getTitle());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            customButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Object presenter = mPresenter;
        switch (sourceId) {
            case 1:
                if (presenter instanceof com.veltavan.bxjd.listener.CustomItemListener) {
                    ((com.veltavan.bxjd.listener.CustomItemListener) presenter).onButtonClick();
                }
                break;
        }
    }

    /**
     * Inflates item_custom_home with the default binding component.
     */
    public static ItemCustomHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ItemCustomHomeBinding>inflate(inflater, R.layout.item_custom_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws for a view whose tag names a different layout.
     */
    public static ItemCustomHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_custom_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCustomHomeBinding(bindingComponent, view);
    }
}
