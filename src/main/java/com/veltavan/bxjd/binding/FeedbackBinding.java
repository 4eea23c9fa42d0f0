/*
 * Holds direct references to the views of the activity_feedback layout and binds no data to them.
 * The constructor maps the inflated tree once into a nine-slot array, casts each slot to its
 * field, then marks itself dirty; executeBindings later only clears that flag. Every inflate
 * overload and both bind overloads end in the constructor, through DataBindingUtil or directly.
 * bind rejects any view whose tag does not name this layout.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.veltavan.bxjd.R;

public class FeedbackBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps each view id to its slot in the array from mapBindings. Slot 0 is kept for the root, so
   * the eight ids fill slots 1 to 8 and the array needs 9 entries.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.head_view, 1);
    viewsWithIds.put(R.id.et_feedback, 2);
    viewsWithIds.put(R.id.tv_feedback_count, 3);
    viewsWithIds.put(R.id.ll_image, 4);
    viewsWithIds.put(R.id.rv_image, 5);
    viewsWithIds.put(R.id.ll_contact_information, 6);
    viewsWithIds.put(R.id.et_feedback_phone, 7);
    viewsWithIds.put(R.id.btn_feedback, 8);
  }
  // views
  public final android.widget.TextView btnFeedback;
  public final android.widget.EditText etFeedback;
  public final android.widget.EditText etFeedbackPhone;
  public final com.veltavan.bxjd.view.widget.HeadView headView;
  public final android.widget.LinearLayout llContactInformation;
  public final android.widget.LinearLayout llImage;
  private final android.widget.LinearLayout rootLayout;
  public final android.support.v7.widget.RecyclerView rvImage;
  public final android.widget.TextView tvFeedbackCount;
  /**
   * Starts with every bit set. The constructor's call to invalidateAll() replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The count 9 must be one more than the largest slot in viewsWithIds. Each cast below reads
    // the slot its id was given; for example, R.id.btn_feedback at slot 8 becomes btnFeedback, and
    // a view of another type there would throw ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
    this.btnFeedback = (android.widget.TextView) bindings[8];
    this.etFeedback = (android.widget.EditText) bindings[2];
    this.etFeedbackPhone = (android.widget.EditText) bindings[7];
    this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[1];
    this.llContactInformation = (android.widget.LinearLayout) bindings[6];
    this.llImage = (android.widget.LinearLayout) bindings[4];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Slot 0 is the root itself, so this clears the layout tag that bind() checked before
    // setRootTag attaches this binding to it.
    this.rootLayout.setTag(null);
    this.rvImage = (android.support.v7.widget.RecyclerView) bindings[5];
    this.tvFeedbackCount = (android.widget.TextView) bindings[3];
    setRootTag(root);
    // Leaves a fresh binding with a rebind already requested and its dirty flag set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Marks the single dirty bit 0x1 before requestRebind() is called.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays true from invalidateAll() until executeBindings() clears the flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the same lock that invalidateAll() writes them under. This layout
    // has no bound expressions, so clearing them is all executeBindings() does.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }

  /**
   * Uses the default DataBindingComponent; the four-argument form inflates activity_feedback
   * through DataBindingUtil, which attaches it to root only when attachToRoot is true.
   */
  public static FeedbackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FeedbackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (FeedbackBinding)DataBindingUtil.inflate(inflater, com.veltavan.bxjd.R.layout.activity_feedback, root, attachToRoot, bindingComponent);
  }
  public static FeedbackBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and without attaching, then runs the same tag check as bind(View,
   * DataBindingComponent).
   */
  public static FeedbackBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.veltavan.bxjd.R.layout.activity_feedback, null, false), bindingComponent);
  }
  public static FeedbackBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FeedbackBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // Only a view tagged exactly "layout/activity_feedback_0" is accepted; any other view,
    // including one with a null tag, throws RuntimeException with the tag in the message.
    if (!"layout/activity_feedback_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FeedbackBinding(bindingComponent, view);
  }
}
