/*
 * Wraps the inflated plan-form layout: six views are pulled out of the view tree by id into public
 * fields, and one view model drives two of them. setViewModel stores the model, marks bit 0x1 and
 * asks for a rebind. The later binding pass then writes the model's user name and insurance type
 * into their text views. The plan detail text, fee field and submit button are not written here;
 * the activity reaches them through the public fields.
 */
package com.veltavan.bxjd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

/**
 * Binding of activity_put_scheme (the plan form for a custom request), shaped like the code the
 * binding compiler generates: every view below is found by its id, and the variables are written
 * into the views in executeBindings.
 */
public class ActivityPutSchemeBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-to-slot table for mapBindings; the root takes slot 0, so the ids use 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.tv_custom_user_name, 2);
        sViewsWithIds.put(R.id.tv_insure_type, 3);
        sViewsWithIds.put(R.id.tv_scheme_detail, 4);
        sViewsWithIds.put(R.id.et_fee, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }

    public final HeadView topBar;
    public final TextView tvCustomUserName;
    public final TextView tvInsureType;
    public final TextView tvSchemeDetail;
    public final EditText etFee;
    public final TextView btnSubmit;
    private final LinearLayout mboundView0;
    private com.veltavan.bxjd.model.CustomDetailViewModel mViewModel;
    /**
     * -1L counts as pending until the constructor's invalidateAll sets 0x3.
     */
    private long mDirtyFlags = -1L;

    public ActivityPutSchemeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots are the root plus six ids; et_fee sits in slot 5 and is cast to EditText, so
        // moving an id means changing its cast too.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        this.topBar = (HeadView) bindings[1];
        this.tvCustomUserName = (TextView) bindings[2];
        this.tvInsureType = (TextView) bindings[3];
        this.tvSchemeDetail = (TextView) bindings[4];
        this.etFee = (EditText) bindings[5];
        this.btnSubmit = (TextView) bindings[6];
        // Stores this binding on the root view.
        setRootTag(root);
        // Schedules the first pass, so the two texts are set to null until a view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // one bit per variable, and the top bit for the listeners set once
            mDirtyFlags = 0x3L;
        }
        // Schedules the pass; 0x3 includes bit 0x1, so both texts are rewritten.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // None of the variables has an id in the app's BR table, so none is set by id.
        return false;
    }

    public void setViewModel(com.veltavan.bxjd.model.CustomDetailViewModel viewModel) {
        // Stored outside the lock; the pass reads whichever model is current when it runs, so only
        // the last of several quick calls is shown.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.veltavan.bxjd.model.CustomDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a concurrent setViewModel sets a
            // new bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Read once so both texts come from the same model; a null model gives null text in
            // both views.
            com.veltavan.bxjd.model.CustomDetailViewModel v = mViewModel;
            TextViewBindingAdapter.setText(tvCustomUserName, v == null ? null : v.getCustomUserName());
            TextViewBindingAdapter.setText(tvInsureType, v == null ? null : v.getInsureType());
        }
    }

    public static ActivityPutSchemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPutSchemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPutSchemeBinding>inflate(inflater, R.layout.activity_put_scheme, root, attachToRoot, bindingComponent);
    }

    public static ActivityPutSchemeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPutSchemeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this exact tag is accepted; any other view, including one with a
        // null tag, throws.
        if (!"layout/activity_put_scheme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPutSchemeBinding(bindingComponent, view);
    }
}
