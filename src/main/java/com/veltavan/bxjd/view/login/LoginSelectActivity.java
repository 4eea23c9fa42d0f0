/*
 * Runs a login chooser screen that hands off to phone login or signs in through WeChat. On the
 * WeChat path, authWithWechat asks the Umeng SDK for the WeChat profile, and authListener stores
 * that profile and sends it through thirdLoginApi. ThirdLoginSubscriber then either saves the
 * returned tokens and fetches the user through phoneLoginApi, or opens
 * AssociatedPhoneFirstActivity. UserInfoSubscriber reports the device through userInfoApi, whose
 * LoginCompleteSubscriber posts events, may open bannerUrl, and closes the screen. The
 * familyLogin, operational and bannerUrl extras are read once and forwarded to whichever screen
 * follows.
 */
package com.veltavan.bxjd.view.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.LoginSelectBinding;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.UserViewModel;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.bean.resultbean.ThirdLoginBean;
import com.veltavan.bxjd.network.bean.resultbean.TokenBean;
import com.veltavan.bxjd.network.auth.user.DeviceRequest;
import com.veltavan.bxjd.network.auth.user.ThirdLoginUserRequest;
import com.veltavan.bxjd.network.auth.user.UserRequest;
import com.veltavan.bxjd.network.error.NetworkErrorHelper;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.user.ThirdLoginResult;
import com.veltavan.bxjd.network.result.user.UserResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.example.webdemo.exception.ApiExceptionWrapper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.DeviceUtils;
import com.utils.VersionUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class LoginSelectActivity extends BaseActivity {

    private LoginSelectBinding binding;

    private ThirdLoginUserRequest thirdLoginApi;
    private UserRequest phoneLoginApi;
    private DeviceRequest userInfoApi;

    /**
     * Set by authListener.onComplete just before the third-party request; thirdId is only set when
     * the server returns a nonzero resCode.
     */
    private String openId, platform, thirdId;
    private String nickname, avatarUrl, country, province, city;
    /**
     * Stays 0 unless a profile reports 男 (1) or 女 (2); only the constructor sets it back to 0.
     */
    private int gender;

    /**
     * Read from the launching intent in initViews; LoginCompleteSubscriber opens bannerUrl after
     * login only when operational is true and bannerUrl is non-null.
     */
    private boolean operational;
    private String bannerUrl;

    /**
     * Forwarded to the next screens and, on a successful WeChat login, triggers the extra
     * MessageEvent(9).
     */
    private boolean familyLogin;

    public LoginSelectActivity() {
        thirdLoginApi = new ThirdLoginUserRequest();
        phoneLoginApi = new UserRequest();
        userInfoApi = new DeviceRequest();

        gender = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content-transitions feature has to be requested before setContentView, so this check
        // comes before the binding is created.
        if (VersionUtils.isAtLeastLollipop()) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_select);
        if (VersionUtils.isAtLeastLollipop()) {
            Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.slide_bottom);
            getWindow().setEnterTransition(transition);
        }
        initViews();
    }

    private void initViews() {
        // Missing extras fall back to false, and bannerUrl to null.
        familyLogin = getIntent().getBooleanExtra("familyLogin", false);
        operational = getIntent().getBooleanExtra("operational", false);
        bannerUrl = getIntent().getStringExtra("bannerUrl");
        binding.backgroundView.setOnClickListener(this::onBackClick);
        binding.weixinLoginIcon.setOnClickListener(this::onWechatLoginClick);
        binding.phoneLoginIcon.setOnClickListener(this::onPhoneLoginClick);
    }

    final void onBackClick(View view) {
        closeScreen();
    }

    final void onWechatLoginClick(View view) {
        authWithWechat();
    }

    final void onPhoneLoginClick(View view) {
        openPhoneLogin();
    }

    private void openPhoneLogin() {
        Intent phoneLogin = new Intent(mContext, LoginActivity.class);
        phoneLogin.putExtra("operational", operational);
        phoneLogin.putExtra("bannerUrl", bannerUrl);
        phoneLogin.putExtra("familyLogin", familyLogin);
        startActivity(phoneLogin);
    }

    private void authWithWechat() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The config is applied before the install check, so getPlatformInfo runs with it.
        UMShareAPI.get(this).setShareConfig(config);

        // When WeChat is not installed, only a toast is shown; no progress appears because
        // authListener.onStart never fires.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            ToastUtils.showMessage(mContext, "请先安装微信客户端！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Umeng SDK so it can deliver the WeChat authorization outcome to
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void closeScreen() {
        // On Lollipop and later this plays the slide_bottom enter transition in reverse; older
        // versions just finish.
        if (VersionUtils.isAtLeastLollipop()) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three requests are cancelled, whichever step of the login chain has been reached.
        thirdLoginApi.cancel();
        phoneLoginApi.cancel();
        userInfoApi.cancel();
    }

    /**
     * 第三方登录
     */
    private final class ThirdLoginSubscriber extends BaseObserver<ThirdLoginResult> {

        public ThirdLoginSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        @Override
        public void onNext(ThirdLoginResult result) {
            super.onNext(result);
            ThirdLoginBean data = result.data;
            int resCode = data.getResCode();
            // With resCode 0 the account is already linked and login continues; any other code
            // sends the user to link a phone number, with the server's thirdId and the WeChat
            // nickname.
            if (resCode == 0) {
                //获取第三方登录信息返回的token和mobile
                TokenBean token=data.getToken();
                // 保存Token
                SpUtils.put("access_token", token.getAccess_token(), "account");
                // Tokens go into the "account" store; the mobile is saved twice, as phoneNumber
                // under "account" and as phone in the default store.
                SpUtils.put("refresh_token", token.getRefresh_token(), "account");
                SpUtils.put("token_type", token.getToken_type(), "account");
                SpUtils.put("phoneNumber", data.getMobile(), "account");
                SpUtils.put("phone", data.getMobile());
                // The token travels with MessageEvent(7); MessageEvent(9) is added only for a
                // family login.
                EventBus.getDefault().post(new MessageEvent(7, token));
                if (familyLogin) {
                    EventBus.getDefault().post(new MessageEvent(9));
                }
                //发送自定义广播
                Intent loginIntent = new Intent("com.veltavan.bxjd.RECIVER_LOGIN_SUCCESS");
                sendBroadcast(loginIntent);

                // The user id is read back from the phoneNumber saved above, so those puts must
                // come first.
                phoneLoginApi.setUserId(SpUtils.get("phoneNumber", "", "account"));
                phoneLoginApi.execute(new UserInfoSubscriber(mActivity));
            } else {
                // The progress closes here because this branch ends the chain; on success it stays
                // open until LoginCompleteSubscriber or an error closes it.
                closeProgress();
                thirdId = data.getThirdInfoId();
                Intent intent = new Intent(mContext, AssociatedPhoneFirstActivity.class);
                intent.putExtra("thirdId", thirdId);
                intent.putExtra("thirdNickname", nickname);
                intent.putExtra("operational", operational);
                intent.putExtra("bannerUrl", bannerUrl);
                intent.putExtra("familyLogin", familyLogin);
                startActivity(intent);
            }
        }
    }

    private final class UserInfoSubscriber extends BaseObserver<UserResult> {
        public UserInfoSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            // Does not call super.onError; it closes the progress and shows the generic
            // login_failed text.
            closeProgress();
            showTSnackbar(getString(R.string.login_failed));
        }

        @Override
        public void onNext(UserResult result) {
            super.onNext(result);
            // The parsed user id serves as both the JPush alias and the id in the device report;
            // the alias callback ignores its result.
            UserViewModel user = UserViewModel.parseFromData(result.data);
            JPushInterface.setAlias(mContext, user.getUserId(), (i, s, set) -> {
            });
            EventBus.getDefault().post(new MessageEvent(1));
            // Reports the login with the device ID. Screen closing is left to
            // LoginCompleteSubscriber.
            userInfoApi.setDevice(user.getUserId(),
                    DeviceUtils.getDeviceId(mContext), "login", "android");
            userInfoApi.execute(new LoginCompleteSubscriber(mActivity));
            // The broadcast depends only on the user's certification flag, not on the device
            // report.
            if (user.isCertification()) {
                Intent intent = new Intent("LOGIN_CONSULTANT");
                sendBroadcast(intent);
            }
        }
    }

    private final class LoginCompleteSubscriber extends BaseObserver<StringResult> {

        public LoginCompleteSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            closeProgress();
            // The throwable is wrapped to get an error code, which NetworkErrorHelper turns into
            // the snackbar text.
            String networkErrorString = NetworkErrorHelper.getErrorMessage(mContext, new ApiExceptionWrapper((Exception) e).getErrorCode());
            showTSnackbar(networkErrorString);
        }

        @Override
        public void onNext(StringResult result) {
            super.onNext(result);
            // Last step of a successful WeChat login: the progress closes, four events are posted,
            // an optional banner page opens, and the screen closes.
            closeProgress();
            EventBus.getDefault().post(new MessageEvent(102));
            EventBus.getDefault().post(new MessageEvent(1003));
            EventBus.getDefault().post(new MessageEvent(2));
            EventBus.getDefault().post(new MessageEvent(701));
            // For example, a screen launched with operational=true and a bannerUrl navigates there
            // before closing; without a bannerUrl it only closes.
            if (operational && bannerUrl != null) {
                ActivityNavigator.navigate(mContext, bannerUrl);
            }
            closeScreen();
        }
    }

    /**
     * Umeng callback for the WeChat profile request; it starts the progress, and both failure
     * callbacks close it again.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showMProgress();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            // Profile fields come from the SDK map by key; a missing key yields null, which is
            // passed on unchanged.
            openId = map.get("uid");
            nickname = map.get("name");
            avatarUrl = map.get("iconurl");

            // A "男" value gives gender 1 and "女" gives 2; any other or missing value leaves the
            // earlier gender.
            if (map.get("gender") != null) {
                if (map.get("gender").equals("男")) {
                    gender = 1;
                } else if (map.get("gender").equals("女")) {
                    gender = 2;
                }
            }

            // Fixed to WECHAT because authWithWechat only requests SHARE_MEDIA.WEIXIN.
            platform = "WECHAT";
            country = map.get("country");
            province = map.get("prvinice");
            city = map.get("city");

            Log.d("LoginSelect", "mOpenId=" + openId + " mNickname=" + nickname + " mAvatar=" + avatarUrl +
                    " mGender=" + map.get("gender") + " mCountry=" + country + " mProvince=" +
                    province + " mCity=" + city);

            // The outer activity is passed to the subscriber because the listener is an anonymous
            // class and this would refer to the listener itself.
            thirdLoginApi.setThirdUserInfo(openId, nickname, avatarUrl, gender, platform, country, province, city);
            thirdLoginApi.execute(new ThirdLoginSubscriber(LoginSelectActivity.this));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // The SDK's error message is shown as is, and the progress from onStart is closed.
            ToastUtils.showError(mContext, throwable.getMessage());
            closeProgress();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // A cancel leaves the fields from any earlier attempt in place, because none of them
            // are cleared here.
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
            closeProgress();
        }
    };
}
