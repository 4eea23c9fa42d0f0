/*
 * Binds a PolicyViewModel and a PolicyClickListener to a picture-style policy row: the first image
 * URL, the insurance type, an informed or not-informed icon and a status line, plus two click
 * areas that call back into the listener. Setters and observed policy property changes set bits in
 * dirtyFlags and request a rebind. executeBindings then takes a snapshot of the bits, calls only
 * the getters those bits need and writes only the affected views. Bits 0x1 to 0x20 are inputs and
 * 0x40 is a full rebind; higher bits live only inside executeBindings, where they record null and
 * told outcomes.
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
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.view.main.InsuranceFragment;

import java.util.List;

public class InsuranceMinePicBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only tv_view has an id without a bound expression, and it takes slot 7, after the root and
     * six bound views.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tv_view, 7);
    }

    public final ImageView pictureView;
    public final ImageView statusIcon;
    private InsuranceFragment.PolicyClickListener listener;
    private final RelativeLayout rootLayout;
    private final LinearLayout llInfo;
    public final RelativeLayout pictureLayout;
    public final TextView statusText;
    public final TextView typeText;
    public final TextView viewText;


    /**
     * Both are created in the constructor and attached on a full rebind: llInfo uses source id 1,
     * which calls onItemClick, and pictureLayout uses source id 2, which calls onShareClick.
     */
    private final View.OnClickListener llInfoClickListener;
    private final View.OnClickListener pictureLayoutClickListener;

    private PolicyViewModel policy;

    /**
     * 0x1 policy, 0x2 listener, 0x4 images, 0x8 insuranceTypeName, 0x10 told, 0x20 sharedUserName,
     * 0x40 full rebind. It starts fully set, so the binding is pending until first executed.
     */
    private long dirtyFlags = -1L;

    public InsuranceMinePicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eight slots, for indices 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIds);
        this.pictureView = ((ImageView) bindings[2]);
        this.pictureView.setTag(null);
        this.statusIcon = ((ImageView) bindings[5]);
        this.statusIcon.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.llInfo = ((LinearLayout) bindings[1]);
        this.llInfo.setTag(null);
        this.pictureLayout = ((RelativeLayout) bindings[4]);
        this.pictureLayout.setTag(null);
        this.typeText = ((TextView) bindings[3]);
        this.typeText.setTag(null);
        this.statusText = ((TextView) bindings[6]);
        this.statusText.setTag(null);
        // viewText is found by id, so unlike the bound views its tag is not reset.
        this.viewText = ((TextView) bindings[7]);
        setRootTag(root);
        // listeners
        llInfoClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        pictureLayoutClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every view-writing mask below includes 0x40, so this rewrites all views and
            // reattaches the click listeners.
            dirtyFlags = 0x40L;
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
        // 60 and 95 are the variable ids for policy and listener; anything else returns false.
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
        // Observes the new policy in slot 0 in place of the previous one.
        updateRegistration(0, policy);
        this.policy = policy;
        synchronized (this) {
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
        // 0x7d and every view mask leave out 0x2, so no view changes; the new listener is used at
        // the next click.
        super.requestRebind();
    }

    public InsuranceFragment.PolicyClickListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPolicyFieldChange((PolicyViewModel) object, fieldId);
        }
        return false;
    }

    // marks the dirty bit of the policy property that changed
    private boolean onPolicyFieldChange(PolicyViewModel policy, int fieldId) {
        // A recognised id sets one bit and returns true so a rebind is scheduled; id 0 means the
        // whole object changed and is handled like a new policy.
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 48: // images
            {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 55: // insuranceTypeName
            {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 109: // sharedUserName
            {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 128: // told
            {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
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
            // Takes the snapshot and resets under the lock, so changes that arrive during the view
            // writes mark the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PolicyViewModel policy = this.policy;
        InsuranceFragment.PolicyClickListener listener = this.listener;
        String policyImagesGetInt0 = null;
        String insuranceTypeName = null;
        boolean told = false;
        boolean policyImagesNull;
        Drawable statusIconDrawable;

        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {
                List<String> policyImages;
                if (policy != null) {
                    // read policy.images
                    policyImages = policy.getImages();
                } else {
                    policyImages = null;
                }
                // Only the first image is shown. A null list, an empty list or a null first
                // element all lead to the empty string resource below; a list of two URLs binds
                // the first.
                if (policyImages != null && !policyImages.isEmpty()) {
                    policyImagesGetInt0 = policyImages.get(0);
                } else {
                    policyImagesGetInt0 = null;
                }
                policyImagesNull = policyImagesGetInt0 == null;
                if ((dirtyFlags & 0x45L) != 0) {
                    if (policyImagesNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                policyImagesGetInt0 = null;
                policyImagesNull = false;
            }
            if ((dirtyFlags & 0x49L) != 0 && policy != null) {
                // read policy.insuranceTypeName
                insuranceTypeName = policy.getInsuranceTypeName();
            }
            // told is needed when told, sharedUserName, policy or a full rebind is dirty; the icon
            // uses the narrower 0x51, which leaves out sharedUserName.
            if ((dirtyFlags & 0x71L) != 0) {
                if (policy != null) {
                    // read policy.told
                    told = policy.isTold();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (told) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x71L) != 0) {
                    // 0x1000 means told is true and the informed text must be formatted; 0x800
                    // means the not_informed string is used.
                    if (told) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    statusIconDrawable = told ? getDrawableFromResource(statusIcon, R.drawable.informed) : getDrawableFromResource(statusIcon, R.drawable.not_informed);
                } else {
                    statusIconDrawable = null;
                }
            } else {
                statusIconDrawable = null;
            }
        } else {
            policyImagesNull = false;
            statusIconDrawable = null;
            insuranceTypeName = null;
            told = false;
        }
        String policyToldTextInformed;
        boolean policyToldTextInformedNull;
        // sharedUserName is read only when told is true, and it is the format argument of
        // R.string.informed.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read policy.sharedUserName
            String policySharedUserName = policy != null ? policy.getSharedUserName() : null;
            policyToldTextInformed = statusText.getResources().getString(R.string.informed, policySharedUserName);
            policyToldTextInformedNull = policyToldTextInformed == null;
            if ((dirtyFlags & 0x1000L) != 0) {
                if (policyToldTextInformedNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            policyToldTextInformed = null;
            policyToldTextInformedNull = false;
        }
        // batch finished
        String pictureUrl = (dirtyFlags & 0x45L) != 0 ? policyImagesNull ? pictureView.getResources().getString(R.string.empty) : policyImagesGetInt0 : null;
        String statusValue = (dirtyFlags & 0x1000L) != 0 ? policyToldTextInformedNull ? statusText.getResources().getString(R.string.empty) : policyToldTextInformed : null;
        // When told is false, not_informed replaces anything computed above. Example: a
        // sharedUserName change with told true sets 0x20, which passes 0x71 but not 0x51, so
        // statusText is reformatted and statusIcon keeps its drawable.
        if ((dirtyFlags & 0x71L) != 0) {
            if (!told) {
                statusValue = statusText.getResources().getString(R.string.not_informed);
            }
        } else {
            statusValue = null;
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The URL, or the empty string resource, goes to ViewBindingAdapters.setImageUrl.
            ViewBindingAdapters.setImageUrl(this.pictureView, pictureUrl);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
        }
        // Click listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.llInfo.setOnClickListener(this.llInfoClickListener);
            this.pictureLayout.setOnClickListener(this.pictureLayoutClickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, insuranceTypeName);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // Listener and policy are read at click time; a null listener ignores the click,
                // and a null policy is passed on as it is.
                InsuranceFragment.PolicyClickListener listener = this.listener;
                PolicyViewModel policy = this.policy;
                boolean listenerCastListenerOnShareClickPolicyCallbackArg_0 = (listener) != (null);
                if (listenerCastListenerOnShareClickPolicyCallbackArg_0) {
                    listener.onShareClick(policy);

                }
                break;
            }
            // llInfo's callback, source id 1, calls onItemClick.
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

    public static InsuranceMinePicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InsuranceMinePicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                  DataBindingComponent bindingComponent) {
        return (InsuranceMinePicBinding)DataBindingUtil
                .inflate(inflater, com.veltavan.bxjd.R.layout.item_insurance_mine_pic, root, attachToRoot, bindingComponent);
    }

    public static InsuranceMinePicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InsuranceMinePicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.item_insurance_mine_pic, null, false), bindingComponent);
    }

    public static InsuranceMinePicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InsuranceMinePicBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from item_insurance_mine_pic, or one whose tag is null, makes bind
        // throw.
        if (!"layout/item_insurance_mine_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InsuranceMinePicBinding(bindingComponent, view);
    }

}
