/*
 * Holds typed references to the views of the activity_associated_phone_first layout: a header, a
 * name label, a phone input and a next button, all inside a LinearLayout root. The static
 * factories either inflate the layout or take an existing root view and check its layout tag. Both
 * paths end in the constructor, which locates the views once and then requests a rebind. The
 * layout declares no binding variables, so the dirty flag only records whether a requested rebind
 * has not run yet.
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
import com.veltavan.bxjd.view.widget.ClearEditText;
import com.veltavan.bxjd.view.widget.HeadView;

public class AssociatedPhoneFirstBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these four ids take slots 1 to 4, and the constructor's size of 5 must cover the highest
     * slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.et_login_phone, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }

    // views
    public final TextView btnNext;
    public final ClearEditText etLoginPhone;
    public final HeadView headView;
    private final LinearLayout mboundView0;
    public final TextView tvName;
    // status bit map
    private long mDirtyFlags = -1L;

    public AssociatedPhoneFirstBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four ids above. The casts below depend on those slot
        // numbers matching the view types in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnNext = (TextView) bindings[4];
        this.etLoginPhone = (ClearEditText) bindings[3];
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping, once the root has been stored in its field.
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // One bit is enough because no variables exist to track separately. Any non-zero
                // value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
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
        // This layout knows no variable ids, so every call reports false and the value passed in
        // is ignored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work here is swapping the flags to 0 under the lock. That ends the pending
        // state without touching any view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AssociatedPhoneFirstBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AssociatedPhoneFirstBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AssociatedPhoneFirstBinding)DataBindingUtil.inflate(inflater, com.veltavan.bxjd.R.layout.activity_associated_phone_first, root, attachToRoot, bindingComponent);
    }
    public static AssociatedPhoneFirstBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AssociatedPhoneFirstBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // parent. The result then goes through the tag check in bind.
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.activity_associated_phone_first, null, false), bindingComponent);
    }
    public static AssociatedPhoneFirstBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AssociatedPhoneFirstBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact tag. A view from another layout, or one with a null tag,
        // fails the equals check and throws.
        if (!"layout/activity_associated_phone_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AssociatedPhoneFirstBinding(bindingComponent, view);
    }
}
