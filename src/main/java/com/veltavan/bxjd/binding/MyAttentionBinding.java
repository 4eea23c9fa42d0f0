/*
 * Gives typed access to the header, tab strip and pager of the activity_my_attention layout, so
 * callers need no view lookups. The static inflate and bind methods create an instance. Its
 * constructor pulls the views out of the inflated tree and schedules one binding pass. No
 * variables or observed fields exist, so the dirty flag only records whether that first pass is
 * still pending.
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

public class MyAttentionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these ids take slots 1 to 3, and the size 4 passed in the constructor must grow if an id is
     * added.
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
     * Starts with every bit set so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public MyAttentionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headView = ((HeadView) bindings[1]);
        this.layoutRoot = ((LinearLayout) bindings[0]);
        // The root's binding tag was only needed to find and check it; it is cleared before
        // setRootTag attaches this binding to the root.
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

    /**
     * No variables are held, so every id is refused and false tells the caller nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and zeroing the flags under the lock is the whole pass here, since no view receives a
     * bound value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static MyAttentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyAttentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MyAttentionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_attention, root, attachToRoot, bindingComponent);
    }
    public static MyAttentionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyAttentionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_attention, null, false), bindingComponent);
    }
    public static MyAttentionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the tag it found, including a null tag, unless the view
     * carries this layout's tag.
     */
    public static MyAttentionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyAttentionBinding(bindingComponent, view);
    }
}
