/*
 * Wraps the activity_conversation layout in typed fields for a HeadView, a plain View, a
 * RelativeLayout, a PtrFrameLayout and a RecyclerView, with a private RelativeLayout root. The
 * static table assigns slots, mapBindings collects the views into a six-slot array, and the
 * constructor casts each slot into its field. Inflation goes either through
 * DataBindingUtil.inflate or through a parentless inflate followed by the tag check in bind. No
 * variables or observed fields exist, so the rebind cycle only sets and clears a dirty flag.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;

public class ConversationBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.line_view, 2);
        sViewsWithIds.put(R.id.ll_empty, 3);
        sViewsWithIds.put(R.id.ptr_frame_layout, 4);
        // The highest slot is 5, so the constructor asks mapBindings for 6 slots: slot 0 for the
        // root plus these five.
        sViewsWithIds.put(R.id.rv_conversation, 5);
    }
    // views
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    public final android.view.View lineView;
    public final android.widget.RelativeLayout llEmpty;
    /**
     * Slot 0, the root; private, so outside code reaches it only through getRoot.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final com.veltavan.bxjd.ptr.PtrFrameLayout ptrFrameLayout;
    public final android.support.v7.widget.RecyclerView rvConversation;
    private long mDirtyFlags = -1L;
    public ConversationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[1];
        this.lineView = (android.view.View) bindings[2];
        this.llEmpty = (android.widget.RelativeLayout) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag from the root once mapping has found it, before setRootTag stores
        // this binding there.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (com.veltavan.bxjd.ptr.PtrFrameLayout) bindings[4];
        this.rvConversation = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the lock so the write cannot interleave with executeBindings taking and
                // clearing the same flags.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later pass that calls executeBindings instead of running it here.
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
        // The layout declares no variables, so any variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ConversationBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_conversation, root, attachToRoot, bindingComponent);
    }
    public static ConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConversationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root's layout parameters are not resolved against
        // a parent; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_conversation, null, false), bindingComponent);
    }
    public static ConversationBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConversationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly this layout's first tag, throwing a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConversationBinding(bindingComponent, view);
    }
}
