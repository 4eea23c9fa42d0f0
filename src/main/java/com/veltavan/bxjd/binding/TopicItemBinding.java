/*
 * Binds one topic list row. It loads the avatar from the model's image URL, shows the name, and
 * switches a status icon between selected and normal drawables. A click anywhere on the row
 * container passes the model to the topic listener. The model is observed through local field 0,
 * and onFieldChange turns its notifications into dirty bits: 0x1 (model replaced or wholly
 * changed), 0x2 (listener), 0x4 (image URL), 0x8 (name), 0x10 (selection) and 0x20 (full
 * invalidation). executeBindings then updates only the views whose masks match.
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
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.listener.TopicItemListener;
import com.veltavan.bxjd.model.TopicViewModel;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class TopicItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout container;
    public final MyCircleImageView avatarView;
    public final ImageView statusIcon;
    public final TextView nameView;
    private TopicViewModel model;
    private TopicItemListener listener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then leaves 0x20.
     */
    private long mDirtyFlags = -1L;
    /**
     * A single handler with source id 1, created once and routed to _internalCallbackOnClick.
     */
    private final View.OnClickListener callback0;

    public TopicItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the model.
        super(bindingComponent, root, 1);
        // Four slots: the container at 0, avatar at 1, name at 2 and status icon at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatarView = (MyCircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.statusIcon = (ImageView) bindings[3];
        this.statusIcon.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        this.callback0 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is included in every update mask and alone attaches the click handler to
            // the container.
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
        // Id 60 sets the model and id 95 sets the listener. Any other id returns false.
        switch(variableId) {
            case 60 :
                setModel((TopicViewModel) variable);
                break;
            case 95 :
                setListener((TopicItemListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(TopicViewModel Model) {
        // Moves observation to the new model, or drops it for null, so stale models stop marking
        // this row dirty.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public TopicViewModel getModel() {
        return model;
    }
    public void setListener(TopicItemListener Listener) {
        // Bit 0x2 drives no view update. The click handler reads the listener field directly at
        // click time.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public TopicItemListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((TopicViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(TopicViewModel Model, int fieldId) {
        // Id 0 is a whole-object notification that marks the model bit, so image, icon and name
        // are all refreshed. The commented ids each mark one view, and unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // image url changed
        else if (fieldId == 47) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // name changed
        else if (fieldId == 75) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // selection changed
        else if (fieldId == 104) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = null;
        Drawable statusDrawable = null;
        boolean select = false;
        java.lang.String name = null;
        TopicViewModel model = this.model;
        com.veltavan.bxjd.listener.TopicItemListener listener = this.listener;

        // 0x3d is the union of the three read masks, so a listener-only change (0x2) reads nothing
        // from the model.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x25 is model 0x1, image URL 0x4 and full 0x20 combined. A null model leaves the URL
            // null.
            if ((dirtyFlags & 0x25L) != 0) {



                    if (model != null) {
                        // read model.imageUrl
                        imageUrl = model.getImageUrl();
                    }
            }


            // 0x31 is model, selection 0x10 and full combined. Without a model the row counts as
            // unselected and gets the normal icon.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read model.select
                    select = model != null ? model.isSelect() : false;
                if((dirtyFlags & 0x31L) != 0) {
                    if(select) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // select ? @drawable/topic_select : @drawable/topic_normal
                    statusDrawable = select ? getDrawableFromResource(statusIcon,R.drawable.topic_select) : getDrawableFromResource(statusIcon,R.drawable.topic_normal);
            }


            // 0x29 is model, name 0x8 and full combined. A null model gives a null name, which
            // clears the text.
            if ((dirtyFlags & 0x29L) != 0) {



                    if (model != null) {
                        // read model.name
                        name = model.getName();
                    }
            }
        }

        // Example: a name notification gives 0x8. 0x8 & 0x25 and 0x8 & 0x31 are both 0, so the
        // avatar and icon are left alone, while 0x8 & 0x29 is nonzero so only the name is set.
        if ((dirtyFlags & 0x25L) != 0) {

            // Hands the URL, which may be null, to the project's binding adapter for the avatar
            // view.
            ViewBindingAdapters.setImageUrl(this.avatarView, imageUrl);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusDrawable);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The click target is the whole row container, not one child view.
            this.container.setOnClickListener(callback0);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Uses the listener and model current at click time. A null model is passed on unchanged,
        // and a missing listener makes the click do nothing.
        com.veltavan.bxjd.listener.TopicItemListener listener = this.listener;

        TopicViewModel model = this.model;


        boolean listenerNotNull = false;
        // listener != null
        listenerNotNull = (listener) != (null);
        if (listenerNotNull) {

            listener.onTopicItemAction(model);
        }
    }

    public static TopicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TopicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TopicItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_topic, root, attachToRoot, bindingComponent);
    }
    public static TopicItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TopicItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_topic, null, false), bindingComponent);
    }
    public static TopicItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TopicItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name the topic row layout, before the four mapped
        // views are cast.
        if (!"layout/item_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopicItemBinding(bindingComponent, view);
    }
}
