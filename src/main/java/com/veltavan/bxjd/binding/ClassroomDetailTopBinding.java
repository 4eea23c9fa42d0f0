/*
 * Binds a ClassroomViewModel and a ClassroomClickListener to the views of the
 * item_classroom_detail_top layout, and keeps each view in step with the view model's observable
 * properties. Setters and property-change callbacks only OR bits into a shared dirty mask under
 * the object lock, then ask for a rebind. executeBindings later takes and clears that mask, reads
 * only the properties whose bits, or the view-model or full-rebind bit, are set, and pushes the
 * results to the views. Clicks on six views arrive through numbered callbacks and are forwarded to
 * whatever listener is set at click time. Instances come from the static inflate and bind
 * factories, which check the root view's layout tag first.
 */
package com.veltavan.bxjd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;

/**
 * Implementing the click-callback Listener lets each callback object route its clicks back into
 * _internalCallbackOnClick with its own source id.
 */
public class ClassroomDetailTopBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 18 to 22 of the bindings array, for views found by id rather
     * than by binding tag. Those views never get their tag cleared in the constructor and are
     * never updated by executeBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_video, 18);
        sViewsWithIds.put(R.id.tv_content_title, 19);
        sViewsWithIds.put(R.id.expandable_text, 20);
        sViewsWithIds.put(R.id.expand_collapse, 21);
        sViewsWithIds.put(R.id.tv_comment_title, 22);
    }
    // views
    public final android.widget.TextView expandCollapse;
    public final com.veltavan.bxjd.view.widget.ExpandableTextView expandableText;
    public final android.widget.TextView summaryText;
    public final com.veltavan.bxjd.view.widget.MyCircleImageView avatar;
    public final android.widget.ImageButton backButton;
    public final android.widget.ImageView playButton;
    public final android.widget.ImageView praiseButton;
    public final android.widget.ImageButton shareButton;
    public final android.widget.ImageView playIndicator;
    // bit 0: view model, bit 1: listener, bits 2-17: view model properties, bit 18: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Observed under local field id 0. Null is allowed, and then every read in executeBindings
     * falls back to false, 0 or null.
     */
    private com.veltavan.bxjd.model.ClassroomViewModel mViewModel;
    /**
     * Read at click time rather than during binding, so replacing it needs no view update.
     */
    private com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener mListener;
    private final android.widget.LinearLayout headerContainer;
    private final android.widget.TextView loginPrompt;
    private final android.widget.LinearLayout commentContainer;
    private final android.widget.TextView praiseCountText;
    private final android.widget.ImageView commentIcon;
    private final android.widget.ImageView certificateIcon;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.RelativeLayout videoContainer;
    public final android.widget.TextView commentCountText;
    public final android.widget.TextView commentTitle;
    public final android.widget.TextView contentTitle;
    public final android.widget.TextView nameText;
    public final android.widget.TextView timeTopicText;
    public final android.widget.TextView titleText;
    /**
     * Each of the six callbacks gets a source id from 1 to 6 in the constructor. The number in the
     * field name is not that id, so follow the constructor when tracing a click.
     */
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * The 1 passed to super is the count of observable local fields, here only the view model at
     * id 0. mapBindings fills a 23-slot array: slots 0 to 17 hold tagged views and slots 18 to 22
     * come from sViewsWithIds. setTag(null) clears the tags that located the tagged views.
     */
    public ClassroomDetailTopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.expandCollapse = (android.widget.TextView) bindings[21];
        this.expandableText = (com.veltavan.bxjd.view.widget.ExpandableTextView) bindings[12];
        this.expandableText.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[20];
        this.avatar = (com.veltavan.bxjd.view.widget.MyCircleImageView) bindings[2];
        this.avatar.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.playButton = (android.widget.ImageView) bindings[9];
        this.playButton.setTag(null);
        this.praiseButton = (android.widget.ImageView) bindings[14];
        this.praiseButton.setTag(null);
        this.shareButton = (android.widget.ImageButton) bindings[5];
        this.shareButton.setTag(null);
        this.playIndicator = (android.widget.ImageView) bindings[10];
        this.playIndicator.setTag(null);
        this.headerContainer = (android.widget.LinearLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.loginPrompt = (android.widget.TextView) bindings[11];
        this.loginPrompt.setTag(null);
        this.commentContainer = (android.widget.LinearLayout) bindings[13];
        this.commentContainer.setTag(null);
        this.praiseCountText = (android.widget.TextView) bindings[15];
        this.praiseCountText.setTag(null);
        this.commentIcon = (android.widget.ImageView) bindings[17];
        this.commentIcon.setTag(null);
        this.certificateIcon = (android.widget.ImageView) bindings[3];
        this.certificateIcon.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.videoContainer = (android.widget.RelativeLayout) bindings[18];
        this.commentCountText = (android.widget.TextView) bindings[16];
        this.commentCountText.setTag(null);
        this.commentTitle = (android.widget.TextView) bindings[22];
        this.contentTitle = (android.widget.TextView) bindings[19];
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.timeTopicText = (android.widget.TextView) bindings[7];
        this.timeTopicText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Schedules the first full rebind, which attaches the click callbacks and fills every
        // bound view.
        invalidateAll();
    }

    /**
     * Assigns the full-rebind bit 0x40000 rather than ORing it in. Every update block in
     * executeBindings tests a mask that contains this bit, so any pending bits it overwrites are
     * still covered. It also replaces the field's initial all-ones value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit, even the listener bit on its own, is waiting for executeBindings
     * to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 60 and 95 are the variable ids for viewModel and listener. Any other id returns false,
     * so the caller knows this layout lacks that variable. A value of the wrong type fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        case 60 :
            // viewModel
            setViewModel((com.veltavan.bxjd.model.ClassroomViewModel) variable);
            break;
        case 95 :
            // listener
            setListener((com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener) variable);
            break;
        default:
            variableSet = false;
            break;
        }
            return variableSet;
    }

    public void setViewModel(com.veltavan.bxjd.model.ClassroomViewModel viewModel) {
        // Moves the observation at local id 0 from the old view model to the new one, so the new
        // one's property changes reach onFieldChange. Passing null just drops the observation.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0 makes executeBindings re-read every view model property.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding itself see that its viewModel variable changed.
        super.notifyPropertyChanged(60);
        super.requestRebind();
    }
    public com.veltavan.bxjd.model.ClassroomViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Not observed. Only bit 1 is set, and no view-update mask in executeBindings includes it, so
     * no view changes; clicks simply pick up the new listener.
     */
    public void setListener(com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(95);
        super.requestRebind();
    }
    public com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener getListener() {
        return mListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the view model, is ever registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.veltavan.bxjd.model.ClassroomViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a view-model property id into its dirty bit and returns true so a rebind is scheduled;
     * an unknown field id returns false and changes nothing. Example: a name change arrives as
     * fieldId 75 and sets 0x10. The next executeBindings then matches mask 0x40011 and refreshes
     * only nameText.
     */
    private boolean onChangeViewModel(com.veltavan.bxjd.model.ClassroomViewModel ViewModel, int fieldId) {
        // Field id 0 means any property may have changed, so bit 0 forces every read.
        if (fieldId == 0) {
            // whole view model
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // viewModel.avatar
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // viewModel.certification
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // viewModel.commentCount
            synchronized(this) {
                    // commentCount and commentCountStr get separate bits because only commentCount
                    // also drives the comment icon's visibility.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // viewModel.commentCountStr
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 74) {
            // viewModel.login
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 75) {
            // viewModel.name
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 89) {
            // viewModel.play
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 92) {
            // viewModel.praise
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 93) {
            // viewModel.praiseCount
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 94) {
            // viewModel.praiseCountStr
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 97) {
            // viewModel.progress
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 112) {
            // viewModel.showAnimation
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 121) {
            // viewModel.summary
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 123) {
            // viewModel.time
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 126) {
            // viewModel.title
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 130) {
            // viewModel.topic
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty mask under the lock before reading anything. Changes that arrive
     * during the pass therefore set fresh bits and schedule another pass instead of being lost.
     * The local copy then gains higher bits recording which branch each boolean chose, and some of
     * those decide which strings are built.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults when the view model is null or their block is skipped. The
        // update blocks below use the same masks as the reads, so a skipped value is never written
        // to a view.
        com.veltavan.bxjd.model.ClassroomViewModel viewModel = mViewModel;
        com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener listener = mListener;
        int viewModelCertificationViewVISIBLEViewGONE = 0;
        int viewModelProgress = 0;
        int viewModelLoginViewGONEViewVISIBLE = 0;
        boolean viewModelPraiseCountEmpty = false;
        java.lang.String viewModelSummary = null;
        android.graphics.drawable.Drawable viewModelPlayingPlayButtonAndroidDrawableClassroomStopPlayButtonAndroidDrawableClassroomPlay = null;
        boolean viewModelCommentCountEmpty = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelPlaying = false;
        java.lang.String viewModelAvatar = null;
        java.lang.String viewModelTimeViewModelTopic = null;
        int viewModelCommentCountEmptyViewVISIBLEViewGONE = 0;
        java.lang.String viewModelName = null;
        boolean viewModelShowAnimation = false;
        int viewModelPraiseTextColor = 0;
        android.graphics.drawable.Drawable viewModelPraiseDrawableViewPraiseButtonAndroidDrawablePraiseClassroomViewPraiseButtonAndroidDrawablePraiseClassroomNormal = null;

        // Mask 0x7fffd is bits 0 to 18 without the listener bit 1, so a change to the listener
        // alone skips every view model read.
        if ((dirtyFlags & 0x7fffdL) != 0) {
        if ((dirtyFlags & 0x42001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showAnimation
                    viewModelShowAnimation = viewModel.isShowAnimation();
                }
        }
        // The praise flag picks both the praise count text color and the praise button drawable.
        if ((dirtyFlags & 0x41001L) != 0) {
                boolean viewModelPraise = false;

                if (viewModel != null) {
                    // read viewModel.praise
                    viewModelPraise = viewModel.isPraise();
                }
            // The higher bits set here exist only in the local copy and are never stored back to
            // mDirtyFlags.
            if((dirtyFlags & 0x41001L) != 0) {
                if(viewModelPraise) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x400000000L;
                }else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000L;
                }
            }


                // read viewModel.praise ? @color/evaluation_text_black : @color/textColorForm
                viewModelPraiseTextColor = viewModelPraise ? getColorFromResource(praiseCountText, R.color.evaluation_text_black) : getColorFromResource(praiseCountText, R.color.textColorForm);
                // read viewModel.praise ? @drawable/praise_classroom : @drawable/praise_classroom_normal
                viewModelPraiseDrawableViewPraiseButtonAndroidDrawablePraiseClassroomViewPraiseButtonAndroidDrawablePraiseClassroomNormal = viewModelPraise ? getDrawableFromResource(praiseButton, R.drawable.praise_classroom) : getDrawableFromResource(praiseButton, R.drawable.praise_classroom_normal);
        }
        // Time and topic fill the classroom_time_topic format string, so a change to either bit,
        // 0x40 or 0x80, rebuilds the whole text.
        if ((dirtyFlags & 0x400c1L) != 0) {
                java.lang.String viewModelTime = null;
                java.lang.String viewModelTopic = null;

                if (viewModel != null) {
                    // read viewModel.topic
                    viewModelTopic = viewModel.getTopic();
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                // read @string/classroom_time_topic
                viewModelTimeViewModelTopic = timeTopicText.getResources().getString(R.string.classroom_time_topic, viewModelTime, viewModelTopic);
        }
        // Progress is read under mask 0x40101 and applied to progressBar through setProgress under
        // the same mask.
        if ((dirtyFlags & 0x40101L) != 0) {


                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
        }
        if ((dirtyFlags & 0x40801L) != 0) {


                if (viewModel != null) {
                    // read viewModel.summary
                    viewModelSummary = viewModel.getSummary();
                }
        }
        if ((dirtyFlags & 0x40021L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // The play flag picks the play button drawable, stop when true and play when false, and is
        // also passed to the play indicator.
        if ((dirtyFlags & 0x40201L) != 0) {


                if (viewModel != null) {
                    // read viewModel.play
                    viewModelPlaying = viewModel.isPlay();
                }
            if((dirtyFlags & 0x40201L) != 0) {
                if(viewModelPlaying) {
                        dirtyFlags |= 0x10000000L;
                }else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                // read viewModel.play ? @drawable/classroom_stop : @drawable/classroom_play
                viewModelPlayingPlayButtonAndroidDrawableClassroomStopPlayButtonAndroidDrawableClassroomPlay = viewModelPlaying ? getDrawableFromResource(playButton, R.drawable.classroom_stop) : getDrawableFromResource(playButton, R.drawable.classroom_play);
        }
        // The avatar value is read under mask 0x40005 and passed to setImageAvatar below under the
        // same mask.
        if ((dirtyFlags & 0x40005L) != 0) {


                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }
        }
        // Being logged in hides the login prompt. A null view model reads as logged out, so the
        // prompt shows.
        if ((dirtyFlags & 0x40401L) != 0) {
                boolean viewModelLogin = false;

                if (viewModel != null) {
                    // read viewModel.login
                    viewModelLogin = viewModel.isLogin();
                }
            if((dirtyFlags & 0x40401L) != 0) {
                if(viewModelLogin) {
                        dirtyFlags |= 0x1000000L;
                }else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read viewModel.login ? View.GONE : View.VISIBLE
                viewModelLoginViewGONEViewVISIBLE = viewModelLogin ? View.GONE : View.VISIBLE;
        }
        // Mask 0x4c001 covers both praiseCount and praiseCountStr, so a new count string alone
        // also rebuilds the text. Example: praiseCount 3 gives empty false and bit 0x200000, and
        // below praiseCountStr is read into praise_count. praiseCount 0 sets 0x400000 instead, and
        // no_praise is used without reading the string.
        if ((dirtyFlags & 0x4c001L) != 0) {
                int viewModelPraiseCount = 0;

                if (viewModel != null) {
                    // read viewModel.praiseCount
                    viewModelPraiseCount = viewModel.getPraiseCount();
                }


                // read viewModel.praiseCount == 0
                viewModelPraiseCountEmpty = (viewModelPraiseCount) == (0);
            if((dirtyFlags & 0x4c001L) != 0) {
                if(viewModelPraiseCountEmpty) {
                        dirtyFlags |= 0x400000L;
                }else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // The comment count drives two outputs under different masks. The text uses 0x70001, which
        // includes the commentCountStr bit, while the icon uses 0x50001, which leaves that bit
        // out, so a string-only change leaves the icon alone.
        if ((dirtyFlags & 0x70001L) != 0) {
                int viewModelCommentCount = 0;

                if (viewModel != null) {
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.getCommentCount();
                }


                // read viewModel.commentCount == 0
                viewModelCommentCountEmpty = (viewModelCommentCount) == (0);
            if((dirtyFlags & 0x70001L) != 0) {
                if(viewModelCommentCountEmpty) {
                        dirtyFlags |= 0x4000000L;
                }else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x50001L) != 0) {
                if(viewModelCommentCountEmpty) {
                        dirtyFlags |= 0x100000000L;
                }else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // A count of 0 shows the comment icon, and any other count hides it.
            if((dirtyFlags & 0x50001L) != 0) {
                // read viewModel.commentCount == 0 ? View.VISIBLE : View.GONE
                viewModelCommentCountEmptyViewVISIBLEViewGONE = viewModelCommentCountEmpty ? View.VISIBLE : View.GONE;
            }
        }
        // The certificate icon shows only when certification is true; a null view model hides it.
        if ((dirtyFlags & 0x40009L) != 0) {
                boolean viewModelCertification = false;

                if (viewModel != null) {
                    // read viewModel.certification
                    viewModelCertification = viewModel.isCertification();
                }
            if((dirtyFlags & 0x40009L) != 0) {
                if(viewModelCertification) {
                        dirtyFlags |= 0x100000L;
                }else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read viewModel.certification ? View.VISIBLE : View.GONE
                viewModelCertificationViewVISIBLEViewGONE = viewModelCertification ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x40011L) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        }
            // Runs outside the outer guard, but builds the praise_count text only when branch bit
            // 0x200000 was set above, meaning a nonzero count.
            java.lang.String viewModelPraiseCountEmptyPraiseCountTextAndroidStringNoPraisePraiseAndroidStringPraiseCountViewModelPraiseCountStr = null;
            if ((dirtyFlags & 0x200000L) != 0) {
                java.lang.String viewModelPraiseCountStr = null;
                if (viewModel != null) {
                    // read viewModel.praiseCountStr
                    viewModelPraiseCountStr = viewModel.getPraiseCountStr();
                }
                // read @string/praise_count
                viewModelPraiseCountEmptyPraiseCountTextAndroidStringNoPraisePraiseAndroidStringPraiseCountViewModelPraiseCountStr = praiseCountText.getResources().getString(R.string.praise_count, viewModelPraiseCountStr);
            }
            // Same pattern for comments: bit 0x2000000 means a nonzero count, so
            // classroom_comment_count is formatted with commentCountStr.
            java.lang.String viewModelCommentCountEmptyCommentCountTextAndroidStringEmptyCommentCountTextAndroidStringClassroomCommentCountViewModelCommentCountStr = null;
            if ((dirtyFlags & 0x2000000L) != 0) {
                java.lang.String viewModelCommentCountStr = null;
                if (viewModel != null) {
                    // read viewModel.commentCountStr
                    viewModelCommentCountStr = viewModel.getCommentCountStr();
                }
                // read @string/classroom_comment_count
                viewModelCommentCountEmptyCommentCountTextAndroidStringEmptyCommentCountTextAndroidStringClassroomCommentCountViewModelCommentCountStr = commentCountText.getResources().getString(R.string.classroom_comment_count, viewModelCommentCountStr);
            }
            // read viewModel.praiseCount == 0 ? @string/no_praise : @string/praise_count
            java.lang.String viewModelPraiseCountEmptyPraiseCountTextAndroidStringNoPraisePraiseAndroidStringPraiseCountViewModelPraiseCountStr1 = (dirtyFlags & 0x4c001L) != 0 ? viewModelPraiseCountEmpty ? praiseCountText.getResources().getString(R.string.no_praise) : viewModelPraiseCountEmptyPraiseCountTextAndroidStringNoPraisePraiseAndroidStringPraiseCountViewModelPraiseCountStr : null;
            // read viewModel.commentCount == 0 ? @string/empty : @string/classroom_comment_count
            java.lang.String viewModelCommentCountEmptyCommentCountTextAndroidStringEmptyCommentCountTextAndroidStringClassroomCommentCountViewModelCommentCountStr1 = (dirtyFlags & 0x70001L) != 0 ? viewModelCommentCountEmpty ? commentCountText.getResources().getString(R.string.empty) : viewModelCommentCountEmptyCommentCountTextAndroidStringEmptyCommentCountTextAndroidStringClassroomCommentCountViewModelCommentCountStr : null;

        // The summary goes to the ExpandableTextView through the setExpend adapter.
        if ((dirtyFlags & 0x40801L) != 0) {

            com.veltavan.bxjd.adapter.ViewBindingAdapters.setExpend(this.expandableText, viewModelSummary);
        }
        // Click callbacks are attached only in a full rebind, which the constructor triggers;
        // later property changes never reattach them. commentContainer gets the callback with
        // source id 6.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.avatar.setOnClickListener(mCallback8);
            this.backButton.setOnClickListener(mCallback9);
            this.playButton.setOnClickListener(mCallback11);
            this.shareButton.setOnClickListener(mCallback7);
            this.loginPrompt.setOnClickListener(mCallback12);
            this.commentContainer.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x40005L) != 0) {

            com.veltavan.bxjd.adapter.ViewBindingAdapters.setImageAvatar(this.avatar, viewModelAvatar);
        }
        // The play flag sets both the play button's drawable and, through setVoice, the play
        // indicator.
        if ((dirtyFlags & 0x40201L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playButton, viewModelPlayingPlayButtonAndroidDrawableClassroomStopPlayButtonAndroidDrawableClassroomPlay);
            com.veltavan.bxjd.adapter.ViewBindingAdapters.setVoice(this.playIndicator, viewModelPlaying);
        }
        if ((dirtyFlags & 0x41001L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.praiseButton, viewModelPraiseDrawableViewPraiseButtonAndroidDrawablePraiseClassroomViewPraiseButtonAndroidDrawablePraiseClassroomNormal);
            this.praiseCountText.setTextColor(viewModelPraiseTextColor);
        }
        // showAnimation has its own mask, 0x42001, so it can update the praise button's transition
        // without redoing its drawable.
        if ((dirtyFlags & 0x42001L) != 0) {

            com.veltavan.bxjd.adapter.ViewBindingAdapters.setTransition(this.praiseButton, viewModelShowAnimation);
        }
        if ((dirtyFlags & 0x40401L) != 0) {

            this.loginPrompt.setVisibility(viewModelLoginViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4c001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.praiseCountText, viewModelPraiseCountEmptyPraiseCountTextAndroidStringNoPraisePraiseAndroidStringPraiseCountViewModelPraiseCountStr1);
        }
        if ((dirtyFlags & 0x50001L) != 0) {

            this.commentIcon.setVisibility(viewModelCommentCountEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40009L) != 0) {

            this.certificateIcon.setVisibility(viewModelCertificationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40101L) != 0) {

            com.veltavan.bxjd.adapter.ViewBindingAdapters.setProgress(this.progressBar, viewModelProgress);
        }
        // When the count is 0 the text is the empty string resource; otherwise it is the formatted
        // comment count built above.
        if ((dirtyFlags & 0x70001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, viewModelCommentCountEmptyCommentCountTextAndroidStringEmptyCommentCountTextAndroidStringClassroomCommentCountViewModelCommentCountStr1);
        }
        if ((dirtyFlags & 0x40011L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0x400c1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeTopicText, viewModelTimeViewModelTopic);
        }
        if ((dirtyFlags & 0x40021L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each callback in the constructor: 1 back button, 2
        // avatar, 3 share button, 4 play button, 5 login prompt, 6 comment container. The listener
        // and view model are read now rather than taken from the last binding. A missing listener
        // makes the click a no-op, and the view model passed may be null.
        switch(sourceId) {
            case 1: {
                com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener listener = mListener;
                // listener != null;
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onBack();
                }
                break;
            }
            case 2: {
                com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener listener = mListener;
                // listener != null;
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    com.veltavan.bxjd.model.ClassroomViewModel viewModel = mViewModel;

                    listener.onConsultantClick(viewModel);
                }
                break;
            }
            case 3: {
                com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener listener = mListener;
                // listener != null;
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    com.veltavan.bxjd.model.ClassroomViewModel viewModel = mViewModel;

                    listener.onShare(viewModel);
                }
                break;
            }
            case 4: {
                com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener listener = mListener;
                // listener != null;
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    com.veltavan.bxjd.model.ClassroomViewModel viewModel = mViewModel;

                    listener.onPlayClick(viewModel);
                }
                break;
            }
            case 5: {
                com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener listener = mListener;
                // listener != null;
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onLoginClick();
                }
                break;
            }
            case 6: {
                com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity.ClassroomClickListener listener = mListener;
                // listener != null;
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    com.veltavan.bxjd.model.ClassroomViewModel viewModel = mViewModel;

                    listener.onPraiseClick(viewModel);
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component and passes the attachToRoot flag through unchanged.
     */
    public static ClassroomDetailTopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ClassroomDetailTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_classroom_detail_top and builds the binding for its root.
        return android.databinding.DataBindingUtil.<ClassroomDetailTopBinding>inflate(inflater, R.layout.item_classroom_detail_top, root, attachToRoot, bindingComponent);
    }

    public static ClassroomDetailTopBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then binds the detached root.
     */
    public static ClassroomDetailTopBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_classroom_detail_top, null, false), bindingComponent);
    }

    public static ClassroomDetailTopBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ClassroomDetailTopBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal the layout tag string exactly; otherwise a RuntimeException
        // names the actual tag. This stops a view from another layout being bound here.
        if (!"layout/item_classroom_detail_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassroomDetailTopBinding(bindingComponent, view);
    }
}
