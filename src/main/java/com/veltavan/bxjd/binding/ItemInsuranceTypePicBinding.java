/*
 * Binds one row in the picture-based insurance flow to an InsuranceTypeViewModel and an
 * InsuranceAddPicActivity click listener. Setters and observed property changes record work as
 * bits in mDirtyFlags, and executeBindings applies only the groups whose bits are set. The select
 * flag picks the side label's background colour, the name colour and whether the tick icon shows;
 * image fills the container background and typeName fills the name text. A tap on the container is
 * routed through mCallback18 to _internalCallbackOnClick, which calls onTypeSelected with the
 * current view model.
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
import com.veltavan.bxjd.view.insurance.policy.InsuranceAddPicActivity;

public class ItemInsuranceTypePicBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  /**
   * Null for both, so mapBindings locates the four views only by their binding tags.
   */
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  public final ImageView selectIcon;
  /**
   * Side label at bindings[1]; executeBindings sets its background from the select flag.
   */
  private final TextView mboundView2;
  public final RelativeLayout container;
  public final TextView nameText;
  /**
   * Made once with source id 1 and attached to container during full rebinds only.
   */
  private final View.OnClickListener mCallback18;
  private InsuranceTypeViewModel viewModel;
  private InsuranceAddPicActivity.InsuranceTypeClickListener clickListener;
  /**
   * Bits: 0x1 view model, 0x2 listener, 0x4 image, 0x8 select, 0x10 typeName, 0x20 full rebind.
   * The initial -1 is replaced by 0x20 when the constructor calls invalidateAll. The field is
   * always read and written under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public ItemInsuranceTypePicBinding(DataBindingComponent bindingComponent, View root) {
    // One observable slot is reserved; the view model occupies slot 0.
    super(bindingComponent, root, 1);
    // Index order of the four views: 0 container, 1 side label, 2 name text, 3 select icon.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.selectIcon = (ImageView) bindings[3];
    this.selectIcon.setTag(null);
    this.mboundView2 = (TextView) bindings[1];
    this.mboundView2.setTag(null);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    // Once the views are resolved, their tags are cleared and the root is tagged with this
    // binding.
    setRootTag(root);
    this.mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 1);
    // This first pass has only 0x20 set, which every mask contains, so all views are filled and
    // the click listener is attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Setting 0x20 alone is enough because each read and write mask includes it.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Any set bit counts as pending, even 0x2, which on its own changes no view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Id 60 selects the view model and 95 the listener; unrecognised ids leave state untouched
      // and return false.
      switch (variableId) {
        // viewModel
        case 60 :
          setViewModel((InsuranceTypeViewModel) variable);
          break;
        // clickListener
        case 95 :
          setClickListener((InsuranceAddPicActivity.InsuranceTypeClickListener) variable);
          break;
        default:
          variableSet = false;
          break;
    }    return variableSet;
  }

  public void setViewModel(InsuranceTypeViewModel viewModel) {
    // Moves the property observer to the new object first; a null argument just drops the old
    // registration, and the row then falls back to the defaults.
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
   * A listener change needs no view update; _internalCallbackOnClick reads this field on each tap.
   */
  public void setClickListener(InsuranceAddPicActivity.InsuranceTypeClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  public InsuranceAddPicActivity.InsuranceTypeClickListener getClickListener() {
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
   * Translates property ids into bits: 46 image to 0x4, 104 select to 0x8, 132 typeName to 0x10,
   * and 0 to 0x1, which rereads everything. For example, an image change sets 0x4, and only mask
   * 0x25 matches it, so only the container background is redone.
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
    // Taking and zeroing the flags under one lock lets updates that arrive mid-pass queue a new
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // With a null view model these defaults show: no text, no background image, and the unselected
    // styling.
    java.lang.String viewModelTypeName = null;
    int viewModelSelectMboundView2TextColor = 0;
    android.graphics.drawable.Drawable viewModelImage = null;
    int nameTextTextColor = 0;
    int viewModelSelectSelectIconAndroidVisibilityVisibleSelectIconAndroidVisibilityGone = 0;
    boolean viewModelSelect = false;
    com.veltavan.bxjd.model.InsuranceTypeViewModel viewModel = this.viewModel;
    com.veltavan.bxjd.view.insurance.policy.InsuranceAddPicActivity.InsuranceTypeClickListener clickListener = this.clickListener;

    // 0x3d covers 0x1, 0x4, 0x8, 0x10 and 0x20, so the listener bit alone skips every read.
    if ((dirtyFlags & 0x3dL) != 0) {


        // 0x29 combines 0x20, select 0x8 and 0x1. For example, flags 0x1 match every mask, so all
        // three properties are reread.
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

        // 0x31 combines 0x20, typeName 0x10 and 0x1.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.typeName
                    viewModelTypeName = viewModel.getTypeName();
                }
        }
        // 0x25 combines 0x20, image 0x4 and 0x1.
        if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
    }
    // Applies the three select-driven values together, under the same mask used to compute them.
    if ((dirtyFlags & 0x29L) != 0) {

        ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(viewModelSelectMboundView2TextColor));
        this.nameText.setTextColor(nameTextTextColor);
        this.selectIcon.setVisibility(viewModelSelectSelectIconAndroidVisibilityVisibleSelectIconAndroidVisibilityGone);
    }
    if ((dirtyFlags & 0x25L) != 0) {

        // A null image clears the container's background.
        ViewBindingAdapter.setBackground(this.container, viewModelImage);
    }
    // Done only on a full rebind, since the callback instance is fixed for the life of the
    // binding.
    if ((dirtyFlags & 0x20L) != 0) {

        this.container.setOnClickListener(mCallback18);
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
    com.veltavan.bxjd.view.insurance.policy.InsuranceAddPicActivity.InsuranceTypeClickListener clickListener1 = clickListener;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;
    // viewModel
    com.veltavan.bxjd.model.InsuranceTypeViewModel viewModel = this.viewModel;



    // A null listener makes the tap a no-op; otherwise onTypeSelected receives the view model,
    // which may be null.
    clickListenerJavaLangObjectNull = (clickListener1) != (null);
    if (clickListenerJavaLangObjectNull) {




        clickListener1.onTypeSelected(viewModel);
    }
  }
  public static ItemInsuranceTypePicBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * DataBindingUtil inflates item_insurance_type_pic and builds this binding for it.
   */
  public static ItemInsuranceTypePicBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ItemInsuranceTypePicBinding)DataBindingUtil.inflate(inflater, R.layout.item_insurance_type_pic, root, attachToRoot, bindingComponent);
  }
  public static ItemInsuranceTypePicBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemInsuranceTypePicBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent, then checks the tag and binds.
    return bind(inflater.inflate(R.layout.item_insurance_type_pic, null, false), bindingComponent);
  }
  public static ItemInsuranceTypePicBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemInsuranceTypePicBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // Throws unless the root carries this layout's marker tag.
    if (!"layout/item_insurance_type_pic_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemInsuranceTypePicBinding(bindingComponent, view);
  }
}
