/*
 * Binds the activity_tell_friends layout and exposes seven of its views as public final fields: a
 * HeadView, two EditTexts, three TextViews and an ImageView, with the root LinearLayout kept
 * private. It declares no variables, so setVariable always returns false and executeBindings only
 * clears the dirty flags. Callers create it through the inflate overloads or bind, which reject a
 * view whose root tag does not match the layout.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.HeadView;

public class ActivityTellFriendsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is reserved for the
     * root, so the indices run 1 through 7 and the array size passed below is 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.et_friends_name, 2);
        sViewsWithIds.put(R.id.tv_address_book_select, 3);
        sViewsWithIds.put(R.id.et_friends_phone, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
        sViewsWithIds.put(R.id.iv_invite_head, 6);
        sViewsWithIds.put(R.id.tv_bottom, 7);
    }

    public final TextView btnSave;
    public final EditText etFriendsName;

    public final EditText etFriendsPhone;

    public final HeadView headView;

    public final ImageView ivInviteHead;

    private final LinearLayout rootLayout;

    public final TextView tvAddressBookSelect;

    public final TextView tvBottom;

    private long mDirtyFlags = -1L;

    public ActivityTellFriendsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 8 must stay one more than the highest index in sViewsWithIds, or the indexing
        // below would fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds);
        // Each cast must match the view class the layout uses for that id; for example btn_save at
        // index 5 is a TextView here, and a different class would throw ClassCastException.
        this.btnSave = ((TextView) bindings[5]);
        this.etFriendsName = ((EditText) bindings[2]);
        this.etFriendsPhone = ((EditText) bindings[4]);
        this.headView = ((HeadView) bindings[1]);
        this.ivInviteHead = ((ImageView) bindings[6]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the marker tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        this.tvAddressBookSelect = ((TextView) bindings[3]);
        this.tvBottom = ((TextView) bindings[7]);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag in use; requestRebind schedules executeBindings rather than
            // running it here.
            mDirtyFlags = 1;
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
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized (this) {
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityTellFriendsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTellFriendsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTellFriendsBinding>inflate(inflater, R.layout.activity_tell_friends, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityTellFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTellFriendsBinding inflate(LayoutInflater inflater,
                                                     DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against one, then
        // routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_tell_friends, null, false), bindingComponent);
    }

    public static ActivityTellFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTellFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check also throws when the tag is null, since equals on the literal returns false.
        if (!"layout/activity_tell_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTellFriendsBinding(bindingComponent, view);
    }
}
