/*
 * Fills one custom-request detail row with the item's avatar, custom user name, insure type,
 * budget and score. Setters raise bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock and writes the five views when the item bit is set. The
 * item is observed in local field slot 0, so each of its property changes rebinds all five views.
 * Nothing in this row reacts to clicks, and the presenter is only stored.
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
 * Binding of item_custom_detail (the custom request), shaped like the code the binding compiler
 * generates. The adapters set the item as variable 60 and the presenter as variable 95; the item's
 * property changes rebind the row.
 */
public class ItemCustomDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Child view ids mapped to slots 1 to 5 of the array from mapBindings; slot 0 is the tagged
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_detail_avatar_image, 1);
        sViewsWithIds.put(R.id.custom_detail_name_text, 2);
        sViewsWithIds.put(R.id.custom_detail_insure_type_text, 3);
        sViewsWithIds.put(R.id.custom_detail_budget_text, 4);
        sViewsWithIds.put(R.id.custom_detail_score_text, 5);
    }

    public final LinearLayout rootLayout;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView insureTypeText;
    public final TextView budgetText;
    public final TextView scoreText;
    private com.veltavan.bxjd.model.CustomDetailViewModel mItem;
    private Object mPresenter;
    private long mDirtyFlags = -1L;

    public ItemCustomDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observed-field slot that setItem uses for the item.
        super(bindingComponent, root, 1);
        // 6 counts the root plus five children; each cast below expects the layout's view at that
        // id to have that type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.insureTypeText = (TextView) bindings[3];
        this.budgetText = (TextView) bindings[4];
        this.scoreText = (TextView) bindings[5];
        setRootTag(root);
        // Sets the dirty bits so the first bind fills every view even if no item was set, in which
        // case they all get null.
        invalidateAll();
    }

    /**
     * All three bits are raised, but executeBindings here acts only on 0x1.
     */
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
                setItem((com.veltavan.bxjd.model.CustomDetailViewModel) variable);
                return true;
            case 95:
                setPresenter(variable);
                return true;
        }
        return false;
    }

    /**
     * The registration moves to the new item before the field changes, so the old item can no
     * longer dirty this row; null only unregisters.
     */
    public void setItem(com.veltavan.bxjd.model.CustomDetailViewModel item) {
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public com.veltavan.bxjd.model.CustomDetailViewModel getItem() {
        return mItem;
    }

    /**
     * Stores the presenter and raises bit 0x2 without asking for a rebind, since no view reads it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item each view is set from null, so the avatar adapter gets null and the
        // four texts are cleared through TextViewBindingAdapter.
        com.veltavan.bxjd.model.CustomDetailViewModel item = mItem;
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.setImageAvatar(avatarImage, item == null ? null : item.getAvatar());
            TextViewBindingAdapter.setText(nameText, item == null ? null : item.getCustomUserName());
            TextViewBindingAdapter.setText(insureTypeText, item == null ? null : item.getInsureType());
            TextViewBindingAdapter.setText(budgetText, item == null ? null : item.getBudget());
            TextViewBindingAdapter.setText(scoreText, item == null ? null : item.getScore());
        }
    }

    /**
     * Inflates item_custom_detail with the default binding component.
     */
    public static ItemCustomDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ItemCustomDetailBinding>inflate(inflater, R.layout.item_custom_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag does not name this layout's first variant throws rather than being bound.
     */
    public static ItemCustomDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_custom_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCustomDetailBinding(bindingComponent, view);
    }
}
