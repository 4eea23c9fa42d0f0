/*
 * Binds one PolicyViewModel and one PolicyClickListener to a policy row, filling the type,
 * company, state, insured name, plate, period and informed-status views and sending two clicks
 * back to the listener. Each setter, and each policy property change it observes, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits, calls
 * only the policy getters the set bits need, and writes only the views they affect. The policy is
 * registered through updateRegistration, so its later property notifications arrive in
 * onFieldChange, which maps each property id to its bit. The listener is read only when a click
 * arrives, so changing it updates no view.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.view.main.InsuranceFragment;

public class InsuranceMineBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views with an id but no bound expression; slots 12 and 13 come after the root and the bound
     * views in slots 0 to 11.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ll_insurance_name, 12);
        viewIds.put(R.id.ll_insurance_period, 13);
    }

    public final RelativeLayout actionLayout;
    public final TextView companyText;
    private final LinearLayout editLayout;
    public final ImageView informedText;
    public final LinearLayout llInsuranceName;
    public final LinearLayout llInsurancePeriod;
    /**
     * Read only at click time, never in executeBindings.
     */
    private InsuranceFragment.PolicyClickListener listener;
    public final TextView nameText;
    public final TextView periodText;
    public final LinearLayout plateLayout;
    public final TextView plateText;
    /**
     * Observed at local field index 0, so its property changes come back through onFieldChange.
     */
    private PolicyViewModel policy;
    private final RelativeLayout rootLayout;
    public final TextView stateText;
    public final TextView toldText;
    public final TextView typeText;

    /**
     * Both callbacks are built once in the constructor and attached in executeBindings when the
     * full-rebind bit 0x1000 is set. Source id 2 is attached to actionLayout and calls
     * onShareClick; source id 1 is attached to editLayout and calls onItemClick.
     */
    private final View.OnClickListener rowClickListener;
    private final View.OnClickListener deleteClickListener;

    /**
     * Bits 0x1 to 0x800 mark a changed input: 0x1 the policy object, 0x2 the listener, then one
     * bit per policy property as set in onPolicyFieldChange, and 0x1000 a full rebind. Higher bits
     * are set only on the local copy in executeBindings, where they record which way a null or
     * told test went.
     */
    private long dirtyFlags = -1L;

    public InsuranceMineBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which policy uses at index 0.
        super(bindingComponent, root, 1);
        // Fourteen slots, the root plus thirteen views, which matches the highest index 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewIds);
        this.actionLayout = ((RelativeLayout) bindings[9]);
        // Each bound view carried a tag so mapBindings could find it, and the tag is reset to null
        // after lookup; llInsuranceName and llInsurancePeriod are found by id and are left as they
        // are.
        this.actionLayout.setTag(null);
        this.companyText = ((TextView) bindings[3]);
        this.companyText.setTag(null);
        this.editLayout = ((LinearLayout) bindings[1]);
        this.editLayout.setTag(null);
        this.informedText = ((ImageView) bindings[10]);
        this.informedText.setTag(null);
        this.llInsuranceName = ((LinearLayout) bindings[12]);
        this.llInsurancePeriod = ((LinearLayout) bindings[13]);
        this.nameText = ((TextView) bindings[5]);
        this.nameText.setTag(null);
        this.periodText = ((TextView) bindings[8]);
        this.periodText.setTag(null);
        this.plateLayout = ((LinearLayout) bindings[6]);
        this.plateLayout.setTag(null);
        this.plateText = ((TextView) bindings[7]);
        this.plateText.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.stateText = ((TextView) bindings[4]);
        this.stateText.setTag(null);
        this.toldText = ((TextView) bindings[11]);
        this.toldText.setTag(null);
        this.typeText = ((TextView) bindings[2]);
        this.typeText.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        deleteClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them, with the full-rebind bit. Every
            // mask that writes a view in executeBindings includes 0x1000, so the next pass
            // rewrites all views and reattaches the click listeners.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 60 and 95 are the variable ids for policy and listener. Any other id returns false so
        // the caller knows this layout does not hold it, and an object of the wrong type for a
        // known id fails at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 60:
                setPolicy((PolicyViewModel) variable);
                break;
            case 95:
                setListener((InsuranceFragment.PolicyClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPolicy(PolicyViewModel policy) {
        // Moves the change observer from the previous policy to this one, so notifications from
        // the old object stop marking this row dirty.
        updateRegistration(0, policy);
        this.policy = policy;
        synchronized (this) {
            // Bit 0x1 is in every mask that reads policy, so a new policy refreshes every
            // policy-driven view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public PolicyViewModel getPolicy() {
        return policy;
    }

    public void setListener(InsuranceFragment.PolicyClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        // No view-writing mask contains 0x2, so this rebind writes nothing; the new listener is
        // simply used at the next click.
        super.requestRebind();
    }

    public InsuranceFragment.PolicyClickListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onPolicyFieldChange((PolicyViewModel) object, fieldId);
        }
        return false;
    }

    // marks the dirty bit of the policy property that changed
    private boolean onPolicyFieldChange(PolicyViewModel policy, int fieldId) {
        // Each recognised property id sets its own bit and returns true, which lets a rebind be
        // scheduled; an unknown id returns false and changes nothing.
        switch (fieldId) {
            // Field id 0 means the whole object changed, and it is handled like setting a new
            // policy.
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 31: // endDate
            {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 49: // insuranceCompany
            {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 55: // insuranceTypeName
            {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 56: // insuredName
            {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 88: // plateNumber
            {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 109: // sharedUserName
            {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 115: // startDate
            {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 117: // stateImage
            {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 118: // stateName
            {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 128: // told
            {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the snapshot and resets under the lock, so a setter or property change that
            // arrives while views are being written sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PolicyViewModel policy = this.policy;
        InsuranceFragment.PolicyClickListener listener = this.listener;
        String nameValue = null;
        String policyInsuranceCompany = null;
        Drawable informedDrawable = null;
        Drawable stateImage = null;
        String stateName = null;
        String insuranceTypeName = null;
        int stateNameVisibility = 0;
        boolean told = false;
        int plateVisibility;
        String plateNumber;
        String startDate;
        boolean startDateNull;

        // 0x1ffd is every input bit except 0x2, so a pass started only by setListener skips every
        // policy read.
        if ((dirtyFlags & 0x1ffdL) != 0) {
            if ((dirtyFlags & 0x1101L) != 0) {
                if (policy != null) {
                    // read policy.plateNumber
                    plateNumber = policy.getPlateNumber();
                } else {
                    plateNumber = null;
                }
                boolean plateNumberNull = plateNumber == null;
                if ((dirtyFlags & 0x1101L) != 0) {
                    if (plateNumberNull) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // Only null hides the whole plate layout with GONE; an empty plate string still
                // shows it.
                plateVisibility = plateNumberNull ? View.GONE : View.VISIBLE;
            } else {
                plateNumber = null;
                plateVisibility = 0;
            }
            // Each getter runs only when its property bit, the policy bit or the full-rebind bit
            // is set; for example 0x1009 is 0x1000 | 0x8 | 0x1.
            if ((dirtyFlags & 0x1009L) != 0 && policy != null) {
                policyInsuranceCompany = policy.getInsuranceCompany();
            }
            if ((dirtyFlags & 0x1011L) != 0 && policy != null) {
                stateImage = policy.getStateImage();
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                if (policy != null) {
                    stateName = policy.getStateName();
                }
                boolean stateNameNull = stateName == null;
                if ((dirtyFlags & 0x1021L) != 0) {
                    if (stateNameNull) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // A null state name hides stateText entirely rather than leaving it blank.
                stateNameVisibility = stateNameNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1005L) != 0 && policy != null) {
                insuranceTypeName = policy.getInsuranceTypeName();
            }
            // told is read when told (0x400), sharedUserName (0x800), policy or a full rebind is
            // dirty, because the status text depends on both properties.
            if ((dirtyFlags & 0x1c01L) != 0) {
                if (policy != null) {
                    // read policy.told
                    told = policy.isTold();
                }
                // The icon mask 0x1401 leaves out sharedUserName, so a name change never reloads
                // the drawable.
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (told) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x1c01L) != 0) {
                    if (told) {
                        // 0x100000 means the informed text must be formatted below; 0x80000 (told
                        // false) leads to the not_informed string instead.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1401L) != 0) {
                    informedDrawable = told ? getDrawableFromResource(informedText, R.drawable.informed) : getDrawableFromResource(informedText, R.drawable.not_informed);
                }
            }
            // startDate feeds two outputs: the name text (mask 0x10c1, with insuredName 0x80) and
            // the period text (mask 0x1241, with endDate 0x200). Its null result is recorded apart
            // for each, so an endDate change re-reads startDate but never touches nameText.
            if ((dirtyFlags & 0x12c1L) != 0) {
                if (policy != null) {
                    // read policy.startDate
                    startDate = policy.getStartDate();
                } else {
                    startDate = null;
                }
                startDateNull = startDate == null;
                if ((dirtyFlags & 0x10c1L) != 0) {
                    if (startDateNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x1241L) != 0) {
                    if (startDateNull) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                startDate = null;
                startDateNull = false;
            }
        } else {
            stateImage = null;
            plateNumber = null;
            stateNameVisibility = 0;
            startDate = null;
            informedDrawable = null;
            policyInsuranceCompany = null;
            insuranceTypeName = null;
            stateName = null;
            startDateNull = false;
            told = false;
            plateVisibility = 0;
        }
        boolean informedStringNull;
        String policyInsuredName;
        String informedString;
        String periodString;
        // This stage runs only when a derived bit asks for a formatted value: 0x100000 when told
        // is true, 0x800000 when startDate is present for the period, and 0x2000 when startDate is
        // present for the name.
        if ((dirtyFlags & 0x902000L) != 0) {
            if ((dirtyFlags & 0x100000L) != 0) {
                String policySharedUserName = policy != null ? policy.getSharedUserName() : null;
                // The shared user name, which may be null, is the format argument of
                // R.string.informed.
                informedString = toldText.getResources().getString(R.string.informed, policySharedUserName);
                informedStringNull = informedString == null;
                if ((dirtyFlags & 0x100000L) != 0) {
                    if (informedStringNull) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                informedString = null;
                informedStringNull = false;
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                String endDate = policy != null ? policy.getEndDate() : null;
                // endDate is read only here, so when startDate is null it is never read.
                periodString = periodText.getResources().getString(R.string.insurance_period_value, startDate, endDate);
            } else {
                periodString = null;
            }
            // insuredName is read only when startDate is non-null, because a null startDate
            // empties the name text anyway.
            if ((dirtyFlags & 0x2000L) != 0 && policy != null) {
                policyInsuredName = policy.getInsuredName();
            } else {
                policyInsuredName = null;
            }
        } else {
            informedString = null;
            policyInsuredName = null;
            periodString = null;
            informedStringNull = false;
        }
        // batch finished
        if ((dirtyFlags & 0x10c1L) != 0) {
            // The name text turns on startDate, not on insuredName: with startDate null the empty
            // string resource is shown whatever insuredName holds.
            nameValue = startDateNull ? nameText.getResources().getString(R.string.empty) : policyInsuredName;
        }
        // Picks the empty string resource when startDate is null, otherwise the formatted period;
        // it is null when the period needs no update.
        String periodValue = (dirtyFlags & 0x1241L) != 0 ? startDateNull ? periodText.getResources().getString(R.string.empty) : periodString : null;
        String toldValue = (dirtyFlags & 0x100000L) != 0 ? informedStringNull ? toldText.getResources().getString(R.string.empty) : informedString : null;
        // Worked case: with told false, 0x80000 is set, no informed text is formatted, and
        // not_informed wins here. With told true and only sharedUserName changed, just 0x800 is
        // set. That passes 0x1c01 and gives 0x100000 but fails 0x1401, so the text is rewritten
        // and the icon is left alone.
        if ((dirtyFlags & 0x1c01L) != 0) {
            if (!told) {
                toldValue = toldText.getResources().getString(R.string.not_informed);
            }
        } else {
            toldValue = null;
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.informedText, informedDrawable);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.plateLayout.setVisibility(plateVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.plateText, plateNumber);
        }
        // Click listeners are attached only on a full rebind, and later passes leave them in
        // place.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.editLayout.setOnClickListener(this.deleteClickListener);
            this.actionLayout.setOnClickListener(this.rowClickListener);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, policyInsuranceCompany);
        }
        if ((dirtyFlags & 0x10c1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameValue);
        }
        if ((dirtyFlags & 0x1241L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, periodValue);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, insuranceTypeName);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            // The state drawable becomes the background of stateText, while stateName sets its
            // text.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.stateText, stateImage);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, stateName);
            this.stateText.setVisibility(stateNameVisibility);
        }
        if ((dirtyFlags & 0x1c01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.toldText, toldValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Source id 2 is the callback attached to actionLayout.
            case 2: {
                // Listener and policy are read at click time, so the click passes whatever policy
                // is bound then, possibly null; with no listener the click does nothing.
                InsuranceFragment.PolicyClickListener listener = this.listener;
                PolicyViewModel policy = this.policy;
                boolean listenerCastListenerOnShareClickPolicyCallbackArg_0 = (listener) != (null);
                if (listenerCastListenerOnShareClickPolicyCallbackArg_0) {
                    listener.onShareClick(policy);

                }
                break;
            }
            // editLayout's callback, source id 1, calls onItemClick.
            case 1: {
                InsuranceFragment.PolicyClickListener listener = this.listener;
                PolicyViewModel policy = this.policy;
                boolean listenerCastListenerOnItemClickPolicyCallbackArg_0 = (listener) != (null);
                if (listenerCastListenerOnItemClickPolicyCallbackArg_0) {
                    listener.onItemClick(policy);

                }
                break;
            }
        }
    }

    public static InsuranceMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InsuranceMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                               DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this binding type for item_insurance_mine.
        return (InsuranceMineBinding)DataBindingUtil
                .inflate(inflater, com.veltavan.bxjd.R.layout.item_insurance_mine, root, attachToRoot, bindingComponent);
    }

    public static InsuranceMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InsuranceMineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.item_insurance_mine, null, false), bindingComponent);
    }

    public static InsuranceMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InsuranceMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one whose tag is null,
        // throws before any of its children are cast.
        if (!"layout/item_insurance_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InsuranceMineBinding(bindingComponent, view);
    }

}
