/*
 * Binds the placeholder row for an empty meeting list, whose root layout acts as one button. No
 * data is shown: the item and presenter are only stored, and executeBindings only attaches the
 * click listener. That listener hands each tap to the presenter's onEmptyClick.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltavan.bxjd.R;

/**
 * Binding of item_meet_nodata (the empty meeting-customers tab), shaped like the code the binding
 * compiler generates. The adapters set the item as variable 60 and the presenter as variable 95.
 */
public class ItemMeetNodataBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the empty text gets an id; the root takes slot 0, so mapBindings is asked for 2
        // slots.
        sViewsWithIds.put(R.id.meet_nodata_empty_text, 1);
    }

    public final LinearLayout rootLayout;
    public final TextView emptyText;
    private Object mItem;
    private Object mPresenter;
    private final View.OnClickListener mCallback1;
    /**
     * -1 counts as dirty until the constructor's invalidateAll sets 0x7.
     */
    private long mDirtyFlags = -1L;

    public ItemMeetNodataBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because setItem registers nothing; so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[1];
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        setRootTag(root);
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
                setItem(variable);
                return true;
            case 95:
                setPresenter(variable);
                return true;
        }
        return false;
    }

    /**
     * Accepts any object, with no cast or change registration, and no view shows it, so a new item
     * triggers a pass that changes nothing.
     */
    public void setItem(Object item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public Object getItem() {
        return mItem;
    }

    /**
     * Marks bit 0x2 and requests no rebind; the presenter matters only when the row is tapped.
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
            // The flags are read and zeroed under the lock, so bits set while binding runs lead to
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object item = mItem;
        // Example: after the constructor the flags are 0x7, so the first pass sets the listener; a
        // later setItem leaves only 0x1, and the pass changes no view.
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Object item = mItem;
        // Read at tap time; if the presenter is null or not a CustomerItemListener, the tap is
        // ignored.
        Object presenter = mPresenter;
        switch (sourceId) {
            case 1:
                if (presenter instanceof com.veltavan.bxjd.view.user.MyCustomerActivity.CustomerItemListener) {
                    ((com.veltavan.bxjd.view.user.MyCustomerActivity.CustomerItemListener) presenter).onEmptyClick();
                }
                break;
        }
    }

    public static ItemMeetNodataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ItemMeetNodataBinding>inflate(inflater, R.layout.item_meet_nodata, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMeetNodataBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, throws a RuntimeException that names
        // the tag found.
        if (!"layout/item_meet_nodata_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMeetNodataBinding(bindingComponent, view);
    }
}
