/*
 * Wraps the inflated one-to-one consultation layout: the constructor pulls seventeen views out of
 * the view tree by id into public fields. These include four tab texts with their indicators, the
 * filter row, an unread dot, the list, and the empty and loading states. The one bound value is a
 * boolean, and setFilterHighlighted feeds it into the filter text's color. That setter marks bit
 * 0x1 and asks for a rebind; the later pass in executeBindings picks the color. Tabs, indicators
 * and the other views are switched by the activity through the public fields.
 */
package com.veltavan.bxjd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.widget.HeadView;

/**
 * Binding of activity_one_to_one_consultation (the 1-to-1 consultation list: four tabs with
 * indicators, a filter, and a pull-to-refresh list), shaped like the code the binding compiler
 * generates: every view below is found by its id, and the variables are written into the views in
 * executeBindings.
 */
public class ConsultationLayoutBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-to-slot table for mapBindings; the root takes slot 0, so the seventeen ids fill 1 to
        // 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.tv_tab_all, 2);
        sViewsWithIds.put(R.id.view_indicator_all, 3);
        sViewsWithIds.put(R.id.tv_tab_first, 4);
        sViewsWithIds.put(R.id.view_indicator_first, 5);
        sViewsWithIds.put(R.id.tv_tab_second, 6);
        sViewsWithIds.put(R.id.view_indicator_second, 7);
        sViewsWithIds.put(R.id.tv_tab_third, 8);
        sViewsWithIds.put(R.id.view_indicator_third, 9);
        sViewsWithIds.put(R.id.ll_filter, 10);
        sViewsWithIds.put(R.id.tv_filter, 11);
        sViewsWithIds.put(R.id.view_unread_dot, 12);
        sViewsWithIds.put(R.id.ptr_frame_layout, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.ll_empty, 15);
        sViewsWithIds.put(R.id.tv_filter_empty_tip, 16);
        sViewsWithIds.put(R.id.iv_loading, 17);
    }

    public final HeadView titleBar;
    public final TextView tabAll;
    public final View indicatorAll;
    public final TextView tabFirst;
    public final View indicatorFirst;
    public final TextView tabSecond;
    public final View indicatorSecond;
    public final TextView tabThird;
    public final View indicatorThird;
    public final LinearLayout filterButton;
    public final TextView filterText;
    public final View unreadDot;
    public final PtrFrameLayout ptrFrame;
    public final RecyclerViewWithFooter recyclerView;
    public final LinearLayout emptyView;
    public final TextView filterEmptyTip;
    public final ImageView loadingImage;
    private final RelativeLayout mboundView0;
    /**
     * Defaults to false, so the first binding pass paints the filter text with the plain text
     * color.
     */
    private boolean mFilterHighlighted;
    /**
     * -1L keeps the binding pending until invalidateAll sets 0x3.
     */
    private long mDirtyFlags = -1L;

    public ConsultationLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots are the root plus seventeen ids; for example, tv_filter lands in slot 11
        // and is cast to TextView, so the table, this count and the casts must change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once the tree is mapped.
        this.mboundView0.setTag(null);
        this.titleBar = (HeadView) bindings[1];
        this.tabAll = (TextView) bindings[2];
        this.indicatorAll = (View) bindings[3];
        this.tabFirst = (TextView) bindings[4];
        this.indicatorFirst = (View) bindings[5];
        this.tabSecond = (TextView) bindings[6];
        this.indicatorSecond = (View) bindings[7];
        this.tabThird = (TextView) bindings[8];
        this.indicatorThird = (View) bindings[9];
        this.filterButton = (LinearLayout) bindings[10];
        this.filterText = (TextView) bindings[11];
        this.unreadDot = (View) bindings[12];
        this.ptrFrame = (PtrFrameLayout) bindings[13];
        this.recyclerView = (RecyclerViewWithFooter) bindings[14];
        this.emptyView = (LinearLayout) bindings[15];
        this.filterEmptyTip = (TextView) bindings[16];
        this.loadingImage = (ImageView) bindings[17];
        // Stores this binding on the root view.
        setRootTag(root);
        // Schedules the first pass, which applies the default color to the filter text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // one bit per variable, and the top bit for the listeners set once
            mDirtyFlags = 0x3L;
        }
        // Schedules the pass; 0x3 includes bit 0x1, so the filter color is applied again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // None of the variables has an id in the app's BR table, so none is set by id.
        return false;
    }

    public void setFilterHighlighted(boolean filterHighlighted) {
        // Written outside the lock; if it is toggled several times before one pass, only the last
        // value decides the color.
        this.mFilterHighlighted = filterHighlighted;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public boolean getFilterHighlighted() {
        return mFilterHighlighted;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setter triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setter that runs during this
            // pass is picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            boolean v = mFilterHighlighted;
            // With true the color comes from R.color.colorAction and with false from
            // R.color.textColor; for example, setFilterHighlighted(true) followed by a pass turns
            // the filter text to the action color.
            filterText.setTextColor(getColorFromResource(filterText, v ? R.color.colorAction : R.color.textColor));
        }
    }

    public static ConsultationLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConsultationLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ConsultationLayoutBinding>inflate(inflater, R.layout.activity_one_to_one_consultation, root, attachToRoot, bindingComponent);
    }

    public static ConsultationLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ConsultationLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this exact layout string; any other view, including one
        // with a null tag, throws.
        if (!"layout/activity_one_to_one_consultation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConsultationLayoutBinding(bindingComponent, view);
    }
}
