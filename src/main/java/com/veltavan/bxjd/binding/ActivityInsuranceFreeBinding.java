/*
 * Connects the free-insurance form layout to code. The constructor maps eleven id'd views plus the
 * root into public fields. A single boolean variable, loggedIn, decides whether the
 * verification-code row shows. setLoggedIn stores the value, marks bit 0x1 dirty and schedules a
 * rebind; executeBindings later takes and clears the dirty bits under the object's lock and
 * applies only what changed. The static inflate and bind methods are the entry points, and bind
 * refuses a view whose tag is not this layout's tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

/**
 * Binding of activity_insurance_free (the free insurance form; a signed-in user needs no
 * verification code), shaped like the code the binding compiler generates: every view below is
 * found by its id, and the variables are written into the views in executeBindings.
 */
public class ActivityInsuranceFreeBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings creates no nested bindings for this root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so
     * eleven ids plus the root give the size 12 passed in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.iv_free_image, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_id_card, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.ll_verify_code, 6);
        sViewsWithIds.put(R.id.et_verify_code, 7);
        sViewsWithIds.put(R.id.btn_send_captcha, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.ll_agreement, 10);
        sViewsWithIds.put(R.id.btn_free, 11);
    }

    public final HeadView titleBar;
    public final ImageView ivFreeImage;
    public final EditText etName;
    public final EditText etIdCard;
    public final EditText etPhone;
    public final LinearLayout llVerifyCode;
    public final EditText etVerifyCode;
    public final TextView btnSendCaptcha;
    public final TextView tvDate;
    public final LinearLayout llAgreement;
    public final TextView btnFree;
    private final LinearLayout mboundView0;
    /**
     * Defaults to false until setLoggedIn is called, so the first pass shows the verification-code
     * row.
     */
    private boolean mLoggedIn;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with a fixed
     * mask.
     */
    private long mDirtyFlags = -1L;

    public ActivityInsuranceFreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills the array by the slot numbers above; each cast below
        // throws ClassCastException if the layout puts a different view type at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the views are mapped.
        this.mboundView0.setTag(null);
        this.titleBar = (HeadView) bindings[1];
        this.ivFreeImage = (ImageView) bindings[2];
        this.etName = (EditText) bindings[3];
        this.etIdCard = (EditText) bindings[4];
        this.etPhone = (EditText) bindings[5];
        this.llVerifyCode = (LinearLayout) bindings[6];
        this.etVerifyCode = (EditText) bindings[7];
        this.btnSendCaptcha = (TextView) bindings[8];
        this.tvDate = (TextView) bindings[9];
        this.llAgreement = (LinearLayout) bindings[10];
        this.btnFree = (TextView) bindings[11];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // one bit per variable, and the top bit for the listeners set once
            mDirtyFlags = 0x3L;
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
        // None of the variables has an id in the app's BR table, so none is set by id.
        return false;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.mLoggedIn = loggedIn;
        // The value is written before the bit is set under the lock, so a pass that finds the bit
        // reads the new value.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // lead to one pass.
        super.requestRebind();
    }

    public boolean getLoggedIn() {
        return mLoggedIn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits in one locked step: a setter that runs after this point
            // sets its bit again and schedules another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setLoggedIn(true) sets bit 0x1, and this pass hides the verification-code row
        // with GONE so it takes no space; setLoggedIn(false) makes it VISIBLE again.
        if ((dirtyFlags & 0x1L) != 0) {
            boolean v = mLoggedIn;
            llVerifyCode.setVisibility(v ? View.GONE : View.VISIBLE);
        }
    }

    public static ActivityInsuranceFreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInsuranceFreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInsuranceFreeBinding>inflate(inflater, R.layout.activity_insurance_free, root, attachToRoot, bindingComponent);
    }

    public static ActivityInsuranceFreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInsuranceFreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name and index 0 is accepted; any other tag,
        // including none, throws before a binding is built.
        if (!"layout/activity_insurance_free_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInsuranceFreeBinding(bindingComponent, view);
    }
}
