/*
 * Wraps the inflated phone-verification screen so callers get typed references to its head view,
 * phone text, captcha field, send and complete buttons and agreement text. The static id table
 * tells mapBindings which array slot each view lands in, and the constructor casts those slots
 * into the public fields. The layout has no variables and no observed fields, so the rebind cycle
 * only raises and clears one dirty bit. Every static inflate and bind overload ends in the
 * constructor, and bind first rejects any view whose tag does not name this layout.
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
import com.veltavan.bxjd.view.widget.HeadView;

public class ActivityAssociatedPhoneSecondBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array mapBindings returns. Slot 0 is left
     * for the root layout, which is why the array size passed below is 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView completeButton;
    public final TextView sendCaptchaButton;
    public final EditText captchaEdit;
    public final HeadView headView;
    public final TextView agreementView;
    public final TextView phoneView;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this at once with the
     * single bit 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.et_captcha, 3);
        sViewsWithIds.put(R.id.btn_send_captcha, 4);
        sViewsWithIds.put(R.id.btn_complete, 5);
        sViewsWithIds.put(R.id.tv_agreement, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ActivityAssociatedPhoneSecondBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 is the number of observable slots, so nothing in this binding is ever
        // registered for change callbacks.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.completeButton = (TextView) bindings[5];
        this.sendCaptchaButton = (TextView) bindings[4];
        this.captchaEdit = (EditText) bindings[3];
        this.headView = (HeadView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which bind has already checked as the layout marker, before
        // setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        this.agreementView = (TextView) bindings[6];
        this.phoneView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, and again after each
            // invalidateAll, since nothing else raises the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags out under the lock so an invalidateAll from another thread lands in
            // the next pass. There are no views to update afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAssociatedPhoneSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAssociatedPhoneSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAssociatedPhoneSecondBinding)DataBindingUtil.inflate(inflater, R.layout.activity_associated_phone_second, root, attachToRoot, bindingComponent);
    }
    public static ActivityAssociatedPhoneSecondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAssociatedPhoneSecondBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_associated_phone_second, null, false), bindingComponent);
    }
    public static ActivityAssociatedPhoneSecondBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAssociatedPhoneSecondBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted. Any other view, including one
        // tagged for a different layout, ends in a RuntimeException.
        if (!"layout/activity_associated_phone_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAssociatedPhoneSecondBinding(bindingComponent, view);
    }
}
