/*
 * Fills the insurance form from two inputs: a policy model supplies the type, company and period
 * labels, and an edit-mode flag shows or hides the delete button. Each setter stores its value,
 * sets a dirty bit under this object's lock and asks for a rebind. executeBindings then takes and
 * clears those bits and writes only the views whose bit was set. The constructor marks everything
 * dirty, so the first pass writes both inputs even if neither setter has run. The policy is not
 * registered for change events, so edits made inside it show only after setPolicy is called again.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

/**
 * Binding of activity_insurance_add (the add/edit policy form), shaped like the code the binding
 * compiler generates: every view below is found by its id, and the variables are written into the
 * views in executeBindings.
 */
public class InsuranceAddBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns. Slot 0 is
     * the root, so these ids fill slots 1 to 18, and the constructor reads the same numbers back.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.rl_insurance_type, 3);
        sViewsWithIds.put(R.id.tv_insurance_type, 4);
        sViewsWithIds.put(R.id.rl_insurance_company, 5);
        sViewsWithIds.put(R.id.tv_insurance_company, 6);
        sViewsWithIds.put(R.id.et_policy_number, 7);
        sViewsWithIds.put(R.id.rl_insurance_period, 8);
        sViewsWithIds.put(R.id.tv_insurance_period, 9);
        sViewsWithIds.put(R.id.et_owner_name, 10);
        sViewsWithIds.put(R.id.et_id_card, 11);
        sViewsWithIds.put(R.id.rl_plate_number, 12);
        sViewsWithIds.put(R.id.et_plate_number, 13);
        sViewsWithIds.put(R.id.rl_more_optional_content, 14);
        sViewsWithIds.put(R.id.iv_arrow, 15);
        sViewsWithIds.put(R.id.ll_optional_content, 16);
        sViewsWithIds.put(R.id.rv_image, 17);
        sViewsWithIds.put(R.id.btn_delete, 18);
    }

    public final HeadView titleBar;
    public final ScrollView scrollView;
    public final RelativeLayout rlInsuranceType;
    public final TextView tvInsuranceType;
    public final RelativeLayout rlInsuranceCompany;
    public final TextView tvInsuranceCompany;
    public final EditText etPolicyNumber;
    public final RelativeLayout rlInsurancePeriod;
    public final TextView tvInsurancePeriod;
    public final EditText etOwnerName;
    public final EditText etIdCard;
    public final RelativeLayout rlPlateNumber;
    public final EditText etPlateNumber;
    public final RelativeLayout rlMoreOptionalContent;
    public final ImageView ivArrow;
    public final LinearLayout llOptionalContent;
    public final RecyclerView imageRecycler;
    public final TextView btnDelete;
    private final LinearLayout mboundView0;
    private com.veltavan.bxjd.model.PolicyViewModel mPolicy;
    private boolean mEditMode;
    /**
     * Bit set of the inputs still to be written: 0x1 for the policy and 0x2 for edit mode. It
     * starts with every bit set and is narrowed by invalidateAll in the constructor. After
     * construction it is read and written only while holding the lock on this binding.
     */
    private long mDirtyFlags = -1L;

    public InsuranceAddBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 gives the base class no observable slots, so onFieldChange is never handed a field
        // to report.
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and returns 19 slots. If a view in the layout changes type,
        // the matching cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root, now that the view has been matched to this binding.
        this.mboundView0.setTag(null);
        this.titleBar = (HeadView) bindings[1];
        this.scrollView = (ScrollView) bindings[2];
        this.rlInsuranceType = (RelativeLayout) bindings[3];
        this.tvInsuranceType = (TextView) bindings[4];
        this.rlInsuranceCompany = (RelativeLayout) bindings[5];
        this.tvInsuranceCompany = (TextView) bindings[6];
        this.etPolicyNumber = (EditText) bindings[7];
        this.rlInsurancePeriod = (RelativeLayout) bindings[8];
        this.tvInsurancePeriod = (TextView) bindings[9];
        this.etOwnerName = (EditText) bindings[10];
        this.etIdCard = (EditText) bindings[11];
        this.rlPlateNumber = (RelativeLayout) bindings[12];
        this.etPlateNumber = (EditText) bindings[13];
        this.rlMoreOptionalContent = (RelativeLayout) bindings[14];
        this.ivArrow = (ImageView) bindings[15];
        this.llOptionalContent = (LinearLayout) bindings[16];
        this.imageRecycler = (RecyclerView) bindings[17];
        this.btnDelete = (TextView) bindings[18];
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass finds all the views it
        // writes to.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // one bit per variable, and the top bit for the listeners set once
            mDirtyFlags = 0x7L;
        }
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last
            // executeBindings took the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // None of the variables has an id in the app's BR table, so none is set by id.
        return false;
    }

    public void setPolicy(com.veltavan.bxjd.model.PolicyViewModel policy) {
        // The field is written before the bit is set under the lock, so the pass that handles the
        // bit reads the new policy.
        this.mPolicy = policy;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Only bit 0x1 is added, so the next pass rewrites the three labels and leaves the delete
        // button alone.
        super.requestRebind();
    }

    public com.veltavan.bxjd.model.PolicyViewModel getPolicy() {
        return mPolicy;
    }

    public void setEditMode(boolean editMode) {
        this.mEditMode = editMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Example: calling only setEditMode(true) leaves dirtyFlags at 0x2, and the next pass just
        // makes the delete button visible.
        super.requestRebind();
    }

    public boolean getEditMode() {
        return mEditMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, and the views are written outside it.
            // A setter that runs during the writes sets a fresh bit and gets a pass of its own.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null policy still passes null to all three labels rather than skipping them.
            com.veltavan.bxjd.model.PolicyViewModel v = mPolicy;
            TextViewBindingAdapter.setText(tvInsuranceType, v == null ? null : v.getInsuranceTypeName());
            TextViewBindingAdapter.setText(tvInsuranceCompany, v == null ? null : v.getInsuranceCompany());
            TextViewBindingAdapter.setText(tvInsurancePeriod, v == null ? null : v.getInsurancePeriod());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            boolean v = mEditMode;
            // GONE rather than INVISIBLE, so outside edit mode the button also gives up its space
            // in the form.
            btnDelete.setVisibility(v ? View.VISIBLE : View.GONE);
        }
    }

    public static InsuranceAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InsuranceAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs this binding over the new view tree.
        return DataBindingUtil.<InsuranceAddBinding>inflate(inflater, R.layout.activity_insurance_add, root, attachToRoot, bindingComponent);
    }

    public static InsuranceAddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InsuranceAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; a null tag or another layout's
        // tag throws RuntimeException.
        if (!"layout/activity_insurance_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InsuranceAddBinding(bindingComponent, view);
    }
}
