/*
 * Binds one consultant row. A ConsultantViewModel supplies avatar, name, address, direction,
 * answer count and praise count to the row's views, while a presenter typed as Object receives
 * clicks on the row, the chat view and the consult view. Setters and property callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings clears the bits under the object lock
 * and refreshes the views whose masks match. Click handling chooses its callbacks by the
 * presenter's runtime type: one listener interface belongs to the consultant list, the other to
 * the one-to-one consultation screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.ConsultantViewModel;
import com.veltavan.bxjd.view.consultant.ConsultantListActivity;
import com.veltavan.bxjd.view.consultant.OneToOneConsultationActivity;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class ItemConsultantBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sInclude = null;

    /**
     * Maps the icon's view id to slot 10, so mapBindings finds that view by id rather than by a
     * binding tag. It is exposed as iconView, and executeBindings never changes it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_consultant_icon, 10);
    }

    private final RelativeLayout rootLayout;
    private final TextView addressView;
    private final TextView answerCountView;
    public final ImageView iconView;
    private final TextView praiseIconView;
    private final TextView praiseCountView;
    private final TextView consultView;
    public final TextView directionView;
    public final TextView chatView;
    public final TextView nameView;
    public final MyCircleImageView avatar;

    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener chatClickListener;
    private final View.OnClickListener consultClickListener;

    private ConsultantViewModel viewModel;
    private Object presenter;
    /**
     * Bits: 0x1 whole view model, 0x2 presenter, 0x4 avatar, 0x8 name, 0x10 address visibility,
     * 0x20 address name, 0x40 direction, 0x80 answer count, 0x100 praise count (see markDirty),
     * and 0x200 full refresh from invalidateAll. Bits from 0x400 up only record branch choices
     * inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public ItemConsultantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 9 are tagged views whose tags get cleared below. Slot 10 is the id-mapped
        // icon, whose tag is left as it is.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sInclude, sViewsWithIds);
        this.addressView = (TextView) bindings[3];
        this.addressView.setTag(null);
        this.answerCountView = (TextView) bindings[5];
        this.answerCountView.setTag(null);
        this.avatar = (MyCircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.iconView = (ImageView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.praiseIconView = (TextView) bindings[6];
        this.praiseIconView.setTag(null);
        this.praiseCountView = (TextView) bindings[7];
        this.praiseCountView.setTag(null);
        this.consultView = (TextView) bindings[9];
        this.consultView.setTag(null);
        this.directionView = (TextView) bindings[4];
        this.directionView.setTag(null);
        this.chatView = (TextView) bindings[8];
        this.chatView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // 1 is the whole item, 2 the chat view and 3 the consult view, matching the cases in
        // _internalCallbackOnClick(int, View).
        chatClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        consultClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass, which is the only one that attaches the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies in every view mask, so the next pass refreshes all views and attaches
                // the listeners again.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 60 :
                setViewModel((ConsultantViewModel) variable);
                break;
            case 95 :
                setPresenter(variable);
                break;
            default:
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(ConsultantViewModel viewModel) {
        // Moves observation slot 0 to the new view model, so only its property changes reach
        // onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public ConsultantViewModel getViewModel() {
        return viewModel;
    }

    public void setPresenter(Object presenter) {
        // Only click handling reads the presenter, and it does so at click time, so the
        // presenter's type decides which callbacks run. Bit 0x2 lies in no view mask.
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public Object getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markDirty((ConsultantViewModel) object, fieldId);
        }
        return false;
    }

    // Sets the dirty bit belonging to the changed view-model property.
    private boolean markDirty(ConsultantViewModel object, int fieldId) {
        // Property id 0 marks everything stale, and each other known id sets one bit. For example,
        // 3 sets 0x80, which lies in both the answer-count mask 0x281 and the praise-icon mask
        // 0x381.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 2:
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 3:
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            case 6:
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 29:
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            case 75:
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 93:
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            case 111:
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits under one lock keeps any change made during this pass for a
        // later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConsultantViewModel viewModel = this.viewModel;
        boolean praiseCountIsZero = false;
        int answerCountVisibility = 0;
        String answerCountText = null;
        String praiseCountText = null;
        boolean answerCountIsZero = false;
        int praiseCountVisibility = 0;
        String viewModelAddressName;
        String viewModelAvatar;
        int viewModelAnswerCount;
        int addressVisibility;
        String viewModelName;
        String viewModelDirection;

        // 0x3fd is every input bit except the presenter bit 0x2.
        if ((dirtyFlags & 0x3fdL) != 0) {
            if ((dirtyFlags & 0x211L) != 0) {
                // A null view model hides the address.
                boolean viewModelShowAddress = viewModel != null ? viewModel.isShowAddress() : false;
                if ((dirtyFlags & 0x211L) != 0) {
                    if (viewModelShowAddress) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read viewModel.showAddress ? View.VISIBLE : View.GONE
                addressVisibility = viewModelShowAddress ? View.VISIBLE : View.GONE;
            } else {
                addressVisibility = 0;
            }
            viewModelAddressName = (dirtyFlags & 0x221L) != 0 && viewModel != null ? viewModel.getAddressName() : null;
            viewModelAvatar = (dirtyFlags & 0x205L) != 0 && viewModel != null ? viewModel.getAvatar() : null;
            if ((dirtyFlags & 0x281L) != 0) {
                // The answer text is always formatted with the number, and the view is hidden when
                // the count is zero. For example, 0 answers gives GONE, while 3 gives VISIBLE with
                // consultant_answer_count formatted with 3.
                viewModelAnswerCount = viewModel != null ? viewModel.getAnswerCount() : 0;
                answerCountText = answerCountView.getResources().getString(R.string.consultant_answer_count, viewModelAnswerCount);
                answerCountIsZero = viewModelAnswerCount == 0;
                if ((dirtyFlags & 0x281L) != 0) {
                    if (answerCountIsZero) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                answerCountVisibility = answerCountIsZero ? View.GONE : View.VISIBLE;
            } else {
                viewModelAnswerCount = 0;
            }
            // 0x381 also includes the answer-count bit 0x80 because the praise icon depends on
            // both counts. The praise count view itself uses only 0x301.
            if ((dirtyFlags & 0x381L) != 0) {
                int viewModelPraiseCount = viewModel != null ? viewModel.getPraiseCount() : 0;
                praiseCountIsZero = viewModelPraiseCount == 0;
                if ((dirtyFlags & 0x381L) != 0) {
                    if (praiseCountIsZero) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (praiseCountIsZero) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    praiseCountVisibility = praiseCountIsZero ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    // The praise text is formatted only under 0x301, so a change in the answer
                    // count alone leaves it untouched.
                    praiseCountText = praiseCountView.getResources().getString(R.string.consultant_praise_count, viewModelPraiseCount);
                }
            }
            viewModelDirection = (dirtyFlags & 0x241L) != 0 && viewModel != null ? viewModel.getDirection() : null;
            viewModelName = (dirtyFlags & 0x209L) != 0 && viewModel != null ? viewModel.getName() : null;
        } else {
            // These defaults never reach a view, since every view mask needs a bit from 0x3fd and
            // none is set in this branch.
            viewModelName = null;
            answerCountIsZero = false;
            addressVisibility = 0;
            viewModelDirection = null;
            viewModelAnswerCount = 0;
            viewModelAddressName = null;
            viewModelAvatar = null;
            praiseCountVisibility = 0;
        }

        // The answer count is only needed for the praise icon when the praise count is not zero.
        if ((dirtyFlags & 0x400L) != 0) {
            // When only the praise count changed, the answer-count block above did not run, so the
            // count is read again here. Example: praise 4 with answers 0 sets 0x400, this gives
            // answerCountIsZero true, and the icon is hidden.
            answerCountIsZero = (viewModel != null ? viewModel.getAnswerCount() : viewModelAnswerCount) == 0;
            if ((dirtyFlags & 0x281L) != 0) {
                if (answerCountIsZero) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        int praiseIconVisibility;
        if ((dirtyFlags & 0x381L) != 0) {
            // The praise icon is hidden when either count is zero.
            boolean hidePraiseIcon = praiseCountIsZero || answerCountIsZero;
            if ((dirtyFlags & 0x381L) != 0) {
                if (hidePraiseIcon) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Examples: praise 0 with answers 3 gives GONE without reading the answer count, and
            // praise 4 with answers 2 gives VISIBLE.
            praiseIconVisibility = hidePraiseIcon ? View.GONE : View.VISIBLE;
        } else {
            // This 0 is never applied, since the icon's visibility is set only under the same
            // 0x381 mask.
            praiseIconVisibility = 0;
        }

        if ((dirtyFlags & 0x205L) != 0) {
            ViewBindingAdapters.setImageAvatar(this.avatar, viewModelAvatar);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached only on a full refresh. They read the presenter and view
            // model at click time, so later changes need no rebinding.
            this.rootLayout.setOnClickListener(itemClickListener);
            this.consultView.setOnClickListener(consultClickListener);
            this.chatView.setOnClickListener(chatClickListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // Address visibility and address text have separate bits, so either one can refresh
            // without the other.
            this.addressView.setVisibility(addressVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.addressView, viewModelAddressName);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.answerCountView.setVisibility(answerCountVisibility);
            TextViewBindingAdapter.setText(this.answerCountView, answerCountText);
        }
        if ((dirtyFlags & 0x381L) != 0) {
            this.praiseIconView.setVisibility(praiseIconVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The praise count view gets both its visibility and its text under 0x301, independent
            // of the answer count.
            this.praiseCountView.setVisibility(praiseCountVisibility);
            TextViewBindingAdapter.setText(this.praiseCountView, praiseCountText);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.directionView, viewModelDirection);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // The consultant list and the one-to-one screen each hand their own presenter.
        if (presenter instanceof OneToOneConsultationActivity.ConsultantItemListener) {
            // This check comes first, so a presenter implementing both listener types gets only
            // these callbacks. For it, id 1 from the row calls onChatClick, 2 from the chat view
            // onCertificationClick, and 3 from the consult view onConsultClick.
            OneToOneConsultationActivity.ConsultantItemListener oneToOne = (OneToOneConsultationActivity.ConsultantItemListener) presenter;
            if (id == 1) oneToOne.onChatClick(viewModel);
            else if (id == 2) oneToOne.onCertificationClick(viewModel);
            else if (id == 3) oneToOne.onConsultClick(viewModel);
            return;
        }
        // A null presenter, or one of any other type, fails both checks and the click is dropped.
        if (!(presenter instanceof ConsultantListActivity.ConsultantItemListener)) {
            return;
        }
        // For the list presenter, id 1 calls onItemClick, 2 onDetailClick and 3 onConsultClick.
        // Each receives the view model read at click time, which may be null.
        switch(id) {
            case 1: {
                ConsultantListActivity.ConsultantItemListener presenter = (ConsultantListActivity.ConsultantItemListener) this.presenter;
                ConsultantViewModel viewModel = this.viewModel;
                if (presenter != null) {
                    presenter.onItemClick(viewModel);
                }
                break;
            }
            case 2: {
                ConsultantListActivity.ConsultantItemListener presenter = (ConsultantListActivity.ConsultantItemListener) this.presenter;
                ConsultantViewModel viewModel = this.viewModel;
                if (presenter != null) {
                    presenter.onDetailClick(viewModel);
                }
                break;
            }
            case 3: {
                ConsultantListActivity.ConsultantItemListener presenter = (ConsultantListActivity.ConsultantItemListener) this.presenter;
                ConsultantViewModel viewModel = this.viewModel;
                if (presenter != null) {
                    presenter.onConsultClick(viewModel);
                }
                break;
            }
            default:
                break;
        }
    }

    public static ItemConsultantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConsultantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding and can attach the view to
        // root.
        return (ItemConsultantBinding) DataBindingUtil.inflate(inflater, R.layout.item_consultant, root, attachToRoot, bindingComponent);
    }

    public static ItemConsultantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConsultantBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then lets bind verify the layout tag.
        return bind(inflater.inflate(R.layout.item_consultant, null, false), bindingComponent);
    }

    public static ItemConsultantBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConsultantBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted. Any other tag, or none,
        // throws a RuntimeException naming the tag.
        if (!"layout/item_consultant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConsultantBinding(bindingComponent, view);
    }
}
