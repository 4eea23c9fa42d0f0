/*
 * Binds the activity_personal_profile layout, exposing the header, an edit text and a count label
 * next to it. The static inflate and bind methods create the binding. Its constructor maps the
 * views into a four-slot array and queues one pass. No variables or observed fields exist, so
 * reading and updating the edit text is left to callers.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

public class PersonalProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 3 to the header, edit text and count label, after the root at slot 0. The
     * constructor's casts use these same numbers.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.et_personal_profile, 2);
        sViewsWithIds.put(R.id.tv_profile_count, 3);
    }

    // views
    public final EditText etProfile;
    public final HeadView headView;
    public final TextView tvProfileCount;
    private final LinearLayout layoutRoot;

    /**
     * Every bit is set at creation so a pass is pending from the start; invalidateAll then sets it
     * to 1.
     */
    private long mDirtyFlags = -1L;

    public PersonalProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etProfile = ((EditText) bindings[2]);
        this.headView = ((HeadView) bindings[1]);
        this.layoutRoot = ((LinearLayout) bindings[0]);
        // Only the root's tag is cleared, since it carried the layout tag; setRootTag then stores
        // this binding there.
        this.layoutRoot.setTag(null);
        this.tvProfileCount = ((TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        // With no variables held, every id is refused and false is returned.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the constructor passes 0), so no change reaches this method with
        // anything to mark.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass. Afterwards hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static PersonalProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PersonalProfileBinding)DataBindingUtil.inflate(inflater, R.layout.activity_personal_profile, root, attachToRoot, bindingComponent);
    }
    public static PersonalProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached with a null parent and checks the result through bind, like the
        // other overloads.
        return bind(inflater.inflate(R.layout.activity_personal_profile, null, false), bindingComponent);
    }
    public static PersonalProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in a RuntimeException that quotes the tag found.
        if (!"layout/activity_personal_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalProfileBinding(bindingComponent, view);
    }
}
