/*
 * Lets a user claim a free insurance offer by entering a phone number, an ID card number, a name
 * and, when not logged in, an SMS verification code. A user with a stored access token submits the
 * claim straight away. Otherwise a code login runs first: its tokens are stored, the user profile
 * is fetched and the push alias is set, and only then are the device binding and the claim sent.
 * The form fields are copied into member fields at submit time, and the later callbacks read those
 * copies, so they see the values as they were when the button was pressed. A 60-second countdown
 * on the captcha button blocks repeat sends.
 */
package com.veltavan.bxjd.view.insurance;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import cn.jpush.android.api.JPushInterface;

import com.veltavan.bxjd.AppRouter;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityInsuranceFreeBinding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.NetworkSubscriber;
import com.veltavan.bxjd.network.api.policy.FreeInsuranceApi;
import com.veltavan.bxjd.network.api.user.CaptchaApi;
import com.veltavan.bxjd.network.api.user.CodeLoginApi;
import com.veltavan.bxjd.network.api.user.DeviceBindApi;
import com.veltavan.bxjd.network.api.user.LoginApi;
import com.veltavan.bxjd.network.bean.resultbean.TokenBean;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.user.LoginResult;
import com.veltavan.bxjd.network.result.user.UserResult;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.view.WebViewActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.utils.DeviceUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.ValidateUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.TimeUnit;

