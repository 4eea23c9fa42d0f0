/*
 * Binds a PolicyViewModel to the insurance preview layout. It fills the text fields, the icon and
 * the first-image preview, and sets the visibility of the cover, the add-image button, the hint
 * and the type section. setViewModel and onFieldChange only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and touches only the
 * views whose bits are set. Bit 0x1 (whole view model) and bit 0x1000 (invalidateAll) appear in
 * every per-view mask, so either one refreshes every view. The static inflate and bind methods
 * build the binding from the activity_insurance_preview layout, and bind checks the root's tag
 * first.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.view.widget.HeadView;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

import java.util.List;

public class ActivityInsurancePreviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts four views with ids at fixed binding slots 15 to 18. Slots 0 to 14 hold the bound
     * views, whose tags the constructor clears with setTag(null) once they are found.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_view, 15);
        sViewsWithIds.put(R.id.ll_policy_top, 16);
        sViewsWithIds.put(R.id.rl_policy_foot, 17);
        sViewsWithIds.put(R.id.btn_save, 18);
    }
    public final TextView btnSave;
    public final HeadView headView;
    public final ImageView ivPolicyCover;
    public final MyCircleImageView ivIcon;
    public final ImageButton btnAddImage;
    public final ImageView ivFirstImage;
    public final LinearLayout topLayout;
    private final RelativeLayout rootLayout;
    private final RelativeLayout typeLayout;
    public final RelativeLayout footLayout;
    public final TextView imagesHint;
    public final TextView idCardNumber;
    public final TextView insuranceCompany;
    public final TextView insuranceCost;
    public final TextView insurancePeriod;
    public final TextView insuredName;
    public final TextView plateNumber;
    public final TextView policyNumber;
    public final TextView insuranceTypeName;
    // variables
    private PolicyViewModel viewModel;
    /**
     * Starts at -1 (all bits set), so a binding is pending even before invalidateAll runs. Bits:
     * 0x1 model, 0x2 icon, 0x4 company, 0x8 type name, 0x10 policy number, 0x20 period, 0x40
     * costs, 0x80 insured name, 0x100 id card, 0x200 insurance type, 0x400 plate, 0x800 images,
     * 0x1000 invalidate all. Every write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityInsurancePreviewBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; the view model, at local id 0, is the only
        // one.
        super(bindingComponent, root, 1);
        // 19 slots in all: 0 is the root RelativeLayout, 1 to 14 are views that get data, and 15
        // to 18 are the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnSave = (TextView) bindings[18];
        this.headView = (HeadView) bindings[15];
        this.ivPolicyCover = (ImageView) bindings[12];
        this.ivPolicyCover.setTag(null);
        this.ivIcon = (MyCircleImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.btnAddImage = (ImageButton) bindings[14];
        this.btnAddImage.setTag(null);
        this.ivFirstImage = (ImageView) bindings[11];
        this.ivFirstImage.setTag(null);
        this.topLayout = (LinearLayout) bindings[16];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeLayout = (RelativeLayout) bindings[9];
        this.typeLayout.setTag(null);
        this.footLayout = (RelativeLayout) bindings[17];
        this.imagesHint = (TextView) bindings[13];
        this.imagesHint.setTag(null);
        this.idCardNumber = (TextView) bindings[8];
        this.idCardNumber.setTag(null);
        this.insuranceCompany = (TextView) bindings[2];
        this.insuranceCompany.setTag(null);
        this.insuranceCost = (TextView) bindings[6];
        this.insuranceCost.setTag(null);
        this.insurancePeriod = (TextView) bindings[5];
        this.insurancePeriod.setTag(null);
        this.insuredName = (TextView) bindings[7];
        this.insuredName.setTag(null);
        this.plateNumber = (TextView) bindings[10];
        this.plateNumber.setTag(null);
        this.policyNumber = (TextView) bindings[4];
        this.policyNumber.setTag(null);
        this.insuranceTypeName = (TextView) bindings[3];
        this.insuranceTypeName.setTag(null);
        setRootTag(root);
        // Called last so that the first executeBindings fills every view from whatever view model
        // is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than OR-ing is enough here, because 0x1000 is part of every
                // per-view mask and so already covers every dropped bit.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 60 is accepted and cast to PolicyViewModel, so an object of another
        // type under that id throws ClassCastException. Any other id returns false, which tells
        // the caller the variable is not part of this layout.
        switch(variableId) {
            case 60 :
                setViewModel((PolicyViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PolicyViewModel viewModel) {
        // Moves the change listener at local field 0 from the old view model to the new one, so
        // that its later property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in every mask, so swapping the model, even to null, rebinds all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public PolicyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PolicyViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property changed and maps to 0x1, which refreshes every view. Each
     * named property sets only its own bit; for example, an insuranceType change (54) sets 0x200
     * and redoes only the type section's visibility. Unknown ids return false, so no rebind
     * follows.
     */
    private boolean onChangeViewModel(PolicyViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // icon
            case 41: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // idCardNumber
            case 43: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // images
            case 48: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // insuranceCompany
            case 49: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // insuranceCosts
            case 51: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // insurancePeriod
            case 53: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // insuranceType
            case 54: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // insuranceTypeName
            case 55: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // insuredName
            case 56: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // plateNumber
            case 88: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // policyNumber
            case 91: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being set raises fresh bits and another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean imagesSizeZero = false;
        PolicyViewModel viewModel = this.viewModel;
        String viewModelPlateNumber = null;
        String insuranceCostText = null;
        String viewModelInsuranceCompany = null;
        int typeLayoutVisibility = 0;
        String viewModelPolicyNumber = null;
        int imagesSizeZeroVisibility = 0;
        List<String> viewModelImages = null;
        String viewModelImagesGet0 = null;
        String viewModelInsuranceTypeName = null;
        String viewModelIdCardNumber = null;
        int imagesNotEmptyVisibility = 0;
        String viewModelInsurancePeriod = null;
        String viewModelInsuredName = null;
        String viewModelIcon = null;
        boolean insuranceCostsNull = false;
        String viewModelInsuranceCosts = null;

        // 0x1fff covers bits 0x1 to 0x1000. Bits from 0x2000 upward are only added to the local
        // copy below, to record which branch each conditional value took.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1041L) != 0) {
                    if (viewModel != null) {
                        viewModelInsuranceCosts = viewModel.getInsuranceCosts();
                    }
                    // A null cost, including one caused by a null view model, later shows the
                    // R.string.empty text. 0x2000 marks the non-null branch, and only that bit
                    // triggers the formatting step further down.
                    insuranceCostsNull = (viewModelInsuranceCosts == null);
                    if((dirtyFlags & 0x1041L) != 0) {
                        if(insuranceCostsNull) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                    if (viewModel != null) {
                        viewModelPlateNumber = viewModel.getPlateNumber();
                    }
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                    if (viewModel != null) {
                        viewModelInsuranceCompany = viewModel.getInsuranceCompany();
                    }
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                    if (viewModel != null) {
                        viewModelPolicyNumber = viewModel.getPolicyNumber();
                    }
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModel != null) {
                        viewModelImages = viewModel.getImages();
                    }
                    // A null list and an empty list both count as size zero. Example: a list of 3
                    // gives false, which sets 0x80000, so the first item is read below and both
                    // visibilities are worked out as "has images".
                    imagesSizeZero = ((viewModelImages != null) ? (viewModelImages.size()) : (0))==(0);
                    if((dirtyFlags & 0x1801L) != 0) {
                        if(imagesSizeZero) {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    // shown only while the policy has no images
                    imagesSizeZeroVisibility = ((imagesSizeZero) ? (View.VISIBLE) : (View.GONE));
                    // shown only while the policy has images
                    imagesNotEmptyVisibility = ((imagesSizeZero) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                    if (viewModel != null) {
                        viewModelInsuranceTypeName = viewModel.getInsuranceTypeName();
                    }
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                    if (viewModel != null) {
                        viewModelIdCardNumber = viewModel.getIdCardNumber();
                    }
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                    if (viewModel != null) {
                        viewModelInsurancePeriod = viewModel.getInsurancePeriod();
                    }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                    if (viewModel != null) {
                        viewModelInsuredName = viewModel.getInsuredName();
                    }
            }
            if ((dirtyFlags & 0x1003L) != 0) {
                    if (viewModel != null) {
                        viewModelIcon = viewModel.getIcon();
                    }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                    // A null view model counts as type 0, so the type section is shown only when a
                    // model reports type 1.
                    boolean viewModelInsuranceTypeEquals1 = ((viewModel != null) ? (viewModel.getInsuranceType()) : (0)) == (1);
                    if((dirtyFlags & 0x1201L) != 0) {
                        if(viewModelInsuranceTypeEquals1) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    typeLayoutVisibility = ((viewModelInsuranceTypeEquals1) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // 0x80000 is set only in the non-empty branch above, so get(0) is never called on an empty
        // list. It is also not called in a pass where the image and model bits were clean.
        if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModelImages != null) {
                    viewModelImagesGet0 = viewModelImages.get(0);
                }
        }

        String insuranceCostsFormatted = null;
        if ((dirtyFlags & 0x2000L) != 0) {
            // Passes the cost string as the format argument of R.string.yuan, using the resources
            // of the insuranceCost view.
            insuranceCostsFormatted = insuranceCost.getResources().getString(R.string.yuan, viewModelInsuranceCosts);
        }

        if ((dirtyFlags & 0x1041L) != 0) {
            if(insuranceCostsNull) {
                    insuranceCostText = insuranceCost.getResources().getString(R.string.empty);
            }
            else {
                    insuranceCostText = insuranceCostsFormatted;
            }
        }
        String ivFirstImageUrl = null;
        // With no images the R.string.empty text goes to setImageUrl in place of a URL; otherwise
        // the first list item does.
        if ((dirtyFlags & 0x1801L) != 0) {
            if(imagesSizeZero) {
                    ivFirstImageUrl = ivFirstImage.getResources().getString(R.string.empty);
            }
            else {
                    ivFirstImageUrl = viewModelImagesGet0;
            }
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The cover and the hint share the "no images" visibility, while the add-image button
            // gets the opposite value. ivFirstImage always receives the URL chosen above.
            this.ivPolicyCover.setVisibility(imagesSizeZeroVisibility);
            this.btnAddImage.setVisibility(imagesNotEmptyVisibility);
            ViewBindingAdapters.setImageUrl(this.ivFirstImage, ivFirstImageUrl);
            this.imagesHint.setVisibility(imagesSizeZeroVisibility);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            // The icon string is passed as it is to ViewBindingAdapters.setImageName, including
            // null when the model is null.
            ViewBindingAdapters.setImageName(this.ivIcon, viewModelIcon);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            // VISIBLE only when insuranceType is 1, GONE otherwise.
            this.typeLayout.setVisibility(typeLayoutVisibility);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            // Each text view below is set only when its own bit, 0x1 or 0x1000 is dirty. A null
            // getter result or a null model passes null as the text.
            TextViewBindingAdapter.setText(this.idCardNumber, viewModelIdCardNumber);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            TextViewBindingAdapter.setText(this.insuranceCompany, viewModelInsuranceCompany);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            TextViewBindingAdapter.setText(this.insuranceCost, insuranceCostText);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            TextViewBindingAdapter.setText(this.insurancePeriod, viewModelInsurancePeriod);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.insuredName, viewModelInsuredName);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            TextViewBindingAdapter.setText(this.plateNumber, viewModelPlateNumber);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            TextViewBindingAdapter.setText(this.policyNumber, viewModelPolicyNumber);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            TextViewBindingAdapter.setText(this.insuranceTypeName, viewModelInsuranceTypeName);
        }
    }
    /**
     * This and the other overloads without a component argument use the default
     * DataBindingComponent.
     */
    public static ActivityInsurancePreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInsurancePreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding object for the layout, which is then cast to
        // this class.
        return (ActivityInsurancePreviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_insurance_preview, root, attachToRoot, bindingComponent);
    }
    public static ActivityInsurancePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInsurancePreviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_insurance_preview, null, false), bindingComponent);
    }
    public static ActivityInsurancePreviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInsurancePreviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a null tag fail the check too; any mismatch throws a
        // RuntimeException that shows the actual tag.
        if (!"layout/activity_insurance_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInsurancePreviewBinding(bindingComponent, view);
    }
}
