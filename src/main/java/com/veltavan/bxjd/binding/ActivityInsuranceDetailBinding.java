/*
 * Binds a PolicyViewModel to the insurance detail layout: several text fields, an icon, the first
 * photo, a state badge, and some visibility and background choices. The view model is registered
 * as an observable, so its property changes pass through onFieldChange into markDirty, which sets
 * one bit per property in mDirtyFlags; setViewModel and invalidateAll set bits as well.
 * requestRebind later leads to executeBindings, which takes and clears the flags under the
 * object's lock, calls only the getters whose bits are set, and writes the results to the matching
 * views. Bits above 0xffff never reach the field; within one pass they only record which branch a
 * null or empty check took.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ActivityInsuranceDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array; the head view and the button get no bound values, so the constructor leaves
     * their tags alone.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnAKey;
    public final LinearLayout bgLayout;
    public final MyCircleImageView icon;
    public final TextView idCardNumber;
    public final TextView insuranceCompany;
    /**
     * Bit 0x1 means the whole model changed, bits 0x2 through 0x4000 mean single properties, and
     * 0x8000 means full invalidation; every view mask in executeBindings contains both 0x1 and
     * 0x8000, so either one refreshes all views.
     */
    private long mDirtyFlags;
    private PolicyViewModel mViewModel;
    private final RelativeLayout mboundView0;
    private final RelativeLayout mboundView10;
    public final TextView costs;
    public final TextView insuredName;
    public final RelativeLayout picLayout;
    public final TextView period;
    public final ImageView photo;
    public final TextView plateNumber;
    public final TextView policyNumber;
    public final TextView stateName;
    public final TextView insuranceType;
    public final HeadView headView;

    public ActivityInsuranceDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Collects the layout's 17 views into slots 0 to 16; the casts below depend on the layout
        // keeping this slot order.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnAKey = (TextView) bindings[16];
        this.headView = (HeadView) bindings[15];
        this.icon = (MyCircleImageView) bindings[2];
        // The tag is cleared once the view has been located, and each bound view below gets the
        // same treatment.
        this.icon.setTag(null);
        this.photo = (ImageView) bindings[13];
        this.photo.setTag(null);
        this.bgLayout = (LinearLayout) bindings[1];
        this.bgLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.picLayout = (RelativeLayout) bindings[12];
        this.picLayout.setTag(null);
        this.idCardNumber = (TextView) bindings[9];
        this.idCardNumber.setTag(null);
        this.insuranceCompany = (TextView) bindings[3];
        this.insuranceCompany.setTag(null);
        this.costs = (TextView) bindings[7];
        this.costs.setTag(null);
        this.period = (TextView) bindings[6];
        this.period.setTag(null);
        this.insuredName = (TextView) bindings[8];
        this.insuredName.setTag(null);
        this.plateNumber = (TextView) bindings[11];
        this.plateNumber.setTag(null);
        this.policyNumber = (TextView) bindings[5];
        this.policyNumber.setTag(null);
        this.stateName = (TextView) bindings[14];
        this.stateName.setTag(null);
        this.insuranceType = (TextView) bindings[4];
        this.insuranceType.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value set above with the full-refresh bit and schedules the first
        // bind.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 15);
        sViewsWithIds.put(R.id.btn_a_key, 16);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8000 is part of every view mask, so the next pass rewrites all bound views even
            // when no model is set, which leaves their texts null.
            this.mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 60 is handled; any other id returns false to report that this layout
        // has no such variable.
        switch (variableId) {
            case 60:
                setViewModel((PolicyViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(PolicyViewModel ViewModel) {
        // Registering in local field slot 0 is what makes onFieldChange receive localFieldId 0 for
        // this model's property changes.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 alone is enough because every view mask includes it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public PolicyViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int SETTER_INDEX) {
        // Only field 0, the view model, is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                return markDirty((PolicyViewModel) object, SETTER_INDEX);
            default:
                return false;
        }
    }

    // Maps a changed property id of the view model to its dirty bit.
    private boolean markDirty(PolicyViewModel object, int SETTER_INDEX) {
        // Property id 0 stands for all properties and sets 0x1. Every other listed id sets a
        // single bit; for example, id 48 sets 0x2, which lies in mask 0x8003 and so refreshes the
        // photo, the background and the picture layout. Unlisted ids return false and schedule
        // nothing.
        switch (SETTER_INDEX) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            case 31:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            case 41:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            case 43:
                synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
                }
                return true;
            case 48:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            case 49:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            case 51:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            case 54:
                synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
                }
                return true;
            case 55:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            case 56:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
            case 88:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000L;
                }
                return true;
            case 91:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            case 115:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            case 117:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000L;
                }
                return true;
            case 118:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PolicyViewModel viewModel = this.mViewModel;
        boolean imagesEmpty = false;
        boolean insuranceCostsNull = false;
        boolean startDateNull = false;
        String viewModelInsuranceCosts = null;
        String viewModelPlateNumber = null;
        String viewModelInsuranceCompany = null;
        String viewModelPolicyNumber = null;
        Drawable viewModelStateImage = null;
        String viewModelStateName = null;
        List<String> viewModelImages = null;
        String viewModelInsuranceTypeName = null;
        String viewModelIdCardNumber = null;
        String viewModelStartDate = null;
        String viewModelInsuredName = null;
        String viewModelIcon = null;
        String firstImage = null;
        String costsYuanText = null;
        String costsText = null;
        int stateNameVisibility = 0;
        int picLayoutVisibility = 0;
        int mboundView10Visibility = 0;
        Drawable bgLayoutBackground = null;
        // 0xffff covers every bit that can be set from outside; the derived bits are only added
        // further down.
        if ((0xffffL & dirtyFlags) != 0) {
            if ((0x8101L & dirtyFlags) != 0) {
                viewModelInsuranceCosts = viewModel != null ? viewModel.getInsuranceCosts() : null;
                // The null check chooses between the formatted amount (bit 0x10000) and the empty
                // string resource (bit 0x20000).
                insuranceCostsNull = viewModelInsuranceCosts == null;
                if ((0x8101L & dirtyFlags) != 0) {
                    if (insuranceCostsNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Plain getters are skipped when the model is null, so the matching text is set to
            // null.
            if ((0x9001L & dirtyFlags) != 0 && viewModel != null) {
                viewModelPlateNumber = viewModel.getPlateNumber();
            }
            if ((0x8009L & dirtyFlags) != 0 && viewModel != null) {
                viewModelInsuranceCompany = viewModel.getInsuranceCompany();
            }
            if ((0x8021L & dirtyFlags) != 0 && viewModel != null) {
                viewModelPolicyNumber = viewModel.getPolicyNumber();
            }
            if ((0xa001L & dirtyFlags) != 0 && viewModel != null) {
                viewModelStateImage = viewModel.getStateImage();
            }
            if ((0xc001L & dirtyFlags) != 0) {
                viewModelStateName = viewModel != null ? viewModel.getStateName() : null;
                boolean stateNameNull = viewModelStateName == null;
                if ((0xc001L & dirtyFlags) != 0) {
                    if (stateNameNull) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // A null state name hides the badge with GONE instead of showing an empty view.
                stateNameVisibility = stateNameNull ? View.GONE : View.VISIBLE;
            }
            if ((0x8003L & dirtyFlags) != 0) {
                viewModelImages = viewModel != null ? viewModel.getImages() : null;
                // A null list counts as empty, so both null and an empty list hide the picture
                // layout, switch to the no-photos background and use the empty string resource as
                // the photo URL. With ["a","b"], imagesEmpty is false, bit 0x100000 is set and the
                // photo gets "a".
                imagesEmpty = (viewModelImages != null ? viewModelImages.size() : 0) == 0;
                if ((0x8003L & dirtyFlags) != 0) {
                    if (imagesEmpty) {
                        dirtyFlags |= 0x200000L | 0x2000000L | 0x8000000L;
                    } else {
                        dirtyFlags |= 0x100000L | 0x1000000L | 0x4000000L;
                    }
                }
                picLayoutVisibility = imagesEmpty ? View.GONE : View.VISIBLE;
                bgLayoutBackground = imagesEmpty ? getDrawableFromResource(this.bgLayout, R.drawable.policy_no_photos_bg) : getDrawableFromResource(this.bgLayout, R.drawable.policy_bg_top);
            }
            if ((0x8011L & dirtyFlags) != 0 && viewModel != null) {
                viewModelInsuranceTypeName = viewModel.getInsuranceTypeName();
            }
            if ((0x8401L & dirtyFlags) != 0 && viewModel != null) {
                viewModelIdCardNumber = viewModel.getIdCardNumber();
            }
            // Property bits 0x40 and 0x80 both lead here, because the period text is built from
            // both dates; only a null start date, though, switches it to the empty resource.
            if ((0x80c1L & dirtyFlags) != 0) {
                viewModelStartDate = viewModel != null ? viewModel.getStartDate() : null;
                startDateNull = viewModelStartDate == null;
                if ((0x80c1L & dirtyFlags) != 0) {
                    if (startDateNull) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            }
            if ((0x8201L & dirtyFlags) != 0 && viewModel != null) {
                viewModelInsuredName = viewModel.getInsuredName();
            }
            if ((0x8801L & dirtyFlags) != 0) {
                // A null model counts as type 0, so the row in mboundView10 is shown only for
                // insurance type 1.
                boolean insuranceTypeIsOne = (viewModel != null ? viewModel.getInsuranceType() : 0) == 1;
                if ((0x8801L & dirtyFlags) != 0) {
                    if (insuranceTypeIsOne) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                mboundView10Visibility = insuranceTypeIsOne ? View.VISIBLE : View.GONE;
            }
            if ((0x8005L & dirtyFlags) != 0 && viewModel != null) {
                viewModelIcon = viewModel.getIcon();
            }
        }
        // Bit 0x100000 is set only when the list is non-empty, so get(0) never runs on an empty
        // list.
        if ((0x100000L & dirtyFlags) != 0 && viewModelImages != null) {
            firstImage = viewModelImages.get(0);
        }
        if ((0x10000L & dirtyFlags) != 0) {
            // Formatting runs only on the non-null branch, with the cost string as the argument of
            // R.string.yuan.
            costsYuanText = this.costs.getResources().getString(R.string.yuan, viewModelInsuranceCosts);
        }
        String periodValueText;
        // The end date is read only when the start date is non-null, since only that branch uses
        // the formatted period.
        if ((0x10000000L & dirtyFlags) != 0) {
            String viewModelEndDate = viewModel != null ? viewModel.getEndDate() : null;
            periodValueText = this.period.getResources().getString(R.string.insurance_period_value, viewModelStartDate, viewModelEndDate);
        } else {
            periodValueText = null;
        }
        if ((0x8101L & dirtyFlags) != 0) {
            costsText = insuranceCostsNull ? this.costs.getResources().getString(R.string.empty) : costsYuanText;
        }
        // A null result here never reaches a view, because the setter below runs under the same
        // 0x8003 mask.
        String photoUrl = (0x8003L & dirtyFlags) != 0 ? imagesEmpty ? this.photo.getResources().getString(R.string.empty) : firstImage : null;
        // Like the photo URL, this is null only when the period mask is clear, and then the period
        // view is not written.
        String periodText = (0x80c1L & dirtyFlags) != 0 ? startDateNull ? this.period.getResources().getString(R.string.empty) : periodValueText : null;
        // Each view is written only when its mask is hit, so a property that did not change leaves
        // its view untouched.
        if ((0x8005L & dirtyFlags) != 0) {
            ViewBindingAdapters.setImageIcon(this.icon, viewModelIcon);
        }
        if ((0x8003L & dirtyFlags) != 0) {
            ViewBindingAdapters.setImageUrl(this.photo, photoUrl);
            ViewBindingAdapter.setBackground(this.bgLayout, bgLayoutBackground);
            this.picLayout.setVisibility(picLayoutVisibility);
        }
        if ((0x8801L & dirtyFlags) != 0) {
            this.mboundView10.setVisibility(mboundView10Visibility);
        }
        if ((0x8401L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.idCardNumber, viewModelIdCardNumber);
        }
        if ((0x8009L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.insuranceCompany, viewModelInsuranceCompany);
        }
        if ((0x8101L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.costs, costsText);
        }
        if ((0x80c1L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.period, periodText);
        }
        if ((0x8201L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.insuredName, viewModelInsuredName);
        }
        if ((0x9001L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.plateNumber, viewModelPlateNumber);
        }
        if ((0x8021L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.policyNumber, viewModelPolicyNumber);
        }
        if ((0xa001L & dirtyFlags) != 0) {
            // The state image becomes the background of the state name view, set apart from that
            // view's text and visibility.
            ViewBindingAdapter.setBackground(this.stateName, viewModelStateImage);
        }
        if ((0xc001L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.stateName, viewModelStateName);
            this.stateName.setVisibility(stateNameVisibility);
        }
        if ((0x8011L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.insuranceType, viewModelInsuranceTypeName);
        }
    }

    public static ActivityInsuranceDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating into a parent goes through DataBindingUtil, which creates the binding from the
     * inflated root.
     */
    public static ActivityInsuranceDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityInsuranceDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_insurance_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityInsuranceDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInsuranceDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the detached root directly.
        return bind(inflater.inflate(R.layout.activity_insurance_detail, null, false), bindingComponent);
    }

    public static ActivityInsuranceDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInsuranceDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including the root of a different
        // layout, throws.
        if ("layout/activity_insurance_detail_0".equals(view.getTag())) {
            return new ActivityInsuranceDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