public class InsuranceFreeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityInsuranceFreeBinding binding;
    //网络请求
    private FreeInsuranceApi freeInsuranceApi = new FreeInsuranceApi();
    private CaptchaApi captchaApi = new CaptchaApi();
    private LoginApi loginApi = new LoginApi();
    private DeviceBindApi deviceBindApi = new DeviceBindApi();
    private CodeLoginApi codeLoginApi = new CodeLoginApi();
    //参数
    private boolean isCountingDown = false;
    /**
     * Subscription that drives the captcha button countdown; it is kept so onDestroy can stop the
     * ticks.
     */
    private Disposable countdownDisposable;
    /**
     * Seconds left on the countdown; it is decremented before each display and restored to 60 when
     * it reaches 0.
     */
    private int countdownSeconds = 60;
    /**
     * Form values captured in onSubmit (phone also in onSendCaptcha) and reused by the login and
     * user-info callbacks when they go on to submit the claim.
     */
    private String name;
    private String idCard;
    private String phone;
    private String verifyCode;

    /**
     * Offer details from the launching intent; insuranceId is sent with the claim and also passed
     * to the agreement page.
     */
    private String insuranceId;
    private String imageUrl;
    private String startDate;
    private String endDate;
    private String title;
    /**
     * True when a token is stored at start, or once the user profile has been saved after a code
     * login; it decides whether onSubmit needs a verification code.
     */
    private boolean isLoggedIn = false;
    //弹出框
    private ConfirmDialog successDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView wires the listeners and fills the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_free);
        initView();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        binding.titleBar.setLeftImageBtnListener(this);
        binding.btnFree.setOnClickListener(this);
        binding.btnSendCaptcha.setOnClickListener(this);
        binding.llAgreement.setOnClickListener(this);

        if (getIntent() != null) {
            insuranceId = getIntent().getStringExtra("freeInsuranceId");
            imageUrl = getIntent().getStringExtra("freeImage");
            startDate = getIntent().getStringExtra("startDate");
            endDate = getIntent().getStringExtra("endDate");
            title = getIntent().getStringExtra("freeTitle");
            binding.titleBar.setTitle(title, 0, 0);
            // The hyphens in each date become dots and the two dates are joined with a hyphen, so
            // "YYYY-MM-DD" and "YYYY-MM-DD" display as "YYYY.MM.DD-YYYY.MM.DD".
            binding.tvDate.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
            ImageLoader.loadImage(context, imageUrl, binding.ivFreeImage);
        }
        // Login state is inferred only from a non-empty access token in the account store; the
        // layout receives it through setLoggedIn, and a logged-in user's saved phone number is
        // prefilled.
        isLoggedIn = !TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"));
        binding.setLoggedIn(isLoggedIn);
        if (isLoggedIn) {
            binding.etPhone.setText(SpUtils.getString("phoneNumber", "", "account"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_captcha:
                // Taps while the countdown runs are ignored, so at most one code is requested per
                // 60-second window.
                if (!isCountingDown) {
                    onSendCaptcha();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_free:
                onSubmit();
                break;
            case R.id.ll_agreement:
                // Opens the web page for the offer's agreement, identified by the same id that is
                // used for the claim.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("freeInsuranceId", insuranceId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request and the countdown so no callback touches views after the
        // activity is gone; the EventBus unregister matches the register in onCreate.
        freeInsuranceApi.cancel();
        captchaApi.cancel();
        loginApi.cancel();
        deviceBindApi.cancel();
        codeLoginApi.cancel();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives int events on the main thread but does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(int event) {
    }

    /**
     * 发送验证码
     */
    private void onSendCaptcha() {
        // The phone is checked for emptiness first, then for format; only a valid number triggers
        // the request, and the captcha success handler dismisses the loading indicator.
        phone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, R.string.phone_cannot_empty);
        } else if (!ValidateUtils.isPhone(phone)) {
            ToastUtils.show(context, R.string.phone_error);
        } else {
            captchaApi.setParams(phone);
            captchaApi.execute(new CaptchaSubscriber(this));
            showLoading();
        }
    }

    /**
     * 提交表单
     */
    private void onSubmit() {
        // All four inputs are read before validation. Checks run in this order: phone, phone
        // format, ID card (the 18- or 15-digit form is accepted), then name. The first failure
        // shows its message and stops.
        phone = binding.etPhone.getText().toString();
        idCard = binding.etIdCard.getText().toString();
        name = binding.etName.getText().toString();
        verifyCode = binding.etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, R.string.phone_cannot_empty);
        } else if (!ValidateUtils.isPhone(phone)) {
            ToastUtils.show(context, R.string.phone_error);
        } else if (TextUtils.isEmpty(idCard)) {
            ToastUtils.show(context, R.string.id_card_cannot_empty);
        } else if (!ValidateUtils.isIdCard18(idCard) && !ValidateUtils.isIdCard15(idCard)) {
            ToastUtils.show(context, R.string.id_card_error);
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.show(context, R.string.name_cannot_empty);
        } else {
            // A logged-in user skips the verification code entirely; otherwise the code is
            // required and a code login starts instead of the claim.
            if (isLoggedIn) {
                freeInsuranceApi.setParams(idCard, insuranceId, phone, name);
                freeInsuranceApi.execute(new ClaimSubscriber(this));
            } else {
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.show(context, R.string.verify_code_cannot_empty);
                    return;
                }
                codeLoginApi.setParams(phone, verifyCode);
                codeLoginApi.execute(new LoginSubscriber(this));
            }
            // Loading stays shown across the whole login chain and is dismissed by ClaimSubscriber
            // on success.
            showLoading();
        }
    }

    /**
     * 验证码订阅者
     */
    final class CaptchaSubscriber extends NetworkSubscriber {

        public CaptchaSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            handleCaptchaSent((StringResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ToastUtils.show(InsuranceFreeActivity.this.context, "发送失败");
        }

        public void handleCaptchaSent(StringResult result) {
            super.onNext(result);
            InsuranceFreeActivity.this.dismissLoading();
            ToastUtils.show(InsuranceFreeActivity.this.context, "发送成功");
            // interval with an initial delay of 0 fires at once and then every second on the main
            // thread; take(60) stops it after 60 ticks.
            countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) //每1秒计算一次
                    .take(60)//总共执行60次
                    .subscribe(this::onCountdownTick);
        }
        /**
         * Each tick decrements first, so the label runs from 59 down to 1. On the 60th tick
         * countdownSeconds reaches 0, is reset to 60, sending is re-enabled and the resend text
         * replaces the number. isCountingDown becomes true on the first tick.
         */
        void onCountdownTick(Long count) {
            // count 参数从0开始，依次递增1
            // ex. 0, 1,2, 3, 4, 5 .....
            binding.btnSendCaptcha.setText(--countdownSeconds + "秒");
            if (countdownSeconds > 0) {
                isCountingDown = true;
            } else {
                countdownSeconds = 60;
                isCountingDown = false;
                binding.btnSendCaptcha.setText(R.string.register_resend_verify_code);
            }
        }
    }

    /**
     * 登陆订阅者
     */
    private final class LoginSubscriber extends NetworkSubscriber {

        public LoginSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            handleLoginResult((LoginResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ToastUtils.show(InsuranceFreeActivity.this.context, "领取失败");
        }

        /**
         * Stores the three token values and the submitted phone in the account store, then fetches
         * the user profile by that stored phone; the claim is sent later from UserInfoSubscriber.
         */
        public void handleLoginResult(LoginResult result) {
            super.onNext(result);
            TokenBean token = result.data;
            SpUtils.putString("access_token", token.getAccess_token(), "account");
            SpUtils.putString("refresh_token", token.getRefresh_token(), "account");
            SpUtils.putString("token_type", token.getToken_type(), "account");
            SpUtils.putString("phoneNumber", phone, "account");

            loginApi.setParams(SpUtils.getString("phoneNumber", "", "account"));
            loginApi.execute(new UserInfoSubscriber(InsuranceFreeActivity.this));
        }
    }

    /**
     * 领取设备绑定订阅者
     */
    private final class DeviceBindSubscriber extends NetworkSubscriber {

        public DeviceBindSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            handleDeviceBind((StringResult) o);
        }

        /**
         * Binding failures show no message and do not affect the claim, which is sent separately.
         */
        @Override
        public void onError(Throwable e) {

        }

        public void handleDeviceBind(StringResult result) {
            super.onNext(result);
        }
    }

    /**
     * 领取接口订阅者
     */
    private final class ClaimSubscriber extends NetworkSubscriber {

        public ClaimSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            handleClaimResult((LoginResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ToastUtils.show(InsuranceFreeActivity.this.context, "领取失败");
        }

        /**
         * On success the user gets a toast and a dialog whose only visible button opens My
         * Insurance and closes this screen; MessageEvent(100) is then posted on EventBus for any
         * other subscriber.
         */
        public void handleClaimResult(LoginResult result) {
            super.onNext(result);
            ToastUtils.show(InsuranceFreeActivity.this.context, "领取成功");
            InsuranceFreeActivity.this.dismissLoading();
            //弹出框
            successDialog = new ConfirmDialog(InsuranceFreeActivity.this.context,
                    R.style.MyDialog);

            // The dialog is shown before it is configured and built; the title, the close icon and
            // the right button are hidden.
            successDialog.show();
            successDialog.setTitleVisible(false)
                    .setCloseVisible(false)
                    .setContent("立即查看")
                    .setRightVisible(false)
                    .build();

            successDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

                @Override
                public void left() {
                    AppRouter.toMyInsurance(InsuranceFreeActivity.this.context);
                    finish();
                }

                @Override
                public void right() {
                }
            });
            //传递消息
            EventBus.getDefault().post(
                    new MessageEvent(100));
        }
    }

    /**
     * 用户信息订阅者
     */
    final class UserInfoSubscriber extends NetworkSubscriber {

        public UserInfoSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            handleUserInfo((UserResult) o);
        }

        @Override
        public void onError(Throwable e) {
            // A profile fetch failure shows the claim-failed toast here without calling the parent
            // handler.
            ToastUtils.show(InsuranceFreeActivity.this.context, "领取失败");
        }

        /**
         * Saves the login id as userId, and saves the nickname as username only when it is
         * non-empty. It then marks the user logged in and registers the login id as the push
         * alias.
         */
        public void handleUserInfo(UserResult result) {
            super.onNext(result);
            UserBean user = result.data;
            SpUtils.putString("userId", user.getLogin(), "account");
            if (!TextUtils.isEmpty(user.getNickName())) {
                SpUtils.putString("username", user.getNickName(), "account");
            }
            isLoggedIn = true;
            JPushInterface.setAlias(InsuranceFreeActivity.this.context, user.getLogin(), (i, s, set) -> {
                // Device binding and the claim are sent only when the alias callback reports code
                // 0; any other code leaves the claim unsent. The device is bound with the alias
                // value s from the callback, under type "login" and platform "android".
                if (i == 0) {
                    deviceBindApi.setParams(s, DeviceUtils.getDeviceId(InsuranceFreeActivity.this.context), "login", "android");
                    deviceBindApi.execute(new DeviceBindSubscriber(InsuranceFreeActivity.this));
                    // Uses the form values captured in onSubmit.
                    freeInsuranceApi.setParams(idCard, insuranceId, phone, name);
                    freeInsuranceApi.execute(new ClaimSubscriber(InsuranceFreeActivity.this));
                }
            });
        }
    }
}
