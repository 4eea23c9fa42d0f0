/*
 * Runs a phone-number and SMS-code sign-in screen whose requests form a chain of nested observers.
 * Sending a code validates the number, calls the captcha API and, on success, starts a 60-tick
 * countdown that blocks repeat sends through the shared codeSending flag. Signing in posts number
 * and code, stores the returned tokens in the "account" preferences, fetches the user profile,
 * sets the push alias to the login id and, once that succeeds, binds the device before opening
 * home. The loading indicator shown at submit stays up across every step until the final observer
 * hides it.
 */
package com.veltavan.bxjd.view.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import cn.jpush.android.api.JPushInterface;

import com.veltavan.bxjd.AppRouter;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityLoginBinding;
import com.veltavan.bxjd.network.NetworkSubscriber;
import com.veltavan.bxjd.network.api.user.CaptchaApi;
import com.veltavan.bxjd.network.api.user.CodeLoginApi;
import com.veltavan.bxjd.network.api.user.DeviceBindApi;
import com.veltavan.bxjd.network.api.user.LoginApi;
import com.veltavan.bxjd.network.bean.resultbean.TokenBean;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.user.LoginResult;
import com.veltavan.bxjd.network.result.user.UserResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.utils.DeviceUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.ValidateUtils;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

    private ActivityLoginBinding binding;

    /**
     * Each API object is created once and reused for every request, and onDestroy disposes it.
     */
    private CodeLoginApi verifyLoginApi=new CodeLoginApi();

    private  CaptchaApi sendCodeApi=new CaptchaApi();
    private  LoginApi userApi=new LoginApi();
    private   DeviceBindApi deviceLoginApi=new DeviceBindApi();

    /**
     * Written by both sendCode and submitLogin; the token observer later persists the value
     * captured at submit time.
     */
    private  String phoneNumber;
    private  String verifyCode;
    /**
     * True from the first countdown tick until the last; onClick checks it to ignore the send-code
     * button while a countdown runs.
     */
    private boolean codeSending =false;

    /**
     * Counts down from 60 and is set back to 60 when it reaches zero, so the next send starts a
     * full countdown again.
     */
    private int countdown=60;
    private Disposable countdownDisposable;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this, R.layout.activity_login);
        setupListeners();
        // The sign-in button is the view kept visible above the soft keyboard.
        listenKeyboard(binding.layoutRoot,binding.btnSignIn);
    }

    private  void  setupListeners(){
        binding.btnSignIn.setOnClickListener(this);
        binding.btnSendCaptcha.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);

        // Switches the phone icon between its normal and selected images depending on whether the
        // field has text.
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s)){
                    binding.ivPhone.setImageResource(R.drawable.phone_normal);
                }else {
                    binding.ivPhone.setImageResource(R.drawable.phone_select);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s)){
                    binding.ivVerifyCode.setImageResource(R.drawable.password_normal);
                }else {
                    binding.ivVerifyCode.setImageResource(R.drawable.password_select);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The global-layout callback fires on every layout pass, so the scroll offset is recomputed
     * each time the keyboard opens, closes or resizes.
     */
    public void listenKeyboard(View root,View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            // more than 150px hidden at the bottom means the soft keyboard is shown
            if (root.getRootView().getHeight() - rect.bottom > 150) {
                int[] location = new int[2];
                scrollToView.getLocationInWindow(location);
                // Distance from the visible frame's bottom to the target view's bottom; for
                // example, a view at y 1500 with height 100 and a visible bottom of 1200 gives a
                // scroll of 400.
                int scrollHeight = location[1] + scrollToView.getHeight() - rect.bottom;
                if (scrollHeight != 0) {
                    root.scrollTo(0, scrollHeight);
                }
            } else {
                root.scrollTo(0, 0);
            }
        });
    }

    /**
     * Checks run in a fixed order, so only the first failing one produces a toast and no request
     * is sent.
     */
    private  void  submitLogin(){
        phoneNumber = binding.etPhone.getText().toString();
        verifyCode=binding.etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(context, R.string.phone_cannot_empty);
        }else if(!ValidateUtils.isValidPhone(phoneNumber)){
            ToastUtils.show(context, R.string.phone_error);
        }else  if(TextUtils.isEmpty(verifyCode)){
            ToastUtils.show(context, R.string.verify_code_cannot_empty);
        }else{
            // The request is configured first and subscribed next; LoginTokenObserver then drives
            // every remaining step of sign-in.
            verifyLoginApi.login(phoneNumber,verifyCode);
            verifyLoginApi.subscribe(new LoginTokenObserver(this));
            showLoading();
        }
    }

    /**
     * Uses the same phone checks as submitLogin but needs no code; a success starts the countdown
     * in SendCodeObserver.
     */
    private  void  sendCode(){
        phoneNumber = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(context, R.string.phone_cannot_empty);
        }else if(!ValidateUtils.isValidPhone(phoneNumber)){
            ToastUtils.show(context, R.string.phone_error);
        }else{
            sendCodeApi.sendCaptcha(phoneNumber);
            sendCodeApi.subscribe(new SendCodeObserver(this));
            showLoading();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.iv_close:
                finish();
                break;
            case R.id.tv_agreement:
                AppRouter.openAgreement(context);
                break;
            case R.id.btn_sign_in:
                submitLogin();
                break;
            case R.id.btn_send_captcha:
                if(!codeSending){
                    sendCode();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing every API and the countdown keeps pending callbacks from touching views or
        // finishing after the activity is gone.
        verifyLoginApi.dispose();
        sendCodeApi.dispose();
        userApi.dispose();
        deviceLoginApi.dispose();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }


    /**
     * First step of the sign-in chain; it turns a token response into saved credentials and then
     * starts the profile request.
     */
    private final class LoginTokenObserver extends NetworkSubscriber<LoginResult>{

        public LoginTokenObserver(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(LoginResult result) {
            super.onNext(result);
            TokenBean tokenBean=result.data;
            SpUtils.put("access_token",tokenBean.getAccess_token(),"account");
            SpUtils.put("refresh_token",tokenBean.getRefresh_token(),"account");
            SpUtils.put("token_type",tokenBean.getToken_type(),"account");
            SpUtils.put("phoneNumber",phoneNumber,"account");
            // The user-info request takes its phone number from the value just stored in
            // preferences, not straight from the field.
            String _phoneNumber=SpUtils.get("phoneNumber", "", "account");
            userApi.getUserInfo(_phoneNumber);
            userApi.subscribe(new UserInfoObserver(LoginActivity.this));
        }
    }
    /**
     * Second step: saves the profile fields, then registers the login id as the push alias, and
     * the alias callback decides whether the chain goes on.
     */
    final  class UserInfoObserver extends  NetworkSubscriber<UserResult>{

        public UserInfoObserver(Activity context) {
            super(context);
        }

        @Override
        public void onNext(UserResult result) {
            super.onNext(result);
            UserBean userBean=result.data;
            SpUtils.put("userId",userBean.getLogin(),"account");
            // The nickname and avatar are only written when they are non-empty, so an earlier
            // stored value is kept when the server returns nothing.
            if(!TextUtils.isEmpty(userBean.getNickName())){
                SpUtils.put("username",userBean.getNickName(),"account");
            }
            if(!TextUtils.isEmpty(userBean.getAvatar())){
                SpUtils.put("avatar",userBean.getAvatar(),"account");
            }
           JPushInterface.setAlias(LoginActivity.this.context,userBean.getLogin(), (code, alias, tags) -> onAliasSet(code, alias, tags));
        }

        /**
         * A code of 0 moves on to binding the device under the alias; any other code hides the
         * loading indicator and ends the chain without navigating or showing a message.
         */
        void onAliasSet(int code,String alias, Set<String> tags) {
            if(0 == code){
                deviceLoginApi.bindDevice(alias, DeviceUtils.getDeviceId(LoginActivity.this.context),"login","android");
                deviceLoginApi.subscribe(new  LoginSuccessObserver(LoginActivity.this));
            }else{
                LoginActivity.this.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LoginActivity.this.hideLoading();
            ToastUtils.show(LoginActivity.this.context,"登录失败");
        }
    }

    /**
     * Last step: a successful device bind hides the loading indicator, opens the home screen and
     * closes this activity.
     */
    private  final  class  LoginSuccessObserver extends  NetworkSubscriber<StringResult>{

        public LoginSuccessObserver(Activity context) {
            super(context);
        }

        @Override
        public void onNext(StringResult result) {
            super.onNext(result);
            LoginActivity.this.hideLoading();
            AppRouter.openHome(LoginActivity.this.context);
            LoginActivity.this.finish();
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LoginActivity.this.hideLoading();
            ToastUtils.show(LoginActivity.this.context,"登录失败");
        }
    }
    final  class SendCodeObserver extends  NetworkSubscriber<StringResult>{

        public SendCodeObserver(Activity context) {
            super(context);
        }

        @Override
        public void onNext(StringResult result) {
            super.onNext(result);
            LoginActivity.this.hideLoading();
            ToastUtils.show(LoginActivity.this.context,"发送成功");
            // Interval with zero initial delay emits its first tick at once and take(60) stops it
            // after 60 ticks, one per second on the main thread.
            countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(60).subscribe(this::onCountdownTick);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ToastUtils.show(LoginActivity.this.context,"发送失败");
        }

        /**
         * Pre-decrement means the first tick shows 59 and the sixtieth tick reaches 0, which takes
         * the else branch to reset the counter, clear the flag and restore the resend label.
         */
        void onCountdownTick(Long value) {
            binding.btnSendCaptcha.setText(--countdown+"秒");
            if(countdown>0){
                codeSending =true;
            }else{
                countdown=60;
                codeSending =false;
                binding.btnSendCaptcha.setText(R.string.register_resend_verify_code);
            }
        }


    }
}
