/*
 * Keeps one plan row's avatar, consultant name, fee and description views in step with a
 * CustomDetailViewModel, and turns two kinds of clicks into calls on a presenter. Setting the
 * item, or a property change the item reports, sets a dirty bit and requests a rebind.
 * executeBindings reads and clears the bits under the object's lock and rewrites only what is
 * dirty. Two click listener objects, with source ids 1 and 2, are attached on the first pass to
 * the root layout and the avatar. Both route into _internalCallbackOnClick, which reads the
 * current item and presenter at click time, and inflate and bind are the ways to obtain an
 * instance.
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
 * Binding of item_scheme_list (a plan offered), shaped like the code the binding compiler
 * generates. The adapters set the item as variable 60 and the presenter as variable 95; the item's
 * property changes rebind the row.
 */
public class ItemSchemeListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the mapped array is the root, so the four children take slots 1 to 4.
        sViewsWithIds.put(R.id.scheme_list_avatar_image, 1);
        sViewsWithIds.put(R.id.scheme_list_name_text, 2);
        sViewsWithIds.put(R.id.scheme_list_fee_text, 3);
        sViewsWithIds.put(R.id.scheme_list_description_text, 4);
    }

    public final LinearLayout rootLayout;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView feeText;
    public final TextView descriptionText;
    private com.veltavan.bxjd.model.CustomDetailViewModel mItem;
    private Object mPresenter;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * All bits set at first; invalidateAll in the constructor replaces this with 0x7.
     */
    private long mDirtyFlags = -1L;

    public ItemSchemeListBinding(DataBindingComponent bindingComponent, View root) {
        // One observed object, the item, watched under local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.feeText = (TextView) bindings[3];
        this.descriptionText = (TextView) bindings[4];
        // Source id 1 is the whole row and id 2 the avatar; _internalCallbackOnClick switches on
        // these.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        setRootTag(root);
        // Marks every group dirty so the first pass sets all views and both listeners.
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
        // Unknown ids return false; a value of the wrong type for id 60 fails at the cast with
        // ClassCastException.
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

    public void setItem(com.veltavan.bxjd.model.CustomDetailViewModel item) {
        // Moves the property-change registration from the old item to the new one; null just
        // clears it.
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

    public void setPresenter(Object presenter) {
        // No rebind is requested: the presenter is read only at click time, so storing it is
        // enough.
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
            // Snapshot and clear under the lock; a change made while views are being set marks the
            // binding dirty again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltavan.bxjd.model.CustomDetailViewModel item = mItem;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null item empties all four views. Example: a fee change reported by the item sets
            // 0x1, so these four run and the listeners are left as they are.
            ViewBindingAdapters.setImageAvatar(avatarImage, item == null ? null : item.getConsultAvatar());
            TextViewBindingAdapter.setText(nameText, item == null ? null : item.getConsultantUserName());
            TextViewBindingAdapter.setText(feeText, item == null ? null : item.getFee());
            TextViewBindingAdapter.setText(descriptionText, item == null ? null : item.getDescription());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when 0x4 is dirty, which comes only from invalidateAll.
            rootLayout.setOnClickListener(mCallback1);
            avatarImage.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Item and presenter are read when the click happens, so a row rebound to another item
        // reports the new one; the item passed on may be null.
        com.veltavan.bxjd.model.CustomDetailViewModel item = mItem;
        Object presenter = mPresenter;
        switch (sourceId) {
            case 1:
                // A null presenter, or one that isn't a CustomDetailListener, makes the click do
                // nothing.
                if (presenter instanceof com.veltavan.bxjd.listener.CustomDetailListener) {
                    ((com.veltavan.bxjd.listener.CustomDetailListener) presenter).onSchemeClick(item);
                }
                break;
            // The avatar sits inside the row, but its own listener takes the click, so the tap
            // reaches onCounselorClick rather than onSchemeClick.
            case 2:
                if (presenter instanceof com.veltavan.bxjd.listener.CustomDetailListener) {
                    ((com.veltavan.bxjd.listener.CustomDetailListener) presenter).onCounselorClick(item);
                }
                break;
        }
    }

    public static ItemSchemeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ItemSchemeListBinding>inflate(inflater, R.layout.item_scheme_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSchemeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag isn't this layout's root tag, naming the tag it found.
        if (!"layout/item_scheme_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSchemeListBinding(bindingComponent, view);
    }
}
