/*
 * Binds the activity_evaluation_results layout, rooted at a ScrollView, to fourteen typed views,
 * including a CircleProgressBar, a CountNumberView and a WebView. mapBindings places each view in
 * a fourteen-slot array using the id table, and the constructor casts slot by slot into fields
 * whose order is alphabetical rather than by slot. No data is bound, so the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only tracks whether a rebind is pending.
 * Callers get an instance through inflate or bind and then work with the public view fields.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;

public class EvaluationResultsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Thirteen ids fill slots 1 to 13; slot numbers follow this table, not the order in which
        // the fields are declared.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.head_view, 2);
        sViewsWithIds.put(R.id.tv_pull_down, 3);
        sViewsWithIds.put(R.id.rl_head, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.tv_number, 6);
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.iv_icon, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.btn_understand_index, 10);
        sViewsWithIds.put(R.id.btn_improve_index, 11);
        sViewsWithIds.put(R.id.btn_sun_drying_index, 12);
        sViewsWithIds.put(R.id.webView, 13);
    }
    // views
    public final android.widget.TextView btnImproveIndex;
    public final android.widget.TextView btnSunDryingIndex;
    public final android.widget.TextView btnUnderstandIndex;
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    public final android.widget.ImageView img;
    public final android.widget.ImageView ivIcon;
    public final android.widget.LinearLayout llContent;
    public final com.veltavan.bxjd.view.widget.CircleProgressBar progressBar;
    public final android.widget.RelativeLayout rlHead;
    /**
     * Unlike the other fields, this one is the root, slot 0, found by its layout tag rather than
     * by id, and it is public.
     */
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView tvContent;
    public final com.veltavan.bxjd.view.widget.CountNumberView tvNumber;
    public final android.widget.TextView tvPullDown;
    public final android.webkit.WebView webView;
    private long mDirtyFlags = -1L;
    public EvaluationResultsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 is the 13 id slots plus the root slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Each cast must use the slot given in the table: R.id.btn_improve_index maps to 11, so
        // slot 11 becomes btnImproveIndex; a wrong index would cast the wrong view and fail at
        // runtime.
        this.btnImproveIndex = (android.widget.TextView) bindings[11];
        this.btnSunDryingIndex = (android.widget.TextView) bindings[12];
        this.btnUnderstandIndex = (android.widget.TextView) bindings[10];
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[2];
        this.img = (android.widget.ImageView) bindings[1];
        this.ivIcon = (android.widget.ImageView) bindings[8];
        this.llContent = (android.widget.LinearLayout) bindings[7];
        this.progressBar = (com.veltavan.bxjd.view.widget.CircleProgressBar) bindings[5];
        this.rlHead = (android.widget.RelativeLayout) bindings[4];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag after mapping, before setRootTag attaches this binding to
        // the root.
        this.scrollView.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[9];
        this.tvNumber = (com.veltavan.bxjd.view.widget.CountNumberView) bindings[6];
        this.tvPullDown = (android.widget.TextView) bindings[3];
        this.webView = (android.webkit.WebView) bindings[13];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock shared with hasPendingBindings and executeBindings, so they
                // see a consistent value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags; the -1 start value makes this true
            // immediately after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every variable id gives false.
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
            dirtyFlags = mDirtyFlags;
            // Reads and zeroes the flags in one locked step; no expression updates follow because
            // the layout has none.
            mDirtyFlags = 0;
        }
    }
    public static EvaluationResultsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EvaluationResultsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only while DataBindingUtil maps activity_evaluation_results to this
        // class.
        return (EvaluationResultsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_evaluation_results, root, attachToRoot, bindingComponent);
    }
    public static EvaluationResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EvaluationResultsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before construction.
        return bind(inflater.inflate(R.layout.activity_evaluation_results, null, false), bindingComponent);
    }
    public static EvaluationResultsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EvaluationResultsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_evaluation_results passes; any other tag, or none,
        // throws with that tag in the message.
        if (!"layout/activity_evaluation_results_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EvaluationResultsBinding(bindingComponent, view);
    }
}
