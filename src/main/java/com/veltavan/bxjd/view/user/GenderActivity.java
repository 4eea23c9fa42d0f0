/*
 * Lets the user pick a gender and saves it to the server. The current value arrives as the gender
 * extra and is kept in the binding, and tapping either row sets it to 1 or 2. Saving reads the
 * value back and sends it only when it is non-zero. On success the value goes back to the caller
 * with result code 401 and the screen finishes.
 */
package com.veltavan.bxjd.view.user;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.GenderBinding;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.auth.user.UserGenderRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.utils.ToastUtils;

/**
 * 性别
 */
public class GenderActivity extends BaseActivity {

    private GenderBinding binding;
    private UserGenderRequest genderRequest = new UserGenderRequest();

    private int    gender;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gender);
        initViews();
    }

    private void initViews() {
        // Defaults to 0 when the extra is absent, which means nothing is selected.
        gender = getIntent().getIntExtra("gender", 0);
        binding.headView.setTitle(R.string.gender, 0, 0);
        binding.headView.setLeftImageButton(R.drawable.close, this::onBackClick);
        binding.headView.setRightImageButton(R.drawable.btn_mine_sure, this::onSaveClick);
        binding.setGender(gender);
        binding.rlMan.setOnClickListener(this::onMaleClick);
        binding.rlWoman.setOnClickListener(this::onFemaleClick);
    }

    void onBackClick(View v) {
        finish();
    }

    void onSaveClick(View v) {
        saveGender();
    }

    void onMaleClick(View v) {
        binding.setGender(1);
    }

    void onFemaleClick(View v) {
        binding.setGender(2);
    }

    private void saveGender() {
        gender = binding.getGender();
        // With 0 there is no choice yet, so the save tap does nothing.
        if (gender != 0) {
            genderRequest.setGender(gender);
            genderRequest.subscribe(new SaveGenderSubscriber(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the gender request when the screen is destroyed.
        genderRequest.dispose();
    }

    /**
     * 保存性别
     */
    private final class SaveGenderSubscriber extends ActivityErrorObserver {
        public SaveGenderSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            onSaveSuccess((StringResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onSaveSuccess(StringResult result) {
            super.onNext(result);
            ToastUtils.show(mContext, "保存成功");
            Intent intent = new Intent();
            // The caller reads the saved value from the gender extra under result code 401.
            intent.putExtra("gender", gender);
            setResult(401, intent);
            finish();
        }
    }
}
