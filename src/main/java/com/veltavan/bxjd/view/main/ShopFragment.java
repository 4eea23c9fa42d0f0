/*
 * Hosts the shop's H5 site in a WebView and registers a JavaScript bridge under the name "test",
 * through which page scripts ask the native side for login, token refresh, device id, phone calls,
 * IM chat, location and screen navigation. Bridge methods are called on a WebView background
 * thread, so most post their work to the UI thread through webView.post, and most check isH5Page
 * before touching anything. Replies go back to the page as evaluateJavascript calls to named page
 * functions such as androidLoginData and androidLocation. Chat requests store the target in
 * fields, fetch a user signature, log into IM, send a first message and open the chat screen. A
 * location request registers a listener that pushes the result to the page and then stops the
 * helper.
 */
package com.veltavan.bxjd.view.main;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDAbstractLocationListener;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.util.ServerConfig;
import com.github.moduth.uiframework.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.helper.LocationHelper;
import com.veltavan.bxjd.util.UserSession;
import com.veltavan.bxjd.im.message.ChatCustomMessage;
import com.veltavan.bxjd.im.data.ImConversationCache;
import com.veltavan.bxjd.im.data.ImDataLoader;
import com.veltavan.bxjd.im.util.ImSessionCleaner;
import com.veltavan.bxjd.im.view.ChatActivity;
import com.veltavan.bxjd.live.common.utils.TCUtils;
import com.veltavan.bxjd.live.im.TCLoginMgr;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.api.RefreshTokenApi;
import com.veltavan.bxjd.network.bean.resultbean.TokenBean;
import com.veltavan.bxjd.network.auth.user.ImUserSigRequest;
import com.veltavan.bxjd.network.result.user.IMUserSigResult;
import com.veltavan.bxjd.view.custom.DesignPlanActivity;
import com.veltavan.bxjd.view.widget.LoadingDialog;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.utils.SpUtils;
import com.utils.StatusBarUtils;
import com.utils.ToastUtils;
import com.utils.DeviceUtils;
import com.utils.PhoneUtils;
import com.utils.VersionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宝贝商城
 */
public class ShopFragment extends BaseFragment {

    /**
     * Bound in initViews; progressBar is shown and hidden by webViewClient as each page starts and
     * finishes loading.
     */
    private ProgressBar progressBar;
    private WebView webView;
    /**
     * Created in onCreateView from the host activity and used for the CALL_PHONE request in
     * callPhone and the location and storage request in h5Interact type 10.
     */
    private RxPermissions rxPermissions;
    /**
     * Created on the first showLoading call and reused afterwards; until then hideLoading does
     * nothing.
     */
    private LoadingDialog loadingDialog;

    //h5设置的返回类型
    public int backType = -1;

    //h5携带的聊天参数
    private String chatUserId, chatUserName, chatUserAvatar;
    //h5传递的schemeId
    private String schemeId;

    /**
     * One request object serves every chat login; its userId is set again from the account
     * preferences just before each execute call.
     */
    private ImUserSigRequest imLoginHelper = new ImUserSigRequest();
    /**
     * Text sent as the first chat message once IM login succeeds; toChat and h5Interact type 3
     * overwrite it before each login.
     */
    private String chatMessage = "";

    //定位相关
    public LocationHelper locationHelper;
    /**
     * Written by locationListener only for location types 61 and 161; only latitude and longitude
     * are read again, to be persisted, while the values sent to the page come from locationHelper.
     */
    private String locationCity, locationAddress, latitude, longitude;

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views and the WebView must be set up before the receiver is registered, because a
        // refresh broadcast calls loadShopUrl, which needs webView and webUrl.
        View contentView = inflater.inflate(R.layout.fragment_shop, container, false);
        //初始化权限请求
        rxPermissions = new RxPermissions(getActivity());
        //初始化定位
        locationHelper = BxjdApplication.getInstance().getLocationHelper();
        //拼接url
        webUrl = ServerConfig.getBaseUrl() + "/home?token=" + UserSession.getToken() + "&userId=" + UserSession.getUserId();

        // Must run before initWebView, which reads the webView field that initViews assigns.
        initViews(contentView);
        initWebView();

