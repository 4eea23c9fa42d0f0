/*
 * Collects a name, ID card number and bank card number, checks them, and uploads them for
 * consultant verification. Text watchers on all three fields keep the submit button disabled until
 * every one is non-empty, and submit() then validates the ID card and the bank card length. The
 * server's reply opens a result dialog whose state decides what its button does: state 1 posts a
 * MessageEvent with 2, opens ConsultantHomeActivity and closes this screen, while any other state
 * only closes the dialog so the user can edit and try again. A global layout listener keeps the
 * submit button visible above the soft keyboard.
 */
package com.veltavan.bxjd.view.consultant;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ConsultantVerifiedBinding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.auth.consultant.AuthorityUploadRequest;
import com.veltavan.bxjd.network.bean.resultbean.VerifiedBean;
import com.veltavan.bxjd.network.result.consultant.AuthorityResult;
import com.utils.ValidateUtils;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.VerifiedDialog;
import com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ConsultantVerifiedActivity extends BaseActivity {
    private ConsultantVerifiedBinding binding;
    private AuthorityUploadRequest verifyApi = new AuthorityUploadRequest();
    /**
     * Refreshed from the three edit fields by both updateSubmitState and submit, so they always
     * hold the latest text when the request is built.
     */
    private String userName, idCard, bankCard;
    private VerifiedDialog resultDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consultant_verified);
        initViews();

        listenKeyboard(binding.rootLayout, binding.btnVerified);
    }

    private void initViews() {
        binding.headView.setLeftImageBtnListener(ConsultantVerifiedActivity.this::onBackClick);
        binding.headView.setTitleText("认证保险顾问", 0, 0);

        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
        binding.etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
        binding.etBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
        binding.btnVerified.setOnClickListener(ConsultantVerifiedActivity.this::onSubmitClick);
        // Starts disabled because all three fields are empty; from then on the text watchers keep
        // it in step.
        binding.btnVerified.setEnabled(false);
    }

    //返回
    void onBackClick(View v) {
        finish();
    }

    void onSubmitClick(View v) {
        submit();
    }

    /**
     * 设置键盘监听事件
     **/
    public void listenKeyboard(View decorView, View view) {
        // Attaches a global layout listener, built by ViewLayoutListener.create from the two
        // views, to the root layout's view tree.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(ViewLayoutListener.create(decorView, view));
    }

    static void scrollAboveKeyboard(View decorView, View view) {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // a hidden height above 150px means the soft keyboard is shown
        if (decorView.getRootView().getHeight() - rect.bottom > 150) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int scrollHeight = location[1] + view.getHeight() - rect.bottom;
            // When the button already ends above the visible bottom, nothing scrolls.
            if (scrollHeight > 0) {
                decorView.scrollTo(0, scrollHeight);
            }
        } else {
            // With the keyboard closed, any earlier scroll is undone.
            decorView.scrollTo(0, 0);
        }
    }

    private void updateSubmitState() {
        userName = binding.etName.getText().toString();
        idCard = binding.etIdCard.getText().toString();
        bankCard = binding.etBank.getText().toString();

        // Only emptiness is checked here; the content itself is validated later in submit().
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(bankCard)) {
            binding.btnVerified.setTextColor(ContextCompat.getColor(mContext, R.color.textColorBtn));
            binding.btnVerified.setEnabled(false);
            binding.btnVerified.setBackgroundResource(R.drawable.login_button);
        } else {
            binding.btnVerified.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            binding.btnVerified.setEnabled(true);
            binding.btnVerified.setBackgroundResource(R.drawable.btn_login_background);
        }
    }

    private void submit() {
        userName = binding.etName.getText().toString();
        idCard = binding.etIdCard.getText().toString();
        bankCard = binding.etBank.getText().toString();
        // Failed checks show a toast and return before any request or progress indicator starts. A
        // 15-digit bank card number is rejected, and 16 digits or more pass the length check.
        if (!ValidateUtils.isValid(idCard)) {
            ToastUtils.showToast(mContext, "请输入真实的身份证");
            return;
        } else if (bankCard.length() < 16) {
            ToastUtils.showToast(mContext, "请输入真实的银行卡号");
            return;
        }

        verifyApi.setAuthorityParams(userName, idCard, bankCard);
        verifyApi.execute(new VerifySubscriber(this));
        showMProgress();
    }

    //状态弹框
    private void showResultDialog(String title, String desc, int state) {
        // A new dialog is made for each result, and its listener captures the state it was shown
        // with.
        resultDialog = new VerifiedDialog(mContext, R.style.MyDialog);
        resultDialog.setVerifiedListener(() -> onResultDialogClick(state));
        resultDialog.show();
        resultDialog.setTitle(title);
        resultDialog.setContent(desc);
        resultDialog.setState(state);
    }

    //判断是否重新认证，再返回顾问页
    void onResultDialogClick(int checkState) {
        // State 1 moves on to the consultant home screen; any other state only closes the dialog
        // and leaves the form filled in for another try.
        if (checkState == 1) {
            EventBus.getDefault().post(new MessageEvent(2));
            startActivity(new Intent(mContext, ConsultantHomeActivity.class));
            resultDialog.dismiss();
            finish();
        } else {
            resultDialog.dismiss();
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
        verifyApi.unsubscribe();
    }

    private class VerifySubscriber extends ActivityErrorObserver<AuthorityResult> {

        public VerifySubscriber(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(AuthorityResult result) {
            super.onNext(result);
            // The progress indicator started in submit() is closed before the result dialog shows
            // the server's head, body and auth result.
            closeProgress();

            VerifiedBean bean = result.data;
            showResultDialog(bean.getResponseHead(), bean.getResponseBody(), bean.getAuthResult());
        }
    }
}
