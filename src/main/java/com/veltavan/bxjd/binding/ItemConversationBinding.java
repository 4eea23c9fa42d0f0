/*
 * Binds one conversation list row. An observed Conversation fills the avatar, name, message
 * summary, time, live-status icon and unread badge, and an ItemHandler receives row clicks and
 * long clicks. Setters and property-change callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock and updates
 * only the views whose mask overlaps them. Bit 0x200, set by invalidateAll, overlaps every mask,
 * so a full pass rebinds every view and attaches both row listeners.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.im.conversation.Conversation;
import com.veltavan.bxjd.im.view.ConversationActivity;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

/**
 * Implements both listener interfaces so that the two listener objects built in the constructor
 * can call back into _internalCallbackOnClick and _internalCallbackOnLongClick on this instance.
 */
public class ItemConversationBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null because mapBindings finds all seven views by their binding tags rather
     * than by view id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final MyCircleImageView avatar;
    public final TextView nameText;
    private final LinearLayout rootLayout;
    private final ImageView statusIcon;
    public final TextView timeText;
    public final TextView messageText;
    public final TextView unreadBadge;

    /**
     * item is registered for change notifications in slot 0. handler is only stored, so changes
     * inside the handler never trigger a rebind.
     */
    private Conversation item;
    private ConversationActivity.ItemHandler handler;
    // dirty bits: 0x1 item, 0x2 handler, 0x4-0x100 item fields, 0x200 full rebind
    private long dirtyFlags = -1;
    /**
     * Both listeners are created once and attached to the row only on a pass that carries bit
     * 0x200. Setting a new handler does not re-attach them, because they read this.handler when
     * the event fires.
     */
    private final View.OnLongClickListener longClickListener;
    private final View.OnClickListener clickListener;

    public ItemConversationBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable slots. Slot 0 is the only one, and setItem
        // fills it.
        super(bindingComponent, root, 1);

        // The array length 7 covers indices 0 to 6: index 0 is the root LinearLayout and indices 1
        // to 6 are the avatar, status icon, message, name, time and badge.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (MyCircleImageView) bindings[1];
        // Each view's binding tag is cleared once it has been located, so the tag slot is left
        // free for other use.
        this.avatar.setTag(null);

        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);

        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);

        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);

        this.unreadBadge = (TextView) bindings[6];
        this.unreadBadge.setTag(null);

        // setRootTag links the root view back to this binding.
        setRootTag(root);
        // The ids 1 and 2 come back as sourceId in the callbacks, but neither callback branches on
        // them.
        this.longClickListener = new OnLongClickListener(this, 1);
        this.clickListener = new OnClickListener(this, 2);

        // invalidateAll replaces the initial -1 with 0x200, so the first pass runs with only the
        // full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 512 is 0x200, a bit included in every mask tested in executeBindings, so
            // every view and both listeners are refreshed on the next pass.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2, even though no view depends on the
            // handler bit.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean hasBeenSet = true;
        switch (variableId) {
            // Variable id 60 is routed to setItem and id 95 to setHandler. Any other id returns
            // false, which tells the caller this layout has no such variable.
            case 60:
                setItem((Conversation) object);
                break;
            case 95:
                setHandler((ConversationActivity.ItemHandler) object);
                break;
            default:
                hasBeenSet = false;
                break;
        }
        return hasBeenSet;
    }

    public void setItem(Conversation item) {
        // Moves the observation in slot 0 from the previous item to this one, and stops it when
        // item is null. Later property changes on the item arrive through onFieldChange with
        // localFieldId 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is part of every item-dependent mask, so replacing the item rebinds all item
            // views but not the listeners.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public Conversation getItem() {
        return this.item;
    }

    public void setHandler(ConversationActivity.ItemHandler handler) {
        // Bit 0x2 is left out of mask 0x3fd and of every view mask, so a handler change alone
        // causes an empty pass.
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public ConversationActivity.ItemHandler getHandler() {
        return this.handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so every other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeItem((Conversation) object, fieldId);
        }
        return false;
    }

    /**
     * Each item property id maps to its own bit, and that bit selects one view: 6 to 0x4 for the
     * avatar, 10 to 0x8 for the status icon, 63 to 0x10 for the message, 75 to 0x20 for the name,
     * 65 to 0x40 for the time, 134 to 0x80 for the badge text, and 133 to 0x100 for the badge
     * background and visibility.
     */
    private boolean onChangeItem(Conversation item, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, so it sets the same bit as setItem and
            // refreshes every item view.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 6: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 10: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 63: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 75: {
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 65: {
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 134: {
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 133: {
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        // Returning false for an unknown property id means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being set raises new bits for a later pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Conversation item = this.item;
        final ConversationActivity.ItemHandler handler = this.handler;
        long unreadMsgCount = 0;
        java.lang.String smallImageUrl = null;
        int isLiving = 0;
        java.lang.String uName = null;
        java.lang.String messageContent = null;
        java.lang.String date = null;
        java.lang.String unreadMsgCountStr = null;
        Drawable unreadMsgCount1 = null;
        int unreadMsgCountBackground = 0;
        boolean isLiving3 = false;
        boolean unreadMsgCountEQ0 = false;
        boolean unreadMsgCountLT10 = false;
        int unreadMsgCountVisibility = 0;

        // Mask 0x3fd holds every bit except 0x2, so values are read from the item whenever
        // anything other than the handler changed.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // The unread count is read as 0 when item is null, which hides the badge.
            if ((dirtyFlags & 0x301L) != 0) {
                unreadMsgCount = ((item) != (null)) ? item.getUnreadCount() : 0;
                // Any count of zero or below counts as empty. For example, 0 gives INVISIBLE with
                // point1, 5 gives VISIBLE with point1, and 12 gives VISIBLE with point2.
                unreadMsgCountEQ0 = (unreadMsgCount) <= (0);
                unreadMsgCountLT10 = (unreadMsgCount) < (10);
                if ((dirtyFlags & 0x301L) != 0) {
                    dirtyFlags |= ((unreadMsgCountEQ0) ? 0x8000L : 0x4000L);
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    dirtyFlags |= ((unreadMsgCountLT10) ? 0x2000L : 0x1000L);
                }
                unreadMsgCountVisibility = (unreadMsgCountEQ0) ? View.INVISIBLE : View.VISIBLE;
                unreadMsgCountBackground = (unreadMsgCountLT10) ? R.drawable.point1 : R.drawable.point2;
                // The badge background is resolved from the resource id picked just above, using
                // the badge view's resources.
                unreadMsgCount1 = getDrawableFromResource(this.unreadBadge, unreadMsgCountBackground);
            }
            if ((dirtyFlags & 0x205L) != 0) {


                // With a null item the url stays null and is still passed to setImageAvatar, which
                // then receives null.
                if (item != null) {
                    // read item.smallImageUrl
                    smallImageUrl = item.getAvatarUrl();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {


                if (item != null) {
                    // read item.name
                    uName = item.getDisplayName();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {


                if (item != null) {
                    // read item.date
                    date = item.getTimeText();
                }
            }
            // isLiving3 stays false with a null item, so the status icon becomes GONE.
            if ((dirtyFlags & 0x209L) != 0) {


                if (item != null) {
                    // read item.isLiving
                    isLiving3 = item.isLiving();
                }
                if ((dirtyFlags & 0x209L) != 0) {
                    dirtyFlags |= ((isLiving3) ? 0x800L : 0x400L);
                }


                // read item.isLiving ? VISIBLE : GONE
                isLiving = ((isLiving3) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x211L) != 0) {


                if (item != null) {
                    // read item.messageContent
                    messageContent = item.getSummary();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {


                if (item != null) {
                    // read item.unreadMsgCountStr
                    unreadMsgCountStr = item.getUnreadText();
                }
            }
        }
        // This second group writes to the views and uses the same masks as the reading group
        // above, so each view is set only when its value was just recomputed.
        if ((dirtyFlags & 0x205L) != 0) {
            ViewBindingAdapters.setImageAvatar(this.avatar, smallImageUrl);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, uName);
        }
        // Only a full pass attaches the click and long-click listeners to the whole row.
        if ((dirtyFlags & 0x200L) != 0) {


            this.rootLayout.setOnLongClickListener(this.longClickListener);

            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x209L) != 0) {


            this.statusIcon.setVisibility(isLiving);
        }
        if ((dirtyFlags & 0x241L) != 0) {


            TextViewBindingAdapter.setText(this.timeText, date);
        }
        if ((dirtyFlags & 0x211L) != 0) {


            TextViewBindingAdapter.setText(this.messageText, messageContent);
        }
        if ((dirtyFlags & 0x281L) != 0) {


            // The badge text comes from getUnreadText, not from the count, so its text and its
            // visibility are driven by separate bits (0x80 and 0x100).
            TextViewBindingAdapter.setText(this.unreadBadge, unreadMsgCountStr);
        }
        if ((dirtyFlags & 0x301L) != 0) {


            // The background and visibility are set together because both derive from the same
            // count.
            ViewBindingAdapter.setBackground(this.unreadBadge, unreadMsgCount1);

            this.unreadBadge.setVisibility(unreadMsgCountVisibility);
        }
    }

    // Listener Stub Implementations
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety

        final ConversationActivity.ItemHandler handler = this.handler;
        final Conversation item = this.item;
        // The handler and item are copied to locals first, so the null check and the call use the
        // same instance.
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);

        if (handlerJavaLangObjectNull) {
            // The handler's return value decides whether the long click is consumed.
            return handler.onItemLongClick(item);
        }

        // With no handler the long click is not consumed.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety

        final ConversationActivity.ItemHandler handler = this.handler;
        // The click callback ignores sourceId because the row has a single click listener. It
        // passes the current item, which may be null.
        final Conversation item = this.item;
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);

        if (handlerJavaLangObjectNull) {
            // With no handler set, the click is silently dropped.
            handler.onItemClick(item);
        }


    }

    public static ItemConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This overload uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaches it only if attachToRoot is true,
        // and returns the binding built for that layout.
        return (ItemConversationBinding) DataBindingUtil.inflate(inflater, R.layout.item_conversation, root, attachToRoot, bindingComponent);
    }

    public static ItemConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConversationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This path inflates with no parent and then goes through bind, so the root-tag check
        // below also applies here.
        return bind(inflater.inflate(R.layout.item_conversation, null, false), bindingComponent);
    }

    public static ItemConversationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConversationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the layout's tag, so binding an unrelated view fails at once
        // with a RuntimeException that shows the tag it found.
        if (!"layout/item_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConversationBinding(bindingComponent, view);
    }
}
