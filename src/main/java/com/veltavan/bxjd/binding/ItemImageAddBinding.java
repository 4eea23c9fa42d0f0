/*
 * Binds one image tile in a list of picked images to an ImageViewModel and an ImageListener. The
 * image view shows the model's uri, and a close icon is shown or hidden by its showClose flag.
 * Setters and property callbacks raise bits in mDirtyFlags. executeBindings snapshots them,
 * rereads uri or showClose only when their masks are hit and updates the two image views. Taps on
 * the image and the close icon reach _internalCallbackOnClick, which passes the current model to
 * the listener.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.listener.ImageListener;
import com.veltavan.bxjd.model.ImageViewModel;

public class ItemImageAddBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView closeView;
    private final ImageView imageView;
    private final RelativeLayout rootLayout;
    private ImageViewModel viewModel;
    private ImageListener listener;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener closeClickListener;
    /**
     * Bit 0x1 is the view model, 0x2 the listener, 0x4 the uri, 0x8 showClose and 0x10 a full
     * refresh. 0x20 and 0x40 only appear on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both view masks (0x15, 0x19) and in the listener check, so a full refresh
            // redoes every update.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public ItemImageAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots, found by binding tags because sViewsWithIds is null: 0 is the root, 1 the
        // image and 2 the close icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.closeView = (ImageView) bindings[2];
        this.closeView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 become the sourceId for image taps and for close taps.
        this.imageClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.closeClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        switch (variableId) {
            case 60:
                setViewModel((ImageViewModel) value);
                break;
            case 95:
                setListener((ImageListener) value);
                break;
            // Any other id returns false, as the variable is not part of this layout.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ImageViewModel viewModel) {
        // Observer slot 0 now follows the new model, so its property changes come back through
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public ImageViewModel getViewModel() {
        return viewModel;
    }

    public void setListener(ImageListener listener) {
        this.listener = listener;
        synchronized (this) {
            // 0x2 lies outside 0x1d, so a new listener changes no view and is used from the next
            // tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public ImageListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ImageViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the view model to its dirty flag
    private boolean onChangeViewModel(ImageViewModel viewModel, int fieldId) {
        // Id 0 raises 0x1 like a new model. 113 maps to showClose (0x8) and 135 to uri (0x4),
        // matching the masks in executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other id leaves the flags untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock so bits set by another thread mid-pass survive
            // into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowClose = false;
        ImageViewModel viewModel = this.viewModel;
        ImageListener listener = this.listener;
        Uri viewModelUri = null;

        int viewModelShowCloseViewVISIBLEGONE = 0;

        // 0x1d covers the model, uri, showClose and refresh bits, not the listener bit.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Example: fieldId 113 raises 0x8. 0x8 & 0x19 is nonzero while 0x8 & 0x15 is zero, so
            // only showClose is reread and the image keeps its current uri.
            if ((dirtyFlags & 0x19L) != 0) {
                // A null model leaves showClose false, so the close icon becomes GONE.
                if (viewModel != null) {
                    // read viewModel.showClose
                    viewModelShowClose = viewModel.isShowClose();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelShowClose) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.showClose ? View.VISIBLE : View.GONE
                viewModelShowCloseViewVISIBLEGONE = viewModelShowClose ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // A null model leaves the uri null, and that null is still handed to setImageAdd.
                if (viewModel != null) {
                    // read viewModel.uri
                    viewModelUri = viewModel.getUri();
                }
            }
        }
        // The click listeners are fixed fields, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            imageView.setOnClickListener(imageClickListener);
            closeView.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapters.setImageAdd(imageView, viewModelUri);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            closeView.setVisibility(viewModelShowCloseViewVISIBLEGONE);
        }
    }

    public static ItemImageAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemImageAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemImageAddBinding)DataBindingUtil.inflate(inflater, R.layout.item_image_add, root, attachToRoot, bindingComponent);
    }
    public static ItemImageAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemImageAddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind like any other root.
        return bind(inflater.inflate(R.layout.item_image_add, null, false), bindingComponent);
    }
    public static ItemImageAddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemImageAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout by throwing a RuntimeException.
        if (!"layout/item_image_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageAddBinding(bindingComponent, view);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean listenerNull10 = false;
        boolean listenerNull13 = false;
        ImageViewModel viewModelViewModel = null;
        ImageListener listenerListener = null;
        switch(sourceId) {
            // Source 1, an image tap, calls onImageClick with the current model. With no listener
            // the tap does nothing.
            case 1: {
                // localize variables for thread safety
                listenerListener = listener;
                viewModelViewModel = viewModel;
                listenerNull10 = (listenerListener) != (null);
                if (listenerNull10) {
                    listenerListener.onImageClick(viewModelViewModel);
                }
                break;
            }
            // Source 2, a close tap, calls onImageDelete in the same way.
            case 2: {
                // localize variables for thread safety
                listenerListener = listener;
                viewModelViewModel = viewModel;
                listenerNull13 = (listenerListener) != (null);
                if (listenerNull13) {
                    listenerListener.onImageDelete(viewModelViewModel);
                }
                break;
            }
        }
    }
}
