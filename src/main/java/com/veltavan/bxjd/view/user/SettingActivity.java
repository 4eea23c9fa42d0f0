/*
 * Settings screen that shows the app version, opens help and feedback, offers a manual update
 * check when a stored flag marks one as pending, and handles logout. The logout button is visible
 * only when a stored access token exists. Logging out goes through a confirm dialog and then a
 * device request to the server. Whatever that request's outcome, logout() clears the local
 * account, signs out of messaging, notifies other components and returns to MainActivity.
 * onDestroy ends the request and stops the update helper if a check created one.
 */
package com.veltavan.bxjd.view.user;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivitySettingBinding;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.live.im.TCLoginMgr;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.auth.user.DeviceRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.service.MediaService;
import com.veltavan.bxjd.update.VersionUpdateHelper;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.main.MainActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.utils.MetaDataUtils;
import com.utils.DeviceUtils;
import com.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    private ActivitySettingBinding binding;
    //更新类
    private VersionUpdateHelper updateHelper;
    //确认对话框
    private ConfirmDialog confirmDialog;
    //申请权限
    private RxPermissions permissionHelper;
    //登出数据请求
    private DeviceRequest logoutApi = new DeviceRequest();
    //用户id
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        permissionHelper = new RxPermissions(this);

        //设置当前版本
        binding.versionText.setText(MetaDataUtils.getVersionName(mContext));
        binding.headView.setTitleRes(R.string.setting, 0, 0);
        binding.headView.setLeftButton(R.drawable.back, v -> onBackClick(v));
        userId = SpUtils.getString("userId", "", "account");

        // 未登录不显示退出登录按钮，登录后显示
        if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            binding.logoutButton.setVisibility(View.GONE);
        } else {
            binding.logoutButton.setVisibility(View.VISIBLE);
        }

        //配置“帮助”监听
        binding.userAgreementLayout.setOnClickListener(v -> onHelpClick(v));
        //配置意见反馈监听
        binding.feedbackLayout.setOnClickListener(v -> onFeedbackClick(v));
        //配置“退出登录”监听
        binding.logoutButton.setOnClickListener(v -> onLogoutClick(v));

        // 检查版本更新的红点
        if (SpUtils.getBoolean("need_update", false)) {
            binding.updateText.setVisibility(View.VISIBLE);
            // The version row is clickable only when an update is flagged; otherwise it gets no
            // click listener.
            binding.versionLayout.setOnClickListener(v -> onCheckUpdateClick(v));
        } else {
            binding.updateText.setVisibility(View.INVISIBLE);
        }
    }

    final void onBackClick(View view) {
        finish();
    }

    //帮助点击监听
    final void onHelpClick(View view) {
        ActivityNavigator.toHelp(mContext);
    }

    //意见反馈点击监听
    final void onFeedbackClick(View view) {
        ActivityNavigator.startFeedbackActivity(mContext);
    }

    //退出登录点击监听
    final void onLogoutClick(View view) {
        showLogoutDialog();
    }

    //版本更新检查监听
    final void onCheckUpdateClick(View view) {
        checkUpdate();
    }

    //切换到内网服务器204
    private static void switchToServer204(View view) {
        SpUtils.putString("url", "http://192.168.0.204:15080");
        SpUtils.clear("account");
    }

    //切换到内网服务器203
    private static void switchToServer203(View view) {
        SpUtils.putString("url", "http://192.168.0.203:15080");
        SpUtils.clear("account");
    }

    //切换到预发布服务器
    private static void switchToPreServer(View view) {
        SpUtils.putString("url", "https://staging.example");
        SpUtils.clear("account");
    }

    //切换到正式服务器
    private static void switchToProdServer(View view) {
        SpUtils.putString("url", "https://api.example");
        SpUtils.clear("account");
    }

    //检查更新
    private void checkUpdate() {
        // Clears both the stored canceled flag and the helper's own cancel flag before starting;
        // the helper is built on the first click and reused on later ones.
        SpUtils.putBoolean("updateCanceled", false);
        if (updateHelper == null) {
            updateHelper = new VersionUpdateHelper(this, mContext, permissionHelper);
        }
        updateHelper.resetCancelFlag();
        updateHelper.setToastInfo(true);
        updateHelper.setShowDialogOnStart(true);
        updateHelper.startUpdateVersion();
    }

    private void showLogoutDialog() {
        confirmDialog = new ConfirmDialog(mContext, R.style.MyDialog);
        confirmDialog.show();
        // The options are chained and applied after show() has been called.
        confirmDialog.setTitleVisible(false).setMessage("确认退出吗？").setLeftText("取消").setRightText("退出").setCancelOutside(false).apply();
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public void left() {
                confirmDialog.dismiss();
            }

            @Override
            public void right() {
                confirmDialog.dismiss();
                // Sends the user id, this device's id, the logout action and the platform with the
                // request.
                logoutApi.setDevice(userId, DeviceUtils.getDeviceId(mContext), "logout", "android");
                logoutApi.execute(new LogoutCallback(SettingActivity.this));
            }
        });
    }

    private final class LogoutCallback extends BaseObserver {

        public LogoutCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object value) {
            // Any value is cast to StringResult and passed to onSuccess.
            onSuccess((StringResult) value);
        }

        /**
         * Super is not called here, so the base observer's error handling is skipped while local
         * logout still runs.
         */
        @Override
        public void onError(Throwable e) {
            // 不管登出API调用是否失败是否成功，都清除本地登录账户相关信息
            logout();
        }

        public void onSuccess(StringResult result) {

            // Lets the base observer handle the result first, then clears the local state.
            super.onNext(result);
            logout();
        }
    }

    private void logout() {
        // Clears the account preferences, which hold the access token and user id read on create.
        SpUtils.clear("account");
        TCLoginMgr.getInstance().imLogout();

        // Resets the push alias; the completion callback ignores the result.
        JPushInterface.setAlias(mContext, "", (code, alias, tags) -> {
        });

        // Two events on the default bus let subscribers elsewhere react to the logout.
        EventBus.getDefault().post(new MessageEvent(102));
        EventBus.getDefault().post(new MessageEvent(1));

        MediaService service = MediaService.getInstance();
        // The media service may not exist, so playback is stopped only when it does.
        if (service != null) {
            service.stopPlayback();
        }
        sendBroadcast(new Intent("com.veltavan.bxjd.RECIVER_LOGIN_OUT"));
        BxjdApplication.getInstance().setLoggedIn(false);

        Intent intent = new Intent(mContext, MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity in the task has the activities above it
        // finished and comes forward; this screen also finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the logout request if it is still running, and stops the update helper only when a
        // check created it.
        logoutApi.unsubscribe();
        if (updateHelper != null) {
            updateHelper.stopUpdateVersion();
        }
    }
}
