/*
 * Wraps the activity_my_question_answer layout, exposing its header, tab layout and custom pager
 * as final fields. Every inflate overload ends in this class's constructor, either through
 * DataBindingUtil or through bind. The constructor resolves the views by slot and then requests a
 * rebind. With no variables and no observed fields, the binding passes only consume a dirty flag,
 * so there is nothing to refresh after the first one.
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

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.CustomViewPager;
import com.veltavan.bxjd.view.widget.HeadView;

public class MyQuestionAnswerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; slots 1 to 3 follow the root at slot 0, matching the
     * casts in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    // views
    public final HeadView headView;
    private final LinearLayout layoutRoot;
    public final TabLayout tabLayout;
    public final CustomViewPager viewPager;

    /**
     * All bits are set at creation so the binding already counts as pending; invalidateAll later
     * replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public MyQuestionAnswerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 is the slot count: root plus the three ids above. An index outside it would fail
        // when cast and assigned.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headView = ((HeadView) bindings[1]);
        this.layoutRoot = ((LinearLayout) bindings[0]);
        this.layoutRoot.setTag(null);
        this.tabLayout = ((TabLayout) bindings[2]);
        this.viewPager = ((CustomViewPager) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Requests a pass after setting the flag, so executeBindings runs and clears it.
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
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told of zero observed fields, so no change notification can arrive
        // with work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static MyQuestionAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyQuestionAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MyQuestionAnswerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_question_answer, root, attachToRoot, bindingComponent);
    }
    public static MyQuestionAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyQuestionAnswerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is still checked.
        return bind(inflater.inflate(R.layout.activity_my_question_answer, null, false), bindingComponent);
    }
    public static MyQuestionAnswerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyQuestionAnswerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_question_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyQuestionAnswerBinding(bindingComponent, view);
    }
}
