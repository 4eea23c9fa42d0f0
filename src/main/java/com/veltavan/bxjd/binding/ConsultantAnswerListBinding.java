/*
 * Holds typed references to the views of the activity_consultant_answer_list layout. These are a
 * HeadView, a PtrFrameLayout and a RecyclerViewWithFooter under a RelativeLayout root, and the
 * layout has no bound variables or expressions. The static inflate and bind methods all end in the
 * constructor, which maps the views. After that the binding only tracks one pending-rebind flag,
 * which executeBindings clears.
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

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.widget.HeadView;

public class ConsultantAnswerListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, so the three
     * ids take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.ptr_frame_layout, 2);
        sViewsWithIds.put(R.id.rv_consultant_answer, 3);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with bit
     * 0, the only flag this class ever sets.
     */
    private long mDirtyFlags = -1L;
    // views
    public final HeadView headView;
    private final RelativeLayout mboundView0;
    public final PtrFrameLayout ptrFrameLayout;
    public final RecyclerViewWithFooter recyclerViewWithFooter;

    public ConsultantAnswerListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree into a 4-slot array: slot 0 for the root and slots 1 to 3 for the
        // views found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared; the other three views are located by id, so their
        // tags are left as they are.
        this.mboundView0.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[2];
        this.recyclerViewWithFooter = (RecyclerViewWithFooter) bindings[3];
        setRootTag(root);
        // Runs last so all view fields are assigned before the first rebind is scheduled.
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
            // True from construction until the first executeBindings pass, because invalidateAll
            // sets bit 0 and nothing else in this class sets any bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are only taken and cleared under the lock; with no expressions to apply,
            // this just ends the pending state reported by hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ConsultantAnswerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantAnswerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ConsultantAnswerListBinding>inflate(inflater, R.layout.activity_consultant_answer_list, root, attachToRoot, bindingComponent);
    }
    public static ConsultantAnswerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantAnswerListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then checks and binds
        // the result.
        return bind(inflater.inflate(R.layout.activity_consultant_answer_list, null, false), bindingComponent);
    }
    public static ConsultantAnswerListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantAnswerListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, including one with a null tag, throws here before
        // any view is cast.
        if (!"layout/activity_consultant_answer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConsultantAnswerListBinding(bindingComponent, view);
    }

}
