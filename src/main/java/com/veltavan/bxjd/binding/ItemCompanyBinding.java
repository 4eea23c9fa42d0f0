/*
 * Binds one company row to a CompanyViewModel: the icon, the name, the phone text and its
 * visibility, and the info text's visibility. A click on the item layout goes to the presenter's
 * onItemClick. The model has a single dirty bit, so every value is reloaded together whenever the
 * model or a full refresh is flagged. The bits are 0x1 model, 0x2 presenter and 0x4 full refresh.
 * invalidateAll sets 0x4 from the constructor, and that first pass attaches the click listener.
 */
package com.veltavan.bxjd.binding;

import android.view.View;

public class ItemCompanyBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout itemLayout;
    public final android.widget.ImageView iconImage;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView nameText;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView infoText;
    // variables
    private com.veltavan.bxjd.model.CompanyViewModel model;
    private com.veltavan.bxjd.view.insurance.company.CompanyActivity.CompanyItemListener presenter;
    // listeners
    private final android.view.View.OnClickListener itemClickListener;
    // one bit per variable whose views need rebinding
    private long dirtyFlags = -1L;

    /**
     * mapBindings gathers the 6 tagged views. itemLayout, at index 2, is the only click target,
     * and its listener uses source id 1.
     */
    public ItemCompanyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[2];
        this.itemLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[5];
        this.phoneText.setTag(null);
        this.infoText = (android.widget.TextView) bindings[1];
        this.infoText.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4. Both masks in executeBindings, 0x4 and 0x5, include it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns false for any id other than the two in the cases, and a wrong object type for a
     * known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 60: // model
                setModel((com.veltavan.bxjd.model.CompanyViewModel) variable);
                break;
            case 95: // presenter
                setPresenter((com.veltavan.bxjd.view.insurance.company.CompanyActivity.CompanyItemListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new model in observation slot 0 and sets its bit under the lock before
     * requesting a rebind.
     */
    public void setModel(com.veltavan.bxjd.model.CompanyViewModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public com.veltavan.bxjd.model.CompanyViewModel getModel() {
        return model;
    }
    /**
     * Bit 0x2 is tested by no mask in executeBindings, so this only stores the presenter that is
     * read at click time.
     */
    public void setPresenter(com.veltavan.bxjd.view.insurance.company.CompanyActivity.CompanyItemListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public com.veltavan.bxjd.view.insurance.company.CompanyActivity.CompanyItemListener getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChange((com.veltavan.bxjd.model.CompanyViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) marks the model dirty. A notification naming a
     * single property returns false and triggers no rebind.
     */
    private boolean onModelFieldChange(com.veltavan.bxjd.model.CompanyViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: { // whole model
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the flags in one locked step, so bits set during the pass survive for the
     * next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelPhone = null;
        com.veltavan.bxjd.model.CompanyViewModel Model = model;
        com.veltavan.bxjd.view.insurance.company.CompanyActivity.CompanyItemListener presenter = this.presenter;
        int modelShowPhoneVISIBLEINVISIBLE = 0;
        boolean modelShowPhone = false;
        boolean modelShow = false;
        int modelShowGONEVISIBLE = 0;
        java.lang.String modelName = null;
        java.lang.String modelIcon = null;

        // 0x5 is 0x1 | 0x4, the model bit plus full refresh. All five getters run together. With a
        // null model the strings stay null and both booleans stay false, which hides the phone and
        // removes the info text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (Model != null) {
                modelPhone = Model.getPhone();
                modelShowPhone = Model.isShowPhone();
                modelShow = Model.isShow();
                modelName = Model.getName();
                modelIcon = Model.getIcon();
            }
            // Bits 0x8 to 0x40 exist only in this local copy and mark which branch was taken.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelShowPhone) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelShow) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // INVISIBLE keeps the phone's space in the row, while GONE removes the info text
            // entirely. For example, showPhone false with show true gives the phone INVISIBLE and
            // the info VISIBLE.
            modelShowPhoneVISIBLEINVISIBLE = modelShowPhone ? View.VISIBLE : View.INVISIBLE;
            modelShowGONEVISIBLE = modelShow ? View.VISIBLE : View.GONE;
        }
        // the listener is attached only after invalidateAll
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The app's own adapter receives the icon value as it is, null included.
            com.veltavan.bxjd.adapter.ViewBindingAdapters.setImageName(this.iconImage, modelIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelName);
            this.phoneText.setVisibility(modelShowPhoneVISIBLEINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, modelPhone);
            this.infoText.setVisibility(modelShowGONEVISIBLE);
        }
    }

    /**
     * There is only one click source, so sourceId is ignored. The click reaches onItemClick with
     * the current model only when a presenter is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.veltavan.bxjd.view.insurance.company.CompanyActivity.CompanyItemListener presenter = this.presenter;
        com.veltavan.bxjd.model.CompanyViewModel model = this.model;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(model);
        }
    }
    public static ItemCompanyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_company with the given component; the cast relies on that layout mapping to
     * this class.
     */
    public static ItemCompanyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCompanyBinding)android.databinding.DataBindingUtil.inflate(inflater, com.veltavan.bxjd.R.layout.item_company, root, attachToRoot, bindingComponent);
    }
    public static ItemCompanyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCompanyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.item_company, null, false), bindingComponent);
    }
    public static ItemCompanyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view not tagged as the item_company layout, so a binding is never built over a
     * mismatched hierarchy.
     */
    public static ItemCompanyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCompanyBinding(bindingComponent, view);
    }
}
