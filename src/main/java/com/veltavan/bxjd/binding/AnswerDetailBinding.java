/*
 * Binds the answer-detail layout to an AnswerViewModel and sends its taps to an
 * AnswerDetailActivity.AnswerActionHandler. The constructor fetches the views, creates nine click
 * listeners with distinct source ids, and marks everything dirty. setModel registers the model for
 * change events, and onChangeModel turns each changed property into one bit of mDirtyFlags.
 * executeBindings later takes and clears those bits under the lock, calls only the getters whose
 * bits are set, and writes the results into the views. Taps come back through
 * _internalCallbackOnClick, which reads the current handler and model at tap time.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.AnswerViewModel;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.insurance.answer.AnswerDetailActivity;
import com.veltavan.bxjd.view.widget.ExpandableTextView;
import com.veltavan.bxjd.view.widget.HeadView;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

/**
 * Implementing the generated Listener interface lets each OnClickListener built in the constructor
 * call back into _internalCallbackOnClick with its own source id.
 */
public class AnswerDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    /**
     * Maps view ids to slots 18 to 32 of the bindings array. Slots 0 to 17 hold the root and the
     * views that carry binding expressions, which mapBindings finds through their layout tags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.ptr_frame_layout, 18);
        VIEWS_WITH_IDS.put(R.id.scrollView, 19);
        VIEWS_WITH_IDS.put(R.id.rl_top, 20);
        VIEWS_WITH_IDS.put(R.id.expandable_text, 21);
        VIEWS_WITH_IDS.put(R.id.expand_collapse, 22);
        VIEWS_WITH_IDS.put(R.id.ll_answer, 23);
        VIEWS_WITH_IDS.put(R.id.webView, 24);
        VIEWS_WITH_IDS.put(R.id.head_view, 25);
        VIEWS_WITH_IDS.put(R.id.rl_bottom, 26);
        VIEWS_WITH_IDS.put(R.id.ll_comment, 27);
        VIEWS_WITH_IDS.put(R.id.rl_comment, 28);
        VIEWS_WITH_IDS.put(R.id.et_comment, 29);
        VIEWS_WITH_IDS.put(R.id.rl_first, 30);
        VIEWS_WITH_IDS.put(R.id.iv_answer_first_know, 31);
        VIEWS_WITH_IDS.put(R.id.iv_answer_first_more, 32);
    }

    public final ImageView ivAnswerAction;
    public final EditText etComment;
    public final TextView tvExpandCollapse;
    public final ExpandableTextView expandableTextView;
    public final TextView tvExpandableText;
    public final HeadView headView;
    public final ImageView ivAnswerShare;
    public final ImageView ivAnswerFirstKnow;
    public final ImageView ivAnswerFirstMore;
    public final ImageView ivAnswerPraiseIcon;
    public final ImageView ivAnswerPraise;
    public final MyCircleImageView ivAnswerAvatar;
    public final LinearLayout llAnswer;
    public final RelativeLayout llComment;
    private final RelativeLayout rootView;
    private final TextView tvCommentCount;
    private final TextView tvPraiseCount;
    private final View vDivider;
    private final TextView tvReply;
    private final ImageView ivCertification;
    public final PtrFrameLayout ptrFrameLayout;
    public final RelativeLayout rlBottom;
    public final RelativeLayout rlComment;
    public final RelativeLayout rlFirst;
    public final HeadView rlTop;
    public final NestedScrollView scrollView;
    public final TextView tvContent;
    public final TextView tvName;
    public final TextView tvPraiseCountText;
    public final TextView tvTime;
    public final TextView tvTopic;
    public final TextView tvEmptyHint;
    public final WebView webView;
    private final View.OnClickListener mClickMore;
    private final View.OnClickListener mClickComment;
    private final View.OnClickListener mClickPraiseIcon;
    private final View.OnClickListener mClickDivider;
    private final View.OnClickListener mClickShare;
    private final View.OnClickListener mClickTopic;
    private final View.OnClickListener mClickAvatar;
    private final View.OnClickListener mClickHeader;
    private final View.OnClickListener mClickFirstMore;
    private AnswerViewModel model;
    private AnswerDetailActivity.AnswerActionHandler activity;
    /**
     * Bit layout: 0x1 means a new or wholly changed model, 0x2 a new handler, 0x4 to 0x8000 one
     * model property each, and 0x10000 a full invalidation. The initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AnswerDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 33 slots, covering indices 0 to 32, enough for the highest index in VIEWS_WITH_IDS.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, NO_INCLUDES, VIEWS_WITH_IDS);
        this.ivAnswerAction = (ImageView) bindings[9];
        // Clears the layout tag once mapBindings has read it. Views looked up only by id (no
        // expression) keep their tags untouched.
        this.ivAnswerAction.setTag(null);
        this.etComment = (EditText) bindings[29];
        this.tvExpandCollapse = (TextView) bindings[22];
        this.expandableTextView = (ExpandableTextView) bindings[2];
        this.expandableTextView.setTag(null);
        this.tvExpandableText = (TextView) bindings[21];
        this.headView = (HeadView) bindings[25];
        this.ivAnswerShare = (ImageView) bindings[10];
        this.ivAnswerShare.setTag(null);
        this.ivAnswerFirstKnow = (ImageView) bindings[31];
        this.ivAnswerFirstMore = (ImageView) bindings[32];
        this.ivAnswerPraiseIcon = (ImageView) bindings[14];
        this.ivAnswerPraiseIcon.setTag(null);
        this.ivAnswerPraise = (ImageView) bindings[12];
        this.ivAnswerPraise.setTag(null);
        this.ivAnswerAvatar = (MyCircleImageView) bindings[4];
        this.ivAnswerAvatar.setTag(null);
        this.llAnswer = (LinearLayout) bindings[23];
        this.llComment = (RelativeLayout) bindings[27];
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvCommentCount = (TextView) bindings[11];
        this.tvCommentCount.setTag(null);
        this.tvPraiseCount = (TextView) bindings[13];
        this.tvPraiseCount.setTag(null);
        this.vDivider = (View) bindings[15];
        this.vDivider.setTag(null);
        this.tvReply = (TextView) bindings[16];
        this.tvReply.setTag(null);
        this.ivCertification = (ImageView) bindings[5];
        this.ivCertification.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[18];
        this.rlBottom = (RelativeLayout) bindings[26];
        this.rlComment = (RelativeLayout) bindings[28];
        this.rlFirst = (RelativeLayout) bindings[30];
        this.rlTop = (HeadView) bindings[20];
        this.scrollView = (NestedScrollView) bindings[19];
        this.tvContent = (TextView) bindings[8];
        this.tvContent.setTag(null);
        this.tvName = (TextView) bindings[6];
        this.tvName.setTag(null);
        this.tvPraiseCountText = (TextView) bindings[17];
        this.tvPraiseCountText.setTag(null);
        this.tvTime = (TextView) bindings[7];
        this.tvTime.setTag(null);
        this.tvTopic = (TextView) bindings[1];
        this.tvTopic.setTag(null);
        this.tvEmptyHint = (TextView) bindings[3];
        this.tvEmptyHint.setTag(null);
        this.webView = (WebView) bindings[24];
        // Stores this binding on the root view, so that DataBindingUtil can later return it for
        // the same view.
        setRootTag(root);
        // Each listener carries a source id that _internalCallbackOnClick switches on, so these numbers and the cases
        // there must stay matched.
        mClickMore = new android.databinding.generated.callback.OnClickListener(this, 8);
        mClickComment = new android.databinding.generated.callback.OnClickListener(this, 9);
        mClickPraiseIcon = new android.databinding.generated.callback.OnClickListener(this, 6);
        mClickDivider = new android.databinding.generated.callback.OnClickListener(this, 7);
        mClickShare = new android.databinding.generated.callback.OnClickListener(this, 4);
        mClickTopic = new android.databinding.generated.callback.OnClickListener(this, 1);
        mClickAvatar = new android.databinding.generated.callback.OnClickListener(this, 5);
        mClickHeader = new android.databinding.generated.callback.OnClickListener(this, 2);
        mClickFirstMore = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Ensures the first executeBindings both attaches the click listeners and fills every
        // model-driven view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every group mask in executeBindings contains 0x10000, so
            // any bits this discards are recomputed anyway. 0x10000 is also the only bit that
            // attaches the listeners.
            mDirtyFlags = 0x10000L;
        }
        // Schedules a binding pass rather than running executeBindings immediately, so several
        // setter calls in a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from the constructor until the scheduled executeBindings resets the flags
            // to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 60 and 95 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller that this layout has no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case 60:
                setModel((AnswerViewModel) variable);
                break;
            case 95:
                setActivity((AnswerDetailActivity.AnswerActionHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(AnswerViewModel Model) {
        // Registers the model as observable local field 0, which is the case that onFieldChange
        // routes to onChangeModel. A later call replaces the previous registration, so only the
        // current model's changes set bits.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            // 0x1 is part of every model group mask in executeBindings, so a new model refreshes
            // all model-driven views, including the ones whose values fall back to defaults when
            // it is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public AnswerViewModel getModel() {
        return model;
    }

    public void setActivity(AnswerDetailActivity.AnswerActionHandler Activity) {
        // No view depends on the handler: bit 0x2 is left out of mask 0x1fffd. This only changes
        // who receives clicks, and _internalCallbackOnClick reads the handler at tap time.
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public AnswerDetailActivity.AnswerActionHandler getActivity() {
        return activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((AnswerViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true reports that the change concerns this layout. An unmatched fieldId returns
     * false and sets no bit. For example, fieldId 93 sets 0x4000, which only the 0x14001 group
     * uses, so tvPraiseCount's visibility updates while its text waits for fieldId 94.
     */
    private boolean onChangeModel(AnswerViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: // whole model
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 6: // avatar
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 10: // certification
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            // Bit 0x400 drives only tvCommentCount's visibility, through getCommentCount. The text
            // of the same view follows bit 0x800 instead.
            case 13: // comment count
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            case 14: // comment count text
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            case 20: // content
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            case 26: // describe
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 75: // name
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 92: // praise
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            case 93: // praise count
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            case 94: // praise count text
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            case 112: // show animation
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            case 123: // time
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            // Bit 0x4 feeds getTitle into tvTopic, while the topic bit 0x10 below feeds getTopic
            // into tvEmptyHint.
            case 126: // title
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 130: // topic
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A property change arriving mid-pass sets
        // fresh bits and triggers another pass rather than being wiped by this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Reads each field once into a local, so the whole pass works on one model and one
        // handler. With a null model every value keeps its default: strings null, counts 0,
        // booleans false.
        AnswerViewModel model = this.model;
        int modelPraiseCount = 0;
        boolean modelShowAnimation = false;
        boolean modelCertification = false;
        java.lang.String modelDescribe = null;
        int modelDescribeNullViewGONEViewVISIBLE = 0;
        java.lang.String modelCommentCountStr = null;
        java.lang.String modelTitle = null;
        java.lang.String modelAvatar = null;
        java.lang.String modelTime = null;
        boolean modelTimeNull = false;
        int modelTopicVisibility = 0;
        int modelTopicVisibility0ViewGONEViewVISIBLE = 0;
        int modelPraiseCount0ViewGONEViewVISIBLE = 0;
        java.lang.String modelPraiseCountStr = null;
        AnswerDetailActivity.AnswerActionHandler activity = this.activity;
        java.lang.String modelName = null;
        android.graphics.drawable.Drawable modelPraisePraiseAnswerInt8InfoBxjdJavaDrawableQuestionModelCommentInt8InfoBxjdJava = null;
        java.lang.String modelContent = null;
        int modelCertificationViewVISIBLEViewGONE = 0;
        java.lang.String modelTimeStringAnswerTimeTimeInt13InfoBxjdValues1 = null;
        java.lang.String modelTimeStringEmptyInt7InfoBxjdValues1 = null;
        java.lang.String modelTopic = null;
        java.lang.String modelTopicStringEmptyInt7InfoBxjdValues1 = null;

        // 0x1fffd covers bits 0x1 to 0x10000 except 0x2. A pass caused only by setActivity
        // therefore skips every getter and view update.
        if ((dirtyFlags & 0x1fffdL) != 0) {
            // Each group mask is 0x10000, plus 0x1, plus one property bit. For example, 0x12001
            // combines the full-invalidation bit, the show-animation bit 0x2000 and the
            // whole-model bit.
            if ((dirtyFlags & 0x12001L) != 0) {
                if (model != null) {
                    modelShowAnimation = model.isShowAnimation();
                }
            }
            if ((dirtyFlags & 0x10009L) != 0) {
                if (model != null) {
                    modelDescribe = model.getDescribe();
                }

                // Only null hides the expandable text. An empty describe string still leaves it
                // VISIBLE.
                boolean modelDescribeNull = modelDescribe == null;
                // Bits from 0x20000 upward exist only in this local copy and record which branch a
                // condition took. Of these, only 0x80000 (time is not null) is read later.
                if ((dirtyFlags & 0x10009L) != 0) {
                    if (modelDescribeNull) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }

                modelDescribeNullViewGONEViewVISIBLE = ((modelDescribeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x11001L) != 0) {
                boolean modelPraise = false;
                if (model != null) {
                    modelPraise = model.isPraise();
                }

                if ((dirtyFlags & 0x11001L) != 0) {
                    if (modelPraise) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }

                // A praised answer shows praise_answer, otherwise praise_answer_normal. Both
                // drawables are loaded through ivAnswerPraise's resources.
                modelPraisePraiseAnswerInt8InfoBxjdJavaDrawableQuestionModelCommentInt8InfoBxjdJava = ((modelPraise) ? (getDrawableFromResource(this.ivAnswerPraise, R.drawable.praise_answer)) : (getDrawableFromResource(this.ivAnswerPraise, R.drawable.praise_answer_normal)));
            }
            if ((dirtyFlags & 0x10011L) != 0) {
                if (model != null) {
                    modelTopic = model.getTopic();
                }

                boolean modelTopicNull = modelTopic == null;
                if ((dirtyFlags & 0x10011L) != 0) {
                    if (modelTopicNull) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                // A null topic puts the R.string.empty resource into tvEmptyHint. A non-null
                // topic, even an empty one, is shown as is.
                modelTopicStringEmptyInt7InfoBxjdValues1 = ((modelTopicNull) ? (this.tvEmptyHint.getResources().getString(R.string.empty)) : (modelTopic));
            }
            if ((dirtyFlags & 0x18001L) != 0) {

                if (model != null) {
                    modelPraiseCountStr = model.getPraiseCountStr();
                }
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                if (model != null) {
                    modelTime = model.getTime();
                }

                // Declared outside this block because the tvTime text choice below reads it again.
                modelTimeNull = modelTime == null;
                if ((dirtyFlags & 0x10101L) != 0) {
                    if (modelTimeNull) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x10005L) != 0) {

                if (model != null) {
                    modelTitle = model.getTitle();
                }
            }
            if ((dirtyFlags & 0x10021L) != 0) {

                if (model != null) {
                    modelAvatar = model.getAvatar();
                }
            }
            if ((dirtyFlags & 0x10201L) != 0) {

                if (model != null) {
                    modelContent = model.getContent();
                }
            }
            if ((dirtyFlags & 0x14001L) != 0) {
                if (model != null) {
                    modelPraiseCount = model.getPraiseCount();
                }

                // Only an exact 0 hides tvPraiseCount. Any other count, including a negative one,
                // keeps it VISIBLE.
                boolean modelPraiseCount0 = modelPraiseCount == 0;
                if ((dirtyFlags & 0x14001L) != 0) {
                    if (modelPraiseCount0) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                modelPraiseCount0ViewGONEViewVISIBLE = ((modelPraiseCount0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x10401L) != 0) {
                if (model != null) {
                    // The comment count is stored in modelTopicVisibility. A count of 0 hides
                    // tvCommentCount.
                    modelTopicVisibility = model.getCommentCount();
                }

                boolean modelTopicVisibility0 = modelTopicVisibility == 0;
                if ((dirtyFlags & 0x10401L) != 0) {
                    if (modelTopicVisibility0) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }

                modelTopicVisibility0ViewGONEViewVISIBLE = ((modelTopicVisibility0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x10801L) != 0) {

                if (model != null) {
                    modelCommentCountStr = model.getCommentCountStr();
                }
            }
            if ((dirtyFlags & 0x10041L) != 0) {
                if (model != null) {
                    modelCertification = model.isCertification();
                }

                if ((dirtyFlags & 0x10041L) != 0) {
                    if (modelCertification) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // The reverse of the other visibility rules: certification true shows
                // ivCertification, false hides it.
                modelCertificationViewVISIBLEViewGONE = ((modelCertification) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x10081L) != 0) {

                if (model != null) {
                    modelName = model.getName();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {

            modelTimeStringAnswerTimeTimeInt13InfoBxjdValues1 = this.tvTime.getResources().getString(R.string.answer_time, modelTime);
        }
        if ((dirtyFlags & 0x10101L) != 0) {

            modelTimeStringEmptyInt7InfoBxjdValues1 = ((modelTimeNull) ? (this.tvTime.getResources().getString(R.string.empty)) : (modelTimeStringAnswerTimeTimeInt13InfoBxjdValues1));
        }

        // The listeners are fixed objects, so they are attached only on a full invalidation and
        // survive later partial passes.
        if ((dirtyFlags & 0x10000L) != 0) {
            // The source id decides which handler method runs: ivAnswerAction 3 calls
            // onCommentListClick, ivAnswerShare 4 onShareClick, ivAnswerPraiseIcon 6
            // onQuestionClick, ivAnswerPraise 5 onPraiseClick, ivAnswerAvatar 2 onAvatarClick,
            // vDivider 7 onCancelInput, tvReply 8 onCommentClick, tvPraiseCountText 9 sendComment,
            // and tvTopic 1 onQuestionClick.
            this.ivAnswerAction.setOnClickListener(mClickFirstMore);
            this.ivAnswerShare.setOnClickListener(mClickShare);
            this.ivAnswerPraiseIcon.setOnClickListener(mClickPraiseIcon);
            this.ivAnswerPraise.setOnClickListener(mClickAvatar);
            this.ivAnswerAvatar.setOnClickListener(mClickHeader);
            this.vDivider.setOnClickListener(mClickDivider);
            this.tvReply.setOnClickListener(mClickMore);
            this.tvPraiseCountText.setOnClickListener(mClickComment);
            this.tvTopic.setOnClickListener(mClickTopic);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            this.expandableTextView.setVisibility(modelDescribeNullViewGONEViewVISIBLE);
            // Receives the raw describe value, including null. In the null case the view was just
            // set to GONE.
            com.veltavan.bxjd.adapter.ViewBindingAdapters.setExpend(this.expandableTextView, modelDescribe);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAnswerPraise, modelPraisePraiseAnswerInt8InfoBxjdJavaDrawableQuestionModelCommentInt8InfoBxjdJava);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            // Passes the model's show-animation flag to the same ImageView whose praise drawable
            // was set just above.
            com.veltavan.bxjd.adapter.ViewBindingAdapters.setTransition(this.ivAnswerPraise, modelShowAnimation);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            com.veltavan.bxjd.adapter.ViewBindingAdapters.setImageAvatar(this.ivAnswerAvatar, modelAvatar);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            this.tvCommentCount.setVisibility(modelTopicVisibility0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, modelCommentCountStr);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            this.tvPraiseCount.setVisibility(modelPraiseCount0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraiseCount, modelPraiseCountStr);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            this.ivCertification.setVisibility(modelCertificationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelContent);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelTimeStringEmptyInt7InfoBxjdValues1);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            // tvTopic shows the model's title. The topic value itself goes to tvEmptyHint below.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic, modelTitle);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmptyHint, modelTopicStringEmptyInt7InfoBxjdValues1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source ids 1 and 6 both end in onQuestionClick with the current model.
            case 1: {
                AnswerDetailActivity.AnswerActionHandler activity = this.activity;
                AnswerViewModel model = this.model;

                boolean result = activity != null;

                if (result) {
                    activity.onQuestionClick(model);
                }
                break;
            }
            case 2: {
                AnswerDetailActivity.AnswerActionHandler activity = this.activity;
                AnswerViewModel model = this.model;

                boolean result = activity != null;

                if (result) {
                    activity.onAvatarClick(model);
                }
                break;
            }
            // Ids 3, 4, 7, 8 and 9 call handler methods that take no model.
            case 3: {
                AnswerDetailActivity.AnswerActionHandler activity = this.activity;

                boolean result = activity != null;

                if (result) {
                    activity.onCommentListClick();
                }
                break;
            }
            case 4: {
                AnswerDetailActivity.AnswerActionHandler activity = this.activity;

                boolean result = activity != null;

                if (result) {
                    activity.onShareClick();
                }
                break;
            }
            case 5: {
                AnswerDetailActivity.AnswerActionHandler activity = this.activity;
                AnswerViewModel model = this.model;

                boolean result = activity != null;

                if (result) {
                    activity.onPraiseClick(model);
                }
                break;
            }
            case 6: {
                AnswerDetailActivity.AnswerActionHandler activity = this.activity;
                AnswerViewModel model = this.model;

                boolean result = activity != null;

                if (result) {
                    activity.onQuestionClick(model);
                }
                break;
            }
            case 7: {
                AnswerDetailActivity.AnswerActionHandler activity = this.activity;

                boolean result = activity != null;

                if (result) {
                    activity.onCancelInput();
                }
                break;
            }
            case 8: {
                AnswerDetailActivity.AnswerActionHandler activity = this.activity;

                boolean result = activity != null;

                if (result) {
                    activity.onCommentClick();
                }
                break;
            }
            case 9: {
                AnswerDetailActivity.AnswerActionHandler activity = this.activity;

                boolean result = activity != null;

                if (result) {
                    activity.sendComment();
                }
                break;
            }
        }
    }

    /**
     * Overloads that receive a parent go through DataBindingUtil.inflate. The parentless ones
     * inflate with a null root and then pass through bind's tag check.
     */
    public static AnswerDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AnswerDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_answer_detail, root, attachToRoot, bindingComponent);
    }

    public static AnswerDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_answer_detail, null, false), bindingComponent);
    }

    public static AnswerDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag identifies the layout this class was built for. A view from any other
        // layout is rejected with a RuntimeException before any cast in the constructor can fail.
        if (!"layout/activity_answer_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnswerDetailBinding(bindingComponent, view);
    }
}
