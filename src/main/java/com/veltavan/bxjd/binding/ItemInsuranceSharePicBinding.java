/*
 * Keeps a share-item row with a picture in step with a PolicyViewModel. It shows the first image
 * of the model's list, the sharer's avatar, the insurance type and a share line, and it passes
 * taps on the clickable layout to a PolicyClickListener. Setters and property-change callbacks OR
 * bits into dirtyFlags under the object lock and request a rebind. executeBindings() takes and
 * clears those bits and rewrites only the views whose mask matches. The full-rebind bit 0x80, set
 * by invalidateAll(), is part of every mask.
 */
package com.veltavan.bxjd.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.view.main.InsuranceFragment;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

import java.util.List;

public class ItemInsuranceSharePicBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone, so all 6 slots come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final MyCircleImageView shareAvatar;
    public final ImageView picture;
    private final RelativeLayout rootLayout;
    private final LinearLayout clickLayout;
    public final TextView insuranceType;
    public final TextView shareName;
    private final View.OnClickListener clickListener;
    private PolicyViewModel viewModel;
    private InsuranceFragment.PolicyClickListener handler;
    /**
     * Input bits: 0x1 view model, 0x2 handler, 0x4 images, 0x8 avatar, 0x10 and 0x20 share name,
     * 0x40 type, 0x80 full rebind. 0x100 and 0x200 appear only in a pass's local copy. Every bit
     * starts set until the constructor's invalidateAll() narrows it to 0x80.
     */
    private long dirtyFlags = -1;

    public ItemInsuranceSharePicBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 means only the view model is observed, under local field id 0.
        super(bindingComponent, root, 1);
        // Indices 0-5 must match the casts below, so the layout and this code must change
        // together.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.shareAvatar = (MyCircleImageView) bindings[3];
        this.shareAvatar.setTag(null);
        this.picture = (ImageView) bindings[1];
        this.picture.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickLayout = (LinearLayout) bindings[2];
        this.clickLayout.setTag(null);
        this.insuranceType = (TextView) bindings[5];
        this.insuranceType.setTag(null);
        this.shareName = (TextView) bindings[4];
        this.shareName.setTag(null);
        setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after every field is assigned, so the first pass sees no null view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, the full-rebind bit found in every mask of executeBindings().
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the handler bit 0x2, which changes no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Uses the same variable ids, 60 and 95, as ItemInsuranceShareBinding, so a caller can set
        // either layout's variables by id. An unknown id returns false.
        switch (variableId) {
            case 60:
                setViewModel((PolicyViewModel) variable);
                break;
            case 95:
                setHandler((InsuranceFragment.PolicyClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PolicyViewModel viewModel) {
        // Moves observation to the new view model under local field id 0. Passing null only stops
        // observation.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public PolicyViewModel getViewModel() {
        return viewModel;
    }

    public void setHandler(InsuranceFragment.PolicyClickListener handler) {
        // Bit 0x2 is in no mask of executeBindings(). The handler is read only at click time.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public InsuranceFragment.PolicyClickListener getHandler() {
        return handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the view model, local field 0, is observed. Other ids request no rebind.
        switch (localFieldId) {
            case 0:
                return markDirty((PolicyViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed view-model property id to its dirty bit.
    private boolean markDirty(PolicyViewModel object, int fieldId) {
        // Id 0 is the whole object and sets 0x1, refreshing every field. Going by the masks in
        // executeBindings(): 48 drives the picture, 105 the avatar, 106 and 107 the share name, and 55 the
        // insurance type. Unknown ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            case 48:
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            case 55:
                synchronized (this) {
                    dirtyFlags |= 0x40;
                }
                return true;
            case 105:
                synchronized (this) {
                    dirtyFlags |= 0x8;
                }
                return true;
            case 106:
                synchronized (this) {
                    dirtyFlags |= 0x10;
                }
                return true;
            case 107:
                synchronized (this) {
                    dirtyFlags |= 0x20;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps any bits set during this pass for the next
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PolicyViewModel viewModel = this.viewModel;
        InsuranceFragment.PolicyClickListener handler = this.handler;
        List<String> viewModelImages = null;
        String viewModelShareFullName = null;
        String viewModelInsuranceTypeName = null;
        boolean viewModelShareNameEqualsNull = false;
        String viewModelShareAvatar = null;
        String viewModelImagesGet0 = null;
        // 0xfd is every input bit except the handler's 0x2.
        if ((dirtyFlags & 0xfdL) != 0) {
            // The picture uses the first list entry. A null view model, a null list or an empty
            // list all give a null URL. For example, a list of two URLs gives the first one.
            if ((dirtyFlags & 0x85L) != 0) {
                if (viewModel != null) {
                    viewModelImages = viewModel.getImages();
                }
                if (viewModelImages != null && !viewModelImages.isEmpty()) {
                    viewModelImagesGet0 = viewModelImages.get(0);
                }
            }
            // 0x100 marks a present full name and 0x200 a missing one. These choice bits decide
            // which told_friend_value text is built.
            if ((dirtyFlags & 0xb1L) != 0) {
                if (viewModel != null) {
                    viewModelShareFullName = viewModel.getShareFullName();
                }
                viewModelShareNameEqualsNull = viewModelShareFullName == null;
                if ((dirtyFlags & 0xb1L) != 0) {
                    if (viewModelShareNameEqualsNull) {
                        dirtyFlags |= 0x200;
                    } else {
                        dirtyFlags |= 0x100;
                    }
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelInsuranceTypeName = viewModel.getInsuranceTypeName();
                }
            }
            // The avatar is passed on unchanged, null included, with no fallback text.
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    viewModelShareAvatar = viewModel.getShareAvatar();
                }
            }
        }
        String shareNameText;
        // The phone-number text is built only when the full name is null (0x200).
        if ((dirtyFlags & 0x200L) != 0) {
            String viewModelSharePhoneNumber = viewModel != null ? viewModel.getSharePhoneNumber() : null;
            shareNameText = shareName.getResources().getString(R.string.told_friend_value, viewModelSharePhoneNumber);
        } else {
            shareNameText = null;
        }
        String toldFriendFullName = (dirtyFlags & 0x100L) != 0 ? shareName.getResources().getString(R.string.told_friend_value, viewModelShareFullName) : null;
        // Falls back to the phone number only when no full name is known.
        if ((dirtyFlags & 0xb1L) != 0) {
            if (!viewModelShareNameEqualsNull) {
                shareNameText = toldFriendFullName;
            }
        } else {
            // Outside mask 0xb1 the text stays null, and shareName is not written.
            shareNameText = null;
        }
        if ((dirtyFlags & 0x89L) != 0) {
            ViewBindingAdapters.setImageAvatar(this.shareAvatar, viewModelShareAvatar);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The picture's URL comes from the first image, or null if there is none.
            ViewBindingAdapters.setImageUrl(this.picture, viewModelImagesGet0);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listener is attached only on a full rebind. The callback reads this.handler when
            // the click happens.
            this.clickLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.insuranceType, viewModelInsuranceTypeName);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shareName, shareNameText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // With no handler the click is dropped. The view model is passed as it is, null included.
        InsuranceFragment.PolicyClickListener handler = this.handler;
        boolean handlerNotNull = handler != null;
        java.lang.Object viewModel1 = viewModel;
        if (handlerNotNull) {
            handler.onItemClick((PolicyViewModel) viewModel1);
        }
    }

    public static ItemInsuranceSharePicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemInsuranceSharePicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemInsuranceSharePicBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_insurance_share_pic, root, attachToRoot, bindingComponent);
    }

    public static ItemInsuranceSharePicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemInsuranceSharePicBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind(), so the root-tag check still applies.
        return bind(inflater.inflate(R.layout.item_insurance_share_pic, null, false), bindingComponent);
    }

    public static ItemInsuranceSharePicBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemInsuranceSharePicBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other root tag, null included, throws a RuntimeException that shows the tag it
        // found.
        if ("layout/item_insurance_share_pic_0".equals(view.getTag())) {
            return new ItemInsuranceSharePicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
