/*
 * Wraps the login method selection layout and exposes its two login icons and a background view,
 * all found by id. It holds no variables, so binding work is limited to setting and then clearing
 * one pending flag.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltavan.bxjd.R;

public class LoginSelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView phoneLoginIcon;
    public final ImageView weixinLoginIcon;
    private final RelativeLayout rootLayout;
    public final View backgroundView;
    private long mDirtyFlags = -1L;

    public LoginSelectBinding(DataBindingComponent bindingComponent, View root) {
        // No observed field slots are reserved, since no data is bound here.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then ids 1 to 3 from sViewsWithIds; weixinLoginIcon reads
        // slot 2 and phoneLoginIcon slot 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.phoneLoginIcon = (ImageView)bindings[3];
        this.weixinLoginIcon = (ImageView)bindings[2];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Only the root had a binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag((Object)null);
        this.backgroundView = (View)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 keeps hasPendingBindings true until the first pass runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so this always returns false.
        boolean variableSet = true;
        switch(variableId) {
        default:
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The pass reads and clears the flags under the lock and updates no views.
        synchronized(this) {
            long __dataBindingTempFlag;
            __dataBindingTempFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public static LoginSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LoginSelectBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login_select, root, attachToRoot, bindingComponent);
    }

    public static LoginSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginSelectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result; the caller attaches the root.
        return bind(inflater.inflate(R.layout.activity_login_select, (ViewGroup)null, false), bindingComponent);
    }

    public static LoginSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries the activity_login_select layout tag.
        if (!"layout/activity_login_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LoginSelectBinding(bindingComponent, view);
        }
    }

    static {
        // Slot order here must match the indices the constructor reads.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.iv_login_weixin, 2);
        sViewsWithIds.put(R.id.iv_login_phone, 3);
    }
}
