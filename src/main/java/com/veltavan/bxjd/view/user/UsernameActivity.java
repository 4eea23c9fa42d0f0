/*
 * Edits the user's nickname and saves it through NicknameRequest. initViews seeds the field from
 * the "username" extra, places the cursor and swaps the right head button as the text empties or
 * fills. saveUsername validates the untrimmed text. On success, UsernameSaveCallback writes it to
 * the "account" prefs under "username", returns result 101 and finishes. Back presses go through
 * confirmExit, which asks before leaving when the field holds non-blank text.
 */
package com.veltavan.bxjd.view.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityUsernameBinding;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.auth.user.NicknameRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.utils.SpUtils;
import com.utils.StringUtils;
import com.utils.ToastUtils;

public class UsernameActivity extends BaseActivity {

    private ActivityUsernameBinding binding;

    private NicknameRequest usernameRequest = new NicknameRequest();

    /**
     * Holds the text last sent for saving, which onNext then stores.
     */
    private String username;

    private ConfirmDialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_username);
        initViews();
    }

    private void initViews() {
        username = getIntent().getStringExtra("username");
        // A null or empty extra becomes "" so the length calls below are safe.
        if (TextUtils.isEmpty(username)) {
            username = "";
            binding.headView.setRightButton(R.drawable.mine_sure, UsernameActivityFirstClickListener.create(this));
        } else {
            binding.headView.setRightButton(R.drawable.btn_mine_sure, UsernameActivitySecondClickListener.create(this));
        }
        binding.etUsername.setText(username);
        // The cursor goes to the end for names of up to 5 characters and to position 6 otherwise,
        // e.g. a 4-character name puts it at 4 and an 8-character name at 6.
        binding.etUsername.setSelection(username.length() > 5 ? 6 : username.length());
        binding.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every edit so the right button matches whether the field is
                // empty.
                if (TextUtils.isEmpty(s)) {
                    binding.headView.setRightButton(R.drawable.mine_sure, UsernameActivitySecondClickListener.create(UsernameActivity.this));
                } else {
                    binding.headView.setRightButton(R.drawable.btn_mine_sure, UsernameActivityFirstClickListener.create(UsernameActivity.this));
                }
            }

            void onCloseClick(View v) {
                saveUsername();
            }

            void onBackClick(View v) {
                saveUsername();
            }
        });
        binding.headView.setTitle(R.string.nickname, 0, 0);
        binding.headView.setLeftButton(R.drawable.close, UsernameActivityThirdClickListener.create(this));
    }

    void onSaveClick(View v) {
        saveUsername();
    }

    void onCloseClick(View v) {
        saveUsername();
    }

    void onBackClick(View v) {
        confirmExit();
    }

    private void confirmExit() {
        // Prompts only when the trimmed text is non-blank; an empty field finishes straight away.
        if (!TextUtils.isEmpty(binding.etUsername.getText().toString().trim())) {
            exitDialog = new ConfirmDialog(mContext, R.style.MyDialog);
            exitDialog.show();
            exitDialog.setTitleVisible(false)
                    .setMessage("确认退出吗？")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setRightTextColor(R.color.textColorBlue)
                    .setOutsideCancelable(false)
                    .build();

            // Left keeps the user editing; right leaves without saving.
            exitDialog.setOnDialogClickListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void left() {
                    exitDialog.dismiss();
                }

                @Override
                public void right() {
                    exitDialog.dismiss();
                    finish();
                }
            });

        } else {
            finish();
        }
    }

    private void saveUsername() {
        // Unlike the profile editor, the text is not trimmed, so spaces reach isValidNickname and
        // the request.
        username = binding.etUsername.getText().toString();
        // An empty field saves nothing and shows no message.
        if (!TextUtils.isEmpty(username)) {
            if (!StringUtils.isValidNickname(username)) {
                ToastUtils.showShort(mContext, R.string.nickname_error);
            } else {
                usernameRequest.setNickname(username);
                usernameRequest.subscribe(new UsernameSaveCallback(this));
                // Progress appears after subscribing and is closed in onNext.
                showMProgress();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A back press goes through the same confirmation as onBackClick.
        confirmExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        usernameRequest.dispose();
    }

    private final class UsernameSaveCallback extends ActivityErrorObserver<StringResult> {
        public UsernameSaveCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
        }

        @Override
        public void onNext(StringResult result) {
            super.onNext(result);
            closeProgress();
            ToastUtils.showShort(mContext, "保存成功");
            // PersonalActivity reads this key when it receives result 101.
            SpUtils.putString("username", username, "account");
            setResult(101);
            finish();
        }
    }
}
