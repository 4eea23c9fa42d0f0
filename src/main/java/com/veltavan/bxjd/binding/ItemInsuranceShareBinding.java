/*
 * Keeps one share-item row in step with a PolicyViewModel and passes taps on its clickable layout
 * to a PolicyClickListener. Setters and property-change callbacks only OR bits into dirtyFlags
 * under the object lock and then ask for a rebind. executeBindings() later takes and clears those
 * bits, calls just the getters whose bits are set, and writes the matching views. Null values
 * choose fallbacks: a missing plate or state name hides its view, a missing start date blanks both
 * the insured name and the period, and a missing full name makes the share line use the phone
 * number. bind() accepts a view only if it carries this layout's root tag.
 */
package com.veltavan.bxjd.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.view.main.InsuranceFragment;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

/**
 * Binds the item_insurance_share layout to a PolicyViewModel and a click handler. Each bit of
 * dirtyFlags marks one changed input, and executeBindings() refreshes only the views whose mask shares a bit
 * with the pending flags.
 */
public class ItemInsuranceShareBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * No other layouts are included, so mapBindings() gets null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final MyCircleImageView shareAvatar;
    public final LinearLayout insuranceNameLayout;
    public final LinearLayout insurancePeriodLayout;
    public final LinearLayout plateNumberLayout;
    private final RelativeLayout rootLayout;
    private final LinearLayout clickLayout;
    public final TextView insuranceCompany;
    public final TextView insuredName;
    public final TextView insurancePeriod;
    public final TextView insuranceType;
    public final TextView plateNumber;
    public final TextView stateName;
    public final TextView shareName;
    /**
     * Created once in the constructor and attached to clickLayout only on a full rebind.
     */
    private final View.OnClickListener clickListener;
    private PolicyViewModel viewModel;
    private InsuranceFragment.PolicyClickListener handler;
    /**
     * Every bit starts set, so hasPendingBindings() reports pending work until the constructor's invalidateAll() call narrows
     * this to the full-rebind bit.
     */
    private long dirtyFlags = -1;

    // Views that carry an id but no binding expression.
    static {
        // Slots 11 and 12 follow the 0-10 range of bound views and must stay below the 13 passed
        // to mapBindings(). The constructor leaves the tags of these two views alone.
        sViewsWithIds.put(R.id.ll_insurance_name, 11);
        sViewsWithIds.put(R.id.ll_insurance_period, 12);
    }

    public ItemInsuranceShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects. Only the view model is observed, under local
        // field id 0, which setViewModel() registers.
        super(bindingComponent, root, 1);
        // Fills a 13-slot array. Each bound view sits at a fixed index that the casts below depend
        // on, so the layout and these indices must change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.shareAvatar = (MyCircleImageView) bindings[2];
        // Each bound view's tag is cleared after mapping, so the view no longer carries the tag
        // that mapBindings() read.
        this.shareAvatar.setTag(null);
        this.insuranceNameLayout = (LinearLayout) bindings[11];
        this.insurancePeriodLayout = (LinearLayout) bindings[12];
        this.plateNumberLayout = (LinearLayout) bindings[8];
        this.plateNumberLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickLayout = (LinearLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.insuranceCompany = (TextView) bindings[5];
        this.insuranceCompany.setTag(null);
        this.insuredName = (TextView) bindings[7];
        this.insuredName.setTag(null);
        this.insurancePeriod = (TextView) bindings[10];
        this.insurancePeriod.setTag(null);
        this.insuranceType = (TextView) bindings[4];
        this.insuranceType.setTag(null);
        this.plateNumber = (TextView) bindings[9];
        this.plateNumber.setTag(null);
        this.stateName = (TextView) bindings[6];
        this.stateName.setTag(null);
        this.shareName = (TextView) bindings[3];
        this.shareName.setTag(null);
        // Links the root view to this binding so that DataBindingUtil can find the binding again
        // from the view.
        setRootTag(root);
        // The only listener carries id 1. _internalCallbackOnClick(int, View) ignores the id, so every click reaches the
        // same handler call.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field and clickListener are assigned, so the first
        // executeBindings() sees no null view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000, the full-rebind bit. Every mask in executeBindings() includes it, so
            // the next pass fills every view and attaches the click listener. The field is
            // assigned rather than ORed because this bit already covers anything set earlier.
            dirtyFlags = 8192;
        }
        // Schedules executeBindings() instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the handler bit 0x2, which changes no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 60 and 95 are the variable ids for the view model and the handler. Any other id returns
        // false, which tells the caller the variable does not belong to this layout. A value of
        // the wrong type makes the cast throw ClassCastException.
        switch (variableId) {
            case 60:
                setViewModel((PolicyViewModel) variable);
                break;
            case 95:
                setHandler((InsuranceFragment.PolicyClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is in every view-model mask of executeBindings(), so a new view model refreshes every field, and a
     * null one clears them.
     */
    public void setViewModel(PolicyViewModel viewModel) {
        // Moves observation from the previous view model to this one under local field id 0, so
        // its property changes reach onFieldChange(). Passing null only stops observation.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 60 changed, before the rebind is
        // requested.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public PolicyViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Bit 0x2 is in no mask of executeBindings(). The handler is read only when a click happens, so replacing it
     * updates no view.
     */
    public void setHandler(InsuranceFragment.PolicyClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public InsuranceFragment.PolicyClickListener getHandler() {
        return handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed. Any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return markDirty((PolicyViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed view-model property id to its dirty bit.
    private boolean markDirty(PolicyViewModel object, int fieldId) {
        // Id 0 stands for the whole object changing. It sets 0x1 and so refreshes every field.
        // Going by the masks in executeBindings(): 88 drives the plate, 49 the company, 117 the state image, 118
        // the state name, 55 the type, 105 the avatar, 106 and 107 the share name, and 31, 56 and
        // 115 the start-date texts. Unknown ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            case 31:
                synchronized (this) {
                    dirtyFlags |= 0x1000;
                }
                return true;
            case 49:
                synchronized (this) {
                    dirtyFlags |= 0x40;
                }
                return true;
            case 55:
                synchronized (this) {
                    dirtyFlags |= 0x20;
                }
                return true;
            case 56:
                synchronized (this) {
                    dirtyFlags |= 0x400;
                }
                return true;
            case 88:
                synchronized (this) {
                    dirtyFlags |= 0x800;
                }
                return true;
            case 105:
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            case 106:
                synchronized (this) {
                    dirtyFlags |= 0x8;
                }
                return true;
            case 107:
                synchronized (this) {
                    dirtyFlags |= 0x10;
                }
                return true;
            case 115:
                synchronized (this) {
                    dirtyFlags |= 0x200;
                }
                return true;
            case 117:
                synchronized (this) {
                    dirtyFlags |= 0x80;
                }
                return true;
            case 118:
                synchronized (this) {
                    dirtyFlags |= 0x100;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and the field is cleared in one locked step. A change that arrives
        // during this pass sets fresh bits in the field and is handled by the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read once, so the whole pass uses one view model even if a setter runs at
        // the same time.
        PolicyViewModel viewModel = this.viewModel;
        InsuranceFragment.PolicyClickListener handler = this.handler;
        String viewModelInsuranceCompany = null;
        Drawable viewModelStateImage = null;
        String viewModelStateName = null;
        boolean viewModelShareAvatarEqualsNull = false;
        String viewModelShareFullName = null;
        String viewModelInsuranceTypeName = null;
        int viewModelStateNameEqualsNullViewGONEViewVISIBLE = 0;
        boolean viewModelShareNameEqualsNull = false;
        boolean viewModelStartDateEqualsNull = false;
        String viewModelShareAvatar = null;
        String insurancePeriodValue = null;
        String shareAvatarUrl = null;
        String viewModelPlateNumber = null;
        int viewModelPlateNumberEqualsNullViewGONEViewVISIBLE = 0;
        String viewModelStartDate = null;
        // 0x3ffd is every input bit from 0x1 to 0x2000 except the handler's 0x2. A change to the
        // handler alone therefore calls no getter.
        if ((dirtyFlags & 0x3ffdL) != 0) {
            // The plate mask 0x2801 is the full rebind, id 88 (0x800) and the whole view model
            // (0x1). With a null plate, plateNumberLayout becomes GONE and the text is set to
            // null. Any non-null plate makes it VISIBLE.
            if ((dirtyFlags & 0x2801L) != 0) {
                if (viewModel != null) {
                    viewModelPlateNumber = viewModel.getPlateNumber();
                }
                boolean viewModelPlateNumberEqualsNull = viewModelPlateNumber == null;
                if ((dirtyFlags & 0x2801L) != 0) {
                    if (viewModelPlateNumberEqualsNull) {
                        // Bits from 0x4000 upward are only ever set in this local copy and never
                        // in the field. Each pair records which side of a null test was taken:
                        // 0x1000000/0x2000000 for the plate, 0x40000/0x80000 for the state name,
                        // 0x10000/0x20000 for the full name, 0x400000/0x800000 for the avatar, and
                        // 0x4000/0x8000 and 0x100000/0x200000 for the start date. Later lines
                        // build only the string that the chosen side needs.
                        dirtyFlags |= 33554432;
                    } else {
                        dirtyFlags |= 16777216;
                    }
                }
                viewModelPlateNumberEqualsNullViewGONEViewVISIBLE = viewModelPlateNumberEqualsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                if (viewModel != null) {
                    viewModelInsuranceCompany = viewModel.getInsuranceCompany();
                }
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                if (viewModel != null) {
                    viewModelStateImage = viewModel.getStateImage();
                }
            }
            // A null state name hides the stateName view (GONE) instead of showing empty text.
            if ((dirtyFlags & 0x2101L) != 0) {
                if (viewModel != null) {
                    viewModelStateName = viewModel.getStateName();
                }
                boolean viewModelStateNameEqualsNull = viewModelStateName == null;
                if ((dirtyFlags & 0x2101L) != 0) {
                    if (viewModelStateNameEqualsNull) {
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 262144;
                    }
                }
                viewModelStateNameEqualsNullViewGONEViewVISIBLE = viewModelStateNameEqualsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // The share-name mask 0x2019 covers ids 106 (0x8) and 107 (0x10).
            if ((dirtyFlags & 0x2019L) != 0) {
                if (viewModel != null) {
                    viewModelShareFullName = viewModel.getShareFullName();
                }
                viewModelShareNameEqualsNull = viewModelShareFullName == null;
                if ((dirtyFlags & 0x2019L) != 0) {
                    if (viewModelShareNameEqualsNull) {
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                if (viewModel != null) {
                    viewModelInsuranceTypeName = viewModel.getInsuranceTypeName();
                }
            }
            if ((dirtyFlags & 0x2005L) != 0) {
                if (viewModel != null) {
                    viewModelShareAvatar = viewModel.getShareAvatar();
                }
                viewModelShareAvatarEqualsNull = viewModelShareAvatar == null;
                if ((dirtyFlags & 0x2005L) != 0) {
                    if (viewModelShareAvatarEqualsNull) {
                        dirtyFlags |= 8388608;
                    } else {
                        dirtyFlags |= 4194304;
                    }
                }
            }
            // 0x3601 combines the insured-name mask 0x2601 and the period mask 0x3201. For
            // example, id 31 sets only 0x1000, which passes this check and the 0x3201 check but
            // not 0x2601, so only the period is rebuilt. Id 56 (0x400) rebuilds only the insured
            // name. Id 115 (0x200) rebuilds both.
            if ((dirtyFlags & 0x3601L) != 0) {
                if (viewModel != null) {
                    viewModelStartDate = viewModel.getStartDate();
                }
                viewModelStartDateEqualsNull = viewModelStartDate == null;
                // Choice bits for the insured-name text: 0x4000 when a start date exists, 0x8000
                // when it is null.
                if ((dirtyFlags & 0x2601L) != 0) {
                    if (viewModelStartDateEqualsNull) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                // Choice bits for the period text: 0x100000 when a start date exists, 0x200000
                // when it is null.
                if ((dirtyFlags & 0x3201L) != 0) {
                    if (viewModelStartDateEqualsNull) {
                        dirtyFlags |= 2097152;
                    } else {
                        dirtyFlags |= 1048576;
                    }
                }
            }
        }
        // Runs only when the period branch ran and found a start date. It formats
        // R.string.insurance_period_value with the start date and the end date, and the end date
        // is read fresh each time.
        if ((dirtyFlags & 0x100000L) != 0) {
            String viewModelEndDate = viewModel != null ? viewModel.getEndDate() : null;
            insurancePeriodValue = insurancePeriod.getResources().getString(R.string.insurance_period_value, viewModelStartDate, viewModelEndDate);
        }
        String toldFriendPhoneNumber;
        // The phone number is read and formatted only when the share-name branch found no full
        // name (0x20000).
        if ((dirtyFlags & 0x20000L) != 0) {
            String viewModelSharePhoneNumber = viewModel != null ? viewModel.getSharePhoneNumber() : null;
            toldFriendPhoneNumber = shareName.getResources().getString(R.string.told_friend_value, viewModelSharePhoneNumber);
        } else {
            toldFriendPhoneNumber = null;
        }
        // A null avatar is replaced by the R.string.empty text before it is passed to
        // setImageAvatar().
        if ((dirtyFlags & 0x2005L) != 0) {
            if (viewModelShareAvatarEqualsNull) {
                shareAvatarUrl = shareAvatar.getResources().getString(R.string.empty);
            } else {
                shareAvatarUrl = viewModelShareAvatar;
            }
        }
        // The insured name is read only when a start date exists (0x4000). With no start date, the
        // next line shows R.string.empty even if an insured name is set.
        String viewModelInsuredName = (dirtyFlags & 0x4000L) != 0 && viewModel != null ? viewModel.getInsuredName() : null;
        String toldFriendFullName = (dirtyFlags & 0x10000L) != 0 ? shareName.getResources().getString(R.string.told_friend_value, viewModelShareFullName) : null;
        String insuredNameText = (dirtyFlags & 0x2601L) != 0 ? viewModelStartDateEqualsNull ? insuredName.getResources().getString(R.string.empty) : viewModelInsuredName : null;
        // Uses the told_friend_value text built from the full name when one exists, and otherwise
        // the one built from the phone number. Outside mask 0x2019 it stays null, but shareName is
        // then not written.
        String shareNameText = (dirtyFlags & 0x2019L) != 0 ? viewModelShareNameEqualsNull ? toldFriendPhoneNumber : toldFriendFullName : null;
        String insurancePeriodText = (dirtyFlags & 0x3201L) != 0 ? viewModelStartDateEqualsNull ? insurancePeriod.getResources().getString(R.string.empty) : insurancePeriodValue : null;
        // Each view is written under the same mask that was used to compute its value, so a view
        // is touched only when one of its inputs is marked.
        if ((dirtyFlags & 0x2005L) != 0) {
            ViewBindingAdapters.setImageAvatar(this.shareAvatar, shareAvatarUrl);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            this.plateNumberLayout.setVisibility(viewModelPlateNumberEqualsNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.plateNumber, viewModelPlateNumber);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // The listener is attached only on a full rebind. Changing the handler needs no
            // reattach because the callback reads this.handler when the click happens.
            this.clickLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.insuranceCompany, viewModelInsuranceCompany);
        }
        if ((dirtyFlags & 0x2601L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.insuredName, insuredNameText);
        }
        if ((dirtyFlags & 0x3201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.insurancePeriod, insurancePeriodText);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.insuranceType, viewModelInsuranceTypeName);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            // The state image becomes the stateName background, and a null image passes null.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.stateName, viewModelStateImage);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateName, viewModelStateName);
            this.stateName.setVisibility(viewModelStateNameEqualsNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2019L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shareName, shareNameText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // The fields are read when the click happens. With no handler the click is dropped. The
        // view model is passed as it is, null included.
        InsuranceFragment.PolicyClickListener handler = this.handler;
        boolean handlerNotNull = handler != null;
        java.lang.Object viewModel1 = viewModel;
        if (handlerNotNull) {
            handler.onItemClick((PolicyViewModel) viewModel1);
        }
    }

    public static ItemInsuranceShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemInsuranceShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemInsuranceShareBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_insurance_share, root, attachToRoot, bindingComponent);
    }

    public static ItemInsuranceShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemInsuranceShareBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind(), so the root-tag check still applies.
        return bind(inflater.inflate(R.layout.item_insurance_share, null, false), bindingComponent);
    }

    public static ItemInsuranceShareBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemInsuranceShareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, null included, throws a
        // RuntimeException that shows the tag it found.
        if ("layout/item_insurance_share_0".equals(view.getTag())) {
            return new ItemInsuranceShareBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
