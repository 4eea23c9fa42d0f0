/*
 * Binds a PolicyViewModel to the second policy entry screen. It fills the insured name, ID card
 * number and cost edits, plus an insurance period text that doubles as a prompt. Property changes
 * reported by the model set bits in mDirtyFlags through onChangeViewModel, and executeBindings
 * takes and clears those bits, computes each shown value and writes only the views whose mask
 * matches. While it runs, executeBindings also ORs extra bits into its local copy of the flags to
 * remember which side of a null test was taken. Later steps read those bits to decide whether the
 * insurance period or the formatted cost needs fetching at all.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.view.widget.HeadView;

/**
 * 保单录入第2页
 */
public class InsuranceAddSecondBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are found by id. The constructor reads slots 0 to 4 for the views whose tag it
     * also resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_view, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final EditText idCardEdit;
    @NonNull
    public final EditText insuranceCostsEdit;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final TextView insurancePeriodText;
    @NonNull
    public final EditText insuredNameEdit;
    // variables
    private PolicyViewModel viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public InsuranceAddSecondBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one local field, slot 0, for the view model.
        super(bindingComponent, root, 1);
        // Fills a 7-entry array whose slot numbers must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSave = (TextView) bindings[6];
        this.idCardEdit = (EditText) bindings[4];
        this.idCardEdit.setTag(null);
        this.insuranceCostsEdit = (EditText) bindings[2];
        this.insuranceCostsEdit.setTag(null);
        this.headView = (HeadView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.insurancePeriodText = (TextView) bindings[1];
        this.insurancePeriodText.setTag(null);
        this.insuredNameEdit = (EditText) bindings[3];
        this.insuredNameEdit.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 (model replaced or all properties changed), 0x2 startDate, 0x4
                // insurancePeriod, 0x8 insuranceCosts, 0x10 insuredName, 0x20 idCardNumber and
                // 0x40 full refresh. Every mask in executeBindings includes 0x40, and assigning
                // replaces the initial -1.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            switch (variableId) {
            case 60 :
                setViewModel((PolicyViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PolicyViewModel viewModel) {
        // Moves listener slot 0 to the new model, so its property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is part of every mask below, so a new or null model refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Nullable
    public PolicyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PolicyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PolicyViewModel viewModel, int fieldId) {
        // Field id 0 means all properties changed and is treated like a new model. An unknown
        // field id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // idCardNumber
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // insuranceCosts
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // insurancePeriod
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // insuredName
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // startDate
        else if (fieldId == 115) {
            // startDate has its own bit because it decides both the colour of the period text and
            // whether the period is shown at all.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during the pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltavan.bxjd.model.PolicyViewModel viewModel = this.viewModel;
        java.lang.String viewModelInsurancePeriod = null;
        java.lang.String viewModelIdCardNumber = null;
        java.lang.String viewModelInsuranceCostsEditResourcesGetStringYuanViewModelInsuranceCosts = null;
        boolean viewModelInsuranceCostsEmpty = false;
        java.lang.String viewModelInsuredName = null;
        int viewModelStartDateEmptyViewInsurancePeriodTextResourcesGetStringR_String_select_insurance_periodViewModelInsurancePeriodTextViewSelectColorViewColorBtnText = 0;
        java.lang.String viewModelInsuranceCosts = null;
        java.lang.String viewModelInsuranceCostsEmptyVieweditandbtnnextResourcesGetStringR_String_empty = null;
        boolean viewModelStartDateEmpty = false;
        java.lang.Object viewModelStartDate = null;

        // 0x7f covers the seven source bits. The higher bits 0x80 to 0x1000 are only set on this
        // local copy, during this pass.
        if ((dirtyFlags & 0x7fL) != 0) {



                // 0x49 is full refresh, model and insuranceCosts.
                if ((dirtyFlags & 0x49L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.insuranceCosts
                            viewModelInsuranceCosts = viewModel.getInsuranceCosts();
                        }


                        // read viewModel.insuranceCosts == null
                        viewModelInsuranceCostsEmpty = (viewModelInsuranceCosts) == (null);
                    if((dirtyFlags & 0x49L) != 0) {
                        // 0x400 marks a null cost and 0x200 a present one. Only 0x200 is tested
                        // later, so the yuan string is built only when a cost exists.
                        if(viewModelInsuranceCostsEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.idCardNumber
                            viewModelIdCardNumber = viewModel.getIdCardNumber();
                        }
                }
                // 0x47 adds insurancePeriod (0x4) to startDate (0x2) because the period text
                // depends on both. A null model leaves startDate null, which selects the prompt.
                if ((dirtyFlags & 0x47L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.startDate
                            viewModelStartDate = viewModel.getStartDate();
                        }


                        // read viewModel.startDate == null
                        viewModelStartDateEmpty = (viewModelStartDate) == (null);
                    if((dirtyFlags & 0x47L) != 0) {
                        // 0x80 is set only when startDate is present. The period getter further
                        // down runs only then, so a null start date never reads insurancePeriod.
                        if(viewModelStartDateEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x43L) != 0) {
                        if(viewModelStartDateEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // The colour mask 0x43 leaves out insurancePeriod, so a change to the period
                    // alone keeps the current colour. The colour is select_color while startDate
                    // is null and colorBtnText once it is set.
                    if((dirtyFlags & 0x43L) != 0) {
                        // read viewModel.startDate == null ? @color/select_color : @color/colorBtnText
                        viewModelStartDateEmptyViewInsurancePeriodTextResourcesGetStringR_String_select_insurance_periodViewModelInsurancePeriodTextViewSelectColorViewColorBtnText = viewModelStartDateEmpty ? getColorFromResource(this.insurancePeriodText, R.color.select_color) : getColorFromResource(this.insurancePeriodText, R.color.colorBtnText);
                    }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.insuredName
                            viewModelInsuredName = viewModel.getInsuredName();
                        }
                }
        }
        // For example, with startDate set, an insurancePeriod change gives 0x4. That matches 0x47,
        // finds startDate non-null, sets 0x80 and reads the period here.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.insurancePeriod
                    viewModelInsurancePeriod = viewModel.getInsurancePeriod();
                }
        }
        // 0x200 is set only for a non-null cost, so this format call never receives a null cost.
        if ((dirtyFlags & 0x200L) != 0) {

                android.content.res.Resources insuranceCostsEditResources = insuranceCostsEdit.getResources();

                // read @string/yuan(viewModel.insuranceCosts)
                viewModelInsuranceCostsEditResourcesGetStringYuanViewModelInsuranceCosts = insuranceCostsEditResources.getString(R.string.yuan, viewModelInsuranceCosts);
        }
        // startDate, not insurancePeriod, decides what is shown. A null start date shows the
        // select_insurance_period prompt. Otherwise the model's period is shown, which may itself
        // be null.
        if ((dirtyFlags & 0x47L) != 0) {

            if (viewModelStartDateEmpty) {
                viewModelInsurancePeriod = this.insurancePeriodText.getResources().getString(R.string.select_insurance_period);
            }
            TextViewBindingAdapter.setText(this.insurancePeriodText, viewModelInsurancePeriod);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.insurancePeriodText.setTextColor(viewModelStartDateEmptyViewInsurancePeriodTextResourcesGetStringR_String_select_insurance_periodViewModelInsurancePeriodTextViewSelectColorViewColorBtnText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // read viewModel.insuranceCosts == null ? @string/empty : @string/yuan(viewModel.insuranceCosts)

            if (viewModelInsuranceCostsEmpty) {
                // A missing cost shows the empty string resource. A present cost is passed as the
                // argument of the yuan format string computed above.
                viewModelInsuranceCostsEmptyVieweditandbtnnextResourcesGetStringR_String_empty = insuranceCostsEdit.getResources().getString(R.string.empty);
            }
            else {
                viewModelInsuranceCostsEmptyVieweditandbtnnextResourcesGetStringR_String_empty = viewModelInsuranceCostsEditResourcesGetStringYuanViewModelInsuranceCosts;
            }
            TextViewBindingAdapter.setText(this.insuranceCostsEdit, viewModelInsuranceCostsEmptyVieweditandbtnnextResourcesGetStringR_String_empty);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The ID card number is copied as it is, and it is null when the model is null.
            TextViewBindingAdapter.setText(this.idCardEdit, viewModelIdCardNumber);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The insured name is copied as it is, and it is null when the model is null.
            TextViewBindingAdapter.setText(this.insuredNameEdit, viewModelInsuredName);
        }
    }
    // dirty count: 7
    @NonNull
    public static InsuranceAddSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InsuranceAddSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the view is attached to root when attachToRoot is true.
        return (InsuranceAddSecondBinding)DataBindingUtil.inflate(inflater, R.layout.activity_insurance_add_second, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InsuranceAddSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InsuranceAddSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the result is not attached to any ViewGroup.
        return bind(inflater.inflate(R.layout.activity_insurance_add_second, null, false), bindingComponent);
    }
    @NonNull
    public static InsuranceAddSecondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InsuranceAddSecondBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_insurance_add_second carries this tag. Any other view, or one
        // with no tag, fails here with a RuntimeException before the constructor casts its slots.
        if (!"layout/activity_insurance_add_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InsuranceAddSecondBinding(bindingComponent, view);
    }
}
