/*
 * Binds the activity_evaluation_sun_drying layout to typed fields for a HeadView, an ImageView,
 * two LinearLayouts and four TextViews under a private RelativeLayout root. The constructor has
 * mapBindings fill a nine-slot array from the id table, casts each slot, and calls invalidateAll
 * so the first rebind is scheduled. Because the layout has no variables, setVariable and
 * onFieldChange always return false and executeBindings only clears the dirty flags. The inflate
 * overloads reach the constructor either through DataBindingUtil.inflate or through a parentless
 * inflate followed by bind.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;

public class EvaluationSunDryingBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.tv_sun_drying, 2);
        sViewsWithIds.put(R.id.ll_score, 3);
        sViewsWithIds.put(R.id.tv_score, 4);
        sViewsWithIds.put(R.id.tv_my_home_security_index, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        // Eight ids fill slots 1 to 8, so together with the root in slot 0 the array needs 9
        // entries.
        sViewsWithIds.put(R.id.tv_content, 8);
    }
    // views
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    public final android.widget.ImageView ivIcon;
    public final android.widget.LinearLayout llContent;
    public final android.widget.LinearLayout llScore;
    /**
     * The root, slot 0, is private and reached through getRoot; its layout tag is cleared after
     * mapping.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvMyHomeSecurityIndex;
    public final android.widget.TextView tvScore;
    public final android.widget.TextView tvSunDrying;
    private long mDirtyFlags = -1L;
    public EvaluationSunDryingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // For example R.id.tv_score maps to slot 4, which becomes tvScore; a size below 9 would
        // leave out the view in slot 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[1];
        this.ivIcon = (android.widget.ImageView) bindings[7];
        this.llContent = (android.widget.LinearLayout) bindings[6];
        this.llScore = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[8];
        this.tvMyHomeSecurityIndex = (android.widget.TextView) bindings[5];
        this.tvScore = (android.widget.TextView) bindings[4];
        this.tvSunDrying = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses the flags to the single bit 1, which is enough because the layout has
                // no expressions to track separately.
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
        // Returns false for every variable id, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered, as the 0 passed to super
        // shows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroes the flags under the lock so hasPendingBindings reports false afterwards; no
            // view is written.
            mDirtyFlags = 0;
        }
    }
    public static EvaluationSunDryingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EvaluationSunDryingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EvaluationSunDryingBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_evaluation_sun_drying, root, attachToRoot, bindingComponent);
    }
    public static EvaluationSunDryingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EvaluationSunDryingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passing null as the parent with no attach means the root's layout parameters are not
        // resolved against a parent; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_evaluation_sun_drying, null, false), bindingComponent);
    }
    public static EvaluationSunDryingBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EvaluationSunDryingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not match this layout, throwing a RuntimeException before
        // the constructor casts any slot.
        if (!"layout/activity_evaluation_sun_drying_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EvaluationSunDryingBinding(bindingComponent, view);
    }
}
