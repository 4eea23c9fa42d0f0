/*
 * Wraps the inflated custom-detail layout: the constructor pulls nine views out of the view tree
 * by id into public fields, and one model drives four of the text views. Callers get an instance
 * from inflate or bind and then call setModel, which marks bit 0x1 dirty and asks for a rebind.
 * Later the binding framework runs executeBindings, which copies the model's user name, insurance
 * type, budget and button label into those views. The other views are only exposed for the
 * activity to drive by hand. mDirtyFlags, guarded by the instance lock, is the state shared
 * between the setters and executeBindings.
 */
package com.veltavan.bxjd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.widget.HeadView;

/**
 * Binding of activity_custom_detail (a custom request: its summary and the plans offered for it),
 * shaped like the code the binding compiler generates: every view below is found by its id, and
 * the variables are written into the views in executeBindings.
 */
public class ActivityCustomDetailBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root,
        // so the ids take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.iv_tip, 2);
        sViewsWithIds.put(R.id.tv_custom_user_name, 3);
        sViewsWithIds.put(R.id.tv_insure_type, 4);
        sViewsWithIds.put(R.id.tv_budget, 5);
        sViewsWithIds.put(R.id.ptr_frame_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.view_placeholder, 8);
        sViewsWithIds.put(R.id.tv_custom, 9);
    }

    public final HeadView headView;
    public final ImageView tipImage;
    public final TextView tvCustomUserName;
    public final TextView tvInsureType;
    public final TextView tvBudget;
    public final PtrFrameLayout ptrFrameLayout;
    public final RecyclerViewWithFooter recyclerView;
    public final View placeholderView;
    public final TextView customButton;
    private final RelativeLayout mboundView0;
    private com.veltavan.bxjd.model.CustomDetailViewModel mModel;
    /**
     * Starts at -1L, so every bit counts as pending until the constructor's invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;

    public ActivityCustomDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 10 is one slot for the root plus the nine ids above; for example, R.id.tv_budget
        // lands in slot 5 and is cast to TextView below, so the table, the size and the casts must
        // change together. A view absent from the layout leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once the tree has been mapped.
        this.mboundView0.setTag(null);
        this.headView = (HeadView) bindings[1];
        this.tipImage = (ImageView) bindings[2];
        this.tvCustomUserName = (TextView) bindings[3];
        this.tvInsureType = (TextView) bindings[4];
        this.tvBudget = (TextView) bindings[5];
        this.ptrFrameLayout = (PtrFrameLayout) bindings[6];
        this.recyclerView = (RecyclerViewWithFooter) bindings[7];
        this.placeholderView = (View) bindings[8];
        this.customButton = (TextView) bindings[9];
        // Stores this binding on the root view so the framework can find it again from the view.
        setRootTag(root);
        // Schedules the first binding pass, so the four texts are written even if setModel is
        // never called (they get null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // one bit per variable, and the top bit for the listeners set once
            mDirtyFlags = 0x3L;
        }
        // requestRebind only schedules executeBindings; it does not write the views at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs and zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // None of the variables has an id in the app's BR table, so none is set by id.
        return false;
    }

    public void setModel(com.veltavan.bxjd.model.CustomDetailViewModel model) {
        // Written outside the lock; executeBindings reads it only when the pass runs, so several
        // setModel calls before one pass show only the last model.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.veltavan.bxjd.model.CustomDetailViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a setter that runs during this
            // pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only one tested; invalidateAll sets 0x3, which includes it, so a full
        // invalidate rewrites all four texts.
        if ((dirtyFlags & 0x1L) != 0) {
            // Read once into a local so that all four setText calls use the same model; with a
            // null model each view gets null text.
            com.veltavan.bxjd.model.CustomDetailViewModel v = mModel;
            TextViewBindingAdapter.setText(tvCustomUserName, v == null ? null : v.getCustomUserName());
            TextViewBindingAdapter.setText(tvInsureType, v == null ? null : v.getInsureType());
            TextViewBindingAdapter.setText(tvBudget, v == null ? null : v.getBudget());
            // 给TA出方案 for a certified consultant, else the customer's own button.
            TextViewBindingAdapter.setText(customButton, v == null ? null : v.getBtnStr());
        }
    }

    public static ActivityCustomDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCustomDetailBinding>inflate(inflater, R.layout.activity_custom_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityCustomDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this exact layout string is accepted; any other view,
        // including one with a null tag, throws.
        if (!"layout/activity_custom_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomDetailBinding(bindingComponent, view);
    }
}
