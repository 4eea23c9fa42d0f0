/*
 * Binds the activity_consultant_verified layout to typed view fields. The static id table tells
 * mapBindings which array slot each view with an id fills, the constructor casts those slots into
 * fields, and the static inflate and bind factories lead to the constructor. The layout has no
 * variables, so the dirty-flag methods only track whether a rebind is pending, and executeBindings
 * writes nothing to the views.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;

public class ConsultantVerifiedBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; slot 0 belongs to the
     * tagged root, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_id_card, 3);
        sViewsWithIds.put(R.id.et_bank, 4);
        sViewsWithIds.put(R.id.btn_verified, 5);
    }
    // views
    public final android.widget.TextView btnVerified;
    public final android.widget.EditText etBank;
    public final android.widget.EditText etIdCard;
    public final android.widget.EditText etName;
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    public final android.widget.LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before
     * invalidateAll narrows it to the single bit 1.
     */
    private long mDirtyFlags = -1L;
    public ConsultantVerifiedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 6 is one above the highest slot in sViewsWithIds; for example R.id.et_bank is looked
        // up to slot 4, which is then cast into etBank.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnVerified = (android.widget.TextView) bindings[5];
        this.etBank = (android.widget.EditText) bindings[4];
        this.etIdCard = (android.widget.EditText) bindings[3];
        this.etName = (android.widget.EditText) bindings[2];
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that marked the root, then setRootTag records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flag is written under the object lock because executeBindings reads and clears it
        // under the same lock when the rebind scheduled by requestRebind runs.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together, so hasPendingBindings turns false; with no
        // expressions in the layout, no view is changed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ConsultantVerifiedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantVerifiedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ConsultantVerifiedBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_consultant_verified, root, attachToRoot, bindingComponent);
    }
    public static ConsultantVerifiedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantVerifiedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_consultant_verified, null, false), bindingComponent);
    }
    public static ConsultantVerifiedBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantVerifiedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout tag is accepted; any other tag, including none,
        // throws with the tag in the message.
        if (!"layout/activity_consultant_verified_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConsultantVerifiedBinding(bindingComponent, view);
    }
}
