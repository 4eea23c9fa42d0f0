/*
 * Binds one answer row: it looks up the row's views, observes an AnswerViewModel, and writes its
 * avatar, certification badge, time, title and content into them, while sending taps on the row,
 * avatar and title to an AnswerListener. Setters and view-model change notifications only OR bits
 * into dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock, then updates only the views whose masks match. The first pass after
 * construction carries bit 0x80, which refreshes every view and attaches the three click
 * listeners. Click handlers read the current listener and view model at tap time, so either can be
 * swapped later without reattaching anything.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.listener.AnswerListener;
import com.veltavan.bxjd.model.AnswerViewModel;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class AnswerItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views found by id rather than by binding tag: R.id.tv_name goes to slot 6, the
     * name view, which is why the constructor never clears its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private AnswerListener listener;
    private AnswerViewModel viewModel;
    public final MyCircleImageView avatarView;
    private final View.OnClickListener itemClickListener;
    private final ImageView certifiedIcon;
    public final TextView contentView;
    public final TextView nameView;
    private final View.OnClickListener avatarClickListener;
    public final TextView timeView;
    public final TextView titleView;
    private final View.OnClickListener titleClickListener;
    /**
     * Bitmask of pending view updates, read and written only inside synchronized(this): 0x1 model
     * replaced, 0x2 listener replaced, 0x4 to 0x40 single model fields, 0x80 full refresh.
     */
    private long dirtyFlags;
    private final LinearLayout container;

    static {
        sViewsWithIds.put(R.id.tv_name, 6);
    }

    public AnswerItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed fields. Slot 0 is the view model, registered in
        // setViewModel and reported back through onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1);
        dirtyFlags = -1L;
        // Fills a seven-slot array: 0 root LinearLayout, 1 avatar, 2 badge, 3 time, 4 title, 5
        // content, 6 name. Each tag-found view then has its tag set to null.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        avatarView = (MyCircleImageView) bindings[1];
        avatarView.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        certifiedIcon = (ImageView) bindings[2];
        certifiedIcon.setTag(null);
        contentView = (TextView) bindings[5];
        contentView.setTag(null);
        nameView = (TextView) bindings[6];
        timeView = (TextView) bindings[3];
        timeView.setTag(null);
        titleView = (TextView) bindings[4];
        titleView.setTag(null);
        setRootTag(root);
        // The integers 2, 3 and 1 are the source ids that _internalCallbackOnClick switches on: 2
        // for the avatar, 3 for the title, 1 for the whole row.
        avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        titleClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the -1 set above with just 0x80, so the first rebind runs the
        // full-refresh path once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x80 alone already matches every mask that
            // updates a view.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true after a listener-only change, since bit 0x2 waits until the next
            // executeBindings clears it.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 95 goes to setListener and 60 to setViewModel. Any other id returns false to
        // report that this layout has no such variable. An object of the wrong type for a known id
        // fails the cast with ClassCastException.
        switch(variableId) {
            case 95:
                setListener((AnswerListener)variable);
                return true;
            case 60:
                setViewModel((AnswerViewModel)variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(AnswerViewModel viewModel) {
        // Moves observation in slot 0 to the new model, so its later property notifications arrive
        // in onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of every view-model mask, so a new model refreshes avatar, badge,
            // time, title and content together.
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public AnswerViewModel getViewModel() {
        return viewModel;
    }

    public void setListener(AnswerListener listener) {
        this.listener = listener;
        synchronized (this) {
            // No mask in executeBindings contains 0x2, so a new listener changes no view. The
            // click handlers pick it up at the next tap.
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public AnswerListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other slot reports no change.
        if (localFieldId == 0) {
            return onChangeViewModel((AnswerViewModel) object, fieldId);
        }
        return false;
    }

    // Each view-model field id marks the dirty bit tested by the masks in executeBindings.
    private boolean onChangeViewModel(AnswerViewModel ViewModel, int fieldId) {
        // Example: field 123 sets 0x10, which falls only inside the time mask 0x91, so only the
        // time text is reformatted. An unmatched field id returns false and marks nothing.
        if (fieldId == 123) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x10L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x4L;
            }
            return true;
        }
        else if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x40L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String stringValueTime = null;
        boolean isCertification = false;
        String TitleValue = null;
        String ContentValue = null;
        int certificationVisibility = 0;
        String stringFormatTime = null;
        String stringValueAvatar = null;
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing inside one lock means bits set by another thread during this
            // pass are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AnswerViewModel viewModel = this.viewModel;
        AnswerListener listener = this.listener;
        // 0xfd is every bit except the listener bit 0x2, so a pass caused only by setListener
        // skips all model reads.
        if ((dirtyFlags & 0xfdL) != 0L) {
            // 0x91 covers full refresh 0x80, time change 0x10 and model replacement 0x1. With a
            // null model the time argument stays null, but answer_time is still formatted with it.
            if ((dirtyFlags & 0x91L) != 0L) {
                if (viewModel != null) {
                    stringValueTime = viewModel.getTime();
                }
                stringFormatTime = timeView.getResources().getString(R.string.answer_time, stringValueTime);
            }
            if ((dirtyFlags & 0xa1L) != 0L) {
                if (viewModel != null) {
                    TitleValue = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x85L) != 0L) {
                if (viewModel != null) {
                    stringValueAvatar = viewModel.getAvatar();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0L) {
                if (viewModel != null) {
                    ContentValue = viewModel.getContent();
                }
            }
            // 0x89 covers full refresh, field 10 and model replacement; a null model leaves
            // isCertification false.
            if ((dirtyFlags & 0x89L) != 0L) {
                if (viewModel != null) {
                    isCertification = viewModel.isCertification();
                }
                if ((dirtyFlags & 0x89L) != 0L) {
                    if (isCertification) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // GONE removes the badge from layout, so an uncertified author takes no badge
                // space.
                certificationVisibility = isCertification ? View.VISIBLE : View.GONE;
            }
        }
        // The three callback objects are final and built once, so they are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.avatarView.setOnClickListener(this.avatarClickListener);
            this.container.setOnClickListener(this.itemClickListener);
            this.titleView.setOnClickListener(this.titleClickListener);
        }
        // Each write below reuses the mask of the matching read above. A view is set only when its
        // value was computed in this pass, and unmatched views keep their old content.
        if ((dirtyFlags & 0x85L) != 0L) {
            ViewBindingAdapters.setImageAvatar(this.avatarView, stringValueAvatar);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            this.certifiedIcon.setVisibility(certificationVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // When the model is null, contentView is given null text.
            TextViewBindingAdapter.setText(this.contentView, ContentValue);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            TextViewBindingAdapter.setText(this.timeView, stringFormatTime);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, TitleValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is one of the ids given to the callbacks in the constructor. An unknown id does
        // nothing.
        switch(sourceId) {
            case 1:
                // A null listener makes the tap a no-op, while a null model is passed straight to
                // the listener.
                boolean listenerNotNull = false;
                AnswerListener itemListener = this.listener;
                AnswerViewModel itemViewModel = this.viewModel;
                listenerNotNull = itemListener != null;
                if (listenerNotNull) {
                    itemListener.onAnswerClick(itemViewModel);
                }
                return;
            case 2:
                boolean listenerNotNull1 = false;
                AnswerListener avatarListener = this.listener;
                AnswerViewModel avatarViewModel = this.viewModel;
                listenerNotNull1 = avatarListener != null;
                if (listenerNotNull1) {
                    avatarListener.onUserClick(avatarViewModel);
                }
                return;
            // The title tap reports onQuestionClick with the answer's model, not onAnswerClick.
            case 3:
                boolean listenerNotNull2 = false;
                AnswerListener titleListener = this.listener;
                AnswerViewModel titleViewModel = this.viewModel;
                listenerNotNull2 = titleListener != null;
                if (listenerNotNull2) {
                    titleListener.onQuestionClick(titleViewModel);
                }
                return;
            default:
                return;
        }
    }

    public static AnswerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil using item_my_answer; attachToRoot
        // decides whether the row is added to the parent.
        return (AnswerItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_answer, root, attachToRoot, bindingComponent);
    }

    public static AnswerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated unattached and then checked and wrapped by
        // bind.
        return bind(inflater.inflate(R.layout.item_my_answer, null, false), bindingComponent);
    }

    public static AnswerItemBinding bind(View view) {
        return  bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_my_answer_0. Any other view, including an
        // untagged one, throws instead of mapping the wrong views.
        if (!"layout/item_my_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnswerItemBinding(bindingComponent, view);
    }
}
