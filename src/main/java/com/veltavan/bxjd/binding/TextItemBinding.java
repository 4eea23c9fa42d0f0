/*
 * Binds one text list item whose single text view shows the model's content. The view's background
 * drawable switches between a selected and a normal resource, and a click passes the model to a
 * text listener. The model is observed through local field 0, so its notifications become dirty
 * bits in onFieldChange. Setters and invalidateAll request a rebind, after which executeBindings
 * updates only the affected parts. The bits are 0x1 (model replaced or wholly changed), 0x2
 * (listener), 0x4 (selection), 0x8 (content) and 0x10 (full invalidation).
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.listener.TextListener;
import com.veltavan.bxjd.model.TextViewModel;

public class TextItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    private final TextView contentView;
    private TextViewModel model;
    private TextListener listener;
    /**
     * All bits set at first. The constructor then narrows this to 0x10 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created once with source id 1, and forwarded to _internalCallbackOnClick.
     */
    private final View.OnClickListener callback0;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, the one setModel fills through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.contentView = (TextView) bindings[1];
        this.contentView.setTag(null);
        setRootTag(root);
        this.callback0 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every update mask and is the only trigger for attaching the
            // click handler.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 60 sets the model and id 95 sets the listener. Other ids return false without
        // touching the binding.
        switch(variableId) {
            case 60 :
                setModel((TextViewModel) variable);
                break;
            case 95 :
                setListener((TextListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(TextViewModel Model) {
        // Stops observing the old model and starts observing the new one, or none when the model
        // is null.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public TextViewModel getModel() {
        return model;
    }
    public void setListener(TextListener Listener) {
        // Only bit 0x2 is set, and nothing in executeBindings reads it. The click callback picks
        // up the new listener directly.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public TextListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((TextViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(TextViewModel Model, int fieldId) {
        // A whole-object notification (id 0) marks the model bit, which refreshes both text and
        // background. Ids 20 and 104 mark only content or selection, and unknown ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // content changed
        else if (fieldId == 20) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // selection changed
        else if (fieldId == 104) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means bits set during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean select = false;
        Drawable background = null;
        TextViewModel model = this.model;
        java.lang.String content = null;
        com.veltavan.bxjd.listener.TextListener listener = this.listener;

        // Skips all model reads when only the listener bit (0x2) is set, because 0x2 & 0x1d is 0.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x15 combines model, selection and full invalidation. With no model, select stays
            // false and the normal background is chosen.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read model.select
                    select = model != null ? model.isSelect() : false;
                if((dirtyFlags & 0x15L) != 0) {
                    if(select) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // select ? @drawable/question_auto_option_text_select_bg : @drawable/question_auto_option_text_bg
                    background = select ? getDrawableFromResource(contentView,R.drawable.question_auto_option_text_select_bg) : getDrawableFromResource(contentView,R.drawable.question_auto_option_text_bg);
            }


            if ((dirtyFlags & 0x19L) != 0) {



                    // A null model leaves content null, clearing the text.
                    if (model != null) {
                        // read model.content
                        content = model.getContent();
                    }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation, since callback0 is fixed for the binding's life.
            this.contentView.setOnClickListener(callback0);
        }
        // Example: a selection notification gives 0x4, which passes this test (0x4 & 0x15) but not
        // the text test (0x4 & 0x19 is 0), so only the background is swapped.
        if ((dirtyFlags & 0x15L) != 0) {

                // Here the background goes on the text view itself, unlike a row-level background.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.contentView, background);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, content);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the current listener and model when the click happens. The model may be null and
        // is passed on unchanged, and without a listener nothing happens.
        com.veltavan.bxjd.listener.TextListener listener = this.listener;

        TextViewModel model = this.model;
        boolean listenerNotNull = false;


        // listener != null
        listenerNotNull = (listener) != (null);
        if (listenerNotNull) {

            listener.onTextAction(model);
        }
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TextItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_text, root, attachToRoot, bindingComponent);
    }
    public static TextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TextItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_text, null, false), bindingComponent);
    }
    public static TextItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TextItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose root tag is not this layout's, before the constructor casts
        // the mapped views.
        if (!"layout/item_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TextItemBinding(bindingComponent, view);
    }
}
