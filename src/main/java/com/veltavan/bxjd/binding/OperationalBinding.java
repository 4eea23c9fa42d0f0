/*
 * Binds the activity_operational layout, giving callers the header, a web view and a progress bar
 * for it. Instances come from the static inflate and bind methods. The constructor maps the views
 * from the tree into a four-slot array, clears the root's tag and requests a first pass. No
 * variables or observed fields exist, so each pass only clears the dirty flag.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

public class OperationalBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order is not view order: the progress bar takes slot 2 and the web view slot 3, and the
     * constructor's casts rely on exactly these numbers.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.webView_progress, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    // views
    public final HeadView headView;
    private final LinearLayout layoutRoot;
    public final WebView webView;
    public final ProgressBar webViewProgress;

    /**
     * Starts as all bits set so pending work is reported at once; invalidateAll narrows this to 1.
     */
    private long mDirtyFlags = -1L;

    public OperationalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headView = ((HeadView) bindings[1]);
        this.layoutRoot = ((LinearLayout) bindings[0]);
        // Clears the binding tag that bind checked; setRootTag then stores this binding on the
        // root.
        this.layoutRoot.setTag(null);
        this.webView = ((WebView) bindings[3]);
        this.webViewProgress = ((ProgressBar) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the read-and-clear in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Holds no variables, so any id is refused and false tells the caller nothing was set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // After the copy and clear, hasPendingBindings returns false until invalidateAll runs
        // again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static OperationalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OperationalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OperationalBinding)DataBindingUtil.inflate(inflater, R.layout.activity_operational, root, attachToRoot, bindingComponent);
    }
    public static OperationalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OperationalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_operational, null, false), bindingComponent);
    }
    public static OperationalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OperationalBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here with a RuntimeException that
        // shows the tag found.
        if (!"layout/activity_operational_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OperationalBinding(bindingComponent, view);
    }
}
