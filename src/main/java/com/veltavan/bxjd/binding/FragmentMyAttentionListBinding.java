/*
 * Holds typed references to the views of the fragment_my_attention_list layout: an empty-state
 * LinearLayout, a PtrFrameLayout and a RecyclerViewWithFooter inside a RelativeLayout root.
 * Instances come from the static inflate and bind methods; bind rejects a root whose tag does not
 * name this layout, and the constructor fills the view fields from the array mapBindings builds
 * with viewsWithIds. No variables exist, so setVariable and onFieldChange refuse everything and
 * executeBindings does nothing beyond clearing the one dirty bit set by invalidateAll.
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
import android.widget.RelativeLayout;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;

public class FragmentMyAttentionListBinding extends ViewDataBinding {
    /**
     * Null since no other layouts are included; mapBindings receives it unchanged.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot numbers for the id-mapped views; 0 is taken by the root, so these run 1 to 3 and
        // the binding array holds 4 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_empty, 1);
        viewsWithIds.put(R.id.ptr_frame_layout, 2);
        viewsWithIds.put(R.id.rv_my_attention, 3);
    }

    // views
    public final LinearLayout llEmpty;
    /**
     * Private because only the constructor touches it, to clear its tag.
     */
    private final RelativeLayout rootLayout;
    public final PtrFrameLayout ptrFrameLayout;
    public final RecyclerViewWithFooter rvMyAttention;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentMyAttentionListBinding(DataBindingComponent o, View v) {
        // The trailing 0 tells the base class there are no observable fields to track.
        super(o, v, 0);
        // Collects the root into slot 0 and each view whose id appears in viewsWithIds into its
        // mapped slot.
        final Object[] bindings = mapBindings(o, v, 4, includedLayouts, viewsWithIds);
        this.llEmpty = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag that bind already verified; setRootTag then registers this binding
        // on the root.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[2];
        this.rvMyAttention = (RecyclerViewWithFooter) bindings[3];
        setRootTag(v);
        // Marks the binding dirty and requests a pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.databinding.ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever used here, so assigning instead of OR-ing keeps the same
            // meaning.
            mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.databinding.ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set; the first executeBindings pass brings this back to
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.databinding.ViewDataBinding#setVariable(int, java.lang.Object)
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        {
            // The layout has no variables, so any id, known or not, yields false.
            variableSet = false;
        }
        return variableSet;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.databinding.ViewDataBinding#onFieldChange(int, java.lang.Object, int)
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = true;
        switch (localFieldId) {
            default:
                // No field is registered, so no notice can trigger a rebind.
                variableSet = false;
        }
        return variableSet;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags while holding the lock; there are no expressions to apply
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static FragmentMyAttentionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyAttentionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent o) {
        // Inflates through DataBindingUtil, which attaches to root only if attachToRoot is set and
        // builds this binding via the constructor.
        return (FragmentMyAttentionListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_attention_list, root, attachToRoot, o);
    }

    public static FragmentMyAttentionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyAttentionListBinding inflate(LayoutInflater inflater, DataBindingComponent o) {
        // Inflates without a parent view and passes the result to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_my_attention_list, null, false), o);
    }

    public static FragmentMyAttentionListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyAttentionListBinding bind(View view, DataBindingComponent o) {
        // check tag
        if (!"layout/fragment_my_attention_list_0".equals(view.getTag())) {
            // A missing tag fails the same way as a wrong one, since equals on the literal is
            // false for null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyAttentionListBinding(o, view);
    }
}
