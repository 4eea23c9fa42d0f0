/*
 * Shows the user's profile and a set of account actions, loading user details lazily once the page
 * becomes visible. Login state is read throughout from a stored access token: without one,
 * onResume resets the view model to placeholders and most click handlers send the user to login
 * selection. User info is fetched on lazy load and again on event code 2, and each result replaces
 * and rebinds the view model. Chat takes two steps: an IM signature request, then an IM login
 * whose callback closes the progress dialog and opens the message list.
 */
package com.veltavan.bxjd.view.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.FragmentMineBinding;
import com.veltavan.bxjd.im.cache.ImGroupCache;
import com.veltavan.bxjd.im.cache.ImMessageCache;
import com.veltavan.bxjd.im.util.ImSessionCleaner;
import com.veltavan.bxjd.live.common.utils.TCUtils;
import com.veltavan.bxjd.live.im.TCLoginMgr;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.UserViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.auth.user.ImUserSigRequest;
import com.veltavan.bxjd.network.auth.user.UserRequest;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.veltavan.bxjd.network.result.user.IMUserSigResult;
import com.veltavan.bxjd.network.result.user.UserResult;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.base.BaseLazyFragment;
import com.veltavan.bxjd.view.insurance.company.CompanyActivity;
import com.veltavan.bxjd.view.user.MyQuestionAnswerActivity;
import com.utils.PhoneUtils;
import com.utils.DensityUtils;
import com.utils.SpUtils;
import com.utils.StatusBarUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的信息
 */

public class MineFragment extends BaseLazyFragment {

    /**
     * Login manager singleton, stored by loginIm so its callbacks can detach themselves.
     */
    TCLoginMgr loginMgr;

    /**
     * The host must be a BaseActivity, which supplies the progress dialog used for chat login.
     */
    private BaseActivity activity;
    private FragmentMineBinding binding;

    /**
     * Replaced whole by each user info result, so click handlers read the latest parsed values.
     */
    private UserViewModel viewModel;

    /**
     * Both requests are kept as fields so that onDestroy can dispose them.
     */
    private UserRequest userInfoRequest = new UserRequest();
    private ImUserSigRequest imUserSigRequest = new ImUserSigRequest();

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Created along with the root view and used only for the call-phone permission.
     */
    private RxPermissions permissions;

