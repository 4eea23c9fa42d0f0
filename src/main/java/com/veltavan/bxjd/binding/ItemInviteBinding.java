/*
 * Binds one invite-history row to an InviteViewModel, showing its phone and time in two text
 * views. Setters and observed property changes set bits in mDirtyFlags: 0x1 for the model, 0x2 for
 * phone, 0x4 for time and 0x8 for a full rebind. executeBindings takes and clears those bits, then
 * reads and writes only the fields whose masks match, so a phone change leaves the date text
 * alone.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.InviteViewModel;

public class ItemInviteBinding extends ViewDataBinding {

  /**
   * Both null, so views are found only by binding tag.
   */
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout container;
  private final TextView dateText;
  public final TextView phoneText;
  private InviteViewModel viewModel;
  /**
   * Pending bits: 0x1 model, 0x2 phone, 0x4 time, 0x8 full rebind; every access is synchronized.
   */
  private long mDirtyFlags = -1L;

  public ItemInviteBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // Three views indexed 0 container, 1 phone text, 2 date text.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.dateText = (TextView) bindings[2];
    this.dateText.setTag(null);
    this.phoneText = (TextView) bindings[1];
    this.phoneText.setTag(null);
    setRootTag(root);
    // The first pass runs with 0x8, which both masks include, so both texts are filled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x8 alone is enough, since masks 0xb and 0xd both contain it.
        mDirtyFlags = 0x8L;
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
      // Accepts only id 60; returns false for other ids without touching state.
      switch (variableId) {
        // viewModel
        case 60 :
          setViewModel((InviteViewModel) variable);
          break;
        default:
          variableSet = false;
          break;
    }    return variableSet;
  }

  public void setViewModel(InviteViewModel viewModel) {
    // Observes the new model in slot 0 before flagging 0x1, so both fields are reread and later
    // notifications from this object arrive.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  public InviteViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((InviteViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Id 85 (phone) sets 0x2 and id 123 (time) sets 0x4, so only the matching text view updates; id
   * 0 sets 0x1 and refreshes both. Other ids return false.
   */
  private boolean onChangeViewModel(InviteViewModel ViewModel, int fieldId) {
    // whole view model
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // phone
    else if (fieldId == 85) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // time
    else if (fieldId == 123) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared atomically, so concurrent changes start a new pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // These stay null without a view model, which clears both text views.
    java.lang.String viewModelTime = null;
    java.lang.String viewModelPhone = null;
    com.veltavan.bxjd.model.InviteViewModel viewModel = this.viewModel;

    // 0xf is the union of both masks; if no bit is set, nothing is read.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xb is 0x8, phone 0x2 and model 0x1. For example, flags 0x4 give 0x4&0xb=0, so the phone
        // is not reread.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
        }
        // 0xd is 0x8, time 0x4 and model 0x1.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The time value is shown in the view named dateText.
        TextViewBindingAdapter.setText(this.dateText, viewModelTime);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        TextViewBindingAdapter.setText(this.phoneText, viewModelPhone);
    }
  }
  public static ItemInviteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemInviteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates item_invite and returns this binding for it.
    return (ItemInviteBinding)DataBindingUtil.inflate(inflater, R.layout.item_invite, root, attachToRoot, bindingComponent);
  }
  public static ItemInviteBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemInviteBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent, then validates the tag and binds.
    return bind(inflater.inflate(R.layout.item_invite, null, false), bindingComponent);
  }
  public static ItemInviteBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemInviteBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // Throws unless the root's tag is this layout's marker.
    if (!"layout/item_invite_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemInviteBinding(bindingComponent, view);
  }
}
