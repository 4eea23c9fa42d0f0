/*
 * Binds one insurance-type list row to an InsuranceTypeViewModel and a click listener. The setters
 * and property-change callbacks OR bits into mDirtyFlags. executeBindings later takes a snapshot
 * of those bits, clears them, rereads only the view-model properties whose bits are set, and
 * pushes the values into the row's views. The select flag drives the side label's background
 * colour, the name text colour and the tick icon's visibility; the image becomes the container
 * background and typeName becomes the name text. A tap on the container goes through mCallback12
 * to _internalCallbackOnClick, which hands the current view model to the listener's onItemClick.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.InsuranceTypeViewModel;
import com.veltavan.bxjd.view.insurance.policy.InsuranceAddFirstActivity;

public class ItemInsuranceTypeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  /**
   * Both are passed to mapBindings as null, so the four views are found only through their binding
   * tags.
   */
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  public final ImageView selectIcon;
  /**
   * Side label found at bindings[1]; the select flag sets its background colour, not its text
   * colour.
   */
  private final TextView mboundView2;
  public final RelativeLayout container;
  public final TextView nameText;
  /**
   * Created once in the constructor and shared; executeBindings attaches it to container only when
   * the full-rebind bit 0x20 is set.
   */
  private final View.OnClickListener mCallback12;
  private InsuranceTypeViewModel viewModel;
  private InsuranceAddFirstActivity.InsuranceTypeClickListener clickListener;
  /**
   * Pending-work bits: 0x1 view model replaced or wholly changed, 0x2 listener, 0x4 image, 0x8
   * select, 0x10 typeName, 0x20 full rebind. The field starts at -1, but the constructor's
   * invalidateAll resets it to 0x20. Every access holds the lock on this.
   */
  private long mDirtyFlags = -1L;

  public ItemInsuranceTypeBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 reserves one observable slot; setViewModel uses index 0 of it for the view model.
    super(bindingComponent, root, 1);
    // Four bound views, indexed 0 container, 1 side label, 2 name text, 3 select icon.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.selectIcon = (ImageView) bindings[3];
    this.selectIcon.setTag(null);
    this.mboundView2 = (TextView) bindings[1];
    this.mboundView2.setTag(null);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    // The per-view tags are needed only for the lookup above, so each is cleared; setRootTag then
    // records this binding on the root view.
    setRootTag(root);
    // Source id 1 comes back as sourceId in _internalCallbackOnClick, which does not check it
    // because this row has a single callback.
    this.mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs, because 0x20 is in every mask executeBindings tests, so it
        // already covers any bits that were pending.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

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
        // viewModel
        case 60 :
          setViewModel((InsuranceTypeViewModel) variable);
          break;
        // clickListener
        case 95 :
          setClickListener((InsuranceAddFirstActivity.InsuranceTypeClickListener) variable);
          break;
        default:
          variableSet = false;
          break;
    }    return variableSet;
  }

  /**
   * updateRegistration runs first so the observer moves from the old view model to the new one
   * before bit 0x1 forces select, typeName and image to be reread.
   */
  public void setViewModel(InsuranceTypeViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  public InsuranceTypeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Only bit 0x2 is set here; the new listener still takes effect at once because the click
   * callback reads the field when the tap happens.
   */
  public void setClickListener(InsuranceAddFirstActivity.InsuranceTypeClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  public InsuranceAddFirstActivity.InsuranceTypeClickListener getClickListener() {
    return clickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((InsuranceTypeViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a property id to a narrow bit so only the affected views update. For example, a select
   * change (104) sets 0x8; 0x8 is inside mask 0x29 but outside 0x31 and 0x25, so only the
   * select-driven views are redone. Id 0 marks every property as changed, and unknown ids return
   * false and trigger nothing.
   */
  private boolean onChangeViewModel(InsuranceTypeViewModel ViewModel, int fieldId) {
    // whole view model
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // image
    else if (fieldId == 46) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // select
    else if (fieldId == 104) {
      synchronized (this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // typeName
    else if (fieldId == 132) {
      synchronized (this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // These defaults apply when viewModel is null: null text, null background, and select false,
    // which gives the unselected colours and a hidden icon.
    java.lang.String viewModelTypeName = null;
    int viewModelSelectMboundView2TextColor = 0;
    android.graphics.drawable.Drawable viewModelImage = null;
    int nameTextTextColor = 0;
    int viewModelSelectSelectIconAndroidVisibilityVisibleSelectIconAndroidVisibilityGone = 0;
    boolean viewModelSelect = false;
    com.veltavan.bxjd.model.InsuranceTypeViewModel viewModel = this.viewModel;
    com.veltavan.bxjd.view.insurance.policy.InsuranceAddFirstActivity.InsuranceTypeClickListener clickListener = this.clickListener;

    // 0x3d is the union of the three read masks; if only the listener bit 0x2 is set, nothing is
    // read.
    if ((dirtyFlags & 0x3dL) != 0) {


        // 0x29 is 0x20 for a full rebind, plus 0x8 for select, plus 0x1 for the view model.
        if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.isSelect();
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelSelect) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read viewModel.select ? @color/type_select_color : @color/type_color
                viewModelSelectMboundView2TextColor = viewModelSelect ? getColorFromResource(mboundView2, R.color.type_select_color) : getColorFromResource(mboundView2, R.color.type_color);
                // read viewModel.select ? @color/colorBtnText : @color/whiteBackground
                nameTextTextColor = viewModelSelect ? getColorFromResource(nameText, R.color.colorBtnText) : getColorFromResource(nameText, R.color.whiteBackground);
                // read viewModel.select ? View.VISIBLE : View.GONE
                viewModelSelectSelectIconAndroidVisibilityVisibleSelectIconAndroidVisibilityGone = viewModelSelect ? View.VISIBLE : View.GONE;
        }

        // 0x31 is 0x20 plus typeName 0x10 plus 0x1.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.typeName
                    viewModelTypeName = viewModel.getTypeName();
                }
        }
        // 0x25 is 0x20 plus image 0x4 plus 0x1.
        if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
    }
    // The writes use the same masks as the reads, so each view is touched only when its value was
    // just recomputed.
    if ((dirtyFlags & 0x29L) != 0) {

        // Wraps the select-dependent colour resource in a solid drawable that becomes the label's
        // background.
        ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(viewModelSelectMboundView2TextColor));
        this.nameText.setTextColor(nameTextTextColor);
        this.selectIcon.setVisibility(viewModelSelectSelectIconAndroidVisibilityVisibleSelectIconAndroidVisibilityGone);
    }
    if ((dirtyFlags & 0x25L) != 0) {

        // With no view model the image stays null, so the container's background is cleared.
        ViewBindingAdapter.setBackground(this.container, viewModelImage);
    }
    // The callback object never changes, so attaching it once per full rebind is enough.
    if ((dirtyFlags & 0x20L) != 0) {

        this.container.setOnClickListener(mCallback12);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        TextViewBindingAdapter.setText(this.nameText, viewModelTypeName);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // clickListener
    com.veltavan.bxjd.view.insurance.policy.InsuranceAddFirstActivity.InsuranceTypeClickListener clickListener1 = clickListener;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;
    // viewModel
    com.veltavan.bxjd.model.InsuranceTypeViewModel viewModel = this.viewModel;



    // With no listener set, a tap does nothing; the view model passed on may be null if none has
    // been bound.
    clickListenerJavaLangObjectNull = (clickListener1) != (null);
    if (clickListenerJavaLangObjectNull) {




        clickListener1.onItemClick(viewModel);
    }
  }
  public static ItemInsuranceTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * DataBindingUtil inflates item_insurance_type and creates this binding class for it.
   */
  public static ItemInsuranceTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ItemInsuranceTypeBinding)DataBindingUtil.inflate(inflater, R.layout.item_insurance_type, root, attachToRoot, bindingComponent);
  }
  public static ItemInsuranceTypeBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemInsuranceTypeBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, then binds the resulting root.
    return bind(inflater.inflate(R.layout.item_insurance_type, null, false), bindingComponent);
  }
  public static ItemInsuranceTypeBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemInsuranceTypeBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // Rejects any root whose tag is not this layout's marker, so a view from another layout cannot
    // be bound here.
    if (!"layout/item_insurance_type_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemInsuranceTypeBinding(bindingComponent, view);
  }
}
