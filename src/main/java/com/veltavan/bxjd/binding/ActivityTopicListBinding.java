/*
 * Binds the activity_topic_list layout, giving callers its HeadView and its RecyclerView as public
 * fields while the root LinearLayout stays private. No variables or observed fields exist, so
 * setVariable rejects every id and executeBindings only resets the dirty flags set by
 * invalidateAll. The inflate overloads and bind all end in the constructor, with bind first
 * checking the root's layout tag.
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
import android.widget.LinearLayout;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

public class ActivityTopicListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * head_view maps to slot 1 and rv_topic to slot 2 of the array mapBindings fills; slot 0 is
     * the root, giving a size of 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.rv_topic, 2);
    }

    public final HeadView headView;

    private final LinearLayout rootLayout;

    public final RecyclerView rvTopic;

    /**
     * Begins at -1L, so a pending rebind is reported until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityTopicListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and collects the root and both id-mapped views into the
        // array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        this.headView = ((HeadView) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Removes the marker tag mapBindings relied on to find the root.
        this.rootLayout.setTag(null);
        this.rvTopic = ((RecyclerView) bindings[2]);
        // Stores this binding on the root so later lookups from the view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag this layout uses, then asks for a rebind to be scheduled.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Nothing is observed, so every field change returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized (this) {
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityTopicListBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTopicListBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, attaching it to root only when attachToRoot is
        // true, and return the binding for it.
        return DataBindingUtil.<ActivityTopicListBinding>inflate(inflater, R.layout.activity_topic_list, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityTopicListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTopicListBinding inflate(LayoutInflater inflater,
                                                   DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_topic_list, null, false), bindingComponent);
    }

    public static ActivityTopicListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTopicListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a null or foreign tag rather than casting the wrong views.
        if (!"layout/activity_topic_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopicListBinding(bindingComponent, view);
    }
}
