/*
 * Binds one comment row to a CommentViewModel and sends its taps to a CommentListener presenter.
 * Setters and model change notifications only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes those bits under the lock and updates only the views whose bits are
 * set. The 0x800 bit is set by invalidateAll from the constructor. It forces a full pass, and that
 * pass is the only place the click listeners are attached. The click and long-click callbacks read
 * the presenter and model fields at tap time, so a new presenter needs no view update.
 */
package com.veltavan.bxjd.binding;

import android.view.View;

import com.veltavan.bxjd.R;

/**
 * Implements both callback listener interfaces so the four listener objects built in the
 * constructor can call back into this instance, each tagged with its own source id.
 */
public class ItemCommentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

    /**
     * Both are null, so mapBindings receives no included layouts and no id-to-index map.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.veltavan.bxjd.view.widget.MyCircleImageView avatarView;
    public final android.widget.ImageView praiseIcon;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView certificationIcon;
    private final android.widget.TextView praiseCountText;
    private final android.widget.TextView contentText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView timeText;
    // variables
    private com.veltavan.bxjd.model.CommentViewModel model;
    private com.veltavan.bxjd.listener.CommentListener presenter;
    // listeners
    private final android.view.View.OnLongClickListener onLongClickListener;
    private final android.view.View.OnClickListener praiseCountClickListener;
    private final android.view.View.OnClickListener avatarClickListener;
    private final android.view.View.OnClickListener praiseIconClickListener;
    // one bit per variable or model property whose views need rebinding
    private long dirtyFlags = -1L;

    /**
     * Expects root to be the inflated item_comment layout. mapBindings collects 8 tagged views
     * into an array indexed by their tag number, and each tag is cleared after its view is taken.
     * The super argument 1 reserves one observable slot, which the model uses at local id 0.
     */
    public ItemCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatarView = (com.veltavan.bxjd.view.widget.MyCircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.praiseIcon = (android.widget.ImageView) bindings[5];
        this.praiseIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.certificationIcon = (android.widget.ImageView) bindings[2];
        this.certificationIcon.setTag(null);
        this.praiseCountText = (android.widget.TextView) bindings[6];
        this.praiseCountText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[7];
        this.contentText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        onLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 1);
        praiseCountClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        praiseIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets the full-refresh bit and schedules the first binding pass, which is the pass that
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x800 rather than ORing it in. Every mask in executeBindings that
     * updates a view includes 0x800, so the next pass reloads all values and reattaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including bits set after executeBindings took its last snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sends a variable id to its typed setter and returns false for any other id, so the caller
     * knows this layout has no such variable. A wrong object type for a known id fails the cast
     * with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 60: // model
                setModel((com.veltavan.bxjd.model.CommentViewModel) variable);
                break;
            case 95: // presenter
                setPresenter((com.veltavan.bxjd.listener.CommentListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration points observation slot 0 at the new model, so its property notifications
     * reach onFieldChange.
     */
    public void setModel(com.veltavan.bxjd.model.CommentViewModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        // Every read and write of dirtyFlags holds this object's monitor, so a bit set here is not
        // lost while executeBindings is taking its snapshot.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public com.veltavan.bxjd.model.CommentViewModel getModel() {
        return model;
    }
    /**
     * Bit 0x2 lies outside 0xffd and every other mask in executeBindings, so a new presenter
     * changes no view; the callbacks pick it up at the next tap.
     */
    public void setPresenter(com.veltavan.bxjd.listener.CommentListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public com.veltavan.bxjd.listener.CommentListener getPresenter() {
        return presenter;
    }

    /**
     * Local id 0 is the only registered slot, the model. Returning true tells the base class a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChange((com.veltavan.bxjd.model.CommentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own dirty bit: whole model 0x1, avatar 0x4, certification
     * 0x8, nickname 0x10, time 0x20, praise 0x40, show animation 0x80, praise count 0x100, count
     * string 0x200, content 0x400. Unknown ids return false and leave the views untouched.
     */
    private boolean onModelFieldChange(com.veltavan.bxjd.model.CommentViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: { // whole model
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 6: { // avatar
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 10: { // certification
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 20: { // content
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 77: { // nickname
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 92: { // praise
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 93: { // praise count
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 94: { // praise count string
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 112: { // show animation
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 123: { // time
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them in one locked step, so a change that arrives mid-pass sets
     * fresh bits for the next pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass works on one model.
        com.veltavan.bxjd.model.CommentViewModel Model = model;
        com.veltavan.bxjd.listener.CommentListener presenter = this.presenter;

        boolean modelShowAnimation = false;
        java.lang.String modelNickname = null;
        java.lang.String modelTime = null;
        boolean modelPraise = false;
        android.graphics.drawable.Drawable modelPraiseDrawable = null;
        java.lang.String modelAvatar = null;
        java.lang.String modelPraiseCountStr = null;
        int modelPraiseCount = 0;
        boolean modelPraiseCountIsZero = false;
        java.lang.String modelPraiseCountLabel = null;
        java.lang.String modelContent = null;
        boolean modelCertification = false;
        int modelCertificationVisibility = 0;

        // Each block tests its property's bit together with 0x1 (whole model) and 0x800 (full
        // refresh). For example, 0x881 is 0x800 | 0x80 | 0x1.
        if ((dirtyFlags & 0xffdL) != 0) {
            if ((dirtyFlags & 0x881L) != 0) {
                // With a null model every value keeps its default: texts null, praise false, count
                // 0 and certification false.
                if (Model != null) {
                    modelShowAnimation = Model.isShowAnimation();
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (Model != null) {
                    modelNickname = Model.getNickname();
                }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                if (Model != null) {
                    modelPraise = Model.isPraise();
                }
                // Bits from 0x1000 up live only in this local copy and record which branch of a
                // boolean was taken.
                if ((dirtyFlags & 0x841L) != 0) {
                    if (modelPraise) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Uses R.drawable.praise when the comment is praised and R.drawable.praise_normal
                // otherwise, including when the model is null.
                modelPraiseDrawable = modelPraise ? getDrawableFromResource(praiseIcon, R.drawable.praise) : getDrawableFromResource(praiseIcon, R.drawable.praise_normal);
            }
            if ((dirtyFlags & 0x821L) != 0) {
                if (Model != null) {
                    modelTime = Model.getTime();
                }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if (Model != null) {
                    modelAvatar = Model.getAvatar();
                }
            }
            // 0xb01 is 0x800 | 0x200 | 0x100 | 0x1, so a change to either the count or the count
            // string recomputes the label.
            if ((dirtyFlags & 0xb01L) != 0) {
                if (Model != null) {
                    modelPraiseCount = Model.getPraiseCount();
                }
                // A count of 0 sets 0x20000. A count of 5 sets 0x10000, and that bit is what
                // triggers the getPraiseCountStr read below.
                modelPraiseCountIsZero = modelPraiseCount == 0;
                if ((dirtyFlags & 0xb01L) != 0) {
                    if (modelPraiseCountIsZero) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                if (Model != null) {
                    modelContent = Model.getContent();
                }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                if (Model != null) {
                    modelCertification = Model.isCertification();
                }
                if ((dirtyFlags & 0x809L) != 0) {
                    if (modelCertification) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Uses GONE rather than INVISIBLE, so a missing certification icon takes no space.
                modelCertificationVisibility = modelCertification ? View.VISIBLE : View.GONE;
            }
        }
        // the count string is only read when the count is not zero
        if ((dirtyFlags & 0x10000L) != 0) {
            // 0x10000 is set above only for a nonzero count, and a nonzero count can only come
            // from a non-null model.
            if (Model != null) {
                modelPraiseCountStr = Model.getPraiseCountStr();
            }
        }
        if ((dirtyFlags & 0xb01L) != 0) {
            // A count of 0 shows the R.string.empty text. A count of 12 shows whatever
            // getPraiseCountStr returned.
            modelPraiseCountLabel = modelPraiseCountIsZero ? praiseCountText.getResources().getString(R.string.empty) : modelPraiseCountStr;
        }
        // listeners are attached only after invalidateAll
        if ((dirtyFlags & 0x800L) != 0) {
            this.avatarView.setOnClickListener(avatarClickListener);
            this.praiseIcon.setOnClickListener(praiseIconClickListener);
            this.rootLayout.setOnLongClickListener(onLongClickListener);
            this.praiseCountText.setOnClickListener(praiseCountClickListener);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // Passes the avatar value to the app's own adapter as it is, null included.
            com.veltavan.bxjd.adapter.ViewBindingAdapters.setImageAvatar(this.avatarView, modelAvatar);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.praiseIcon, modelPraiseDrawable);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // Re-applied on every 0x881 hit, so a change to the show-animation property reaches
            // the praise icon on the next pass.
            com.veltavan.bxjd.adapter.ViewBindingAdapters.setTransition(this.praiseIcon, modelShowAnimation);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            this.certificationIcon.setVisibility(modelCertificationVisibility);
        }
        if ((dirtyFlags & 0xb01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.praiseCountText, modelPraiseCountLabel);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, modelContent);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelNickname);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, modelTime);
        }
    }

    /**
     * There is only one long-press source, so sourceId is ignored. The presenter's return value
     * decides whether the press is consumed; with no presenter it returns false.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        com.veltavan.bxjd.listener.CommentListener presenter = this.presenter;
        com.veltavan.bxjd.model.CommentViewModel model = this.model;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            return presenter.onCommentLongClick(model);
        }
        return false;
    }
    /**
     * Source 2, the avatar, calls onUserClick. Sources 3 and 4 both call onPraiseClick, so the
     * icon and the count behave the same. Taps are ignored when no presenter is set, and the
     * current model is passed as it is, possibly null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                com.veltavan.bxjd.listener.CommentListener presenter = this.presenter;
                com.veltavan.bxjd.model.CommentViewModel model = this.model;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onUserClick(model);
                }
                break;
            }
            case 3: {
                com.veltavan.bxjd.listener.CommentListener presenter = this.presenter;
                com.veltavan.bxjd.model.CommentViewModel model = this.model;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onPraiseClick(model);
                }
                break;
            }
            case 4: {
                com.veltavan.bxjd.listener.CommentListener presenter = this.presenter;
                com.veltavan.bxjd.model.CommentViewModel model = this.model;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onPraiseClick(model);
                }
                break;
            }
        }
    }
    /**
     * Inflates item_comment with the default component; the cast relies on that layout mapping to
     * this class.
     */
    public static ItemCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCommentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.veltavan.bxjd.R.layout.item_comment, root, attachToRoot, bindingComponent);
    }
    public static ItemCommentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then binds the resulting root through the tag check in bind.
     */
    public static ItemCommentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.item_comment, null, false), bindingComponent);
    }
    public static ItemCommentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not the item_comment layout marker, so a binding is never
     * built over another layout's views.
     */
    public static ItemCommentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentBinding(bindingComponent, view);
    }
}
