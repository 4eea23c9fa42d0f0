/*
 * Connects the custom-plan questionnaire layout to its activity. The constructor fills the public
 * view fields from one mapBindings pass. On the first full bind, executeBindings attaches five
 * click listeners. Each listener is a generated OnClickListener with a source id from 1 to 5.
 * Clicks go back to _internalCallbackOnClick, which calls the current StepListener presenter. The
 * three setters each store a value, set a dirty bit and request a rebind. executeBindings acts
 * only on the listener bit, so questions are read only when a confirm button is clicked, and eval
 * is only returned by getEval.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.CountNumberView;
import com.veltavan.bxjd.view.widget.HeadView;

/**
 * Binding of activity_custom_apply (the custom-plan questionnaire), shaped like the code the
 * binding compiler generates: every view below is found by its id, and the variables are written
 * into the views in executeBindings.
 */
public class ActivityCustomApplyBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. The root is slot 0
        // and has no entry, so the ids take slots 1–24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.tv_intro, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.layout_start, 5);
        sViewsWithIds.put(R.id.tv_start, 6);
        sViewsWithIds.put(R.id.tv_answer_one, 7);
        sViewsWithIds.put(R.id.rv_image_options_one, 8);
        sViewsWithIds.put(R.id.tv_answer_two, 9);
        sViewsWithIds.put(R.id.rv_image_options_two, 10);
        sViewsWithIds.put(R.id.tv_answer_three, 11);
        sViewsWithIds.put(R.id.rv_text_options_three, 12);
        sViewsWithIds.put(R.id.et_age, 13);
        sViewsWithIds.put(R.id.tv_answer_age, 14);
        sViewsWithIds.put(R.id.rv_age_options, 15);
        sViewsWithIds.put(R.id.tv_answer_six, 16);
        sViewsWithIds.put(R.id.rv_text_options_six, 17);
        sViewsWithIds.put(R.id.tv_answer_checks, 18);
        sViewsWithIds.put(R.id.layout_last_answer, 19);
        sViewsWithIds.put(R.id.layout_roll_back, 20);
        sViewsWithIds.put(R.id.layout_result, 21);
        sViewsWithIds.put(R.id.layout_finish, 22);
        sViewsWithIds.put(R.id.tv_age_sure, 23);
        sViewsWithIds.put(R.id.tv_checks_sure, 24);
    }

    /**
     * Filled from R.id.head_view (slot 1), though the field has a different name.
     */
    public final HeadView titleBar;
    public final ScrollView scrollView;
    public final TextView tvIntro;
    public final CountNumberView tvCount;
    public final LinearLayout layoutStart;
    public final TextView tvStart;
    public final TextView tvAnswerOne;
    public final RecyclerView rvImageOptionsOne;
    public final TextView tvAnswerTwo;
    public final RecyclerView rvImageOptionsTwo;
    public final TextView tvAnswerThree;
    public final RecyclerView rvTextOptionsThree;
    public final EditText etAge;
    public final TextView tvAnswerAge;
    public final RecyclerView rvAgeOptions;
    public final TextView tvAnswerSix;
    public final RecyclerView rvTextOptionsSix;
    public final TextView tvAnswerChecks;
    public final LinearLayout layoutLastAnswer;
    public final LinearLayout layoutRollBack;
    public final LinearLayout layoutResult;
    public final LinearLayout layoutFinish;
    public final TextView tvAgeSure;
    public final TextView tvChecksSure;
    private final LinearLayout mboundView0;
    private java.util.List<com.veltavan.bxjd.model.AskQuestionViewModel> mQuestions;
    private com.veltavan.bxjd.view.custom.CustomApplyActivity.StepListener mPresenter;
    private boolean mEval;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0xf.
     */
    private long mDirtyFlags = -1L;

    public ActivityCustomApplyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 25 is the slot count: the root plus 24 ids. The casts below throw ClassCastException if
        // the view at an id in the layout is of another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain layout tag that bind checks, once the views are mapped.
        this.mboundView0.setTag(null);
        this.titleBar = (HeadView) bindings[1];
        this.scrollView = (ScrollView) bindings[2];
        this.tvIntro = (TextView) bindings[3];
        this.tvCount = (CountNumberView) bindings[4];
        this.layoutStart = (LinearLayout) bindings[5];
        this.tvStart = (TextView) bindings[6];
        this.tvAnswerOne = (TextView) bindings[7];
        this.rvImageOptionsOne = (RecyclerView) bindings[8];
        this.tvAnswerTwo = (TextView) bindings[9];
        this.rvImageOptionsTwo = (RecyclerView) bindings[10];
        this.tvAnswerThree = (TextView) bindings[11];
        this.rvTextOptionsThree = (RecyclerView) bindings[12];
        this.etAge = (EditText) bindings[13];
        this.tvAnswerAge = (TextView) bindings[14];
        this.rvAgeOptions = (RecyclerView) bindings[15];
        this.tvAnswerSix = (TextView) bindings[16];
        this.rvTextOptionsSix = (RecyclerView) bindings[17];
        this.tvAnswerChecks = (TextView) bindings[18];
        this.layoutLastAnswer = (LinearLayout) bindings[19];
        this.layoutRollBack = (LinearLayout) bindings[20];
        this.layoutResult = (LinearLayout) bindings[21];
        this.layoutFinish = (LinearLayout) bindings[22];
        this.tvAgeSure = (TextView) bindings[23];
        this.tvChecksSure = (TextView) bindings[24];
        // Each callback carries this binding and its source id. That id is the only thing
        // _internalCallbackOnClick uses to tell the five buttons apart.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        setRootTag(root);
        // Marks every bit dirty and schedules the first executeBindings, which attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0xf is 0x1 questions | 0x2 presenter | 0x4 eval | 0x8 listeners. Writes to mDirtyFlags
        // take the same lock that executeBindings uses to read and clear it, so no bit set at the
        // same moment is lost.
        synchronized (this) {
            // one bit per variable, and the top bit for the listeners set once
            mDirtyFlags = 0xfL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the lock used for every change to them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // None of the variables has an id in the app's BR table, so none is set by id.
        return false;
    }

    public void setQuestions(java.util.List<com.veltavan.bxjd.model.AskQuestionViewModel> questions) {
        this.mQuestions = questions;
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass, but executeBindings does
            // nothing for it.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public java.util.List<com.veltavan.bxjd.model.AskQuestionViewModel> getQuestions() {
        return mQuestions;
    }

    public void setPresenter(com.veltavan.bxjd.view.custom.CustomApplyActivity.StepListener presenter) {
        // The presenter is read when a tap happens, not built into the callbacks. A new presenter
        // takes effect on the next tap without a rebind, and while it is null taps do nothing.
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public com.veltavan.bxjd.view.custom.CustomApplyActivity.StepListener getPresenter() {
        return mPresenter;
    }

    public void setEval(boolean eval) {
        this.mEval = eval;
        synchronized (this) {
            // Bit 0x4. The value goes into no view and is kept only for getEval.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public boolean getEval() {
        return mEval;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 local fields, so no observed field exists and no change can arrive
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. Bits set while views are updated stay
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x8. Listeners are attached on the first bind and after any
        // later invalidateAll, and setting a variable never attaches them again.
        if ((dirtyFlags & 0x8L) != 0) {
            layoutStart.setOnClickListener(mCallback1);
            layoutRollBack.setOnClickListener(mCallback2);
            layoutFinish.setOnClickListener(mCallback3);
            tvAgeSure.setOnClickListener(mCallback4);
            tvChecksSure.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids follow the constructor's callbacks: 1 start, 2 roll back, 3 finish, 4 age
        // confirm, 5 checks confirm.
        switch (sourceId) {
            case 1: {
                // Copied to a local so that the null check and the call use the same presenter.
                com.veltavan.bxjd.view.custom.CustomApplyActivity.StepListener presenter = mPresenter;
                if (presenter != null) {
                    presenter.onStepsReady();
                }
                break;
            }
            case 2: {
                com.veltavan.bxjd.view.custom.CustomApplyActivity.StepListener presenter = mPresenter;
                if (presenter != null) {
                    presenter.onRollBack();
                }
                break;
            }
            case 3: {
                com.veltavan.bxjd.view.custom.CustomApplyActivity.StepListener presenter = mPresenter;
                if (presenter != null) {
                    presenter.onFinishClick();
                }
                break;
            }
            case 4:
            case 5: {
                // The age (step 2) and the multi-check (step 4) are confirmed here, not on a tap.
                com.veltavan.bxjd.view.custom.CustomApplyActivity.StepListener presenter = mPresenter;
                if (presenter != null) {
                    // Source 4 passes the question at index 2 and source 5 the one at index 4.
                    // getFromList gives null for a null list or an out-of-range index, so
                    // onQuestionAnswered can receive null.
                    presenter.onQuestionAnswered(getFromList(mQuestions, sourceId == 4 ? 2 : 4));
                }
                break;
            }
        }
    }

    public static ActivityCustomApplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component currently set as default on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomApplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_custom_apply and builds this binding for its root.
        // attachToRoot works as in LayoutInflater.
        return DataBindingUtil.<ActivityCustomApplyBinding>inflate(inflater, R.layout.activity_custom_apply, root, attachToRoot, bindingComponent);
    }

    public static ActivityCustomApplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomApplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is set on a view inflated from activity_custom_apply. Any other tag throws
        // before a binding is built.
        if (!"layout/activity_custom_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomApplyBinding(bindingComponent, view);
    }
}
