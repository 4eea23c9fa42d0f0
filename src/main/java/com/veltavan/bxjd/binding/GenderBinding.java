/*
 * Binds one nullable Integer, gender, to two selectable rows of the activity_gender layout.
 * setGender stores the value and sets dirty bit 0x1, while invalidateAll sets 0x2, and both
 * request a rebind. executeBindings takes and clears the bits under the lock. If 0x1 or 0x2 was
 * set, it picks a select or normal image and a selected or white background color for each row,
 * then applies them through the standard binding adapters. The constructor finds the views once by
 * slot number, and bind() accepts only a view tagged for this layout.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.veltavan.bxjd.R;

public class GenderBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Only head_view is found by id, at slot 5. The root and the four row views fill slots 0 to 4
   * through mapBindings with no entry here, which is why six slots are mapped below.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.head_view, 5);
  }
  // views
  public final com.veltavan.bxjd.view.widget.HeadView headView;
  private final android.widget.LinearLayout rootLayout;
  private final android.widget.ImageView ivMan;
  private final android.widget.ImageView ivWoman;
  public final android.widget.RelativeLayout rlMan;
  public final android.widget.RelativeLayout rlWoman;
  // variables
  private Integer gender;
  /**
   * Bit 0x1 means gender changed and bit 0x2 means a full rebind. It starts with all bits set, and
   * the constructor's invalidateAll() leaves only 0x2.
   */
  private long mDirtyFlags = -1L;

  public GenderBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
    this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[5];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ivMan = (android.widget.ImageView) bindings[2];
    // The image and row views get their tags cleared like the root; these four are the views
    // executeBindings writes to.
    this.ivMan.setTag(null);
    this.ivWoman = (android.widget.ImageView) bindings[4];
    this.ivWoman.setTag(null);
    this.rlMan = (android.widget.RelativeLayout) bindings[1];
    this.rlMan.setTag(null);
    this.rlWoman = (android.widget.RelativeLayout) bindings[3];
    this.rlWoman.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit, so the next executeBindings() redraws both rows even if gender was never
      // set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
      case 37 :
        setGender((Integer) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setGender(Integer gender) {
    // The field is written before the dirty bit is set under the lock. An executeBindings() that sees 0x1
    // therefore also reads the new value.
    this.gender = gender;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // ViewDataBinding is observable, so listeners registered for property 37 on this binding are
    // told of the change; requestRebind then schedules executeBindings.
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  public Integer getGender() {
    return gender;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean genderIsFemale = false;
    boolean genderIsMale = false;
    // The field is copied once into a local, so all four choices below use one value even if
    // setGender runs again meanwhile.
    java.lang.Integer gender = this.gender;
    android.graphics.drawable.Drawable ivManAndroidDrawableMineManNormalIvManAndroidDrawableMineManSelect = null;
    android.graphics.drawable.Drawable ivWomanAndroidDrawableMineWomanSelectIvWomanAndroidDrawableMineWomanNormal = null;
    int rlManRlManAndroidColorWhiteBackgroundRlManAndroidColorSelectedBackground = 0;
    int rlWomanRlWomanAndroidColorSelectedBackgroundRlWomanAndroidColorWhiteBackground = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns null into 0, so null, 0 or any value other than 1 or 2 makes both flags
      // false. For example, gender 2 gives genderIsFemale true and genderIsMale false, and gender
      // 1 gives the reverse.
      genderIsFemale = android.databinding.DynamicUtil.safeUnbox(gender) == 2;
      genderIsMale = android.databinding.DynamicUtil.safeUnbox(gender) == 1;
      if((dirtyFlags & 0x3L) != 0) {
        if(genderIsFemale) {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x100L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(genderIsMale) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x40L;
        }
      }

        // read genderIsFemale ? @drawable/mine_woman_select : @drawable/mine_woman_normal
        ivWomanAndroidDrawableMineWomanSelectIvWomanAndroidDrawableMineWomanNormal = genderIsFemale ? getDrawableFromResource(ivWoman, R.drawable.mine_woman_select) : getDrawableFromResource(ivWoman, R.drawable.mine_woman_normal);
        // read genderIsFemale ? @color/selectedBackground : @color/whiteBackground
        rlWomanRlWomanAndroidColorSelectedBackgroundRlWomanAndroidColorWhiteBackground = genderIsFemale ? getColorFromResource(rlWoman, R.color.selectedBackground) : getColorFromResource(rlWoman, R.color.whiteBackground);
        // read genderIsMale ? @drawable/mine_man_select : @drawable/mine_man_normal
        ivManAndroidDrawableMineManNormalIvManAndroidDrawableMineManSelect = genderIsMale ? getDrawableFromResource(ivMan, R.drawable.mine_man_select) : getDrawableFromResource(ivMan, R.drawable.mine_man_normal);
        // read genderIsMale ? @color/selectedBackground : @color/whiteBackground
        rlManRlManAndroidColorWhiteBackgroundRlManAndroidColorSelectedBackground = genderIsMale ? getColorFromResource(rlMan, R.color.selectedBackground) : getColorFromResource(rlMan, R.color.whiteBackground);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Both rows are rewritten whenever 0x1 or 0x2 was set, so deselecting one row needs no
      // separate step. With gender 1, ivMan gets mine_man_select and rlMan selectedBackground,
      // while ivWoman gets mine_woman_normal and rlWoman whiteBackground. With neither bit set, no
      // view is touched.
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMan, ivManAndroidDrawableMineManNormalIvManAndroidDrawableMineManSelect);
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivWoman, ivWomanAndroidDrawableMineWomanSelectIvWomanAndroidDrawableMineWomanNormal);
      // The chosen colors are resource ints, so Converters.convertColorToDrawable wraps each in a
      // drawable before it becomes the row background.
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.rlMan, android.databinding.adapters.Converters.convertColorToDrawable(rlManRlManAndroidColorWhiteBackgroundRlManAndroidColorSelectedBackground));
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.rlWoman, android.databinding.adapters.Converters.convertColorToDrawable(rlWomanRlWomanAndroidColorSelectedBackgroundRlWomanAndroidColorWhiteBackground));
    }
  }

  /**
   * Uses the default DataBindingComponent; the four-argument form inflates activity_gender through
   * DataBindingUtil, which attaches it to root only when attachToRoot is true.
   */
  public static GenderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static GenderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (GenderBinding)DataBindingUtil.inflate(inflater, com.veltavan.bxjd.R.layout.activity_gender, root, attachToRoot, bindingComponent);
  }
  public static GenderBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and without attaching, then goes through the tag check in bind(View,
   * DataBindingComponent).
   */
  public static GenderBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.veltavan.bxjd.R.layout.activity_gender, null, false), bindingComponent);
  }
  public static GenderBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static GenderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // Only a view tagged exactly "layout/activity_gender_0" is accepted; any other tag, null
    // included, throws RuntimeException naming the tag found.
    if (!"layout/activity_gender_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new GenderBinding(bindingComponent, view);
  }
}
