/*
 * Connects the fragment_mine layout to a UserViewModel and a MineFragment.MineClickHandler
 * presenter. Setting either variable, or a change notification from the observed model, sets bits
 * in mDirtyFlags. executeBindings later takes and clears those bits under the lock, then updates
 * only the views whose masks intersect them, reading the avatar, user name, certification and
 * evaluation from the model. Twelve click listeners are created in the constructor and attached on
 * the full rebind. Each routes through _internalCallbackOnClick, which reads mPresenter at click
 * time and calls the matching handler method. Instances come from inflate or from bind, which
 * checks the root's layout tag.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.UserViewModel;
import com.veltavan.bxjd.view.main.MineFragment;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class FragmentMineBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 15 to 23 hold views that have ids but no expressions. Slots 1 to 14 are the tagged
        // views that the constructor clears after mapping.
        sViewsWithIds.put(R.id.rl_name, 15);
        sViewsWithIds.put(R.id.iv_integral, 16);
        sViewsWithIds.put(R.id.iv_question_answer, 17);
        sViewsWithIds.put(R.id.iv_message, 18);
        sViewsWithIds.put(R.id.iv_claims, 19);
        sViewsWithIds.put(R.id.iv_recommend, 20);
        sViewsWithIds.put(R.id.iv_consumer, 21);
        sViewsWithIds.put(R.id.iv_setting, 22);
        sViewsWithIds.put(R.id.iv_consultant, 23);
    }

    // variables
    private UserViewModel mUserViewModel;
    /**
     * Read only when a view is clicked, so replacing it takes effect on the next click without any
     * view update.
     */
    private MineFragment.MineClickHandler mPresenter;
    // status bit map
    private long mDirtyFlags = -1L;
    // views
    public final MyCircleImageView civAvatar;
    public final ImageView ivClaims;
    public final ImageView ivConsultant;
    public final ImageView ivConsumer;
    public final ImageView ivIntegral;
    public final ImageView ivMessage;
    public final ImageView ivQuestionAnswer;
    public final ImageView ivRecommend;
    public final ImageView ivSetting;
    private final ScrollView mboundView0;
    private final TextView mboundView14;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    public final RelativeLayout rlItem1;
    public final RelativeLayout rlItem2;
    public final RelativeLayout rlItem3;
    public final RelativeLayout rlItem4;
    public final RelativeLayout rlItem5;
    public final RelativeLayout rlName;
    public final RelativeLayout rlItem6;
    public final RelativeLayout rlItem7;
    public final RelativeLayout rlItem8;
    public final TextView tvEvaluation;
    public final TextView tvUserName;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which updateRegistration(0, ...) uses for the view
        // model.
        super(bindingComponent, root, 1);
        // 24 slots: the root at 0, tagged views at 1 to 14 and id-only views at 15 to 23.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.civAvatar = (MyCircleImageView) bindings[4];
        this.civAvatar.setTag(null);
        this.ivClaims = (ImageView) bindings[19];
        this.ivConsultant = (ImageView) bindings[23];
        this.ivConsumer = (ImageView) bindings[21];
        this.ivIntegral = (ImageView) bindings[16];
        this.ivMessage = (ImageView) bindings[18];
        this.ivQuestionAnswer = (ImageView) bindings[17];
        this.ivRecommend = (ImageView) bindings[20];
        this.ivSetting = (ImageView) bindings[22];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlItem1 = (RelativeLayout) bindings[9];
        this.rlItem1.setTag(null);
        this.rlItem2 = (RelativeLayout) bindings[13];
        this.rlItem2.setTag(null);
        this.rlItem3 = (RelativeLayout) bindings[11];
        this.rlItem3.setTag(null);
        this.rlItem4 = (RelativeLayout) bindings[6];
        this.rlItem4.setTag(null);
        this.rlItem5 = (RelativeLayout) bindings[8];
        this.rlItem5.setTag(null);
        this.rlName = (RelativeLayout) bindings[15];
        this.rlItem6 = (RelativeLayout) bindings[7];
        this.rlItem6.setTag(null);
        this.rlItem7 = (RelativeLayout) bindings[10];
        this.rlItem7.setTag(null);
        this.rlItem8 = (RelativeLayout) bindings[12];
        this.rlItem8.setTag(null);
        this.tvEvaluation = (TextView) bindings[5];
        this.tvEvaluation.setTag(null);
        this.tvUserName = (TextView) bindings[1];
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 11);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 12);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Sets only the 0x80 bit, so the first executeBindings refreshes every view and attaches
        // the click listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is part of every view mask (0x91, 0x85, 0x89 and 0xe1) and of the guard
                // 0xfd. This one bit therefore refreshes all views, and it is the only bit that
                // attaches listeners.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable ids of userViewModel and presenter
        if (60 == variableId) {
            setUserViewModel((UserViewModel) variable);
        }
        else if (95 == variableId) {
            setPresenter((MineFragment.MineClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserViewModel(UserViewModel userViewModel) {
        // Registers the new model in observable slot 0, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, userViewModel);
        this.mUserViewModel = userViewModel;
        synchronized(this) {
            // Bit 0x1 is in every model mask, so a new model refreshes the avatar, name,
            // certification and evaluation together.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 60 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public UserViewModel getUserViewModel() {
        return mUserViewModel;
    }
    public void setPresenter(MineFragment.MineClickHandler presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // 0x2 is in no view mask, and 0xfd excludes it, so changing only the presenter updates
            // no view. The callbacks read mPresenter when a view is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public MineFragment.MineClickHandler getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by setUserViewModel. Any other slot falls through and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserViewModel((UserViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the model to one dirty bit. Id 0 means all properties and sets 0x1,
     * which covers every view. An unlisted id sets no bit and returns false.
     */
    private boolean onChangeUserViewModel(UserViewModel UserViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies both variables to locals, so one pass uses the same references throughout.
        UserViewModel userViewModel = mUserViewModel;
        MineFragment.MineClickHandler presenter = mPresenter;
        int certificationVisibility = 0;
        String roleText = null;
        String userViewModelAvatar;
        String userViewModelUserName;
        boolean isEvaluated;

        // 0xfd is the union of all model masks, and if none of its bits is set, every model read
        // is skipped. Example: a notification with id 10 leaves only 0x8. Avatar and name stay
        // null and unapplied, isEvaluated stays false, and only the certification block and its
        // two views run.
        if ((dirtyFlags & 0xfdL) != 0) {
                // read userViewModel.avatar
                userViewModelAvatar = (dirtyFlags & 0x91L) != 0 && userViewModel != null ? userViewModel.getAvatar() : null;
                // read userViewModel.userName
                userViewModelUserName = (dirtyFlags & 0x85L) != 0 && userViewModel != null ? userViewModel.getUserName() : null;

                // Records the outcome on the local flags: 0x2000 when the user is evaluated,
                // 0x1000 otherwise. Below, 0x2000 decides whether the score is read.
                if ((dirtyFlags & 0xe1L) != 0) {
                    // read userViewModel.isEvaluated
                    isEvaluated = userViewModel != null ? userViewModel.isEvaluated() : false;
                    if((dirtyFlags & 0xe1L) != 0) {
                        if(isEvaluated) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                else {
                    isEvaluated = false;
                }

                if ((dirtyFlags & 0x89L) != 0) {
                    // read userViewModel.isCertification
                    boolean userViewModelIsCertification = userViewModel != null ? userViewModel.isCertification() : false;
                    if((dirtyFlags & 0x89L) != 0) {
                        if(userViewModelIsCertification) {
                                dirtyFlags |= 0x200L | 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L | 0x400L;
                        }
                    }
                    certificationVisibility = userViewModelIsCertification ? View.VISIBLE : View.GONE;
                    // The string is looked up through the view's resources on each certification
                    // update: my_main when certified, my_consultant otherwise.
                    roleText = userViewModelIsCertification ? mboundView14.getResources().getString(R.string.my_main)
                            : mboundView14.getResources().getString(R.string.my_consultant);
                }
        }
        else {
            userViewModelAvatar = null;
            userViewModelUserName = null;
            isEvaluated = false;
        }

        String evaluationText;
        // 0x2000 is set only when 0xe1 matched and the model reports evaluated, so the score is
        // read only in that case. Example: a score of 4 gives mine_evaluation formatted with 4.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read userViewModel.evaScore
            int userViewModelEvaScore0 = userViewModel != null ? userViewModel.getEvaScore() : 0;
            evaluationText = tvEvaluation.getResources().getString(R.string.mine_evaluation, Integer.valueOf(userViewModelEvaScore0));
        }
        else {
            evaluationText = null;
        }
        // Replaces the text with mine_no_evaluation when the user is not evaluated. When 0xe1 is
        // not dirty, the text becomes null, but the later check on the same mask keeps it from
        // being applied.
        if ((dirtyFlags & 0xe1L) != 0) {
            if (!isEvaluated) {
                evaluationText = tvEvaluation.getResources().getString(R.string.mine_no_evaluation);
            }
        }
        else {
            evaluationText = null;
        }

        // Each view is written only when its mask intersects the dirty bits, so a notification for
        // one field touches only the views that show it.
        if ((dirtyFlags & 0x91L) != 0) {
            ViewBindingAdapters.setImageAvatar(this.civAvatar, userViewModelAvatar);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, roleText);
            this.mboundView2.setVisibility(certificationVisibility);
        }
        // Listeners are attached only when 0x80 is set, that is, on construction or after
        // invalidateAll. Once attached, they look up the presenter on each click.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback8);
            // Tracing one: rlItem1 gets mCallback11, which carries source id 8, so a tap calls
            // presenter.onClaimsClick(). The field number and the source id differ for every
            // callback except mCallback1 and mCallback2.
            this.rlItem1.setOnClickListener(mCallback11);
            this.rlItem2.setOnClickListener(mCallback4);
            this.rlItem3.setOnClickListener(mCallback7);
            this.rlItem4.setOnClickListener(mCallback6);
            this.rlItem5.setOnClickListener(mCallback9);
            this.rlItem6.setOnClickListener(mCallback10);
            this.rlItem7.setOnClickListener(mCallback5);
            this.rlItem8.setOnClickListener(mCallback3);
            this.tvEvaluation.setOnClickListener(mCallback12);
            this.tvUserName.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            TextViewBindingAdapter.setText(this.tvEvaluation, evaluationText);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Runs when 0x1, 0x4 or 0x80 is set. A null model writes a null name.
            TextViewBindingAdapter.setText(this.tvUserName, userViewModelUserName);
        }
    }

        /**
         * Runs for every click from the twelve listeners and switches on the source id each was
         * built with. A null presenter makes the click do nothing. Only id 6 passes the model
         * along, and the model may be null there.
         */
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // presenter
            MineFragment.MineClickHandler presenter = mPresenter;
            // userViewModel
            UserViewModel userViewModel = mUserViewModel;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;

            switch(sourceId) {
                case 9: {
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onServiceClick();
                    }
                    break;
                }
                case 6: {
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onQuestionAnswerClick(userViewModel);
                    }
                    break;
                }
                case 8: {
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onClaimsClick();
                    }
                    break;
                }
                case 5: {
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onProfileClick();
                    }
                    break;
                }
                case 10: {
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onCallServiceClick();
                    }
                    break;
                }
                // Ids 2 and 12 both call onCertificationClick, and ids 1 and 3 both call
                // onWalletClick, so two views lead to each of these handlers.
                case 2: {
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onCertificationClick();
                    }
                    break;
                }
                case 4: {
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onEvaluationClick();
                    }
                    break;
                }
                case 11: {
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onFeedbackClick();
                    }
                    break;
                }
                case 12: {
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onCertificationClick();
                    }
                    break;
                }
                case 3: {
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onWalletClick();
                    }
                    break;
                }
                case 7: {
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onChatClick();
                    }
                    break;
                }
                case 1: {
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onWalletClick();
                    }
                    break;
                }
            }
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMineBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the tree to bind, which checks the root's layout tag
        // before constructing.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }
    public static FragmentMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires an exact tag match. A null or different tag throws a RuntimeException that
        // shows the tag that was found.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
