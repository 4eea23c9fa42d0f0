/*
 * Binds one report-reason list row. A text view shows the model's content, the row background is
 * coloured by whether the model is selected, and a click on the text passes the model to the
 * reason listener. setModel registers the model as observable under local field 0, so its property
 * notifications reach onFieldChange and set dirty bits. Setters and invalidateAll request a
 * rebind, and executeBindings then reads the model and updates only the views whose bits are set.
 * The bits are 0x1 (model replaced or wholly changed), 0x2 (listener), 0x4 (selection), 0x8
 * (content) and 0x10 (full invalidation).
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.TextViewModel;
import com.veltavan.bxjd.view.ReportReasonActivity;

public class ReportReasonItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    private final TextView contentView;
    private TextViewModel model;
    private ReportReasonActivity.ReasonSelectListener listener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * One click handler with source id 1, created once. It calls back into
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener callback0;

    public ReportReasonItemBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot, which updateRegistration(0, ...) uses for the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.contentView = (TextView) bindings[1];
        this.contentView.setTag(null);
        setRootTag(root);
        this.callback0 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation has its own bit, 0x10. Every update test in executeBindings
            // includes it, and only this bit attaches the click handler, so the first pass sets
            // everything.
            mDirtyFlags = 0x10L;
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
        // Routes generic variable assignment by id: 60 goes to setModel and 95 goes to
        // setListener. Any other id returns false, which tells the caller this layout has no such
        // variable.
        switch(variableId) {
            case 60 :
                setModel((TextViewModel) variable);
                break;
            case 95 :
                setListener((ReportReasonActivity.ReasonSelectListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(TextViewModel Model) {
        // Moves observation from the previous model to the new one, or drops it when the model is
        // null, so only the current model's changes reach onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public TextViewModel getModel() {
        return model;
    }
    public void setListener(ReportReasonActivity.ReasonSelectListener Listener) {
        // No view binding depends on bit 0x2. A click reads this.listener when it happens, so a
        // new listener takes effect even before the rebind runs.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public ReportReasonActivity.ReasonSelectListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((TextViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(TextViewModel Model, int fieldId) {
        // Field id 0 is the whole-object notification, so it sets the model bit that every
        // model-derived binding tests. An unknown id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // content changed
        else if (fieldId == 20) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // selection changed
        else if (fieldId == 104) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. Changes that arrive while views are
            // updating then set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean select = false;
        int backgroundColor = 0;
        TextViewModel model = this.model;
        java.lang.String content = null;
        com.veltavan.bxjd.view.ReportReasonActivity.ReasonSelectListener listener = this.listener;

        // 0x1d is the union of the two read masks below, so a listener-only change (0x2) skips
        // every model read.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x15 is model 0x1, selection 0x4 and full 0x10 combined. A null model counts as
            // unselected and gets the white background.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read model.select
                    select = model != null ? model.isSelect() : false;
                if((dirtyFlags & 0x15L) != 0) {
                    if(select) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // select ? colorAction : whiteBackground
                    backgroundColor = select ? getColorFromResource(this.root,R.color.colorAction) : getColorFromResource(this.root,R.color.whiteBackground);
            }


            if ((dirtyFlags & 0x19L) != 0) {



                    // Content stays null when there is no model, which empties the text.
                    if (model != null) {
                        // read model.content
                        content = model.getContent();
                    }
            }
        }

        // Example: a content-only notification leaves 0x8. Since 0x8 & 0x15 is 0 the background is
        // untouched, and since 0x8 & 0x19 is nonzero the text is set again.
        if ((dirtyFlags & 0x15L) != 0) {

                // The colour is wrapped in a drawable because the background setter takes a
                // drawable, and it is applied to the whole row rather than the text view.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.root, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        // The handler object never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.contentView.setOnClickListener(callback0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, content);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the listener and model at click time. A null model is passed on as is, and without
        // a listener the click does nothing.
        com.veltavan.bxjd.view.ReportReasonActivity.ReasonSelectListener listener = this.listener;

        TextViewModel model = this.model;


        boolean listenerNotNull = false;
        // listener != null
        listenerNotNull = (listener) != (null);
        if (listenerNotNull) {

            listener.onReasonSelected(model);
        }
    }

    public static ReportReasonItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ReportReasonItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ReportReasonItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_report_reason, root, attachToRoot, bindingComponent);
    }
    public static ReportReasonItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ReportReasonItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_report_reason, null, false), bindingComponent);
    }
    public static ReportReasonItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ReportReasonItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses views whose root tag does not match this row layout, before any casts.
        if (!"layout/item_report_reason_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReportReasonItemBinding(bindingComponent, view);
    }
}
