/*
 * Binds a PolicyViewModel to a small picture page: the insurance type name goes to a text view and
 * the first image URL to an image view. Property changes from the registered model arrive through
 * onFieldChange and markDirty as bits in mDirtyFlags, and executeBindings reads and clears those
 * bits under the lock so that only the affected views are refreshed. Bit 1 is the whole model, bit
 * 2 the type name, bit 4 the images and bit 8 a full invalidation.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.view.widget.HeadView;

import java.util.List;

public class ActivityInsuranceDetailPicBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the head view's id to slot 3; that view gets no bound value, so its tag is left as is.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private PolicyViewModel mViewModel;
    private final RelativeLayout mboundView0;
    public final HeadView headView;
    public final ImageView photo;
    public final TextView typeName;

    public ActivityInsuranceDetailPicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Collects the layout's four views into slots 0 to 3 for the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[3];
        this.photo = (ImageView) bindings[2];
        this.photo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeName = (TextView) bindings[1];
        this.typeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies in both masks, 11 and 13, so the next pass rewrites both the text and the
            // photo.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 60 is handled; other ids return false.
        switch (variableId) {
            case 60:
                setViewModel((PolicyViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(PolicyViewModel ViewModel) {
        // Registering in local field slot 0 is what routes this model's changes to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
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
        switch (localFieldId) {
            case 0:
                return markDirty((PolicyViewModel) object, SETTER_INDEX);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        String viewModelFirstImage = null;
        long dirtyFlags;
        String viewModelInsuranceTypeNa = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock keeps changes that arrive during the pass for the next one.
            this.mDirtyFlags = 0;
        }
        PolicyViewModel viewModel = this.mViewModel;
        if ((15 & dirtyFlags) != 0) {
            // 13 is 8|4|1, which covers a full refresh, changed images or a replaced model.
            if ((13 & dirtyFlags) != 0) {
                List<String> picture = viewModel != null ? viewModel.getImages() : null;
                // A null or empty list leaves the URL null, not an empty resource string; with
                // ["a","b"] the photo gets "a".
                if (picture != null && !picture.isEmpty()) {
                    viewModelFirstImage = picture.get(0);
                }
            }
            // 11 is 8|2|1, which covers a full refresh, a changed type name or a replaced model; a
            // null model leaves the text null.
            if ((11 & dirtyFlags) != 0 && viewModel != null) {
                viewModelInsuranceTypeNa = viewModel.getInsuranceTypeName();
            }
        }
        if ((13 & dirtyFlags) != 0) {
            ViewBindingAdapters.setImageUrl(this.photo, viewModelFirstImage);
        }
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.typeName, viewModelInsuranceTypeNa);
        }
    }

    // Maps a changed property id of the view model to its dirty bit.
    private boolean markDirty(PolicyViewModel object, int SETTER_INDEX) {
        // Id 48 marks the images (bit 4) and id 55 the type name (bit 2), matching the masks in
        // executeBindings; id 0 marks the whole model and any other id returns false.
        switch (SETTER_INDEX) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 48:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 55:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    public static ActivityInsuranceDetailPicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInsuranceDetailPicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityInsuranceDetailPicBinding) DataBindingUtil.inflate(inflater, R.layout.activity_insurance_detail_pic, root, attachToRoot, bindingComponent);
    }

    public static ActivityInsuranceDetailPicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInsuranceDetailPicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_insurance_detail_pic, null, false), bindingComponent);
    }

    public static ActivityInsuranceDetailPicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInsuranceDetailPicBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws.
        if ("layout/activity_insurance_detail_pic_0".equals(view.getTag())) {
            return new ActivityInsuranceDetailPicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
