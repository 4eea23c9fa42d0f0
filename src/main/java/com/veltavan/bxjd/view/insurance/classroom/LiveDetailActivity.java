/*
 * Shows one live classroom's details, refreshes them through pull-to-refresh or a bus event, and
 * takes the user into reserving or watching the live stream. loadClassroom sends the intent's
 * classroomId with the stored userId, and ClassroomObserver replaces the shared classroom model
 * and rebinds it; reserving and the leave dialog reload it afterwards. Watching is a chain: fetch
 * the live list, take its first entry as liveInfo, get a userSig from preferences or the server,
 * log in to IM, query user info, then start the player with extras built from liveInfo and
 * classroom. An empty access_token sends the user to login selection instead.
 */
package com.veltavan.bxjd.view.insurance.classroom;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.example.webdemo.a.ResponseException;
import com.google.gson.Gson;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.LiveDetailBinding;
import com.veltavan.bxjd.live.common.utils.TCUtils;
import com.veltavan.bxjd.live.im.ITCUserInfoMgrListener;
import com.veltavan.bxjd.live.im.TCLoginMgr;
import com.veltavan.bxjd.live.im.TCUserInfoMgr;
import com.veltavan.bxjd.live.play.TCLiveInfo;
import com.veltavan.bxjd.live.play.TCLivePlayerActivity;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.bean.resultbean.LiveBean;
import com.veltavan.bxjd.network.bean.resultbean.ShareH5Bean;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;
import com.veltavan.bxjd.network.result.live.LiveReserveResult;
import com.veltavan.bxjd.network.result.user.IMUserSigResult;
import com.veltavan.bxjd.network.usecase.live.ClassroomApi;
import com.veltavan.bxjd.network.usecase.live.LiveListApi;
import com.veltavan.bxjd.network.usecase.live.LiveReserveApi;
import com.veltavan.bxjd.network.usecase.user.ImUserSigRequest;
import com.veltavan.bxjd.ptr.PtrUtils;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrHandler;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.util.ServerConfig;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.ReserveResultDialog;
import com.veltavan.bxjd.view.widget.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.DensityUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveDetailActivity extends BaseActivity {

    private LiveDetailBinding binding;
    private String classroomId;
    /**
     * Starts as an empty model, so bindings, sharing and reserving have an object before the first
     * load answers; each successful load replaces it.
     */
    private ClassroomViewModel classroom = new ClassroomViewModel ();
    /**
     * Set from the first entry of the live list in watchLive, and read by startLivePlayer once IM
     * login succeeds.
     */
    private TCLiveInfo liveInfo;
    private List<TCLiveInfo> pusherList = new ArrayList<> ();
    private ShareDialog shareDialog;
    private ConfirmDialog leaveDialog;
    private ReserveResultDialog reserveResultDialog;

    private ClassroomObserver classroomObserver;

    private ClassroomApi classroomApi = new ClassroomApi ();
    private LiveReserveApi liveReserveApi = new LiveReserveApi ();
    private LiveListApi liveListApi = new LiveListApi ();
    private ImUserSigRequest imUserSigApi = new ImUserSigRequest ();

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        binding = DataBindingUtil.setContentView (this, R.layout.activity_live_detail);
        // Registered here and unregistered in onDestroy; while registered, events with code 701
        // reload the classroom.
        EventBus.getDefault ().register (this);
        initViews ();
        loadClassroom ();
    }

    private void initViews () {
        classroomId = getIntent ().getStringExtra ("classroomId");
        binding.titleBar.setLeftImageBtnListener (this::onBackClick);
        binding.titleBar.setTitle ("直播详情", 0, 0);
        binding.titleBar.setRightImageBtn (R.drawable.share, this::onShareClick);
        binding.setActions (new ClassroomActions ());
        MaterialHeader header = new MaterialHeader (mContext);
        binding.ptrFrame.setHeaderView (header);
        binding.ptrFrame.addPtrUIHandler (header);
        binding.ptrFrame.setPtrHandler (ptrHandler);
        binding.ptrFrame.setPinContent (true);
        // While refreshing, the header stays 120dp down, converted to pixels for this screen's
        // density.
        binding.ptrFrame.setOffsetToKeepHeaderWhileLoading (DensityUtils.dp2px (mContext, 120.0F));

        // One observer is reused for every classroom load: the first load, pull-to-refresh, bus
        // events and both dialogs.
        classroomObserver = new ClassroomObserver (this);
    }

    final void onBackClick (View view) {
        finish ();
    }

    final void onShareClick (View view) {
        showShareDialog ();
    }

    public boolean refreshing = false;

    public PtrHandler ptrHandler = new PtrHandler () {
        @Override
        public boolean checkCanDoRefresh (PtrFrameLayout frame, View content, View header) {
            // A pull starts only when refreshing is false and PtrUtils.canPullDown agrees that the
            // content can be pulled down.
            return !refreshing && PtrUtils.canPullDown (frame, content, header);
        }

        @Override
        public void onRefreshBegin (PtrFrameLayout frame) {
            loadClassroom ();
        }
    };

    /**
     * The userId comes from the "account" preferences and is an empty string when none is stored;
     * the answer goes to classroomObserver.
     */
    private void loadClassroom () {
        classroomApi.setParams (classroomId, SpUtils.getString ("userId", "", "account"));
        classroomApi.execute (classroomObserver);
    }

    public class ClassroomActions {

        /**
         * 直接进入
         */
        public void watchLive () {
            // An empty access_token counts as logged out and opens login selection instead of
            // loading the stream.
            if (TextUtils.isEmpty (SpUtils.getString ("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity (LiveDetailActivity.this);
            } else {
                liveListApi.setParams (1, 1, 20);
                liveListApi.execute (new BaseObserver (LiveDetailActivity.this) {

                    @Override
                    public void onNext (Object model) {
                        onLiveList ((LiveBean) model);
                    }

                    @Override
                    public void onError (Throwable throwable) {
                        super.onError (throwable);
                    }

                    public void onLiveList (LiveBean bean) {
                        super.onNext (bean);
                        // Only a returnValue of 0 with non-null data goes on; any other answer
                        // does nothing further here.
                        if (bean.getReturnValue () == 0) {
                            if (bean.getReturnData () != null) {
                                pusherList = bean.getReturnData ().getPusherlist ();
                                // The first pusher is the one watched. An empty list shows the
                                // leave dialog, whose button reloads the classroom.
                                if (pusherList.size () > 0) {
                                    liveInfo = new TCLiveInfo ();
                                    liveInfo = pusherList.get (0);
                                    // A cached userSig skips the request; otherwise
                                    // UserSigObserver fetches one, caches it and logs in. The
                                    // progress shown next is closed by either IM login callback.
                                    if (!TextUtils.isEmpty (SpUtils.getString ("userSig", "", "account"))) {
                                        loginIM (SpUtils.getString ("userSig", "", "account"));
                                    } else {
                                        imUserSigApi.setParams (SpUtils.getString ("userId", "", "account"));
                                        imUserSigApi.execute (new UserSigObserver (LiveDetailActivity.this));
                                    }
                                    LiveDetailActivity.this.showMProgress ();
                                } else {
                                    showLeaveDialog ();
                                }
                            }
                        }

                    }
                });
            }
        }

        /**
         * 预约
         */
        public void reserve (ClassroomViewModel classroom) {
            if (TextUtils.isEmpty (SpUtils.getString ("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity (LiveDetailActivity.this);
            } else {
                // A classroom that is already reserved is ignored. Otherwise the reserve request
                // runs behind a progress indicator that LiveReserveObserver closes.
                if (classroom.isReserved ()) {
                    return;
                } else {
                    liveReserveApi.setParams (classroom.getId ());
                    liveReserveApi.execute (new LiveReserveObserver (LiveDetailActivity.this));
                    showMProgress ();
                }
            }
        }
    }

    private final class LiveReserveObserver extends BaseObserver {

        public LiveReserveObserver (Activity activity) {
            super (activity);
        }

        @Override
        public void onNext (Object model) {
            onReserveResult ((LiveReserveResult) model);
        }

        @Override
        public void onError (Throwable throwable) {
            LiveDetailActivity.this.closeProgress ();
            // Only a ResponseException shows the ended dialog with icon type 3 and reloads; any
            // other error just closes the progress.
            if (throwable instanceof ResponseException) {
                showReserveResultDialog ("预约已结束", "请稍后直接观看~", "我知道了", 3);
                loadClassroom ();
            }
        }

        public void onReserveResult (LiveReserveResult result) {
            super.onNext (result);
            LiveDetailActivity.this.closeProgress ();
            long seconds = result.getData ().getIntervalLiveSeconds ();
            // The message depends on the seconds left until the live starts. For example, 1800 is
            // under 3600 (one hour) and gets the first text, while 3600 or more gets the second.
            // Both use icon type 1, and the reload that follows shows the reserved state.
            if (seconds < 3600) {
                showReserveResultDialog ("预约成功", "直播即将开始，请耐心等待~", "我知道了", 1);
            } else {
                showReserveResultDialog ("预约成功", "届时短信通知您，请注意查收~", "我知道了", 1);
            }
            loadClassroom ();
        }
    }

    private final class UserSigObserver extends BaseObserver {

        public UserSigObserver (Activity activity) {
            super (activity);
        }

        @Override
        public void onNext (Object model) {
            onUserSigReceived ((IMUserSigResult) model);
        }

        @Override
        public void onError (Throwable throwable) {
            super.onError (throwable);
        }

        public void onUserSigReceived (IMUserSigResult result) {
            super.onNext (result);
            // Caching the userSig under "userSig" in the "account" preferences lets later
            // watchLive calls log in without this request.
            SpUtils.putString ("userSig", result.getData ().getUsersig (), "account");
            loginIM (result.getData ().getUsersig ());
        }
    }

    private final class ClassroomObserver extends ResultCallback<ClassroomResult> {

        public ClassroomObserver (Activity activity) {
            super (activity);
        }

        @Override
        public void onFailure (Throwable e) {
            // The refresh ends and the current model is rebound even on failure, so the screen
            // keeps its previous data, or the initially empty model.
            binding.ptrFrame.refreshComplete ();
            binding.setClassroom (classroom);
            if (e instanceof ResponseException) {
                int returnValue = ((ResponseException) e).getCode ();
                // Error code 200203 shows a toast and closes the screen; other codes leave it
                // open.
                if (200203 == returnValue) {
                    ToastUtils.showToast (LiveDetailActivity.this.mContext, "该直播已被删除");
                    LiveDetailActivity.this.finish ();
                }
            }
        }

        @Override
        public void onSuccess (ClassroomResult classroomResult) {
            super.onSuccess (classroomResult);
            binding.ptrFrame.refreshComplete ();
            classroom = ClassroomViewModel.parseFromData (classroomResult.data);
            binding.setClassroom (classroom);
        }
    }

    private void showShareDialog () {
        // The dialog and its callback are built once and reused on later share clicks.
        if (shareDialog == null) {
            shareDialog = new ShareDialog (this);
            shareDialog.setShareCallback (new ShareDialog.ShareCallback () {

                @Override
                public void share (SHARE_MEDIA media) {
                    Gson gson = new Gson ();
                    ShareH5Bean shareH5Bean = new ShareH5Bean ();
                    shareH5Bean.setUserId (SpUtils.getString ("userId", "", "account"));
                    shareH5Bean.setClassroomId (classroom.getId ());
                    // The share link is the base URL plus "/liveStream/" plus the URL-safe,
                    // unwrapped Base64 of JSON holding userId and classroomId, which keeps the
                    // JSON braces and quotes out of the path.
                    String str = gson.toJson (shareH5Bean);
                    String temp = Base64.encodeToString (str.getBytes (), Base64.URL_SAFE | Base64.NO_WRAP);

                    ServerConfig.share (LiveDetailActivity.this, ServerConfig.getBaseUrl () + "/liveStream/" + temp,
                            classroom.getTitle (),
                            classroom.getSummary (),
                            null,
                            media);
                }

                @Override
                public void other () {

                }

                @Override
                public void dismiss () {
                    shareDialog.dismiss ();
                }
            });
        }
        shareDialog.showDialog ();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent (MessageEvent msgEvent) {
        // Only code 701 is handled; any other code is ignored.
        switch (msgEvent.getCode ()) {
            case 701:
                loadClassroom ();
                break;
        }
    }

    @Override
    protected void onResume () {
        super.onResume ();
    }

    @Override
    protected void onPause () {
        super.onPause ();
    }

    @Override
    protected void onDestroy () {
        super.onDestroy ();
        // Unregistering stops bus events after this point, and each API is told to unsubscribe.
        // The login callback is removed only if loginIM has run, since loginMgr is null until
        // then.
        EventBus.getDefault ().unregister (this);
        classroomApi.unsubscribe ();
        liveReserveApi.unsubscribe ();
        liveListApi.unsubscribe ();
        imUserSigApi.unsubscribe ();
        if (loginMgr != null) {
            loginMgr.removeTCLoginCallback ();
        }
    }

    TCLoginMgr loginMgr;

    private void loginIM (final String userSig) {
        // The singleton's callback is replaced on each login and removed when login answers or
        // the screen is destroyed.
        loginMgr = TCLoginMgr.getInstance ();
        loginMgr.setTCLoginCallback (new TCLoginMgr.TCLoginCallback () {
            @Override
            public void onSuccess () {
                // On success, user info is queried and the player starts when that query answers,
                // whatever its code. The progress closes and the callback is removed right away,
                // without waiting for the query.
                TCUserInfoMgr.getInstance ().queryUserInfo (new ITCUserInfoMgrListener () {
                    @Override
                    public void OnQueryUserInfo (int code, String msg) {
                        startLivePlayer (liveInfo);
                    }

                    @Override
                    public void OnSetUserInfo (int code, String msg) {

                    }

                });
                closeProgress ();
                loginMgr.removeTCLoginCallback ();
            }

            @Override
            public void onFailure (final int code, String msg) {
                closeProgress ();
                loginMgr.removeTCLoginCallback ();
                // Code 6208 also shows the kick-out dialog; every failure shows a toast with the
                // message.
                if (6208 == code) {
                    TCUtils.showKickOutDialog (mContext);
                }
                Toast.makeText (LiveDetailActivity.this.mContext, "IM登录失败" + msg, Toast.LENGTH_SHORT).show ();
            }
        });
        loginMgr.IMLogin (userSig);
    }

    private void startLivePlayer (final TCLiveInfo liveInfo) {
        // Nothing starts if no live entry was chosen.
        if (liveInfo == null) {
            return;
        }
        Intent intent = new Intent (mContext, TCLivePlayerActivity.class);
        intent.putExtra ("pusher_id", liveInfo.userid);
        // Type 1 plays the HLS URL and other types use playurl. The pusher name falls back to
        // userid when the nickname is null, and the like and viewer counts are sent as strings.
        intent.putExtra ("play_url", liveInfo.type == 1 ? liveInfo.hls_play_url : liveInfo.playurl);
        intent.putExtra ("pusher_name", liveInfo.userinfo.nickname == null ? liveInfo.userid : liveInfo.userinfo.nickname);
        intent.putExtra ("pusher_avatar", liveInfo.userinfo.headpic);
        intent.putExtra ("heart_count", "" + liveInfo.likecount);
        intent.putExtra ("member_count", "" + liveInfo.viewercount);
        intent.putExtra ("group_id", liveInfo.groupid);
        intent.putExtra ("play_type", liveInfo.type);
        intent.putExtra ("file_id", liveInfo.fileid);
        intent.putExtra ("cover_pic", liveInfo.userinfo.frontcover);
        intent.putExtra ("timestamp", liveInfo.timestamp);
        intent.putExtra ("room_title", liveInfo.title);

        intent.putExtra ("classroomId", classroom.getId ());
        intent.putExtra ("classroomTitle", classroom.getTitle ());
        intent.putExtra ("classroomSummary", classroom.getSummary ());
        String phone = SpUtils.getString ("phoneNumber", "", "account");
        // The middle four of eleven digits are masked, e.g. "12345678901" becomes "123****8901";
        // an empty or shorter number is unchanged. When no username is stored, the masked phone is
        // sent in its place.
        phone = phone.replaceAll ("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        String name = SpUtils.getString ("username", "", "account");
        intent.putExtra ("username", name.equals ("") ? phone : name);
        intent.putExtra ("liveNumber", classroom.getReservationNum ());
        startActivityForResult (intent, 100);
    }

    private void showLeaveDialog () {
        // A new dialog is built on each call. Outside taps are disabled and the right button is
        // hidden, so only the left button closes it, and that button also reloads the classroom.
        leaveDialog = new ConfirmDialog (mContext, R.style.MyDialog);
        leaveDialog.show ();
        leaveDialog.setTitleVisible (false).setContent ("主播暂时离开，请稍后")
                .setLeftText ("确定")
                .setRightVisible (false)
                .setLeftTextColor (R.color.textColorBlue)
                .setOutsideCancelable (false)
                .apply ();
        leaveDialog.setConfirmDialogListener (new ConfirmDialog.ConfirmDialogListener () {
            @Override
            public void left () {
                leaveDialog.dismiss ();
                loadClassroom ();
            }

            @Override
            public void right () {

            }
        });
    }

    private void showReserveResultDialog (String title, String content, String confirm, int code) {
        // A new dialog is built on each call. Its texts and icon type are set after show, and its
        // close action only dismisses it.
        reserveResultDialog = new ReserveResultDialog (mContext, R.style.MyDialog);
        reserveResultDialog.setOnCloseListener (() -> {
            reserveResultDialog.dismiss ();
        });
        reserveResultDialog.show ();
        reserveResultDialog.setTitleText (title);
        reserveResultDialog.setContentText (content);
        reserveResultDialog.setButtonText (confirm);
        reserveResultDialog.setIconType (code);
    }
}
