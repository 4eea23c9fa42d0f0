/*
 * Connects the answer-notes layout to code: a title bar, a progress bar, a web view and a confirm
 * button are found once by id and kept in public fields. No variables exist, so executeBindings
 * writes nothing and only clears the dirty bits. Callers drive loading progress, page content and
 * the button's click through the fields. Instances come from the static inflate methods, or from
 * bind on a root tagged for this layout.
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
import android.widget.TextView;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

/**
 * Binding of activity_notes (the answer notes page: a web page and a confirm button), shaped like
 * the code the binding compiler generates: every view below is found by its id.
 */
public class AnswerNotesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings; slot 0 is the root, so four ids plus the root give the size 5
     * used in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.pb_notes, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    public final HeadView titleBar;
    public final ProgressBar progressBar;
    public final WebView webView;
    public final TextView confirmButton;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AnswerNotesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A view of another type at any mapped id makes the casts below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that mapping is done.
        this.mboundView0.setTag(null);
        this.titleBar = (HeadView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.webView = (WebView) bindings[3];
        this.confirmButton = (TextView) bindings[4];
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The single bit is never tested; it only keeps hasPendingBindings true until the next
        // pass runs.
        synchronized (this) {
            // one bit per variable, and the top bit for the listeners set once
            mDirtyFlags = 0x1L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits under the lock; no view receives a value here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AnswerNotesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerNotesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout file is activity_notes, so the tag bind expects carries that name rather than
        // the class name.
        return DataBindingUtil.<AnswerNotesBinding>inflate(inflater, R.layout.activity_notes, root, attachToRoot, bindingComponent);
    }

    public static AnswerNotesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerNotesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any root not tagged with activity_notes and index 0, including an untagged one.
        if (!"layout/activity_notes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnswerNotesBinding(bindingComponent, view);
    }
}
