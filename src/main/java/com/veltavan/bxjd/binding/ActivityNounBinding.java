/*
 * Connects the term-search layout to code by finding its eight id'd views and the root once and
 * keeping them in public fields. Those views are the search bar with its back and clear icons, the
 * suggestion list, the pull-to-refresh frame wrapping the result list, and the empty view. The
 * binding has no variables, so executeBindings only clears its dirty bits, and callers drive the
 * views through the fields. Instances come from the static inflate methods, or from bind on an
 * already inflated root carrying this layout's tag.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;

/**
 * Binding of activity_noun (the insurance-term search), shaped like the code the binding compiler
 * generates: every view below is found by its id.
 */
public class ActivityNounBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so eight
     * ids plus the root give the size 9 passed in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.rv_suggest, 5);
        sViewsWithIds.put(R.id.ptr_frame_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.ll_empty, 8);
    }

    public final LinearLayout searchLayout;
    public final ImageView ivBack;
    public final EditText etSearch;
    public final ImageView ivClear;
    public final RecyclerView rvSuggest;
    public final PtrFrameLayout ptrFrameLayout;
    public final RecyclerViewWithFooter recyclerView;
    public final LinearLayout emptyView;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityNounBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below throws ClassCastException if the layout puts a different view type at
        // that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag checked by bind once mapping is done.
        this.mboundView0.setTag(null);
        this.searchLayout = (LinearLayout) bindings[1];
        this.ivBack = (ImageView) bindings[2];
        this.etSearch = (EditText) bindings[3];
        this.ivClear = (ImageView) bindings[4];
        this.rvSuggest = (RecyclerView) bindings[5];
        this.ptrFrameLayout = (PtrFrameLayout) bindings[6];
        this.recyclerView = (RecyclerViewWithFooter) bindings[7];
        this.emptyView = (LinearLayout) bindings[8];
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With no variables the pending pass has nothing to write, but hasPendingBindings reports
        // true until it runs.
        synchronized (this) {
            // one bit per variable, and the top bit for the listeners set once
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // None of the variables has an id in the app's BR table, so none is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock makes hasPendingBindings turn false once this pass has run; no
        // view takes a value here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityNounBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes this layout's resource id, so the returned binding always wraps activity_noun.
     */
    public static ActivityNounBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNounBinding>inflate(inflater, R.layout.activity_noun, root, attachToRoot, bindingComponent);
    }

    public static ActivityNounBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNounBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's name with index 0, or that has no tag, throws
        // instead of being bound.
        if (!"layout/activity_noun_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNounBinding(bindingComponent, view);
    }
}
