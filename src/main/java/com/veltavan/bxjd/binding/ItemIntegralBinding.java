/*
 * Binds one points-history row to an IntegralViewModel by copying its title, time and count
 * strings into three text views. setViewModel registers the model as observable and sets bit 0x1.
 * invalidateAll sets 0x2, and executeBindings rereads all three strings whenever either bit is
 * set. Only a whole-object change notification (field id 0) triggers a rebind; any other property
 * id is ignored.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.IntegralViewModel;

public class ItemIntegralBinding extends ViewDataBinding {

  /**
   * Null for both, so the views are resolved only by their binding tags.
   */
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final RelativeLayout container;
  private final TextView timeText;
  private final TextView countText;
  public final TextView titleText;
  private IntegralViewModel viewModel;
  /**
   * 0x1 means the view model was replaced or wholly changed, and 0x2 means a full rebind. The
   * starting value -1 is overwritten to 0x2 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemIntegralBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // Four views indexed 0 container, 1 title, 2 time, 3 count.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.timeText = (TextView) bindings[2];
    this.timeText.setTag(null);
    this.countText = (TextView) bindings[3];
    this.countText.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    setRootTag(root);
    // Schedules the first pass with bit 0x2, which falls inside mask 0x3, so all three texts are
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while 0x1 or 0x2 is still waiting for executeBindings.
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
      // Only id 60 is accepted; any other id returns false and changes nothing.
      switch (variableId) {
        // viewModel
        case 60 :
          setViewModel((IntegralViewModel) variable);
          break;
        default:
          variableSet = false;
          break;
    }    return variableSet;
  }

  public void setViewModel(IntegralViewModel viewModel) {
    // Registers the new model in observable slot 0 before marking it dirty, so its later
    // whole-object notifications reach onFieldChange.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  public IntegralViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((IntegralViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 sets a bit. A notification for a single property returns false, so the views
   * refresh only when the whole object is reported changed or a new model is set.
   */
  private boolean onChangeViewModel(IntegralViewModel ViewModel, int fieldId) {
    // whole view model
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the bits under the lock so a change made during the pass schedules another
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // These remain null when no view model is set, so each text view is cleared.
    java.lang.String viewModelCountJavaLangString = null;
    java.lang.String viewModelTime = null;
    java.lang.String viewModelTitle = null;
    com.veltavan.bxjd.model.IntegralViewModel viewModel = this.viewModel;

    // 0x3 is 0x1 or 0x2, so any pending bit rereads all three values; there is no per-field mask.
    if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.count
                viewModelCountJavaLangString = viewModel.getCount();
                // read viewModel.time
                viewModelTime = viewModel.getTime();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The count is read as a String from getCount and shown without formatting.
        TextViewBindingAdapter.setText(this.countText, viewModelCountJavaLangString);
        TextViewBindingAdapter.setText(this.timeText, viewModelTime);
        TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
  }
  public static ItemIntegralBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemIntegralBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ItemIntegralBinding)DataBindingUtil.inflate(inflater, R.layout.item_integral, root, attachToRoot, bindingComponent);
  }
  public static ItemIntegralBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemIntegralBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.item_integral, null, false), bindingComponent);
  }
  public static ItemIntegralBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemIntegralBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    if (!"layout/item_integral_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemIntegralBinding(bindingComponent, view);
  }
}
