/*
 * Gives typed access to the login screen's views in activity_login, found by id. It declares no
 * variables and observes nothing, so setVariable rejects every id and each binding pass only
 * clears the pending flag. Callers reach the views through the public fields and attach any
 * listeners or text handling themselves.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.ClearEditText;
import com.veltavan.bxjd.view.widget.HeadView;

public class LoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView sendCaptchaButton;
    public final TextView signInButton;
    public final EditText captchaEdit;
    public final ClearEditText phoneEdit;
    public final HeadView headView;
    public final LinearLayout rootLayout;
    public final TextView agreementText;
    private long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // No observed field slots are reserved, since nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, and 1 to 6 come from the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.sendCaptchaButton = (TextView)bindings[4];
        this.signInButton = (TextView)bindings[5];
        this.captchaEdit = (EditText)bindings[3];
        this.phoneEdit = (ClearEditText)bindings[2];
        this.headView = (HeadView)bindings[1];
        this.rootLayout = (LinearLayout)bindings[0];
        // Only the root had a binding tag to clear; the other six views are found by id.
        this.rootLayout.setTag((Object)null);
        this.agreementText = (TextView)bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag. It keeps hasPendingBindings true until the first pass clears
            // it.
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
        // Returns false for every id, so setting any variable on this binding has no effect.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // There are no views to update, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0L;
        }

    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return bind(inflater.inflate(R.layout.activity_login, (ViewGroup)null, false), bindingComponent);
    }

    public static LoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries the activity_login layout tag.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LoginBinding(bindingComponent, view);
        }
    }

    static {
        // The slot numbers here decide which array entry each field reads in the constructor.
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.et_login_phone, 2);
        sViewsWithIds.put(R.id.et_captcha, 3);
        sViewsWithIds.put(R.id.btn_send_captcha, 4);
        sViewsWithIds.put(R.id.btn_sign_in, 5);
        sViewsWithIds.put(R.id.tv_agreement, 6);
    }
}
