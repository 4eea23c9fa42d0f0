/*
 * Keeps one recommended-question row's avatar, nickname, title and time views in step with a
 * QuestionViewModel. Setting the item, or a property change the item reports, sets a dirty bit and
 * asks for a rebind. executeBindings later reads and clears the bits under the object's lock and
 * rewrites only the groups that are dirty. The constructor maps the views and creates one click
 * listener object that routes root-layout clicks into _internalCallbackOnClick. It also marks
 * every group dirty so the first pass fills every view, and the static inflate and bind methods
 * are the two ways to obtain an instance.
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
 * Binding of item_question_recommend (a recommended question), shaped like the code the binding
 * compiler generates. The adapters set the item as variable 60 and the presenter as variable 95;
 * the item's property changes rebind the row.
 */
public class ItemQuestionRecommendBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array mapBindings returns; slot 0 is the root, so
     * the four children take slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_recommend_avatar_image, 1);
        sViewsWithIds.put(R.id.question_recommend_nickname_text, 2);
        sViewsWithIds.put(R.id.question_recommend_title_text, 3);
        sViewsWithIds.put(R.id.question_recommend_time_text, 4);
    }

    public final LinearLayout rootLayout;
    public final ImageView avatarImage;
    public final TextView nicknameText;
    public final TextView titleText;
    public final TextView timeText;
    private com.veltavan.bxjd.model.QuestionViewModel mItem;
    private Object mPresenter;
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x7 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemQuestionRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed objects; this binding watches one, the
        // item, under local field id 0.
        super(bindingComponent, root, 1);
        // 5 is the size of the returned array: the root plus the four views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[4];
        // Source id 1 is what _internalCallbackOnClick receives when the root layout is clicked.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        setRootTag(root);
        // Marks item, presenter and listeners dirty so the first executeBindings sets every view
        // and the listener.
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
            // Any set bit means a rebind is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout doesn't use; a value of the wrong type for id 60
        // throws ClassCastException at the cast.
        switch (variableId) {
            case 60:
                setItem((com.veltavan.bxjd.model.QuestionViewModel) variable);
                return true;
            case 95:
                setPresenter(variable);
                return true;
        }
        return false;
    }

    public void setItem(com.veltavan.bxjd.model.QuestionViewModel item) {
        // Registers for the new item's property changes under local field id 0 and drops the
        // registration on the previous item; a null item just removes it.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        // Unlike setPresenter, this asks for a rebind at once because the row's text depends on
        // the item.
        super.requestRebind();
    }

    public com.veltavan.bxjd.model.QuestionViewModel getItem() {
        return mItem;
    }

    public void setPresenter(Object presenter) {
        // Only marks the presenter dirty and notifies; executeBindings checks no presenter bit, so
        // storing it has no effect on the views.
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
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
            // Takes and clears the flags under the lock, so a change that arrives while views are
            // being set marks the binding dirty again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltavan.bxjd.model.QuestionViewModel item = mItem;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null item blanks all four views. Example: after an item property change the flags
            // are 0x1, so these four setters run but the listener block below is skipped.
            ViewBindingAdapters.setImageAvatar(avatarImage, item == null ? null : item.getAvatar());
            TextViewBindingAdapter.setText(nicknameText, item == null ? null : item.getName());
            TextViewBindingAdapter.setText(titleText, item == null ? null : item.getTitle());
            TextViewBindingAdapter.setText(timeText, item == null ? null : item.getTime());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The 0x4 bit comes only from invalidateAll, so the listener is set on the first pass
            // and again after any later invalidateAll.
            rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Neither screen that shows these rows hands a presenter with a question click.
    }

    public static ItemQuestionRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns its binding, using the default binding component.
        return DataBindingUtil.<ItemQuestionRecommendBinding>inflate(inflater, R.layout.item_question_recommend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemQuestionRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view is refused with a
        // RuntimeException naming the tag it had.
        if (!"layout/item_question_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuestionRecommendBinding(bindingComponent, view);
    }
}
