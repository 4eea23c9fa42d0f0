/*
 * Hosts a WebView whose page drives native features through a JavaScript bridge registered under
 * the name "test": sharing, login tokens, photo capture and upload, phone calls, chat, live
 * streaming, location and a loan flow started through KeplerAgent. Bridge methods store their
 * arguments in fields, then post work to the WebView's UI thread. Network observers, SDK callbacks
 * and activity results later read those fields and report back by evaluating page functions such
 * as androidLoginData, androidPictureData or androidLocation. Subclasses supply the WebView and
 * host activity. onCreate runs their setupViews hook, then the WebView settings, then their
 * initData hook.
 */
package com.veltavan.bxjd.view.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDAbstractLocationListener;
import com.example.webdemo.network.RetrofitClient;
import com.quanora.kepler.api.KeplerAgent;
import com.quanora.kepler.api.KeplerCallback;
import com.quanora.kepler.internal.Parameters;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.helper.LocationHelper;
import com.veltavan.bxjd.util.ServerConfig;
import com.veltavan.bxjd.util.UserSession;
import com.veltavan.bxjd.im.data.ImConversationCache;
import com.veltavan.bxjd.im.data.ImDataLoader;
import com.veltavan.bxjd.im.message.ChatCustomMessage;
import com.veltavan.bxjd.im.util.ImSessionCleaner;
import com.veltavan.bxjd.im.view.ChatActivity;
import com.veltavan.bxjd.live.common.utils.TCUtils;
import com.veltavan.bxjd.live.im.ITCUserInfoMgrListener;
import com.veltavan.bxjd.live.im.TCLoginMgr;
import com.veltavan.bxjd.live.im.TCUserInfoMgr;
import com.veltavan.bxjd.live.push.camera.TCLivePublisherActivity;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.api.RefreshTokenApi;
import com.veltavan.bxjd.network.bean.resultbean.TokenBean;
import com.veltavan.bxjd.network.live.ClassroomRequest;
import com.veltavan.bxjd.network.request.qiniu.QiniuUploadRequest;
import com.veltavan.bxjd.network.auth.user.ImUserSigRequest;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;
import com.veltavan.bxjd.network.result.user.IMUserSigResult;
import com.veltavan.bxjd.view.ClipPictureActivity;
import com.veltavan.bxjd.view.custom.DesignPlanActivity;
import com.veltavan.bxjd.view.widget.PhotoPickerDialog;
import com.veltavan.bxjd.view.widget.ShareDialog;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.DeviceUtils;
import com.utils.FileUtils;
import com.utils.PhoneUtils;
import com.utils.FileUtils;
import com.utils.VersionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base activity for pages that embed a WebView; it also acts as the photo picker dialog's
 * listener, receiving camera, gallery and dismiss choices.
 */
public abstract class BaseWebViewActivity extends BaseActivity implements PhotoPickerDialog.PhotoPickerListener{

    /**
     * initWebSettings calls this right after setupViews returns, so by then it must return the
     * subclass's live WebView; almost every bridge method and callback posts through it.
     */
    protected abstract WebView getWebView();
    protected abstract void setupViews();
    protected abstract void initData();
    /**
     * Used where the subclass's own activity must be the target: finishing from the page, starting
     * login or answer details, and launching the loan flow.
     */
    protected abstract Activity getHostActivity();

