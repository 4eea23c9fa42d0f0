/*
 * Shows a consultant's profile page and drives three actions from it: sharing a link, opening a
 * one-to-one chat, and starting a live broadcast. With no "consultantId" extra the page is the
 * signed-in user's own, loaded through consultantInfoApi; otherwise another consultant's page is
 * loaded through consultantDetailApi. Either way ConsultantInfoObserver binds the result into the
 * layout. The chat and live actions are chains of requests: a status or classroom request, an
 * optional user-sig fetch, then loginIm. The shared pendingLive flag decides whether a successful
 * IM login opens the chat or the live publisher. onDestroy cancels every request and detaches the
 * login callback.
 */
package com.veltavan.bxjd.view.consultant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ConsultantMainBinding;
import com.veltavan.bxjd.share.ShareHelper;
import com.veltavan.bxjd.im.cache.ImGroupCache;
import com.veltavan.bxjd.im.cache.ImMessageCache;
import com.veltavan.bxjd.im.util.ImSessionCleaner;
import com.veltavan.bxjd.im.view.ChatActivity;
import com.veltavan.bxjd.live.common.utils.TCUtils;
import com.veltavan.bxjd.live.im.ITCUserInfoMgrListener;
import com.veltavan.bxjd.live.im.TCLoginMgr;
import com.veltavan.bxjd.live.im.TCUserInfoMgr;
import com.veltavan.bxjd.live.push.camera.TCLivePublisherActivity;
import com.veltavan.bxjd.model.ConsultantViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.live.ClassroomRequest;
import com.veltavan.bxjd.network.auth.consultant.ConsultantMainHomeRequest;
import com.veltavan.bxjd.network.auth.consultant.ConsultantMainRequest;
import com.veltavan.bxjd.network.auth.consultant.ConsultantPublicDetailRequest;
import com.veltavan.bxjd.network.auth.consultant.ConsultantStatusRequest;
import com.veltavan.bxjd.network.auth.user.ImUserSigRequest;
import com.veltavan.bxjd.network.result.PublicResult;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;
import com.veltavan.bxjd.network.result.consultant.ConsultantMainResult;
import com.veltavan.bxjd.network.result.user.IMUserSigResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.OptionDialog;
import com.veltavan.bxjd.view.widget.ReportDialog;
import com.veltavan.bxjd.view.widget.SharePopupWindow;
import com.tencent.TIMConversationType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import org.greenrobot.eventbus.EventBus;

public class ConsultantMainActivity extends BaseActivity {

    private ConsultantMainBinding binding;
    private OptionDialog successDialog;
    private SharePopupWindow shareDialog;
    private ReportDialog menuDialog;
    private ConfirmDialog confirmDialog;

    private RxPermissions permissions;

    private ConsultantViewModel consultant = new ConsultantViewModel();
    private ConsultantMainHomeRequest consultantInfoApi = new ConsultantMainHomeRequest();
    private ConsultantMainRequest consultantDetailApi = new ConsultantMainRequest();

    /**
     * Set to true by the live button and to false by the share layout before their chains start,
     * because loginIm reads it only when the asynchronous login succeeds.
     */
    private boolean pendingLive;
    /**
     * Filled together with classroomId by ClassroomObserver and sent as extras in startLive; both
     * keep their defaults of 0 and null until a classroom request succeeds.
     */
    private long reservationNum;
    private String classroomId;
    /**
     * userId, userName and avatar are copied from the view model when the share layout is clicked.
     * They are the chat peer used after IM login, even if ConsultantInfoObserver replaces the view
     * model in the meantime.
     */
    private String userId;
    private String userName;
    private String avatar;

