/*
 * Holds typed references to the views of the fragment_my_question_list layout: an empty-state
 * LinearLayout, a PtrFrameLayout and a RecyclerViewWithFooter under a RelativeLayout root. The
 * inflate overloads and bind create it; bind checks the root tag names this layout before the
 * constructor pulls the views out of the array that mapBindings fills from viewsWithIds. The
 * layout binds no variables, so setVariable and onFieldChange refuse all input and executeBindings
 * only clears the lone dirty bit that invalidateAll sets.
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

public class FragmentMyQuestionListBinding extends ViewDataBinding {
    /**
     * Null, as the layout has no included layouts for mapBindings to handle.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot table for id-mapped views; the root owns slot 0, so these use 1 to 3 and the array
        // has 4 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_empty, 1);
        viewsWithIds.put(R.id.ptr_frame_layout, 2);
        viewsWithIds.put(R.id.rv_my_question, 3);
    }

    // views
    public final LinearLayout llEmpty;
    /**
     * Private, since it is used only to clear its tag during construction.
     */
    private final RelativeLayout rootLayout;
    public final PtrFrameLayout ptrFrameLayout;
    public final RecyclerViewWithFooter rvMyQuestion;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentMyQuestionListBinding(DataBindingComponent o, View v) {
        // Passes 0 observable fields; this binding watches nothing.
        super(o, v, 0);
        // Builds the view array: root in slot 0 and each id from viewsWithIds in its slot.
        final Object[] bindings = mapBindings(o, v, 4, includedLayouts, viewsWithIds);
        this.llEmpty = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag verified by bind; setRootTag then attaches this binding to the
        // root.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[2];
        this.rvMyQuestion = (RecyclerViewWithFooter) bindings[3];
        setRootTag(v);
        // Leaves the binding dirty and requests a pass, so hasPendingBindings returns true until
        // executeBindings clears it.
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
            // Assignment suffices because 0x1 is the only bit this binding uses.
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
            // Any nonzero value means a pass is still owed.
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
            // No variables are declared, so every id is rejected with false.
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
                // With nothing registered, notices are ignored and no rebind follows.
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
            // Snapshots and clears the flags under the lock; no bound expressions remain to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static FragmentMyQuestionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyQuestionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent o) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns this binding from the constructor.
        return (FragmentMyQuestionListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_question_list, root, attachToRoot, o);
    }

    public static FragmentMyQuestionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyQuestionListBinding inflate(LayoutInflater inflater, DataBindingComponent o) {
        // Inflates with no parent and passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_my_question_list, null, false), o);
    }

    public static FragmentMyQuestionListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyQuestionListBinding bind(View view, DataBindingComponent o) {
        // check tag
        if (!"layout/fragment_my_question_list_0".equals(view.getTag())) {
            // An absent tag also lands here, since equals on the literal is false for null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyQuestionListBinding(o, view);
    }
}
