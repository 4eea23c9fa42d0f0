/*
 * Binds the activity_question_auto_ask_already layout to a list of AskQuestionViewModel entries,
 * of which it reads indices 0 to 3, and to a StepListener. Setters and property-change events from
 * the four watched entries OR bits into mDirtyFlags. executeBindings then takes and clears those
 * bits, recomputes only the values whose bits are set, and writes titles, visibilities and
 * backgrounds into the mapped views. Nine callback listeners send every click into
 * _internalCallbackOnClick by source id; it reads the current listener and list at click time and
 * calls StepListener. Instances come from the static inflate and bind methods, which require the
 * root view to carry this layout's tag.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.AskQuestionViewModel;
import com.veltavan.bxjd.view.insurance.question.QuestionAutoAskAlreadyActivity;
import com.veltavan.bxjd.view.widget.HeadView;

import java.util.List;

/**
 * Implements the callback Listener interface so that each of the nine callback OnClickListener
 * instances can report its click here together with the source id it was built with.
 */
public class QuestionAutoAskAlreadyBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because mapBindings is given no included layouts for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 26 to 39 of the bindings array; mapBindings finds these
     * views by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 26);
        sViewsWithIds.put(R.id.view_line, 27);
        sViewsWithIds.put(R.id.tv_reply_0, 28);
        sViewsWithIds.put(R.id.tv_reply_1, 29);
        sViewsWithIds.put(R.id.tv_reply_2, 30);
        sViewsWithIds.put(R.id.tv_reply_3, 31);
        sViewsWithIds.put(R.id.rl_reply_4, 32);
        sViewsWithIds.put(R.id.tv_reply_4, 33);
        sViewsWithIds.put(R.id.ll_recommend, 34);
        sViewsWithIds.put(R.id.rl_recommend_about, 35);
        sViewsWithIds.put(R.id.tv_question_about, 36);
        sViewsWithIds.put(R.id.iv_banner, 37);
        sViewsWithIds.put(R.id.tv_classroom_title, 38);
        sViewsWithIds.put(R.id.tv_classroom_topic, 39);
    }

    public final EditText etAnswer;
    public final HeadView headView;
    public final ImageView bannerView;
    public final LinearLayout llAskFour;
    public final LinearLayout llAskOne;
    public final LinearLayout llAskThree;
    public final LinearLayout llAskTwo;
    public final LinearLayout llRecommend;
    public final RecyclerView rvOptionsFour;
    public final RecyclerView rvOptionsOne;
    public final RelativeLayout rlItemFour;
    public final RelativeLayout rlItemOne;
    public final RelativeLayout rlItemThree;
    public final RelativeLayout rlItemTwo;
    public final RelativeLayout rlReplyFour;
    public final RelativeLayout rlRecommendAbout;
    public final RelativeLayout rlToggle;
    public final NestedScrollView scrollView;
    private final TextView tvActionFour;
    private final TextView tvActionOne;
    public final TextView tvActionThree;
    private final TextView tvActionTwo;
    private final TextView tvAnswerZero;
    public final TextView tvBack;
    public final TextView tvClassroomTitle;
    public final TextView tvClassroomTopic;
    private final TextView tvFoldOne;
    /**
     * Each listener is built once in the constructor and attached in executeBindings only on a
     * full rebind. The field name does not say which view gets it: onMoreClick goes on tvActionTwo
     * and onActionTwoClick goes on tvFoldOne.
     */
    private final View.OnClickListener onMoreClick;
    private final View.OnClickListener onMoreTwoClick;
    public final TextView tvMore;
    public final TextView tvQuestionAbout;
    public final TextView tvReplyFour;
    public final TextView tvReplyOne;
    public final TextView tvReplyThree;
    public final TextView tvReplyTwo;
    public final TextView tvReplyZero;
    public final TextView tvSubmit;
    private final View.OnClickListener onActionOneClick;
    private final View.OnClickListener onActionTwoClick;
    private final TextView tvTitleFour;
    private final TextView tvTitleOne;
    private final TextView tvTitleThree;
    private final TextView tvTitleTwo;
    private final View.OnClickListener onSubmitClick;
    private final View.OnClickListener onBackClick;
    public final View viewLine;
    private final View.OnClickListener onAnswerZeroClick;
    private final View.OnClickListener onActionFourClick;
    private final View.OnClickListener onToggleClick;
    /**
     * Pending-change bits, guarded by synchronized(this). 0x1 to 0x8 mark a field-id-0 change on a
     * watched entry, 0x10 the list, 0x20 the listener, 0x40 to 0x20000 one property of one entry,
     * and 0x40000 a full rebind. The constructor's invalidateAll overwrites the starting -1 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Only indices 0 to 3 are read, both when binding and when a click forwards an entry.
     */
    private List<AskQuestionViewModel> questions;
    /**
     * Read only when a click is handled; no view depends on it.
     */
    private QuestionAutoAskAlreadyActivity.StepListener listener;

    public QuestionAutoAskAlreadyBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots. updateRegistration uses slots 0 to 3, one for
        // each watched list entry.
        super(bindingComponent, root, 4);
        // Fills a 40-element array with the layout's views. Indices 0 to 25 are found by binding
        // tags in the layout, and 26 to 39 by the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.etAnswer = (EditText) bindings[20];
        // Views found by binding tag have that tag cleared once they are captured. Views found by
        // id, such as headView and bannerView, keep their tags.
        this.etAnswer.setTag(null);
        this.headView = (HeadView) bindings[26];
        this.bannerView = (ImageView) bindings[37];
        this.llAskFour = (LinearLayout) bindings[3];
        this.llAskFour.setTag(null);
        this.llAskOne = (LinearLayout) bindings[8];
        this.llAskOne.setTag(null);
        this.llAskThree = (LinearLayout) bindings[13];
        this.llAskThree.setTag(null);
        this.llAskTwo = (LinearLayout) bindings[18];
        this.llAskTwo.setTag(null);
        this.llRecommend = (LinearLayout) bindings[34];
        this.rlItemFour = (RelativeLayout) bindings[17];
        this.rlItemFour.setTag(null);
        this.rlItemOne = (RelativeLayout) bindings[12];
        this.rlItemOne.setTag(null);
        this.rlItemThree = (RelativeLayout) bindings[7];
        this.rlItemThree.setTag(null);
        this.rlItemTwo = (RelativeLayout) bindings[2];
        this.rlItemTwo.setTag(null);
        this.rlReplyFour = (RelativeLayout) bindings[32];
        this.rlRecommendAbout = (RelativeLayout) bindings[35];
        this.rlToggle = (RelativeLayout) bindings[24];
        this.rlToggle.setTag(null);
        this.rvOptionsFour = (RecyclerView) bindings[5];
        this.rvOptionsFour.setTag(null);
        this.rvOptionsOne = (RecyclerView) bindings[15];
        this.rvOptionsOne.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvActionFour = (TextView) bindings[23];
        this.tvActionFour.setTag(null);
        this.tvActionOne = (TextView) bindings[11];
        this.tvActionOne.setTag(null);
        this.tvActionThree = (TextView) bindings[10];
        this.tvActionThree.setTag(null);
        this.tvActionTwo = (TextView) bindings[21];
        this.tvActionTwo.setTag(null);
        this.tvAnswerZero = (TextView) bindings[6];
        this.tvAnswerZero.setTag(null);
        this.tvBack = (TextView) bindings[1];
        this.tvBack.setTag(null);
        this.tvClassroomTitle = (TextView) bindings[38];
        this.tvClassroomTopic = (TextView) bindings[39];
        this.tvFoldOne = (TextView) bindings[16];
        this.tvFoldOne.setTag(null);
        this.tvMore = (TextView) bindings[22];
        this.tvMore.setTag(null);
        this.tvQuestionAbout = (TextView) bindings[36];
        this.tvReplyFour = (TextView) bindings[33];
        this.tvReplyOne = (TextView) bindings[29];
        this.tvReplyThree = (TextView) bindings[31];
        this.tvReplyTwo = (TextView) bindings[30];
        this.tvReplyZero = (TextView) bindings[28];
        this.tvSubmit = (TextView) bindings[25];
        this.tvSubmit.setTag(null);
        this.tvTitleFour = (TextView) bindings[4];
        this.tvTitleFour.setTag(null);
        this.tvTitleOne = (TextView) bindings[14];
        this.tvTitleOne.setTag(null);
        this.tvTitleThree = (TextView) bindings[9];
        this.tvTitleThree.setTag(null);
        this.tvTitleTwo = (TextView) bindings[19];
        this.tvTitleTwo.setTag(null);
        this.viewLine = (View) bindings[27];
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // listeners
        this.onMoreClick = new android.databinding.generated.callback.OnClickListener(this, 5);
        // The numbers 1 to 9 passed here are the case labels in _internalCallbackOnClick;
        // executeBindings decides which view receives each listener.
        this.onMoreTwoClick = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.onActionOneClick = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.onActionTwoClick = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.onSubmitClick = new android.databinding.generated.callback.OnClickListener(this, 9);
        this.onBackClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.onAnswerZeroClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.onActionFourClick = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.onToggleClick = new android.databinding.generated.callback.OnClickListener(this, 8);
        // Schedules the first pass, which computes every value and also attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x40000 rather than OR-ing it in. Every mask tested in executeBindings contains that
     * bit, so this one bit recomputes and rewrites every value and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 262144L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit still waits for executeBindings, checked under the same lock the
     * setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 60:
                setQuestions((List<AskQuestionViewModel>) variable);
                break;
            case 95:
                setListener((QuestionAutoAskAlreadyActivity.StepListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the list is the only way these entries are swapped, because the list itself is not
     * observed. Bit 0x10 is part of every entry's mask, so the next pass re-reads all four indices
     * and moves the observers onto the new objects.
     */
    public void setQuestions(List<AskQuestionViewModel> Questions) {
        this.questions = Questions;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Sets the flag before notifying and requesting a rebind, so the pass that follows already
        // sees the change.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public List<AskQuestionViewModel> getQuestions() {
        return this.questions;
    }

    /**
     * Sets only 0x20, which the 0x7ffdf guard in executeBindings leaves out, so the resulting pass
     * writes to no view. The new listener takes effect on the next click.
     */
    public void setListener(QuestionAutoAskAlreadyActivity.StepListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public QuestionAutoAskAlreadyActivity.StepListener getListener() {
        return this.listener;
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 holds questions[2], 1 holds
     * questions[3], 2 holds questions[0] and 3 holds questions[1], whatever the helper names
     * suggest. A true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateItemZeroFlags((AskQuestionViewModel) object, fieldId);
            case 1:
                return updateItemOneFlags((AskQuestionViewModel) object, fieldId);
            case 2:
                return updateItemTwoFlags((AskQuestionViewModel) object, fieldId);
            case 3:
                return updateItemThreeFlags((AskQuestionViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id reported by questions[2] into a bit. Id 0 gives 0x1. Id 110 gives 0x40,
     * which is tested only before isShow is read. Id 12 gives 0x80, tested only before
     * isCollapsed. Id 126 gives 0x100, tested only before getTitle. Any other id returns false and
     * schedules nothing.
     */
    private boolean updateItemZeroFlags(AskQuestionViewModel ItemZero, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 110:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 12:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 126:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same scheme for questions[3]: 0 sets 0x2, 110 sets 0x200 (show), 12 sets 0x400 (collapsed)
     * and 126 sets 0x800 (title).
     */
    private boolean updateItemOneFlags(AskQuestionViewModel ItemOne, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 110:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            case 12:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            case 126:
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same scheme for questions[0]: 0 sets 0x4, 110 sets 0x1000 (show), 12 sets 0x2000 (collapsed)
     * and 126 sets 0x4000 (title).
     */
    private boolean updateItemTwoFlags(AskQuestionViewModel ItemTwo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 110:
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            case 12:
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            case 126:
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same scheme for questions[1]: 0 sets 0x8, 110 sets 0x8000 (show), 12 sets 0x10000
     * (collapsed) and 126 sets 0x20000 (title).
     */
    private boolean updateItemThreeFlags(AskQuestionViewModel ItemThree, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 110:
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            case 12:
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            case 126:
                synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Works in two phases under the same masks. It first computes values only for the entries and
     * properties whose bits are set, then writes only those views. For example, when questions[0]
     * becomes collapsed, bit 0x2000 is set. Masks 0x47014 and 0x42014 match, so llAskFour gets
     * question_auto_ask_bg_normal and tvAnswerZero and rvOptionsFour become GONE. Masks 0x41014
     * and 0x44014 do not match, so rlItemTwo's visibility and tvTitleFour stay untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives during the pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so a setter running meanwhile cannot give this pass a mix of
        // old and new values.
        List<AskQuestionViewModel> questions = this.questions;
        QuestionAutoAskAlreadyActivity.StepListener listener = this.listener;
        AskQuestionViewModel itemTwo = null;
        int itemZeroShowVisibility = 0;
        Drawable itemZeroCollapsedBackground = null;
        String itemThreeTitle = null;
        int itemThreeShowVisibility = 0;
        Drawable itemTwoCollapsedBackground = null;
        int itemThreeCollapsedVisibility = 0;
        Drawable itemThreeCollapsedBackground = null;
        int itemTwoCollapsedVisibility = 0;
        String itemTwoTitle = null;
        Drawable itemOneCollapsedBackground = null;
        int itemZeroCollapsedVisibility = 0;
        int itemOneShowVisibility = 0;
        int itemTwoShowVisibility = 0;
        String itemOneTitle = null;
        int itemOneCollapsedVisibility = 0;
        String itemZeroTitle = null;

        // 0x7ffdf covers bits 0 to 18 except the listener bit 0x20, so a change of listener alone
        // skips every read below.
        if ((dirtyFlags & 0x7ffdfL) != 0) {
            // 0x401d1 collects every bit that affects questions[2]: its slot bits 0x1, 0x40, 0x80
            // and 0x100, the list bit 0x10, and the full-rebind bit.
            if ((dirtyFlags & 0x401d1L) != 0) {
                if (questions != null) {
                    // read questions[2]
                    itemTwo = getFromList(questions, 2);
                }
                // Moves slot 0's observer onto the entry just read, which is null when questions
                // is null. Later property changes of whatever now sits at index 2 then come back
                // through onFieldChange case 0.
                updateRegistration(0, itemTwo);

                // When the entry is null, show stays false and its row rlItemOne is set GONE, so
                // no stale row stays visible.
                if ((dirtyFlags & 0x40051L) != 0) {
                    boolean itemTwoShow = false;
                    if (itemTwo != null) {
                        // read questions[2].show
                        itemTwoShow = itemTwo.isShow();
                    }
                    if ((dirtyFlags & 0x40051L) != 0) {
                        if (itemTwoShow) {
                            dirtyFlags |= 0x400000000L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                        }
                    }

                    // read questions[2].show ? View.VISIBLE : View.GONE
                    itemTwoShowVisibility = itemTwoShow ? View.VISIBLE : View.GONE;
                }
                // A collapsed entry gets question_auto_ask_bg_normal on llAskThree and hides
                // tvFoldOne and rvOptionsOne. An expanded one gets question_auto_ask_bg and shows
                // them. The drawable is loaded through the same view it is applied to.
                if ((dirtyFlags & 0x40091L) != 0) {
                    boolean itemTwoCollapsed = false;
                    if (itemTwo != null) {
                        // read questions[2].collapsed
                        itemTwoCollapsed = itemTwo.isCollapsed();
                    }
                    if ((dirtyFlags & 0x40091L) != 0) {
                        if (itemTwoCollapsed) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x10000000000L;
                        } else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x8000000000L;
                        }
                    }

                    // read questions[2].collapsed ? @drawable/question_auto_ask_bg_normal : @drawable/question_auto_ask_bg
                    itemTwoCollapsedBackground = itemTwoCollapsed
                            ? getDrawableFromResource(llAskThree, R.drawable.question_auto_ask_bg_normal)
                            : getDrawableFromResource(llAskThree, R.drawable.question_auto_ask_bg);
                    // read questions[2].collapsed ? View.GONE : View.VISIBLE
                    itemTwoCollapsedVisibility = itemTwoCollapsed ? View.GONE : View.VISIBLE;
                }
                // A null entry leaves the title null, and that null is what gets written to
                // tvTitleOne.
                if ((dirtyFlags & 0x40111L) != 0) {
                    if (itemTwo != null) {
                        // read questions[2].title
                        itemTwoTitle = itemTwo.getTitle();
                    }
                }
            }
            // 0x40e12 collects the bits for questions[3] (slot bits 0x2, 0x200, 0x400 and 0x800)
            // plus the list and full-rebind bits.
            if ((dirtyFlags & 0x40e12L) != 0) {
                AskQuestionViewModel itemThree = null;
                if (questions != null) {
                    // read questions[3]
                    itemThree = getFromList(questions, 3);
                }
                // Slot 1 now watches questions[3]; its events reach onFieldChange case 1.
                updateRegistration(1, itemThree);

                if ((dirtyFlags & 0x40212L) != 0) {
                    boolean itemThreeShow = false;
                    if (itemThree != null) {
                        // read questions[3].show
                        itemThreeShow = itemThree.isShow();
                    }
                    if ((dirtyFlags & 0x40212L) != 0) {
                        if (itemThreeShow) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }

                    // read questions[3].show ? View.VISIBLE : View.GONE
                    itemThreeShowVisibility = itemThreeShow ? View.VISIBLE : View.GONE;
                }
                // When questions[3] is collapsed, etAnswer and tvActionTwo are hidden and llAskTwo
                // gets the normal background. When it is not, both views show and llAskTwo gets
                // question_auto_ask_bg.
                if ((dirtyFlags & 0x40412L) != 0) {
                    boolean itemThreeCollapsed = false;
                    if (itemThree != null) {
                        // read questions[3].collapsed
                        itemThreeCollapsed = itemThree.isCollapsed();
                    }
                    if ((dirtyFlags & 0x40412L) != 0) {
                        if (itemThreeCollapsed) {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x800000000L;
                        }
                    }

                    // read questions[3].collapsed ? View.GONE : View.VISIBLE
                    itemThreeCollapsedVisibility = itemThreeCollapsed ? View.GONE : View.VISIBLE;
                    // read questions[3].collapsed ? @drawable/question_auto_ask_bg_normal : @drawable/question_auto_ask_bg
                    itemThreeCollapsedBackground = itemThreeCollapsed
                            ? getDrawableFromResource(llAskTwo, R.drawable.question_auto_ask_bg_normal)
                            : getDrawableFromResource(llAskTwo, R.drawable.question_auto_ask_bg);
                }
                if ((dirtyFlags & 0x40812L) != 0) {
                    if (itemThree != null) {
                        // read questions[3].title
                        itemThreeTitle = itemThree.getTitle();
                    }
                }
            }
            // 0x47014 collects the bits for questions[0] (slot bits 0x4, 0x1000, 0x2000 and
            // 0x4000) plus the list and full-rebind bits.
            if ((dirtyFlags & 0x47014L) != 0) {
                AskQuestionViewModel itemZero = null;
                if (questions != null) {
                    // read questions[0]
                    itemZero = getFromList(questions, 0);
                }
                // Slot 2 now watches questions[0]; its events reach onFieldChange case 2.
                updateRegistration(2, itemZero);

                if ((dirtyFlags & 0x41014L) != 0) {
                    boolean itemZeroShow = false;
                    if (itemZero != null) {
                        // read questions[0].show
                        itemZeroShow = itemZero.isShow();
                    }
                    if ((dirtyFlags & 0x41014L) != 0) {
                        if (itemZeroShow) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }

                    // read questions[0].show ? View.VISIBLE : View.GONE
                    itemZeroShowVisibility = itemZeroShow ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x42014L) != 0) {
                    boolean itemZeroCollapsed = false;
                    if (itemZero != null) {
                        // read questions[0].collapsed
                        itemZeroCollapsed = itemZero.isCollapsed();
                    }
                    if ((dirtyFlags & 0x42014L) != 0) {
                        if (itemZeroCollapsed) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                        }
                    }

                    // read questions[0].collapsed ? @drawable/question_auto_ask_bg_normal : @drawable/question_auto_ask_bg
                    itemZeroCollapsedBackground = itemZeroCollapsed
                            ? getDrawableFromResource(llAskFour, R.drawable.question_auto_ask_bg_normal)
                            : getDrawableFromResource(llAskFour, R.drawable.question_auto_ask_bg);
                    // read questions[0].collapsed ? View.GONE : View.VISIBLE
                    itemZeroCollapsedVisibility = itemZeroCollapsed ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x44014L) != 0) {
                    if (itemZero != null) {
                        // read questions[0].title
                        itemZeroTitle = itemZero.getTitle();
                    }
                }
            }
            // 0x78018 collects the bits for questions[1] (slot bits 0x8, 0x8000, 0x10000 and
            // 0x20000) plus the list and full-rebind bits. The title is read before collapsed
            // here, which changes nothing because the reads do not depend on each other.
            if ((dirtyFlags & 0x78018L) != 0) {
                AskQuestionViewModel itemOne = null;
                if (questions != null) {
                    // read questions[1]
                    itemOne = getFromList(questions, 1);
                }
                // Slot 3 now watches questions[1]; its events reach onFieldChange case 3.
                updateRegistration(3, itemOne);

                if ((dirtyFlags & 0x48018L) != 0) {
                    boolean itemOneShow = false;
                    if (itemOne != null) {
                        // read questions[1].show
                        itemOneShow = itemOne.isShow();
                    }
                    if ((dirtyFlags & 0x48018L) != 0) {
                        if (itemOneShow) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }

                    // read questions[1].show ? View.VISIBLE : View.GONE
                    itemOneShowVisibility = itemOneShow ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x60018L) != 0) {
                    if (itemOne != null) {
                        // read questions[1].title
                        itemOneTitle = itemOne.getTitle();
                    }
                }
                // When questions[1] is collapsed, tvActionOne and tvActionThree are hidden and
                // llAskOne gets the normal background.
                if ((dirtyFlags & 0x50018L) != 0) {
                    boolean itemOneCollapsed = false;
                    if (itemOne != null) {
                        // read questions[1].collapsed
                        itemOneCollapsed = itemOne.isCollapsed();
                    }
                    if ((dirtyFlags & 0x50018L) != 0) {
                        if (itemOneCollapsed) {
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x40000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x20000000000L;
                        }
                    }

                    // read questions[1].collapsed ? View.GONE : View.VISIBLE
                    itemOneCollapsedVisibility = itemOneCollapsed ? View.GONE : View.VISIBLE;
                    // read questions[1].collapsed ? @drawable/question_auto_ask_bg_normal : @drawable/question_auto_ask_bg
                    itemOneCollapsedBackground = itemOneCollapsed
                            ? getDrawableFromResource(llAskOne, R.drawable.question_auto_ask_bg_normal)
                            : getDrawableFromResource(llAskOne, R.drawable.question_auto_ask_bg);
                }
            }
        }
        // From here on, views are written under exactly the masks that guarded their computation.
        // A value still at its default of 0 or null is therefore never written unless it was
        // actually computed. This block applies questions[3]'s collapsed state.
        if ((dirtyFlags & 0x40412L) != 0) {
            this.etAnswer.setVisibility(itemThreeCollapsedVisibility);
            ViewBindingAdapter.setBackground(this.llAskTwo, itemThreeCollapsedBackground);
            this.tvActionTwo.setVisibility(itemThreeCollapsedVisibility);
        }
        // Applies questions[1]'s collapsed state.
        if ((dirtyFlags & 0x50018L) != 0) {
            ViewBindingAdapter.setBackground(this.llAskOne, itemOneCollapsedBackground);
            this.tvActionOne.setVisibility(itemOneCollapsedVisibility);
            this.tvActionThree.setVisibility(itemOneCollapsedVisibility);
        }
        // Applies questions[2]'s collapsed state.
        if ((dirtyFlags & 0x40091L) != 0) {
            ViewBindingAdapter.setBackground(this.llAskThree, itemTwoCollapsedBackground);
            this.tvFoldOne.setVisibility(itemTwoCollapsedVisibility);
            this.rvOptionsOne.setVisibility(itemTwoCollapsedVisibility);
        }
        // Applies questions[0]'s collapsed state.
        if ((dirtyFlags & 0x42014L) != 0) {
            ViewBindingAdapter.setBackground(this.llAskFour, itemZeroCollapsedBackground);
            this.tvAnswerZero.setVisibility(itemZeroCollapsedVisibility);
            this.rvOptionsFour.setVisibility(itemZeroCollapsedVisibility);
        }
        // The listeners never change, so they are attached only on a full rebind. Through them,
        // tvAnswerZero, tvActionOne, tvFoldOne and tvActionTwo report sources 2 to 5, tvMore and
        // tvActionFour report 6 and 7, rlToggle reports 8, tvSubmit reports 9 and tvBack reports
        // 1.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.tvActionOne.setOnClickListener(onActionOneClick);
            this.tvFoldOne.setOnClickListener(onActionTwoClick);
            this.tvActionTwo.setOnClickListener(onMoreClick);
            this.tvActionFour.setOnClickListener(onActionFourClick);
            this.tvAnswerZero.setOnClickListener(onAnswerZeroClick);
            this.rlToggle.setOnClickListener(onToggleClick);
            this.tvSubmit.setOnClickListener(onSubmitClick);
            this.tvMore.setOnClickListener(onMoreTwoClick);
            this.tvBack.setOnClickListener(onBackClick);
        }
        // Each title view shows a different entry: tvTitleOne gets questions[2], tvTitleTwo gets
        // questions[3], tvTitleFour gets questions[0] and tvTitleThree gets questions[1].
        if ((dirtyFlags & 0x40111L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleOne, itemTwoTitle);
        }
        if ((dirtyFlags & 0x40812L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleTwo, itemThreeTitle);
        }
        if ((dirtyFlags & 0x44014L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleFour, itemZeroTitle);
        }
        if ((dirtyFlags & 0x60018L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleThree, itemOneTitle);
        }
        // Rows follow the show flags: rlItemTwo follows questions[0], rlItemThree questions[1],
        // rlItemOne questions[2] and rlItemFour questions[3].
        if ((dirtyFlags & 0x41014L) != 0) {
            this.rlItemTwo.setVisibility(itemZeroShowVisibility);
        }
        if ((dirtyFlags & 0x48018L) != 0) {
            this.rlItemThree.setVisibility(itemOneShowVisibility);
        }
        if ((dirtyFlags & 0x40051L) != 0) {
            this.rlItemOne.setVisibility(itemTwoShowVisibility);
        }
        if ((dirtyFlags & 0x40212L) != 0) {
            this.rlItemFour.setVisibility(itemThreeShowVisibility);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // localize variables for thread safety
        QuestionAutoAskAlreadyActivity.StepListener listener = this.listener;
        // Reads both fields once so the null checks and the call use the same objects even if a
        // setter runs meanwhile. Without a listener every click is ignored. Sources that forward
        // an entry also need a non-null list.
        List<AskQuestionViewModel> questions = this.questions;

        switch (sourceId) {
            // Source 1 comes from tvBack and calls startAnswering.
            case 1: {
                if (listener != null) {
                    listener.startAnswering();
                }
                break;
            }
            // Sources 2 to 5 come from tvAnswerZero, tvActionOne, tvFoldOne and tvActionTwo, in
            // that order, and pass questions[0] through questions[3] to onStepAnswered.
            case 2: {
                if (listener != null && questions != null) {
                    // listener.onStepAnswered(questions[0])
                    listener.onStepAnswered(getFromList(questions, 0));
                }
                break;
            }
            case 3: {
                if (listener != null && questions != null) {
                    // listener.onStepAnswered(questions[1])
                    listener.onStepAnswered(getFromList(questions, 1));
                }
                break;
            }
            case 4: {
                if (listener != null && questions != null) {
                    // listener.onStepAnswered(questions[2])
                    listener.onStepAnswered(getFromList(questions, 2));
                }
                break;
            }
            case 5: {
                if (listener != null && questions != null) {
                    // listener.onStepAnswered(questions[3])
                    listener.onStepAnswered(getFromList(questions, 3));
                }
                break;
            }
            // Sources 6 (tvMore) and 7 (tvActionFour) both call openQuestionDetail.
            case 6: {
                if (listener != null) {
                    listener.openQuestionDetail();
                }
                break;
            }
            case 7: {
                if (listener != null) {
                    listener.openQuestionDetail();
                }
                break;
            }
            // Source 8 comes from rlToggle and calls openClassroom.
            case 8: {
                if (listener != null) {
                    listener.openClassroom();
                }
                break;
            }
            // Source 9 comes from tvSubmit and calls goBackStep.
            case 9: {
                if (listener != null) {
                    listener.goBackStep();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the new view is added to
     * root.
     */
    public static QuestionAutoAskAlreadyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil picks the binding class registered for this layout id; the cast holds as
     * long as that class is this one.
     */
    public static QuestionAutoAskAlreadyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (QuestionAutoAskAlreadyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_question_auto_ask_already, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default binding component and inflates with no parent.
     */
    public static QuestionAutoAskAlreadyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent-supplied layout params apply, then binds the result
     * directly without going through DataBindingUtil.
     */
    public static QuestionAutoAskAlreadyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_question_auto_ask_already, null, false), bindingComponent);
    }

    public static QuestionAutoAskAlreadyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding only for a root view tagged with this layout's binding tag. Any other tag,
     * or none at all, throws a RuntimeException naming the tag found, for example "null".
     */
    public static QuestionAutoAskAlreadyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_question_auto_ask_already_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionAutoAskAlreadyBinding(bindingComponent, view);
    }
}
