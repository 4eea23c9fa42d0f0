/*
 * Fills a term-detail row's four text views from a NounViewModel's getCnName, getEnName,
 * getCategory and getExplain. Setting the item, or a property change it reports, sets the item bit
 * and requests a rebind. executeBindings snapshots and clears the dirty bits under the object's
 * lock and rewrites all four texts when the item bit is set. Nothing is clickable, and the
 * presenter is stored and returned but never read by the binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltavan.bxjd.R;

/**
 * Binding of item_search_content_detail (a term explained), shaped like the code the binding
 * compiler generates. The adapters set the item as variable 60 and the presenter as variable 95;
 * the item's property changes rebind the row.
 */
public class ItemSearchContentDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the four text views take slots 1 to 4 in this order.
        sViewsWithIds.put(R.id.search_content_detail_cn_name_text, 1);
        sViewsWithIds.put(R.id.search_content_detail_en_name_text, 2);
        sViewsWithIds.put(R.id.search_content_detail_category_text, 3);
        sViewsWithIds.put(R.id.search_content_detail_explain_text, 4);
    }

    public final LinearLayout rootLayout;
    public final TextView cnNameText;
    public final TextView enNameText;
    public final TextView categoryText;
    public final TextView explainText;
    private com.veltavan.bxjd.model.NounViewModel mItem;
    private Object mPresenter;
    /**
     * All bits set at first, replaced by 0x7 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchContentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observed object, the item, under local field id 0.
        super(bindingComponent, root, 1);
        // Five slots: the root and the four text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        this.cnNameText = (TextView) bindings[1];
        this.enNameText = (TextView) bindings[2];
        this.categoryText = (TextView) bindings[3];
        this.explainText = (TextView) bindings[4];
        setRootTag(root);
        // Sets 0x7 so the first pass writes all four texts.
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
        // Returning false tells the caller the id isn't used here; a value other than a
        // NounViewModel for id 60 fails at the cast.
        switch (variableId) {
            case 60:
                setItem((com.veltavan.bxjd.model.NounViewModel) variable);
                return true;
            case 95:
                setPresenter(variable);
                return true;
        }
        return false;
    }

    public void setItem(com.veltavan.bxjd.model.NounViewModel item) {
        // Shifts the property-change registration to the new item; passing null removes it.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public com.veltavan.bxjd.model.NounViewModel getItem() {
        return mItem;
    }

    public void setPresenter(Object presenter) {
        // Stores without requesting a rebind, since no view depends on the presenter.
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
        // Any change of the item rebinds the row: its models number their properties in more than
        // one way.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; a change during binding sets a bit again and is
            // handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltavan.bxjd.model.NounViewModel item = mItem;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null item sets every text to null, clearing all four views. Example: on the first
            // pass the flags are 0x7, the item bit is set and all four are written; a later
            // category change sets 0x1 and all four are written again.
            TextViewBindingAdapter.setText(cnNameText, item == null ? null : item.getCnName());
            TextViewBindingAdapter.setText(enNameText, item == null ? null : item.getEnName());
            TextViewBindingAdapter.setText(categoryText, item == null ? null : item.getCategory());
            TextViewBindingAdapter.setText(explainText, item == null ? null : item.getExplain());
        }
    }

    public static ItemSearchContentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns its binding, using the default binding component.
        return DataBindingUtil.<ItemSearchContentDetailBinding>inflate(inflater, R.layout.item_search_content_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchContentDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag isn't this layout's root tag, naming the tag it found.
        if (!"layout/item_search_content_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchContentDetailBinding(bindingComponent, view);
    }
}
