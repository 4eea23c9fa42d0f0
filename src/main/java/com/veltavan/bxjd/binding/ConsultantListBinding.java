/*
 * Wraps the consultant-list layout in a binding object that holds typed references to its views.
 * The constructor walks the inflated tree once through mapBindings, which uses sViewsWithIds to
 * put each view that has an id into a fixed array slot, and then casts each slot into a public
 * field. The binding declares no variables and no observed fields, so setVariable and
 * onFieldChange always return false and executeBindings only clears the pending flag. The static
 * inflate and bind factories are the entry points, and bind first checks the root tag.
 */
package com.veltavan.bxjd.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;

public class ConsultantListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so these ids take slots 1 to 7, and the array size passed below is 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_loading, 1);
        sViewsWithIds.put(R.id.head_view, 2);
        sViewsWithIds.put(R.id.line_view, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.ll_empty, 5);
        sViewsWithIds.put(R.id.ptr_frame_layout, 6);
        sViewsWithIds.put(R.id.rv_consultant, 7);
    }
    // views
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    public final android.widget.ImageView loadingView;
    public final android.view.View lineView;
    public final android.widget.LinearLayout emptyLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final com.veltavan.bxjd.ptr.PtrFrameLayout ptrFrameLayout;
    public final com.veltavan.bxjd.loadmore.RecyclerViewWithFooter consultantList;
    public final android.support.design.widget.TabLayout tabLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass. The
     * constructor's invalidateAll then narrows this to the single 0x1 bit.
     */
    private long mDirtyFlags = -1;
    public ConsultantListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable local fields the binding watches. It is
        // zero here, which matches the empty onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[2];
        this.loadingView = (android.widget.ImageView) bindings[1];
        this.lineView = (android.view.View) bindings[3];
        this.emptyLayout = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is no longer needed once mapping is done, so it is cleared.
        // setRootTag below then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (com.veltavan.bxjd.ptr.PtrFrameLayout) bindings[6];
        this.consultantList = (com.veltavan.bxjd.loadmore.RecyclerViewWithFooter) bindings[7];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only takes and zeroes the flags under the lock, which turns
        // hasPendingBindings false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ConsultantListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent, inflation goes through DataBindingUtil, which builds the binding for this
     * layout and attaches the view only if attachToRoot is true.
     */
    public static ConsultantListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ConsultantListBinding>inflate(inflater, R.layout.activity_consultant_list, root, attachToRoot, bindingComponent);
    }
    public static ConsultantListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks its tag before
        // constructing.
        return bind(inflater.inflate(R.layout.activity_consultant_list, null, false), bindingComponent);
    }
    public static ConsultantListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view, including one with a null
        // tag, is refused with a RuntimeException that prints the tag it found.
        if (!"layout/activity_consultant_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConsultantListBinding(bindingComponent, view);
    }
}
