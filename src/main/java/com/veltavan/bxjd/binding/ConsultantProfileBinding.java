/*
 * Binds the consultant profile form to a ConsultantProfileViewModel. Each of the four shown
 * properties (work experience, customer, company and other info) has its own dirty bit, which
 * onFieldChange sets when the model reports that property. Bit 0x1 marks a model swap and 0x20 a
 * full refresh. executeBindings takes and clears the bits and re-reads only the dirty properties.
 * For the three selectable fields, a null value is replaced by the please_select prompt shown in
 * the colorAction colour.
 */
package com.veltavan.bxjd.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;

public class ConsultantProfileBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the header is mapped by id, into slot 5. The root and the four bound views take slots 0
     * to 4 through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 5);
    }
    // views
    public final android.widget.EditText otherInfoEdit;
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    private final android.support.v4.widget.NestedScrollView scrollView;
    public final android.widget.TextView companyText;
    public final android.widget.TextView customerText;
    public final android.widget.TextView workExperienceText;
    // variables
    private com.veltavan.bxjd.model.ConsultantProfileViewModel mViewModel;

    private long mDirtyFlags = -1;
    public ConsultantProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares one observable local field, slot 0, which holds the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.otherInfoEdit = (android.widget.EditText) bindings[4];
        this.otherInfoEdit.setTag(null);
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[5];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.companyText = (android.widget.TextView) bindings[3];
        this.companyText.setTag(null);
        this.customerText = (android.widget.TextView) bindings[2];
        this.customerText.setTag(null);
        this.workExperienceText = (android.widget.TextView) bindings[1];
        this.workExperienceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask (0x23, 0x25, 0x29 and 0x31), so this bit refreshes
                // every bound view.
                mDirtyFlags = 0x20L;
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
        // Only variable ID 60 is accepted. Any other ID returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        switch(variableId) {
            case 60 :
                setViewModel((com.veltavan.bxjd.model.ConsultantProfileViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.veltavan.bxjd.model.ConsultantProfileViewModel ViewModel) {
        // Moves the listener in slot 0 to the new model, so property changes arrive through
        // onFieldChange. Passing null only unregisters the old model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in all four property masks, so a new model re-reads every field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public com.veltavan.bxjd.model.ConsultantProfileViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChange((com.veltavan.bxjd.model.ConsultantProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChange(com.veltavan.bxjd.model.ConsultantProfileViewModel ViewModel, int fieldId) {
        // Id 0 sets 0x1 and refreshes everything. Id 16 sets 0x8 (company, mask 0x29), 23 sets 0x4
        // (customer, 0x25), 83 sets 0x10 (other info, 0x31), and 140 sets 0x2 (work experience,
        // 0x23). Any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 23: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 140: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means that changes made during this pass set bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.veltavan.bxjd.model.ConsultantProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelCompany = null;
        java.lang.String viewModelCustomer = null;
        java.lang.String viewModelWorkExperience = null;
        java.lang.String viewModelOtherInfo = null;
        boolean viewModelCompanyJavaLangObjectNull = false;
        int customerTextColor = 0;
        int companyTextColor = 0;
        boolean viewModelCustomerJavaLangObjectNull = false;
        boolean viewModelWorkExperienceJavaLangObjectNull = false;
        int workExperienceTextColor = 0;

        // 0x3f covers all six flag bits, so any pending change enters the read block.
        if ((dirtyFlags & 0x3fL) != 0) {

                    // 0x25 = 0x20 + 0x4 + 0x1, so the customer is read on a full refresh, on a
                    // model swap, or when property 23 changes.
                    if ((dirtyFlags & 0x25L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.customer
                            viewModelCustomer = viewModel.getCustomer();
                        }


                        // The same null check chooses both the text and the colour. A null
                        // customer shows please_select in colorAction; any other value shows
                        // itself in textColorForm.
                        if (viewModelCustomer == null) {
                            // read viewModel.customer == null
                            viewModelCustomerJavaLangObjectNull = (viewModelCustomer) == (null);
                        }
                        if ((dirtyFlags & 0x25L) != 0) {
                            if (viewModelCustomerJavaLangObjectNull) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read viewModel.customer == null ? @color/colorAction : @color/textColorForm
                        customerTextColor = ((viewModelCustomerJavaLangObjectNull) ? (getColorFromResource(customerText, R.color.colorAction)) : (getColorFromResource(customerText, R.color.textColorForm)));
                    }
                    // The company follows the same pattern through 0x29 (0x20 + 0x8 + 0x1),
                    // triggered by property 16.
                    if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.company
                            viewModelCompany = viewModel.getCompany();
                        }


                        if (viewModelCompany == null) {
                            // read viewModel.company == null
                            viewModelCompanyJavaLangObjectNull = (viewModelCompany) == (null);
                        }
                        if ((dirtyFlags & 0x29L) != 0) {
                            if (viewModelCompanyJavaLangObjectNull) {
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read viewModel.company == null ? @color/colorAction : @color/textColorForm
                        companyTextColor = ((viewModelCompanyJavaLangObjectNull) ? (getColorFromResource(companyText, R.color.colorAction)) : (getColorFromResource(companyText, R.color.textColorForm)));
                    }
                    // Other info has no fallback, so a null value leaves the edit field empty.
                    if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.otherInfo
                            viewModelOtherInfo = viewModel.getOtherInfo();
                        }
                    }
                    // Work experience follows the same pattern through 0x23 (0x20 + 0x2 + 0x1),
                    // triggered by property 140.
                    if ((dirtyFlags & 0x23L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.workExperience
                            viewModelWorkExperience = viewModel.getWorkExperience();
                        }


                        if (viewModelWorkExperience == null) {
                            // read viewModel.workExperience == null
                            viewModelWorkExperienceJavaLangObjectNull = (viewModelWorkExperience) == (null);
                        }
                        if ((dirtyFlags & 0x23L) != 0) {
                            if (viewModelWorkExperienceJavaLangObjectNull) {
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read viewModel.workExperience == null ? @color/colorAction : @color/textColorForm
                        workExperienceTextColor = ((viewModelWorkExperienceJavaLangObjectNull) ? (getColorFromResource(workExperienceText, R.color.colorAction)) : (getColorFromResource(workExperienceText, R.color.textColorForm)));
                    }
        }

        // Runs under the same 0x25 mask as the read above, so the text uses the null flag from the
        // same read as the colour.
        java.lang.String customerTextValue = null;
        if ((dirtyFlags & 0x25L) != 0) {



                // read viewModel.customer == null ? @string/please_select : viewModel.customer
                customerTextValue = ((viewModelCustomerJavaLangObjectNull) ? (customerText.getResources().getString(R.string.please_select)) : (viewModelCustomer));
        }
        java.lang.String viewModelWorkExperience1 = null;
        if ((dirtyFlags & 0x23L) != 0) {



                // read viewModel.workExperience == null ? @string/please_select : viewModel.workExperience
                viewModelWorkExperience1 = ((viewModelWorkExperienceJavaLangObjectNull) ? (workExperienceText.getResources().getString(R.string.please_select)) : (viewModelWorkExperience));
        }
        java.lang.String companyTextValue = null;
        if ((dirtyFlags & 0x29L) != 0) {



                // read viewModel.company == null ? @string/please_select : viewModel.company
                companyTextValue = ((viewModelCompanyJavaLangObjectNull) ? (companyText.getResources().getString(R.string.please_select)) : (viewModelCompany));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Refreshing other info writes the model's value into the editable field, replacing
            // what it showed before.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.otherInfoEdit, viewModelOtherInfo);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, companyTextValue);
            // The text and its colour are set together, so the prompt always appears in
            // colorAction and a real value in textColorForm.
            this.companyText.setTextColor(companyTextColor);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.customerText, customerTextValue);
            this.customerText.setTextColor(customerTextColor);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.workExperienceText, viewModelWorkExperience1);
            this.workExperienceText.setTextColor(workExperienceTextColor);
        }
    }
    public static ConsultantProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates activity_consultant_profile under root and
        // builds this binding.
        return android.databinding.DataBindingUtil.<ConsultantProfileBinding>inflate(inflater, R.layout.activity_consultant_profile, root, attachToRoot, bindingComponent);
    }
    public static ConsultantProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantProfileBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_consultant_profile, null, false), bindingComponent);
    }
    public static ConsultantProfileBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantProfileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view that is not the root of activity_consultant_profile, throwing with the
        // tag it found.
        if (!"layout/activity_consultant_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConsultantProfileBinding(bindingComponent, view);
    }
}