    private ClassroomRequest classroomApi = new ClassroomRequest();
    private ImUserSigRequest imUserSigApi = new ImUserSigRequest();
    private TCLoginMgr loginMgr;
    /**
     * Comes from the intent extra; when that is missing it becomes the stored account user id.
     * Used as the status id for the call request and encoded into the share link.
     */
    private String consultantId;
    /**
     * True only when the page was opened without a "consultantId" extra.
     */
    private boolean isSelfPage;
    private ConsultantStatusRequest appointmentApi = new ConsultantStatusRequest();
    private ConsultantPublicDetailRequest liveStateApi = new ConsultantPublicDetailRequest();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consultant_main);
        permissions = new RxPermissions(this);
        initViews();
    }

    private void initViews() {

        consultantId = getIntent().getStringExtra("consultantId");

        binding.headView.setLeftButton(R.drawable.evaluation_back, v -> finish());

        binding.shareText.setOnClickListener(v -> showShareDialog());

        binding.setViewModel(consultant);

        // Chat path: ConsultStatusObserver checks the consultant's public status (looked up by the
        // view model's id, not consultantId), and only code "0" continues to IM login and the chat
        // screen.
        binding.shareLayout.setOnClickListener(v -> {
            pendingLive = false;
            userId = consultant.getUserId();
            userName = consultant.getName();
            avatar = consultant.getAvatar();

            liveStateApi.setPublicId(consultant.getId());
            liveStateApi.execute(new ConsultStatusObserver(this));
            showMProgress();
        });

        // On the own page the button acts only when liveType is 1. On another consultant's page an
        // empty stored user id means nobody is signed in, so the login screen opens instead of the
        // call confirmation.
        binding.liveButton.setOnClickListener(v -> {
            if (isSelfPage) {
                if (consultant.getLiveType() == 1) {
                    pendingLive = true;
                    checkLivePermission();
                }
            } else {
                if (TextUtils.isEmpty(SpUtils.getString("userId", "", "account"))) {
                    ActivityNavigator.startLoginSelectActivity(ConsultantMainActivity.this);
                } else {
                    showCallConfirm(consultantId);
                }
            }
        });

        binding.bottomLayout.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ConsultantAnswerListActivity.class);
            intent.putExtra("userId", consultant.getUserId());
            intent.putExtra("username", consultant.getName());
            startActivity(intent);
        });

        // A missing extra marks the own page. It gets the edit menu, and its id is replaced by the
        // stored account id before the profile is loaded.
        if (consultantId == null) {
            isSelfPage = true;
            binding.headView.setRightButton(R.drawable.evaluation_share, v -> {
                showMenu();
            });
            consultantId = SpUtils.getString("userId", "", "account");
            consultantInfoApi.execute(new ConsultantInfoObserver(this));
        } else {
            consultantDetailApi.setConsultantId(consultantId);
            consultantDetailApi.execute(new ConsultantInfoObserver(this));
        }

        // Runs after isSelfPage is decided above, so sharing is enabled only on the own page.
        binding.setShareEnabled(isSelfPage);
    }

    /**
     * The menu dialog is built once and reused; its only button opens the edit screen.
     */
    private void showMenu() {
        if (menuDialog == null) {
            menuDialog = new ReportDialog(this);
            menuDialog.setButtonTextColor(R.color.share_text_color);
            menuDialog.setButtonText(R.string.edit_main);
            menuDialog.setListener(() -> {
                onEditClick();
            });
        }
        menuDialog.show();
    }

    /**
     * Request code 100 brings the edit screen's result back to onActivityResult, which reloads the
     * own profile.
     */
    void onEditClick() {
        Intent intent = new Intent(mContext, ConsultantHomeActivity.class);
        intent.putExtra("consultantEdit", true);
        startActivityForResult(intent, 100);
        menuDialog.dismiss();
    }

    /**
     * A new dialog is created on each call. Confirming submits statusId to appointmentApi, and
     * SelfStatusObserver handles the reply and closes the progress shown here.
     */
    private void showCallConfirm(String statusId) {
        confirmDialog = new ConfirmDialog(mContext, R.style.MyDialog);
        confirmDialog.show();
        confirmDialog.setTitleVisible(false)
                .setMessage("提交后，顾问稍后会电话联系您")
                .setLeftText("取消").setRightText("继续提交")
                .setButtonTextColor(R.color.textColorBlue)
                .setCancelOutside(false)
                .build();
        confirmDialog.setOnButtonClickListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                confirmDialog.dismiss();
            }

            @Override
            public void right() {
                confirmDialog.dismiss();

                appointmentApi.setStatusId(statusId);
                appointmentApi.execute(new SelfStatusObserver(ConsultantMainActivity.this));
                showMProgress();
            }
        });
    }

    /**
     * The popup is created once, and the share listener rebuilds the link on every share.
     * consultantId is Base64-encoded with the URL-safe, no-wrap flags so it fits in one path
     * segment; for example an id of "abc" becomes "/adviser/card/YWJj".
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new SharePopupWindow(this);
            shareDialog.setShareActionListener(new SharePopupWindow.ShareActionListener() {
                @Override
                public void share(SHARE_MEDIA share_media) {
                    String shareUrl = ShareHelper.getBaseUrl() + "/adviser/card/"
                            + Base64.encodeToString(consultantId.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
                    ShareHelper.share(ConsultantMainActivity.this, shareUrl,
                            "关于保险或家庭保障的任何问题就来找我吧",
                            "我是" + consultant.getName() + "，晨星平台认证顾问，有幸为您服务", null, share_media);
                }

                @Override
                public void dismiss() {
                    shareDialog.dismiss();
                }

                @Override
                public void other() {

                }
            });
        }
        shareDialog.showAtBottom();
    }

    /**
     * Registers a callback on the TCLoginMgr singleton and then starts the login, so the callback
     * is in place before any result arrives. On success the progress closes and pendingLive
     * selects the live or chat branch. On failure the progress closes, and only error 6208 shows a
     * dialog.
     */
    private void loginIm(String userSig) {
        loginMgr = TCLoginMgr.getInstance();
        loginMgr.setTCLoginCallback(new TCLoginMgr.TCLoginCallback() {
            @Override
            public void onSuccess() {
                closeProgress();

                if (pendingLive) {
                    // startLive runs whatever errorCode the query returns, so the publisher screen
                    // opens even if the user info lookup fails.
                    TCUserInfoMgr.getInstance().queryUserInfo(new ITCUserInfoMgrListener() {
                        @Override
                        public void OnQueryUserInfo(int errorCode, String errorMsg) {
                            startLive();
                        }

                        @Override
                        public void OnSetUserInfo(int errorCode, String errorMsg) {

                        }
                    });
                } else {
                    // The IM session and both caches are reset before the chat screen opens.
                    ImSessionCleaner.clean();
                    ImMessageCache.init();
                    ImGroupCache.init();
                    ChatActivity.start(mContext, userId, userName, avatar, true, TIMConversationType.C2C);
                }

                // The callback is removed here on success; on failure it stays registered on the
                // singleton until the next loginIm call sets a new one or this screen is destroyed.
                loginMgr.removeTCLoginCallback();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                closeProgress();
                // 6208: account was logged in elsewhere
                if (6208 == errorCode) {
                    TCUtils.showKickOutDialog(mContext);
                }
            }
        });
        loginMgr.IMLogin(userSig);
    }

    /**
     * Below Android M, permissions are granted at install time, so the classroom request starts
     * without asking.
     */
    private void checkLivePermission() {
        if (!VersionUtils.isAtLeastM()) {
            requestLiveRoom();
            return;
        }
        permissions.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA)
                .subscribe(this::onPermissionResult);
    }

    /**
     * RxPermissions emits true only when both permissions are granted. If either permission can
     * still show a rationale, the user refused without blocking future prompts and gets a plain
     * refusal toast. Otherwise both are blocked and the toast points to system settings.
     */
    void onPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            requestLiveRoom();
        } else {
            boolean b = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
                    | shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
            if (b) {
                ToastUtils.show(mContext, "已拒绝权限");
            } else {
                ToastUtils.show(mContext, "获取权限失败，需去系统设置中打开");
            }
        }
    }

    /**
     * The nickname and head picture come from the TCUserInfoMgr query in loginIm, and the head
     * picture also serves as the cover. Request code 100 is shared with the edit screen, so this
     * screen's results reach onActivityResult too.
     */
    private void startLive() {
        Intent intent = new Intent(this, TCLivePublisherActivity.class);
        intent.putExtra("room_title", "直播");
        intent.putExtra("user_id", TCUserInfoMgr.getInstance().getUserId());
        intent.putExtra("user_nick", TCUserInfoMgr.getInstance().getNickname());
        intent.putExtra("user_headpic", TCUserInfoMgr.getInstance().getHeadPic());
        intent.putExtra("cover_pic", TCUserInfoMgr.getInstance().getHeadPic());
        intent.putExtra("user_location", "不显示地址位置");
        intent.putExtra("liveNumber", reservationNum);
        intent.putExtra("classroomId", classroomId);
        startActivityForResult(intent, 100);
    }

    /**
     * Starts the live chain: classroom, then user sig, then IM login, then user info query, then
     * publisher. The progress shown here stays open until loginIm reports success or failure.
     */
    private void requestLiveRoom() {
        classroomApi.execute(new ClassroomObserver(this));
        showMProgress();
    }

    /**
     * A new dialog is built on every call, and the success dialog is shown for code "2" from
     * either status observer.
     */
    private void showSelfAppointDialog() {
        successDialog = new OptionDialog(mContext, R.style.MyDialog);
        successDialog.show();
        successDialog.setOnConfirmListener(MainOptionListener.create(this));
    }

    /**
     * Posts a MessageEvent with 9 to EventBus subscribers before this screen closes.
     */
    void onAppointmentDone() {
        successDialog.dismiss();
        EventBus.getDefault().post(new MessageEvent(9));
        finish();
    }

    /**
     * Result codes 101 and 102 both reset consultantId to the stored account id and reload the own
     * profile; any other code, or any other request code, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            switch (resultCode) {
                case 101: {
                    consultantId = SpUtils.getString("userId", "", "account");
                    consultantInfoApi.execute(new ConsultantInfoObserver(this));
                    break;
                }

                case 102: {
                    consultantId = SpUtils.getString("userId", "", "account");
                    consultantInfoApi.execute(new ConsultantInfoObserver(this));
                    break;
                }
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

    /**
     * Cancels all six requests and detaches the singleton login callback. Without this, a pending
     * response could call back into this destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        consultantInfoApi.cancel();
        consultantDetailApi.cancel();
        appointmentApi.cancel();
        classroomApi.cancel();
        imUserSigApi.cancel();
        liveStateApi.cancel();
        if (loginMgr != null) {
            loginMgr.removeTCLoginCallback();
        }
    }

    /**
     * Saves the classroom data for startLive, then fetches a user sig for the stored account id;
     * the progress is closed later by loginIm.
     */
    private final class ClassroomObserver extends ActivityErrorObserver<ClassroomResult> {
        public ClassroomObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(ClassroomResult data) {
            super.onNext(data);
            reservationNum = data.getData().getReservationNum();
            classroomId = data.getData().getId();

            imUserSigApi.setUserId(SpUtils.getString("userId", "", "account"));
            imUserSigApi.execute(new UserSigObserver(ConsultantMainActivity.this));
        }
    }

    /**
     * Shared by the live chain and the chat chain when no sig is cached. It logs in with the
     * returned sig and does not store it.
     */
    private final class UserSigObserver extends ActivityErrorObserver<IMUserSigResult> {
        public UserSigObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(IMUserSigResult data) {
            super.onNext(data);
            loginIm(data.getData().getUsersig());
        }
    }

    /**
     * Replaces the view model and binds the new one into the layout.
     */
    private final class ConsultantInfoObserver extends ActivityErrorObserver<ConsultantMainResult> {
        public ConsultantInfoObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(ConsultantMainResult data) {
            super.onNext(data);
            consultant = ConsultantViewModel.parseFromData(data.data);
            // On other consultants' pages liveType is forced to 5. The live button does not read
            // it there, so the value only reaches the layout binding.
            if (!isSelfPage) {
                consultant.setLiveType(5);
            }
            binding.setViewModel(consultant);
        }
    }

    /**
     * Handles the call submission. Codes "0", "3" and "4" show the server's message, "1" means the
     * user tried to book themselves, and "2" shows the success dialog; any other code only closes
     * the progress.
     */
    private final class SelfStatusObserver extends ActivityErrorObserver<PublicResult> {
        public SelfStatusObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(PublicResult data) {
            super.onNext(data);
            closeProgress();
            String code = data.data.getCode();
            switch (code) {
                case "0":
                case "3":
                case "4": {
                    ToastUtils.show(mContext, data.data.getMsg());
                    break;
                }

                case "1": {
                    ToastUtils.show(mContext, "自己不能约见自己哟～");
                    break;
                }

                case "2": {
                    showSelfAppointDialog();
                    break;
                }
            }
        }
    }

    /**
     * Handles the chat status check. Only code "0" keeps the progress open and continues to IM
     * login; every other code closes the progress here.
     */
    private final class ConsultStatusObserver extends ActivityErrorObserver<PublicResult> {
        public ConsultStatusObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(PublicResult data) {
            super.onNext(data);
            String code = data.data.getCode();
            switch (code) {
                case "0": {
                    // A sig cached under "userSig" skips the user sig request; an empty value
                    // falls back to fetching one for the stored account id.
                    String userSig = SpUtils.getString("userSig", "", "account");
                    if (TextUtils.isEmpty(userSig)) {
                        imUserSigApi.setUserId(SpUtils.getString("userId", "", "account"));
                        imUserSigApi.execute(new UserSigObserver(ConsultantMainActivity.this));
                    } else {
                        loginIm(userSig);
                    }
                    break;
                }

                case "3":
                case "4": {
                    closeProgress();
                    ToastUtils.show(mContext, data.data.getMsg());
                    break;
                }

                case "1": {
                    closeProgress();
                    ToastUtils.show(mContext, "亲…这是你自己哦~");
                    break;
                }

                case "2": {

                    closeProgress();
                    showSelfAppointDialog();
                    break;
                }

                default: {
                    closeProgress();
                }
            }
        }
    }

}
