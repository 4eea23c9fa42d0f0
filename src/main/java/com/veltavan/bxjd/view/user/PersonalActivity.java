/*
 * Shows the personal information screen. It fetches the user by the phone number saved in the
 * "account" prefs, masks the phone, loads a 60dp avatar thumbnail and, for users who are not
 * certified, requests a tip image. Row listeners are attached only after a user result arrives, so
 * userViewModel is set before any row handler runs. Each row opens an editor with request code 100
 * to 400, and the matching result code 101 to 401 updates the model. Username and avatar changes
 * also post MessageEvent 2; this activity receives that event itself and refetches the user.
 */
package com.veltavan.bxjd.view.user;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.PersonalBinding;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.UserViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.veltavan.bxjd.network.integral.IntegralTipRequest;
import com.veltavan.bxjd.network.auth.user.UserRequest;
import com.veltavan.bxjd.network.result.integral.TipResult;
import com.veltavan.bxjd.network.result.user.UserResult;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.utils.DensityUtils;
import com.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalActivity extends BaseActivity {

    private PersonalBinding binding;
    /**
     * Null until UserInfoCallback.onNext runs; the row handlers and onActivityResult all
     * dereference it.
     */
    private UserViewModel userViewModel;

    private IntegralTipRequest tipRequest = new IntegralTipRequest();
    private UserRequest userRequest = new UserRequest();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal);
        EventBus.getDefault().register(this);
        loadUserInfo();
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // The head view is set up here, outside the code-2 path in onMessageEvent, so a refetch
        // does not repeat it.
        binding.headView.setTitle(R.string.personal_information, 0, 0);
        binding.headView.setLeftButton(R.drawable.back, this::onBackClick);
        // The stored phone number is used as the user id for the request; an empty string is sent
        // when none is stored.
        userRequest.setUserId(SpUtils.getString("phoneNumber", "", "account"));
        userRequest.subscribe(new UserInfoCallback(this));
    }

    void onBackClick(View view) {
        finish();
    }

    private void bindClickListeners() {
        binding.rlUsername.setOnClickListener(UsernameEntryClickListener.create(this));
        binding.rlAvatar.setOnClickListener(AvatarEntryClickListener.create(this));
        binding.rlPersonalProfile.setOnClickListener(PersonalActivityFirstClickListener.create(this));
        binding.rlGender.setOnClickListener(PersonalActivitySecondClickListener.create(this));
        binding.rlCertification.setOnClickListener(PersonalActivityThirdClickListener.create(this));
    }

    void onUsernameClick(View v) {
        Intent intent = new Intent(mContext, UsernameActivity.class);
        intent.putExtra("username", userViewModel.getUserName());
        startActivityForResult(intent, 100);
    }

    void onAvatarClick(View v) {
        Intent intent = new Intent(mContext, AvatarActivity.class);
        intent.putExtra("imageUrl", userViewModel.getAvatar());
        // Request 200 expects result 201, after which the new avatar is read from prefs rather
        // than from the result Intent.
        PersonalActivity.this.startActivityForResult(intent, 200);
    }

    void onProfileClick(View v) {
        Intent intent = new Intent(mContext, PersonalProfileActivity.class);
        intent.putExtra("personalProfile", userViewModel.getProfile());
        startActivityForResult(intent, 300);
    }

    void onGenderClick(View v) {
        Intent intent = new Intent(mContext, GenderActivity.class);
        intent.putExtra("gender", userViewModel.getGender());
        PersonalActivity.this.startActivityForResult(intent, 400);
    }

    void onCertificationClick(View v) {
        // Certified users go to the consultant main page; other users go to the consultant home
        // page if verified, and to the transition page if not.
        if (userViewModel.isCertification()) {
            ActivityNavigator.startConsultantMainActivity(mContext);
        } else {
            if (userViewModel.isVerified()) {
                ActivityNavigator.startConsultantHomeActivity(mContext);
            } else {
                ActivityNavigator.startConsultantTransitionActivity(mContext);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 2:
                // Code 2 refetches with the same id that loadUserInfo uses; onActivityResult posts
                // this code after a username or avatar edit.
                userRequest.setUserId(SpUtils.getString("phoneNumber", "", "account"));
                userRequest.subscribe(new UserInfoCallback(this));
                break;
            default:
                break;
        }
    }

    /**
     * 用户信息结果回调
     */
    private final class UserInfoCallback extends ActivityErrorObserver<UserResult> {

        public UserInfoCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
        }

        @Override
        public void onNext(UserResult userResult) {
            super.onNext(userResult);

            UserBean user = userResult.data;

            userViewModel = UserViewModel.parseFromData(user);

            // 隐藏手机号中间四位
            String maskedPhone = userViewModel.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            userViewModel.setPhone(maskedPhone);

            if (!TextUtils.isEmpty(userViewModel.getAvatar())) {
                // The thumbnail is sized to a 60dp square in pixels, e.g. 180x180 at density 3;
                // onActivityResult repeats the same sizing.
                String url = QiniuUploader.thumbnailUrl(
                        userViewModel.getAvatar(),
                        1,
                        DensityUtils.dp2px(mContext, 60.0F),
                        DensityUtils.dp2px(mContext, 60.0F));
                ImageLoader.loadAvatar(BxjdApplication.getInstance(), url, binding.avatarImage);
            }
            // The tip is fetched only for users who are not certified.
            if (!userViewModel.isCertification()) {
                tipRequest.setTipKey("ConsultantFreeBtnTip");
                tipRequest.subscribe(new TipCallback(PersonalActivity.this));
            }

            // Binding the model refreshes every row, and the click listeners are attached again on
            // each result, replacing the earlier ones.
            binding.setUser(userViewModel);
            bindClickListeners();
        }
    }

    private final class TipCallback extends ActivityErrorObserver<TipResult> {
        public TipCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onNext(TipResult result) {
            super.onNext(result);
            // Only a tip of type 2 makes the image visible and loads its icon.
            if (result.getData().getType() == 2) {
                binding.consultantFreeImage.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, result.getData().getIcon(), binding.consultantFreeImage);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposes both requests whose callbacks could still arrive.
        userRequest.dispose();
        tipRequest.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For a username change, the saved name is read from prefs and code 2 is posted, which
        // refetches the user through onMessageEvent.
        if (requestCode == 100 && resultCode == 101) {
            String username = SpUtils.getString("username", "", "account");
            userViewModel.setUserName(username);
            EventBus.getDefault().post(new MessageEvent(2));
        }
        if (requestCode == 200 && resultCode == 201) {
            // The avatar key defaults to null here, unlike the other keys, and the thumbnail is
            // then rebuilt as in UserInfoCallback.
            String avatar = SpUtils.getString("avatar", null, "account");
            userViewModel.setAvatar(avatar);
            String url = QiniuUploader.thumbnailUrl(
                    userViewModel.getAvatar(),
                    1,
                    DensityUtils.dp2px(mContext, 60.0F),
                    DensityUtils.dp2px(mContext, 60.0F));
            ImageLoader.loadAvatar(BxjdApplication.getInstance(), url, binding.avatarImage);
            EventBus.getDefault().post(new MessageEvent(2));
        }

        // The profile is updated in the model only; no refetch is posted.
        if (requestCode == 300 && resultCode == 301) {
            String profile = SpUtils.getString("personalProfile", "", "account");
            userViewModel.setProfile(profile);
        }
        if (requestCode == 400 && resultCode == 401) {
            // Gender comes back in the result Intent and defaults to 0 when the extra is missing.
            int gender = data.getIntExtra("gender", 0);
            userViewModel.setGender(gender);
        }
    }
}
