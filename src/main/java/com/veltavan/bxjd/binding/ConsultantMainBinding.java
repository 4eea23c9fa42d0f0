/*
 * Binds the consultant main screen to a ConsultantViewModel and a share-enabled Boolean. Setters
 * and property-change callbacks only set bits in mDirtyFlags under the object lock and then
 * request a rebind. executeBindings later takes and clears those bits, re-reads only the
 * view-model properties whose bits are set, and pushes the values into the text views, avatar,
 * live button and share layout. Bit 0x400 means a full refresh, 0x1 a replaced or wholly changed
 * view model, 0x2 the share flag, and each bit from 0x4 to 0x200 one view-model property.
 */
package com.veltavan.bxjd.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;

public class ConsultantMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds only the views that are referenced but not bound, in slots 10 to 13. The root (slot 0)
     * and the bound views (slots 1 to 9) are found through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 10);
        sViewsWithIds.put(R.id.ll_bottom, 11);
        sViewsWithIds.put(R.id.tv_consultation, 12);
        sViewsWithIds.put(R.id.head_view, 13);
    }
    // views
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    public final com.veltavan.bxjd.view.widget.MyCircleImageView avatarView;
    public final android.widget.TextView shareText;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.LinearLayout shareLayout;
    public final android.widget.LinearLayout contentLayout;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView addressText;
    private final android.widget.TextView profileText;
    private final android.widget.TextView answerCountText;
    private final android.widget.TextView praiseCountText;
    public final android.widget.TextView consultationText;
    public final android.widget.TextView liveButton;
    public final android.widget.TextView nameText;
    // variables
    private com.veltavan.bxjd.model.ConsultantViewModel mViewModel;
    /**
     * May be null. A null value is unboxed to false during binding, which shows the share layout
     * with the recommend text.
     */
    private Boolean mShareEnabled;

    private long mDirtyFlags = -1;
    public ConsultantMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field is declared: slot 0, which setViewModel registers the view
        // model in.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[13];
        this.avatarView = (com.veltavan.bxjd.view.widget.MyCircleImageView) bindings[6];
        // The views that receive bound values carried tags so that mapBindings could find them.
        // Each tag is cleared once its reference has been stored.
        this.avatarView.setTag(null);
        this.shareText = (android.widget.TextView) bindings[9];
        this.shareText.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[11];
        this.shareLayout = (android.widget.LinearLayout) bindings[7];
        this.shareLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[10];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[2];
        this.addressText.setTag(null);
        this.profileText = (android.widget.TextView) bindings[3];
        this.profileText.setTag(null);
        this.answerCountText = (android.widget.TextView) bindings[4];
        this.answerCountText.setTag(null);
        this.praiseCountText = (android.widget.TextView) bindings[5];
        this.praiseCountText.setTag(null);
        this.consultationText = (android.widget.TextView) bindings[12];
        this.liveButton = (android.widget.TextView) bindings[8];
        this.liveButton.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask in executeBindings, so this one bit makes the next
                // pass refresh every bound view.
                mDirtyFlags = 0x400L;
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
        // Variable ID 60 goes to setViewModel and 58 to setShareEnabled. Any other ID returns
        // false, telling the caller that this layout has no such variable. An object of the wrong
        // type for 60 or 58 fails the cast.
        boolean variableSet = true;
        switch(variableId) {
            case 60 :
                setViewModel((com.veltavan.bxjd.model.ConsultantViewModel) variable);
                break;
            case 58 :
                setShareEnabled((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.veltavan.bxjd.model.ConsultantViewModel ViewModel) {
        // Moves the change listener in slot 0 from the old view model to the new one, so later
        // property changes reach onFieldChange. Passing null only removes the listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so replacing the model re-reads all of its
            // properties on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, so its own listeners hear that variable 60 changed.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public com.veltavan.bxjd.model.ConsultantViewModel getViewModel() {
        return mViewModel;
    }
    public void setShareEnabled(Boolean ShareEnabled) {
        // Nothing is registered for this value, because a plain Boolean cannot report changes.
        // Only calling this setter again refreshes the share views.
        this.mShareEnabled = ShareEnabled;
        synchronized(this) {
            // Bit 0x2 appears only in the 0x402 mask, so this change updates just the share text
            // and the share layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public Boolean getShareEnabled() {
        return mShareEnabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so notifications for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onFieldChange((com.veltavan.bxjd.model.ConsultantViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChange(com.veltavan.bxjd.model.ConsultantViewModel ViewModel, int fieldId) {
        // Turns a view-model property id into the dirty bit of the views that use it, and returns
        // true so that a rebind is scheduled. For example, id 2 sets 0x8, which the 0x409 mask
        // uses to re-read the address name. Id 0 sets 0x1, which refreshes everything. Unknown ids
        // return false and mark nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // Ids 67 and 70 both land on liveButton: 0x100 refreshes its background and
            // visibility, and 0x200 refreshes its text.
            case 67: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 70: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 75: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 93: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 96: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, then does the work outside it. A setter
            // called during the pass sets bits for the next pass, so those changes are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every step of the pass uses the same model even if
        // setViewModel is called meanwhile.
        com.veltavan.bxjd.model.ConsultantViewModel viewModel = mViewModel;
        // These defaults apply when the model is null or a value is not dirty: null strings, zero
        // counts and false flags.
        java.lang.String viewModelAddressName = null;
        java.lang.String stringValueOfAnswerCount = null;
        java.lang.String stringValueOfPraiseCount = null;
        java.lang.String viewModelAvatar = null;
        int viewModelAnswerCount = 0;
        java.lang.String viewModelProfile = null;
        boolean viewModelLiveBtnJavaLangObjectNull = false;
        java.lang.String viewModelName = null;
        java.lang.String viewModelLiveText = null;
        int viewModelPraiseCount = 0;
        boolean shareEnabledValue = false;
        int shareEnabledViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewModelLiveBtn = null;
        int liveBtnViewGONEViewVISIBLE = 0;
        java.lang.String shareTextValue = null;
        java.lang.Boolean shareEnabled = mShareEnabled;

        // 0x7fd is every bit up to 0x400 except 0x2. A pass triggered only by setShareEnabled
        // therefore skips all view-model reads.
        if ((dirtyFlags & 0x7fdL) != 0) {

                    // Each property mask is 0x400 plus 0x1 plus that property's own bit. For
                    // example, 0x601 = 0x400 + 0x200 + 0x1, so the live text is read on a full
                    // refresh, on a model swap, or when property id 70 changes.
                    if ((dirtyFlags & 0x601L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.liveText
                            viewModelLiveText = viewModel.getLiveText();
                        }
                    }
                    if ((dirtyFlags & 0x409L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.addressName
                            viewModelAddressName = viewModel.getAddressName();
                        }
                    }
                    if ((dirtyFlags & 0x421L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.answerCount
                            viewModelAnswerCount = viewModel.getAnswerCount();
                        }
                    }
                // This runs even when the model is null, so with no model the answer count shows
                // "0" rather than empty text. The praise count below works the same way.
                if ((dirtyFlags & 0x421L) != 0) {

                        // read String.valueOf(viewModel.answerCount)
                        stringValueOfAnswerCount = java.lang.String.valueOf(viewModelAnswerCount);
                }
                    if ((dirtyFlags & 0x441L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.praiseCount
                            viewModelPraiseCount = viewModel.getPraiseCount();
                        }
                    }
                if ((dirtyFlags & 0x441L) != 0) {

                        // read String.valueOf(viewModel.praiseCount)
                        stringValueOfPraiseCount = java.lang.String.valueOf(viewModelPraiseCount);
                }
                    if ((dirtyFlags & 0x481L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.avatar
                            viewModelAvatar = viewModel.getAvatar();
                        }
                    }
                    if ((dirtyFlags & 0x501L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.liveBtn
                            viewModelLiveBtn = viewModel.getLiveBtn();
                        }


                        // A null drawable makes the live button GONE, and any drawable makes it
                        // VISIBLE.
                        if (viewModelLiveBtn == null) {
                            // read viewModel.liveBtn == null
                            viewModelLiveBtnJavaLangObjectNull = (viewModelLiveBtn) == (null);
                        }
                        if ((dirtyFlags & 0x501L) != 0) {
                            if (viewModelLiveBtnJavaLangObjectNull) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // read viewModel.liveBtn == null ? View.GONE : View.VISIBLE
                        liveBtnViewGONEViewVISIBLE = ((viewModelLiveBtnJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                    if ((dirtyFlags & 0x411L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.profile
                            viewModelProfile = viewModel.getProfile();
                        }
                    }
                    if ((dirtyFlags & 0x405L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                    }
        }

        // 0x402 is set on a full refresh or a share-flag change; it is the only block that reads
        // mShareEnabled.
        if ((dirtyFlags & 0x402L) != 0) {

                // safeUnbox turns a null Boolean into false.
                shareEnabledValue = android.databinding.DynamicUtil.safeUnbox(shareEnabled);

            if ((dirtyFlags & 0x402L) != 0) {
                // When true, the text is share_friends and the share layout is GONE. When false or
                // null, the text is recommend_friends and the layout stays VISIBLE.
                if (shareEnabledValue) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // read (shareEnabled) ? (@string/share_friends) : (@string/recommend_friends)
                shareTextValue = ((shareEnabledValue) ? (shareText.getResources().getString(R.string.share_friends)) : (shareText.getResources().getString(R.string.recommend_friends)));

                    // read (shareEnabled) ? (View.GONE) : (View.VISIBLE)
                    shareEnabledViewGONEViewVISIBLE = ((shareEnabledValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x481L) != 0) {

            // Runs on a full refresh, a model swap, or property id 6 (bit 0x80). A null avatar is
            // passed through unchanged.
            ViewBindingAdapters.setImageAvatar(this.avatarView, viewModelAvatar);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.shareText, shareTextValue);
            // The share text and the layout visibility are updated under the same mask, so they
            // always reflect the same flag value.
            this.shareLayout.setVisibility(shareEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelAddressName);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.profileText, viewModelProfile);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.answerCountText, stringValueOfAnswerCount);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.praiseCountText, stringValueOfPraiseCount);
        }
        // liveButton is written by two blocks with different masks. This block, driven by bit
        // 0x100, sets visibility and background; the next block, driven by bit 0x200, sets the
        // text. Changing one property therefore does not redo the other.
        if ((dirtyFlags & 0x501L) != 0) {

            this.liveButton.setVisibility(liveBtnViewGONEViewVISIBLE);
            // The drawable is applied even when it is null, which removes any earlier background
            // as the button is hidden.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.liveButton, viewModelLiveBtn);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.liveButton, viewModelLiveText);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
    }
    public static ConsultantMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates activity_consultant_main under root and
        // builds this binding.
        return android.databinding.DataBindingUtil.<ConsultantMainBinding>inflate(inflater, R.layout.activity_consultant_main, root, attachToRoot, bindingComponent);
    }
    public static ConsultantMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantMainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_consultant_main, null, false), bindingComponent);
    }
    public static ConsultantMainBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view that is not the root of activity_consultant_main, throwing with the tag
        // it found.
        if (!"layout/activity_consultant_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConsultantMainBinding(bindingComponent, view);
    }
}
