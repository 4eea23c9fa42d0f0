/*
 * Holds typed references to the views of the question-demand layout. The layout binds no variables
 * and observes nothing, so a binding pass only resets the dirty flags. The constructor maps the
 * root and seven id-bearing views into fields and requests one pass. The static inflate and bind
 * methods create instances, with bind first checking the root's layout tag.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.widget.HeadView;

public class QuestionDemandBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    /**
     * Seven ids fill slots 1 to 7, and slot 0 is the root, which is why mapBindings is asked for
     * eight slots.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.iv_loading, 1);
        VIEWS_WITH_IDS.put(R.id.head_view, 2);
        VIEWS_WITH_IDS.put(R.id.tab_layout, 3);
        VIEWS_WITH_IDS.put(R.id.line_view, 4);
        VIEWS_WITH_IDS.put(R.id.ptr_frame_layout, 5);
        VIEWS_WITH_IDS.put(R.id.rv_question, 6);
        VIEWS_WITH_IDS.put(R.id.tv_want, 7);
    }

    public final HeadView headView;
    public final ImageView ivLoading;
    public final View lineView;
    public final PtrFrameLayout ptrFrameLayout;
    public final RecyclerViewWithFooter rvQuestion;
    public final TabLayout tabLayout;
    public final TextView tvWant;
    private final RelativeLayout rootView;
    private long mDirtyFlags = -1L;

    public QuestionDemandBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, so onFieldChange has nothing to receive and
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, NO_INCLUDES, VIEWS_WITH_IDS);
        this.headView = (HeadView) bindings[2];
        this.ivLoading = (ImageView) bindings[1];
        this.lineView = (View) bindings[4];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has used it. The other views are found by
        // id and keep their tags.
        this.rootView.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[5];
        this.rvQuestion = (RecyclerViewWithFooter) bindings[6];
        this.tabLayout = (TabLayout) bindings[3];
        this.tvWant = (TextView) bindings[7];
        setRootTag(root);
        // Sets 0x1, so hasPendingBindings reports true until the scheduled executeBindings resets
        // the flags.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: no variable id belongs to this layout, so every setVariable call is
        // refused.
        boolean variableSet = false;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the flags under the lock. With no variables to bind, no view is
        // changed.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static QuestionDemandBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionDemandBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (QuestionDemandBinding) DataBindingUtil.inflate(inflater, R.layout.activity_question_demand, root, attachToRoot, bindingComponent);
    }

    public static QuestionDemandBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then relies on bind to confirm that the root carries this
     * layout's tag.
     */
    public static QuestionDemandBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_question_demand, null, false), bindingComponent);
    }

    public static QuestionDemandBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionDemandBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different tag and is rejected with a
        // RuntimeException.
        if (!"layout/activity_question_demand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionDemandBinding(bindingComponent, view);
    }
}