    /**
     * JS交互
     */
    private class JsBridge {
        /**
         * 分享功能
         */
        @JavascriptInterface
        public void share(String title, String content, String url, String image, int type) {
            // WebView calls bridge methods on a background thread, so the values go into fields
            // and the UI work is posted. Fields are used because the dialog and its callback are
            // built once and reused; each later share call overwrites them, so a click always
            // sends the latest title, content, url, image and type.
            shareTitle = title;
            shareContent = content;
            shareUrl = url;
            shareImage = image;
            shareType = type;
            getWebView().post(() -> {

                // The dialog is created lazily on the first share; later calls only show it again
                // with the already attached callback.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(BaseWebViewActivity.this);
                    shareDialog.setShareCallback(new ShareDialog.ShareCallback() {

                        @Override
                        public void share(SHARE_MEDIA platform) {

                            // The outcome is reported to the page through androidShareCode: 2 when
                            // sharing completes, 1 on error, 0 on cancel; onStart reports nothing.
                            ServerConfig.share(BaseWebViewActivity.this, shareTitle, shareContent, shareUrl, shareImage, shareType, platform, new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    // Posted so the script is evaluated from the WebView's message
                                    // queue whatever thread the share listener runs on.
                                    getWebView().post(() -> {
                                        getWebView().evaluateJavascript("javascript:androidShareCode(2)", value -> {

                                        });
                                    });

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    getWebView().post(() -> {
                                        getWebView().evaluateJavascript("javascript:androidShareCode(1)", value -> {

                                        });
                                    });
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    getWebView().post(() -> {
                                        getWebView().evaluateJavascript("javascript:androidShareCode(0)", value -> {

                                        });
                                    });
                                }
                            });
                        }

                        @Override
                        public void dismiss() {
                            // Closes the shared dialog instance; it is kept for reuse by the next
                            // share call.
                            shareDialog.dismiss();
                        }

                        @Override
                        public void other() {
                        }
                    });
                }
                shareDialog.show();
            });
        }

        /**
         * An empty access_token in the "account" preferences counts as logged out and opens the
         * login screen; otherwise the stored token is handed to the page's androidLoginData as a
         * single-quoted string argument.
         */
        @JavascriptInterface
        public void login() {
            getWebView().post(() -> {
                if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                    ActivityNavigator.startLoginSelectActivity(BaseWebViewActivity.this);
                } else {
                    // 调用返回token的js接口
                    getWebView().post(() -> getWebView().evaluateJavascript("javascript:androidLoginData('" + SpUtils.getString("access_token", "", "account") + "')", value -> {

                    }));
                }
            });
        }

        /**
         * Exchanges the stored refresh_token for new tokens on an io thread, handling the result
         * on the main thread.
         */
        @JavascriptInterface
        public void refreshToken() {
            getWebView().post(() -> {
                showMProgress();
                RetrofitClient.getInstance()
                        .createService(RefreshTokenApi.class)
                        .refreshToken(SpUtils.getString("refresh_token", "", "account"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(refreshTokenResult -> {
                            closeProgress();

                            // A result code of 400401 is handled as a rejected refresh: every
                            // "account" preference is cleared, IM is logged out, the push alias is
                            // set to an empty string, and the login screen opens.
                            if (refreshTokenResult.getCode() == 400401) {
                                // 重新登录
                                SpUtils.clear("account");
                                TCLoginMgr.getInstance().imLogout();
                                JPushInterface.setAlias(BxjdApplication.getInstance(), "", (i, s, set)-> {});
                                ActivityNavigator.startLoginSelectActivity(BaseWebViewActivity.this);
                            } else {
                                // On any other code the three token values are saved first, then
                                // access_token is read back from the preferences and passed to the
                                // page, so the page receives exactly what was stored.
                                TokenBean tokenBean = refreshTokenResult.data;
                                SpUtils.putString("access_token", tokenBean.getAccess_token(), "account");
                                SpUtils.putString("refresh_token", tokenBean.getRefresh_token(), "account");
                                SpUtils.putString("token_type", tokenBean.getToken_type(), "account");
                                // 调用返回token的js接口
                                getWebView().post(() -> getWebView().evaluateJavascript("javascript:androidLoginData('" + SpUtils.getString("access_token", "", "account") + "')", value -> {

                                }));
                            }
                        }, throwable -> {
                            // On a network error only the progress indicator closes; the page gets
                            // no callback in this case.
                            closeProgress();
                        });
            });
        }

        /**
         * 选择照片
         */
        @JavascriptInterface
        public void selectPicture(String callback) {
            // Kept for onActivityResult, where it is passed to QiniuUploader.getDatedPath to build
            // the upload key prefix once cropping finishes.
            selectPictureCallback = callback;
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(BaseWebViewActivity.this);
            } else {
                getWebView().post(() -> {
                    // The first call builds the dialog and shows it with this activity as
                    // listener; later calls just show the same instance again.
                    if (selectPictureDialog == null) {
                        selectPictureDialog = new PhotoPickerDialog(BaseWebViewActivity.this);
                        selectPictureDialog.showDialog(BaseWebViewActivity.this);
                    } else {
                        selectPictureDialog.show();
                    }
                });
            }
        }

        /**
         * Returns the UUID from DeviceUtils to the page through androidDeviceData.
         */
        @JavascriptInterface
        public void getDeviceUuid() {
            getWebView().post(() -> getWebView().evaluateJavascript("javascript:androidDeviceData('" + DeviceUtils.getUuid(mContext) + "')", value -> {

            }));
        }

        /**
         * Asks for confirmation in a non-cancelable dialog before dialing the number supplied by
         * the page.
         */
        @JavascriptInterface
        public void callPhone(String phoneNumber) {
            getWebView().post(() -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("拨打客服电话: " + phoneNumber);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.sure, (dialog, which) -> {
                    // 权限处理
                    if (VersionUtils.needsRuntimePermission()) {
                        permissionRequester.request(Manifest.permission.CALL_PHONE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        PhoneUtils.call(mContext, phoneNumber);
                                    } else {
                                        // 勾选不再提醒之后，可以点击checkbox或者解释问什么要权限
                                        boolean shouldNext = shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
                                        // After a denial, a true rationale flag means the user can
                                        // still be asked again, so a short notice is enough; false
                                        // means further requests will not prompt, so the user is
                                        // sent to system settings.
                                        if (shouldNext) {
                                            ToastUtils.show(mContext, "已拒绝拨打电话");
                                        } else {
                                            // 获取权限失败后去设置中打开权限
                                            ToastUtils.show(mContext, "获取拨打电话权限失败，需去系统设置中打开");
                                        }
                                    }
                                });
                    } else {
                        PhoneUtils.call(mContext, phoneNumber);
                    }
                });
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
                builder.create();
                builder.show();
            });
        }

        /**
         * Finishes the subclass's host activity rather than this instance, which matters when they
         * differ.
         */
        @JavascriptInterface
        public void finishActivity() {
            getWebView().post(() -> getHostActivity().finish());
        }

        /**
         * Opens the consultant list only for a logged-in user, judged by a non-empty access_token.
         */
        @JavascriptInterface
        public void consultnatList() {
            getWebView().post(() -> {
                // 如果未登录跳转登录页面
                if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                    ActivityNavigator.startLoginSelectActivity(getHostActivity());
                } else {
                    ActivityNavigator.startConsultantListActivity(mContext);
                }
            });
        }

        /**
         * Starts a chat in steps: store the target in fields, fetch this user's IM signature, log
         * in through loginIm, send the first message, then open ChatActivity. A null or empty
         * autoMessage leaves chatMessage as "", so the first message then carries empty text.
         */
        @JavascriptInterface
        public void toChat(String identify, String name, String avatar, String autoMessage) {
            getWebView().post(() -> {
                chatUserId = identify;
                chatName = name;
                chatAvatar = avatar;
                chatMessage = "";
                if (!TextUtils.isEmpty(autoMessage)) {
                    chatMessage = autoMessage;
                }

                // Stops before any network work when the target is the logged-in user's own
                // userId.
                if (identify.equals(SpUtils.getString("userId", "", "account"))) {
                    ToastUtils.show(mContext, "别卖萌了，自己不能和自己聊天");
                    return;
                }

                // The signature is always requested for the logged-in user; the chat target
                // travels separately in chatUserId.
                imUserSigApi.setUserId(SpUtils.getString("userId", "", "account"));
                imUserSigApi.execute(new ChatUserSigSubscriber(BaseWebViewActivity.this));
                showMProgress();
            });
        }

        /**
         * Only records the page's back-button mode for onBackPressed; nothing is posted because no
         * UI work happens here.
         */
        @JavascriptInterface
        public void backApp(int type) {
            backType = type;
            Log.d("webview", "type: " + type);
        }

        /**
         * Single entry point taking a JSON object whose string field "type" selects the action.
         * optString returns "" for a missing field, so a payload without "type", or with a value
         * that has no branch such as "13" or "15", does nothing. Malformed JSON is only printed.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        @JavascriptInterface
        public void h5Interact(String data) {
            getWebView().post(() -> {
                try {
                    Log.d("js", "json: " + data);
                    JSONObject jsonObject = new JSONObject(data);
                    String type = jsonObject.optString("type");
                    if ("1".equals(type)) {
                        // 定制方案编辑页面
                        String customId = jsonObject.optString("customId");
                        String schemeId = jsonObject.optString("schemeId");
                        Intent intent = new Intent(mContext, DesignPlanActivity.class);
                        intent.putExtra("customId", customId);
                        intent.putExtra("schemeId", schemeId);
                        startActivity(intent);
                    } else if ("2".equals(type)) {
                        // Type 2 finishes this activity itself, unlike finishActivity, which
                        // finishes the host activity.
                        finish();
                    } else if ("3".equals(type)) {
                        // 聊天
                        chatUserId = jsonObject.optString("identify");
                        chatName = jsonObject.optString("name");
                        chatAvatar = jsonObject.optString("avatar");
                        chatMessage = jsonObject.optString("message");
                        chatSchemeId = jsonObject.optString("schemeId");

                        if (chatUserId.equals(SpUtils.getString("userId", "", "account"))) {
                            ToastUtils.show(mContext, "别卖萌了，自己不能和自己聊天");
                            return;
                        }

                        imUserSigApi.setUserId(SpUtils.getString("userId", "", "account"));
                        imUserSigApi.execute(new ChatUserSigSubscriber(BaseWebViewActivity.this));
                        showMProgress();
                    } else if ("4".equals(type)) {
                        ActivityNavigator.openH5TypePage(mContext, 4);
                    } else if ("5".equals(type)) {
                        // 发起直播
                        checkLivePermissions();
                    } else if ("6".equals(type)) {
                        ActivityNavigator.openH5TypePage(mContext, 6);
                    } else if ("7".equals(type)) {
                        ActivityNavigator.openH5TypePage(mContext, 7);
                    } else if ("8".equals(type)) {
                        ActivityNavigator.openH5TypePage(mContext, 8);
                    } else if ("9".equals(type)) {
                        ActivityNavigator.openH5TypePage(mContext, 9);
                    } else if ("10".equals(type)) {
                        // 开启百度地图定位
                        locationPurpose = 0;
                        // When runtime permissions apply, the helper is started after the grant;
                        // otherwise requestLocation is called directly.
                        if (VersionUtils.needsRuntimePermission()) {
                            permissionRequester.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                    .subscribe(granted -> {
                                        if (granted) {
                                            showMProgress();
                                            locationHelper.registerListener(locationListener);
                                            locationHelper.start();
                                        }
                                        else {
                                            // 勾选不再提醒之后，可以点击checkbox或者解释问什么要权限
                                            boolean shouldNext = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                                                    | shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                                                    | shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                            if (shouldNext) {
                                                ToastUtils.show(mContext, "已拒绝权限");
                                            } else {
                                                // 获取权限失败后去设置中打开权限
                                                ToastUtils.show(mContext, "获取权限失败，需去系统设置中打开");
                                            }
                                        }
                                    });
                        } else {
                            showMProgress();
                            locationHelper.registerListener(locationListener);
                            locationHelper.requestLocation();
                        }
                    } else if ("11".equals(type)) {
                        ActivityNavigator.openH5TypePage(mContext, 11);
                    } else if ("12".equals(type)) {
                        ActivityNavigator.startConsultantListActivity(mContext);
                    } else if ("14".equals(type)) {
                        // 开启平安惠普验证页面
                        Log.d("js", "开启平安惠普验证页面");
                        // Type 14 sets purpose 1, so the next location fix launches startOLoan2
                        // instead of going back to the page. The three env strings from the
                        // "generateInfo" object are kept for buildOLoanParams.
                        locationPurpose = 1;
                        JSONObject json = jsonObject.optJSONObject("generateInfo");
                        ssEnv = json.optString("ssEnv");
                        pafEnv = json.optString("pafEnv");
                        bigDataEnv = json.optString("bigDataEnv");

                        if (VersionUtils.needsRuntimePermission()) {
                            permissionRequester.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                                    .subscribe(granted -> {
                                        if (granted) {
                                            showMProgress();
                                            locationHelper.registerListener(locationListener);
                                            locationHelper.start();
                                        }
                                        else {
                                            // 勾选不再提醒之后，可以点击checkbox或者解释问什么要权限
                                            boolean shouldNext = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                                                    | shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                                                    | shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                            if (shouldNext) {
                                                ToastUtils.show(mContext, "已拒绝权限");
                                            } else {
                                                // 获取权限失败后去设置中打开权限
                                                ToastUtils.show(mContext, "获取权限失败，需去系统设置中打开");
                                            }
                                        }
                                    });
                        } else {
                            showMProgress();
                            locationHelper.registerListener(locationListener);
                            locationHelper.requestLocation();
                        }
                    } else if ("16".equals(type)) {
                        ActivityNavigator.openH5TypePage(mContext, 16);
                    } else if ("17".equals(type)) {
                        ActivityNavigator.openH5TypePage(mContext, 17);
                    } else if ("18".equals(type)) {
                        ActivityNavigator.openH5TypePage(mContext, 18);
                    } else if ("19".equals(type)) {
                        ActivityNavigator.openH5TypePage(mContext, 19);
                    } else if ("20".equals(type)) {
                        ActivityNavigator.openH5TypePage(mContext, 20);
                    } else if ("21".equals(type)) {
                        // Type 21 opens answer details for the "answerID" string, using the host
                        // activity as the starting context.
                        ActivityNavigator.startAnswerDetail(getHostActivity(), jsonObject.optString("answerID"));
                    } else if ("22".equals(type)) {
                        ActivityNavigator.openH5TypePage(mContext, 22);
                    }else if ("23".equals(type)) {
                        ImageLoader.load(mContext, jsonObject.optString("loadUrl"));
                    }else if ("24".equals(type)) {
                        ActivityNavigator.openH5TypePage(mContext, 24);
                    }else if ("25".equals(type)) {
                        ActivityNavigator.openH5TypePage(mContext, 25);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Last arguments passed to share; read by the share dialog callback at click time.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImage;
    private int shareType;


    /**
     * Created on first use and then reused for every later share or picture request.
     */
    private ShareDialog shareDialog;
    private PhotoPickerDialog selectPictureDialog;

    private String selectPictureCallback;

    /**
     * Request object reused for each upload; fillUploadData receives the generated picture name
     * before each execute.
     */
    private QiniuUploadRequest uploader = new QiniuUploadRequest();

    /**
     * Routes the next location result: 0 to the page, 1 to the loan flow. The listener resets it
     * to 0 after every result, success or failure.
     */
    private int locationPurpose = 0;
    /**
     * Set by CallReceiver when an outgoing call starts; onResume consumes it by asking the page to
     * show its dialog.
     */
    private boolean pendingLiveDialog = false;

    /**
     * Chat target and first message, set by toChat or h5Interact type 3 and read by loginIm after
     * the signature request completes.
     */
    private String chatUserId;
    private String chatName;
    private String chatAvatar;
    private String chatMessage = "";
    private String chatSchemeId;

    /**
     * Filled from the classroom response and passed to the live publisher as the "liveNumber" and
     * "classroomId" extras.
     */
    private long reservationNum;
    private String classroomId;

    /**
     * Created in onTakePhoto. The Uri is read back for request code 2, and the file is deleted
     * when any request returns a non-OK result.
     */
    private File photoFile;
    private Uri photoUri;

    /** 存放图片名称,提供给uploadHandler使用*/
    private String pictureName;
    /**
     * Path of the cropped image returned by ClipPictureActivity in its "bitmap" extra; this is the
     * file QiniuUploader uploads.
     */
    private String bitmapPath;

    /**
     * Built in onCreate for this activity; every runtime permission request goes through it.
     */
    private RxPermissions permissionRequester;

    // 用于记录返回键判断的view类型
    public int backType = -1;

    /**
     * Shared by the chat and live paths; the user id is set again before each execute, and the
     * observer passed in picks the path.
     */
    private ImUserSigRequest imUserSigApi = new ImUserSigRequest();

    /**
     * Keeps the login manager so onDestroy can remove whatever callback is still attached.
     */
    private TCLoginMgr loginMgr;

    /**
     * onBackPressed drops the last entry each time the WebView goes back, but never shrinks the
     * list below one entry.
     */
    public List<String> urlHistory = new ArrayList<>();
    public int loadCount = 0;

    /**
     * Created in onCreate, registered in onResume for outgoing-call broadcasts, and unregistered
     * in onDestroy.
     */
    private CallReceiver callReceiver;

    private ClassroomRequest classroomApi = new ClassroomRequest();

    /**
     * Environment values from h5Interact type 14, used by buildOLoanParams.
     */
    private String ssEnv;
    private String pafEnv;
    private String bigDataEnv;
    /**
     * Last location fix as strings, written by locationListener and read by both the page callback
     * and the loan parameters.
     */
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    private String address;
    private String district;

    public CallReceiver getCallReceiver() {
        return callReceiver;
    }

    public void setCallReceiver(CallReceiver callReceiver) {
        this.callReceiver = callReceiver;
    }

    /**
     * Taken from the application object, so the helper is shared; this activity only registers and
     * removes its own listener.
     */
    public LocationHelper locationHelper;

    /**
     * The upload handler is built before setupViews, so it is ready before any subclass or page
     * code can start a picture upload.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionRequester = new RxPermissions(this);
        locationHelper = BxjdApplication.getInstance().getLocationHelper();
        uploadHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success the page receives the generated key through androidPictureData; on
                // failure only a notice is shown. The progress indicator closes in both cases.
                if (info.isOK()) {
                    // 完成上传后调用js回调函数
                    getWebView().post(() -> getWebView().evaluateJavascript("javascript:androidPictureData('" + pictureName + "')", value -> {

                    }));
                } else {
                    showToast("图片上传失败");
                }
                closeProgress();
            }
        };
        // Order matters: setupViews must make getWebView usable before initWebSettings configures
        // it and adds the bridge, and initData runs after the bridge exists.
        setupViews();
        initWebSettings();
        initData();
        // Created after the subclass hooks but before onResume, which registers it.
        callReceiver = new CallReceiver();
    }


    /**
     * Mixed-content mode is set only on API 21 and later, the level where setMixedContentMode
     * first exists.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings settings = getWebView().getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 支持变焦
        settings.setSupportZoom(true);
        // 将图片调整到合适的大小
        settings.setLoadWithOverviewMode(true);
        // 支持内容重新布局
        settings.setUseWideViewPort(true);

        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        // LOAD_NO_CACHE makes every load ignore the HTTP cache and fetch pages from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Page scripts reach JsBridge methods through the global object "test"; only methods
        // marked @JavascriptInterface are exposed.
        getWebView().addJavascriptInterface(new JsBridge(), "test");

        configureWebSettings(settings);

    }


    /**
     * Turns on DOM storage, database storage and the application cache, placing the cache in this
     * app's cache directory.
     */
    private void configureWebSettings(WebSettings webSettings) {
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(mContext.getCacheDir().getAbsolutePath());
    }

    /**
     * With backType 2, backToDesignPlan runs and then execution continues to super.onBackPressed.
     * Otherwise the WebView goes back while it has history. Worked case: ["a","b","c"] becomes
     * ["a","b"]; a one-entry list stays as it is. With no history left, super.onBackPressed runs.
     */
    @Override
    public void onBackPressed() {
        if (backType == 2) {
            backToDesignPlan();
        } else {
            if (getWebView().canGoBack()) {
                getWebView().goBack();
                if (urlHistory != null && urlHistory.size() > 1) {
                    urlHistory.remove(urlHistory.size() - 1); // 删除本次url
                }
                return; // 不执行父类回退
            }
        }

        super.onBackPressed();
    }

    /**
     * Finishes this screen and, through the application's activity tracking, any open
     * DesignPlanActivity, so back returns past the design plan editor.
     */
    public void backToDesignPlan() {
        finish();
        BxjdApplication.getInstance().finishActivity(DesignPlanActivity.class);
    }

    /**
     * resumeTimers and pauseTimers act on all WebViews in the process, not only this one, so they
     * are paired with this activity's resume and pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWebView().resumeTimers();
        registerReceiver(callReceiver, new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL));
        // A flag set during an outgoing call is consumed here, so the page is told once when the
        // user comes back.
        if (pendingLiveDialog) {
            showJsDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWebView().pauseTimers();
    }

    /**
     * Tears down in reverse of setup: the WebView, the call receiver, the location listener, and
     * any login callback still attached.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWebView().destroy();
        unregisterReceiver(callReceiver);
        locationHelper.unregisterListener(locationListener);
        if (loginMgr != null) {
            loginMgr.removeTCLoginCallback();
        }
    }

    /**
     * Assigned in onCreate and used by QiniuUploader once the file upload finishes.
     */
    UpCompletionHandler uploadHandler;

    /**
     * Request codes: 1 is the gallery, 2 the camera, 3 the crop screen; other codes such as the
     * publisher's 100 reach the default branch. A non-OK result for any code deletes photoFile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The gallery result is turned into a file path and sent to the crop screen; a
                    // missing Uri ends handling with nothing else done.
                    Uri select = data.getData();
                    if (select == null) {
                        return;
                    }
                    try {
                        openClipPicture(FileUtils.getPath(this, select));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        // The camera wrote into photoUri, so that stored Uri is used here, not the
                        // returned intent.
                        openClipPicture(FileUtils.getPath(this, photoUri));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    // Key layout: getDatedPath(callback) prefix, then currentTimeMillis digits,
                    // then a random 0 to 99 without padding, then ".jpg". A millis value ending in
                    // 123 with random 7 ends in "1237.jpg".
                    bitmapPath = data.getStringExtra("bitmap");
                    pictureName = QiniuUploader.getDatedPath(selectPictureCallback)
                            + System.currentTimeMillis()
                            + String.valueOf(new Random().nextInt(100))
                            + ".jpg";
                    // The request result goes to UploadSubscriber, which passes the response text
                    // to QiniuUploader.upload for the cropped file.
                    uploader.fillUploadData(pictureName);
                    uploader.execute(new UploadSubscriber(this));
                    showMProgress();
                    break;
                default:
                    break;
            }
        } else {
            // 删除拍照文件
            FileUtils.delete(photoFile);
        }
    }

    /**
     * The photo picker dialog is dismissed at the end right away, without waiting for the
     * permission answer.
     */
    @Override
    public void onTakePhoto() {
        // android6.0以后需要动态获取运行时权限，未到6.0的版本不用校验
        if (VersionUtils.needsRuntimePermission()) {
            permissionRequester.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            // When VersionUtils.needsContentUri is true, the file is registered
                            // with MediaStore through its DATA path and the returned content Uri
                            // goes to the camera; otherwise a file Uri is used.
                            if (VersionUtils.needsContentUri()) {
                                // 创建图片缓存文件
                                photoFile = FileUtils.createImageFile();
                                ContentValues contentValues = new ContentValues(1);
                                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                                photoUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            } else {
                                photoFile = FileUtils.createImageFile();
                                photoUri = Uri.fromFile(photoFile);
                            }
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            // Starting only when some activity can handle the capture intent
                            // avoids ActivityNotFoundException on devices without a camera app.
                            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                                startActivityForResult(intent, 2);
                            }
                        } else {
                            // 勾选不再提醒之后，可以点击checkbox或者解释问什么要权限
                            boolean shouldNext = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                                    | shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (shouldNext) {
                                ToastUtils.show(mContext, "已拒绝权限");
                            } else {
                                // 获取权限失败后去设置中打开权限
                                ToastUtils.show(mContext, "获取权限失败，需去系统设置中打开");
                            }
                            // On denial, photoFile is deleted; it may still hold an earlier
                            // capture's file or null, because a new one is made only after a
                            // grant.
                            FileUtils.delete(photoFile);
                        }
                    });
        } else {
            // 创建图片缓存文件
            photoFile = FileUtils.createImageFile();
            photoUri = Uri.fromFile(photoFile);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            if (camera.resolveActivity(mContext.getPackageManager()) != null) {
                startActivityForResult(camera, 2);
            }
        }
        selectPictureDialog.dismiss();
    }

    /**
     * Opens any app that can return an image via ACTION_GET_CONTENT, after READ_EXTERNAL_STORAGE
     * is granted when runtime permissions apply.
     */
    @Override
    public void onPickFromGallery() {
        if (VersionUtils.needsRuntimePermission()) {
            permissionRequester.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            Intent photo = new Intent();
                            photo.setType("image/*");
                            photo.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(photo, 1);
                        } else {
                            // 勾选不再提醒之后，可以点击checkbox或者解释问什么要权限
                            boolean shouldNext = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                            if (shouldNext) {
                                ToastUtils.show(mContext, "已拒绝读取外部存储卡权限");
                            } else {
                                // 获取权限失败后去设置中打开权限
                                ToastUtils.show(mContext, "获取外部存储卡权限失败，需去系统设置中打开");
                            }
                        }
                    });
        } else {
            Intent photo = new Intent();
            photo.setType("image/*");
            photo.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(photo, 1);
        }
        selectPictureDialog.dismiss();
    }

    @Override
    public void onDismissDialog() {
        selectPictureDialog.dismiss();
    }

    /**
     * On success, old IM sessions and cached conversations are cleared and data reloaded before
     * the first message is sent. ChatActivity opens only after the message is sent; a send error
     * only shows an error.
     */
    private void loginIm(String sig) {
        loginMgr = TCLoginMgr.getInstance();
        loginMgr.setTCLoginCallback(new TCLoginMgr.TCLoginCallback() {
            @Override
            public void onSuccess() {
                closeProgress();

                // Cleanup and reload happen before sending so the new message lands in a fresh
                // conversation cache.
                ImSessionCleaner.clean();

                ImConversationCache.clear();
                ImDataLoader.load();
                // 跳转聊天的同时，发送一条消息
                TIMMessage timMessage = new ChatCustomMessage(chatMessage).getMessage();

                TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatUserId).sendMessage(timMessage, new TIMValueCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        openChat((TIMMessage)o);
                    }

                    @Override
                    public void onError(int i, String s) {
                        showErrorMessage("咨询失败");
                    }

                    public void openChat(TIMMessage timMessage) {
                        ChatActivity.start(mContext, chatUserId, chatName, chatAvatar, true, TIMConversationType.C2C);
                    }
                });


                // Removed once login succeeds, so a later live or chat login on the shared
                // singleton installs its own callback. On failure it stays until onDestroy or the
                // next set.
                loginMgr.removeTCLoginCallback();
            }

            @Override
            public void onFailure(int i, String s) {
                closeProgress();

                // Any failure code other than 6208 only closes the progress indicator.
                if (6208 == i) { // 账号在其他地方登录
                    TCUtils.showKickOutDialog(mContext);
                }
            }
        });

        loginMgr.IMLogin(sig);
    }

    /**
     * Asks for microphone and camera before any classroom request; denial stops the live flow with
     * a notice.
     */
    private void checkLivePermissions() {
        if (VersionUtils.needsRuntimePermission()) {
            permissionRequester.request(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            requestClassroom();
                        } else {
                            // 勾选不再提醒之后，可以点击checkbox或者解释问什么要权限
                            boolean shouldNext = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
                                    | shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                            if (shouldNext) {
                                ToastUtils.show(mContext, "已拒绝权限");
                            } else {
                                // 获取权限失败后去设置中打开权限
                                ToastUtils.show(mContext, "获取权限失败，需去系统设置中打开");
                            }
                        }
                    });
        } else {
            requestClassroom();
        }
    }

    /**
     * Result goes to ClassroomSubscriber, which then asks for the IM signature used by loginLive.
     */
    private void requestClassroom() {
        classroomApi.execute(new ClassroomSubscriber(this));
        showMProgress();
    }

    /**
     * Same login manager as loginIm, but success loads the user profile and opens the publisher
     * instead of a chat.
     */
    private void loginLive(String sig) {
        loginMgr = TCLoginMgr.getInstance();
        loginMgr.setTCLoginCallback(new TCLoginMgr.TCLoginCallback() {
            @Override
            public void onSuccess() {
                closeProgress();

                TCUserInfoMgr.getInstance().queryUserInfo(new ITCUserInfoMgrListener() {
                    @Override
                    public void OnQueryUserInfo(int i, String errorMsg) {
                        Log.d("webview", "live errorMsg: " + errorMsg);
                        startLivePublisher();
                    }

                    @Override
                    public void OnSetUserInfo(int i, String s) {

                    }
                });
                loginMgr.removeTCLoginCallback();
            }

            @Override
            public void onFailure(int i, String s) {
                closeProgress();
                Log.d("webview", "live errCode: " + i + ", msg: " + s);
                if (6208 == i) { // 账号在其他地方登录
                    TCUtils.showKickOutDialog(mContext);
                }
            }
        });

        loginMgr.IMLogin(sig);
    }

    /**
     * Profile fields come from TCUserInfoMgr after a successful query; the head picture is used
     * for both avatar and cover. Request code 100 reaches the default branch of onActivityResult.
     */
    private void startLivePublisher() {
        Intent intent = new Intent(this, TCLivePublisherActivity.class);

        String roomTitle = "直播";
        intent.putExtra("room_title", roomTitle);
        // 用户
        intent.putExtra("user_id", TCUserInfoMgr.getInstance().getUserId());
        intent.putExtra("user_nick", TCUserInfoMgr.getInstance().getNickname());
        intent.putExtra("user_headpic", TCUserInfoMgr.getInstance().getHeadPic());
        intent.putExtra("cover_pic", TCUserInfoMgr.getInstance().getHeadPic());
        intent.putExtra("user_location",  "不显示地址位置");

        intent.putExtra("liveNumber", reservationNum);
        intent.putExtra("classroomId", classroomId);
        startActivityForResult(intent, 100);
    }

    /**
     * Any outgoing-call broadcast sets the flag; the page is asked for its dialog on the next
     * onResume.
     */
    public class CallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
                pendingLiveDialog = true;
            }
        }
    }

    /**
     * Posts androidDialog('1') to the page and clears the flag so the dialog is asked for once per
     * call.
     */
    private void showJsDialog() {
        Log.d("js", "让h5弹窗");
        getWebView().post(() -> getWebView().evaluateJavascript("javascript:androidDialog('1')", value -> {

        }));
        pendingLiveDialog = false;
    }

    /** 平安惠普*/
    private void startOLoan2() {
        // Reached only from locationListener with purpose 1, so coordinates and address are
        // already filled. The page function startOLoan receives '1' on completion, '0' on failure
        // and '-1' on exit.
        Log.d("js", "开启平安惠普o贷");
        KeplerAgent.startOLoan(getHostActivity(), buildOLoanParams(), new KeplerCallback() {
            @Override
            public void onCompleted(Bundle bundle) {
                Log.d("home", "code: " + bundle.getInt("code")
                        + ", msg: " + bundle.getString("msg"));
                getWebView().evaluateJavascript("javascript:startOLoan('1')", value -> {

                });
            }

            @Override
            public void onFailure(int i, Bundle bundle) {
                Log.d("home", "code: " + bundle.getInt("code")
                        + ", msg: " + bundle.getString("msg"));
                getWebView().evaluateJavascript("javascript:startOLoan('0')", value -> {

                });
            }

            @Override
            public void onExit(Bundle bundle) {
                Log.d("home", "code: " + bundle.getInt("code")
                        + ", msg: " + bundle.getString("msg"));
                getWebView().evaluateJavascript("javascript:startOLoan('-1')", value -> {

                });
            }
        });
    }

    /**
     * Collects env values from h5Interact type 14, mobile and external number from UserSession,
     * and the last location fix into the parameter JSON string the loan flow expects.
     */
    private String buildOLoanParams() {
        return Parameters.toJSON()
                .add("ssEnv", ssEnv)
                .add("pafEnv", pafEnv)
                .add("bigDataEnv", bigDataEnv)
                .add("channelId", "YOUR_CHANNEL_ID")
                .add("mobile", UserSession.getMobile())//手机号
                .add("externalNo", UserSession.getExternalNo())
                .add("lat", latitude)//纬度
                .add("lng", longitude)//经度
                .add("city", city)
                .add("province", province)
                .add("address", address)
                .add("id", "")
                .add("name", "")
                .add("onlineH5", false)
                .add("forwardIndentity", false)
                .add("proName", "O贷")//产品名称
                .add("titleBarColor", "#ff6000")//标题背景颜色
                .add("buttonColor", "#ff6000")//整个页面按钮颜色
                .add("insuranceInfo", "")
                .build()
                .toString();
    }

    /**
     * Handles the upload request's response body; the upload itself is started from
     * handleUploadBody.
     */
    private final class UploadSubscriber extends BaseObserver {

        public UploadSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            handleUploadBody((ResponseBody) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void handleUploadBody(ResponseBody body) {
            // The base observer gets the value first, then the body text is read for the upload.
            super.onNext(body);
            try {
                // body.string() can throw IOException; that case closes progress here, while a
                // started upload closes it in uploadHandler.
                QiniuUploader.getInstance().upload(bitmapPath, pictureName, body.string(), uploadHandler);
            } catch (IOException e) {
                e.printStackTrace();
                closeProgress();
                showToast("图片上传失败");
            }
        }
    }

    /**
     * Sends the chosen image path to the crop screen; its result comes back as request code 3.
     */
    private void openClipPicture(String path) {
        Intent clip = new Intent(mContext, ClipPictureActivity.class);
        clip.putExtra("path", path);
        startActivityForResult(clip, 3);
    }

    /**
     * Live-path observer: once the signature arrives, login continues through loginLive.
     */
    private final class ImUserSigSubscriber extends BaseObserver {

        public ImUserSigSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            handleUserSig((IMUserSigResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void handleUserSig(IMUserSigResult imUserSigResult) {
            super.onNext(imUserSigResult);
            loginLive(imUserSigResult.getData().getUsersig());
        }
    }

    /**
     * Stores the classroom values for the publisher, then asks for the IM signature, chaining to
     * ImUserSigSubscriber.
     */
    private final class ClassroomSubscriber extends BaseObserver {

        public ClassroomSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            handleClassroomResult((ClassroomResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void handleClassroomResult(ClassroomResult classroomResult) {
            super.onNext(classroomResult);
            reservationNum = classroomResult.getData().getReservationNum();
            classroomId = classroomResult.getData().getId();
            imUserSigApi.setUserId(SpUtils.getString("userId", "", "account"));
            imUserSigApi.execute(new ImUserSigSubscriber((Activity) mContext));
        }
    }

    /**
     * Chat-path observer: the signature goes to loginIm, which uses the chat fields set
     * beforehand.
     */
    private final class ChatUserSigSubscriber extends BaseObserver {

        public ChatUserSigSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            handleChatUserSig((IMUserSigResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void handleChatUserSig(IMUserSigResult imUserSigResult) {
            super.onNext(imUserSigResult);
            loginIm(imUserSigResult.getData().getUsersig());
        }
    }

    private boolean firstLocation = true;

    /**
     * 接收定位结果
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        // Location types 61 and 161 fill the same five fields; any other type stops the helper,
        // resets the purpose to 0 and reports failure.
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.d("js", "获取定位结果");
            // 61: GPS定位结果, 161: 网络定位结果
            if (location.getLocType() == 61) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                province = location.getProvince();
                city = location.getCity();
                address = location.getAddrStr();
            } else if (location.getLocType() == 161) {
                province = location.getProvince();
                city = location.getCity();
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                address = location.getAddrStr();
            } else {
                locationHelper.stop();
                locationPurpose = 0;
                closeProgress();
                showToast("定位失败");
                return;
            }
            // The helper is stopped after each accepted fix, so every request gives one result.
            locationHelper.stop();

            // Worked case for purpose 0: the page gets androidLocation(cityCode, city, province,
            // lat, lng), all as quoted strings, where cityCode is looked up from the city name by
            // locationHelper.getCityCode.
            if (locationPurpose == 0) {
                // 调用js方法定位
                getWebView().post(() -> getWebView().evaluateJavascript("javascript:androidLocation('" + locationHelper.getCityCode(city) + "','" + city + "','" + province + "','" + latitude + "','" + longitude + "')", value -> {

                }));
                locationPurpose = 0;
            } else {
                Log.d("js", "平安惠普使用定位信息");
                startOLoan2();
                locationPurpose = 0;
            }
            // The last coordinates are saved to preferences after either purpose, before the
            // progress indicator closes.
            SpUtils.putString("latitude", latitude);
            SpUtils.putString("longitude", longitude);
            closeProgress();
        }

        @Override
        public void onConnectHotSpotMessage(String msg, int i) {
            Log.d("js", "onConnectHotSpotMessage: " + msg);
        }
    };


}
