/*
 * Binds the fragment_one_to_one layout, a RelativeLayout holding a title bar, a tip line, a
 * pull-to-refresh frame with a list, and three images, to public view fields plus two variables: a
 * click presenter and a list of tips. setTips and setPresenter store a value, set its dirty bit
 * and request a rebind; executeBindings later takes and clears the bits and writes only what they
 * mark. The tip line shows the first tip's title, and a tap on it passes that same first tip to
 * the presenter through one generated click callback with source id 1. Flag bit 0x1 belongs to the
 * presenter, 0x2 to the tips and 0x4 to the one-time listener setup.
 */
package com.veltavan.bxjd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.OperationalViewModel;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.widget.HeadView;

/**
 * Binding of fragment_one_to_one (the 1-to-1 tab: a tip line, the consultation list and two
 * floating entries), shaped like the code the binding compiler generates: every view below is
 * found by its id, and the variables are written into the views in executeBindings.
 */
public class OneToOneBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets its own slot from 1 to 7; the order here fixes which index each view field
        // below reads in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.ptr_frame_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.iv_consultant, 5);
        sViewsWithIds.put(R.id.iv_safeguard, 6);
        sViewsWithIds.put(R.id.iv_loading, 7);
    }

    public final HeadView titleBar;
    public final TextView tvTip;
    public final PtrFrameLayout ptrLayout;
    public final RecyclerViewWithFooter recyclerView;
    public final ImageView consultantImage;
    public final ImageView safeguardImage;
    public final ImageView loadingImage;
    private final RelativeLayout mboundView0;
    private com.veltavan.bxjd.view.main.OneToOneFragment.OperationalClickListener mPresenter;
    /**
     * Only the first element is ever used: for the tip text and for the click.
     */
    private java.util.List<com.veltavan.bxjd.model.OperationalViewModel> mTips;
    /**
     * One listener object for the tip line; it forwards every tap to _internalCallbackOnClick with
     * source id 1.
     */
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public OneToOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 8 slots: the root in slot 0 and the seven ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (HeadView) bindings[1];
        this.tvTip = (TextView) bindings[2];
        this.ptrLayout = (PtrFrameLayout) bindings[3];
        this.recyclerView = (RecyclerViewWithFooter) bindings[4];
        this.consultantImage = (ImageView) bindings[5];
        this.safeguardImage = (ImageView) bindings[6];
        this.loadingImage = (ImageView) bindings[7];
        // The source id 1 given here is the case that _internalCallbackOnClick switches on.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // one bit per variable, and the top bit for the listeners set once
            mDirtyFlags = 0x7L;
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

    public void setPresenter(com.veltavan.bxjd.view.main.OneToOneFragment.OperationalClickListener presenter) {
        // No branch of executeBindings tests bit 0x1; the presenter takes effect because the click
        // handler reads mPresenter when the tap happens.
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.veltavan.bxjd.view.main.OneToOneFragment.OperationalClickListener getPresenter() {
        return mPresenter;
    }

    public void setTips(java.util.List<com.veltavan.bxjd.model.OperationalViewModel> tips) {
        this.mTips = tips;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public java.util.List<com.veltavan.bxjd.model.OperationalViewModel> getTips() {
        return mTips;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits together under the lock means a setter that runs after
            // this sets its bit again and gets a rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            java.util.List<com.veltavan.bxjd.model.OperationalViewModel> v = mTips;
            // Null and empty lists both give no tip; for tips [A, B] the line shows A's title, and
            // only A is ever shown.
            OperationalViewModel tip = v == null || v.isEmpty() ? null : v.get(0);
            TextViewBindingAdapter.setText(tvTip, tip == null ? null : tip.getTitle());
            // With no tip the line is hidden with GONE, so it takes no space in the layout.
            tvTip.setVisibility(tip == null ? View.GONE : View.VISIBLE);
        }
        // Bit 0x4 is set only by invalidateAll, so the listener is attached once after
        // construction and not again on each setTips.
        if ((dirtyFlags & 0x4L) != 0) {
            tvTip.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.veltavan.bxjd.view.main.OneToOneFragment.OperationalClickListener presenter = mPresenter;
                if (presenter != null) {
                    // The tip is read from mTips at tap time, so it may be newer than the text
                    // shown while a rebind is still pending; an empty list passes null. With no
                    // presenter set, the tap is ignored.
                    presenter.dispatchOperational(mTips == null || mTips.isEmpty() ? null : mTips.get(0));
                }
                break;
            }
        }
    }

    public static OneToOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OneToOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OneToOneBinding>inflate(inflater, R.layout.fragment_one_to_one, root, attachToRoot, bindingComponent);
    }

    public static OneToOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OneToOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's with a RuntimeException.
        if (!"layout/fragment_one_to_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneToOneBinding(bindingComponent, view);
    }
}
