/*
 * Keeps the family-protection item's views in step with a HomeViewModel and sends clicks on its
 * two blocks to a click listener. Setters and view-model property changes only OR bits into
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads just the properties whose bits are set, and writes backgrounds, visibilities
 * and texts into the views. The listener is not read during binding but at click time, through
 * _internalCallbackOnClick. Instances come from the static inflate and bind methods, and all of
 * them end in the constructor.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.HomeViewModel;
import com.veltavan.bxjd.view.main.HomeFragment;

/**
 * Binds the family-protection item: an evaluation block and a policy block, each with its own
 * background, label and value. Both blocks are clickable, and both report the same
 * onConsultationClick.
 */
public class HomeFamilyProtectionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Both are null, so the layout has no included layouts and no views found only by id; every
     * view below is reached through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout rootLayout;
    
    private final RelativeLayout evaluationContainer;
    
    private final TextView evaluationLabel;
    
    private final RelativeLayout policyContainer;
    
    private final TextView policyLabel;
    public final  TextView evaluationScore;
    public final  TextView policyCount;
    /**
     * The only observed object; setViewModel registers it in observable slot 0.
     */
    private HomeViewModel viewModel;
    /**
     * Not observed and never read by executeBindings; only a click reads it.
     */
    private HomeFragment.RecommendItemClickListener clickListener;
    /**
     * Pending-work bits: 0x1 view model replaced or wholly changed, 0x2 listener, 0x4 evaluated,
     * 0x8 evaluationScore, 0x10 havePolicy, 0x20 policyCount, 0x40 full rebind. It starts at -1,
     * with every bit set, until the constructor's invalidateAll narrows it to 0x40. Every read and
     * write holds synchronized (this).
     */
    private long dirtyFlags = -1;
    /**
     * Both listeners are final and built once in the constructor, so attaching them on a full
     * rebind is enough.
     */
    private final View.OnClickListener policyClickListener;
    private final View.OnClickListener evaluationClickListener;

    public HomeFamilyProtectionBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by the view model at slot 0 (see setViewModel and
        // onFieldChange).
        super(bindingComponent, root, 1);
        
        // Seven bound views, at indexes 0 to 6. Each cast below depends on that index order; for
        // example, index 2 is the score text and index 5 the policy count.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag was only needed to find the view, so it is cleared once the view is mapped.
        this.rootLayout.setTag(null);
        this.evaluationContainer = (RelativeLayout) bindings[1];
        this.evaluationContainer.setTag(null);
        this.evaluationLabel = (TextView) bindings[3];
        this.evaluationLabel.setTag(null);
        this.policyContainer = (RelativeLayout) bindings[4];
        this.policyContainer.setTag(null);
        this.policyLabel = (TextView) bindings[6];
        this.policyLabel.setTag(null);
        this.evaluationScore = (TextView) bindings[2];
        this.evaluationScore.setTag(null);
        this.policyCount = (TextView) bindings[5];
        this.policyCount.setTag(null);
        
        setRootTag(root);
        // The numbers 2 and 1 passed here are the source ids that _internalCallbackOnClick(int, View) switches on.
        this.policyClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.evaluationClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first full binding; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x40 alone is enough because every mask in
                // executeBindings includes it, so all views and both click listeners are rebound.
                // Any pending 0x2 is dropped too, and no view depends on that bit.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including a lone 0x2 from a listener change that executeBindings
            // will consume without touching a view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 60 is the one setViewModel notifies and 95 the one setClickListener notifies. Unknown
        // ids return false. A known id given a value of the wrong type throws ClassCastException
        // from the cast instead of returning false.
        switch (variableId) {
        
            case 60 :
                setViewModel((com.veltavan.bxjd.model.HomeViewModel) variable);
                break;
            case 95 :
                setClickListener((com.veltavan.bxjd.view.main.HomeFragment.RecommendItemClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.veltavan.bxjd.model.HomeViewModel viewModel) {
        // Registers the model in slot 0, the localFieldId that onFieldChange dispatches on, so its
        // property changes come back as dirty bits.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of every view-model mask, so a new model rereads all four
            // properties. Example: 0x1 & 0x61 is nonzero, so policyCount is read again.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own variable changed, then asks for the rebind
        // that applies the new bit.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public com.veltavan.bxjd.model.HomeViewModel getViewModel() {
        return viewModel;
    }
    public void setClickListener(com.veltavan.bxjd.view.main.HomeFragment.RecommendItemClickListener clickListener) {
        // The listener is only stored and flagged, because _internalCallbackOnClick looks it up on
        // each click. A new or null listener applies from the next click without any view update.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public com.veltavan.bxjd.view.main.HomeFragment.RecommendItemClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot setViewModel registers; changes from any other slot are reported
        // as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.veltavan.bxjd.model.HomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id of the observed model to one dirty bit and returns true, which asks for a
     * rebind. Field id 0 sets 0x1, so, like replacing the model, it refreshes every derived view.
     * Unknown ids return false and schedule nothing.
     */
    private boolean onChangeViewModel(com.veltavan.bxjd.model.HomeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // evaluated
            case 34: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // evaluationScore
            case 35: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // havePolicy
            case 39: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // policyCount
            case 90: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock. A change flagged while the views are being
        // written then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // If the view model is null, every value below keeps its default (null texts, false
        // flags). That selects the no-login backgrounds and hides the labels and values.
        com.veltavan.bxjd.model.HomeViewModel viewModel = this.viewModel;
        java.lang.String viewModelEvaluationScore = null;
        java.lang.String viewModelPolicyCount = null;
        Drawable viewModelEvaluated = null;
        int viewModelHavePolicyViewVISIBLEViewGONE = 0;
        boolean viewModelEvaluated1 = false;
        com.veltavan.bxjd.view.main.HomeFragment.RecommendItemClickListener clickListener = this.clickListener;
        int viewModelEvaluatedViewVISIBLEViewGONE = 0;
        Drawable viewModelHavePolicy = null;
        boolean viewModelHavePolicy1 = false;

        // 0x7d is every bit except 0x2, so a pass caused only by setClickListener skips all
        // view-model reads.
        if ((dirtyFlags & 0x7dL) != 0) {
            // 0x61 is full rebind 0x40, policyCount 0x20 and new model 0x1. The same mask guards
            // the policyCount setText below.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.policyCount
                    viewModelPolicyCount = viewModel.getPolicyCount();
                }
            }
            // 0x51 is 0x40, havePolicy 0x10 and 0x1. The count text has its own mask, so a
            // havePolicy change only switches the background and the visibility and leaves the
            // number as it was.
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.havePolicy
                    viewModelHavePolicy1 = viewModel.isHavePolicy();
                }
                if(viewModelHavePolicy1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }

                // read viewModelHavePolicy ? @drawable/home_login_policy : @drawable/home_no_login_policy
                viewModelHavePolicy = viewModelHavePolicy1 ? getDrawableFromResource(policyContainer, R.drawable.home_login_policy) : getDrawableFromResource(policyContainer, R.drawable.home_no_login_policy);
                // read viewModelHavePolicy ? View.VISIBLE : View.GONE
                viewModelHavePolicyViewVISIBLEViewGONE = viewModelHavePolicy1 ? View.VISIBLE : View.GONE;
            }
            // 0x49 covers evaluationScore 0x8 but not evaluated 0x4. Toggling evaluated changes
            // only the score's visibility, not its text.
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.evaluationScore
                    viewModelEvaluationScore = viewModel.getEvaluationScore();
                }
            }
            // 0x45 is 0x40, evaluated 0x4 and 0x1.
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read viewModel.evaluated
                    viewModelEvaluated1 = viewModel.isEvaluated();
                }
                if(viewModelEvaluated1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }

                // read viewModelEvaluated ? @drawable/home_login_evaluation : @drawable/home_no_login_evaluation
                viewModelEvaluated = viewModelEvaluated1 ? getDrawableFromResource(evaluationContainer, R.drawable.home_login_evaluation) : getDrawableFromResource(evaluationContainer, R.drawable.home_no_login_evaluation);
                // read viewModelEvaluated ? View.VISIBLE : View.GONE
                viewModelEvaluatedViewVISIBLEViewGONE = viewModelEvaluated1 ? View.VISIBLE : View.GONE;
            }
        }
        // Listeners are attached only when a full rebind is pending, as on the constructor's first
        // pass. Later partial passes leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {
            this.evaluationContainer.setOnClickListener(evaluationClickListener);
            this.policyContainer.setOnClickListener(policyClickListener);
        }
        // Each write block repeats the mask that computed its value above, so a view is written
        // only right after its value was read.
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.evaluationContainer, viewModelEvaluated);
            this.evaluationLabel.setVisibility(viewModelEvaluatedViewVISIBLEViewGONE);
            this.evaluationScore.setVisibility(viewModelEvaluatedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.policyContainer, viewModelHavePolicy);
            this.policyLabel.setVisibility(viewModelHavePolicyViewVISIBLEViewGONE);
            this.policyCount.setVisibility(viewModelHavePolicyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.evaluationScore, viewModelEvaluationScore);
        }
        // Example: a policyCount change alone leaves 0x20. 0x20 & 0x61 is nonzero, while 0x20 &
        // 0x45, 0x51 and 0x49 are all zero, so only this text is rewritten.
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.policyCount, viewModelPolicyCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Source id 1 comes from the evaluation block's listener and 2 from the policy block's.
        // The listener is read fresh on each click, and a click with no listener set does nothing.
        switch(sourceId) {
            case 1: {
                com.veltavan.bxjd.view.main.HomeFragment.RecommendItemClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onConsultationClick();
                }
                break;
            }
            case 2: {
                com.veltavan.bxjd.view.main.HomeFragment.RecommendItemClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onConsultationClick();
                }
                break;
            }
        }
    }

    /**
     * Attach-form inflation goes through DataBindingUtil.inflate with item_home_family_protection,
     * which creates this binding for the new root. The shorter overload only adds the default
     * component.
     */
    public static HomeFamilyProtectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFamilyProtectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeFamilyProtectionBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_family_protection, root, attachToRoot, bindingComponent);
    }
    /**
     * These two overloads inflate with a null parent and then pass the detached root to bind, so
     * they never attach it anywhere.
     */
    public static HomeFamilyProtectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFamilyProtectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_family_protection, null, false), bindingComponent);
    }
    public static HomeFamilyProtectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFamilyProtectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view inflated from any other layout
        // fails here with a RuntimeException naming the tag it had, before any view is mapped.
        if (!"layout/item_home_family_protection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFamilyProtectionBinding(bindingComponent, view);
    }
}
