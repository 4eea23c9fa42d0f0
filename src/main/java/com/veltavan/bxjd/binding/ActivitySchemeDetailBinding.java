/*
 * Connects the plan-detail layout to code: eight id'd views and the root are mapped into fields,
 * and three variables feed them. setModel fills the customer name and insurance type,
 * setSchemeModel fills consultant name, fee and description, and setListener supplies the handler
 * for the edit button. Each setter marks its own dirty bit and schedules a rebind, and
 * executeBindings then rewrites only the text views whose source changed. The edit button's click
 * goes through a callback with source id 1 into _internalCallbackOnClick, which reads the listener
 * and scheme model at click time.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

/**
 * Binding of activity_scheme_detail (a plan: the request it answers, the plan itself, and its
 * actions), shaped like the code the binding compiler generates: every view below is found by its
 * id, and the variables are written into the views in executeBindings.
 */
public class ActivitySchemeDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings; slot 0 is the root, so eight ids plus the root give the size
     * 9.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.tv_custom_user_name, 2);
        sViewsWithIds.put(R.id.tv_insure_type, 3);
        sViewsWithIds.put(R.id.tv_consultant_name, 4);
        sViewsWithIds.put(R.id.tv_fee, 5);
        sViewsWithIds.put(R.id.tv_description, 6);
        sViewsWithIds.put(R.id.btn_edit, 7);
        sViewsWithIds.put(R.id.btn_call, 8);
    }

    public final HeadView titleBar;
    public final TextView tvCustomUserName;
    public final TextView tvInsureType;
    public final TextView tvConsultantName;
    public final TextView tvFee;
    public final TextView tvDescription;
    public final TextView editButton;
    public final TextView callButton;
    private final LinearLayout mboundView0;
    /**
     * Feeds the customer name and insurance type, under dirty bit 0x1.
     */
    private com.veltavan.bxjd.model.CustomDetailViewModel mModel;
    /**
     * Feeds consultant name, fee and description under bit 0x2, and is the object handed to the
     * listener on a click.
     */
    private com.veltavan.bxjd.model.CustomDetailViewModel mSchemeModel;
    /**
     * Read only when the edit button is clicked; its bit 0x4 leads to no view update in
     * executeBindings.
     */
    private com.veltavan.bxjd.listener.CustomDetailListener mListener;
    /**
     * Built once in the constructor with source id 1, which the switch in _internalCallbackOnClick
     * matches.
     */
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ActivitySchemeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below throws ClassCastException if the layout holds another view type at that
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (HeadView) bindings[1];
        this.tvCustomUserName = (TextView) bindings[2];
        this.tvInsureType = (TextView) bindings[3];
        this.tvConsultantName = (TextView) bindings[4];
        this.tvFee = (TextView) bindings[5];
        this.tvDescription = (TextView) bindings[6];
        this.editButton = (TextView) bindings[7];
        this.callButton = (TextView) bindings[8];
        // Created before invalidateAll so the first pass has a callback to attach.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bits 0x1, 0x2 and 0x4 mark the three variables and 0x8 the click listener; no setter
        // sets 0x8, so the listener is attached only on passes that follow invalidateAll, the
        // first being the constructor's.
        synchronized (this) {
            // one bit per variable, and the top bit for the listeners set once
            mDirtyFlags = 0xfL;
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

    public void setModel(com.veltavan.bxjd.model.CustomDetailViewModel model) {
        // Both models share a type but keep separate fields and bits, so the same object can be
        // given to both or a different one to each.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.veltavan.bxjd.model.CustomDetailViewModel getModel() {
        return mModel;
    }

    public void setSchemeModel(com.veltavan.bxjd.model.CustomDetailViewModel schemeModel) {
        this.mSchemeModel = schemeModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public com.veltavan.bxjd.model.CustomDetailViewModel getSchemeModel() {
        return mSchemeModel;
    }

    public void setListener(com.veltavan.bxjd.listener.CustomDetailListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // The pass this schedules writes no view, because the click handler reads mListener
            // when the click happens.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public com.veltavan.bxjd.listener.CustomDetailListener getListener() {
        return mListener;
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
            // Copying and clearing in one locked step means a setter that runs later sets its bit
            // again and triggers another pass, so no change is lost.
            mDirtyFlags = 0;
        }
        // Example: setModel(null) sets bit 0x1, and this pass writes null into both text views
        // through the adapter; a non-null model fills them from its getters.
        if ((dirtyFlags & 0x1L) != 0) {
            com.veltavan.bxjd.model.CustomDetailViewModel v = mModel;
            TextViewBindingAdapter.setText(tvCustomUserName, v == null ? null : v.getCustomUserName());
            TextViewBindingAdapter.setText(tvInsureType, v == null ? null : v.getInsureType());
        }
        // Independent of the 0x1 block: setting only the scheme model leaves the customer name and
        // insurance type as they were.
        if ((dirtyFlags & 0x2L) != 0) {
            com.veltavan.bxjd.model.CustomDetailViewModel v = mSchemeModel;
            TextViewBindingAdapter.setText(tvConsultantName, v == null ? null : v.getConsultantUserName());
            TextViewBindingAdapter.setText(tvFee, v == null ? null : v.getFee());
            TextViewBindingAdapter.setText(tvDescription, v == null ? null : v.getDescription());
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The owner's button on a scheme not yet taken accepts it.
            editButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only id 1 is created in this binding; any other id matches no case and nothing happens.
        switch (sourceId) {
            case 1: {
                com.veltavan.bxjd.listener.CustomDetailListener listener = mListener;
                // With no listener set a click does nothing; the scheme model passed on is null if
                // setSchemeModel was never called.
                if (listener != null) {
                    listener.onAcceptClick(mSchemeModel);
                }
                break;
            }
        }
    }

    public static ActivitySchemeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySchemeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySchemeDetailBinding>inflate(inflater, R.layout.activity_scheme_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivitySchemeDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySchemeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any root not tagged with this layout's name and index 0, including one with no
        // tag.
        if (!"layout/activity_scheme_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySchemeDetailBinding(bindingComponent, view);
    }
}
