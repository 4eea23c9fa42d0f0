/*
 * Binds a PolicyViewModel to the first policy entry screen. It fills the plate number, policy
 * number and insurance company fields, and it shows the plate number row only when the insurance
 * type equals 1. setViewModel stores the model, registers for its property changes and marks the
 * binding dirty, and onChangeViewModel turns each reported property into one bit of mDirtyFlags.
 * executeBindings later takes and clears those bits under the object lock and rewrites only the
 * views whose bits are set. The static inflate and bind methods build an instance from the
 * activity_insurance_add_first layout, and the constructor requests a first full bind.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.view.widget.ClearEditText;
import com.veltavan.bxjd.view.widget.HeadView;

/**
 * 保单录入第1页
 */
public class InsuranceAddFirstBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views found by id get fixed slots 6 to 8 here. The constructor reads slots 0 to 5 for the
     * views whose tag it also resets to null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_view, 6);
        sViewsWithIds.put(R.id.rv_insurance_type, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final EditText plateNumberEdit;
    @NonNull
    private final TextView plateLabel;
    @NonNull
    private final View divider;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final RecyclerView insuranceTypeList;
    @NonNull
    public final TextView insuranceCompanyText;
    @NonNull
    public final ClearEditText policyNumberEdit;
    // variables
    private PolicyViewModel viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public InsuranceAddFirstBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the local field count, matching the single listener slot 0 that setViewModel
        // uses for the model.
        super(bindingComponent, root, 1);
        // Fills a 9-entry array with the root at slot 0. The slot numbers used below must match
        // the tags and ids in the layout, or the casts fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnNext = (TextView) bindings[8];
        this.plateNumberEdit = (EditText) bindings[2];
        this.plateNumberEdit.setTag(null);
        this.policyNumberEdit = (ClearEditText) bindings[5];
        this.policyNumberEdit.setTag(null);
        this.headView = (HeadView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.plateLabel = (TextView) bindings[1];
        this.plateLabel.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.insuranceTypeList = (RecyclerView) bindings[7];
        this.insuranceCompanyText = (TextView) bindings[4];
        this.insuranceCompanyText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Without this first request, the views would stay empty until some model property
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask in executeBindings includes it. The
                // other bits are 0x1 (model replaced or all properties changed), 0x2
                // insuranceType, 0x4 plateNumber, 0x8 insuranceCompany and 0x10 policyNumber.
                // Assigning rather than OR-ing also replaces the initial -1 of the field.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, or from any recorded change, until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            switch (variableId) {
            // 60 is the same id that setViewModel reports through notifyPropertyChanged. Any other
            // id returns false as unhandled.
            case 60 :
                setViewModel((PolicyViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PolicyViewModel viewModel) {
        // Moves the change listener in slot 0 from the old model to this one, so later property
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view's mask, so a new or null model refreshes all bound
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        // Schedules executeBindings instead of running it at once, so several setter calls in a
        // row are handled in one pass.
        super.requestRebind();
    }
    @Nullable
    public PolicyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PolicyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PolicyViewModel viewModel, int fieldId) {
        // Field id 0 means the model reported all properties changed, which maps to the same 0x1
        // bit as replacing the model. Returning true lets the base class schedule a rebind. An
        // unrecognized field id returns false, and nothing is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // insuranceCompany
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // insuranceType
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // plateNumber
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // policyNumber
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A property change that arrives during this
        // pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the null checks and the getter calls below on the same reference.
        com.veltavan.bxjd.model.PolicyViewModel viewModel = this.viewModel;
        java.lang.String viewModelPlateNumber = null;
        java.lang.String viewModelInsuranceCompany = null;
        boolean viewModelInsuranceCompanyEmpty = false;
        int viewModelInsuranceCompanyEmptyTextColor = 0;
        java.lang.String viewModelInsuranceCompanyEmptyVieweditandbtnnextResourcesGetStringR_String_pleaseSelect = null;
        int viewModelInsuranceType = 0;
        java.lang.String viewModelPolicyNumber = null;
        boolean viewModelInsuranceTypeEqualsIntegerValue1 = false;
        int viewModelInsuranceTypeEqualsIntegerValue1ViewVISIBLEViewGONE = 0;

        // 0x3f covers all six source bits. Each inner mask is 0x20 plus 0x1 plus one property bit.
        // For example, a plateNumber change (0x4) matches only 0x25, so only the text of
        // plateNumberEdit is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {



                if ((dirtyFlags & 0x25L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.plateNumber
                            viewModelPlateNumber = viewModel.getPlateNumber();
                        }
                }
                // With a null model the company stays null, so a missing model shows the same
                // prompt and colour as a missing company.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.insuranceCompany
                            viewModelInsuranceCompany = viewModel.getInsuranceCompany();
                        }


                        // read viewModel.insuranceCompany == null
                        viewModelInsuranceCompanyEmpty = (viewModelInsuranceCompany) == (null);
                    if((dirtyFlags & 0x29L) != 0) {
                        if(viewModelInsuranceCompanyEmpty) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read viewModel.insuranceCompany == null ? @color/select_color : @color/colorBtnText
                        viewModelInsuranceCompanyEmptyTextColor = viewModelInsuranceCompanyEmpty ? getColorFromResource(this.insuranceCompanyText, R.color.select_color) : getColorFromResource(this.insuranceCompanyText, R.color.colorBtnText);
                }
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.policyNumber
                            viewModelPolicyNumber = viewModel.getPolicyNumber();
                        }
                }
                // A null model leaves the type at 0, which hides the plate number row. Only a type
                // of exactly 1 shows it.
                if ((dirtyFlags & 0x23L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.insuranceType
                            viewModelInsuranceType = viewModel.getInsuranceType();
                        }

                        // read viewModel.insuranceType == 1
                        viewModelInsuranceTypeEqualsIntegerValue1 = (viewModelInsuranceType) == (1) ? true : false;
                    if((dirtyFlags & 0x23L) != 0) {
                        if(viewModelInsuranceTypeEqualsIntegerValue1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read viewModel.insuranceType == 1 ? View.VISIBLE : View.GONE
                        viewModelInsuranceTypeEqualsIntegerValue1ViewVISIBLEViewGONE = viewModelInsuranceTypeEqualsIntegerValue1 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // Uses the please_select string when the company is null, and the company value itself
        // otherwise. An empty string is not null and is shown as it is.
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModelInsuranceCompanyEmpty) {
                    viewModelInsuranceCompanyEmptyVieweditandbtnnextResourcesGetStringR_String_pleaseSelect = this.insuranceCompanyText.getResources().getString(R.string.please_select);
                }
                else {
                    viewModelInsuranceCompanyEmptyVieweditandbtnnextResourcesGetStringR_String_pleaseSelect = viewModelInsuranceCompany;
                }
        }
        // The plate edit, its label and the divider share one visibility, so the whole row appears
        // or disappears together.
        if ((dirtyFlags & 0x23L) != 0) {

            this.plateNumberEdit.setVisibility(viewModelInsuranceTypeEqualsIntegerValue1ViewVISIBLEViewGONE);
            this.plateLabel.setVisibility(viewModelInsuranceTypeEqualsIntegerValue1ViewVISIBLEViewGONE);
            this.divider.setVisibility(viewModelInsuranceTypeEqualsIntegerValue1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The plate text is written even while the row is hidden, so it is already filled when
            // the type becomes 1.
            TextViewBindingAdapter.setText(this.plateNumberEdit, viewModelPlateNumber);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.policyNumberEdit, viewModelPolicyNumber);
        }
        // Text and colour are applied together, so the prompt is always drawn in select_color and
        // a real company in colorBtnText.
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.insuranceCompanyText, viewModelInsuranceCompanyEmptyVieweditandbtnnextResourcesGetStringR_String_pleaseSelect);
            this.insuranceCompanyText.setTextColor(viewModelInsuranceCompanyEmptyTextColor);
        }
    }
    // dirty count: 6
    @NonNull
    public static InsuranceAddFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InsuranceAddFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the new view is attached to root when attachToRoot is
        // true.
        return (InsuranceAddFirstBinding)DataBindingUtil.inflate(inflater, R.layout.activity_insurance_add_first, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InsuranceAddFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InsuranceAddFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the result is not attached to any
        // ViewGroup.
        return bind(inflater.inflate(R.layout.activity_insurance_add_first, null, false), bindingComponent);
    }
    @NonNull
    public static InsuranceAddFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InsuranceAddFirstBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_insurance_add_first carries this tag. Any other view, including one
        // with no tag, fails here with a RuntimeException before the constructor casts its slots.
        if (!"layout/activity_insurance_add_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InsuranceAddFirstBinding(bindingComponent, view);
    }
}
