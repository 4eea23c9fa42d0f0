/*
 * Binds the top item of the video-play list to a ClassroomViewModel and routes avatar and praise
 * taps to a VideoPlayActivity.ItemClickHandler. It fills in title, a formatted time-and-topic
 * line, teacher name, avatar, certification badge, expandable summary, praise icon, praise text
 * and colour, and comment count with its icon. Setters and classroom property callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings clears those bits under the lock and
 * recomputes only the derived values whose masks match. Extra high bits in its local copy record
 * which branch of each zero test was taken, and they decide whether the count strings are read and
 * formatted. Instances come from the static inflate and bind methods for the item_video_play_top
 * layout.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.videoplayer.VideoPlayActivity;
import com.veltavan.bxjd.view.widget.ExpandableTextView;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class ItemVideoPlayTopBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views have ids but no binding expression. They are registered here at binding indexes
     * 12 to 15 so mapBindings can still return them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_content_title, 12);
        sViewsWithIds.put(R.id.expandable_text, 13);
        sViewsWithIds.put(R.id.expand_collapse, 14);
        sViewsWithIds.put(R.id.tv_comment_title, 15);
    }
    // views
    public final TextView expandCollapseText;
    /**
     * Shows the classroom summary through ViewBindingAdapters.setExpend.
     */
    public final ExpandableTextView summaryText;
    public final TextView expandableTextLabel;
    public final MyCircleImageView avatarView;
    public final ImageView praiseIcon;
    private final LinearLayout certification;
    private final ImageView commentCountIcon;
    private final ImageView certificationIcon;
    private final LinearLayout praiseLayout;
    private final TextView praiseCountText;
    public final TextView commentCountText;
    public final TextView commentTitleText;
    public final TextView contentTitleText;
    public final TextView nameText;
    public final TextView timeTopicText;
    public final TextView titleText;
    /**
     * praiseClickListener uses source id 2 and sits on praiseLayout, not on the icon.
     * avatarClickListener uses source id 1.
     */
    private final View.OnClickListener praiseClickListener;
    private final View.OnClickListener avatarClickListener;
    // variables
    private ClassroomViewModel classroom;
    private VideoPlayActivity.ItemClickHandler listener;

    public ItemVideoPlayTopBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the single observed field, the classroom at local id 0.
        super(bindingComponent, root, 1);
        // Sixteen views: indexes 0 to 11 come from layout tags and 12 to 15 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Views found by id carry no layout tag, so unlike the tagged views they get no
        // setTag(null).
        this.expandCollapseText = (TextView) bindings[14];
        this.summaryText = (ExpandableTextView) bindings[6];
        this.summaryText.setTag(null);
        this.expandableTextLabel = (TextView) bindings[13];
        this.avatarView = (MyCircleImageView) bindings[3];
        this.avatarView.setTag(null);
        this.praiseIcon = (ImageView) bindings[8];
        this.praiseIcon.setTag(null);
        this.certification = (LinearLayout) bindings[0];
        this.certification.setTag(null);
        this.commentCountIcon = (ImageView) bindings[11];
        this.commentCountIcon.setTag(null);
        this.certificationIcon = (ImageView) bindings[4];
        this.certificationIcon.setTag(null);
        this.praiseLayout = (LinearLayout) bindings[7];
        this.praiseLayout.setTag(null);
        this.praiseCountText = (TextView) bindings[9];
        this.praiseCountText.setTag(null);
        this.commentCountText = (TextView) bindings[10];
        this.commentCountText.setTag(null);
        this.commentTitleText = (TextView) bindings[15];
        this.contentTitleText = (TextView) bindings[12];
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.timeTopicText = (TextView) bindings[2];
        this.timeTopicText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        praiseClickListener = new OnClickListener(this, 2);
        avatarClickListener = new OnClickListener(this, 1);
        // Schedules the first full pass, which also attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is the full-refresh bit. Every view-update mask in executeBindings
                // includes it, so the next pass rewrites all views and attaches the listeners.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 60 routes to setClassroom and 95 to setListener. Other ids return false and change
        // nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 60 :
                setClassroom((ClassroomViewModel) variable);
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

    public void setClassroom(ClassroomViewModel classroom) {
        // Moves the observer for local field 0 to the new classroom, so its property changes reach
        // onFieldChange.
        updateRegistration(0, classroom);
        this.classroom = classroom;
        synchronized(this) {
            // 0x1 means the classroom was replaced. Every classroom mask contains it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public ClassroomViewModel getClassroom() {
        return this.classroom;
    }
    public void setListener(VideoPlayActivity.ItemClickHandler listener) {
        this.listener = listener;
        synchronized(this) {
            // 0x2 is outside 0xfffd, so a listener change alone rewrites no view.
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
        // Only local field 0 is observed; anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeClassroom((ClassroomViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a classroom property id to one dirty bit. For example, topic (130) sets 0x10 and time
     * (123) sets 0x8, and both fall in mask 0x8019, which rebuilds the time-and-topic line.
     * Unknown ids return false.
     */
    private boolean onChangeClassroom(ClassroomViewModel classroom, int fieldId) {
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
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // certification
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // commentCount
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // commentCountStr
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 75) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 92) {
            // praise
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 93) {
            // praiseCount
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 94) {
            // praiseCountStr
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 112) {
            // showAnimation
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 121) {
            // summary
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 123) {
            // time
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 126) {
            // title
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 130) {
            // topic
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes made during this pass
            // trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean classroomShowAnimation = false;
        ClassroomViewModel classroom = this.classroom;
        VideoPlayActivity.ItemClickHandler listener = this.listener;
        String classroomSummary = null;
        boolean classroomCommentCount0 = false;
        String classroomTitle = null;
        String classroomAvatar = null;
        String classroomTimeTopic = null;
        int commentCountIconVisibility = 0;
        String classroomName = null;
        Drawable praiseIconDrawable;
        int classroomCertificationVisibleVisibility;
        int praiseCountTextColor;
        boolean classroomPraiseCount0;

        // 0xfffd covers every bit but the listener's 0x2. A null classroom gives false, zero or
        // null, which blanks or hides the views.
        if ((dirtyFlags & 0xfffdL) != 0) {
            if ((dirtyFlags & 0x8401L) != 0 && classroom != null) {
                // read classroom.showAnimation
                classroomShowAnimation = classroom.isShowAnimation();
            } else {
                classroomShowAnimation = false;
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                boolean classroomPraise;
                if (classroom != null) {
                    // read classroom.praise
                    classroomPraise = classroom.isPraise();
                } else {
                    classroomPraise = false;
                }
                if ((dirtyFlags & 0x8201L) != 0) {
                    if (classroomPraise) {
                            // The paired bits, 0x20000 with 0x2000000 or 0x10000 with 0x1000000,
                            // record the praised or unpraised branch for the colour and the
                            // drawable. They live only in the local copy.
                            dirtyFlags = dirtyFlags | 0x20000L | 0x2000000L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x10000L | 0x1000000L;
                    }
                }
                    // read classroom.praise ? @color/evaluation_text_black : @color/textColorForm
                if (classroomPraise) {
                    praiseCountTextColor = getColorFromResource(praiseCountText, R.color.evaluation_text_black);
                } else {
                    praiseCountTextColor = getColorFromResource(praiseCountText, R.color.textColorForm);
                }
                    // read classroom.praise ? @drawable/praise_classroom : @drawable/praise_classroom_normal
                    praiseIconDrawable = ((classroomPraise) ? (getDrawableFromResource(praiseIcon, R.drawable.praise_classroom)) : (getDrawableFromResource(praiseIcon, R.drawable.praise_classroom_normal)));
            } else {
                praiseCountTextColor = 0;
                praiseIconDrawable = null;
            }
            // 0x8019 joins time (0x8), topic (0x10), replacement and full refresh. Both values
            // feed one format string, so either change rebuilds the line.
            if ((dirtyFlags & 0x8019L) != 0) {
                String classroomTopic;
                String classroomTime;
                if (classroom != null) {
                    // read classroom.topic
                    classroomTopic = classroom.getTopic();
                    // read classroom.time
                    classroomTime = classroom.getTime();
                } else {
                    classroomTime = null;
                    classroomTopic = null;
                }
                    // read @string/classroom_time_topic
                    classroomTimeTopic = timeTopicText.getResources().getString(R.string.classroom_time_topic, classroomTime, classroomTopic);
            } else {
                classroomTimeTopic = null;
            }
            if ((dirtyFlags & 0x8101L) != 0 && classroom != null) {
                // read classroom.summary
                classroomSummary = classroom.getSummary();
            }
            if ((dirtyFlags & 0x8005L) != 0 && classroom != null) {
                // read classroom.title
                classroomTitle = classroom.getTitle();
            }
            // The else branch forces null whenever the avatar mask misses, keeping the value
            // defined for the adapter call below.
            if ((dirtyFlags & 0x8021L) != 0 && classroom != null) {
                // read classroom.avatar
                classroomAvatar = classroom.getAvatar();
            } else {
                classroomAvatar = null;
            }
            // 0x9801 joins praiseCount, praiseCountStr, replacement and full refresh, because the
            // praise text depends on both the count and the string.
            if ((dirtyFlags & 0x9801L) != 0) {
                    // read classroom.praiseCount == 0
                    classroomPraiseCount0 = (classroom != null ? classroom.getPraiseCount() : 0) == 0;
                if((dirtyFlags & 0x9801L) != 0) {
                    if(classroomPraiseCount0) {
                            // 0x8000000 marks zero praise and 0x4000000 a non-zero count. Only the
                            // non-zero bit reads praiseCountStr and formats praise_count.
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                classroomPraiseCount0 = false;
            }
            // 0xe001 joins commentCount, commentCountStr, replacement and full refresh and drives
            // the comment-count text. The narrower 0xa001 leaves out commentCountStr and drives
            // only the icon's visibility.
            if ((dirtyFlags & 0xe001L) != 0) {
                    // read classroom.commentCount == 0
                    classroomCommentCount0 = (classroom != null ? classroom.getCommentCount() : 0) == 0;
                if((dirtyFlags & 0xe001L) != 0) {
                    if(classroomCommentCount0) {
                            // 0x200000 or 0x100000 records the zero test for the text, 0x800000 or
                            // 0x400000 for the icon. 0x100000 later decides whether
                            // classroom_comment_count is formatted.
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xa001L) != 0) {
                    if(classroomCommentCount0) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xa001L) != 0) {
                    // read classroom.commentCount == 0 ? View.VISIBLE : View.GONE
                    commentCountIconVisibility = ((classroomCommentCount0) ? (View.VISIBLE) : (View.GONE));
                } else {
                    commentCountIconVisibility = 0;
                }
            } else {
                commentCountIconVisibility = 0;
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                boolean classroomCertification;
                if (classroom != null) {
                    // read classroom.certification
                    classroomCertification = classroom.isCertification();
                } else {
                    classroomCertification = false;
                }
                if((dirtyFlags & 0x8041L) != 0) {
                    if(classroomCertification) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Certification shows the badge, otherwise GONE, so it takes no space.
                classroomCertificationVisibleVisibility = ((classroomCertification) ? (View.VISIBLE) : (View.GONE));
            } else {
                classroomCertificationVisibleVisibility = 0;
            }
            if ((dirtyFlags & 0x8081L) != 0 && classroom != null) {
                // read classroom.name
                classroomName = classroom.getName();
            }
        } else {
            classroomCommentCount0 = false;
            classroomSummary = null;
            classroomPraiseCount0 = false;
            classroomCertificationVisibleVisibility = 0;
            praiseCountTextColor = 0;
            praiseIconDrawable = null;
        }
        String praiseCountTextAndroidStringPraiseCount;
        // Reached only when the count was non-zero in this pass. A count of 5 formats praise_count
        // with whatever getPraiseCountStr returns.
        if ((dirtyFlags & 0x4000000L) != 0) {
            String classroomPraiseCountStr = classroom != null ? classroom.getPraiseCountStr() : null;
            // read @string/praise_count
            praiseCountTextAndroidStringPraiseCount = praiseCountText.getResources().getString(R.string.praise_count, classroomPraiseCountStr);
        } else {
            praiseCountTextAndroidStringPraiseCount = null;
        }
        String commentCountTextAndroidStringClassroomCommentCount;
        // Reached only when the comment count was non-zero. It formats classroom_comment_count
        // with getCommentCountStr.
        if ((dirtyFlags & 0x100000L) != 0) {
            String classroomCommentCountStr = classroom != null ? classroom.getCommentCountStr() : null;
            // read @string/classroom_comment_count
            commentCountTextAndroidStringClassroomCommentCount = commentCountText.getResources().getString(R.string.classroom_comment_count, classroomCommentCountStr);
        } else {
            commentCountTextAndroidStringClassroomCommentCount = null;
        }
        // read classroom.commentCount == 0 ? @string/empty : @string/classroom_comment_count
        String commentCountTextValue = (dirtyFlags & 0xe001L) != 0 ? (classroomCommentCount0 ? commentCountText.getResources().getString(R.string.empty) : commentCountTextAndroidStringClassroomCommentCount) : null;
        // read classroom.praiseCount == 0 ? @string/no_praise : @string/praise_count
        String praiseCountTextValue = (dirtyFlags & 0x9801L) != 0 ? (classroomPraiseCount0 ? praiseCountText.getResources().getString(R.string.no_praise) : praiseCountTextAndroidStringPraiseCount) : null;
        if ((dirtyFlags & 0x8101L) != 0) {
            // The summary goes through ViewBindingAdapters.setExpend, which receives null for a
            // null classroom.
            ViewBindingAdapters.setExpend(this.summaryText, classroomSummary);
        }
        // Listeners are set only on a full refresh. They forward to the current fields at tap
        // time, so later variable changes need no reattachment.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.avatarView.setOnClickListener(avatarClickListener);
            this.praiseLayout.setOnClickListener(praiseClickListener);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            ViewBindingAdapters.setImageAvatar(this.avatarView, classroomAvatar);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.praiseIcon, praiseIconDrawable);
            // The colour is applied under the same mask as the drawable, so the icon and count
            // text always switch together.
            this.praiseCountText.setTextColor(praiseCountTextColor);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            // The praise icon's transition follows classroom.showAnimation.
            ViewBindingAdapters.setTransition(this.praiseIcon, classroomShowAnimation);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            this.commentCountIcon.setVisibility(commentCountIconVisibility);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            this.certificationIcon.setVisibility(classroomCertificationVisibleVisibility);
        }
        if ((dirtyFlags & 0x9801L) != 0) {
            TextViewBindingAdapter.setText(this.praiseCountText, praiseCountTextValue);
        }
        if ((dirtyFlags & 0xe001L) != 0) {
            TextViewBindingAdapter.setText(this.commentCountText, commentCountTextValue);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, classroomName);
        }
        if ((dirtyFlags & 0x8019L) != 0) {
            TextViewBindingAdapter.setText(this.timeTopicText, classroomTimeTopic);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, classroomTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // classroom
        ClassroomViewModel classroom = null;
        // listener
        VideoPlayActivity.ItemClickHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // classroom
        classroom = this.classroom;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);



        // Source 2, the praise layout, praises the classroom, and source 1, the avatar, opens its
        // consultant. Locals keep one listener and classroom pair per tap. With no listener
        // nothing happens, and the classroom passed may be null.
        switch(sourceId) {
            case 2: {
                // listener != null
                if (listenerJavaLangObjectNull) {


                    listener.praiseClassroom(classroom);
                }
                break;
            }
            case 1: {
                // listener != null
                if (listenerJavaLangObjectNull) {


                    listener.openClassroomConsultant(classroom);
                }
                break;
            }
        }
    }
    /**
     * The overloads without a component use DataBindingUtil's default component.
     */
    public static ItemVideoPlayTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoPlayTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates against the given parent, attaching only when attachToRoot is true.
        return (ItemVideoPlayTopBinding)DataBindingUtil.inflate(inflater, R.layout.item_video_play_top, root, attachToRoot, bindingComponent);
        }
    public static ItemVideoPlayTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoPlayTopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout parameters are not resolved against one,
        // then binds.
        return bind(inflater.inflate(R.layout.item_video_play_top, null, false), bindingComponent);
        }
    public static ItemVideoPlayTopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoPlayTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's marker tag is rejected with a RuntimeException.
        if (!"layout/item_video_play_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoPlayTopBinding(bindingComponent, view);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x8000.
     */
    private long mDirtyFlags = -1L;
}
