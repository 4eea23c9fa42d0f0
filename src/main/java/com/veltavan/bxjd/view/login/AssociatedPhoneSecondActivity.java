/*
 * Second step of the phone-linking flow: the user enters the SMS code, and a chain of requests
 * logs in, loads the user, sets a JPush alias and binds the device. Each stage starts the next
 * from its success callback. The order is LoginObserver, then UserObserver, then JPush's
 * AliasCallback back into UserObserver.onAliasResult, and finally VerifySuccessObserver. A
 * 60-second resend countdown starts once the main thread goes idle after onResume. All four
 * requests and the countdown are disposed in onDestroy.
 */
package com.veltavan.bxjd.view.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import cn.jpush.android.api.JPushInterface;

import com.example.webdemo.a.DefaultErrorResult;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityAssociatedPhoneSecondBinding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.UserViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.auth.user.DeviceRequest;
import com.veltavan.bxjd.network.auth.user.SendLoginVerifyCodeRequest;
import com.veltavan.bxjd.network.auth.user.ThirdLoginRequest;
import com.veltavan.bxjd.network.auth.user.UserRequest;
import com.veltavan.bxjd.network.bean.resultbean.TokenBean;
import com.veltavan.bxjd.network.error.ErrorMessageFactory;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.user.LoginResult;
import com.veltavan.bxjd.network.result.user.UserResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.main.OperationalActivity;
import com.utils.DeviceUtils;
import com.utils.SpUtils;
import com.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public class AssociatedPhoneSecondActivity extends BaseActivity {
    private ActivityAssociatedPhoneSecondBinding binding;
    private SendLoginVerifyCodeRequest smsRequest = new SendLoginVerifyCodeRequest();
    /**
     * Sends phone, thirdId and the entered code; its success reply carries the token bean.
     */
    private ThirdLoginRequest verifyRequest = new ThirdLoginRequest();
    /**
     * Fetches the user record after the tokens are saved, keyed by the phone number stored under
     * the account group.
     */
    private UserRequest loginRequest = new UserRequest();
    private DeviceRequest bindAliasRequest = new DeviceRequest();
    /**
     * Non-null and not disposed while a countdown runs. startCountdown checks this so that a
     * second timer is never started alongside the first.
     */
    private Disposable countdownDisposable;
    private String phone;
    private String verifyCode;

    private String thirdId;

    /**
     * Set by onTick while seconds remain and cleared on the last tick. While it is true,
     * resendCode does nothing.
     */
    private boolean counting = false;
    /**
     * Counts down from 60 and is reset to 60 on the last tick, so the next countdown starts from
     * the full value.
     */
    private int secondsLeft = 60;

    private boolean familyLogin;
    private boolean operational;
    private String bannerUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_associated_phone_second);
        initViews();
    }

    private void initViews() {

        familyLogin = getIntent().getBooleanExtra("familyLogin",false);
        operational = getIntent().getBooleanExtra("operational", false);

        bannerUrl = getIntent().getStringExtra("bannerUrl");

        binding.headView.setLeftImageBtnListener(SecondBackClickListener.create(this));

        binding.headView.setTitle(R.string.associate_phone, 0, 0);

        binding.sendCaptchaButton.setOnClickListener(ResendClickListener.create(this));
        binding.completeButton.setOnClickListener(SubmitClickListener.create(this));
        binding.agreementView.setOnClickListener(HelpClickListener.create(this));
        binding.captchaEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        // phone is the number the first screen actually sent. It is shown here and reused for
        // resends and for login.
        phone = getIntent().getStringExtra("phone");
        thirdId = getIntent().getStringExtra("thirdId");

        binding.phoneView.setText(phone);
    }

    void onBackClick(View v) {
        finish();
    }

    void onResendClick(View v) {
        resendCode();
    }

    void onSubmitClick(View v) {
        verifyCode();
    }

    void onHelpClick(View v) {
        ActivityNavigator.openRegAgreement(mContext);
    }

    /**
     * Same rule as the first screen: while the code field is empty, the button is disabled and
     * given the login_button background.
     */
    private void updateSubmitButton() {
        verifyCode = binding.captchaEdit.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            binding.completeButton.setBackgroundResource(R.drawable.login_button);
            binding.completeButton.setEnabled(false);
        } else {
            binding.completeButton.setEnabled(true);
            binding.completeButton.setBackgroundResource(R.drawable.btn_login_background);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defers the countdown until the message queue is idle, after the screen has drawn.
        // onResume runs again on every return to this screen, but startCountdown does nothing
        // while a timer is still live.
        Looper.myQueue().addIdleHandler(CountdownIdleHandler.create(this));
    }


    /**
     * Returns false in every case, which tells MessageQueue to remove the idle handler after this
     * one call.
     */
    boolean startCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            return false;
        }
        // interval with zero initial delay and take(60) gives exactly 60 ticks, one per second, on
        // the main thread. onTick can therefore touch views directly.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(60)
                .subscribe(SecondsConsumer.create(this));
        return false;
    }

    void onTick(Long time) throws Exception {
        // Decrements before display, so the first tick shows 59秒. On the 60th tick secondsLeft
        // reaches 0: "0秒" is replaced at once by the resend text, and the state resets so
        // resendCode accepts clicks again.
        binding.sendCaptchaButton.setText(--secondsLeft + "秒");
        if (secondsLeft > 0) {
            counting = true;
        } else {
            secondsLeft = 60;
            counting = false;
            binding.sendCaptchaButton.setText(R.string.register_resend_verify_code);
        }
    }

    private void resendCode() {
        // Clicks during a countdown are ignored without any message.
        if (!counting) {
            if (TextUtils.isEmpty(phone)) {
                showTSnackbar(getString(R.string.phone_cannot_empty));
            } else if (!StringUtils.isMobile(phone)) {  //号码正则校验
                showTSnackbar(getString(R.string.phone_error));
            } else {
                //其他情况，发短信
                smsRequest.setMobilePhone(phone);
                // ResendObserver only closes the progress and shows a message; the countdown
                // fields are left as they are.
                smsRequest.subscribe(new ResendObserver(this));
                showMProgress();
            }
        }
    }

    private void verifyCode() {
        verifyCode = binding.captchaEdit.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            showTSnackbar(getString(R.string.verify_code_cannot_empty));
        } else {

            verifyRequest.setThirdLoginInfo(phone, thirdId, verifyCode);
            verifyRequest.subscribe(new LoginObserver(this));
            // The progress opened here stays up through the whole chain started by LoginObserver.
            // Only a failing stage, a non-zero alias result or VerifySuccessObserver closes it.
            showMProgress();


        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        smsRequest.dispose();
        verifyRequest.dispose();
        loginRequest.dispose();
        bindAliasRequest.dispose();
        // The null check covers a screen destroyed before the queue went idle, when no countdown
        // was ever started.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private final class LoginObserver extends ActivityErrorObserver<LoginResult> {

        @Override
        public void onNext(LoginResult result) {
            onLoginSuccess(result);
        }

        public LoginObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {

            closeProgress();

            // Builds the message from the failure itself via ErrorMessageFactory, unlike
            // UserObserver, which shows the fixed login_failed text.
            String errorMessage = ErrorMessageFactory.getErrorMessage(AssociatedPhoneSecondActivity.this.mContext,
                    new DefaultErrorResult((Exception) throwable).getException());

            showTSnackbar(errorMessage);
        }

        public void onLoginSuccess(LoginResult loginResult) {
            super.onNext(loginResult);

            TokenBean bean = loginResult.data;
            // Tokens and phoneNumber go under the "account" group. phone goes to the default
            // store, which the first screen reads to prefill and unmask the number.
            SpUtils.putString("access_token",bean.getAccess_token(),"account");
            SpUtils.putString("refresh_token",bean.getRefresh_token(),"account");
            SpUtils.putString("token_type",bean.getToken_type(),"account");
            SpUtils.putString("phoneNumber",phone,"account");

            SpUtils.putString("phone",phone);

            // Posts the token bean with event code 7; code 9 follows only for a family login.
            EventBus.getDefault().post(new MessageEvent(7, bean));

            if (familyLogin){
                EventBus.getDefault().post(new MessageEvent(9));
            }

            // Uses the phoneNumber just stored under "account" as the user id for the user
            // request.
            loginRequest.setUserId(SpUtils.getString("phoneNumber", "", "account"));
            loginRequest.subscribe(new UserObserver(mActivity));

        }


    }

    /**
     * Package-visible rather than private so AliasCallback, a separate class, can hold it and call
     * onAliasResult.
     */
    final class UserObserver extends ActivityErrorObserver<UserResult> {

        @Override
        public void onNext(UserResult result) {
            onUserLoaded(result);
        }

        public UserObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {

            closeProgress();

            showTSnackbar(getString(R.string.login_failed));
        }

        public void onUserLoaded(UserResult userResult) {
            super.onNext(userResult);

            UserViewModel userData = UserViewModel.parseFromData(userResult.data);
            // Sets the user id as the JPush alias. The chain continues only when JPush calls
            // AliasCallback, which forwards to onAliasResult.
            JPushInterface.setAlias(AssociatedPhoneSecondActivity.this.mContext, userData.getUserId(), AliasCallback.create(this));
        }

        // 此处在jpush回调中处理
        void onAliasResult(int code, String alias, Set set) {
            // Code 0 means success: the returned alias, the device id and the fixed strings are
            // bound through DeviceRequest. Any other code only closes the progress. The tokens
            // stay saved, the screen stays open and no message is shown.
            if (code == 0) {
                bindAliasRequest.setDevice(alias, DeviceUtils.getDeviceId(AssociatedPhoneSecondActivity.this.mContext),
                        "login", "android");

                bindAliasRequest.subscribe(new VerifySuccessObserver(mActivity));
            } else {
                closeProgress();
            }

        }
    }

    private final class ResendObserver extends ActivityErrorObserver<StringResult> {

        @Override
        public void onNext(StringResult result) {
            onResendResult(result);
        }

        public ResendObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {

            closeProgress();

            showTSnackbar(getString(R.string.send_failed));
        }

        public void onResendResult(StringResult stringResult) {
            // Feedback only; the user stays on this screen to enter the new code.
            super.onNext(stringResult);

            closeProgress();

            showTSnackbar(getString(R.string.send_success));
        }
    }

    private final class VerifySuccessObserver extends ActivityErrorObserver<StringResult> {

        @Override
        public void onNext(StringResult result) {
            onVerifySuccess(result);
        }

        public VerifySuccessObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {
            closeProgress();
            String errorMessage = ErrorMessageFactory.getErrorMessage(AssociatedPhoneSecondActivity.this.mContext,
                    new DefaultErrorResult((Exception) throwable).getException());
            showTSnackbar(errorMessage);
        }

        public void onVerifySuccess(StringResult result) {
            super.onNext(result);

            closeProgress();

            // Posts six EventBus events, in this order, before starting any new screen or
            // finishing the earlier ones.
            EventBus.getDefault().post(new MessageEvent(100));
            EventBus.getDefault().post(new MessageEvent(4));
            EventBus.getDefault().post(new MessageEvent(1));
            EventBus.getDefault().post(new MessageEvent(1003));
            EventBus.getDefault().post(new MessageEvent(2));
            EventBus.getDefault().post(new MessageEvent(701));

            // With operational set, OperationalActivity opens. bannerUrl is forwarded only when
            // the first screen received one.
            if (operational) {
                Intent intent = new Intent(AssociatedPhoneSecondActivity.this.mContext, OperationalActivity.class);
                if (bannerUrl!=null){
                    intent.putExtra("bannerUrl", bannerUrl);
                }
                startActivity(intent);
            }

            // Closes the first phone-linking step and the login selector through the application's
            // activity tracking, then finishes this screen itself.
            BxjdApplication.getInstance().finishActivity(AssociatedPhoneFirstActivity.class);
            BxjdApplication.getInstance().finishActivity(LoginSelectActivity.class);

            finish();

        }
    }
}
