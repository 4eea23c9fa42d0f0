/*
 * Binds one selectable text option to a TextViewModel and passes a click on the text to the
 * presenter's onTextAction. The view shows the content text and a background that switches between
 * a selected and a normal drawable. The bits are 0x1 model, 0x2 presenter, 0x4 select, 0x8 content
 * and 0x10 full refresh. executeBindings refreshes the background when 0x15 hits and the text when
 * 0x19 hits, so toggling select redraws only the background.
 */
package com.veltavan.bxjd.binding;

import android.view.View;

import com.veltavan.bxjd.R;

public class ItemCompanyTextBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView contentText;
    // variables
    private com.veltavan.bxjd.model.TextViewModel model;
    private com.veltavan.bxjd.listener.TextListener presenter;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // one bit per variable or model property whose views need rebinding
    private long dirtyFlags = -1L;

    /**
     * Only two views are tagged: the root layout and the content text. The content text also
     * carries the click listener, with source id 1.
     */
    public ItemCompanyTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x10 is part of every mask in executeBindings, so this forces every value to reload and the
     * listener to be attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 60: // model
                setModel((com.veltavan.bxjd.model.TextViewModel) variable);
                break;
            case 95: // presenter
                setPresenter((com.veltavan.bxjd.listener.TextListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new model in slot 0 so its select and content notifications reach
     * onModelFieldChange.
     */
    public void setModel(com.veltavan.bxjd.model.TextViewModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public com.veltavan.bxjd.model.TextViewModel getModel() {
        return model;
    }
    /**
     * Bit 0x2 is outside 0x1d, the outer mask in executeBindings, so a new presenter redraws
     * nothing and is read only at click time.
     */
    public void setPresenter(com.veltavan.bxjd.listener.TextListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public com.veltavan.bxjd.listener.TextListener getPresenter() {
        return presenter;
    }

    /**
     * Slot 0, the model, is the only observed object; any other local id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChange((com.veltavan.bxjd.model.TextViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps field ids to bits: whole model 0x1, content 0x8 and select 0x4. Other ids return false
     * and cause no rebind.
     */
    private boolean onModelFieldChange(com.veltavan.bxjd.model.TextViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: { // whole model
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 20: { // content
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 104: { // select
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, so a notification arriving mid-pass sets bits for
     * the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.veltavan.bxjd.model.TextViewModel Model = model;
        com.veltavan.bxjd.listener.TextListener presenter = this.presenter;
        java.lang.String modelContent = null;
        boolean modelSelect = false;
        android.graphics.drawable.Drawable modelSelectBackground = null;

        // 0x1d is 0x10 | 0x8 | 0x4 | 0x1, the union of the two masks below.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (Model != null) {
                    modelSelect = Model.isSelect();
                }
                // Bits 0x20 and 0x40 exist only in this local copy and record the branch taken.
                if((dirtyFlags & 0x15L) != 0) {
                    if(modelSelect) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // Select true uses question_auto_option_text_select_bg. Select false, or a null
                // model, uses question_auto_option_text_bg.
                modelSelectBackground = modelSelect ? getDrawableFromResource(contentText, R.drawable.question_auto_option_text_select_bg) : getDrawableFromResource(contentText, R.drawable.question_auto_option_text_bg);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (Model != null) {
                    modelContent = Model.getContent();
                }
            }
        }
        // the listener is attached only after invalidateAll
        if ((dirtyFlags & 0x10L) != 0) {
            this.contentText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.contentText, modelSelectBackground);
        }
        // 0x19 is full refresh, content and model, so a select change alone leaves the text as it
        // is.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, modelContent);
        }
    }

    /**
     * There is only one click source, so sourceId is ignored. Without a presenter the tap does
     * nothing; otherwise the current model is passed, possibly null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.veltavan.bxjd.listener.TextListener presenter = this.presenter;
        com.veltavan.bxjd.model.TextViewModel model = this.model;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onTextAction(model);
        }
    }
    public static ItemCompanyTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_company_text with the given component; the cast relies on that layout mapping
     * to this class.
     */
    public static ItemCompanyTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCompanyTextBinding)android.databinding.DataBindingUtil.inflate(inflater, com.veltavan.bxjd.R.layout.item_company_text, root, attachToRoot, bindingComponent);
    }
    public static ItemCompanyTextBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCompanyTextBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.item_company_text, null, false), bindingComponent);
    }
    public static ItemCompanyTextBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view not tagged as the item_company_text layout before a binding is built over
     * it.
     */
    public static ItemCompanyTextBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_company_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCompanyTextBinding(bindingComponent, view);
    }
}
