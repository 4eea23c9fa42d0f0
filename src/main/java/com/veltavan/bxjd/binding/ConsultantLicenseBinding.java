/*
 * Holds typed references to the views of the activity_consultant_license layout. These are a
 * LinearLayout root, a HeadView, a RelativeLayout that holds two ImageViews, and an EditText for
 * the license number. No variables or expressions are bound. The static inflate and bind methods
 * lead to the constructor, and executeBindings only clears the pending flag that the constructor
 * sets.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

public class ConsultantLicenseBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five view ids to slots 1 to 5 of the array that mapBindings fills; slot 0 is the
     * root layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.rl_image, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.iv_default, 4);
        sViewsWithIds.put(R.id.et_license_number, 5);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with bit
     * 0, the only flag this class ever sets.
     */
    private long mDirtyFlags = -1L;
    // views
    public final EditText licenseNumberInput;
    public final HeadView headView;
    public final ImageView defaultImage;
    public final ImageView imageView;
    public final LinearLayout rootLayout;
    public final RelativeLayout imageContainer;

    public ConsultantLicenseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree into a 6-slot array: slot 0 for the root and slots 1 to 5 for the
        // views found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.licenseNumberInput = (EditText) bindings[5];
        this.headView = (HeadView) bindings[1];
        this.defaultImage = (ImageView) bindings[4];
        this.imageView = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its tag cleared; the other five views are located by id, so their tags
        // are left as they are.
        this.rootLayout.setTag(null);
        this.imageContainer = (RelativeLayout) bindings[2];
        setRootTag(root);
        // Runs last so all view fields are assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, because only
            // invalidateAll ever sets a bit here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are only taken and cleared under the lock; with no expressions to apply,
            // this just ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ConsultantLicenseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantLicenseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ConsultantLicenseBinding>inflate(inflater, R.layout.activity_consultant_license, root, attachToRoot, bindingComponent);
    }
    public static ConsultantLicenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantLicenseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then checks the tag and
        // binds the result.
        return bind(inflater.inflate(R.layout.activity_consultant_license, null, false), bindingComponent);
    }
    public static ConsultantLicenseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantLicenseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, including one with a null tag, throws here before
        // any view is cast.
        if (!"layout/activity_consultant_license_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConsultantLicenseBinding(bindingComponent, view);
    }

}
