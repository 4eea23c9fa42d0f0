/*
 * Binds the message list screen's read status to a status label and an unread badge, and exposes
 * the list, refresh frame, header, line, empty and information layouts found by id. setReadStatus
 * sets bit 1 and invalidateAll sets bit 2, and executeBindings rebuilds both views when either bit
 * is set. A null readStatus is unboxed as false, so the screen then shows as unread with the badge
 * visible.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.widget.HeadView;

public class MessageListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final HeadView headView;
    public final View lineView;
    public final RelativeLayout emptyLayout;
    public final LinearLayout informationLayout;
    public final PtrFrameLayout ptrFrame;
    public final RecyclerViewWithFooter messageList;
    private final RelativeLayout rootLayout;
    private final TextView statusText;
    /**
     * Boxed, so it can be null before a value is set; the pass treats null as false.
     */
    private Boolean readStatus;
    private long mDirtyFlags = -1L;
    public final TextView unreadBadge;

    public MessageListBinding(DataBindingComponent bindingComponent, View root) {
        // No observed field slots are reserved; readStatus is a plain variable, not an observable.
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0, statusText at 1 and unreadBadge at 2 reached by binding tags,
        // and 3 to 8 found by id through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.headView = (HeadView)bindings[3];
        this.lineView = (View)bindings[4];
        this.emptyLayout = (RelativeLayout)bindings[5];
        this.informationLayout = (LinearLayout)bindings[8];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.statusText = (TextView)bindings[1];
        this.statusText.setTag((Object)null);
        this.ptrFrame = (PtrFrameLayout)bindings[6];
        this.messageList = (RecyclerViewWithFooter)bindings[7];
        this.unreadBadge = (TextView)bindings[2];
        this.unreadBadge.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full refresh. Mask 3 in executeBindings covers it and the read status
            // bit 1, so the first pass sets both views even when setReadStatus was never called.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 59, the read status, is accepted; any other id returns false.
        switch(variableId) {
        case 59:
            this.setReadStatus((Boolean)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    public void setReadStatus(Boolean ReadStatus) {
        // Nothing is registered for observation, so the views update only when this setter is
        // called again.
        this.readStatus = ReadStatus;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    public Boolean getReadStatus() {
        return this.readStatus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        String statusTextJavaLangStringStatus = null;
        int unreadBadgeVISIBLEUnreadBadgeGONE = 0;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean readStatus = this.readStatus;
        boolean readStatusReadStatusBoolean = false;
        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox turns null into false.
            readStatusReadStatusBoolean = DynamicUtil.safeUnbox(readStatus);
            if ((dirtyFlags & 3L) != 0L) {
                if (readStatusReadStatusBoolean) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }

            // Example: true gives read_message text and a GONE badge, while false or null gives
            // unread_message and a VISIBLE badge.
            statusTextJavaLangStringStatus = readStatusReadStatusBoolean ? this.statusText.getResources().getString(R.string.read_message) : this.statusText.getResources().getString(R.string.unread_message);
            unreadBadgeVISIBLEUnreadBadgeGONE = readStatusReadStatusBoolean ? View.GONE : View.VISIBLE;
        }

        // Both views change under the same mask, so the label and badge always match after a pass.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusTextJavaLangStringStatus);
            this.unreadBadge.setVisibility(unreadBadgeVISIBLEUnreadBadgeGONE);
        }

    }

    public static MessageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MessageListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_message_list, root, attachToRoot, bindingComponent);
    }

    public static MessageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result; the caller attaches the root.
        return bind(inflater.inflate(R.layout.activity_message_list, (ViewGroup)null, false), bindingComponent);
    }

    public static MessageListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries the activity_message_list layout tag.
        if (!"layout/activity_message_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MessageListBinding(bindingComponent, view);
        }
    }

    static {
        // These six ids fill slots 3 to 8, after the three tagged slots, for the nine passed to
        // mapBindings.
        sViewsWithIds.put(R.id.head_view, 3);
        sViewsWithIds.put(R.id.line_view, 4);
        sViewsWithIds.put(R.id.ll_empty, 5);
        sViewsWithIds.put(R.id.ptr_frame_layout, 6);
        sViewsWithIds.put(R.id.rv_message, 7);
        sViewsWithIds.put(R.id.ll_information, 8);
    }
}
