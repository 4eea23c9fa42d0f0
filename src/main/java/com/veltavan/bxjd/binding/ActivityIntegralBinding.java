/*
 * Gives typed access to the views of the activity_integral layout: a head view, a top layout, a
 * coins text and a web view inside a root ScrollView. It binds no variables: setVariable and
 * onFieldChange always return false, and executeBindings only clears the dirty flag. The static
 * inflate and bind methods create an instance only for a root tagged for this layout.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

public class ActivityIntegralBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views are reached only through their ids, at slots 1 to 4; slot 0 is the root
        // ScrollView.
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.head_view, 2);
        sViewsWithIds.put(R.id.tv_coins, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }
    public final HeadView headView;
    public final LinearLayout topLayout;
    public final ScrollView scrollView;
    public final TextView coinsText;
    public final WebView webView;
    private long mDirtyFlags = -1L;

    public ActivityIntegralBinding(DataBindingComponent bindingComponent, View root) {
        // 0 local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[2];
        this.topLayout = (LinearLayout) bindings[1];
        this.scrollView = (ScrollView) bindings[0];
        // The root's tag is cleared once it has been found, and setRootTag then links the root
        // back to this binding.
        this.scrollView.setTag(null);
        this.coinsText = (TextView) bindings[3];
        this.webView = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag. Setting it makes hasPendingBindings true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            // No variable id is accepted, so every call reports that the variable does not belong
            // here.
            variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the only effect is resetting the flag under the lock, which ends
        // the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityIntegralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIntegralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityIntegralBinding)DataBindingUtil.inflate(inflater, R.layout.activity_integral, root, attachToRoot, bindingComponent);
    }
    public static ActivityIntegralBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIntegralBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_integral, null, false), bindingComponent);
    }
    public static ActivityIntegralBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIntegralBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with a missing or different tag throws a RuntimeException before any lookup, so a
        // wrong layout is never cast to these view types.
        if (!"layout/activity_integral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntegralBinding(bindingComponent, view);
    }
}
