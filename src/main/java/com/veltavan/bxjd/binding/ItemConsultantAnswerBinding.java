/*
 * Binds one answer row of a consultant screen. It holds an AnswerViewModel and an AnswerListener,
 * observes the view model for property changes, and copies its avatar, certification flag, name,
 * time, title, content, praise count and comment count onto nine views. Setters and property
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the object lock and refreshes only the views whose bits are set. Clicks
 * on the avatar, title and content arrive at _internalCallbackOnClick as numbered ids, which
 * passes the current view model to the presenter.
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
import com.veltavan.bxjd.listener.AnswerListener;
import com.veltavan.bxjd.model.AnswerViewModel;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class ItemConsultantAnswerBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sInclude = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    public final MyCircleImageView avatar;
    private final ImageView certifiedIcon;
    private final TextView praiseView;
    private final TextView commentView;
    public final TextView contentView;
    public final TextView nameView;
    public final TextView timeView;
    public final TextView titleView;

    private final View.OnClickListener titleClickListener;
    private final View.OnClickListener contentClickListener;
    private final View.OnClickListener avatarClickListener;

    private AnswerViewModel viewModel;
    private AnswerListener presenter;
    /**
     * Each bit marks stale data: 0x1 the whole view model, 0x2 the presenter, 0x4 to 0x800 single
     * view-model properties (see markDirty), and 0x1000 a full refresh from invalidateAll. Bits
     * from 0x2000 up are set only inside executeBindings, to record which branch a boolean took.
     * The -1 start value is replaced by invalidateAll before the constructor returns.
     */
    private long dirtyFlags = -1L;

    public ItemConsultantAnswerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the nine tagged views of the layout into slots 0 to 8, and the casts below must
        // match those slots. setTag(null) then clears each binding tag.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sInclude, sViewsWithIds);
        this.avatar = (MyCircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.certifiedIcon = (ImageView) bindings[2];
        this.certifiedIcon.setTag(null);
        this.praiseView = (TextView) bindings[7];
        this.praiseView.setTag(null);
        this.commentView = (TextView) bindings[8];
        this.commentView.setTag(null);
        this.contentView = (TextView) bindings[6];
        this.contentView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        titleClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The ids given here select the case in _internalCallbackOnClick: title 2, content 3,
        // avatar 1.
        contentClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which is also the only pass that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x1000, which every view mask in executeBindings
                // includes, so the next pass refreshes every view and attaches the listeners.
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including only the presenter bit 0x2, even though
            // executeBindings then changes no view for it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter: 60 is the view model and 95 the presenter. An
        // unknown id returns false and changes nothing, and a value of the wrong type makes the
        // cast throw ClassCastException.
        switch (variableId) {
            case 60 :
                setViewModel((AnswerViewModel) variable);
                break;
            case 95 :
                setPresenter((AnswerListener) variable);
                break;
            default:
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(AnswerViewModel viewModel) {
        // Moves the property-change observation in slot 0 to the new view model, so changes on the
        // old one stop reaching onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public AnswerViewModel getViewModel() {
        return viewModel;
    }

    public void setPresenter(AnswerListener presenter) {
        // No view reads the presenter. _internalCallbackOnClick fetches it only when a click
        // happens, so a new presenter takes effect at once without rebinding.
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public AnswerListener getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observation slot 0, the view model, exists. Returning false for anything else means
        // the change needs no rebind.
        switch (localFieldId) {
            case 0 :
                return markDirty((AnswerViewModel) object, fieldId);
        }
        return false;
    }

    // Sets the dirty bit belonging to the changed view-model property.
    private boolean markDirty(AnswerViewModel object, int fieldId) {
        // Property id 0 marks the whole view model stale, and each other known id sets one bit
        // that the masks in executeBindings test. For example, 93 sets 0x100, which lies in the
        // praise mask 0x1301.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 6:
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 10:
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 13:
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            case 14:
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            case 20:
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            case 75:
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 93:
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            case 94:
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            case 123:
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 126:
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            // Unknown property ids are ignored and trigger no rebind.
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them inside one lock means a change arriving during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnswerViewModel viewModel = this.viewModel;
        String viewModelTime = null;
        AnswerListener presenter = this.presenter;
        int certificationVisibility = 0;
        boolean praiseCountIsZero = false;
        boolean commentCountIsZero = false;
        String viewModelTitle = null;
        String viewModelAvatar = null;
        String viewModelContent = null;
        String viewModelName = null;

        // 0x1ffd is every input bit except 0x2, so a presenter change alone reads nothing from the
        // view model.
        if ((dirtyFlags & 0x1ffdL) != 0) {
            if ((dirtyFlags & 0x1021L) != 0) {
                // With a null view model the time argument is null, and the text is still built
                // from the answer_time string.
                String time = viewModel != null ? viewModel.getTime() : null;
                viewModelTime = this.timeView.getResources().getString(R.string.answer_time, time);
            }
            if ((dirtyFlags & 0x1041L) != 0 && viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            if ((dirtyFlags & 0x1005L) != 0 && viewModel != null) {
                // read viewModel.avatar
                viewModelAvatar = viewModel.getAvatar();
            }
            if ((dirtyFlags & 0x1081L) != 0 && viewModel != null) {
                // read viewModel.content
                viewModelContent = viewModel.getContent();
            }
            if ((dirtyFlags & 0x1301L) != 0) {
                // A null view model counts as zero praise. The branch bit chosen here decides
                // below whether the numeric praise text is built at all.
                praiseCountIsZero = (viewModel != null ? viewModel.getPraiseCount() : 0) == 0;
                if ((dirtyFlags & 0x1301L) != 0) {
                    if (praiseCountIsZero) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1c01L) != 0) {
                commentCountIsZero = (viewModel != null ? viewModel.getCommentCount() : 0) == 0;
                if ((dirtyFlags & 0x1c01L) != 0) {
                    if (commentCountIsZero) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                boolean viewModelCertification = viewModel != null ? viewModel.isCertification() : false;
                if ((dirtyFlags & 0x1009L) != 0) {
                    if (viewModelCertification) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModel.certification ? View.VISIBLE : View.GONE
                certificationVisibility = viewModelCertification ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1011L) != 0 && viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
        }

        String praiseCountText;
        // 0x8000 is set only when the praise count is nonzero, so the formatted count string is
        // built only when it will be shown.
        if ((dirtyFlags & 0x8000L) != 0) {
            String praiseCountStr = viewModel != null ? viewModel.getPraiseCountStr() : null;
            praiseCountText = this.praiseView.getResources().getString(R.string.praise_count, praiseCountStr);
        } else {
            praiseCountText = null;
        }
        String commentCountText;
        if ((dirtyFlags & 0x20000L) != 0) {
            String commentCountStr = viewModel != null ? viewModel.getCommentCountStr() : null;
            commentCountText = this.commentView.getResources().getString(R.string.comment_count, commentCountStr);
        } else {
            commentCountText = null;
        }
        // Example: a praise count of 5 sets 0x8000, so the praise_count text made from
        // getPraiseCountStr is shown. A praise count of 0 shows the plain praise string instead.
        // Comments follow the same rule, with 0x20000 and the comment strings.
        String valuePraise = (dirtyFlags & 0x1301L) != 0
                ? (praiseCountIsZero ? this.praiseView.getResources().getString(R.string.praise) : praiseCountText)
                : null;
        String valueComment = (dirtyFlags & 0x1c01L) != 0
                ? (commentCountIsZero ? this.commentView.getResources().getString(R.string.comment) : commentCountText)
                : null;

        // Listeners are attached only on a full refresh. They need no later update because they
        // read the presenter and view model when clicked.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.avatar.setOnClickListener(avatarClickListener);
            this.contentView.setOnClickListener(contentClickListener);
            this.titleView.setOnClickListener(titleClickListener);
        }
        // The image is loaded through ViewBindingAdapters.setImageAvatar, which receives null when
        // there is no view model.
        if ((dirtyFlags & 0x1005L) != 0) {
            ViewBindingAdapters.setImageAvatar(this.avatar, viewModelAvatar);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            this.certifiedIcon.setVisibility(certificationVisibility);
        }
        if ((dirtyFlags & 0x1301L) != 0) {
            TextViewBindingAdapter.setText(this.praiseView, valuePraise);
        }
        if ((dirtyFlags & 0x1c01L) != 0) {
            TextViewBindingAdapter.setText(this.commentView, valueComment);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, viewModelContent);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, viewModelTime);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }

    public static ItemConsultantAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil, which creates this binding for the layout and can attach
     * the view to root.
     */
    public static ItemConsultantAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemConsultantAnswerBinding) DataBindingUtil.inflate(inflater, R.layout.item_consultant_answer, root, attachToRoot, bindingComponent);
    }

    public static ItemConsultantAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConsultantAnswerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then lets bind check the root tag.
        return bind(inflater.inflate(R.layout.item_consultant_answer, null, false), bindingComponent);
    }

    public static ItemConsultantAnswerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConsultantAnswerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted. Any other tag, or none,
        // throws a RuntimeException naming the tag.
        if (!"layout/item_consultant_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConsultantAnswerBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // Id 1 comes from the avatar, 2 from the title and 3 from the content. Each case reads the
        // presenter and view model at click time, does nothing while the presenter is null, and
        // passes the view model even when it is null.
        switch(id) {
            case 1: {
                AnswerListener presenter = this.presenter;
                AnswerViewModel viewModel = this.viewModel;
                if (presenter != null) {
                    presenter.onUserClick(viewModel);
                }
                break;
            }
            case 2: {
                AnswerListener presenter = this.presenter;
                AnswerViewModel viewModel = this.viewModel;
                if (presenter != null) {
                    presenter.onQuestionClick(viewModel);
                }
                break;
            }
            case 3: {
                AnswerListener presenter = this.presenter;
                AnswerViewModel viewModel = this.viewModel;
                if (presenter != null) {
                    presenter.onAnswerClick(viewModel);
                }
                break;
            }
            default:
                break;
        }
    }
}