        //注册刷新数据广播
        getActivity().registerReceiver(refreshReceiver, new IntentFilter("com.veltavan.bxjd.RECIVER_REDRESH_SHOP_DATA"));
        return contentView;
    }

    private boolean dialogShowing = false;
    /**
     * Empty until onCreateView builds the shop URL; loadShopUrl loads whatever this holds.
     */
    private String webUrl = "";

    private void initViews(View contentView) {
        progressBar = (ProgressBar) contentView.findViewById(R.id.webView_progress);
        webView = (WebView) contentView.findViewById(R.id.webView);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // Mixed-content settings exist only from API 21, so older versions keep the WebView
        // default.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            //设置混合内容模式，以兼容模式允许Https和Http混合模式
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //支持缩放
        webSettings.setSupportZoom(true);
        //适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //将图片调整到合适webView的大小
        webSettings.setUseWideViewPort(true);
        //设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript must be on for both the site and the bridge below to work.
        webSettings.setJavaScriptEnabled(true);//支持js脚本
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Each @JavascriptInterface method of JsBridge becomes callable from page script as
        // test.methodName(...).
        webView.addJavascriptInterface(new JsBridge(), "test");
        webView.setWebViewClient(webViewClient);
        // Storage settings are applied last, after the client is set, and need an attached
        // activity for the cache path.
        enableWebStorage(webSettings);
    }

    /**
     * 在线缓存
     *
     * @param webSettings WebSettings
     */
    private void enableWebStorage(WebSettings webSettings) {
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The app cache is placed in the activity's cache directory.
        String info = getActivity().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(info);
    }

    /**
     * Guards loadShopUrl so the shop URL is loaded once; refreshReceiver clears it to force
     * another load.
     */
    private boolean shopLoaded = false;

    /**
     * 当前页面是否属于h5站点（需在主线程调用）
     */
    private boolean isH5Page() {
        // getUrl must be read on the UI thread, which is why every caller runs this inside
        // webView.post.
        String current = webView.getUrl();
        if (current == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri base = Uri.parse(ServerConfig.getBaseUrl());
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getPort() == page.getPort();
    }

    /**
     * The first call loads webUrl and then reloads it; later calls do nothing until shopLoaded is
     * reset.
     */
    public void loadShopUrl() {
        if (!shopLoaded) {
            webView.loadUrl(webUrl);
            webView.reload();
            shopLoaded = true;
        }
    }

    /**
     * Shown while a chat login, token refresh or location lookup is running; the matching
     * callbacks call hideLoading.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    private TCLoginMgr loginMgr;
    private String userToken;

    //登录IM
    private final class ImLoginSubscriber extends BaseObserver<IMUserSigResult> {

        ImLoginSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            // Errors are left to BaseObserver; the chat flow stops here and no IM login is
            // attempted.
            super.onError(e);
        }

        @Override
        public void onNext(IMUserSigResult result) {
            super.onNext(result);
            // Reads the signature from the response data and starts the IM SDK login with it.
            imLogin(result.getData().getUsersig());
        }
    }

    /**
     * Sets a callback on the shared TCLoginMgr and removes it in both the success and failure
     * branches, so it does not fire again for some later login.
     */
    private void imLogin(String userSig) {
        loginMgr = TCLoginMgr.getInstance();
        loginMgr.setTCLoginCallback(new TCLoginMgr.TCLoginCallback() {
            @Override
            public void onSuccess() {
                hideLoading();
                ImSessionCleaner.clean();
                ImConversationCache.clear();
                // Session and cached conversations are cleared before IM data is reloaded, so
                // nothing from an earlier login stays. The next statement sends chatMessage to
                // chatUserId in a one-to-one conversation, using the values stored before the
                // login began.
                ImDataLoader.load();

                //登录成功后发送首条消息并转到聊天界面
                TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatUserId)
                        .sendMessage(new ChatCustomMessage(chatMessage).getMessage(), new TIMValueCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                showToast("咨询失败");
                            }

                            @Override
                            public void onSuccess(Object o) {
                                // The SDK passes the sent message as an Object, so it is cast
                                // before being forwarded.
                                onMessageSent((TIMMessage) o);
                            }

                            public void onMessageSent(TIMMessage msg) {//发送消息成功回调
                                // The chat screen opens only after the first message is sent; a
                                // failed send shows a toast and stays on the shop page.
                                ChatActivity.start(getActivity(), chatUserId, chatUserName, chatUserAvatar, true, TIMConversationType.C2C);
                            }
                        });

                // Runs right after the send starts, not when it finishes; the send callback is
                // separate from the login callback.
                loginMgr.removeTCLoginCallback();
            }

            @Override
            public void onFailure(int i, String s) {
                hideLoading();
                loginMgr.removeTCLoginCallback();
                //被踢下线
                if (6208 == i) {
                    TCUtils.showKickOutDialog(getActivity());
                }
            }
        });
        // The login starts only after the callback is set, so its result reaches this fragment.
        loginMgr.IMLogin(userSig);
    }

    /**
     * Builds a short toast and passes it to VdsAgent.showToast for display.
     */
    private void showToast(String msg) {
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        if (toast instanceof Toast) {
            VdsAgent.showToast(toast);
        } else {
            toast.show();
        }
    }

    /**
     * Bridge object exposed to page script as "test". Native results go back to the page only
     * through evaluateJavascript.
     */
    class JsBridge {

        /**
         * 登录
         */
        @JavascriptInterface
        public void login() {
            // If no access_token is stored in the "account" preferences, the login screen opens;
            // otherwise the current token is sent to the page.
            webView.post(() -> {
                //判断用户是否已经登录
                String token = SpUtils.getString("access_token", "", "account");
                if (TextUtils.isEmpty(token)) {
                    ActivityNavigator.startLoginSelectActivity(getActivity());
                    return;
                }

                // The reply is posted again, so it runs after any UI work already queued, and only
                // if the WebView still shows the H5 site.
                webView.post(() -> {
                    if (!isH5Page()) {
                        return;
                    }
                    // The token is placed inside single quotes in the script passed to the page
                    // function androidLoginData.
                    webView.evaluateJavascript("javascript:androidLoginData('" + UserSession.getToken() + "')", value -> {

                    });
                });
            });
        }

        /**
         * 刷新token
         */
        @JavascriptInterface
        public void refreshToken() {
            // Shows loading, calls the refresh API on an io thread with the stored refresh_token,
            // and handles the result on the main thread.
            webView.post(() -> {
                showLoading();
                RetrofitClient.getInstance()
                        .createService(RefreshTokenApi.class)
                        .refreshToken(SpUtils.getString("refresh_token", "", "account"))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tokenBeanResult -> {
                            hideLoading();
                            // On result code 400401 the account preferences are cleared, IM is
                            // logged out, setAlias is called with an empty alias, and the login
                            // screen opens; any other code is treated as success.
                            if (tokenBeanResult.getCode() == 400401) {
                                //刷新token失败，需重新登入
                                SpUtils.clear("account");
                                TCLoginMgr.getInstance().imLogout();
                                JPushInterface.setAlias(BxjdApplication.getInstance(), "", (i, s, set) -> {
                                });
                                ActivityNavigator.startLoginSelectActivity(getActivity());
                            } else {
                                //刷新token
                                TokenBean tokenBean = tokenBeanResult.data;
                                // The three new token values are stored in the "account"
                                // preferences before the page is told, and the page is sent the
                                // access_token read back from them.
                                SpUtils.put("access_token", tokenBean.getAccess_token(), "account");
                                SpUtils.put("refresh_token", tokenBean.getRefresh_token(), "account");
                                SpUtils.put("token_type", tokenBean.getToken_type(), "account");

                                webView.post(() -> {
                                    if (!isH5Page()) {
                                        return;
                                    }
                                    webView.evaluateJavascript("javascript:androidLoginData('" + SpUtils.getString("access_token", "", "account") + "')", value -> {

                                    });
                                });
                            }
                        }, throwable -> {
                            // Errors only close the loading dialog; the page receives no reply.
                            hideLoading();
                        });
            });
        }

        /**
         * 提供给h5调用用来获取deviceuuid
         */
        @JavascriptInterface
        public void getDeviceUuid() {
            // Sends the device uuid from DeviceUtils to the page function androidDeviceData.
            webView.post(() -> {
                if (!isH5Page()) {
                    return;
                }
                webView.evaluateJavascript("javascript:androidDeviceData('" + DeviceUtils.getDeviceUuid(getActivity()) + "')", value -> {

                });
            });
        }

        /**
         * H5调用拨打电话
         */
        @JavascriptInterface
        public void callPhone(final String phoneNumber) {
            // Shows a confirmation dialog that cannot be dismissed by tapping outside; the call
            // starts only after the positive button.
            webView.post(() -> {
                if (!isH5Page()) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("拨打客服电话: " + phoneNumber);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.sure, (dialogInterface, i) -> {
                    if (VersionUtils.isMarshmallowOrAbove()) {
                        // From Marshmallow on, CALL_PHONE is requested at runtime; older versions
                        // rely on the install-time grant and call directly.
                        rxPermissions.request(Manifest.permission.CALL_PHONE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        PhoneUtils.call(getActivity(), phoneNumber);
                                    } else {
                                        // When the rationale check returns true, the user denied
                                        // only this time; when it returns false, the next branch's
                                        // comment applies.
                                        if (shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE)) {
                                            ToastUtils.show(getActivity(), "已拒绝拨打电话");
                                        } else {
                                            //拒绝弹出框，且点了不再提示的
                                            ToastUtils.show(getActivity(), "获取拨打电话权限失败，需去系统设置中打开");
                                        }
                                    }
                                });
                    } else {
                        PhoneUtils.call(getActivity(), phoneNumber);
                    }
                });

                builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                });

                builder.create();
                builder.show();
            });
        }

        /**
         * 结束当前Activity
         */
        @JavascriptInterface
        public void finishActivity() {
            // Posted because the host activity must be finished on the UI thread; there is no site
            // check here.
            webView.post(() -> getActivity().finish());
        }

        /**
         * 打开咨询管家列表
         */
        @JavascriptInterface
        public void consultnatList() {
            // Same stored-token check as login: without a token the login screen opens instead of
            // the consultant list.
            webView.post(() -> {
                //判断用户是否已经登录
                String token = SpUtils.getString("access_token", "", "account");
                if (TextUtils.isEmpty(token)) {
                    ActivityNavigator.startLoginSelectActivity(getActivity());
                } else {
                    ActivityNavigator.startConsultantListActivity(getActivity());
                }
            });
        }

        /**
         * 跳转到IM聊天
         *
         * @param userId   用户id
         * @param name     用户昵称
         * @param avatar   用户头像
         * @param consult 用户聊天的首条消息
         */
        @JavascriptInterface
        public void toChat(String userId, String name, String avatar, String consult ) {
            // Stores the chat target, rejects chatting with the stored userId, then fetches the IM
            // signature; the loading dialog stays until imLogin's callback hides it.
            webView.post(() -> {
                if (!isH5Page()) {
                    return;
                }
                chatUserId = userId;
                chatUserName = name;
                chatUserAvatar = avatar;
                // Reset first so an empty consult does not reuse the previous message text.
                chatMessage = "";
                if (!TextUtils.isEmpty(consult)){
                    chatMessage = consult;
                }
                if (userId.equals(SpUtils.getString("userId", "", "account"))) {
                    ToastUtils.show(getActivity(), "别卖萌了，自己不能和自己聊天");
                    return;
                }
                //手动登录IM sdk
                imLoginHelper.setUserId(SpUtils.getString("userId", "", "account"));
                imLoginHelper.execute(new ImLoginSubscriber(getActivity()));
                showLoading();
            });
        }

        /**
         * 设置返回h5的type
         */
        @JavascriptInterface
        public void backApp(int type) {
            // Runs directly on the bridge thread and does not post, because it only sets the
            // public field backType, which other code can read.
            backType = type;
            Log.d("webview", "type: " + type);
        }

        /**
         * 调用h5展示弹框
         */
        private void showH5Dialog() {
            // Has no @JavascriptInterface annotation, so page script cannot call it; it asks the
            // page to show its dialog through androidDialog('1') and sets dialogShowing to false.
            Log.d("js", "让h5弹窗");
            webView.post(() -> webView.evaluateJavascript("javascript:androidDialog('1')", value -> {

            }));
            dialogShowing = false;
        }

        /**
         * h5交互控制原生界面
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        @JavascriptInterface
        public void h5Interact(String json) {
            // Parses the JSON and branches on the string field "type". optString returns "" for a
            // missing key, so JSON without a type matches no branch. Example:
            // {"type":"13","webType":"1","url":"u"} calls ActivityNavigator.navigate with "u".
            webView.post(() -> {
                if (!isH5Page()) {
                    return;
                }
                try {
                    Log.d("js", "json: " + json);
                    JSONObject jsonObject = new JSONObject(json);
                    //根据type执行对应的原生操作
                    String type = jsonObject.optString("type");
                    if ("1".equals(type)) {
                        Intent intent = new Intent(getActivity(), DesignPlanActivity.class);
                        String customId = jsonObject.optString("customId");
                        // This local schemeId shadows the field, so type 1 passes only the values
                        // from this JSON; the field is set only by type 3.
                        String schemeId = jsonObject.optString("schemeId");
                        intent.putExtra("customId", customId)
                                .putExtra("schemeId", schemeId);
                        startActivity(intent);
                    } else if ("2".equals(type)) {
                        finish();
                    } else if ("3".equals(type)) {
                        // Type 3 runs the same login-and-chat flow as toChat and also stores
                        // schemeId; a missing message becomes "" through optString.
                        chatUserId = jsonObject.optString("identify");
                        chatUserName = jsonObject.optString("name");
                        chatUserAvatar = jsonObject.optString("avatar");
                        chatMessage = jsonObject.optString("message");
                        schemeId = jsonObject.optString("schemeId");
                        if (chatUserId.equals(SpUtils.getString("userId", "", "account"))) {
                            ToastUtils.show(getActivity(), "别卖萌了，自己不能和自己聊天");
                            return;
                        }
                        //手动登录IM sdk
                        imLoginHelper.setUserId(SpUtils.getString("userId", "", "account"));
                        imLoginHelper.execute(new ImLoginSubscriber(getActivity()));
                        showLoading();
                    } else if ("4".equals(type)) {
                        // Types 4, 6 to 9, 11, 16 to 20 and 22 each open the H5 type page with the
                        // same number; types 5 and 23 do nothing.
                        ActivityNavigator.openH5TypePage(getActivity(), 4);
                    } else if ("5".equals(type)) {
                        //不做处理
                    } else if ("6".equals(type)) {
                        ActivityNavigator.openH5TypePage(getActivity(), 6);
                    } else if ("7".equals(type)) {
                        ActivityNavigator.openH5TypePage(getActivity(), 7);
                    } else if("8".equals(type)) {
                        ActivityNavigator.openH5TypePage(getActivity(), 8);
                    } else if ("9".equals(type)) {
                        ActivityNavigator.openH5TypePage(getActivity(), 9);
                    } else if ("10".equals(type)) {
                        // Type 10 starts a location lookup whose result reaches the page through
                        // locationListener.
                        if (VersionUtils.isMarshmallowOrAbove()) {
                            // RxPermissions emits a single value that is true only when all three
                            // permissions are granted.
                            rxPermissions.request(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            //弹出加载框
                                            showLoading();
                                            //开始定位
                                            locationHelper.registerListener(locationListener);
                                            locationHelper.start();
                                        } else {
                                            // The non-short-circuit | runs all three rationale
                                            // checks; any true result means a plain denial rather
                                            // than "don't ask again".
                                            if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                                                    | shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)
                                                    | shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                ToastUtils.show(getActivity(), "已拒绝权限");
                                            } else {
                                                //拒绝弹出框，且点了不再提示的
                                                ToastUtils.show(getActivity(), "获取权限失败，需去系统设置中打开");
                                            }
                                        }
                                    });
                        } else {
                            //弹出加载框
                            showLoading();
                            //开始定位
                            locationHelper.registerListener(locationListener);
                            // Below Marshmallow, requestLocation is used instead of start, with no
                            // runtime permission request.
                            locationHelper.requestLocation();
                        }
                    } else if ("11".equals(type)) {
                        ActivityNavigator.openH5TypePage(getActivity(), 11);
                    } else if ("12".equals(type)) {
                        ActivityNavigator.startConsultantListActivity(getActivity());
                    } else if ("13".equals(type)) {
                        // A webType of "1" uses navigate; any other value, including a missing
                        // one, opens the URL with openWeb.
                        String agentType = jsonObject.optString("webType");
                        String url = jsonObject.optString("url");
                        if ("1".equals(agentType)) {
                            ActivityNavigator.navigate(getActivity(), url);
                        } else {
                            ActivityNavigator.openWeb(getActivity(), url);
                        }
                    } else if ("16".equals(type)) {
                        ActivityNavigator.openH5TypePage(getActivity(), 16);
                    } else if("17".equals(type)){
                        ActivityNavigator.openH5TypePage(getActivity(), 17);
                    } else if ("18".equals(type)){
                        ActivityNavigator.openH5TypePage(getActivity(), 18);
                    } else if ("19".equals(type)){
                        ActivityNavigator.openH5TypePage(getActivity(), 19);
                    } else if ("20".equals(type)){
                        ActivityNavigator.openH5TypePage(getActivity(), 20);
                    } else if ("21".equals(type)){
                        // Type 21 opens the answer detail for the JSON field answerID.
                        ActivityNavigator.startAnswerDetail(getActivity(),jsonObject.optString("answerID"));
                    }else if ("22".equals(type)){
                        ActivityNavigator.openH5TypePage(getActivity(), 22);
                    }else if ("23".equals(type)){

                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the page gets no reply.
                    e.printStackTrace();
                }
            });
        }
    }

    //定位监听
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The VdsAgent hook is called first with the listener and the raw result.
            VdsAgent.onReceiveLocation(this, location);
            // For location types 61 and 161 the four fields are filled; for any other type they
            // keep their previous values, which are null before the first fix.
            Log.d("js", "获取定位结果");
            //获取定位结果
            if (location.getLocType() == 61) {
                //GPS定位结果
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                locationAddress = location.getProvince();
                locationCity = location.getCity();
            } else if (location.getLocType() == 161) {
                //网络定位结果
                locationAddress = location.getProvince();
                locationCity = location.getCity();
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
            }
            //把定位结果传给h5
            webView.post(() -> {
                // The page is told only if the WebView still shows the H5 site; stopping the
                // helper and hiding loading below happen in either case.
                if (!isH5Page()) {
                    return;
                }
                // Sends city code, region, address, latitude and longitude in that order, all read
                // from locationHelper rather than from the fields set above.
                webView.evaluateJavascript("javascript:androidLocation('"
                    + locationHelper.getCityCode(locationHelper.getRegion())
                    + "','"
                    + locationHelper.getRegion()
                    + "','"
                    + locationHelper.getAddress()
                    + "','"
                    + locationHelper.getLatitude()
                    + "','"
                    + locationHelper.getLongitude()
                    + "')", value -> {

                });
            });

            //停止定位
            locationHelper.stop();
            // Stored without the "account" file name, as the strings set above, after the helper
            // has been stopped.
            SpUtils.put("latitude", latitude);
            SpUtils.put("longitude", longitude);
            //隐藏加载框
            hideLoading();
        }

        @Override
        public void onConnectHotSpotMessage(String message, int type) {
            // Only logs the message.
            Log.d("js", "onConnectHotSpotMessage: " + message);
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the shop becomes visible, the status bar is recoloured; it is skipped when the
        // fragment is not yet attached and getActivity returns null.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(getActivity()!=null) {
                StatusBarUtils.setColor(getActivity(), R.color.bg_baby_shop_bar);
            }
        }
    }

    /**
     * Decides how URLs are loaded and drives the progress bar and the handling of SSL errors.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("babyshop", "shouldOverrideUrlLoading url: " + url);
            // URLs starting with either payment-app prefix go to an external VIEW intent; if no
            // app can take the intent, the exception opens a dialog offering an install page in
            // the browser.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    getActivity().startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
                // Returning true stops the WebView from trying to load the payment scheme itself.
                return true;
            } else {
                // Every other URL, including other custom schemes, is loaded in this same WebView,
                // so navigation stays inside the shop.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar stays visible until onPageFinished hides it.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load on any certificate error, so such a page is not shown.
            handler.cancel();
        }
    };

    //刷新数据广播
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing shopLoaded first lets loadShopUrl load webUrl again instead of returning
            // early.
            if ("com.veltavan.bxjd.RECIVER_REDRESH_SHOP_DATA".equals(intent.getAction())) {
                //刷新webview
                shopLoaded = false;
                loadShopUrl();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // requireNonNull throws if the fragment is already detached; the listener is also removed
        // from the shared location helper so it no longer receives results.
        Objects.requireNonNull(getActivity()).unregisterReceiver(refreshReceiver);
        BxjdApplication.getInstance().getLocationHelper().unregisterListener(locationListener);
    }
}
