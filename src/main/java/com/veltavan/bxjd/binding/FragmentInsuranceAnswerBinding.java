/*
 * Wraps the fragment_insurance_answer layout, exposing its header, loading image, pull-to-refresh
 * frame and footer-capable RecyclerView as typed fields under a RelativeLayout root. The static
 * methods either inflate the layout or accept an inflated root after checking its layout tag, and
 * both paths end in the constructor. The constructor fills the fields from one mapBindings pass
 * and then requests a rebind. With no variables declared, executeBindings only resets the dirty
 * flag, so callers must set any content these views show through the public fields.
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
import android.widget.RelativeLayout;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.widget.HeadView;

public class FragmentInsuranceAnswerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_loading, 1);
        sViewsWithIds.put(R.id.head_view, 2);
        sViewsWithIds.put(R.id.ptr_frame_layout, 3);
        // Slot numbers follow the values listed here, so rvInsuranceAnswer is slot 4. Changing an
        // entry means changing the matching cast in the constructor.
        sViewsWithIds.put(R.id.rv_insurance_answer, 4);
    }

    // views
    public final HeadView headView;
    public final ImageView ivLoading;
    private final RelativeLayout mboundView0;
    public final PtrFrameLayout ptrFrameLayout;
    public final RecyclerViewWithFooter rvInsuranceAnswer;
    // status bit map
    private long mDirtyFlags = -1L;

    public FragmentInsuranceAnswerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four id-only views. The last argument to super is 0
        // because no observable objects are watched.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[2];
        this.ivLoading = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared. The other views are found by id, and nothing here
        // changes their tags.
        this.mboundView0.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[3];
        this.rvInsuranceAnswer = (RecyclerViewWithFooter) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts. The flag is read under the same lock that invalidateAll and
                // executeBindings use to write it.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no local field id is handled, and every call
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentInsuranceAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil when the caller gives none.
        // The other overloads without a component do the same.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInsuranceAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentInsuranceAnswerBinding)DataBindingUtil.inflate(inflater, com.veltavan.bxjd.R.layout.fragment_insurance_answer, root, attachToRoot, bindingComponent);
    }
    public static FragmentInsuranceAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInsuranceAnswerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Builds a detached tree, then validates and wraps it through bind. A root without the
        // expected tag therefore fails here as well.
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.fragment_insurance_answer, null, false), bindingComponent);
    }
    public static FragmentInsuranceAnswerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInsuranceAnswerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_insurance_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInsuranceAnswerBinding(bindingComponent, view);
    }
}
