/*
 * Binds one recommended-question row: it copies an observed RecommendViewModel into an avatar, a
 * certified badge, a nickname, a title and a text that combines the time with an optional answer
 * count. Setters and model property changes set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits, reads only the needed getters, and chooses
 * between two format strings depending on whether the count is zero. Two click callbacks, one for
 * the row and one for the avatar, go through _internalCallbackOnClick. A RecommendItemListener,
 * when present, takes precedence over the ItemClickHandler.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.RecommendViewModel;
import com.veltavan.bxjd.view.insurance.QuestionAnswerActivity;
import com.veltavan.bxjd.view.main.InsuranceAnswerFragment;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class RecommendQuestionBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every bound view is found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final MyCircleImageView avatarView;

    private final LinearLayout rootView;

    private final ImageView certifiedBadge;

    public final TextView nicknameText;

    public final TextView countText;

    public final TextView titleText;

    private RecommendViewModel recommend;

    /**
     * Used only while recommendListener is null; its dirty bit 0x2 is not tested by any view mask.
     */
    private InsuranceAnswerFragment.ItemClickHandler answerListener;
    // The presenter QuestionAnswerActivity hands these rows instead.
    private QuestionAnswerActivity.RecommendItemListener recommendListener;

    /**
     * Source id 2, attached to the avatar.
     */
    private final View.OnClickListener mCallback2;

    /**
     * Source id 1, attached to the root layout, so a tap anywhere else in the row uses it.
     */
    private final View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 model, 0x2 answerListener, 0x4 avatar, 0x8 certification, 0x10 nickname, 0x20
     * count, 0x40 time, 0x80 title, 0x100 full invalidate. Starts at -1 until the constructor's
     * invalidateAll sets it to 0x100.
     */
    private long mDirtyFlags = -1;

    public RecommendQuestionBinding(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 1);
        // Six tagged views at indices 0 to 5; each tag is cleared once the view has been captured.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.avatarView = (MyCircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.certifiedBadge = (ImageView) bindings[2];
        this.certifiedBadge.setTag(null);
        this.nicknameText = (TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        setRootTag(view);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        // Queues the first pass with 0x100, which attaches both click listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x100 is in every view mask, so everything is redrawn.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a pass is still owed; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 60 and 95 are the ids notified by setRecommend and setAnswerListener; other ids return
        // false.
        if (60 == variableId) {
            setRecommend((RecommendViewModel) variable);
        } else if (95 == variableId && variable instanceof QuestionAnswerActivity.RecommendItemListener) {
            // Stored without a dirty bit or rebind, since it is used only when a click arrives.
            recommendListener = (QuestionAnswerActivity.RecommendItemListener) variable;
        } else if (95 == variableId) {
            // Null under id 95 lands here and clears answerListener, while any recommendListener
            // stays set. Other types fail the cast.
            setAnswerListener((InsuranceAnswerFragment.ItemClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecommend(final RecommendViewModel recommend) {
        // Re-targets observation to the new model, whose property changes then arrive as local
        // field 0.
        updateRegistration(0, recommend);
        this.recommend = recommend;
        synchronized (this) {
            // 0x1 is part of every view mask, so replacing the model refreshes the whole row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public RecommendViewModel getRecommend() {
        return recommend;
    }

    public void setAnswerListener(final InsuranceAnswerFragment.ItemClickHandler answerListener) {
        this.answerListener = answerListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public InsuranceAnswerFragment.ItemClickHandler getAnswerListener() {
        return answerListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration; anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommend((RecommendViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecommend(RecommendViewModel Recommend, int fieldId) {
        // Id 0 signals that every property may have changed and maps to the same bit as a model
        // replacement.
        if (fieldId == 0) { // all properties
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) { // avatar
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) { // certification
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 77) { // nickname
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 22) { // count
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 123) { // time
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 126) { // title
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Properties not shown in this row return false and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a change made during binding schedules a
        // fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final RecommendViewModel recommend = this.recommend;
        InsuranceAnswerFragment.ItemClickHandler answerListener = this.answerListener;
        java.lang.String recommendTimeRECOMMENDQUESTIONTIMECOUNT = null;
        int recommendCertificationVisibilityViewVISIBLEViewGONE = 0;
        boolean recommendCountZero = false;
        java.lang.String recommendNickname = null;
        java.lang.String recommendTitle = null;
        int recommendCount = 0;
        java.lang.String recommendAvatar = null;

        // 0x1fd is every pending bit except 0x2, so a listener change alone reads nothing.
        if ((dirtyFlags & 0x1fdL) != 0) {
            if ((dirtyFlags & 0x111L) != 0 && recommend != null) {
                recommendNickname = recommend.getNickname();
            }
            if ((dirtyFlags & 0x181L) != 0 && recommend != null) {
                recommendTitle = recommend.getTitle();
            }
            // 0x161 (0x100, 0x40, 0x20, 0x1) covers a full invalidate, a time change, a count
            // change or a new model; the count stays 0 without a model.
            if ((dirtyFlags & 0x161L) != 0) {
                if (recommend != null) {
                    recommendCount = recommend.getCount();
                }
                recommendCountZero = recommendCount == 0;
                if ((dirtyFlags & 0x161L) != 0) {
                    if (recommendCountZero) {
                        // 0x1000 (count zero) and 0x800 (count non-zero) are set only on the local
                        // copy, and they pick the format string below.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x105L) != 0 && recommend != null) {
                recommendAvatar = recommend.getAvatar();
            }
            if ((dirtyFlags & 0x109L) != 0) {
                // No model means not certified, so the badge is hidden.
                final boolean recommendCertification = (recommend != null) ? recommend.isCertification() : false;
                if ((dirtyFlags & 0x109L) != 0) {
                    if (recommendCertification) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                recommendCertificationVisibilityViewVISIBLEViewGONE = (recommendCertification) ? View.VISIBLE : View.GONE;
            }
        }

        // the time text shows the answer count only when there is at least one
        java.lang.String recommendTimeText = null;
        // Reached only after the count block above has set 0x800 or 0x1000. For example, count 3
        // formats the time together with 3, while count 0 formats the time alone.
        if ((dirtyFlags & 0x1800L) != 0) {
            final java.lang.String recommendTime = (recommend != null) ? recommend.getTime() : null;
            if ((dirtyFlags & 0x800L) != 0) {
                recommendTimeRECOMMENDQUESTIONTIMECOUNT = this.countText.getResources().getString(R.string.recommend_question_time_count, recommendTime, recommendCount);
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                recommendTimeText = this.countText.getResources().getString(R.string.recommend_question_time, recommendTime);
            }
        }
        // For a non-zero count the count-bearing string replaces the time-only one; for zero the
        // time-only string from above is kept.
        if ((dirtyFlags & 0x161L) != 0) {
            if (!recommendCountZero) {
                recommendTimeText = recommendTimeRECOMMENDQUESTIONTIMECOUNT;
            }
        } else {
            recommendTimeText = null;
        }

        // The two callbacks are final, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x100L) != 0) {
            this.avatarView.setOnClickListener(this.mCallback2);
            this.rootView.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            ViewBindingAdapters.setImageAvatar(this.avatarView, recommendAvatar);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.certifiedBadge.setVisibility(recommendCertificationVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, recommendNickname);
        }
        // Uses the same mask as the count block, so the chosen text is always computed in this
        // pass before it is written.
        if ((dirtyFlags & 0x161L) != 0) {
            TextViewBindingAdapter.setText(this.countText, recommendTimeText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, recommendTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // A non-null recommendListener consumes every click and returns early, so a row tap
        // (source 1) does nothing on this path and answerListener is never called.
        if (recommendListener != null) {
            // Only the avatar has a target there: the asker's page.
            if (sourceId == 2) recommendListener.onNameClick(this.recommend.getUserId());
            return;
        }
        // Row (1) calls onQuestionItemClick and avatar (2) calls onRecommendItemClick; each is
        // skipped when answerListener is null.
        switch(sourceId) {
            case 1: {

                final InsuranceAnswerFragment.ItemClickHandler answerListener = this.answerListener;
                final RecommendViewModel recommend = this.recommend;

                final int ansrclickANSRCLICKHANDLERerQuestionObject = (answerListener != null) ? 1 : 0;
                if (ansrclickANSRCLICKHANDLERerQuestionObject != 0) {
                    answerListener.onQuestionItemClick(recommend);
                }
                break;
            }
            case 2: {

                final InsuranceAnswerFragment.ItemClickHandler answerListener = this.answerListener;
                final RecommendViewModel recommend = this.recommend;

                final int ansrclickANSRCLICKHANDLERerRecommendObject = (answerListener != null) ? 1 : 0;
                if (ansrclickANSRCLICKHANDLERerRecommendObject != 0) {
                    answerListener.onRecommendItemClick(recommend);
                }
                break;
            }
        }
    }
    /**
     * Inflates the question row through DataBindingUtil with the default binding component.
     */
    public static RecommendQuestionBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecommendQuestionBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (RecommendQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.item_recommend_question, root, attachToRoot, bindingComponent);
    }
    public static RecommendQuestionBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecommendQuestionBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes through bind, so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.item_recommend_question, null, false), bindingComponent);
    }
    public static RecommendQuestionBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecommendQuestionBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, or no tag, throws.
        if (!"layout/item_recommend_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendQuestionBinding(bindingComponent, view);
    }
}
