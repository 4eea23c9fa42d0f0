/*
 * Binds one recommended-classroom item to a RecommendViewModel: a cover image shown only when
 * imageUrl is not null, an icon drawable, and title, label and topic texts, with the whole item
 * clickable. Setters and observed property changes set bits in dirtyFlags and ask for a rebind.
 * executeBindings snapshots and clears those bits and updates only the views whose bits are set. A
 * click on the root passes the current view model to the listener's onClassroomItemClick.
 * Instances come from the static inflate and bind methods.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.RecommendViewModel;
import com.veltavan.bxjd.view.main.HomeFragment;

public class HomeRecommendClassroomBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The picture container is found by its view id rather than a binding tag and stored at index
     * 6 of the mapped views. No data is bound to it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_picture, 6);
    }
    
    private final RelativeLayout rootLayout;
    private final  ImageView cover;
    private final  ImageView classroomIcon;
    private final  TextView label;
    private final  TextView topic;
    public final  RelativeLayout pictureContainer;
    public final  TextView title;
    /**
     * The only observed object, in slot 0.
     */
    private RecommendViewModel viewModel;
    private HomeFragment.RecommendItemClickListener clickListener;
    /**
     * Bits: 0x1 view model replaced or wholly changed, 0x2 listener, 0x4 imageUrl, 0x8
     * classroomIcon, 0x10 title, 0x20 label, 0x40 topic, 0x80 full rebind. It starts at -1 and
     * becomes 0x80 in the constructor; it is read and written under the object lock.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener rootClickListener;

    public HomeRecommendClassroomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        
        // Seven slots: indexes 0 to 5 are tagged views in layout order, and 6 is the id-mapped
        // picture container.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cover = (ImageView) bindings[1];
        this.cover.setTag(null);
        this.classroomIcon = (ImageView) bindings[2];
        this.classroomIcon.setTag(null);
        this.label = (TextView) bindings[4];
        this.label.setTag(null);
        this.topic = (TextView) bindings[5];
        this.topic.setTag(null);
        // There is no setTag(null) here because this view was found by id and has no binding tag
        // to clear.
        this.pictureContainer = (RelativeLayout) bindings[6];
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        
        setRootTag(root);
        // The only listener, on the root. _internalCallbackOnClick(int, View) ignores the source id.
        this.rootClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is in every mask of executeBindings, so this alone refreshes all views and
                // attaches the root listener. A pending 0x2 is dropped, and no view reads it.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            case 60 :
                setViewModel((RecommendViewModel) variable);
                break;
            case 95 :
                setClickListener((HomeFragment.RecommendItemClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RecommendViewModel viewModel) {
        // Slot 0 is the slot onFieldChange dispatches on.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in every view-model mask, so all five properties are read again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public RecommendViewModel getViewModel() {
        return viewModel;
    }
    public void setClickListener(HomeFragment.RecommendItemClickListener clickListener) {
        // Listener changes need no view work, since the listener is read only when the root is
        // clicked.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public HomeFragment.RecommendItemClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RecommendViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids map to single bits and return true to ask for a rebind. Field id 0 sets 0x1 for
     * a full refresh, and unknown ids return false.
     */
    private boolean onChangeViewModel(RecommendViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // classroomIcon
            case 11: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // imageUrl
            case 47: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // label
            case 61: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            // title
            case 126: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // topic
            case 130: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock keeps changes flagged during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecommendViewModel viewModel = this.viewModel;
        boolean viewModelImageUrlJavaLangObjectNull = false;
        HomeFragment.RecommendItemClickListener clickListener = this.clickListener;
        int viewModelImageUrlJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String viewModelTopic = null;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelTitle = null;
        Drawable viewModelClassroomIcon = null;

        // 0xfd is every bit except 0x2, so a listener-only change reads nothing.
        if ((dirtyFlags & 0xfdL) != 0) {
            // 0x85 is full rebind 0x80, imageUrl 0x4 and new model 0x1. A null view model or a
            // null URL gives GONE; any URL that is not null, even an empty one, gives VISIBLE.
            if ((dirtyFlags & 0x85L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                // read (viewModel.imageUrl) == (null)
                viewModelImageUrlJavaLangObjectNull = (viewModelImageUrl) == (null);
                if(viewModelImageUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read (viewModel.imageUrl) == (null) ? View.GONE : View.VISIBLE
                viewModelImageUrlJavaLangObjectNullViewGONEViewVISIBLE = viewModelImageUrlJavaLangObjectNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.topic
                    viewModelTopic = viewModel.getTopic();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            // The icon is a Drawable taken from the view model and set as it is. It is null when
            // the view model is null.
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.classroomIcon
                    viewModelClassroomIcon = viewModel.getClassroomIcon();
                }
            }
        }
        // The root listener is attached only on a full rebind, such as the first pass.
        if ((dirtyFlags & 0x80L) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        // Example: an imageUrl change alone leaves 0x4. 0x4 & 0x85 is nonzero, while 0x4 & 0x89,
        // 0xa1, 0xc1 and 0x91 are zero, so only the cover is updated.
        if ((dirtyFlags & 0x85L) != 0) {
            this.cover.setVisibility(viewModelImageUrlJavaLangObjectNullViewGONEViewVISIBLE);
            com.veltavan.bxjd.adapter.ViewBindingAdapters.setImageUrl(this.cover, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.classroomIcon, viewModelClassroomIcon);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.topic, viewModelTopic);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Listener and view model are read at click time. Without a listener the click is ignored,
        // and a null view model is passed on as null.
        com.veltavan.bxjd.view.main.HomeFragment.RecommendItemClickListener clickListener = this.clickListener;
        com.veltavan.bxjd.model.RecommendViewModel viewModel = this.viewModel;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClassroomItemClick(viewModel);
        }
    }

    /**
     * Attach-form inflation goes through DataBindingUtil.inflate with
     * item_home_recommend_classroom, which creates this binding for the new root.
     */
    public static HomeRecommendClassroomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecommendClassroomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeRecommendClassroomBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_recommend_classroom, root, attachToRoot, bindingComponent);
    }
    public static HomeRecommendClassroomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, not attached, and binds the new root through the tag check in
     * bind.
     */
    public static HomeRecommendClassroomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_recommend_classroom, null, false), bindingComponent);
    }
    public static HomeRecommendClassroomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecommendClassroomBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's binding tag is rejected with a RuntimeException
        // naming the tag found.
        if (!"layout/item_home_recommend_classroom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeRecommendClassroomBinding(bindingComponent, view);
    }
}
