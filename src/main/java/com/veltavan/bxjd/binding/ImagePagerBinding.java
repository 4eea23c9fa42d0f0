/*
 * View holder for activity_image_pager: a RelativeLayout root containing a HackyViewPager and a
 * TextView indicator, both exposed as public final fields. The static bind and inflate overloads
 * lead to the constructor. It resolves the views by index from mapBindings, then invalidates so
 * that one rebind is queued. There are no binding variables, so the dirty flags only record
 * whether that queued pass has run, and executeBindings sets nothing on the views.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HackyViewPager;

public class ImagePagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 holds the pager and index 2 the indicator text; these numbers must match the
        // casts in the constructor.
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.tv_indicator, 2);
    }

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;
    public final HackyViewPager pager;
public final TextView indicator;

    public ImagePagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, pager and indicator. The count must exceed every index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The cast requires the view with id pager to be a HackyViewPager in the layout; any other
        // type throws ClassCastException here.
        this.pager = (com.veltavan.bxjd.view.widget.HackyViewPager) bindings[1];
this.indicator = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit works as a full invalidation because no expression needs its own bit.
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
        // No variables are declared, so every id falls through to false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and resetting them inside the lock lets invalidateAll run
            // concurrently without a change being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ImagePagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImagePagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id fixes which XML DataBindingUtil inflates, and so which binding class it
        // returns.
        return DataBindingUtil.<ImagePagerBinding>inflate(inflater, R.layout.activity_image_pager, root, attachToRoot, bindingComponent);
    }

    public static ImagePagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImagePagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_image_pager, null, false), bindingComponent);
    }

    public static ImagePagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImagePagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only views carrying the layout/activity_image_pager_0 tag pass; otherwise a
        // RuntimeException reports the tag that was found.
        if (!"layout/activity_image_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImagePagerBinding(bindingComponent, view);
    }
}
