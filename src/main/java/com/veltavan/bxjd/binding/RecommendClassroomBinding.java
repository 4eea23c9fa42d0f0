/*
 * Binds one classroom recommendation row: it copies an observed RecommendViewModel into an
 * optional picture, an icon drawable, a title, a label and a topic, and forwards taps on the whole
 * row. Setters and model property changes set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits and updates only the views whose bits are set.
 * The single click callback goes to the RecommendItemListener when one was given, and otherwise to
 * the ItemClickHandler.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.RecommendViewModel;
import com.veltavan.bxjd.view.insurance.QuestionAnswerActivity;
import com.veltavan.bxjd.view.main.InsuranceAnswerFragment;

public class RecommendClassroomBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the rl_picture id to binding index 6, so that layout is found by its id rather than by
     * a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Found through sViewsWithIds and never bound to data, which is why the constructor does not
     * clear its tag.
     */
    public final RelativeLayout pictureLayout;

    public final TextView titleText;

    private final RelativeLayout rootLayout;

    private final ImageView imageView;

    private final ImageView iconView;

    private final TextView labelText;

    private final TextView topicText;

    private RecommendViewModel recommend;

    /**
     * Used only when recommendListener is null; its dirty bit 0x2 is not part of any view mask.
     */
    private InsuranceAnswerFragment.ItemClickHandler answerListener;
    // The presenter QuestionAnswerActivity hands these rows instead.
    private QuestionAnswerActivity.RecommendItemListener recommendListener;

    /**
     * The only click callback (source id 1); executeBindings attaches it to the root layout, so
     * the whole row is the tap target.
     */
    private final View.OnClickListener mCallback;

    /**
     * Bits: 0x1 model replaced or all its properties changed, 0x2 answerListener, 0x4 image url,
     * 0x8 icon, 0x10 title, 0x20 label, 0x40 topic, 0x80 full invalidate. Starts at -1 until the
     * constructor's invalidateAll sets it to 0x80.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rl_picture, 6);
    }

    public RecommendClassroomBinding(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 1);
        // Seven views: indices 0 to 5 carry binding tags and index 6 is the id-mapped picture
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.labelText = (TextView) bindings[4];
        this.labelText.setTag(null);
        this.topicText = (TextView) bindings[5];
        this.topicText.setTag(null);
        this.pictureLayout = (RelativeLayout) bindings[6];
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(view);
        this.mCallback = new OnClickListener(this, 1);
        // Queues the first pass with 0x80, which attaches the row click listener and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x80 is in every view mask, so the next pass redraws the
            // whole row.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is waiting for executeBindings, which resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 60 and 95 match the notifications sent by setRecommend and setAnswerListener; any
        // other id returns false.
        if (60 == variableId) {
            setRecommend((RecommendViewModel) variable);
        } else if (95 == variableId && variable instanceof QuestionAnswerActivity.RecommendItemListener) {
            // Not marked dirty: this listener is read only at click time, so no rebind is needed.
            recommendListener = (QuestionAnswerActivity.RecommendItemListener) variable;
        } else if (95 == variableId) {
            // Null under id 95 clears only answerListener. A value of neither listener type fails
            // this cast.
            setAnswerListener((InsuranceAnswerFragment.ItemClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecommend(final RecommendViewModel recommend) {
        // Moves property observation to the new model so its changes reach onFieldChange as local
        // field 0.
        updateRegistration(0, recommend);
        this.recommend = recommend;
        synchronized (this) {
            // 0x1 is part of every view mask, so a new model refreshes every bound view.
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
        // Only the model is registered, as local field 0; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommend((RecommendViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecommend(RecommendViewModel Recommend, int fieldId) {
        // Id 0 signals that every property may have changed, handled like a model replacement.
        if (fieldId == 0) { // all properties
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 126) { // title
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 47) { // image url
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 61) { // label
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 130) { // topic
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 11) { // classroom icon
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Properties this row does not show return false and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps changes made during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recommendImageUrl = null;
        final RecommendViewModel recommend = this.recommend;
        final InsuranceAnswerFragment.ItemClickHandler answerListener = this.answerListener;
        java.lang.String recommendTopic = null;
        java.lang.String recommendLabel = null;
        java.lang.String recommendTitle = null;
        Drawable recommendClassroomIcon = null;
        int imageUrlVisibilityViewGONEViewVISIBLE = 0;

        // 0xfd covers every pending bit except 0x2, so a listener change alone reads nothing from
        // the model.
        if ((dirtyFlags & 0xfdL) != 0) {
            // 0x85 is 0x80, 0x4 and 0x1: a full invalidate, a new url, or a new model.
            if ((dirtyFlags & 0x85L) != 0) {
                if (recommend != null) {
                    recommendImageUrl = recommend.getImageUrl();
                }
                final boolean recommendImageUrlNull = recommendImageUrl == null;
                if ((dirtyFlags & 0x85L) != 0) {
                    if (recommendImageUrlNull) {
                        // Bits 0x100 and 0x200 are set only on the local copy and are not read
                        // again.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // No url, including no model, hides the image; any non-null url shows it.
                imageUrlVisibilityViewGONEViewVISIBLE = (recommendImageUrlNull) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc1L) != 0 && recommend != null) {
                recommendTopic = recommend.getTopic();
            }
            if ((dirtyFlags & 0xa1L) != 0 && recommend != null) {
                recommendLabel = recommend.getLabel();
            }
            if ((dirtyFlags & 0x91L) != 0 && recommend != null) {
                recommendTitle = recommend.getTitle();
            }
            if ((dirtyFlags & 0x89L) != 0 && recommend != null) {
                // The icon is a Drawable taken straight from the model; it stays null without a
                // model, which clears the icon view.
                recommendClassroomIcon = recommend.getClassroomIcon();
            }
        }

        // Only a full invalidate attaches the listener; the callback object is final, so later
        // passes need not re-attach it.
        if ((dirtyFlags & 0x80L) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.imageView.setVisibility(imageUrlVisibilityViewGONEViewVISIBLE);
            // Visibility is set before the image is loaded, and both use the same url.
            ViewBindingAdapters.setImageUrl(this.imageView, recommendImageUrl);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, recommendClassroomIcon);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, recommendLabel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.topicText, recommendTopic);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, recommendTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // A non-null recommendListener takes the tap and returns early, so answerListener is not
        // called while both are set.
        if (recommendListener != null) {
            recommendListener.onRecommendItemClick(this.recommend);
            return;
        }

        final InsuranceAnswerFragment.ItemClickHandler answerListener = this.answerListener;
        final RecommendViewModel recommend = this.recommend;

        // Skips the call when no ItemClickHandler was set; the model is passed even if it is null.
        final int ansrclickANSRCLICKHANDLERerClassroomRecommendRecommendObject = (answerListener != null) ? 1 : 0;
        if (ansrclickANSRCLICKHANDLERerClassroomRecommendRecommendObject != 0) {
            answerListener.onClassroomRecommendClick(recommend);
        }
    }
    /**
     * Inflates the classroom row through DataBindingUtil with the default binding component.
     */
    public static RecommendClassroomBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecommendClassroomBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (RecommendClassroomBinding)DataBindingUtil.inflate(inflater, R.layout.item_recommend_classroom, root, attachToRoot, bindingComponent);
    }
    public static RecommendClassroomBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecommendClassroomBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag is still checked.
        return bind(inflater.inflate(R.layout.item_recommend_classroom, null, false), bindingComponent);
    }
    public static RecommendClassroomBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecommendClassroomBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws.
        if (!"layout/item_recommend_classroom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendClassroomBinding(bindingComponent, view);
    }
}