    @Override
    public void onAttach(Context context) {
        activity = (BaseActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is built once and reused. When the view is requested again, the cached
        // view is first detached from its old parent, because a view can have only one parent.
        if (rootView == null) {
            permissions = new RxPermissions(activity);
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
            viewModel = new UserViewModel();
            binding.setUserViewModel(viewModel);
            binding.setPresenter(new MineClickHandler());
            rootView = binding.getRoot();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard keeps a repeated onActivityCreated from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void loadLazyData() {
        // Only a logged-in user is looked up, keyed by the stored phone number.
        if (!TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            userInfoRequest.setUserId(SpUtils.getString("phoneNumber", "", "account"));
            userInfoRequest.subscribe(new UserInfoCallback(activity));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // activity is null before attach; the status bar is recoloured each time this page becomes
        // the visible one.
        if (isVisibleToUser && activity != null) {
            StatusBarUtils.setStatusBarColor(activity, R.color.colorAction);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // userVisible is inherited; the colour is reapplied on resume only while this page is the
        // visible one.
        if (userVisible && activity != null) {
            StatusBarUtils.setStatusBarColor(activity, R.color.colorAction);
        }
        //未登录时显示默认信息
        if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            // Zero counts, a login prompt as the name, no avatar, a zero score and no
            // certification overwrite whatever an earlier login left bound.
            viewModel.setAnswerCount("0");
            viewModel.setQuestionCount("0");
            viewModel.setUserName("请登录");
            viewModel.setAvatar(null);
            viewModel.setEvaScore(0);
            viewModel.setCertification(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 2 reloads user info from the stored phone number without checking the token; other
        // codes are ignored here.
        switch (event.getCode()) {
            case 2:
                userInfoRequest.setUserId(SpUtils.getString("phoneNumber", "", "account"));
                userInfoRequest.subscribe(new UserInfoCallback(activity));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        userInfoRequest.dispose();
        imUserSigRequest.dispose();
    }

    /**
     * Observer for the user info request; errors are handled by ActivityErrorObserver.
     */
    private final class UserInfoCallback extends ActivityErrorObserver {

        @Override
        public void onNext(Object o) {
            onUserInfoResult((UserResult) o);
        }

        public UserInfoCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onUserInfoResult(UserResult result) {
            // The base onNext runs first, and then the parsed model replaces the current one.
            super.onNext(result);
            UserBean data = result.data;
            viewModel = UserViewModel.parseFromData(data);
            // A missing user name is replaced by the masked phone number: the first run of 3+4+4
            // digits keeps its outer groups, so 12345678901 becomes 123****8901.
            if (TextUtils.isEmpty(viewModel.getUserName())) {
                String userName = viewModel.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                viewModel.setUserName(userName);
            }
            if (!TextUtils.isEmpty(viewModel.getAvatar())) {
                // A stored avatar is turned into a thumbnail URL for a 125 dp square, with the
                // size converted to pixels for this screen.
                String avatarUrl = QiniuUploader.thumbnailUrl(viewModel.getAvatar(), 1,
                        DensityUtils.dip2px(MineFragment.this.getContext(), 125.0F),
                        DensityUtils.dip2px(MineFragment.this.getContext(), 125.0F));
                viewModel.setAvatar(avatarUrl);
            }
            // The new model object must be set on the binding again, because the layout still
            // holds the old one.
            binding.setUserViewModel(viewModel);
        }
    }

    private void loginIm(String sig) {
        // The callback is removed on both success and failure, so each chat click installs a fresh
        // one before logging in.
        loginMgr = TCLoginMgr.getInstance();
        loginMgr.setTCLoginCallback(new TCLoginMgr.TCLoginCallback() {
            @Override
            public void onSuccess() {
                //登录成功刚开始的时候,进入消息列表
                activity.closeProgress();
                loginMgr.removeTCLoginCallback();
                // The session, message and group caches are cleared after every successful login,
                // before the message list opens.
                ImSessionCleaner.clean();
                ImMessageCache.clear();
                ImGroupCache.clear();
                ActivityNavigator.startMessageListActivity(getContext());
            }

            @Override
            public void onFailure(int code, final String error) {
                // Only this code also shows the kick-out dialog; every failure closes the progress
                // dialog and detaches the callback.
                if (6208 == code) {
                    TCUtils.showKickOutDialog(getContext());
                }
                activity.closeProgress();
                loginMgr.removeTCLoginCallback();
            }
        });
        loginMgr.IMLogin(sig);
    }

    /**
     * Presenter bound to the layout. Profile, wallet, certification, chat, refresh,
     * question-answer and service actions first check for a stored access token and send
     * logged-out users to login selection. Evaluation, claims, call-service and feedback actions
     * skip that check.
     */
    public class MineClickHandler implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {

        public void onProfileClick() {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(activity);
            } else {
                ActivityNavigator.startIntegralActivity(getContext());
            }
        }

        public void onWalletClick() {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(activity);
            } else {
                ActivityNavigator.startPersonalActivity(getContext());
            }
        }

        public void onCertificationClick() {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(activity);
            } else {
                // Certification takes precedence over verification: certified users go to the
                // consultant main screen, verified ones to the consultant home, and the rest to
                // the transition screen.
                if (viewModel.isCertification()) {
                    ActivityNavigator.startConsultantMainActivity(getContext());
                } else if (viewModel.isVerified()) {
                    ActivityNavigator.startConsultantHomeActivity(getContext());
                } else {
                    ActivityNavigator.startConsultantTransitionActivity(getContext());
                }
            }
        }

        public void onChatClick() {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(activity);
            } else {
                // The IM signature is requested by the stored userId rather than the phone number;
                // loginIm's callback closes the progress dialog shown here.
                imUserSigRequest.setUserId(SpUtils.getString("userId", "", "account"));
                imUserSigRequest.subscribe(new ImUserSigCallback(activity));
                activity.showMProgress();
            }
        }

        /** The "test the family protection index" badge: the evaluation's intro, which asks for a login itself. */
        public void onEvaluationClick() {
            ActivityNavigator.startEvaluationPublicityActivity(getContext());
        }

        public void onRefreshClick() {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(activity);
            } else {
                // Refresh only broadcasts event code 9 over EventBus to whatever subscribes to it.
                EventBus.getDefault().post(new MessageEvent(9));
            }
        }

        /**
         * The model comes in as an argument from the layout binding, and its two counts are passed
         * on as extras.
         */
        public void onQuestionAnswerClick(UserViewModel viewModel) {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(activity);
            } else {
                Intent intent = new Intent(getContext(), MyQuestionAnswerActivity.class);
                intent.putExtra("answerCount", viewModel.getAnswerCount());
                intent.putExtra("questionCount", viewModel.getQuestionCount());
                startActivity(intent);
            }
        }

        public void onClaimsClick() {
            // Opens the company screen in its claims scene, without a login check.
            Intent intent = new Intent(getContext(), CompanyActivity.class);
            intent.putExtra("scene", "claims");
            startActivity(intent);
        }

        public void onServiceClick() {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(activity);
            } else {
                ActivityNavigator.startInviteActivity(getContext());
            }
        }

        public void onCallServiceClick() {
            // The dialog can be closed only through its buttons; the positive button goes through
            // MineDialogPositiveClickListener and the negative one through
            // DialogDismissClickListener.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setMessage("拨打客服电话: 400-555-0100");
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(R.string.sure, MineDialogPositiveClickListener.create(this));
            dialogBuilder.setNegativeButton(R.string.cancel, DialogDismissClickListener.create());
            dialogBuilder.create();
            dialogBuilder.show();
        }

        void requestCallPermission(DialogInterface dialog, int id) {
            // The call permission is requested at run time only on Marshmallow and later; on older
            // versions the call is placed straight away.
            if (VersionUtils.isAboveMarshmallow()) {
                permissions.request(Manifest.permission.CALL_PHONE).subscribe(
                        MineBooleanConsumer.create(this)
                );
            } else {
                PhoneUtils.callPhone(activity, "400-555-0100");
            }
        }

        /**
         * A refusal while the rationale may still be shown gets a plain refusal toast. Once the
         * system no longer offers the prompt, the toast points to system settings instead.
         */
        void onCallPermissionResult(Boolean result) throws Exception {
            if (result) {
                PhoneUtils.callPhone(activity, "400-555-0100");
            } else if (MineFragment.this.shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                ToastUtils.showToast(activity,"已拒绝拨打电话");
            } else {
                ToastUtils.showToast(activity,"获取拨打电话权限失败，需去系统设置中打开");
            }
        }

        public void onFeedbackClick() {
            ActivityNavigator.startSettingActivity(getContext());
        }
    }

    /**
     * Observer for the IM signature request; its result starts the IM login.
     */
    private final class ImUserSigCallback extends ActivityErrorObserver {

        public ImUserSigCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Object o) {
            onImUserSigResult((IMUserSigResult) o);
        }

        public void onImUserSigResult(IMUserSigResult result) {
            super.onNext(result);
            loginIm(result.getData().getUsersig());
        }
    }

}
