/*
 * Holds typed references to the views of the fragment_my_fans_list layout: an empty-state
 * LinearLayout, a PtrFrameLayout and a RecyclerViewWithFooter placed in a RelativeLayout root.
 * Callers reach it through inflate or bind; bind first compares the root tag against this layout's
 * marker, then the constructor maps views into fields using mapBindings and viewsWithIds. With no
 * layout variables, setVariable and onFieldChange always return false and executeBindings merely
 * resets the dirty bit raised by invalidateAll.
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

public class FragmentMyFansListBinding extends ViewDataBinding {
    /**
     * No included layouts exist, hence null for mapBindings.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Assigns each id its slot in the binding array; slot 0 is reserved for the root, giving
        // slots 1 to 3 and an array of 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_empty, 1);
        viewsWithIds.put(R.id.ptr_frame_layout, 2);
        viewsWithIds.put(R.id.rv_my_fans, 3);
    }

    // views
    public final LinearLayout llEmpty;
    /**
     * Private; its only use is clearing the tag in the constructor.
     */
    private final RelativeLayout rootLayout;
    public final PtrFrameLayout ptrFrameLayout;
    public final RecyclerViewWithFooter rvMyFans;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentMyFansListBinding(DataBindingComponent o, View v) {
        // Zero observable fields are declared to the base class.
        super(o, v, 0);
        // Fills slot 0 with the root and slots 1 to 3 with the views whose ids viewsWithIds lists.
        final Object[] bindings = mapBindings(o, v, 4, includedLayouts, viewsWithIds);
        this.llEmpty = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker once checked by bind; setRootTag then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[2];
        this.rvMyFans = (RecyclerViewWithFooter) bindings[3];
        setRootTag(v);
        // Starts the binding dirty and schedules a pass, so hasPendingBindings answers true until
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
            // Bit 0x1 is the only flag in use, so assignment is equivalent to OR here.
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
            // Reports pending work while any bit remains; executeBindings zeroes it.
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
            // There are no variables to set, so the call never succeeds.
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
                // No observed fields exist, so no change can mark this binding dirty.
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
            // Reads and clears the flags under the lock; nothing is bound, so the pass ends there.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static FragmentMyFansListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyFansListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent o) {
        // DataBindingUtil inflates into root, attaching only on attachToRoot, and constructs this
        // binding.
        return (FragmentMyFansListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_fans_list, root, attachToRoot, o);
    }

    public static FragmentMyFansListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyFansListBinding inflate(LayoutInflater inflater, DataBindingComponent o) {
        // Inflates with no parent and hands the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.fragment_my_fans_list, null, false), o);
    }

    public static FragmentMyFansListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyFansListBinding bind(View view, DataBindingComponent o) {
        // check tag
        if (!"layout/fragment_my_fans_list_0".equals(view.getTag())) {
            // Thrown for a null tag too, because equals on the literal returns false for null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyFansListBinding(o, view);
    }
}
