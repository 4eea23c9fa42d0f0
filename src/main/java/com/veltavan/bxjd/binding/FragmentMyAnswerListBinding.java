/*
 * Holds typed references to the views of the fragment_my_answer_list layout: an empty-state
 * LinearLayout, a PtrFrameLayout and a RecyclerViewWithFooter under a RelativeLayout root. The
 * static inflate and bind methods build an instance, with bind first checking the root's layout
 * tag, and the constructor then resolves the views through mapBindings and the viewsWithIds table.
 * The layout declares no variables, so setVariable and onFieldChange accept nothing and
 * executeBindings only clears the single dirty bit that invalidateAll raises.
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

public class FragmentMyAnswerListBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts; mapBindings takes it as is.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 belongs to the
        // root, so the ids take 1 to 3 and the array needs 4 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_empty, 1);
        viewsWithIds.put(R.id.ptr_frame_layout, 2);
        viewsWithIds.put(R.id.rv_my_answer, 3);
    }

    // views
    public final LinearLayout llEmpty;
    /**
     * Kept private; it is only used here to clear the root's tag.
     */
    private final RelativeLayout rootLayout;
    public final PtrFrameLayout ptrFrameLayout;
    public final RecyclerViewWithFooter rvMyAnswer;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentMyAnswerListBinding(DataBindingComponent o, View v) {
        // The 0 is the count of observable fields, of which this binding has none.
        super(o, v, 0);
        // Walks the tree under v and fills a 4-slot array: the root at 0 and each id in
        // viewsWithIds at its mapped slot.
        final Object[] bindings = mapBindings(o, v, 4, includedLayouts, viewsWithIds);
        this.llEmpty = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag once bind has checked it; setRootTag below then ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[2];
        this.rvMyAnswer = (RecyclerViewWithFooter) bindings[3];
        setRootTag(v);
        // Raises the dirty bit and asks for a rebind, so hasPendingBindings reports true until the
        // first executeBindings pass.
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
            // A single bit is enough since nothing else is tracked, so plain assignment loses
            // nothing.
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
            // Any set bit counts; after invalidateAll this stays 0x1 until executeBindings clears
            // it.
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
            // No variable ids are declared for this layout, so every id is refused and the caller
            // gets false.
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
                // Nothing is observed, so every change notice is ignored.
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
            // Copies and zeroes the flags under the lock; with no bound expressions nothing else
            // follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static FragmentMyAnswerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyAnswerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent o) {
        // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true,
        // and builds the binding through the constructor.
        return (FragmentMyAnswerListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_answer_list, root, attachToRoot, o);
    }

    public static FragmentMyAnswerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyAnswerListBinding inflate(LayoutInflater inflater, DataBindingComponent o) {
        // Inflates with no parent, then runs the tag check in bind on the new root.
        return bind(inflater.inflate(R.layout.fragment_my_answer_list, null, false), o);
    }

    public static FragmentMyAnswerListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyAnswerListBinding bind(View view, DataBindingComponent o) {
        // check tag
        if (!"layout/fragment_my_answer_list_0".equals(view.getTag())) {
            // Reached for an untagged view as well as one from another layout, because equals on
            // the literal returns false for a null tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyAnswerListBinding(o, view);
    }
}
