/*
 * Shows a live classroom's details, lets the user reserve it, and lets the user enter the live
 * stream. onCreate registers with EventBus, wires the header buttons, pull-to-refresh and the
 * presenter, then loads the classroom. Entering needs a stored access token; it fetches the live
 * list and takes the first pusher. It then gets an IM user signature, either cached under
 * "userSig" or fetched and cached. It logs in to IM and, once the user info query answers, opens
 * the player. Reserving shows a result dialog and reloads. Pull-to-refresh, event code 701 and the
 * leave-tip dialog also reload the classroom.
 */
package com.veltavan.bxjd.view;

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
import com.growingio.android.sdk.agent.VdsAgent;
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
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.bean.resultbean.LiveBean;
import com.veltavan.bxjd.network.bean.resultbean.ShareH5Bean;
import com.veltavan.bxjd.network.live.ClassroomRequest;
import com.veltavan.bxjd.network.live.LiveListRequest;
import com.veltavan.bxjd.network.live.LiveReserveRequest;
import com.veltavan.bxjd.network.auth.user.ImUserSigRequest;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;
import com.veltavan.bxjd.network.result.live.LiveReserveResult;
import com.veltavan.bxjd.network.result.user.IMUserSigResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrHandler;
import com.veltavan.bxjd.ptr.PtrUIHandler;
import com.veltavan.bxjd.ptr.PtrUtils;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.share.ShareHelper;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.SharePopupWindow;
import com.veltavan.bxjd.view.widget.VerifiedDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.DensityUtils;
import com.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveDetailActivity extends BaseActivity {

    private LiveDetailBinding       binding;

    private ConfirmDialog           tipDialog;
    private VerifiedDialog          resultDialog;
    private SharePopupWindow        shareDialog;

    /**
     * Starts as an empty model so onError can bind something before any load succeeds; each
     * successful classroom response replaces it.
     */
    private ClassroomViewModel      classroomModel = new ClassroomViewModel();
    private List<TCLiveInfo>        liveList = new ArrayList<>();
    /**
     * The first pusher from the latest live list; the IM user info callback reads it later to
     * start the player.
     */
    private TCLiveInfo              liveInfo;
    /**
     * Stays null until loginIm runs; onDestroy checks it before removing the login callback.
     */
    TCLoginMgr                      loginMgr;

    private ClassroomRequest        classroomApi = new ClassroomRequest();
    private LiveReserveRequest      reserveApi = new LiveReserveRequest();
    private LiveListRequest         liveListApi = new LiveListRequest();
    private ImUserSigRequest        imUserSigApi = new ImUserSigRequest();

    /**
     * Captured when the user enters the classroom and passed on to the player as extras.
     */
    private String                  classroomTitle;
    private String                  classroomPicUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_detail);
        // Must be balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);

        initView();

        // Same call that pull-to-refresh, event 701, the leave tip and the reservation outcomes
        // use.
        requestClassroom();
    }

    private void initView() {
        binding.headView.setLeftImageBtnListener( LiveDetailFirstClickListener.create( this ));
        binding.headView.setTitle("直播详情", 0, 0);
        binding.headView.setRightImageBtn(R.drawable.share, LiveDetailSecondClickListener.create( this ));

        binding.setPresenter(new ClassroomActionHandler());

        MaterialHeader header = new MaterialHeader(mContext);
        binding.ptrFrame.setHeaderView(header);
        // The header is both the view shown while pulling and a UI handler that receives the pull
        // progress.
        binding.ptrFrame.addPtrUIHandler((PtrUIHandler) header);
        binding.ptrFrame.setPtrHandler(ptrHandler);
        binding.ptrFrame.setPinContent(true);
        // While loading, the header is held at 120dp, converted to pixels for this screen.
        binding.ptrFrame.setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 120f));

    }

    void onBackClick(View view){
        finish();
    }

    void onShareClick(View view){
        showShareDialog();
    }

    /**
     * When true, checkCanRefresh refuses every pull, whatever the scroll position.
     */
    public boolean disablePtr = false;

    /**
     * A pull is allowed only by checkCanRefresh, and a refresh reloads the classroom;
     * ClassroomCallback ends the refresh on both success and error.
     */
    public PtrHandler ptrHandler = new PtrHandler(){

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View contentView, View header) {
            return checkCanRefresh(frame, contentView, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            requestClassroom();

        }
    };

    protected boolean checkCanRefresh(PtrFrameLayout frame, View contentView, View header) {
        return !disablePtr && PtrUtils.canPullDown(frame, contentView, header);
    }

    private void requestClassroom(){
        classroomApi.execute( new ClassroomCallback(this));
    }

    /**
     * onNext casts and delegates to onClassroomResult. onError does not call the superclass; it
     * only stops the refresh spinner and rebinds whichever model is current.
     */
    private final class ClassroomCallback extends ActivityErrorObserver{

        public ClassroomCallback(Activity context){
            super(context);
        }

        @Override
        public void onNext(Object result) {
            onClassroomResult((ClassroomResult) result);
        }

        @Override
        public void onError(Throwable t) {
            binding.ptrFrame.refreshComplete();
            binding.setViewModel(classroomModel);
        }

        public void onClassroomResult(ClassroomResult result){
            super.onNext(result);
            binding.ptrFrame.refreshComplete();

            // The new model replaces the old one before the time is rebuilt, so bindings see the
            // reformatted time.
            classroomModel = ClassroomViewModel.parseFromData(result.data);
            // Splits the date and time on the space and the time on colons, keeping hours and
            // minutes; "<day> 19:30:00" becomes "<day> 19:30". The value must contain a space and
            // a colon after it, or the indexing throws.
            String[] sdt = classroomModel.getData().split(" ");
            String[] st = sdt[1].split(":");
            String time = sdt[0] + " " + st[0] + ":" + st[1];
            classroomModel.setTime(time);
            binding.setViewModel(classroomModel);
        }

    }

    /**
     * Presenter for the layout. Both actions first require a non-empty "access_token" in the
     * "account" preferences; otherwise they open login selection instead.
     */
    public class ClassroomActionHandler{

        public void onEnter(ClassroomViewModel model){
            if( TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))){
                ActivityNavigator.startLoginSelectActivity(LiveDetailActivity.this);
            }
            else{

                classroomTitle = model.getTitle();
                classroomPicUrl = model.getPicUrl();

                liveListApi.configureList(1, 1, 20);
                liveListApi.execute( new ActivityErrorObserver(LiveDetailActivity.this){
                    @Override
                    public void onNext(Object object) {
                        super.onNext(object);
                        LiveBean result = (LiveBean) object;
                        // Only a return value of 0 with non-null data proceeds; any other response
                        // does nothing further and shows no progress.
                        if( result.getReturnValue() == 0 && result.getReturnData() != null){
                            liveList = result.getReturnData().getPusherlist();
                            if( liveList.size() > 0){
                                liveInfo = new TCLiveInfo();
                                liveInfo = liveList.get(0);
                                // A cached signature skips the fetch; otherwise UserSigCallback
                                // stores the fetched one and then logs in.
                                if( TextUtils.isEmpty(SpUtils.getString("userSig", "", "account"))){
                                    imUserSigApi.setUserId( SpUtils.getString( "userId", "", "account"));
                                    imUserSigApi.execute( new UserSigCallback(LiveDetailActivity.this));
                                }
                                else{
                                    loginIm(SpUtils.getString("userSig", "", "account"));
                                }
                                // Shown after the request starts; the IM login callbacks close it
                                // on success or failure.
                                showMProgress();
                            }
                            else{
                                // An empty pusher list means nobody is streaming, so the user gets
                                // the leave tip instead of the player.
                                showLeaveTip();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
            }

        }

        /**
         * An already reserved classroom does nothing. Otherwise the model's id is sent, and
         * LiveReserveCallback closes the progress on either outcome.
         */
        public void onReserve(ClassroomViewModel model){
            if( TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))){
                ActivityNavigator.startLoginSelectActivity(LiveDetailActivity.this);
            }
            else if(!model.isReserved()){
                reserveApi.setUserId(model.getId());
                reserveApi.execute(new LiveReserveCallback(LiveDetailActivity.this));
                showMProgress();
            }

        }

    }

    /**
     * The popup is created once and reused. Its listener reads classroomModel at share time, so
     * the most recently loaded classroom is shared.
     */
    private void showShareDialog(){
        if( shareDialog == null){
            shareDialog = new SharePopupWindow(this);
            shareDialog.setShareActionListener( new SharePopupWindow.ShareActionListener() {
                @Override
                public void share(SHARE_MEDIA media) {
                    // The user id and classroom id are encoded as JSON, then as URL-safe Base64
                    // without line breaks, so the result can sit as one path segment after
                    // "/liveStream/".
                    Gson gson = new Gson();
                    ShareH5Bean shareH5Bean = new ShareH5Bean();
                    shareH5Bean.setUserId(SpUtils.getString("userId", "", "account"));
                    shareH5Bean.setClassroomId(classroomModel.getId());
                    String share = gson.toJson(shareH5Bean);
                    ShareHelper.shareWeb( LiveDetailActivity.this,
                            ShareHelper.getShareHost() + "/liveStream/" + Base64.encodeToString(share.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP),
                            "安心学堂教你买保险，直播课堂开课啦",
                            "您的好友邀请您上一堂" + classroomModel.getTitle() + "的直播课堂",
                            null, media);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Only code 701 is handled, by reloading; every other code is ignored.
        switch (event.getCode()){
            case 701:
                requestClassroom();
                break;
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Cancels each request this screen may have started.
        classroomApi.cancel();
        reserveApi.cancel();
        liveListApi.cancel();
        imUserSigApi.cancel();
        if (loginMgr != null) {
            loginMgr.removeTCLoginCallback();
        }
    }


    /**
     * Caches the signature under "userSig" so the next entry skips this fetch, then logs in with
     * it. onError only defers to the superclass.
     */
    private final class UserSigCallback extends ActivityErrorObserver{

        public UserSigCallback(Activity context){
            super(context);
        }

        @Override
        public void onNext(Object result) {
            onUserSigResult((IMUserSigResult) result);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        public void onUserSigResult(IMUserSigResult result){
            super.onNext(result);
            SpUtils.putString("userSig", result.getData().getUsersig(), "account");
            loginIm(result.getData().getUsersig());
        }

    }


    /**
     * A ResponseException is shown as "reservation over" and triggers a reload; other errors only
     * close the progress, without calling the superclass.
     */
    private final class LiveReserveCallback extends ActivityErrorObserver{

        public LiveReserveCallback(Activity context){
            super(context);
        }

        @Override
        public void onNext(Object result) {
            onReserveResult((LiveReserveResult) result);
        }

        @Override
        public void onError(Throwable t) {
            closeProgress();

            if( t instanceof ResponseException){
                showResultDialog("预约已结束", "请稍后直接观看~", "我知道了", 3);

                requestClassroom();
            }
        }

        public void onReserveResult(LiveReserveResult result){
            super.onNext(result);
            closeProgress();

            // intervalLiveSeconds under 3600, one hour, gets the "starting soon" text. For
            // example, 1800 gives the first message and 7200 the SMS message; both pass state 1.
            if( result.getData().getIntervalLiveSeconds() < 3600L){
                showResultDialog("预约成功", "直播即将开始，请耐心等待~", "我知道了", 1);

            }
            else{
                //  intervalLiveSeconds是距离直播剩余时间，秒
                showResultDialog("预约成功", "届时短信通知您，请注意查收~", "我知道了", 1);
            }

            // Reloads so the view reflects the new reserved state.
            requestClassroom();
        }

    }


    /**
     * A null info does nothing. Type 1 plays the HLS URL, any other type the plain URL. The pusher
     * name falls back to the user id, and info.userinfo must be non-null. The result comes back
     * under request code 100.
     */
    private void startPlayer(TCLiveInfo info) {
        if (info != null) {
            Intent intent = new Intent(mContext, TCLivePlayerActivity.class);
            intent.putExtra("pusher_id", info.userid);
            intent.putExtra("play_url", info.type == 1 ? info.hls_play_url : info.playurl);
            intent.putExtra("pusher_name", info.userinfo.nickname == null ? info.userid : info.userinfo.nickname);
            intent.putExtra("pusher_avatar", info.userinfo.headpic);
            intent.putExtra("heart_count", "" + info.likecount);
            intent.putExtra("member_count", "" + info.viewercount);
            intent.putExtra("group_id", info.groupid);
            intent.putExtra("play_type", info.type);
            intent.putExtra("file_id", info.fileid);
            intent.putExtra("cover_pic", info.userinfo.frontcover);
            intent.putExtra("timestamp", info.timestamp);
            intent.putExtra("room_title", info.title);
            intent.putExtra("classroomTitle", classroomTitle);
            intent.putExtra("classroomPicUrl", classroomPicUrl);

            String phoneNumber = SpUtils.getString( "phoneNumber", "", "account");
            // Masks the middle four digits of any 3+4+4 digit run; "12345678901" becomes
            // "123****8901".
            phoneNumber = phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            String nickName = SpUtils.getString( "username", "", "account");

            // An empty nickname falls back to the masked phone number.
            intent.putExtra("username", nickName.equals("")?phoneNumber:nickName);
            intent.putExtra("liveNumber", classroomModel.getReservationNum());

            startActivityForResult(intent, 100);
        }
    }

    /**
     * TCLoginMgr is a singleton, so each call replaces the previous login callback. It is removed
     * on success or when this screen is destroyed; a failure leaves it set until then.
     */
    private void loginIm(String userSig) {
        loginMgr = TCLoginMgr.getInstance();
        loginMgr.setTCLoginCallback(new TCLoginMgr.TCLoginCallback() {
            @Override
            public void onSuccess() {
                // The player starts once the user info query reports back, whatever its error
                // code. The progress closes right away, without waiting for the query.
                TCUserInfoMgr.getInstance().queryUserInfo(new ITCUserInfoMgrListener() {
                    @Override
                    public void OnQueryUserInfo(int errCode, String errInfo) {
                        startPlayer(liveInfo);
                    }

                    @Override
                    public void OnSetUserInfo(int errCode, String errInfo) {

                    }
                });
                closeProgress();
                loginMgr.removeTCLoginCallback();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                closeProgress();
                // Error code 6208 additionally shows the kick-out dialog; every failure shows the
                // toast.
                if (6208 == errCode) {
                    TCUtils.showKickOutDialog(mContext);
                }
                VdsAgent.showToast(Toast.makeText(mContext, "IM登录失败"+errMsg, Toast.LENGTH_SHORT));
            }
        });
        // The callback is set before login starts so the result reaches it.
        loginMgr.IMLogin(userSig);
    }

    /**
     * A new dialog is built on each call; it cannot be dismissed by touching outside, and its only
     * button dismisses it and reloads the classroom.
     */
    private void showLeaveTip(){
        tipDialog = new ConfirmDialog(mContext, R.style.MyDialog);
        tipDialog.show();
        tipDialog.showTitle(false)
                .setMessage("主播暂时离开，请稍后")
                .setLeftText("确定")
                .showRightButton(false)
                .setLeftTextColor(R.color.textColorBlue)
                .setCancelOutside( false)
                .apply();

        tipDialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void right() {
            }

            @Override
            public void left() {
                tipDialog.dismiss();
                requestClassroom();
            }
        });
    }

    /**
     * Each call builds a new dialog and keeps it in resultDialog, so dismissResultDialog closes
     * the latest one. The text is set after show. type is 1 after a successful reservation and 3
     * when the reservation has ended.
     */
    private void showResultDialog(String title, String content, String sureText, int type){

        resultDialog = new VerifiedDialog(mContext, R.style.MyDialog);
        resultDialog.setVerifiedListener(LiveDetailConfirmListener.create(this));
        resultDialog.show();

        resultDialog.setTitle( title);
        resultDialog.setContent(content);
        resultDialog.setSureText( sureText);
        resultDialog.setState( type);
    }

    /**
     * Needs showResultDialog to have run first; otherwise resultDialog is null.
     */
    void dismissResultDialog(){
        resultDialog.dismiss();
    }

}
