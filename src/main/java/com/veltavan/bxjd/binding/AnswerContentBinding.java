/*
 * Binds the activity_answer_content layout: the constructor collects the layout's views into one
 * array and exposes them as typed fields for the head view, question title, tip row and answer
 * EditText. The layout declares no binding variables, so setVariable rejects every id, no fields
 * are observed, and executeBindings only clears the dirty flags. Instances come from the static
 * inflate or bind methods, which all end in the constructor; bind checks the root tag first.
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

public class AnswerContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 holds the root,
        // which is why numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.tv_question_title, 2);
        sViewsWithIds.put(R.id.ll_tip, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.iv_tip, 5);
        sViewsWithIds.put(R.id.et_answer_content, 6);
    }

    public final EditText answerContent;
    public final HeadView headView;
    public final ImageView tipIcon;
    public final LinearLayout tipLayout;
    private final LinearLayout rootLayout;
    /**
     * Starts as -1, with all bits set, so hasPendingBindings reports true before the first
     * executeBindings. invalidateAll narrows it to the single bit in use.
     */
    private long mDirtyFlags = -1;
    public final TextView questionTitle;
    public final TextView tipText;

    public AnswerContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 7 must cover index 0 for the root plus indices 1 to 6 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.answerContent = (android.widget.EditText) bindings[6];
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[1];
        this.tipIcon = (android.widget.ImageView) bindings[5];
        this.tipLayout = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind checked; setRootTag then
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        this.questionTitle = (android.widget.TextView) bindings[2];
        this.tipText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and resetting the flags under the same lock means each change is handled by
        // exactly one pass. With no variables, nothing else needs updating.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static AnswerContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates into the given parent and creates this
        // class for the layout.
        return DataBindingUtil.<AnswerContentBinding>inflate(inflater, R.layout.activity_answer_content, root, attachToRoot, bindingComponent);
    }

    public static AnswerContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root element's layout_* attributes are not turned
        // into layout params until the view is added to a container.
        return bind(inflater.inflate(R.layout.activity_answer_content, null, false), bindingComponent);
    }

    public static AnswerContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AnswerContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_answer_content_0 is accepted. Any other view,
        // including one from a different layout, is rejected with a RuntimeException naming the
        // tag it had.
        if (!"layout/activity_answer_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnswerContentBinding(bindingComponent, view);
    }
}
