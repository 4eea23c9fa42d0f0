/*
 * Holds typed references to the views of activity_guidance, a RelativeLayout root with a ViewPager
 * and an indicator LinearLayout. Construction goes through bind or inflate, which verify or create
 * the tagged root and then call the constructor. The constructor indexes the views with
 * mapBindings and schedules one rebind. With no variables declared, that rebind merely clears the
 * dirty flags, so the class serves only as a view holder.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.veltavan.bxjd.R;

public class GuidanceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 and 2 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.guidance_indicator, 2);
    }

    public final LinearLayout guidanceIndicator;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;
    public final ViewPager viewPager;

    public GuidanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 3 covers the root plus the two id entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.guidanceIndicator = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is no longer needed once the tag check has passed, so it is
        // cleared before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough because the layout has no variables or observed fields.
            mDirtyFlags = 0x1L;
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
        // Returning false reports that no variable id belongs to this layout.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change callback never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with invalidateAll, so a flag set on another thread is not lost between
        // the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static GuidanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. To use other adapters, pass a component explicitly
        // through the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GuidanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GuidanceBinding>inflate(inflater, R.layout.activity_guidance, root, attachToRoot, bindingComponent);
    }

    public static GuidanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GuidanceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_guidance, null, false), bindingComponent);
    }

    public static GuidanceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GuidanceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from activity_guidance fails this check. The exception text includes
        // the tag it actually had, which may be null.
        if (!"layout/activity_guidance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuidanceBinding(bindingComponent, view);
    }
}
