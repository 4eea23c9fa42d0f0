/*
 * Binds the first image of a PolicyViewModel into photoView for the activity_insurance_add_pic
 * layout. setViewModel registers for model changes, and onChangeViewModel maps a model-wide change
 * or an images change to a bit in mDirtyFlags. executeBindings clears the bits and passes the
 * first image string to ViewBindingAdapters.setImageUrl. The head view, list and upload button
 * receive no model values here and are exposed as fields for the caller.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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

public class InsuranceAddPicBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are found by id. Slots 0 and 1, the root and photoView, are the views whose tag
     * the constructor resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_view, 2);
        sViewsWithIds.put(R.id.rv_insurance_type, 3);
        sViewsWithIds.put(R.id.btn_upload, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView btnUpload;
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final RecyclerView insuranceTypeList;
    // variables
    private PolicyViewModel viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public InsuranceAddPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one local field, slot 0, for the view model.
        super(bindingComponent, root, 1);
        // Fills a 5-entry array whose slot numbers must match the layout's tags and ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnUpload = (TextView) bindings[4];
        this.headView = (HeadView) bindings[2];
        this.photoView = (ImageView) bindings[1];
        this.photoView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.insuranceTypeList = (RecyclerView) bindings[3];
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 (model replaced or all properties changed), 0x2 images and 0x4
                // full refresh. Assigning replaces the initial -1 of the field.
                mDirtyFlags = 0x4L;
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
        // Re-registers listener slot 0 on the new model, so images changes reach
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x7 mask, so a new or null model reloads the image.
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
        // Any field other than 0 or 48 returns false, so changes to other model properties never
        // rebind this screen.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // images
        else if (fieldId == 48) {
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
        java.util.List<java.lang.String> viewModelImages = null;
        java.lang.String viewModelImagesGet0 = null;
        com.veltavan.bxjd.model.PolicyViewModel viewModel = this.viewModel;

        // All three bits share one mask, 0x7, so any recorded change, including a new model,
        // recomputes the image.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.images
                    viewModelImages = viewModel.getImages();
                }


                // Only the first entry is shown. A null model, null list or empty list passes
                // null to setImageUrl.
                if (viewModelImages != null && !viewModelImages.isEmpty()) {
                    // read viewModel.images.get(0)
                    viewModelImagesGet0 = viewModelImages.get(0);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs after every dirty pass. An images change that keeps the same first entry still
            // passes that same string again.
            ViewBindingAdapters.setImageUrl(this.photoView, viewModelImagesGet0);
        }
    }
    // dirty count: 3
    @NonNull
    public static InsuranceAddPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InsuranceAddPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the view is attached to root when attachToRoot is true.
        return (InsuranceAddPicBinding)DataBindingUtil.inflate(inflater, R.layout.activity_insurance_add_pic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InsuranceAddPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InsuranceAddPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the result is not attached to any ViewGroup.
        return bind(inflater.inflate(R.layout.activity_insurance_add_pic, null, false), bindingComponent);
    }
    @NonNull
    public static InsuranceAddPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InsuranceAddPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_insurance_add_pic carries this tag. Any other view fails here
        // with a RuntimeException.
        if (!"layout/activity_insurance_add_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InsuranceAddPicBinding(bindingComponent, view);
    }
}
