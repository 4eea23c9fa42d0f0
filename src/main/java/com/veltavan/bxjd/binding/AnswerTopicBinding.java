/*
 * Wraps an inflated item_insurance_answer_topic view tree so callers get typed access to its root
 * RelativeLayout and its TabLayout. Every static inflate and bind factory ends in the constructor,
 * which maps the views once and then schedules a rebind. The layout has no bound variables or
 * expressions, so setVariable turns down every id and executeBindings only clears the pending
 * flags.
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
import android.widget.RelativeLayout;

import com.veltavan.bxjd.R;

public class AnswerTopicBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds views that have an id but no bound expression, each with its slot in the mapBindings
     * array; R.id.tab_layout lands in slot 1, and slot 0 is the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tab_layout, 1);
    }

    private final RelativeLayout rootLayout;

    public final TabLayout tabLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings;
     * invalidateAll in the constructor narrows it to bit 1.
     */
    private long dirtyFlags = -1L;

    public AnswerTopicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots are mapped, the root and the tab layout, which is the highest index used plus
        // one.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tabLayout = ((TabLayout) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags in one locked step; with nothing bound, no view is
            // written afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static AnswerTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                             DataBindingComponent bindingComponent) {
        return (AnswerTopicBinding)DataBindingUtil
                .inflate(inflater, com.veltavan.bxjd.R.layout.item_insurance_answer_topic, root, attachToRoot, bindingComponent);
    }

    public static AnswerTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerTopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.item_insurance_answer_topic, null, false), bindingComponent);
    }

    public static AnswerTopicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view, including one
        // whose tag is null, makes bind throw before the constructor casts its children.
        if (!"layout/item_insurance_answer_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnswerTopicBinding(bindingComponent, view);
    }
}
