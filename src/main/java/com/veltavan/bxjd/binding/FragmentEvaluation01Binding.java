/*
 * Binds a list of OptionViewModel entries, read at indexes 0 to 5, to one card layout. Entries 0
 * and 1 set the image and background of two image views, entries 0 and 2 supply two title texts,
 * and entries 2 to 5 fill four option text views whose color and background follow each entry's
 * select flag. Setters and per-entry change callbacks only OR bits into a shared dirty mask under
 * the object lock and request a rebind. executeBindings later takes and clears that mask, re-reads
 * just the entries and properties whose bits are set, moves the observers onto the current
 * entries, and writes the results to the views. Clicks on the six views come back through one
 * callback method, which hands the matching entry to whatever presenter is set at that moment.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.listener.OptionListener;
import com.veltavan.bxjd.model.OptionViewModel;

import java.util.List;

/**
 * Implements the click Listener interface so that each of the six click listener objects can route
 * back here with its own source id rather than being a separate class.
 */
public class FragmentEvaluation01Binding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so the mapBindings call gets null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 9 is the only view found by resource id; slots 0 to 8 are found through their
        // binding tags, which the constructor clears afterwards, so evaluationTitle keeps its own
        // tag.
        sViewsWithIds.put(R.id.evaluation_title, 9);
    }
    // views
    private final android.support.v7.widget.CardView cardView;
    public final android.widget.TextView evaluationTitle;
    /**
     * manImage shows options[0] and womanImage shows options[1]; in each case the select flag
     * picks both the image and the background drawable.
     */
    public final android.widget.ImageView manImage;
    /**
     * mboundView1 shows options[0].questionTitle, mboundView4 shows options[2].questionTitle, and
     * mboundView5 to mboundView8 show the optionContent of options[2] to options[5] in that order.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    public final android.widget.ImageView womanImage;
    // variables
    private OptionListener mPresenter;
    /**
     * Entries past the end of this list read as null, so a short list leaves the matching views
     * with null text and unselected drawables.
     */
    private java.util.List<com.veltavan.bxjd.model.OptionViewModel> mOptions;
    // listeners
    private final View.OnClickListener mCallback0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    public FragmentEvaluation01Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots; local field ids 0 to 5 are the slots used by
        // updateRegistration and reported back to onFieldChange.
        super(bindingComponent, root, 6);
        // The 10 is the number of views collected, filling slots 0 to 9 of the bindings array.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.evaluationTitle = (android.widget.TextView) bindings[9];
        this.manImage = (android.widget.ImageView) bindings[2];
        // Clearing the tag drops the binding tag that was only needed to find this view, leaving
        // the tag free for other code.
        this.manImage.setTag(null);
        this.womanImage = (android.widget.ImageView) bindings[3];
        this.womanImage.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Storing this binding on the root lets DataBindingUtil find it again from the root view.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback0 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 20 alone is enough: every condition in executeBindings includes
                // 0x100000, so any other pending bit this overwrites is covered anyway.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the presenter bit, even though that bit alone changes
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than 81 and 95 leave the binding untouched and return false; a value that is
        // not a List or OptionListener for its id throws ClassCastException at the cast.
        boolean variableSet = true;
        // 81: options, 95: presenter
        if (81 == variableId) {
            setOptions((List<OptionViewModel>) variable);
        }
        else if (95 == variableId) {
            setPresenter((OptionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(OptionListener presenter) {
        // The presenter field is written before the dirty bit so a rebind triggered afterwards
        // sees the new value.
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 6 is left out of every mask in executeBindings, so a new presenter updates no
            // view; clicks pick up mPresenter only when they fire.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding object itself that property 95 changed, separate from
        // the view rebind requested next.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public OptionListener getPresenter() {
        return mPresenter;
    }
    public void setOptions(java.util.List<com.veltavan.bxjd.model.OptionViewModel> options) {
        this.mOptions = options;
        synchronized(this) {
            // Bit 7 is part of every per-entry mask, so a new list makes executeBindings re-read
            // all six entries and move every observer slot onto the new entries.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public java.util.List<com.veltavan.bxjd.model.OptionViewModel> getOptions() {
        return mOptions;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem0((OptionViewModel) object, fieldId);
            case 1 :
                return onChangeItem1((OptionViewModel) object, fieldId);
            case 2 :
                return onChangeItem2((OptionViewModel) object, fieldId);
            case 3 :
                return onChangeItem3((OptionViewModel) object, fieldId);
            case 4 :
                return onChangeItem4((OptionViewModel) object, fieldId);
            case 5 :
                return onChangeItem5((OptionViewModel) object, fieldId);
        }
        return false;
    }
    // field ids: 0 = whole object, 78 = optionContent, 101 = questionTitle, 104 = select
    private boolean onChangeItem0(OptionViewModel Item0, int fieldId) {
        // Slot 0 watches options[1], which only drives womanImage, so just a whole-object change
        // (bit 0) or a select change (bit 8) matters; any other field id returns false and
        // triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem1(OptionViewModel Item1, int fieldId) {
        // Slot 1 watches options[4]: optionContent sets bit 9 and select sets bit 10;
        // questionTitle is not shown for this entry, so it is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem2(OptionViewModel Item2, int fieldId) {
        // Slot 2 watches options[2], the one entry whose title, content and select are all shown,
        // so it tracks three fields: content bit 12, title bit 11, select bit 13.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem3(OptionViewModel Item3, int fieldId) {
        // Slot 3 watches options[5]: optionContent sets bit 14 and select sets bit 15.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem4(OptionViewModel Item4, int fieldId) {
        // Slot 4 watches options[0]: questionTitle sets bit 16 and select sets bit 17; its
        // optionContent is not shown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem5(OptionViewModel Item5, int fieldId) {
        // Slot 5 watches options[3]: optionContent sets bit 18 and select sets bit 19.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when an entry is missing: null text, false
        // select and thus the unselected drawables and colors.
        OptionViewModel item1 = null;
        OptionListener presenter = mPresenter;
        String item2QuestionTitle = null;
        Drawable womanImageItem1BgDrawableEvaluationWomanSelectEvaluationWomanNormal = null;
        int item5SelectInt0MboundView8AndroidColorEvaluationTextBlackInt0MboundView8AndroidColorEvaluationTextColor = 0;
        List<OptionViewModel> options = mOptions;
        String item4OptionContent = null;
        Drawable item2SelectInt0DrawableEvaluationSelectFillingInt0DrawableEvaluationNormal = null;
        Drawable item5SelectInt0DrawableEvaluationSelectFillingInt0DrawableEvaluationNormal = null;
        Drawable item4SelectInt0DrawableEvaluationSelectFillingInt0DrawableEvaluationNormal = null;
        int item4SelectInt0MboundView7AndroidColorEvaluationTextBlackInt0MboundView7AndroidColorEvaluationTextColor = 0;
        Drawable womanImageItem1SelectInt0DrawableEvaluationSelectEvaluationNormal = null;
        String item0QuestionTitle = null;
        Drawable item0SelectInt0DrawableEvaluationSelectEvaluationNormal = null;
        int item3SelectInt0MboundView6AndroidColorEvaluationTextBlackInt0MboundView6AndroidColorEvaluationTextColor = 0;
        String item3OptionContent = null;
        Drawable manImageItem0BgDrawableManSelectManNormal = null;
        String item5OptionContent = null;
        int item2SelectInt0MboundView5AndroidColorEvaluationTextBlackInt0MboundView5AndroidColorEvaluationTextColor = 0;
        Drawable item3SelectInt0DrawableEvaluationSelectFillingInt0DrawableEvaluationNormal = null;
        String item2OptionContent = null;
        OptionViewModel item4 = null;
        OptionViewModel item2 = null;
        OptionViewModel item5 = null;
        OptionViewModel item0 = null;
        OptionViewModel item3 = null;
        boolean item1Select = false;
        boolean item4SelectInt0 = false;
        boolean item2Select = false;
        boolean item5Select = false;
        boolean item0Select = false;
        boolean item3Select = false;

        // 0x1fffbf is bits 0 to 20 except bit 6, so for example a setPresenter call alone (0x40)
        // skips every read here, and 0x40 also matches none of the write masks below.
        if ((dirtyFlags & 0x1fffbfL) != 0) {


            // 0x100181 combines invalidateAll, the list itself, options[1] as a whole and
            // options[1].select, the only bits that can change womanImage.
            if ((dirtyFlags & 0x100181L) != 0) {
                    if (options != null) {
                        // read options[1]
                        item1 = getFromList(options, 1);
                    }
                // Moves slot 0's observer to the entry just read; with a null entry the slot is
                // emptied, so the previous entry stops reporting changes.
                updateRegistration(0, item1);


                if (item1 != null) {
                    // read options[1].select
                    item1Select = item1.isSelect();
                }
                if ((dirtyFlags & 0x100181L) != 0) {
                    // select picks one of two drawables for the image and one for the background;
                    // item1 null leaves select false and so the normal drawables.
                    if(item1Select) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }


                // read options[1].select ? @drawable/evaluation_woman_select : @drawable/evaluation_woman_normal
                womanImageItem1BgDrawableEvaluationWomanSelectEvaluationWomanNormal = item1Select ? getDrawableFromResource(womanImage, R.drawable.evaluation_woman_select) : getDrawableFromResource(womanImage, R.drawable.evaluation_woman_normal);
                // read options[1].select ? @drawable/evaluation_select : @drawable/evaluation_normal
                womanImageItem1SelectInt0DrawableEvaluationSelectEvaluationNormal = item1Select ? getDrawableFromResource(womanImage, R.drawable.evaluation_select) : getDrawableFromResource(womanImage, R.drawable.evaluation_normal);
            }
            // options[4] is re-read when its content, its select, the whole entry, the list or
            // invalidateAll is dirty.
            if ((dirtyFlags & 0x100682L) != 0) {


                    if (options != null) {
                        // read options[4]
                        item4 = getFromList(options, 4);
                    }
                updateRegistration(1, item4);


                // The select sub-mask leaves out the content bit 0x200, so a content-only change
                // skips the color and drawable lookups.
                if ((dirtyFlags & 0x100482L) != 0) {

                        if (item4 != null) {
                            // read options[4].select
                            item4SelectInt0 = item4.isSelect();
                        }
                    if((dirtyFlags & 0x100482L) != 0) {
                        if(item4SelectInt0) {
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x8000000000L;
                        }
                    }


                    // read options[4].select ? @color/evaluation_text_black : @color/evaluation_text_color
                    item4SelectInt0MboundView7AndroidColorEvaluationTextBlackInt0MboundView7AndroidColorEvaluationTextColor = item4SelectInt0 ? getColorFromResource(mboundView7, R.color.evaluation_text_black) : getColorFromResource(mboundView7, R.color.evaluation_text_color);
                    // read options[4].select ? @drawable/evaluation_select_filling : @drawable/evaluation_normal
                    item4SelectInt0DrawableEvaluationSelectFillingInt0DrawableEvaluationNormal = item4SelectInt0 ? getDrawableFromResource(mboundView7, R.drawable.evaluation_select_filling) : getDrawableFromResource(mboundView7, R.drawable.evaluation_normal);
                }
                // Likewise this sub-mask leaves out the select bit 0x400, so a select-only change
                // does not re-read the text.
                if ((dirtyFlags & 0x100282L) != 0) {


                    if (item4 != null) {
                        // read options[4].optionContent
                        item4OptionContent = item4.getOptionContent();
                    }
                }
            }
            // options[2] has three sub-blocks, one per shown property, each entered only when its
            // own bit or a shared bit (whole entry, list, invalidateAll) is set.
            if ((dirtyFlags & 0x103884L) != 0) {


                    if (options != null) {
                        // read options[2]
                        item2 = getFromList(options, 2);
                    }
                updateRegistration(2, item2);


                // Example: options[2].select turns true, onChangeItem2 sets 0x2000; 0x2000 passes
                // 0x1fffbf, 0x103884 and 0x102084, so select is read and the black color with
                // evaluation_select_filling is chosen, while 0x100884 and 0x101084 give zero and
                // title and content are neither read nor written.
                if ((dirtyFlags & 0x102084L) != 0) {

                        if (item2 != null) {
                            // read options[2].select
                            item2Select = item2.isSelect();
                        }
                    if((dirtyFlags & 0x102084L) != 0) {
                        if(item2Select) {
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x20000000000L;
                        }
                    }


                    // read options[2].select ? @color/evaluation_text_black : @color/evaluation_text_color
                    item2SelectInt0MboundView5AndroidColorEvaluationTextBlackInt0MboundView5AndroidColorEvaluationTextColor = item2Select ? getColorFromResource(mboundView5, R.color.evaluation_text_black) : getColorFromResource(mboundView5, R.color.evaluation_text_color);
                    // read options[2].select ? @drawable/evaluation_select_filling : @drawable/evaluation_normal
                    item2SelectInt0DrawableEvaluationSelectFillingInt0DrawableEvaluationNormal = item2Select ? getDrawableFromResource(mboundView5, R.drawable.evaluation_select_filling) : getDrawableFromResource(mboundView5, R.drawable.evaluation_normal);
                }
                // The title and content sub-blocks read values only; the views get them in the
                // write section below under the same masks.
                if ((dirtyFlags & 0x100884L) != 0) {


                    if (item2 != null) {
                        // read options[2].questionTitle
                        item2QuestionTitle = item2.getQuestionTitle();
                    }
                }
                if ((dirtyFlags & 0x101084L) != 0) {


                    if (item2 != null) {
                        // read options[2].optionContent
                        item2OptionContent = item2.getOptionContent();
                    }
                }
            }
            // options[5] follows the same pattern as options[4], with slot 3 and bits 14 and 15.
            if ((dirtyFlags & 0x10c088L) != 0) {


                    if (options != null) {
                        // read options[5]
                        item5 = getFromList(options, 5);
                    }
                // Slot 3 now watches options[5]; a later change to it arrives at onChangeItem3.
                updateRegistration(3, item5);


                if ((dirtyFlags & 0x108088L) != 0) {

                        if (item5 != null) {
                            // read options[5].select
                            item5Select = item5.isSelect();
                        }
                    if((dirtyFlags & 0x108088L) != 0) {
                        if(item5Select) {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x200000000L;
                        }
                    }


                    // read options[5].select ? @color/evaluation_text_black : @color/evaluation_text_color
                    item5SelectInt0MboundView8AndroidColorEvaluationTextBlackInt0MboundView8AndroidColorEvaluationTextColor = item5Select ? getColorFromResource(mboundView8, R.color.evaluation_text_black) : getColorFromResource(mboundView8, R.color.evaluation_text_color);
                    // read options[5].select ? @drawable/evaluation_select_filling : @drawable/evaluation_normal
                    item5SelectInt0DrawableEvaluationSelectFillingInt0DrawableEvaluationNormal = item5Select ? getDrawableFromResource(mboundView8, R.drawable.evaluation_select_filling) : getDrawableFromResource(mboundView8, R.drawable.evaluation_normal);
                }
                if ((dirtyFlags & 0x104088L) != 0) {


                    if (item5 != null) {
                        // read options[5].optionContent
                        item5OptionContent = item5.getOptionContent();
                    }
                }
            }
            // options[0] feeds both the man image (through select) and the first title text
            // (through questionTitle).
            if ((dirtyFlags & 0x130090L) != 0) {


                    if (options != null) {
                        // read options[0]
                        item0 = getFromList(options, 0);
                    }
                updateRegistration(4, item0);


                if ((dirtyFlags & 0x110090L) != 0) {

                        if (item0 != null) {
                            // read options[0].questionTitle
                            item0QuestionTitle = item0.getQuestionTitle();
                        }
                }
                // Selection here swaps both manImage's picture and its background, mirroring the
                // womanImage logic for options[1].
                if ((dirtyFlags & 0x120090L) != 0) {

                        if (item0 != null) {
                            // read options[0].select
                            item0Select = item0.isSelect();
                        }
                    if((dirtyFlags & 0x120090L) != 0) {
                        if(item0Select) {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000000L;
                        }
                    }


                    // read options[0].select ? @drawable/evaluation_select : @drawable/evaluation_normal
                    item0SelectInt0DrawableEvaluationSelectEvaluationNormal = item0Select ? getDrawableFromResource(manImage, R.drawable.evaluation_select) : getDrawableFromResource(manImage, R.drawable.evaluation_normal);
                    // read options[0].select ? @drawable/evaluation_man_select : @drawable/evaluation_man_normal
                    manImageItem0BgDrawableManSelectManNormal = item0Select ? getDrawableFromResource(manImage, R.drawable.evaluation_man_select) : getDrawableFromResource(manImage, R.drawable.evaluation_man_normal);
                }
            }
            // options[3] follows the same pattern with slot 5 and bits 18 and 19, driving
            // mboundView6.
            if ((dirtyFlags & 0x1c00a0L) != 0) {


                    if (options != null) {
                        // read options[3]
                        item3 = getFromList(options, 3);
                    }
                updateRegistration(5, item3);


                if ((dirtyFlags & 0x1400a0L) != 0) {

                        if (item3 != null) {
                            // read options[3].optionContent
                            item3OptionContent = item3.getOptionContent();
                        }
                }
                if ((dirtyFlags & 0x1800a0L) != 0) {

                        if (item3 != null) {
                            // read options[3].select
                            item3Select = item3.isSelect();
                        }
                    if((dirtyFlags & 0x1800a0L) != 0) {
                        if(item3Select) {
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x800000000L;
                        }
                    }


                    // read options[3].select ? @color/evaluation_text_black : @color/evaluation_text_color
                    item3SelectInt0MboundView6AndroidColorEvaluationTextBlackInt0MboundView6AndroidColorEvaluationTextColor = item3Select ? getColorFromResource(mboundView6, R.color.evaluation_text_black) : getColorFromResource(mboundView6, R.color.evaluation_text_color);
                    // read options[3].select ? @drawable/evaluation_select_filling : @drawable/evaluation_normal
                    item3SelectInt0DrawableEvaluationSelectFillingInt0DrawableEvaluationNormal = item3Select ? getDrawableFromResource(mboundView6, R.drawable.evaluation_select_filling) : getDrawableFromResource(mboundView6, R.drawable.evaluation_normal);
                }
            }
        }
        // Click listeners are attached only on full invalidation, since they never need to change:
        // the presenter and list are looked up at click time.
        if ((dirtyFlags & 0x100000L) != 0) {

            this.manImage.setOnClickListener(mCallback4);
            this.womanImage.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback0);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback2);
        }
        // Each write condition equals the condition that computed its values, so a view is written
        // only in a pass that actually computed its value; otherwise the null or false defaults
        // would overwrite it.
        if ((dirtyFlags & 0x120090L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.manImage, manImageItem0BgDrawableManSelectManNormal);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.manImage, item0SelectInt0DrawableEvaluationSelectEvaluationNormal);
        }
        if ((dirtyFlags & 0x100181L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.womanImage, womanImageItem1BgDrawableEvaluationWomanSelectEvaluationWomanNormal);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.womanImage, womanImageItem1SelectInt0DrawableEvaluationSelectEvaluationNormal);
        }
        // The top title text comes from options[0], while mboundView4 below takes its title from
        // options[2].
        if ((dirtyFlags & 0x110090L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item0QuestionTitle);
        }
        if ((dirtyFlags & 0x100884L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, item2QuestionTitle);
        }
        if ((dirtyFlags & 0x101084L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, item2OptionContent);
        }
        // Color and background are written together because both come from the same select flag of
        // options[2].
        if ((dirtyFlags & 0x102084L) != 0) {

            this.mboundView5.setTextColor(item2SelectInt0MboundView5AndroidColorEvaluationTextBlackInt0MboundView5AndroidColorEvaluationTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, item2SelectInt0DrawableEvaluationSelectFillingInt0DrawableEvaluationNormal);
        }
        if ((dirtyFlags & 0x1400a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, item3OptionContent);
        }
        // Same pairing for options[3] on mboundView6, keyed to bit 19.
        if ((dirtyFlags & 0x1800a0L) != 0) {

            this.mboundView6.setTextColor(item3SelectInt0MboundView6AndroidColorEvaluationTextBlackInt0MboundView6AndroidColorEvaluationTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, item3SelectInt0DrawableEvaluationSelectFillingInt0DrawableEvaluationNormal);
        }
        if ((dirtyFlags & 0x100282L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, item4OptionContent);
        }
        // Same pairing for options[4] on mboundView7, keyed to bit 10.
        if ((dirtyFlags & 0x100482L) != 0) {

            this.mboundView7.setTextColor(item4SelectInt0MboundView7AndroidColorEvaluationTextBlackInt0MboundView7AndroidColorEvaluationTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, item4SelectInt0DrawableEvaluationSelectFillingInt0DrawableEvaluationNormal);
        }
        if ((dirtyFlags & 0x104088L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, item5OptionContent);
        }
        // Same pairing for options[5] on mboundView8, keyed to bit 15.
        if ((dirtyFlags & 0x108088L) != 0) {

            this.mboundView8.setTextColor(item5SelectInt0MboundView8AndroidColorEvaluationTextBlackInt0MboundView8AndroidColorEvaluationTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, item5SelectInt0DrawableEvaluationSelectFillingInt0DrawableEvaluationNormal);
        }
    }

    // source ids 1..6 pass options[0]..options[5] to the presenter
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OptionListener presenter = mPresenter;
        // Copying both fields once means the null checks and the calls below see the same
        // references even if a setter runs meanwhile.
        List<OptionViewModel> options = mOptions;

        switch(sourceId) {
            case 1: {
                // With no presenter or no list the click is dropped; an index past the list's end
                // makes getFromList return null, and that null is passed to onOptionAction as is.
                if (presenter != null && options != null) {
                    // presenter.onOptionAction(options[0])
                    presenter.onOptionAction(getFromList(options, 0));
                }
                break;
            }
            case 2: {
                if (presenter != null && options != null) {
                    // presenter.onOptionAction(options[1])
                    presenter.onOptionAction(getFromList(options, 1));
                }
                break;
            }
            case 3: {
                // Source id 3 belongs to mCallback0, the listener on mboundView5, so tapping that
                // text sends options[2].
                if (presenter != null && options != null) {
                    // presenter.onOptionAction(options[2])
                    presenter.onOptionAction(getFromList(options, 2));
                }
                break;
            }
            case 4: {
                if (presenter != null && options != null) {
                    // presenter.onOptionAction(options[3])
                    presenter.onOptionAction(getFromList(options, 3));
                }
                break;
            }
            case 5: {
                if (presenter != null && options != null) {
                    // presenter.onOptionAction(options[4])
                    presenter.onOptionAction(getFromList(options, 4));
                }
                break;
            }
            case 6: {
                // Source id 6 belongs to mCallback2 on mboundView8, so that view sends options[5],
                // the same entry it displays.
                if (presenter != null && options != null) {
                    // presenter.onOptionAction(options[5])
                    presenter.onOptionAction(getFromList(options, 5));
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component; DataBindingUtil.inflate then creates this binding for
     * the fragment_evaluation_01 layout.
     */
    public static FragmentEvaluation01Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluation01Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentEvaluation01Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_evaluation_01, root, attachToRoot, bindingComponent);
    }
    public static FragmentEvaluation01Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluation01Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag before constructing.
        return bind(inflater.inflate(R.layout.fragment_evaluation_01, null, false), bindingComponent);
    }
    public static FragmentEvaluation01Binding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluation01Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, including none, throws a
        // RuntimeException naming the tag found.
        if (!"layout/fragment_evaluation_01_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEvaluation01Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): options[1]._all
        flag 1 (0x2L): options[4]._all
        flag 2 (0x4L): options[2]._all
        flag 3 (0x8L): options[5]._all
        flag 4 (0x10L): options[0]._all
        flag 5 (0x20L): options[3]._all
        flag 6 (0x40L): presenter
        flag 7 (0x80L): options
        flag 8 (0x100L): options[1].select
        flag 9 (0x200L): options[4].optionContent
        flag 10 (0x400L): options[4].select
        flag 11 (0x800L): options[2].questionTitle
        flag 12 (0x1000L): options[2].optionContent
        flag 13 (0x2000L): options[2].select
        flag 14 (0x4000L): options[5].optionContent
        flag 15 (0x8000L): options[5].select
        flag 16 (0x10000L): options[0].questionTitle
        flag 17 (0x20000L): options[0].select
        flag 18 (0x40000L): options[3].optionContent
        flag 19 (0x80000L): options[3].select
        flag 20 (0x100000L): invalidateAll
    flag mapping end*/
}
