/*
 * First step of linking a phone number to a third-party account. It collects a phone number,
 * checks it, and requests an SMS code through SendLoginVerifyCodeRequest. Once the code is sent,
 * it opens AssociatedPhoneSecondActivity. The extras familyLogin, operational, bannerUrl and
 * thirdId are read in initViews and handed on unchanged, so the second screen sees the same flags.
 * The two click listeners call back into onBackClick and onSendClick, and a text watcher keeps the
 * Next button's state in step with the field.
 */
package com.veltavan.bxjd.view.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.AssociatedPhoneFirstBinding;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.auth.user.SendLoginVerifyCodeRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.utils.SpUtils;
import com.utils.StringUtils;

public class AssociatedPhoneFirstActivity extends BaseActivity {
    private AssociatedPhoneFirstBinding binding;
    /**
     * A single request object is reused for every send and is disposed in onDestroy.
     */
    private SendLoginVerifyCodeRequest smsRequest = new SendLoginVerifyCodeRequest();
    /**
     * Holds either the field's text or, when that text is masked, the saved phone.
     * CodeSentObserver forwards it to the next screen, so by then it must hold the number that was
     * actually sent.
     */
    private String phone;
    private String thirdNickname;
    private String thirdId;
    private boolean familyLogin;
    private boolean operational;
    private String bannerUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_associated_phone_first);
        initViews();
    }

    private void initViews() {

        familyLogin = getIntent().getBooleanExtra("familyLogin",false);
        operational = getIntent().getBooleanExtra("operational", false);

        bannerUrl = getIntent().getStringExtra("bannerUrl");

        //已登录账号
        if (!TextUtils.isEmpty(SpUtils.getString("phone"))) {
            // Masks the middle four digits of an 11-digit number: 12300004567 becomes 123****4567.
            // requestCode later sees the asterisk and swaps the saved number back in. Text that
            // doesn't match the pattern is shown unchanged.
            binding.etLoginPhone.setText(SpUtils.getString("phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            // The button is enabled by hand here because the text watcher is only added further
            // down. This setText therefore never reaches updateSendButton.
            binding.btnNext.setEnabled(true);
            binding.btnNext.setBackgroundResource(R.drawable.btn_login_background);
        }

        thirdId = getIntent().getStringExtra("thirdId");
        thirdNickname = getIntent().getStringExtra("thirdNickname");

        binding.tvName.setText(getString(R.string.login_name, thirdNickname));

        binding.headView.setLeftImageBtn(R.drawable.login_close, BackClickListener.create(this));
        binding.headView.setTitle(R.string.associate_phone, 0, 0);

        binding.btnNext.setOnClickListener(SendCodeClickListener.create(this));

        binding.etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including clearing the field, so the button is disabled
                // whenever the text is empty.
                updateSendButton();
            }
        });
    }


    void onBackClick(View v) {
        finish();
    }

    void onSendClick(View v) {

        requestCode();

    }

    /**
     * Also overwrites phone with the raw text. requestCode re-reads the field before sending, so
     * this value is never the one that gets sent.
     */
    private void updateSendButton() {
        phone = binding.etLoginPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            binding.btnNext.setBackgroundResource(R.drawable.login_button);
            binding.btnNext.setEnabled(false);
        } else {
            binding.btnNext.setEnabled(true);
            binding.btnNext.setBackgroundResource(R.drawable.btn_login_background);
        }
    }

    private void requestCode() {
        phone = binding.etLoginPhone.getText().toString();
        // An asterisk means the text is the masked saved number from initViews, so the stored
        // number is used instead. A typed asterisk triggers the same swap.
        if (phone.contains("*"))
            phone = SpUtils.getString("phone");
        // Checks run in order: empty first, then format via StringUtils.isMobile. Only a number
        // that passes both reaches the network.
        if (TextUtils.isEmpty(phone)) {
            showTSnackbar(getString(R.string.phone_cannot_empty));
        } else if (!StringUtils.isMobile(phone))  //号码正则校验
            showTSnackbar(getString(R.string.phone_error));
        else {
            //发送短信
            smsRequest.setMobilePhone(phone);
            // The progress dialog opened next is closed by CodeSentObserver on both success and
            // error.
            smsRequest.subscribe(new CodeSentObserver(this));
            showMProgress();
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
    protected void onDestroy() {
        super.onDestroy();
        smsRequest.dispose();
    }

    /**
     * Handles the send reply. As an inner class it reads phone, thirdId and the flags when the
     * reply arrives, not when the request was made.
     */
    private final class CodeSentObserver extends ActivityErrorObserver<StringResult> {

        @Override
        public void onNext(StringResult result) {
            onCodeSent(result);
        }

        public CodeSentObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {

            closeProgress();

            showTSnackbar(getString(R.string.send_failed));
        }

        public void onCodeSent(StringResult sentResult) {
            // Lets the ActivityErrorObserver base run its own onNext handling before this screen
            // moves on.
            super.onNext(sentResult);

            closeProgress();

            showTSnackbar(getString(R.string.send_success));

            // The extras copied here are exactly the ones the second screen reads in its
            // initViews. thirdNickname is not passed on.
            Intent intent = new Intent(AssociatedPhoneFirstActivity.this.mContext, AssociatedPhoneSecondActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("thirdId", thirdId);
            intent.putExtra("operational", operational);
            intent.putExtra("bannerUrl", bannerUrl);
            intent.putExtra("familyLogin", familyLogin);

            startActivity(intent);
        }
    }


}
