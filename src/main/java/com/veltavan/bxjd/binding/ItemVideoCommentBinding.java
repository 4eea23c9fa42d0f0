/*
 * Binds one video-comment row. A CommentViewModel's avatar, nickname, time, certification badge,
 * praise icon, praise count and content are pushed into eight views, and taps are routed to a
 * VideoPlayActivity.ItemClickHandler. Setters and property-change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock and rewrites only the views whose bits are set. The handler matters only when a view
 * is tapped, so each tap uses whatever handler and comment are current. Instances come from the
 * static inflate or bind methods, which tie the binding to the item_video_comment layout.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.veltavan.bxjd.model.CommentViewModel;
import com.veltavan.bxjd.videoplayer.VideoPlayActivity;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class ItemVideoCommentBinding extends ViewDataBinding implements OnClickListener.Listener,
    OnLongClickListener.Listener {
    /**
     * Both are null because this layout has no included layouts and no views found by id alone, so
     * mapBindings finds every view through its tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final MyCircleImageView avatarView;
    public final ImageView praiseIcon;
    private final LinearLayout commentLayout;
    private final ImageView certificationIcon;
    private final TextView praiseCountText;
    private final TextView contentText;
    public final TextView nicknameText;
    public final TextView timeText;
    /**
     * Each listener forwards to _internalCallbackOnClick or _internalCallbackOnLongClick with its
     * source id: 1 is the row long click, 2 the avatar, 3 the praise icon and 4 the praise count
     * text.
     */
    private final View.OnClickListener praiseClickListener;
    private final View.OnClickListener praiseCountClickListener;
    private final View.OnLongClickListener commentLongClickListener;
    private final View.OnClickListener avatarClickListener;
    // variables
    private CommentViewModel comment;
    private VideoPlayActivity.ItemClickHandler listener;

    public ItemVideoCommentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed fields, matching the single local field id 0 that
        // setComment registers.
        super(bindingComponent, root, 1);
        // Collects the 8 tagged views into an array indexed by binding index, with index 0 the
        // root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatarView = (MyCircleImageView) bindings[1];
        // Each view's layout tag is cleared once it has been found.
        this.avatarView.setTag(null);
        this.praiseIcon = (ImageView) bindings[5];
        this.praiseIcon.setTag(null);
        this.commentLayout = (LinearLayout) bindings[0];
        this.commentLayout.setTag(null);
        this.certificationIcon = (ImageView) bindings[2];
        this.certificationIcon.setTag(null);
        this.praiseCountText = (TextView) bindings[6];
        this.praiseCountText.setTag(null);
        this.contentText = (TextView) bindings[7];
        this.contentText.setTag(null);
        this.nicknameText = (TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        // Links the root view to this binding, so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // listeners
        praiseClickListener = new OnClickListener(this, 3);
        praiseCountClickListener = new OnClickListener(this, 4);
        commentLongClickListener = new OnLongClickListener(this, 1);
        avatarClickListener = new OnClickListener(this, 2);
        // Schedules the first full pass, which also attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit. Every view-update mask in executeBindings
                // includes it, so the next pass rewrites all views and attaches the listeners.
                // Plain assignment loses no earlier bit that matters, because this bit covers them
                // all.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 60 and 95 select the comment and listener variables. Any other id changes nothing
        // and returns false to mark it as not handled.
        switch (variableId) {
            case 60 :
                setComment((CommentViewModel) variable);
                break;
            case 95 :
                setListener((VideoPlayActivity.ItemClickHandler) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setComment(CommentViewModel comment) {
        // Moves the change observer for local field 0 from the previous comment to the new one, so
        // later property changes arrive in onFieldChange.
        updateRegistration(0, comment);
        this.comment = comment;
        synchronized(this) {
            // 0x1 means the whole comment was replaced. Every comment mask contains it, so all
            // comment-backed views refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public CommentViewModel getComment() {
        return this.comment;
    }
    public void setListener(VideoPlayActivity.ItemClickHandler listener) {
        this.listener = listener;
        synchronized(this) {
            // 0x2 is left out of the 0xffd mask, so a new listener alone reads no comment property
            // and rewrites no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public VideoPlayActivity.ItemClickHandler getListener() {
        return this.listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the comment, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeComment((CommentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a comment property id to one dirty bit and returns true to ask for a rebind. For
     * example, praiseCount (93) sets 0x100, which sits only in mask 0xb01, so only the
     * praise-count text is recomputed.
     */
    private boolean onChangeComment(CommentViewModel comment, int fieldId) {
        if (fieldId == 0) {
            // whole object
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // avatar
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // certification
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // content
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 77) {
            // nickname
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 92) {
            // praise
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 93) {
            // praiseCount
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 94) {
            // praiseCountStr
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 112) {
            // showAnimation
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 123) {
            // time
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown property ids return false, and no rebind is scheduled for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentViewModel comment = this.comment;
        VideoPlayActivity.ItemClickHandler listener = this.listener;
        int commentCertificationVisibleVisibility = 0;
        boolean commentPraiseCount0 = false;
        String commentTime = null;
        String commentAvatar = null;
        String commentContent = null;
        boolean commentShowAnimation;
        String commentNickname;
        Drawable praiseIconDrawable;

        // 0xffd is every change bit except the listener's 0x2. Each read below has its own mask,
        // and a null comment yields false or null, which blanks the view.
        if ((dirtyFlags & 0xffdL) != 0) {
            commentShowAnimation = (dirtyFlags & 0x881L) != 0 && comment != null ? comment.isShowAnimation() : false;
            commentNickname = (dirtyFlags & 0x811L) != 0 && comment != null ? comment.getNickname() : null;
            if ((dirtyFlags & 0x841L) != 0) {
                boolean commentPraise;
                if (comment != null) {
                    // read comment.praise
                    commentPraise = comment.isPraise();
                } else {
                    commentPraise = false;
                }
                // 0x4000 and 0x8000 record which praise branch was taken, and only in the local
                // copy of the flags.
                if ((dirtyFlags & 0x841L) != 0) {
                    if (commentPraise) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read comment.praise ? @drawable/praise : @drawable/praise_normal
                    praiseIconDrawable = commentPraise ? getDrawableFromResource(praiseIcon, R.drawable.praise) : getDrawableFromResource(praiseIcon, R.drawable.praise_normal);
            } else {
                praiseIconDrawable = null;
            }
            if ((dirtyFlags & 0x821L) != 0 && comment != null) {
                // read comment.time
                commentTime = comment.getTime();
            }
            if ((dirtyFlags & 0x805L) != 0 && comment != null) {
                // read comment.avatar
                commentAvatar = comment.getAvatar();
            }
            // 0xb01 joins praiseCount, praiseCountStr, comment replacement and full refresh. The
            // shown text depends on both the count and the string, so a change to either
            // recomputes the zero test.
            if ((dirtyFlags & 0xb01L) != 0) {
                // read comment.praiseCount == 0
                commentPraiseCount0 = (comment != null ? comment.getPraiseCount() : 0) == 0;
                if ((dirtyFlags & 0xb01L) != 0) {
                    // 0x20000 marks a zero count and 0x10000 a non-zero one. The text step below
                    // uses 0x10000 to decide whether praiseCountStr must be read.
                    if (commentPraiseCount0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc01L) != 0 && comment != null) {
                // read comment.content
                commentContent = comment.getContent();
            }
            if ((dirtyFlags & 0x809L) != 0) {
                boolean commentCertification;
                if (comment != null) {
                    // read comment.certification
                    commentCertification = comment.isCertification();
                } else {
                    commentCertification = false;
                }
                if ((dirtyFlags & 0x809L) != 0) {
                    if (commentCertification) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // An uncertified or missing comment gets GONE, so the badge takes no space in the
                // row.
                commentCertificationVisibleVisibility = ((commentCertification) ? (View.VISIBLE) : (View.GONE));
            }
        } else {
            commentShowAnimation = false;
            commentNickname = null;
            praiseIconDrawable = null;
        }
        // read comment.praiseCount == 0 ? @string/empty : comment.praiseCountStr
        String commentPraiseCountStrText = (dirtyFlags & 0x10000L) != 0 && comment != null ? comment.getPraiseCountStr() : null;
        if ((dirtyFlags & 0xb01L) != 0) {
            if (commentPraiseCount0) {
                commentPraiseCountStrText = praiseCountText.getResources().getString(R.string.empty);
            }
        } else {
            commentPraiseCountStrText = null;
        }
        // Listeners are attached only on a full refresh. They forward to the current fields at tap
        // time, so a later setComment or setListener needs no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {
            this.avatarView.setOnClickListener(avatarClickListener);
            this.praiseIcon.setOnClickListener(praiseClickListener);
            this.commentLayout.setOnLongClickListener(commentLongClickListener);
            this.praiseCountText.setOnClickListener(praiseCountClickListener);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // Avatar loading is handed to ViewBindingAdapters.setImageAvatar with the avatar
            // string, or null when the comment is null.
            ViewBindingAdapters.setImageAvatar(this.avatarView, commentAvatar);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.praiseIcon, praiseIconDrawable);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // The praise icon's transition follows comment.showAnimation, false for a null
            // comment.
            ViewBindingAdapters.setTransition(this.praiseIcon, commentShowAnimation);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            this.certificationIcon.setVisibility(commentCertificationVisibleVisibility);
        }
        if ((dirtyFlags & 0xb01L) != 0) {
            TextViewBindingAdapter.setText(this.praiseCountText, commentPraiseCountStrText);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, commentContent);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, commentNickname);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, commentTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // comment
        CommentViewModel comment = this.comment;
        // listener
        VideoPlayActivity.ItemClickHandler listener = this.listener;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);



        // Sources 3 (praise icon) and 4 (praise count) both praise the comment, and 2 (avatar)
        // opens the commenter. The fields were read into locals first, so one call sees one
        // listener and comment pair. With no listener a tap does nothing, and the comment passed
        // may be null.
        switch(sourceId) {
            case 3: {
                // listener != null
                if (listenerJavaLangObjectNull) {


                    listener.praiseComment(comment);
                }
                break;
            }
            case 4: {
                // listener != null
                if (listenerJavaLangObjectNull) {


                    listener.praiseComment(comment);
                }
                break;
            }
            case 2: {
                // listener != null
                if (listenerJavaLangObjectNull) {


                    listener.openCommentConsultant(comment);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // comment
        CommentViewModel comment = null;
        // comment
        comment = this.comment;
        // listener
        VideoPlayActivity.ItemClickHandler listener = this.listener;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);


        // Returns the handler's answer, or false when there is none, which Android treats as a
        // long click not consumed.
        boolean result = false;
        // listener != null
        if (listenerJavaLangObjectNull) {


            result = listener.onCommentLongClick(comment);
        }
        return result;
    }
    /**
     * The overloads without a component use DataBindingUtil's default component.
     */
    public static ItemVideoCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates against the given parent, attaching to it only when attachToRoot is true.
        return (ItemVideoCommentBinding)DataBindingUtil.inflate(inflater, R.layout.item_video_comment, root, attachToRoot, bindingComponent);
        }
    public static ItemVideoCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent resolves the root's layout parameters, then binds
        // the result.
        return bind(inflater.inflate(R.layout.item_video_comment, null, false), bindingComponent);
        }
    public static ItemVideoCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker is rejected with a RuntimeException
        // rather than bound to the wrong views.
        if (!"layout/item_video_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoCommentBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;
}
