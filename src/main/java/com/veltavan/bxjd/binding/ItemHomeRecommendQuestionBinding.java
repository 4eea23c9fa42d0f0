/*
 * Binds one recommended-question list item to a RecommendViewModel and a click listener, filling
 * the avatar, certification badge, nickname, time and title views. Setters and view-model property
 * callbacks only raise bits in mDirtyFlags and request a rebind. executeBindings later snapshots
 * those bits, rereads just the getters whose masks are hit and writes the matching views. Clicks
 * on the whole item and on the avatar go through _internalCallbackOnClick, which reads the
 * listener and view model at click time. The view model is observed through slot 0, while a
 * listener change alone writes no view.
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
import com.veltavan.bxjd.model.RecommendViewModel;
import com.veltavan.bxjd.view.main.HomeFragment;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class ItemHomeRecommendQuestionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final MyCircleImageView avatarView;
    private final LinearLayout containerLayout;
    private final ImageView certificationIcon;
    public final TextView nicknameView;
    public final TextView timeView;
    public final TextView titleView;
    private RecommendViewModel viewModel;
    private HomeFragment.RecommendItemClickListener listener;
    private final View.OnClickListener rootClickListener;
    private final View.OnClickListener avatarClickListener;
    /**
     * Bit 0x1 is the view model, 0x2 the listener, 0x4 to 0x80 single view-model properties and
     * 0x100 a full refresh. Bits 0x200 to 0x1000 are only set on the local copy inside
     * executeBindings to pick a branch.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every view mask in executeBindings, so a full refresh rereads all
            // getters and reattaches both click listeners.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    public ItemHomeRecommendQuestionBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, which setViewModel uses for the view model.
        super(bindingComponent, root, 1);
        // sViewsWithIds is null, so the six views are located by their binding tags. Each
        // setTag(null) below then clears the tag once the view is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        avatarView = (MyCircleImageView) bindings[1];
        avatarView.setTag(null);
        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        certificationIcon = (ImageView) bindings[2];
        certificationIcon.setTag(null);
        nicknameView = (TextView) bindings[3];
        nicknameView.setTag(null);
        timeView = (TextView) bindings[4];
        timeView.setTag(null);
        titleView = (TextView) bindings[5];
        titleView.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1 for
        // the whole item, 2 for the avatar.
        rootClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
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
                setViewModel((RecommendViewModel) value);
                break;
            case 95:
                setListener((HomeFragment.RecommendItemClickListener) value);
                break;
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RecommendViewModel viewModel) {
        // Moves the slot-0 observer from the old view model to the new one, so later property
        // changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in every view-model mask, so a new model rereads all of its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public RecommendViewModel getViewModel() {
        return viewModel;
    }

    public void setListener(HomeFragment.RecommendItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // 0x2 is outside the 0x1fd mask, so this only marks pending work. The new listener
            // takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public HomeFragment.RecommendItemClickListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RecommendViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the view model to its dirty flag
    private boolean onChangeViewModel(RecommendViewModel viewModel, int fieldId) {
        // Id 0 raises 0x1, the same bit as a new model, so every property is reread.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown ids leave the flags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass raises bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCount = 0;
        boolean viewModelCountZero = false;
        String viewModelTitle = null;
        String viewModelTimeFormat = null;
        String viewModelTimeString = null;
        String viewModelTimeCountString = null;
        int viewModelCertificationVISIBLEGONE = 0;
        String viewModelAvatar = null;
        boolean viewModelCertification = false;
        RecommendViewModel viewModel = this.viewModel;
        HomeFragment.RecommendItemClickListener listener = this.listener;
        String viewModelNickname = null;

        // 0x1fd covers every view-model bit and the refresh bit, but not 0x2, the listener.
        if ((dirtyFlags & 0x1fdL) != 0) {
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.getNickname();
                }
            }
            // Example: fieldId 126 raises only 0x80. 0x80 & 0x181 is nonzero, while the nickname,
            // count, avatar and badge masks miss it, so only the title is reread and written.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            // Count feeds the time text. With a null view model it stays 0, so the shorter
            // time-only format is chosen.
            if ((dirtyFlags & 0x161L) != 0) {
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }

                // read viewModel.count == 0
                viewModelCountZero = (viewModelCount) == (0);
                if ((dirtyFlags & 0x161L) != 0) {
                    // These branch bits only go on the local copy. 0x1000 picks the time-only
                    // string and 0x800 the time-plus-count string, and the blocks below test them
                    // to choose which resource is formatted.
                    if (viewModelCountZero) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }
            }
            // With a null view model certification stays false, so the badge ends up GONE and
            // takes no space.
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    // read viewModel.certification
                    viewModelCertification = viewModel.isCertification();
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (viewModelCertification) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.certification ? View.VISIBLE : View.GONE
                viewModelCertificationVISIBLEGONE = viewModelCertification ? View.VISIBLE : View.GONE;
            }
        }
        // Reached only after the count branch ran, because 0x800 and 0x1000 are set nowhere else.
        // The time is read once for whichever format applies.
        if ((dirtyFlags & 0x1800L) != 0) {
            if (viewModel != null) {
                // read viewModel.time
                viewModelTimeFormat = viewModel.getTime();
            }
            // Example: time t and count 3 set 0x800, so recommend_question_time_count is formatted
            // with (t, 3).
            if ((dirtyFlags & 0x800L) != 0) {
                // read @java.lang.String/recommend_question_time_count
                viewModelTimeCountString = timeView.getResources().getString(R.string.recommend_question_time_count, viewModelTimeFormat, viewModelCount);
            }
            // With count 0 only the time argument is passed to recommend_question_time.
            if ((dirtyFlags & 0x1000L) != 0) {
                // read @java.lang.String/recommend_question_time
                viewModelTimeString = timeView.getResources().getString(R.string.recommend_question_time, viewModelTimeFormat);
            }
        }
        // A nonzero count replaces the text with the count string. A zero count keeps the
        // time-only string built just above.
        if ((dirtyFlags & 0x161L) != 0) {
            // read viewModel.count == 0 ? recommend_question_time : recommend_question_time_count
            if (!viewModelCountZero) {
                viewModelTimeString = viewModelTimeCountString;
            }
        }
        else {
            viewModelTimeString = null;
        }
        // The click listeners are fixed fields, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0) {
            avatarView.setOnClickListener(avatarClickListener);
            containerLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            ViewBindingAdapters.setImageAvatar(avatarView, viewModelAvatar);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            certificationIcon.setVisibility(viewModelCertificationVISIBLEGONE);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(nicknameView, viewModelNickname);
        }
        // The time view is written under the same mask that ran the count branch, so its text
        // always matches the count read in this pass.
        if ((dirtyFlags & 0x161L) != 0) {
            TextViewBindingAdapter.setText(timeView, viewModelTimeString);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(titleView, viewModelTitle);
        }
    }

    public static ItemHomeRecommendQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it builds for it, attached
        // to root only when attachToRoot is true.
        return (ItemHomeRecommendQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_recommend_question, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeRecommendQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind like any other root.
        return bind(inflater.inflate(R.layout.item_home_recommend_question, null, false), bindingComponent);
    }
    public static ItemHomeRecommendQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout by throwing a RuntimeException.
        if (!"layout/item_home_recommend_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendQuestionBinding(bindingComponent, view);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean listenerNull13 = false;
        RecommendViewModel viewModelViewModel = null;
        HomeFragment.RecommendItemClickListener listenerListener = null;
        boolean listenerNull16 = false;
        HomeFragment.RecommendItemClickListener listenerListener_1 = null;
        switch(sourceId) {
            // Source 1 is the whole item. The listener receives the current view model, which may
            // be null.
            case 1: {
                // localize variables for thread safety
                viewModelViewModel = viewModel;
                listenerListener_1 = listener;
                // A missing listener turns the click into a no-op.
                listenerNull16 = (listenerListener_1) != (null);
                if (listenerNull16) {
                    listenerListener_1.onQuestionItemClick(viewModelViewModel);
                }
                break;
            }
            // Source 2 is the avatar, sent to onRecommendUserClick with the same view model.
            case 2: {
                // localize variables for thread safety
                viewModelViewModel = viewModel;
                listenerListener = listener;
                listenerNull13 = (listenerListener) != (null);
                if (listenerNull13) {
                    listenerListener.onRecommendUserClick(viewModelViewModel);
                }
                break;
            }
        }
    }
}
