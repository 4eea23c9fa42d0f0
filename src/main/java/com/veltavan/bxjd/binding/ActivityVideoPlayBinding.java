/*
 * Binds the activity_video_play layout and routes clicks on four of its views to a presenter held
 * by the binding. The constructor collects eleven views, creates four OnClickListener stubs that
 * each carry a source id from 1 to 4, and calls invalidateAll, whose flag makes executeBindings
 * attach those stubs. A click re-enters _internalCallbackOnClick with its id, which reads the
 * current presenter and calls showCommentInput, closeInput or sendComment on it, doing nothing
 * while the presenter is null. Dirty flags use three bits: 1 for a change reported on the view
 * model, 2 for a new presenter and 4 for a full invalidation.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.videoplayer.VideoPlayActivity;
import com.veltavan.bxjd.videoplayer.VideoPlayer;

public class ActivityVideoPlayBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Indices 5 to 10 go to views found by id; indices 1 to 4 hold the four clickable views, which
     * mapBindings locates by their binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 5);
        sViewsWithIds.put(R.id.rv_classroom_detail, 6);
        sViewsWithIds.put(R.id.rl_bottom, 7);
        sViewsWithIds.put(R.id.ll_comment, 8);
        sViewsWithIds.put(R.id.rl_comment, 9);
        sViewsWithIds.put(R.id.et_comment, 10);
    }

    public final EditText etComment;

    public final RelativeLayout llComment;

    private final RelativeLayout rootLayout;

    private final TextView tvFirst;

    private final View viewSecond;

    private final TextView tvThird;

    public final RelativeLayout rlBottom;

    public final RelativeLayout rlComment;

    public final RecyclerViewWithFooter rvClassroomDetail;

    /**
     * Each stub carries its own source id, from 4 down to 1, which _internalCallbackOnClick
     * switches on.
     */
    private final View.OnClickListener clickListener4;

    private final View.OnClickListener clickListener3;

    private final View.OnClickListener clickListener2;

    private final View.OnClickListener clickListener1;

    public final TextView tvFourth;

    public final VideoPlayer videoPlayer;

    private ClassroomViewModel viewModel;

    private VideoPlayActivity.ItemClickHandler presenter;

    /**
     * Starts with every bit set; the invalidateAll call in the constructor then narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public ActivityVideoPlayBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, local field 0, which onFieldChange maps
        // to the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds);
        this.etComment = ((EditText) bindings[10]);
        this.llComment = ((RelativeLayout) bindings[8]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvFirst = ((TextView) bindings[1]);
        // Each of the four tag-located views has its marker tag cleared once mapBindings has found
        // it.
        this.tvFirst.setTag(null);
        this.viewSecond = ((View) bindings[2]);
        this.viewSecond.setTag(null);
        this.tvThird = ((TextView) bindings[3]);
        this.tvThird.setTag(null);
        this.rlBottom = ((RelativeLayout) bindings[7]);
        this.rlComment = ((RelativeLayout) bindings[9]);
        this.rvClassroomDetail = ((RecyclerViewWithFooter) bindings[6]);
        this.tvFourth = ((TextView) bindings[4]);
        this.tvFourth.setTag(null);
        this.videoPlayer = ((VideoPlayer) bindings[5]);
        setRootTag(root);
        // listeners
        clickListener4 = new OnClickListener(this, 4);
        clickListener3 = new OnClickListener(this, 3);
        clickListener2 = new OnClickListener(this, 2);
        clickListener1 = new OnClickListener(this, 1);
        // invalidate all to get initial values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1 and 2 are dropped; bit 4 alone still makes
            // executeBindings attach every listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag counts, so a presenter set after binding shows as pending until
            // the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 60 goes to setViewModel and 95 to setPresenter; any other id leaves both fields
        // untouched and returns false.
        switch (variableId) {
            case 60:
                setViewModel((com.veltavan.bxjd.model.ClassroomViewModel) variable);
                break;
            case 95:
                setPresenter((VideoPlayActivity.ItemClickHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ClassroomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public ClassroomViewModel getViewModel() {
        return viewModel;
    }

    public void setPresenter(VideoPlayActivity.ItemClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Marks bit 2 and announces property 95, the same id setVariable maps to the
            // presenter, before requesting a rebind.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public VideoPlayActivity.ItemClickHandler getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view-model slot reserved in the constructor; a change on any other
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ClassroomViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ClassroomViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 1 and reports the change; every other field id returns
            // false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized (this) {
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPlayActivity.ItemClickHandler presenter = this.presenter;
        // Listeners are attached only when bit 4 is set. A presenter change alone does not
        // reattach them, because _internalCallbackOnClick reads this.presenter on every click.
        if ((dataDirtyFlags & 4) != 0) {
            this.tvFirst.setOnClickListener(clickListener1);
            this.viewSecond.setOnClickListener(clickListener2);
            this.tvThird.setOnClickListener(clickListener3);
            this.tvFourth.setOnClickListener(clickListener4);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the stub numbers: 1 from tvFirst calls showCommentInput, 2 from
        // viewSecond and 3 from tvThird both call closeInput, and 4 from tvFourth calls
        // sendComment.
        switch (sourceId) {
            case 1: {
                // presenter not null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                VideoPlayActivity.ItemClickHandler presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // The null check and the call both use the local copy, so a setPresenter running
                // in between cannot swap the reference under them.
                if (presenterJavaLangObjectNull) {
                    presenter.showCommentInput();
                }
                break;
            }
            case 2: {
                // presenter not null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                VideoPlayActivity.ItemClickHandler presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.closeInput();
                }
                break;
            }
            case 3: {
                // presenter not null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                VideoPlayActivity.ItemClickHandler presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.closeInput();
                }
                break;
            }
            case 4: {
                // presenter not null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                VideoPlayActivity.ItemClickHandler presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.sendComment();
                }
                break;
            }
        }
    }

    public static ActivityVideoPlayBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoPlayBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVideoPlayBinding>inflate(inflater, R.layout.activity_video_play, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityVideoPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoPlayBinding inflate(LayoutInflater inflater,
                                                   DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes through bind, which verifies the tag.
        return bind(inflater.inflate(R.layout.activity_video_play, null, false), bindingComponent);
    }

    public static ActivityVideoPlayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoPlayBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign root tag throws before any cast is attempted.
        if (!"layout/activity_video_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoPlayBinding(bindingComponent, view);
    }
}
