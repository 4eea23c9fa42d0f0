/*
 * Binds one recommended-answer row: it copies an observed RecommendViewModel into an avatar, a
 * certified badge, nickname, time, title, an optional picture and content text, and sends clicks
 * to one of two listener types. Setters and model property changes set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits, reads only the model
 * getters whose bits are set, and updates only the matching views. Four click callbacks share
 * _internalCallbackOnClick, which tells them apart by source id. If a RecommendItemListener was
 * supplied, it takes every click; otherwise the ItemClickHandler does.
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

public class RecommendAnswerBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is looked up by id alone, so all eight views come from tagged positions
     * in the mapBindings result.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final MyCircleImageView avatarView;

    public final ImageView pictureView;

    private final LinearLayout rootView;

    private final ImageView certifiedBadge;

    public final TextView contentText;

    public final TextView nicknameText;

    public final TextView timeText;

    public final TextView titleText;

    /**
     * The observed model, registered as local field 0 so that its property changes reach
     * onFieldChange.
     */
    private RecommendViewModel recommend;

    /**
     * Used only when recommendListener is null; setting it marks bit 0x2, which no view mask
     * tests.
     */
    private InsuranceAnswerFragment.ItemClickHandler answerListener;
    // The presenter QuestionAnswerActivity hands these rows instead.
    private QuestionAnswerActivity.RecommendItemListener recommendListener;

    /**
     * Each callback wraps this binding with a source id that comes back in
     * _internalCallbackOnClick: 1 avatar, 2 title, 3 picture, 4 content, as attached in
     * executeBindings.
     */
    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 model replaced or all its properties changed, 0x2 answerListener, 0x4 avatar, 0x8
     * certification, 0x10 nickname, 0x20 time, 0x40 title, 0x80 image url, 0x100 content, 0x200
     * full invalidate. Starts at -1 until the constructor's invalidateAll narrows it to 0x200.
     */
    private long mDirtyFlags = -1;

    public RecommendAnswerBinding(final DataBindingComponent bindingComponent, final View view) {
        // The 1 is the number of observable fields; only the model at local field 0 is watched.
        super(bindingComponent, view, 1);
        // The layout holds 8 tagged views, and the indices below pick each one out; clearing each
        // tag afterwards removes the binding markers from the views.
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.avatarView = (MyCircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.pictureView = (ImageView) bindings[6];
        this.pictureView.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.certifiedBadge = (ImageView) bindings[2];
        this.certifiedBadge.setTag(null);
        this.contentText = (TextView) bindings[7];
        this.contentText.setTag(null);
        this.nicknameText = (TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        // Links this binding to the root view so it can be recovered from that view later.
        setRootTag(view);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        // Queues the first pass; bit 0x200 makes it attach the click listeners and fill every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and 0x200 is part of every view mask, so the next pass
            // refreshes everything.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left since the last executeBindings means views are stale; that method
            // resets the field to 0 at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 60 is the id setRecommend notifies and 95 the id setAnswerListener notifies; any other
        // id is rejected with false.
        if (60 == variableId) {
            setRecommend((RecommendViewModel) variable);
        } else if (95 == variableId && variable instanceof QuestionAnswerActivity.RecommendItemListener) {
            // Sets no dirty bit and asks for no rebind, because this listener is read only when a
            // click arrives.
            recommendListener = (QuestionAnswerActivity.RecommendItemListener) variable;
        } else if (95 == variableId) {
            // A null under id 95 also reaches here: it clears answerListener but leaves any
            // recommendListener in place. A value of neither listener type fails the cast.
            setAnswerListener((InsuranceAnswerFragment.ItemClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecommend(final RecommendViewModel recommend) {
        // Moves observation to the new model so its property changes arrive as local field 0; the
        // field is assigned after this call.
        updateRegistration(0, recommend);
        this.recommend = recommend;
        synchronized (this) {
            // 0x1 appears in every view mask, so replacing the model refreshes the whole row.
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
        // Only local field 0, the model, is ever registered; anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommend((RecommendViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecommend(RecommendViewModel Recommend, int fieldId) {
        // Id 0 means every property may have changed, so it is treated like a model replacement.
        if (fieldId == 0) { // all properties
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) { // content
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 10) { // certification
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 126) { // title
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 123) { // time
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 77) { // nickname
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 47) { // image url
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 6) { // avatar
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Properties this row does not show return false and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final RecommendViewModel recommend = this.recommend;
        final InsuranceAnswerFragment.ItemClickHandler answerListener = this.answerListener;
        java.lang.String recommendNickname = null;
        java.lang.String recommendTitle = null;
        java.lang.String recommendAvatar = null;
        java.lang.String recommendTimeRECOMMENDANSWERTIME = null;
        java.lang.String recommendContent = null;
        java.lang.String recommendImageUrl = null;
        int imageUrlVisibilityViewGONEViewVISIBLE = 0;
        int recommendCertificationVisibilityViewVISIBLEViewGONE = 0;

        // 0x3fd is every pending bit except 0x2, so a listener change alone reads no getters.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // 0x281 is 0x200, 0x80 and 0x1: a full invalidate, a new image url, or a new model. A
            // null model leaves the url null.
            if ((dirtyFlags & 0x281L) != 0) {
                if (recommend != null) {
                    recommendImageUrl = recommend.getImageUrl();
                }
                final boolean recommendImageUrlNull = recommendImageUrl == null;
                if ((dirtyFlags & 0x281L) != 0) {
                    if (recommendImageUrlNull) {
                        // Bits 0x1000 and 0x2000 go only into the local copy and are not tested
                        // again in this method.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // A null url hides the picture; for example, a model with url "x" gives VISIBLE,
                // and a missing model gives GONE.
                imageUrlVisibilityViewGONEViewVISIBLE = (recommendImageUrlNull) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x211L) != 0 && recommend != null) {
                recommendNickname = recommend.getNickname();
            }
            if ((dirtyFlags & 0x221L) != 0) {
                // With no model the time is null, but the format string is still applied, so
                // timeText gets the formatted text with a null argument.
                final java.lang.String recommendTime = (recommend != null) ? recommend.getTime() : null;
                recommendTimeRECOMMENDANSWERTIME = this.timeText.getResources().getString(R.string.recommend_answer_time, recommendTime);
            }
            if ((dirtyFlags & 0x241L) != 0 && recommend != null) {
                recommendTitle = recommend.getTitle();
            }
            if ((dirtyFlags & 0x205L) != 0 && recommend != null) {
                recommendAvatar = recommend.getAvatar();
            }
            if ((dirtyFlags & 0x301L) != 0 && recommend != null) {
                recommendContent = recommend.getContent();
            }
            if ((dirtyFlags & 0x209L) != 0) {
                // With no model, certification counts as false, so the badge is hidden.
                final boolean recommendCertification = (recommend != null) ? recommend.isCertification() : false;
                if ((dirtyFlags & 0x209L) != 0) {
                    if (recommendCertification) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                recommendCertificationVisibilityViewVISIBLEViewGONE = (recommendCertification) ? View.VISIBLE : View.GONE;
            }
        }

        // Listeners are attached only on a full invalidate; later passes reuse them because the
        // callbacks never change.
        if ((dirtyFlags & 0x200L) != 0) {
            this.avatarView.setOnClickListener(this.mCallback1);
            this.pictureView.setOnClickListener(this.mCallback3);
            this.contentText.setOnClickListener(this.mCallback4);
            this.titleText.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // Reached when the avatar, the model or everything is dirty, and passes null when
            // there is no model.
            ViewBindingAdapters.setImageAvatar(this.avatarView, recommendAvatar);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.pictureView.setVisibility(imageUrlVisibilityViewGONEViewVISIBLE);
            // Visibility is set before the image load, and both use the same url read above.
            ViewBindingAdapters.setImageUrl(this.pictureView, recommendImageUrl);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.certifiedBadge.setVisibility(recommendCertificationVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, recommendContent);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, recommendNickname);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, recommendTimeRECOMMENDANSWERTIME);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, recommendTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        int ansrclickANSRCLICKHANDLERerQuestionObject;
        InsuranceAnswerFragment.ItemClickHandler answerListener;
        RecommendViewModel recommend;
        // A non-null recommendListener handles the click and returns before the switch, so
        // answerListener is never called while both are set. Source 2, the title, does nothing on
        // this path, and sources 3 and 4 both send answer id with true.
        if (recommendListener != null) {
            // The avatar opens the answerer's page, the picture and the content the answer.
            if (sourceId == 1) recommendListener.onNameClick(this.recommend.getUserId());
            else if (sourceId != 2) recommendListener.onItemSelected(true, this.recommend.getAnswerId());
            return;
        }
        // Picture (3) and content (4) both call onAnswerClick, title (2) calls onQuestionItemClick
        // and avatar (1) calls onRecommendItemClick; each is skipped when answerListener is null.
        switch(sourceId) {
            case 4: {

                answerListener = this.answerListener;
                recommend = this.recommend;

                ansrclickANSRCLICKHANDLERerQuestionObject = (answerListener != null) ? 1 : 0;
                if (ansrclickANSRCLICKHANDLERerQuestionObject != 0) {
                    answerListener.onAnswerClick(recommend);
                }
                break;
            }
            case 2: {

                answerListener = this.answerListener;
                recommend = this.recommend;

                ansrclickANSRCLICKHANDLERerQuestionObject = (answerListener != null) ? 1 : 0;
                if (ansrclickANSRCLICKHANDLERerQuestionObject != 0) {
                    answerListener.onQuestionItemClick(recommend);
                }
                break;
            }
            case 3: {

                answerListener = this.answerListener;
                recommend = this.recommend;

                ansrclickANSRCLICKHANDLERerQuestionObject = (answerListener != null) ? 1 : 0;
                if (ansrclickANSRCLICKHANDLERerQuestionObject != 0) {
                    answerListener.onAnswerClick(recommend);
                }
                break;
            }
            case 1: {

                answerListener = this.answerListener;
                recommend = this.recommend;

                ansrclickANSRCLICKHANDLERerQuestionObject = (answerListener != null) ? 1 : 0;
                if (ansrclickANSRCLICKHANDLERerQuestionObject != 0) {
                    answerListener.onRecommendItemClick(recommend);
                }
                break;
            }
        }
    }
    /**
     * Inflates the row layout and lets DataBindingUtil create the binding with the default
     * component.
     */
    public static RecommendAnswerBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecommendAnswerBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (RecommendAnswerBinding)DataBindingUtil.inflate(inflater, R.layout.item_recommend_answer, root, attachToRoot, bindingComponent);
    }
    public static RecommendAnswerBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecommendAnswerBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.item_recommend_answer, null, false), bindingComponent);
    }
    public static RecommendAnswerBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecommendAnswerBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including an untagged
        // one, throws.
        if (!"layout/item_recommend_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendAnswerBinding(bindingComponent, view);
    }
}
