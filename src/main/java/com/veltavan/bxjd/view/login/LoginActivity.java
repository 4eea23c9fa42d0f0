/*
 * Logs a user in with a phone number and an SMS code. sendVerifyCode requests a code, and on
 * success a 60-tick countdown blocks further sends until it ends. login validates the input and
 * starts a chain of requests, each started from the previous one's success: LoginRequest stores
 * the tokens and phone and posts events, UserRequest sets the push alias, and DeviceRequest
 * records the login. The last step then posts more events, optionally navigates to bannerUrl, and
 * closes LoginSelectActivity and this screen. The progress shown by login is closed only by that
 * last step or by whichever subscriber fails.
 */
package com.veltavan.bxjd.view.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.webdemo.exception.ApiExceptionWrapper;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.LoginBinding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.UserViewModel;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.error.NetworkErrorHelper;
import com.veltavan.bxjd.network.bean.resultbean.TokenBean;
import com.veltavan.bxjd.network.auth.user.DeviceRequest;
import com.veltavan.bxjd.network.auth.user.LoginRequest;
import com.veltavan.bxjd.network.auth.user.SendLoginVerifyCodeRequest;
import com.veltavan.bxjd.network.auth.user.UserRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.user.LoginResult;
import com.veltavan.bxjd.network.result.user.UserResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.utils.DeviceUtils;
import com.utils.ValidateUtils;
import com.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity {
	private LoginBinding binding;
	private LoginRequest loginRequest = new LoginRequest();
	private SendLoginVerifyCodeRequest sendCodeRequest = new SendLoginVerifyCodeRequest();
	private UserRequest userInfoRequest = new UserRequest();
	private DeviceRequest accountRequest = new DeviceRequest();
	/**
	 * countingDown gates sendVerifyCode. countdownSeconds falls from 60 on each tick and is reset
	 * to 60 when it reaches 0.
	 */
	private boolean countingDown = false;
	private int countdownSeconds = 60;
	private io.reactivex.disposables.Disposable countdownSubscription;
	/**
	 * Shared by updateLoginButton, login and sendVerifyCode. handleLoginResult saves whatever
	 * value login last left here.
	 */
	private String phoneNumber;
	private String verifyCode;

	private boolean familyLogin;// 是否家庭页面登录
	private boolean operational; // 是否运营活动
	/**
	 * Navigated to after a successful login only when operational is true and this is non-null.
	 */
	private String bannerUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
		initView();
	}

	private void initView(){

		familyLogin = getIntent().getBooleanExtra("familyLogin", false);

		operational = getIntent().getBooleanExtra("operational",false);
		bannerUrl = getIntent().getStringExtra("bannerUrl");

		// A previously saved phone is prefilled masked: the regex keeps the first three and last
		// four digits, so 12345678901 shows as 123****8901. login and sendVerifyCode detect the
		// "*" and fall back to the saved number.
		if (!TextUtils.isEmpty(SpUtils.get("phone"))){
			binding.phoneEdit.setText(SpUtils.get("phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
		}

		binding.headView.setLeftButton(R.drawable.login_close, this::onCloseClick);
		binding.headView.setTitleRes(R.string.mobile_phone_login, 0, 0);
		binding.signInButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onLoginClick(v);
			}
		});
		binding.sendCaptchaButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSendCodeClick(v);
			}
		});
		binding.agreementText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onAgreementClick(v);
			}
		});
		// Any edit to either field re-evaluates whether sign-in is enabled.
		binding.phoneEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			public void afterTextChanged(Editable s) {
				updateLoginButton();
			}
		});
		binding.captchaEdit.addTextChangedListener(new TextWatcher() {

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			public void afterTextChanged(Editable s) {
				updateLoginButton();
			}
		});
	}

	final void onCloseClick(View view) {
		finish();
	}
	final void onLoginClick(View view) {
		login();
	}
	final void onSendCodeClick(View view) {
		sendVerifyCode();
	}
	final void onAgreementClick(View view) {
		ActivityNavigator.openRegAgreement(mContext);
	}
	/**
	 * Enables sign-in only when both fields are non-empty. The format of the number is checked
	 * later, in login.
	 */
	private void updateLoginButton() {

		phoneNumber = binding.phoneEdit.getText().toString();
		verifyCode = binding.captchaEdit.getText().toString();
		if (TextUtils.isEmpty(phoneNumber)) {
			binding.signInButton.setBackgroundResource(R.drawable.login_button);
			binding.signInButton.setEnabled(false);
		} else if (TextUtils.isEmpty(verifyCode)) {
			binding.signInButton.setBackgroundResource(R.drawable.login_button);
			binding.signInButton.setEnabled(false);
		} else {
			binding.signInButton.setEnabled(true);
			binding.signInButton.setBackgroundResource(R.drawable.btn_login_background);
		}

	}

	/**
	 * Adds a layout listener to root. On each layout pass, more than 150 pixels of root hidden
	 * below the visible frame is taken as the keyboard being open, and root is then scrolled just
	 * enough to show view's bottom edge.
	 */
	public void keepInputVisible(View root, View view) {
		root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			Rect rect = new Rect();
			//获取root在窗体的可视区域
			root.getWindowVisibleDisplayFrame(rect);
			//获取root在窗体的不可视区域高度(被遮挡的高度)
			int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
			//若不可视区域高度大于150，则键盘显示
			if (rootInvisibleHeight > 150) {
				int[] location = new int[2];
				view.getLocationInWindow(location);
				// Example: the view's bottom edge at 1500 and the visible bottom at 1200 give a
				// scroll of 300; a negative value means the view is already visible, so no scroll
				// happens.
				int srollHeight = (location[1] + view.getHeight()) - rect.bottom; // 距离底部高度
				if (srollHeight > 0) {
					root.scrollTo(0, srollHeight);
				}
			} else {
				// 键盘隐藏 恢复状态
				root.scrollTo(0, 0);
			}
		});
	}

	private void login(){

		phoneNumber = binding.phoneEdit.getText().toString();
		verifyCode = binding.captchaEdit.getText().toString();

		/**
		 * 手机号显示时中间四位用*号代替，
		 * 此时使用本地保存的手机号登录。
		 */
		if(phoneNumber.contains("*")){
			phoneNumber = SpUtils.get("phone");
		}

		// Checks run in this order: empty number, mobile format, empty code. The first failure
		// shows a snackbar and no request is sent.
		if (TextUtils.isEmpty(phoneNumber)) {
			showTSnackbar(getString(R.string.phone_cannot_empty));
		} else if (!ValidateUtils.isMobile(phoneNumber)) {
			showTSnackbar(getString(R.string.phone_error));
		} else if (TextUtils.isEmpty(verifyCode)) {
			showTSnackbar(getString(R.string.verify_code_cannot_empty));
		} else {
			loginRequest.setLoginInfo(phoneNumber, verifyCode);
			loginRequest.execute(new LoginSubscriber(this));
			// This progress stays up across all three chained requests.
			showMProgress();
		}
	}

	private void sendVerifyCode() {
		// While the countdown runs, taps are ignored without any message.
		if(!countingDown) {

			phoneNumber = binding.phoneEdit.getText().toString();
			if(phoneNumber.contains("*")){
				phoneNumber = SpUtils.get("phone");
			}

			if (TextUtils.isEmpty(phoneNumber)) {
				showTSnackbar(getString(R.string.phone_cannot_empty));
			} else if (!ValidateUtils.isMobile(phoneNumber)) {
				showTSnackbar(getString(R.string.phone_error));
			} else {
				sendCodeRequest.setMobilePhone(phoneNumber);
				sendCodeRequest.execute(new SendCodeSubscriber(this));
				showMProgress();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loginRequest.cancel();
		sendCodeRequest.cancel();
		userInfoRequest.cancel();
		accountRequest.cancel();
		// Disposing stops further ticks from writing to the binding after the screen is destroyed.
		if(null!=countdownSubscription && !countdownSubscription.isDisposed()){
			countdownSubscription.dispose();
		}
	}

	private final class LoginSubscriber extends BaseObserver {

		public LoginSubscriber(Activity activity) {
			super(activity);
		}

		@Override
		public void onError(Throwable t) {
			closeProgress();
			// Any error is mapped to a code, then to a user-facing message. The cast requires the
			// Throwable to be an Exception.
			ApiExceptionWrapper e = new ApiExceptionWrapper((Exception) t);
			int errorType = e.getErrorCode();
			String errorMessage = NetworkErrorHelper.getErrorMessage(mContext, errorType);
			showTSnackbar(errorMessage);
		}

		public void handleLoginResult(LoginResult data) {
			super.onNext(data);
			TokenBean tokenBean = data.data;

			// Tokens go to the "account" file. The phone goes both there and to the default store,
			// which is where initView reads "phone" for the masked prefill.
			SpUtils.putToFile("access_token", tokenBean.getAccess_token(), "account");
			SpUtils.putToFile("refresh_token", tokenBean.getRefresh_token(), "account");
			SpUtils.putToFile("token_type", tokenBean.getToken_type(), "account");
			SpUtils.putToFile("phoneNumber", phoneNumber, "account");
			SpUtils.put("phone", phoneNumber);

			// Event 7 carries the token bean. Event 9 is posted only for logins started from the
			// family page.
			EventBus.getDefault().post(new MessageEvent(7, tokenBean));
			if(familyLogin){
				EventBus.getDefault().post(new MessageEvent(9));
			}
			sendBroadcast(new Intent("com.veltavan.bxjd.RECIVER_LOGIN_SUCCESS"));

			// 本地存储phoneNumber，每一次登录成功时更新
			userInfoRequest.setUserId(SpUtils.getFromFile("phoneNumber", "", "account"));
			// The user id sent is the phone number read back from the account file just written;
			// the chain continues in UserInfoSubscriber.
			userInfoRequest.execute(new UserInfoSubscriber(mActivity));
		}

		@Override
		public void onNext(Object baseModel) {
			handleLoginResult((LoginResult) baseModel);
		}
	}

	private final class UserInfoSubscriber extends BaseObserver {

		public UserInfoSubscriber(Activity activity) {
			super(activity);
		}

		@Override
		public void onError(Throwable t) {
			closeProgress();
			// A failure here reports a generic login failure although the tokens are already
			// stored.
			showTSnackbar(getString(R.string.login_failed));

		}

		public void handleUserInfo(UserResult data) {
			super.onNext(data);
			UserViewModel model = UserViewModel.parseFromData(data.data);
			// The push alias is set to the user id, and its result is ignored.
			JPushInterface.setAlias(mContext,model.getUserId(), new TagAliasCallback() {
				@Override
				public void gotResult(int i, String s, Set<String> set) {}
			});
			EventBus.getDefault().post(new MessageEvent(1));

			// Records this login with the device id and platform. Its success ends the chain.
			accountRequest.setDevice(model.getUserId(), DeviceUtils.getDeviceId(mContext), "login",
					"android");
			accountRequest.execute(new PostLoginSubscriber(mActivity));
			
			// Sent right after the device request is queued, so it does not depend on that
			// request's outcome.
			if(model.isCertification()) {
				sendBroadcast(new Intent("LOGIN_CONSULTANT"));
			}
		}

		@Override
		public void onNext(Object baseModel) {
			handleUserInfo((UserResult) baseModel);
		}
	}

	private final class PostLoginSubscriber extends BaseObserver {

		public PostLoginSubscriber(Activity activity) {
			super(activity);
		}

		@Override
		public void onError(Throwable t) {
			// On this last step's failure the screen stays open, with tokens and user info already
			// handled.
			closeProgress();
			String message = "";
			ApiExceptionWrapper e = new ApiExceptionWrapper((Exception) t);
			int errorType = e.getErrorCode();
			message = NetworkErrorHelper.getErrorMessage(mContext, errorType);
			showTSnackbar(message);
		}

		public void handlePostLogin(StringResult data) {
			super.onNext(data);
			// The only place the login progress closes on success.
			closeProgress();
			EventBus.getDefault().post(new MessageEvent(102));
			EventBus.getDefault().post(new MessageEvent(1003));
			EventBus.getDefault().post(new MessageEvent(2));
			EventBus.getDefault().post(new MessageEvent(701));

			if(operational&&null!=bannerUrl){
				ActivityNavigator.navigate(mContext, bannerUrl);
			}
			// Also closes LoginSelectActivity, so neither login screen remains behind.
			BxjdApplication.getInstance().finishActivity(LoginSelectActivity.class);
			finish();
		}

		@Override
		public void onNext(Object baseModel) {
			handlePostLogin((StringResult) baseModel);
		}
	}

	private final class SendCodeSubscriber extends BaseObserver {
		public SendCodeSubscriber(Activity activity) {
			super(activity);
		}

		@Override
		public void onError(Throwable t) {
			// Because the countdown never started, the user can retry sending right away.
			closeProgress();
			showTSnackbar(getString(R.string.send_failed));
		}

		public void handleCodeSent(StringResult data) {
			super.onNext(data);
			closeProgress();
			showTSnackbar(getString(R.string.send_success));
			binding.captchaEdit.requestFocus();

			// 一秒钟发送一次onNext,一共发送60次
			countdownSubscription = Observable
					.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
					.take(60)
					.subscribe(tick -> {
						// interval starts with no delay, so the first tick shows 59s at once. The
						// 60th tick brings the count to 0, then resets it and restores the resend
						// text. take(60) stops the stream at exactly that tick.
						binding.sendCaptchaButton.setText(--countdownSeconds + "s");
						if (countdownSeconds > 0) {
							// countingDown becomes true only on the first tick, not when the
							// request succeeds.
							countingDown = true;
						} else {
							countdownSeconds = 60;
							countingDown = false;
							binding.sendCaptchaButton.setText(R.string.register_resend_verify_code);

						}
					});
		}

		@Override
		public void onNext(Object baseModel) {
			handleCodeSent((StringResult) baseModel);
		}
	}

}
