/*
 * Fills one recommended-answer row (avatar, nickname, title, content, time) from an observed
 * answer model and passes row clicks on to a presenter. setItem registers the item in observer
 * slot 0, so any change it reports sets bit 0x1 and rewrites all five views on the next pass. The
 * presenter only matters when a click arrives, so its setter records a bit but schedules nothing.
 * The row's click listener is created once in the constructor and attached in the first pass after
 * invalidateAll.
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

/**
 * Binding of item_answer_recommend (a recommended answer), shaped like the code the binding
 * compiler generates. The adapters set the item as variable 60 and the presenter as variable 95;
 * the item's property changes rebind the row.
 */
public class ItemAnswerRecommendBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.answer_recommend_avatar_image, 1);
        sViewsWithIds.put(R.id.answer_recommend_nickname_text, 2);
        sViewsWithIds.put(R.id.answer_recommend_title_text, 3);
        sViewsWithIds.put(R.id.answer_recommend_content_text, 4);
        sViewsWithIds.put(R.id.answer_recommend_time_text, 5);
    }

    /**
     * Root view in slot 0; it is clickable as a whole.
     */
    public final LinearLayout rootLayout;
    public final ImageView avatarImage;
    public final TextView nicknameText;
    public final TextView titleText;
    public final TextView contentText;
    public final TextView timeText;
    private com.veltavan.bxjd.model.AnswerViewModel mItem;
    /**
     * Typed as Object so it can hold any handler. Only a RecommendItemListener acts on clicks.
     */
    private Object mPresenter;
    /**
     * Source id 1 identifies the root view in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x7, and each
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemAnswerRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, local field id 0, for the answer item.
        super(bindingComponent, root, 1);
        // Six slots: the root plus the five views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.contentText = (TextView) bindings[4];
        this.timeText = (TextView) bindings[5];
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1: item, 0x2: presenter, 0x4: the listeners, set once
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable 60 must be an AnswerViewModel or the cast throws. Variable 95 accepts anything,
        // and other ids return false.
        switch (variableId) {
            case 60:
                setItem((com.veltavan.bxjd.model.AnswerViewModel) variable);
                return true;
            case 95:
                setPresenter(variable);
                return true;
        }
        return false;
    }

    public void setItem(com.veltavan.bxjd.model.AnswerViewModel item) {
        // Re-registers slot 0 on the new item (null just unregisters), so only the current item's
        // changes mark this row dirty.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        // Schedules the pass that rewrites the five views for the new item.
        super.requestRebind();
    }

    public com.veltavan.bxjd.model.AnswerViewModel getItem() {
        return mItem;
    }

    public void setPresenter(Object presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Only bit 0x2 is set, which executeBindings never reads, so setting a presenter alone
        // changes no view.
        notifyPropertyChanged(95);
    }

    public Object getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the item rebinds the row: its models number their properties in more than
        // one way.
        if (localFieldId == 0) {
            synchronized (this) {
                // Any property change from the item, whatever its id, sets bit 0x1.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a change arriving while the views
            // are written leaves a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        com.veltavan.bxjd.model.AnswerViewModel item = mItem;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null item sends null to the avatar and all four texts, so a reused row does not
            // keep the previous answer's content.
            ViewBindingAdapters.setImageAvatar(avatarImage, item == null ? null : item.getAvatar());
            TextViewBindingAdapter.setText(nicknameText, item == null ? null : item.getName());
            TextViewBindingAdapter.setText(titleText, item == null ? null : item.getTitle());
            TextViewBindingAdapter.setText(contentText, item == null ? null : item.getContent());
            TextViewBindingAdapter.setText(timeText, item == null ? null : item.getTime());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only invalidateAll sets 0x4, so the listener is attached once rather than on each
            // item change.
            rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Item and presenter are read when the click happens, not when the listener was attached,
        // so a reused row reports its current answer.
        com.veltavan.bxjd.model.AnswerViewModel item = mItem;
        Object presenter = mPresenter;
        switch (sourceId) {
            case 1:
                // QuestionAnswerActivity opens the answer; the classroom page's handler takes no answer.
                if (presenter instanceof com.veltavan.bxjd.view.insurance.QuestionAnswerActivity.RecommendItemListener) {
                    ((com.veltavan.bxjd.view.insurance.QuestionAnswerActivity.RecommendItemListener) presenter).onItemSelected(true, item == null ? null : item.getId());
                }
                break;
        }
    }

    public static ItemAnswerRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ItemAnswerRecommendBinding>inflate(inflater, R.layout.item_answer_recommend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAnswerRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_answer_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAnswerRecommendBinding(bindingComponent, view);
    }
}
