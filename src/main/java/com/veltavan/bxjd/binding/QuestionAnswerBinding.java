/*
 * Holds the views of activity_question_answer and recolours the filter label from one boolean. All
 * eight slots are found through their ids: the root and seven views. Callers reach the title bar,
 * tabs, filter button, refresh frame, list and empty view through the public fields.
 * setScreenSelected stores the flag, sets bit 0x1 and schedules a rebind. executeBindings then
 * sets the label's text colour from that flag. No observable field is watched, and no variable can
 * be set by id.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.widget.HeadView;

/**
 * Binding of activity_question_answer (the Q&A list: topic tabs, a filter and a pull-to-refresh
 * list), shaped like the code the binding compiler generates: every view below is found by its id,
 * and the variables are written into the views in executeBindings.
 */
public class QuestionAnswerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.ll_screen, 3);
        sViewsWithIds.put(R.id.tv_screen, 4);
        sViewsWithIds.put(R.id.ptr_frame_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.ll_empty, 7);
    }

    public final HeadView titleBar;
    public final TabLayout tabLayout;
    public final LinearLayout screenButton;
    public final TextView screenText;
    public final PtrFrameLayout ptrFrameLayout;
    public final RecyclerViewWithFooter recyclerView;
    public final LinearLayout emptyView;
    /**
     * The root layout. It is private because callers get it from getRoot.
     */
    private final LinearLayout mboundView0;
    /**
     * The flag is false until setScreenSelected is called. The first pass after construction
     * therefore paints the label in textColor.
     */
    private boolean mScreenSelected;
    private long mDirtyFlags = -1L;

    public QuestionAnswerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at index 0 plus the seven views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (HeadView) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.screenButton = (LinearLayout) bindings[3];
        this.screenText = (TextView) bindings[4];
        this.ptrFrameLayout = (PtrFrameLayout) bindings[5];
        this.recyclerView = (RecyclerViewWithFooter) bindings[6];
        this.emptyView = (LinearLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // one bit per variable, and the top bit for the listeners set once
            mDirtyFlags = 0x3L;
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

    public void setScreenSelected(boolean screenSelected) {
        this.mScreenSelected = screenSelected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules executeBindings. No property notice is sent for this flag.
        super.requestRebind();
    }

    public boolean getScreenSelected() {
        return mScreenSelected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            boolean v = mScreenSelected;
            // The colour is resolved against the label's own resources. For example,
            // setScreenSelected(true) followed by the next pass turns the label to colorAction,
            // and false returns it to textColor.
            screenText.setTextColor(getColorFromResource(screenText, v ? R.color.colorAction : R.color.textColor));
        }
    }

    public static QuestionAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both inflate paths
        // end in the same DataBindingUtil call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<QuestionAnswerBinding>inflate(inflater, R.layout.activity_question_answer, root, attachToRoot, bindingComponent);
    }

    public static QuestionAnswerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionAnswerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards the constructor's casts, which assume the activity_question_answer view tree.
        if (!"layout/activity_question_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionAnswerBinding(bindingComponent, view);
    }
}
