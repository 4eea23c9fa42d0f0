/*
 * Binds an evaluation card of six tappable option rows and two question headings to a list of
 * OptionViewModel objects and an OptionListener. Setters and model change callbacks only set bits
 * in the shared mDirtyFlags word and request a rebind. executeBindings later takes and clears that
 * word under the instance lock and updates just the views whose bits were set. Each list position
 * it reads is registered as an observed model, so that model's change events come back through
 * onFieldChange to a per-registration handler. Taps go through _internalCallbackOnClick, which
 * reads the listener and list at tap time and passes the model at the tapped position.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.listener.OptionListener;
import com.veltavan.bxjd.model.OptionViewModel;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that each of the six row callbacks made in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class FragmentEvaluation06Binding
  extends ViewDataBinding
  implements OnClickListener.Listener
{
  /**
   * There are no included layouts, so mapBindings is given null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps ids of views that have no binding expression to their slot in the mapped view array; it
   * is filled in the static block.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * There are six click callbacks, each tied to a source id from 1 to 6; for example, callback468
   * has id 6, is attached to optionSixText and passes list position 5.
   */
  private final View.OnClickListener callback468;
  private final View.OnClickListener callback469;
  private final View.OnClickListener callback470;
  private final View.OnClickListener callback471;
  private final View.OnClickListener callback472;
  private final View.OnClickListener callback473;
  private final CardView cardView;
  /**
   * Read only when a tap arrives, never while binding; while it is null, taps do nothing.
   */
  private OptionListener mOptionListener;
  /**
   * Positions 0 to 5 feed the six rows in order, and positions 0 and 3 also feed titleText and
   * questionTwoText; while it is null, every row is bound with no model.
   */
  private List<OptionViewModel> mOptionViewModels;
  private final TextView optionFiveText;
  private final TextView optionFourText;
  private final TextView optionOneText;
  private final TextView optionSixText;
  private final TextView optionThreeText;
  private final TextView optionTwoText;
  /**
   * Shows the question title of list position 3, as titleText does for position 0.
   */
  private final TextView questionTwoText;
  private final TextView titleText;
  /**
   * The only public view; it has an id but no binding, so it is found through sViewsWithIds and
   * never written by executeBindings.
   */
  public final TextView evaluationTitle;
  /**
   * Pending work, guarded by synchronized(this). Bits 0x1 to 0x20 mark a whole-model change on
   * registrations 0 to 5, 0x40 the listener, 0x80 the list, 0x100 to 0x200000 single property
   * changes, and 0x400000 a full rebind; the initial -1 is replaced by invalidateAll in the
   * constructor.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // Slot 9 of the 10 mapped views holds the evaluation title, one past the nine bound views in
    // slots 0 to 8.
    localSparseIntArray.put(R.id.evaluation_title, 9);
  }
  
  public FragmentEvaluation06Binding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Passes 6 as the number of local field observers, one for each registration index 0 to 5 used
    // in executeBindings.
    super(paramDataBindingComponent, paramView, 6);
    // Walks the view tree once and returns the 10 views in slot order, using sViewsWithIds to
    // place the one id-only view.
    Object[] arrayOfObject = ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 10, sIncludes, sViewsWithIds);
    this.evaluationTitle = ((TextView)arrayOfObject[9]);
    
    // Slots 0 to 8 are the views with binding expressions; each one's tag is cleared once it has
    // been mapped.
    this.cardView = ((CardView)arrayOfObject[0]);
    this.cardView.setTag(null);
    this.titleText = ((TextView)arrayOfObject[1]);
    this.titleText.setTag(null);
    this.optionOneText = ((TextView)arrayOfObject[2]);
    this.optionOneText.setTag(null);
    this.optionTwoText = ((TextView)arrayOfObject[3]);
    this.optionTwoText.setTag(null);
    this.optionThreeText = ((TextView)arrayOfObject[4]);
    this.optionThreeText.setTag(null);
    this.questionTwoText = ((TextView)arrayOfObject[5]);
    this.questionTwoText.setTag(null);
    this.optionFourText = ((TextView)arrayOfObject[6]);
    this.optionFourText.setTag(null);
    this.optionFiveText = ((TextView)arrayOfObject[7]);
    this.optionFiveText.setTag(null);
    this.optionSixText = ((TextView)arrayOfObject[8]);
    this.optionSixText.setTag(null);
    
    // Stores this binding on the root view so that the binding can be looked up from that view
    // later.
    setRootTag(paramView);
    // Source ids follow the row numbers: 469 has id 1 for row one, 472 id 2, 473 id 3, 470 id 4,
    // 471 id 5 and 468 id 6, and executeBindings attaches each callback to the row with the same
    // number.
    this.callback468 = new OnClickListener(this, 6);
    this.callback469 = new OnClickListener(this, 1);
    this.callback470 = new OnClickListener(this, 4);
    this.callback471 = new OnClickListener(this, 5);
    this.callback472 = new OnClickListener(this, 2);
    this.callback473 = new OnClickListener(this, 3);
    
    // Sets only the full-rebind bit and schedules the first executeBindings, which fills every
    // view and attaches the click callbacks.
    invalidateAll();
  }
  
  /**
   * Handles registration 5, the model at list position 3 that feeds questionTwoText and
   * optionFourText. Id 0 sets 0x20, which every position-3 check includes; 101 sets 0x80000 for
   * the heading text, 78 sets 0x100000 for the row text, and 104 sets 0x200000 for color and
   * background. Any other id returns false and marks nothing.
   */
  private boolean onOptionSlotFiveChanged(OptionViewModel paramOptionViewModel, int paramInt)
  {
    switch (paramInt)
    {
    default: 
      return false;
    case 0: 
      // Uses the same lock under which executeBindings reads and clears the word, so a bit set
      // during a binding pass survives for the next pass.
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20;
        return true;
      }
    case 78: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x100000;
        return true;
      }
    case 101: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80000;
        return true;
      }
    case 104: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x200000;
        return true;
      }
    }
  }
  
  /**
   * Handles registration 4, the model at list position 0 that feeds titleText and optionOneText: 0
   * sets 0x10, 101 sets 0x10000 (checked by 0x410090, the title), 78 sets 0x20000 (0x420090, the
   * row text) and 104 sets 0x40000 (0x440090, the row style).
   */
  private boolean onOptionSlotFourChanged(OptionViewModel paramOptionViewModel, int paramInt)
  {
    switch (paramInt)
    {
    default: 
      return false;
    case 0: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10;
        return true;
      }
    case 78: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20000;
        return true;
      }
    case 101: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10000;
        return true;
      }
    case 104: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x40000;
        return true;
      }
    }
  }
  
  /**
   * Handles registration 1, the model at list position 4 shown by optionFiveText: 0 sets 0x2, 78
   * sets 0x400 (checked by 0x400482, the text) and 104 sets 0x800 (0x400882, the style). Since
   * this row has no heading, id 101 falls to the default and returns false.
   */
  private boolean onOptionSlotOneChanged(OptionViewModel paramOptionViewModel, int paramInt)
  {
    switch (paramInt)
    {
    default: 
      return false;
    case 0: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    case 78: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x400;
        return true;
      }
    case 104: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x800;
        return true;
      }
    }
  }
  
  /**
   * Handles registration 3, the model at list position 5 shown by optionSixText: 0 sets 0x8, 78
   * sets 0x4000 (checked by 0x404088, the text) and 104 sets 0x8000 (0x408088, the style).
   */
  private boolean onOptionSlotThreeChanged(OptionViewModel paramOptionViewModel, int paramInt)
  {
    switch (paramInt)
    {
    default: 
      return false;
    case 0: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8;
        return true;
      }
    case 78: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4000;
        return true;
      }
    case 104: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8000;
        return true;
      }
    }
  }
  
  /**
   * Handles registration 2, the model at list position 2 shown by optionThreeText: 0 sets 0x4, 78
   * sets 0x1000 (checked by 0x401084, the text) and 104 sets 0x2000 (0x402084, the style).
   */
  private boolean onOptionSlotTwoChanged(OptionViewModel paramOptionViewModel, int paramInt)
  {
    switch (paramInt)
    {
    default: 
      return false;
    case 0: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    case 78: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1000;
        return true;
      }
    case 104: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2000;
        return true;
      }
    }
  }
  
  /**
   * Handles registration 0, the model at list position 1 shown by optionTwoText: 0 sets 0x1, 78
   * sets 0x100 (checked by 0x400181, the text) and 104 sets 0x200 (0x400281, the style).
   */
  private boolean onOptionSlotZeroChanged(OptionViewModel paramOptionViewModel, int paramInt)
  {
    switch (paramInt)
    {
    default: 
      return false;
    case 0: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    case 78: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x100;
        return true;
      }
    case 104: 
      synchronized (this)
      {
        this.mDirtyFlags |= 0x200;
        return true;
      }
    }
  }
  
  /**
   * Binds using the process-wide default component.
   */
  public static FragmentEvaluation06Binding bind(View paramView)
  {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  public static FragmentEvaluation06Binding bind(View paramView, DataBindingComponent paramDataBindingComponent)
  {
    // Rejects any view whose tag is not this layout's root tag, such as a view from another
    // layout, by throwing a RuntimeException.
    if (!"layout/fragment_evaluation_06_0".equals(paramView.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
    }
    return new FragmentEvaluation06Binding(paramDataBindingComponent, paramView);
  }
  
  public static FragmentEvaluation06Binding inflate(LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static FragmentEvaluation06Binding inflate(LayoutInflater paramLayoutInflater, DataBindingComponent paramDataBindingComponent)
  {
    // Inflates with no parent and without attaching, so no parent layout params are applied, and
    // then checks the root tag in bind.
    return bind(paramLayoutInflater.inflate(R.layout.fragment_evaluation_06, null, false), paramDataBindingComponent);
  }
  
  public static FragmentEvaluation06Binding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  public static FragmentEvaluation06Binding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, DataBindingComponent paramDataBindingComponent)
  {
    // DataBindingUtil inflates the layout, attaches it to the parent when the flag is true, and
    // returns the binding for its root.
    return (FragmentEvaluation06Binding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.fragment_evaluation_06, paramViewGroup, paramBoolean, paramDataBindingComponent);
  }
  
  public OptionListener getListener()
  {
    return this.mOptionListener;
  }
  
  public List<OptionViewModel> getOptionViewModels()
  {
    return this.mOptionViewModels;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any pending bit counts, including the listener-only bit 0x40.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces the word instead of ORing into it, because every view check includes 0x400000, so
      // a full pass covers any bits it drops.
      this.mDirtyFlags = 4194304L;
    }
    // The rebind is requested outside the lock.
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // paramInt1 is the registration index given to updateRegistration and paramInt2 is the model's
    // property id. For example, a position-1 model that reports id 104 arrives as (0, model, 104)
    // and sets 0x200.
    switch (paramInt1)
    {
    default: 
      return false;
    case 0: 
      return onOptionSlotZeroChanged((OptionViewModel)paramObject, paramInt2);
    case 1: 
      return onOptionSlotOneChanged((OptionViewModel)paramObject, paramInt2);
    case 2: 
      return onOptionSlotTwoChanged((OptionViewModel)paramObject, paramInt2);
    case 3: 
      return onOptionSlotThreeChanged((OptionViewModel)paramObject, paramInt2);
    case 4: 
      return onOptionSlotFourChanged((OptionViewModel)paramObject, paramInt2);
    case 5: 
      return onOptionSlotFiveChanged((OptionViewModel)paramObject, paramInt2);
    }
  }
  
  // Click source ids 1..6 map to list positions 0..5
  @Override
  public final void _internalCallbackOnClick(int paramInt, View paramView)
  {
    // Listener and list are both read when the tap fires; if either has not been set yet, the tap
    // does nothing.
    switch (paramInt)
    {
    case 1: 
    {
      OptionListener localOptionListener = this.mOptionListener;
      List<OptionViewModel> localList = this.mOptionViewModels;
      if ((localOptionListener != null) && (localList != null)) {
        localOptionListener.onOptionAction(getFromList(localList, 0));
      }
      break;
    }
    case 2: 
    {
      OptionListener localOptionListener = this.mOptionListener;
      List<OptionViewModel> localList = this.mOptionViewModels;
      if ((localOptionListener != null) && (localList != null)) {
        localOptionListener.onOptionAction(getFromList(localList, 1));
      }
      break;
    }
    case 3: 
    {
      OptionListener localOptionListener = this.mOptionListener;
      List<OptionViewModel> localList = this.mOptionViewModels;
      if ((localOptionListener != null) && (localList != null)) {
        localOptionListener.onOptionAction(getFromList(localList, 2));
      }
      break;
    }
    case 4: 
    {
      OptionListener localOptionListener = this.mOptionListener;
      List<OptionViewModel> localList = this.mOptionViewModels;
      if ((localOptionListener != null) && (localList != null)) {
        localOptionListener.onOptionAction(getFromList(localList, 3));
      }
      break;
    }
    case 5: 
    {
      OptionListener localOptionListener = this.mOptionListener;
      List<OptionViewModel> localList = this.mOptionViewModels;
      if ((localOptionListener != null) && (localList != null)) {
        localOptionListener.onOptionAction(getFromList(localList, 4));
      }
      break;
    }
    case 6: 
    {
      OptionListener localOptionListener = this.mOptionListener;
      List<OptionViewModel> localList = this.mOptionViewModels;
      if ((localOptionListener != null) && (localList != null)) {
        localOptionListener.onOptionAction(getFromList(localList, 5));
      }
      break;
    }
    // Unknown source ids are ignored.
    default: 
      break;
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    // Copies and clears the flags under the lock, so a change arriving during this pass sets fresh
    // bits and triggers another pass.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    OptionViewModel optionTwoModel = null;
    OptionListener localOptionListener = this.mOptionListener;
    int optionThreeColor = 0;
    int optionSixColor = 0;
    List<OptionViewModel> localList = this.mOptionViewModels;
    Drawable optionThreeBackground = null;
    String optionFiveContent = null;
    Drawable optionFiveBackground = null;
    String titleContent = null;
    int optionFiveColor = 0;
    String optionTwoContent = null;
    String optionThreeContent;
    Drawable optionSixBackground;
    String optionSixContent;
    String questionTwoContent;
    String optionOneContent;
    int optionOneColor;
    int optionFourColor;
    String optionFourContent;
    Drawable optionFourBackground;
    int optionTwoColor;
    Drawable optionOneBackground;
    Drawable optionTwoBackground;
    // 0x7fffbf covers every bit from 0x1 to 0x400000 except the listener bit 0x40, so a change to
    // the listener alone skips all computation. No view check below includes 0x40, so nothing is
    // written in that case.
    if ((0x7fffbfL & dirtyFlags) != 0L)
    {
      // list position 1, registration 0: optionTwoText
      if ((0x400381L & dirtyFlags) != 0L)
      {
        // The model is fetched again when any bit of 0x400381 is set: full rebind 0x400000, select
        // 0x200, content 0x100, list 0x80 or model change 0x1.
        if (localList != null) {
          optionTwoModel = getFromList(localList, 1);
        }
        // Moves observation for registration 0 onto the current position-1 model, so that model's
        // later property events reach onOptionSlotZeroChanged.
        updateRegistration(0, optionTwoModel);
        if ((0x400281L & dirtyFlags) != 0L)
        {
          boolean select;
          // A missing model counts as unselected, so its row gets the normal background and text
          // color.
          if (optionTwoModel != null) {
            select = optionTwoModel.isSelect();
          } else {
            select = false;
          }
          if ((0x400281L & dirtyFlags) != 0L)
          {
            if (select) {
              dirtyFlags = dirtyFlags | 0x40000000L | 0x40000000000L;
            } else {
              dirtyFlags = dirtyFlags | 0x20000000L | 0x20000000000L;
            }
          }
          if (select) {
            // Selected rows get the filled drawable and black text; all other rows get the normal
            // drawable and evaluation_text_color.
            optionTwoBackground = getDrawableFromResource(this.optionTwoText, R.drawable.evaluation_select_filling);
          } else {
            optionTwoBackground = getDrawableFromResource(this.optionTwoText, R.drawable.evaluation_normal);
          }
          optionTwoColor = select ? getColorFromResource(this.optionTwoText, R.color.evaluation_text_black) : getColorFromResource(this.optionTwoText, R.color.evaluation_text_color);
        }
        else
        {
          // With no select bit pending, the style locals keep their defaults, and they are not
          // written because the same mask guards the view update.
          optionTwoBackground = null;
          optionTwoColor = 0;
        }
        // Only content bits refresh the text. For example, a select-only event sets 0x200, which
        // is absent from 0x400181, so the text is neither read nor written.
        if (((0x400181L & dirtyFlags) != 0L) && (optionTwoModel != null)) {
          optionTwoContent = optionTwoModel.getOptionContent();
        }
      }
      else
      {
        optionTwoBackground = null;
        optionTwoColor = 0;
      }
      // list position 4, registration 1: optionFiveText
      if ((0x400c82L & dirtyFlags) != 0L)
      {
        OptionViewModel optionFiveModel;
        if (localList != null) {
          // Position 4 feeds registration 1. The mask 0x400c82 combines full 0x400000, select
          // 0x800, content 0x400, list 0x80 and model change 0x2.
          optionFiveModel = getFromList(localList, 4);
        } else {
          optionFiveModel = null;
        }
        updateRegistration(1, optionFiveModel);
        if ((0x400882L & dirtyFlags) != 0L)
        {
          boolean select;
          if (optionFiveModel != null) {
            select = optionFiveModel.isSelect();
          } else {
            select = false;
          }
          if ((0x400882L & dirtyFlags) != 0L)
          {
            if (select) {
              dirtyFlags = dirtyFlags | 0x1000000000L | 0x100000000000L;
            } else {
              dirtyFlags = dirtyFlags | 0x800000000L | 0x80000000000L;
            }
          }
          if (select) {
            optionFiveBackground = getDrawableFromResource(this.optionFiveText, R.drawable.evaluation_select_filling);
          } else {
            optionFiveBackground = getDrawableFromResource(this.optionFiveText, R.drawable.evaluation_normal);
          }
          // Unlike the other rows, this one has no else branch, so color and background stay at
          // their defaults when no select bit is set; they are also not written then.
          optionFiveColor = select ? getColorFromResource(this.optionFiveText, R.color.evaluation_text_black) : getColorFromResource(this.optionFiveText, R.color.evaluation_text_color);
        }
        if (((0x400482L & dirtyFlags) != 0L) && (optionFiveModel != null)) {
          optionFiveContent = optionFiveModel.getOptionContent();
        }
      }
      // list position 2, registration 2: optionThreeText
      if ((0x403084L & dirtyFlags) != 0L)
      {
        OptionViewModel optionThreeModel;
        if (localList != null) {
          // Position 2 feeds registration 2. The mask 0x403084 combines full 0x400000, select
          // 0x2000, content 0x1000, list 0x80 and model change 0x4.
          optionThreeModel = getFromList(localList, 2);
        } else {
          optionThreeModel = null;
        }
        updateRegistration(2, optionThreeModel);
        if ((0x402084L & dirtyFlags) != 0L)
        {
          boolean select;
          if (optionThreeModel != null) {
            select = optionThreeModel.isSelect();
          } else {
            select = false;
          }
          if ((0x402084L & dirtyFlags) != 0L)
          {
            if (select) {
              dirtyFlags = dirtyFlags | 0x1000000L | 0x10000000L;
            } else {
              dirtyFlags = dirtyFlags | 0x800000L | 0x8000000L;
            }
          }
          if (select) {
            optionThreeColor = getColorFromResource(this.optionThreeText, R.color.evaluation_text_black);
          } else {
            optionThreeColor = getColorFromResource(this.optionThreeText, R.color.evaluation_text_color);
          }
          optionThreeBackground = select ? getDrawableFromResource(this.optionThreeText, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionThreeText, R.drawable.evaluation_normal);
        }
        if (((0x401084L & dirtyFlags) != 0L) && (optionThreeModel != null)) {
          optionThreeContent = optionThreeModel.getOptionContent();
        } else {
          optionThreeContent = null;
        }
      }
      else
      {
        optionThreeContent = null;
      }
      // list position 5, registration 3: optionSixText
      if ((0x40c088L & dirtyFlags) != 0L)
      {
        OptionViewModel optionSixModel;
        if (localList != null) {
          // Position 5 feeds registration 3. The mask 0x40c088 combines full 0x400000, select
          // 0x8000, content 0x4000, list 0x80 and model change 0x8.
          optionSixModel = getFromList(localList, 5);
        } else {
          optionSixModel = null;
        }
        updateRegistration(3, optionSixModel);
        if ((0x408088L & dirtyFlags) != 0L)
        {
          boolean select;
          if (optionSixModel != null) {
            select = optionSixModel.isSelect();
          } else {
            select = false;
          }
          if ((0x408088L & dirtyFlags) != 0L)
          {
            if (select) {
              dirtyFlags = dirtyFlags | 0x4000000L | 0x4000000000L;
            } else {
              dirtyFlags = dirtyFlags | 0x2000000L | 0x2000000000L;
            }
          }
          if (select) {
            optionSixColor = getColorFromResource(this.optionSixText, R.color.evaluation_text_black);
          } else {
            optionSixColor = getColorFromResource(this.optionSixText, R.color.evaluation_text_color);
          }
          optionSixBackground = select ? getDrawableFromResource(this.optionSixText, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionSixText, R.drawable.evaluation_normal);
        }
        else
        {
          optionSixBackground = null;
        }
        if (((0x404088L & dirtyFlags) != 0L) && (optionSixModel != null)) {
          optionSixContent = optionSixModel.getOptionContent();
        } else {
          optionSixContent = null;
        }
      }
      else
      {
        optionSixContent = null;
        optionSixBackground = null;
        optionSixColor = 0;
      }
      // list position 0, registration 4: titleText and optionOneText
      if ((0x470090L & dirtyFlags) != 0L)
      {
        OptionViewModel optionOneModel;
        if (localList != null) {
          // Position 0 feeds registration 4. The mask 0x470090 adds the title bit 0x10000 to
          // content 0x20000, select 0x40000, list 0x80 and model change 0x10.
          optionOneModel = getFromList(localList, 0);
        } else {
          optionOneModel = null;
        }
        updateRegistration(4, optionOneModel);
        if (((0x410090L & dirtyFlags) != 0L) && (optionOneModel != null)) {
          // The card heading is the question title of the model at list position 0.
          titleContent = optionOneModel.getQuestionTitle();
        }
        if (((0x420090L & dirtyFlags) != 0L) && (optionOneModel != null)) {
          optionOneContent = optionOneModel.getOptionContent();
        } else {
          optionOneContent = null;
        }
        if ((0x440090L & dirtyFlags) != 0L)
        {
          boolean select;
          if (optionOneModel != null) {
            select = optionOneModel.isSelect();
          } else {
            select = false;
          }
          if ((0x440090L & dirtyFlags) != 0L)
          {
            if (select) {
              dirtyFlags = dirtyFlags | 0x100000000L | 0x400000000000L;
            } else {
              dirtyFlags = dirtyFlags | 0x80000000L | 0x200000000000L;
            }
          }
          optionOneBackground = select ? getDrawableFromResource(this.optionOneText, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionOneText, R.drawable.evaluation_normal);
          optionOneColor = select ? getColorFromResource(this.optionOneText, R.color.evaluation_text_black) : getColorFromResource(this.optionOneText, R.color.evaluation_text_color);
        }
        else
        {
          optionOneColor = 0;
          optionOneBackground = null;
        }
      }
      else
      {
        optionOneContent = null;
        optionOneColor = 0;
        titleContent = null;
        optionOneBackground = null;
      }
      // list position 3, registration 5: questionTwoText and optionFourText
      if ((0x7800a0L & dirtyFlags) != 0L)
      {
        OptionViewModel optionFourModel;
        if (localList != null) {
          // Position 3 feeds registration 5. The mask 0x7800a0 combines title 0x80000, content
          // 0x100000, select 0x200000, list 0x80 and model change 0x20.
          optionFourModel = getFromList(localList, 3);
        } else {
          optionFourModel = null;
        }
        updateRegistration(5, optionFourModel);
        if (((0x4800a0L & dirtyFlags) != 0L) && (optionFourModel != null)) {
          questionTwoContent = optionFourModel.getQuestionTitle();
        } else {
          questionTwoContent = null;
        }
        if (((0x5000a0L & dirtyFlags) != 0L) && (optionFourModel != null)) {
          optionFourContent = optionFourModel.getOptionContent();
        } else {
          optionFourContent = null;
        }
        if ((0x6000a0L & dirtyFlags) != 0L)
        {
          boolean select;
          if (optionFourModel != null) {
            select = optionFourModel.isSelect();
          } else {
            select = false;
          }
          if ((0x6000a0L & dirtyFlags) != 0L)
          {
            if (select) {
              dirtyFlags = dirtyFlags | 0x400000000L | 0x10000000000L;
            } else {
              dirtyFlags = dirtyFlags | 0x200000000L | 0x8000000000L;
            }
          }
          optionFourBackground = select ? getDrawableFromResource(this.optionFourText, R.drawable.evaluation_select_filling) : getDrawableFromResource(this.optionFourText, R.drawable.evaluation_normal);
          optionFourColor = select ? getColorFromResource(this.optionFourText, R.color.evaluation_text_black) : getColorFromResource(this.optionFourText, R.color.evaluation_text_color);
        }
        else
        {
          optionFourColor = 0;
          optionFourBackground = null;
        }
      }
      else
      {
        optionFourBackground = null;
        optionFourContent = null;
        questionTwoContent = null;
        optionFourColor = 0;
      }
    }
    else
    {
      // Nothing relevant changed, so every local takes its default. None of the checks below can
      // pass, because each needs a bit inside 0x7fffbf.
      optionOneContent = null;
      optionTwoContent = null;
      optionThreeContent = null;
      optionSixContent = null;
      optionFiveColor = 0;
      optionTwoColor = 0;
      optionOneColor = 0;
      optionFourColor = 0;
      titleContent = null;
      optionSixBackground = null;
      optionFiveBackground = null;
      optionFourBackground = null;
      optionFourContent = null;
      optionTwoBackground = null;
      optionThreeBackground = null;
      optionSixColor = 0;
      questionTwoContent = null;
      optionThreeColor = 0;
      optionOneBackground = null;
      optionFiveContent = null;
    }
    // Each view is written only when one of its own bits is set. For example, a title-only change
    // sets 0x10000, so only this call runs for position 0.
    if ((0x410090L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, titleContent);
    }
    // Click callbacks are attached only on a full rebind, because they look up the listener and
    // list themselves when fired.
    if ((0x400000L & dirtyFlags) != 0L)
    {
      this.optionOneText.setOnClickListener(this.callback469);
      this.optionTwoText.setOnClickListener(this.callback472);
      this.optionThreeText.setOnClickListener(this.callback473);
      this.optionFourText.setOnClickListener(this.callback470);
      this.optionFiveText.setOnClickListener(this.callback471);
      this.optionSixText.setOnClickListener(this.callback468);
    }
    if ((0x420090L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.optionOneText, optionOneContent);
    }
    if ((0x440090L & dirtyFlags) != 0L)
    {
      // Color and background are always written together because both come from the same select
      // flag.
      this.optionOneText.setTextColor(optionOneColor);
      ViewBindingAdapter.setBackground(this.optionOneText, optionOneBackground);
    }
    if ((0x400181L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.optionTwoText, optionTwoContent);
    }
    if ((0x400281L & dirtyFlags) != 0L)
    {
      this.optionTwoText.setTextColor(optionTwoColor);
      ViewBindingAdapter.setBackground(this.optionTwoText, optionTwoBackground);
    }
    if ((0x401084L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.optionThreeText, optionThreeContent);
    }
    if ((0x402084L & dirtyFlags) != 0L)
    {
      this.optionThreeText.setTextColor(optionThreeColor);
      ViewBindingAdapter.setBackground(this.optionThreeText, optionThreeBackground);
    }
    if ((0x4800a0L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.questionTwoText, questionTwoContent);
    }
    if ((0x5000a0L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.optionFourText, optionFourContent);
    }
    if ((0x6000a0L & dirtyFlags) != 0L)
    {
      this.optionFourText.setTextColor(optionFourColor);
      ViewBindingAdapter.setBackground(this.optionFourText, optionFourBackground);
    }
    if ((0x400482L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.optionFiveText, optionFiveContent);
    }
    if ((0x400882L & dirtyFlags) != 0L)
    {
      this.optionFiveText.setTextColor(optionFiveColor);
      ViewBindingAdapter.setBackground(this.optionFiveText, optionFiveBackground);
    }
    if ((0x404088L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.optionSixText, optionSixContent);
    }
    if ((0x408088L & dirtyFlags) != 0L)
    {
      this.optionSixText.setTextColor(optionSixColor);
      ViewBindingAdapter.setBackground(this.optionSixText, optionSixBackground);
    }
  }
  
  /**
   * Sets 0x40 and notifies property 95, the same id that setVariable routes here. The rebind that
   * follows updates no view, since taps read this field directly.
   */
  public void setListener(OptionListener paramOptionListener)
  {
    this.mOptionListener = paramOptionListener;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x40;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  
  /**
   * Any assignment, even of the same list or null, sets 0x80, which every position mask includes.
   * As a result, all six rows and both headings are recomputed and each registration moves to the
   * new models; a null list leaves empty text and unselected styling.
   */
  public void setOptionViewModels(List<OptionViewModel> paramList)
  {
    this.mOptionViewModels = paramList;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x80;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Returns true only for ids 81 and 95. The casts throw ClassCastException when handed an
    // object of the wrong type.
    boolean bool = true;
    switch (paramInt)
    {
    case 81: 
      setOptionViewModels((List)paramObject);
      break;
    case 95: 
      setListener((OptionListener)paramObject);
      break;
    default: 
      bool = false;
      break;
    }
    return bool;
  }
}
