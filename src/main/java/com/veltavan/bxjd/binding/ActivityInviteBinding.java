/*
 * Gives typed access to the invite screen views in activity_invite: a head view, a banner,
 * background and invite text, two share images and an integral-count text, under a root
 * LinearLayout. There are no bound variables or observables, so the only rebind work is clearing
 * the flag, and the caller fills or wires the views through the public fields. inflate goes
 * through DataBindingUtil or bind, and bind checks the root tag before building the object.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

public class ActivityInviteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seven views are found by id and placed in slots 1 to 7; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.iv_banner, 2);
        sViewsWithIds.put(R.id.tv_background, 3);
        sViewsWithIds.put(R.id.tv_invite_content, 4);
        sViewsWithIds.put(R.id.iv_share_weixin, 5);
        sViewsWithIds.put(R.id.iv_share_weixin_circle, 6);
        sViewsWithIds.put(R.id.tv_invite_integral_count, 7);
    }
    public final HeadView headView;
    public final ImageView bannerImage;
    public final ImageView weixinShareImage;
    public final ImageView weixinCircleShareImage;
    private final LinearLayout rootLayout;
    public final TextView backgroundText;
    public final TextView inviteContentText;
    public final TextView inviteIntegralCountText;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityInviteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root and the seven id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[1];
        this.bannerImage = (ImageView) bindings[2];
        this.weixinShareImage = (ImageView) bindings[5];
        this.weixinCircleShareImage = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after lookup; setRootTag below stores this binding on the root
        // instead.
        this.rootLayout.setTag(null);
        this.backgroundText = (TextView) bindings[3];
        this.inviteContentText = (TextView) bindings[4];
        this.inviteIntegralCountText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces any earlier flags with the single bit 0x1 and then asks for a rebind.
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
        boolean variableSet = true;
            // No variable belongs to this layout, so the result is always false.
            variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to dispatch and no rebind is
        // asked for.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken but not used, because no views depend on data; clearing it is what
        // makes hasPendingBindings return false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityInviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityInviteBinding)DataBindingUtil.inflate(inflater, R.layout.activity_invite, root, attachToRoot, bindingComponent);
    }
    public static ActivityInviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInviteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_invite, null, false), bindingComponent);
    }
    public static ActivityInviteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInviteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; a null or different tag throws a
        // RuntimeException that includes the tag found.
        if (!"layout/activity_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInviteBinding(bindingComponent, view);
    }
}
