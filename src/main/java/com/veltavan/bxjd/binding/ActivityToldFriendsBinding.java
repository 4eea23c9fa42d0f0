/*
 * Binds the activity_told_friends layout, exposing a HeadView, two TextViews and a LinearLayout
 * named btnTell as public fields alongside the private root. With no variables and no observed
 * fields, dirty tracking only drives an empty executeBindings pass after construction or
 * invalidateAll. Instances come from inflate, which uses DataBindingUtil or inflates and then
 * calls bind, and bind only accepts a root tagged for this layout.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

public class ActivityToldFriendsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 1 through 4 in the mapBindings array; slot 0 is the root, which is why the
     * constructor asks for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.tv_friends_name, 2);
        sViewsWithIds.put(R.id.tv_friends_phone, 3);
        sViewsWithIds.put(R.id.btn_tell, 4);
    }

    /**
     * Typed as LinearLayout to match the class used for btn_tell in the layout; the cast in the
     * constructor depends on it.
     */
    public final LinearLayout btnTell;

    public final HeadView headView;

    private final LinearLayout rootLayout;

    public final TextView tvFriendsName;

    public final TextView tvFriendsPhone;

    /**
     * -1L sets every bit, so the binding reports pending work from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityToldFriendsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds);
        // bindings[4] is btn_tell per sViewsWithIds; changing an index there requires changing the
        // matching cast here.
        this.btnTell = ((LinearLayout) bindings[4]);
        this.headView = ((HeadView) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvFriendsName = ((TextView) bindings[2]);
        this.tvFriendsPhone = ((TextView) bindings[3]);
        // Attaches this binding to the root view so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variable ids are recognised, so every call reports false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock invalidateAll uses, so a concurrent invalidation is
            // not lost between read and reset.
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityToldFriendsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityToldFriendsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityToldFriendsBinding>inflate(inflater, R.layout.activity_told_friends, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityToldFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityToldFriendsBinding inflate(LayoutInflater inflater,
                                                     DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_told_friends, null, false), bindingComponent);
    }

    public static ActivityToldFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityToldFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched root tag throws instead of producing a binding over the wrong
        // views.
        if (!"layout/activity_told_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityToldFriendsBinding(bindingComponent, view);
    }
}
