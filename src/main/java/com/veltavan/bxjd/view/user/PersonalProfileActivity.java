/*
 * Edits the user's profile text with a live remaining-character counter and saves it through
 * IntroRequest. onCreate fills the editor from the "personalProfile" extra. The right head button
 * changes drawable and listener as the text becomes empty or non-empty. Saving trims and validates
 * the text; on success ProfileSaveCallback stores it in the "account" prefs, returns result 301
 * and finishes. Leaving goes through confirmExit, which asks for confirmation whenever the field
 * holds non-blank text.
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
import com.veltavan.bxjd.binding.PersonalProfileBinding;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.auth.user.IntroRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.utils.SpUtils;
import com.utils.StringUtils;
import com.utils.ToastUtils;

public class PersonalProfileActivity extends BaseActivity {
    private PersonalProfileBinding binding;
    private IntroRequest profileRequest = new IntroRequest();
    /**
     * Holds the last loaded or saved text; saveProfile overwrites it with the trimmed field, so
     * onNext stores exactly what was sent.
     */
    private String profile;

    private ConfirmDialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_profile);

        binding.headView.setTitle(R.string.personal_profile, 0, 0);
        binding.headView.setLeftButton(R.drawable.close, PersonalProfileActivityFirstClickListener.create(this));
        profile = getIntent().getStringExtra("personalProfile");
        // A null or empty extra becomes "" so the length calls below are safe, and the right
        // button starts in its empty-text look.
        if (TextUtils.isEmpty(profile)) {
            profile = "";
            binding.headView.setRightButton(R.drawable.mine_sure, PersonalProfileActivitySecondClickListener.create(this));
        } else {
            binding.headView.setRightButton(R.drawable.btn_mine_sure, PersonalProfileActivityThirdClickListener.create(this));
        }
        binding.etProfile.setText(profile);
        binding.etProfile.setSelection(profile.length());
        // The counter shows 50 minus the current length, e.g. a 12-character profile shows 38.
        binding.tvProfileCount.setText(getString(R.string.question_title_count, 50 - profile.length()));
        binding.etProfile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit to keep the button state and the counter in step with the
                // text.
                if (TextUtils.isEmpty(s)) {
                    binding.headView.setRightButton(R.drawable.mine_sure, PersonalProfileActivitySecondClickListener.create(PersonalProfileActivity.this));
                } else {
                    binding.headView.setRightButton(R.drawable.btn_mine_sure, PersonalProfileActivityThirdClickListener.create(PersonalProfileActivity.this));
                }
                binding.tvProfileCount.setText(getString(R.string.question_title_count, 50 - s.length()));
            }

            void onSaveClick(View v) {
                saveProfile();
            }

            void onConfirmClick(View v) {
                saveProfile();
            }
        });
    }

    void onBackClick(View v) {
        confirmExit();
    }

    void onSaveClick(View v) {
        saveProfile();
    }

    void onConfirmClick(View v) {
        saveProfile();
    }

    private void confirmExit() {
        // The check uses the current trimmed text, not whether it changed, so any non-blank field
        // prompts before leaving.
        if (!TextUtils.isEmpty(binding.etProfile.getText().toString().trim())) {
            exitDialog = new ConfirmDialog(mContext, R.style.MyDialog);
            exitDialog.show();
            exitDialog.setTitleVisible(false)
                    .setMessage("确认退出吗？")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setRightTextColor(R.color.textColorBlue)
                    .setOutsideCancelable(false)
                    .build();

            // Left keeps the user editing; right dismisses the dialog and finishes without saving.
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

    private void saveProfile() {
        // The text is trimmed before the checks, so leading and trailing spaces are neither
        // validated nor sent.
        profile = binding.etProfile.getText().toString().trim();

        // A blank profile is ignored with no message.
        if (!TextUtils.isEmpty(profile)) {
            // The text is rejected if it contains an illegal character or fails the text check;
            // either case shows the profile_error toast.
            if (StringUtils.hasIllegalChar(profile) || !StringUtils.isValidText(profile)) {
                ToastUtils.showShort(mContext, R.string.profile_error);
            } else {
                profileRequest.setIntro(profile);
                profileRequest.subscribe(new ProfileSaveCallback(this));
                // Progress is shown once the request is subscribed; onNext closes it.
                showMProgress();
            }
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
        profileRequest.dispose();
    }

    @Override
    public void onBackPressed() {
        // Hardware back asks for confirmation through confirmExit instead of finishing directly.
        confirmExit();
    }

    private final class ProfileSaveCallback extends ActivityErrorObserver<StringResult> {
        public ProfileSaveCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // The failure toast follows the base error handling.
            ToastUtils.showShort(mContext, "保存失败");
        }

        @Override
        public void onNext(StringResult result) {
            super.onNext(result);
            closeProgress();
            ToastUtils.showShort(mContext, "保存成功");
            // The saved text goes under "personalProfile", which PersonalActivity reads when it
            // receives result 301.
            SpUtils.putString("personalProfile", profile, "account");
            setResult(301);
            finish();
        }
    }
}
