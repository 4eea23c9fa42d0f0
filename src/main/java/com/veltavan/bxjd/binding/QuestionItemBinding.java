/*
 * Binds one question row: it looks up the row's views, observes a QuestionViewModel, and writes
 * the avatar, certification badge, title and a time line that mentions a count only when the count
 * is not zero. Taps on the row reach onQuestionClick and taps on the avatar reach onUserClick of a
 * QuestionListener. Setters and model notifications OR bits into dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the object lock and updates only the matching
 * views. Temporary bits 0x400 and 0x800 choose between the two time formats.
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
import com.veltavan.bxjd.listener.QuestionListener;
import com.veltavan.bxjd.model.QuestionViewModel;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class QuestionItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.tv_name to slot 5; the name view is found by id, so its tag is never cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final MyCircleImageView avatarView;
    private final ImageView certifiedIcon;
    public final TextView nameView;
    private final View.OnClickListener avatarClickListener;
    private final View.OnClickListener itemClickListener;
    public final TextView timeView;
    public final TextView titleView;
    private QuestionViewModel viewModel;
    private QuestionListener listener;
    /**
     * Pending-update bits, always touched under synchronized(this): 0x1 model, 0x2 listener, 0x4
     * avatar, 0x8 certification, 0x10 count, 0x20 time, 0x40 title, 0x80 full refresh.
     */
    private long dirtyFlags;
    private final LinearLayout container;

    static {
        sViewsWithIds.put(R.id.tv_name, 5);
    }

    public QuestionItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: slot 0, the view model.
        super(bindingComponent, root, 1);
        dirtyFlags = -1L;
        // Six slots: 0 root LinearLayout, 1 avatar, 2 badge, 3 time, 4 title, 5 name.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        avatarView = (MyCircleImageView) bindings[1];
        avatarView.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        certifiedIcon = (ImageView) bindings[2];
        certifiedIcon.setTag(null);
        nameView = (TextView) bindings[5];
        timeView = (TextView) bindings[3];
        timeView.setTag(null);
        titleView = (TextView) bindings[4];
        titleView.setTag(null);
        setRootTag(root);
        // Source id 2 is the avatar and 1 is the row; this layout has no title click callback.
        avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Overwrites the -1 with 0x80 so the first pass refreshes every view once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is also true after a listener-only change, which updates no view.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Same ids as the answer row: 95 is the listener and 60 the model. Unknown ids return
        // false, and a mistyped value fails the cast.
        switch(variableId) {
            case 95:
                setListener((QuestionListener)variable);
                return true;
            case 60:
                setViewModel((QuestionViewModel)variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(QuestionViewModel viewModel) {
        // Moves slot-0 observation to the new model, so its property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is inside every model mask, so a new model redraws title, time, avatar and
            // badge.
            dirtyFlags = dirtyFlags | 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public QuestionViewModel getViewModel() {
        return viewModel;
    }

    public void setListener(QuestionListener listener) {
        this.listener = listener;
        synchronized (this) {
            // No executeBindings mask reads 0x2, so a listener swap only affects later taps.
            dirtyFlags = dirtyFlags | 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public QuestionListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes from any slot other than 0 are ignored.
        if (localFieldId == 0) {
            return onChangeViewModel((QuestionViewModel) object, fieldId);
        }
        return false;
    }

    // Each view-model field id marks the dirty bit tested by the masks in executeBindings.
    private boolean onChangeViewModel(QuestionViewModel ViewModel, int fieldId) {
        // Field 123 sets 0x20 and field 22 sets 0x10, and both fall in the time mask 0xb1, because
        // the time text depends on both the time and the count.
        if (fieldId == 123) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x20L;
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
        else if (fieldId == 126) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x40L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x8L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String stringValueTime = null;
        int certificationVisibility = 0;
        long dirtyFlags = 0L;
        String stringFormatTimeCountStringValueTime = null;
        String TitleValue = null;
        boolean countIsZero = false;
        String stringFormatTimeStringValueTime = null;
        String stringValueAvatar = null;
        boolean isCertification = false;
        int count = 0;
        synchronized (this) {
            // The snapshot-and-clear happens under the lock, so bits raised during this pass
            // survive for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuestionViewModel viewModel = this.viewModel;
        QuestionListener listener = this.listener;
        // 0xfd leaves out only the listener bit, so a listener-only pass reads nothing from the
        // model.
        if ((dirtyFlags & 0xfdL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                if (viewModel != null) {
                    TitleValue = viewModel.getTitle();
                }
            }
            // 0xb1 is full refresh, count, time or model change. A null model leaves count at 0,
            // which counts as zero.
            if ((dirtyFlags & 0xb1L) != 0L) {
                if (viewModel != null) {
                    count = viewModel.getCount();
                }
                countIsZero = (count) == (0);
                if ((dirtyFlags & 0xb1L) != 0L) {
                    // Only one of 0x400 and 0x800 is set, and only inside this branch. This lets
                    // the block below format just the time string that will be shown.
                    if (countIsZero) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x85L) != 0L) {
                if (viewModel != null) {
                    stringValueAvatar = viewModel.getAvatar();
                }
            }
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
                // Certified shows the badge; otherwise it is GONE and takes no space.
                certificationVisibility = isCertification ? View.VISIBLE : View.GONE;
            }
        }
        // The time value is fetched only when a format bit was set, which requires the 0xb1 branch
        // above.
        if ((dirtyFlags & 0xc00L) != 0L) {
            if (viewModel != null) {
                stringValueTime = viewModel.getTime();
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                // Example: time t and count 3 set 0x400, so recommend_question_time_count is
                // formatted with t and 3.
                stringFormatTimeCountStringValueTime = this.timeView.getResources().getString(R.string.recommend_question_time_count, stringValueTime, count);
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                // Example: count 0 sets 0x800, so recommend_question_time is formatted with t
                // only.
                stringFormatTimeStringValueTime = this.timeView.getResources().getString(R.string.recommend_question_time, stringValueTime);
            }
        }
        if ((dirtyFlags & 0xb1L) != 0L) {
            // Chooses the formatted text for the count case and reuses this variable to hold it,
            // so the setText below has one value to show.
            stringFormatTimeStringValueTime = countIsZero ? stringFormatTimeStringValueTime : stringFormatTimeCountStringValueTime;
        }
        // The callbacks are final, so attaching them once on a full refresh is enough.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.avatarView.setOnClickListener(this.avatarClickListener);
            this.container.setOnClickListener(this.itemClickListener);
        }
        // Each write reuses the mask of its read above, so unchanged views are left alone.
        if ((dirtyFlags & 0x85L) != 0L) {
            ViewBindingAdapters.setImageAvatar(this.avatarView, stringValueAvatar);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            this.certifiedIcon.setVisibility(certificationVisibility);
        }
        if ((dirtyFlags & 0xb1L) != 0L) {
            // This uses the same mask 0xb1 as the format choice, so the time line is set whenever
            // the count or time changes.
            TextViewBindingAdapter.setText(this.timeView, stringFormatTimeStringValueTime);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, TitleValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only ids 1 and 2 exist here; any other id is ignored.
        switch(sourceId) {
            case 1:
                // The listener and model are read at tap time. A null listener drops the tap, and
                // a null model is passed through.
                boolean listenerNotNull = false;
                QuestionListener itemListener = this.listener;
                QuestionViewModel itemViewModel = this.viewModel;
                listenerNotNull = itemListener != null;
                if (listenerNotNull) {
                    itemListener.onQuestionClick(itemViewModel);
                }
                return;
            case 2:
                boolean listenerNotNull1 = false;
                QuestionListener avatarListener = this.listener;
                QuestionViewModel avatarViewModel = this.viewModel;
                listenerNotNull1 = avatarListener != null;
                if (listenerNotNull1) {
                    avatarListener.onUserClick(avatarViewModel);
                }
                return;
            default:
                return;
        }
    }

    public static QuestionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates item_my_question and attachToRoot decides
        // whether the row is added.
        return (QuestionItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_question, root, attachToRoot, bindingComponent);
    }

    public static QuestionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the row is inflated unattached and bind validates its root.
        return bind(inflater.inflate(R.layout.item_my_question, null, false), bindingComponent);
    }

    public static QuestionItemBinding bind(View view) {
        return  bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_my_question_0 is accepted. Anything else throws rather
        // than binding views of another layout.
        if (!"layout/item_my_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionItemBinding(bindingComponent, view);
    }
}
