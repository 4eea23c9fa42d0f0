/*
 * Wraps the consultant transition layout and gives typed access to its header, two icons and
 * verified text. It declares no variables or observed fields, so setVariable and onFieldChange
 * always return false and executeBindings only clears the pending flag. The constructor maps the
 * views once by id, clears the root's tag and stores this binding on the root. Instances come from
 * the inflate or bind factories.
 */
package com.veltavan.bxjd.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;

public class ConsultantTransitionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The four ids take slots 1 to 4 and the root takes slot 0, which is why the array size passed
     * to mapBindings is 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.iv_top, 2);
        sViewsWithIds.put(R.id.tv_verified, 3);
        sViewsWithIds.put(R.id.iv_consultant_free, 4);
    }
    // views
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    public final android.widget.ImageView freeIcon;
    public final android.widget.ImageView topIcon;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView verifiedText;

    /**
     * All bits start set so the binding counts as pending, and invalidateAll in the constructor
     * then reduces this to 0x1.
     */
    private long mDirtyFlags = -1;
    public ConsultantTransitionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, which matches the empty onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[1];
        this.freeIcon = (android.widget.ImageView) bindings[4];
        this.topIcon = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.verifiedText = (android.widget.TextView) bindings[3];
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock is all a pass does, and afterwards
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ConsultantTransitionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantTransitionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates activity_consultant_transition under root
        // and builds this binding.
        return android.databinding.DataBindingUtil.<ConsultantTransitionBinding>inflate(inflater, R.layout.activity_consultant_transition, root, attachToRoot, bindingComponent);
    }
    public static ConsultantTransitionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantTransitionBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so bind must check the root tag before constructing.
        return bind(inflater.inflate(R.layout.activity_consultant_transition, null, false), bindingComponent);
    }
    public static ConsultantTransitionBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantTransitionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_consultant_transition passes. Any other view, or one with a
        // null tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/activity_consultant_transition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConsultantTransitionBinding(bindingComponent, view);
    }
}
