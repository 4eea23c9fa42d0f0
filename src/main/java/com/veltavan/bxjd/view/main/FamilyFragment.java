/*
 * Hosts a WebView that shows the app's home page with the stored access token and lets that page
 * call native features through the JsBridge named "test". Bridge methods run off the UI thread, so
 * each one posts its work to the WebView, and results go back by evaluating global page functions
 * such as androidLoginData, androidPictureData, androidShareCode, androidLocation and startOLoan.
 * A picture goes from selectPicture to PhotoPickerDialog, then onTakePhoto or onPickFromGallery,
 * then onActivityResult, where the upload request runs; UploadObserver then starts the upload, and
 * uploadCompletionHandler reports the key to the page. A chat request goes from toChat to
 * ImUserSigObserver and loginIm, which sends the first message and opens ChatActivity. An
 * h5Interact type 14 message sets locationMode, which sends the next accepted fix from
 * locationListener into startLoan. initWebView must run through loadLazyData before the bridge,
 * the clients or uploadCompletionHandler are used.
 */
package com.veltavan.bxjd.view.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.example.webdemo.network.RetrofitClient;
import com.quanora.kepler.api.KeplerAgent;
import com.quanora.kepler.api.KeplerCallback;
import com.quanora.kepler.internal.Parameters;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.FamilyBinding;
import com.veltavan.bxjd.helper.LocationHelper;
import com.veltavan.bxjd.util.ServerConfig;
import com.veltavan.bxjd.util.UserSession;
import com.veltavan.bxjd.im.data.ImConversationCache;
import com.veltavan.bxjd.im.data.ImDataLoader;
import com.veltavan.bxjd.im.message.ChatCustomMessage;
import com.veltavan.bxjd.im.util.ImSessionCleaner;
import com.veltavan.bxjd.im.view.ChatActivity;
import com.veltavan.bxjd.live.common.utils.TCUtils;
import com.veltavan.bxjd.live.im.TCLoginMgr;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.api.RefreshTokenApi;
import com.veltavan.bxjd.network.bean.resultbean.TokenBean;
import com.veltavan.bxjd.network.request.qiniu.QiniuUploadRequest;
import com.veltavan.bxjd.network.auth.user.ImUserSigRequest;
import com.veltavan.bxjd.network.result.user.IMUserSigResult;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.base.BaseLazyFragment;
import com.veltavan.bxjd.view.custom.DesignPlanActivity;
import com.veltavan.bxjd.view.widget.LoadingDialog;
import com.veltavan.bxjd.view.widget.PhotoPickerDialog;
import com.veltavan.bxjd.view.widget.ShareDialog;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.DeviceUtils;
import com.utils.FileUtils;
import com.utils.SpUtils;
import com.utils.StatusBarUtils;
import com.utils.FileUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PhotoPickerListener so the PhotoPickerDialog built in selectPicture can send its
 * three choices back to this fragment.
 */
public class FamilyFragment extends BaseLazyFragment implements PhotoPickerDialog.PhotoPickerListener {

    /**
     * These hold the latest arguments of JsBridge.share. The dialog callback is built once and
     * reads these fields when the user taps, so each new share call replaces what an existing
     * dialog sends.
     */
    private ShareDialog shareDialog;
    private String shareTitle;
    private String shareDesc;
    private String shareLink;
    private String shareImageUrl;
    private int shareMediaType;


    /**
     * Set in onAttach by casting the context. Used for progress dialogs, toasts, navigation and as
     * the Activity for the network observers.
     */
    private BaseActivity activity;
    /**
     * Assigned at the end of initWebView and handed to QiniuUploader by UploadObserver, so it
     * stays null until the lazy load has run.
     */
    UpCompletionHandler uploadCompletionHandler;


    /**
     * The chat target is captured in toChat and read later inside loginIm's success callback,
     * after two asynchronous steps.
     */
    private TCLoginMgr imLoginManager;
    private String chatUserId;
    private String chatUserName;
    private String chatUserAvatar;

    //图片选择

    private PhotoPickerDialog pictureDialog;

    /**
     * Created in onActivityCreated. The camera, gallery and type 14 location paths all request
     * permissions through it.
     */
    private RxPermissions rxPermissions;

    /**
     * Fetches whatever the upload needs for pictureKey. UploadObserver passes the text of its
     * response body to QiniuUploader.upload together with the path and key.
     */
    private QiniuUploadRequest uploader = new QiniuUploadRequest();
    /**
     * The camera's output target. onTakePhoto creates it, request code 2 in onActivityResult reads
     * it, and any non-OK result deletes it.
     */
    private File photoFile;

    /**
     * pictureKey is the upload key and also the value sent to androidPictureData. The completion
     * handler reads the field when the upload ends, so a newer pick changes what an older upload
     * reports.
     */
    private String pictureKey;
    private String picturePath;

    private Uri photoUri;


    private FamilyBinding binding;

    /**
     * Only onPageStarted sets this to true, and nothing resets it. onPageFinished uses it to hide
     * viewImage only after a real page start has been seen.
     */
    private boolean pageLoading = false;



    /**
     * Filled by locationListener from accepted fixes, then sent to the page or copied into
     * buildLoanParams. A failed fix leaves the previous values in place.
     */
    private String city;
    private String province;
    private String latitude;
    private String longitude;
    private String address;

    /**
     * Copied from the generateInfo object of an h5Interact type 14 message and passed unchanged
     * into buildLoanParams.
     */
    private String ssEnv;
    private String pafEnv;
    private String bigDataEnv;


    /**
     * toChat resets this to empty unless the page supplies text. loginIm sends it as the body of a
     * ChatCustomMessage.
     */
    private String chatFirstMessage = "";


    // IM

    private ImUserSigRequest imUserSigPresenter = new ImUserSigRequest();


    /**
     * In mode 0 a fix is reported to androidLocation, and in mode 1 it starts the loan flow. Only
     * h5Interact type 14 sets 1, and locationListener returns it to 0 on every path.
     */
    private int locationMode = 0;



    public static FamilyFragment newInstance() {
        return new FamilyFragment();
    }



    /**
     * Set from getActivity in onCreateView. h5Interact uses it as the Context for the screens it
     * starts.
     */
    private Context context;
    /**
     * The shared helper from BxjdApplication. onDestroy removes locationListener from that same
     * instance.
     */
    public LocationHelper locationHelper;


    @Override
    public void onAttach(Context context) {
        // The cast runs before super.onAttach, so a host that is not a BaseActivity fails here
        // with a ClassCastException.
        activity = (BaseActivity) context;
        super.onAttach(context);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        context = getActivity();

        locationHelper = BxjdApplication.getInstance().getLocationHelper();


        // rootView is kept by BaseLazyFragment, so the layout and WebView are inflated once. Later
        // calls reuse the same binding and page state.
        if (rootView == null) {
            //复用view，界面只初始化一遍
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_family, container, false);
            rootView = binding.getRoot();

        } else {
            //把原来的view从ViewGroup中删掉，这一步一定要做，否则会有异常
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            // The parent is null when the view is already detached, and then there is nothing to
            // remove.
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }





    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bound to the host activity. It must exist before any bridge call reaches the picker or
        // the type 14 location request.
        rxPermissions = new RxPermissions(this.getActivity());
        // EventBus throws when the same subscriber registers twice, so registration only happens
        // when this instance is not yet a subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    // loading

    private LoadingDialog loadingDialog;
    /**
     * The dialog is created lazily and then reused, so page loads and location requests share one
     * dialog. Calls do not nest, and a single hideLoading closes it.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }


    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Called by the lazy-loading base class. All WebView setup, and therefore the bridge, waits
     * until then.
     */
    @Override
    protected void loadLazyData() {
        // webview
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        WebSettings webSettings = binding.webView.getSettings();

        // setMixedContentMode exists only from API 21. Compatibility mode lets https pages load
        // some http subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //缩放
        webSettings.setSupportZoom(true);
        //设置在加载网页时内容适应WebView屏幕的缩放模式
        webSettings.setLoadWithOverviewMode(true);
        // With overview mode, a wide viewport lays the page out at its declared viewport width and
        // then zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置是否允许WebView载入图片资源，默认为true
        webSettings.setLoadsImagesAutomatically(true);
        //是否支持JS
        webSettings.setJavaScriptEnabled(true);
        //允许js打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        // The page reaches JsBridge as window.test. Only methods annotated @JavascriptInterface
        // are callable, and they run on a WebView thread, not the UI thread.
        binding.webView.addJavascriptInterface(new JsBridge(), "test");

        configureStorage(webSettings);
        configureWindows(webSettings);


        // Both clients are fields, so onCreateWindow can send popup navigations through the same
        // webViewClient routing.
        binding.webView.setWebChromeClient(webChromeClient);


        binding.webView.setWebViewClient(webViewClient);


        //加载页面
        if (!UserSession.isHomeLoadDeferred()) {
            // When UserSession defers the home load, the WebView stays empty until loadHomePage is
            // called or a code 8 event loads the page.
            loadHomePage();
        }



        // On success it posts to the WebView so the script runs on the UI thread, then passes
        // pictureKey to androidPictureData. On failure it shows a toast. Progress closes in both
        // cases.
        uploadCompletionHandler = (key, info, response) -> {
            if (info.isOK()) {

                binding.webView.post(() -> binding.webView.evaluateJavascript("javascript:androidPictureData('" + pictureKey + "')", result -> {
                }));

            } else {
                ToastUtils.show(activity,"图片上传失败");
            }

            activity.closeProgress();
        };
    }


    /**
     * Only pagers that use the visibility hint call this. Each time the tab becomes visible while
     * attached, it sets the status bar to black.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            StatusBarUtils.setColor(getActivity(), android.R.color.black);
        }
    }

    public void loadHomePage() {
        // The token is read from the account preferences at call time and appended as it is.
        // Example: base URL B and token abc give B/myHome?token=abc, and an empty token gives
        // B/myHome?token=.
        binding.webView.loadUrl(ServerConfig.getBaseUrl() + "/myHome?token=" + SpUtils.get("access_token", "", "account"));
    }

    /**
     * H5 type 2 closes the current page; in the family tab that is a step back in its history.
     */
    private void openTypeTwoPage() {
        binding.webView.post(this::goBackIfPossible);
    }

    /**
     * Returns true when a history entry was used and false when there is none, so a caller can
     * fall back to its own back handling.
     */
    public boolean goBackIfPossible() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Compares only scheme and host with ServerConfig's base URL, ignoring case, port and path. A
     * page on the base host over the base scheme matches; the same host over a different scheme
     * does not. A null URL, or one without a host or scheme, gives false. Every script that sends
     * a token or device id checks this first.
     */
    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(ServerConfig.getBaseUrl());
        return page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme());
    }

    WebViewClient webViewClient = new WebViewClient() {

        // 覆盖其中的同名方法可以控制在当前WebView中显示网页
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL from another host goes to whatever app handles ACTION_VIEW. If none exists,
            // the exception is only logged, and returning true still keeps the URL out of this
            // WebView.
            if (!isAppPage(url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Same-host URLs are loaded here explicitly. Returning true stops the WebView from
            // loading them a second time.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 这里可以显示“正在加载...”的界面
            super.onPageStarted(view, url, favicon);


            // The flag is set before the dialog shows, so the next onPageFinished knows that a
            // page really started.
            pageLoading = true;
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 这里可以隐藏“正在加载...”的界面
            super.onPageFinished(view, url);

            // Once hidden here, viewImage is never made visible again by this class.
            if (pageLoading) {
                binding.viewImage.setVisibility(View.GONE);
            }

            hideLoading();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load of a page whose certificate failed, and the user is not
            // asked.
            handler.cancel();
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }


        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // 允许网页使用定位
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        // A request for a new window gets a temporary WebView. Setting it on the transport,
        // sending the message and returning true tells the WebView that a window was supplied.
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            WebView popup = new WebView(view.getContext());
            popup.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView popupView, String url) {
                    // The main WebView is passed in, so a same-host URL loads in the tab and any
                    // other URL opens in an external app.
                    webViewClient.shouldOverrideUrlLoading(binding.webView, url);
                    // Destroy is posted so it runs after this callback returns, not while the
                    // popup is still handling the navigation.
                    popupView.post(popupView::destroy);
                    return true;
                }
            });
            transport.setWebView(popup);
            resultMsg.sendToTarget();
            return true;
        }
    };

    /**
     * With multiple-window support on, window.open and target=_blank go to onCreateWindow instead
     * of loading in place.
     */
    private void configureWindows(WebSettings webSettings) {
        //允许使用js打开新窗口
        webSettings.setSupportMultipleWindows(true);
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

    }

    /**
     * DOM storage and the database API let the page keep local data. The application cache lives
     * in the app's cache directory, so getContext must be non-null when this runs.
     */
    private void configureStorage(WebSettings webSettings) {
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //开启Application H5 Caches 功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());


    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeTimers applies to every WebView in the process, not only this one.
        binding.webView.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location listener is removed from the application-wide helper, because that helper
        // outlives this fragment and would otherwise keep calling back into it.
        EventBus.getDefault().unregister(this);
        uploader.unsubscribe();
        binding.webView.destroy();
        BxjdApplication.getInstance().getLocationHelper().unregisterListener(locationListener);



        imUserSigPresenter.unsubscribe();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK starts an upload. Any other result code, for either request, deletes
        // photoFile as onTakePhoto last set it.
        if (resultCode == Activity.RESULT_OK) { // 处理结果
            switch (requestCode) {

                // 相册选图
                case 1:

                    // Request code 1 comes from onPickFromGallery. A result without a content URI
                    // returns here and nothing is uploaded.
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    try {
                        picturePath = FileUtils.prepareImage(FileUtils.getPath(activity,uri));
                        // The key is the prefix from QiniuUploader.getDatedPath for
                        // pictureCallback, then epoch millis, then a random number from 0 to 99,
                        // then .jpg. Example: prefix P, millis 1000 and a draw of 7 give
                        // P10007.jpg.
                        pictureKey = QiniuUploader.getDatedPath(pictureCallback) + System.currentTimeMillis() + String.valueOf(new Random().nextInt(100)) + ".jpg";
                        uploader.fillUploadData(pictureKey);
                        // The request runs first and UploadObserver then starts the upload.
                        // showMProgress stays up until uploadCompletionHandler or an IOException
                        // in UploadObserver closes it.
                        uploader.execute(new UploadObserver(activity));
                        activity.showMProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(activity,"图片上传失败");
                    }
                    break;

                //拍照成功
                case 2:
                    try {
                        // Request code 2 comes from onTakePhoto. It reads photoUri instead of the
                        // result intent, because the camera wrote to the EXTRA_OUTPUT location.
                        picturePath = FileUtils.prepareImage(FileUtils.getPath(activity,photoUri));
                        pictureKey = QiniuUploader.getDatedPath(pictureCallback) + System.currentTimeMillis() + String.valueOf(new Random().nextInt(100)) + ".jpg";
                        uploader.fillUploadData(pictureKey);
                        uploader.execute(new UploadObserver(activity));
                        activity.showMProgress();

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(activity,"图片上传失败");
                    }
                    break;
            }
        } else {
            FileUtils.delete(photoFile);
        }
    }


    /**
     * Connects the request to the actual upload. onNext casts the result to ResponseBody, lets the
     * base observer see it, then starts the upload with uploadCompletionHandler.
     */
    private final class UploadObserver extends BaseObserver {

        public UploadObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        @Override
        public void onNext(Object result) {
            uploadPicture((ResponseBody) result);
        }

        public void uploadPicture(ResponseBody result) {
            super.onNext(result);
            try {
                // string() reads the whole body. If it throws, progress is closed here because
                // uploadCompletionHandler will not be called.
                QiniuUploader.getInstance().upload(picturePath, pictureKey, result.string(), uploadCompletionHandler);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show(activity,"图片上传失败");
                activity.closeProgress();
            }
        }
    }


    @Override
    public void onTakePhoto() {
        // Where runtime permissions apply, the camera opens only after both camera and storage are
        // granted. The picker dialog is dismissed straight away on every path, without waiting for
        // the result.
        if (VersionUtils.needsRuntimePermission()) {
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    // When a content URI is needed, the file path is registered with MediaStore
                    // and the returned URI is given to the camera instead of a file URI.
                    if (VersionUtils.needsContentUri()) {
                        photoFile = FileUtils.createTempImage();
                        ContentValues contentValues = new ContentValues(1);
                        contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                        photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    } else {
                        photoFile = FileUtils.createTempImage();
                        photoUri = Uri.fromFile(photoFile);
                    }

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    //将拍取的照片保存到指定URI
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        startActivityForResult(intent, 2);
                    }
                } else {
                    // The single bar evaluates both rationale checks. The branches differ only in
                    // their message: true means the user has just refused, false means the
                    // permission has to be turned on in system settings.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) |
                            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtils.show(activity,"已拒绝权限");
                        //临时文件删除
                        FileUtils.delete(photoFile);
                    } else {
                        ToastUtils.show(activity,"获取权限失败，需去系统设置中打开");
                        //临时文件删除
                        FileUtils.delete(photoFile);
                    }
                }
            });
        } else {
            // Versions without runtime permissions skip the request and always use a plain file
            // URI.
            photoFile = FileUtils.createTempImage();
            photoUri = Uri.fromFile(photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                startActivityForResult(intent, 2);
            }
        }
        pictureDialog.dismiss();
    }


    @Override
    public void onPickFromGallery() {
        if (VersionUtils.needsRuntimePermission()) {
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    Intent innerIntent = new Intent();
                    innerIntent.setType("image/*");
                    innerIntent.setAction("android.intent.action.GET_CONTENT");
                    startActivityForResult(innerIntent, 1);
                } else {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ToastUtils.show(activity,"已拒绝读取外部存储卡权限");
                    } else {
                        ToastUtils.show(activity,"获取外部存储卡权限失败，需去系统设置中打开");
                    }
                }
            });
        } else {
            Intent innerIntent = new Intent();
            innerIntent.setType("image/*");
            innerIntent.setAction("android.intent.action.GET_CONTENT");
            startActivityForResult(innerIntent, 1);
        }
        pictureDialog.dismiss();
    }

    @Override
    public void onDismissDialog() {
        pictureDialog.dismiss();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Runs on the main thread. Code 7 pushes the current token to an app page. Code 8 reloads
        // the home page unless the current URL already contains the token. Other codes are
        // ignored.
        switch (messageEvent.getCode()) {

            case 7:
                if (isAppPage(binding.webView.getUrl())) {
                    binding.webView.post(() -> binding.webView.evaluateJavascript("javascript:androidLoginData('" + SpUtils.get("access_token", "", "account") + "')", result -> {
                    }));
                }

                break;
            case 8:

                // A null URL means nothing has loaded yet, so code 8 does not start the first
                // load.
                if (binding.webView.getUrl() == null || binding.webView.getUrl().contains(SpUtils.get("access_token", "", "account"))) {
                    return;
                }
                binding.webView.loadUrl(ServerConfig.getBaseUrl() + "/myHome?token=" + SpUtils.get("access_token", "", "account"));
                binding.webView.reload();

                break;
        }
    }




    /**
     * Set by the page through selectPicture. In this class it is used only as the argument to
     * getDatedPath when building the upload key.
     */
    private String pictureCallback;


    /**
     * Every public method here is reachable from page scripts. Each one posts to the WebView
     * before touching views, dialogs or the upload and IM flows.
     */
    private class JsBridge {
        @JavascriptInterface
        public void share(String title, String desc, String link, String image, int mediaType) {

            // These fields are written on the bridge thread before the post. The dialog callback
            // reads them later on the UI thread and so sees this call's values.
            shareTitle = title;
            shareDesc = desc;
            shareLink = link;
            shareImageUrl = image;
            shareMediaType = mediaType;


            binding.webView.post(() -> {
                // The dialog and its callback are built only once. Later shares reuse them and
                // depend on the fields updated above.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(activity);
                    shareDialog.setShareCallback(new ShareDialog.ShareCallback() {



                        @Override
                        public void share(SHARE_MEDIA share) {
                            ServerConfig.share(activity, shareTitle, shareDesc, shareLink, shareImageUrl, shareMediaType, share,new UMShareListener() {

                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    // androidShareCode receives 2 for success, 1 for an error and
                                    // 0 for a cancel.
                                    binding.webView.post(() -> binding.webView.evaluateJavascript("javascript:androidShareCode(2)", result -> {
                                    }));

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    binding.webView.post(() -> binding.webView.evaluateJavascript("javascript:androidShareCode(1)", result -> {
                                    }));
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    binding.webView.post(() -> binding.webView.evaluateJavascript("javascript:androidShareCode(0)", result -> {
                                    }));
                                }
                            });
                        }



                        @Override
                        public void other() {

                        }

                        @Override
                        public void dismiss() {
                            shareDialog.dismiss();
                        }
                    });
                }
                shareDialog.showDialog();
            });
        }




        @JavascriptInterface
        public void login() {
            binding.webView.post(() -> {
                if (TextUtils.isEmpty(SpUtils.get("access_token", "", "account"))) {
                    ActivityNavigator.startLoginSelectActivity(activity);
                } else if (isAppPage(binding.webView.getUrl())) {
                    binding.webView.post(() -> binding.webView.evaluateJavascript("javascript:androidLoginData('" + SpUtils.get("access_token", "", "account") + "')", result -> {
                    }));
                }
            });
        }



        @JavascriptInterface
        public void refreshToken() {
            binding.webView.post(() -> {
                activity.showMProgress();
                RetrofitClient.getInstance().createService(RefreshTokenApi.class).refreshToken(SpUtils.get("refresh_token", "", "account"))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    activity.closeProgress();
                    if (result.getCode() == 400401) {

                        //清除用户信息
                        SpUtils.clear("account");

                        //im引擎logout
                        TCLoginMgr.getInstance().imLogout();

                        JPushInterface.setAlias(BxjdApplication.getInstance(), "", (i, s, set) -> {

                        });

                        ActivityNavigator.startLoginSelectActivity(activity);

                    } else {
                        TokenBean data = result.data;
                        //保存access_token,refresh_token
                        SpUtils.put("access_token", data.getAccess_token(), "account");
                        SpUtils.put("refresh_token", data.getRefresh_token(), "account");
                        // token_type is saved in the same account file that every token read in
                        // this class uses.
                        SpUtils.put("token_type", data.getToken_type(), "account");

                        if (isAppPage(binding.webView.getUrl())) {
                            binding.webView.post(() -> binding.webView.evaluateJavascript("javascript:androidLoginData('" + SpUtils.get("access_token", "", "account") + "')", result1 -> {
                            }));
                        }

                    }
                }, throwable -> activity.closeProgress());
            });
        }




        @JavascriptInterface
        public void selectPicture(String callback) {
            // The callback is stored even when the user is sent to login, so a later pick uses the
            // latest value.
            pictureCallback = callback;
            if (TextUtils.isEmpty(SpUtils.get("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(activity);
            } else {
                binding.webView.post(() -> {
                    if (pictureDialog == null) {
                        pictureDialog = new PhotoPickerDialog(activity);
                        pictureDialog.setListener(FamilyFragment.this);
                    }
                    pictureDialog.showDialog();
                });
            }
        }


        @JavascriptInterface
        public void getDeviceUuid() {
            binding.webView.post(() -> {
                if (isAppPage(binding.webView.getUrl())) {
                    binding.webView.evaluateJavascript("javascript:androidDeviceData('" + DeviceUtils.getUuid(activity) + "')", result -> {
                    });
                }
            });
        }



        @JavascriptInterface
        public void showTab(boolean isVisible) {
            binding.webView.post(() -> {
                if (tabListener != null) {
                    tabListener.setTabVisible(isVisible);
                }
            });
        }


        @JavascriptInterface
        public void toChat(String chatUserId, String chatUserName, String chatUserAvatar, String chatFirstMessage) {
            binding.webView.post(() -> {
                FamilyFragment.this.chatUserId = chatUserId;
                FamilyFragment.this.chatUserName = chatUserName;
                FamilyFragment.this.chatUserAvatar = chatUserAvatar;
                FamilyFragment.this.chatFirstMessage = "";

                if (!TextUtils.isEmpty(chatFirstMessage)) {
                    FamilyFragment.this.chatFirstMessage = chatFirstMessage;
                }

                // Compared with the userId in the account preferences. A match shows a toast and
                // stops before any network call.
                if (chatUserId.equals(SpUtils.get("userId", "", "account"))) {

                    ToastUtils.show(activity,"别卖萌了，自己不能和自己聊天");
                    return;
                }


                imUserSigPresenter.setUserId(SpUtils.get("userId", "", "account"));
                imUserSigPresenter.execute(new ImUserSigObserver(activity));

            });
        }




        @RequiresApi(api = Build.VERSION_CODES.M)
        @JavascriptInterface
        public void h5Interact(String data) {
            binding.webView.post(() -> {
                try {
                    Log.d("js","json: " + data);
                    JSONObject object = new JSONObject(data);

                    String type = object.optString("type");

                    if ("1".equals(type)) {

                        // 定制保险

                        String customId = object.optString("customId");
                        String schemeId = object.optString("schemeId");

                        // optString returns an empty string for a missing key, so an absent
                        // customId or schemeId reaches DesignPlanActivity as empty.
                        startActivity(new Intent(context, DesignPlanActivity.class).putExtra("customId", customId).putExtra("schemeId",schemeId));

                    } else if ("2".equals(type)) {
                        openTypeTwoPage();
                    } else if ("4".equals(type)) {

                        // Types 4, 6, 7 and 11 all call openH5TypePage with their own number.
                        ActivityNavigator.openH5TypePage(context, 4);

                    } else if ("6".equals(type)) {
                        ActivityNavigator.openH5TypePage(context, 6);
                    } else if ("7".equals(type)) {

                        ActivityNavigator.openH5TypePage(context, 7);

                    } else if ("8".equals(type)) {

                        ActivityNavigator.toMyPolicies(context);

                    } else if ("9".equals(type)) {

                        ActivityNavigator.startPersonalActivity(context);

                    } else if ("11".equals(type)) {
                        ActivityNavigator.openH5TypePage(context, 11);

                    } else if ("12".equals(type)) {
                        ActivityNavigator.startIntegralActivity(context);
                    } else if ("14".equals(type)) {

                        Log.d("js","开启平安惠普验证页面");

                        // Mode 1 makes the next accepted fix start the loan flow instead of
                        // reporting to the page.
                        locationMode = 1;

                        JSONObject generateInfo = object.optJSONObject("generateInfo");

                        // These values are read only when the fix arrives, in buildLoanParams, so
                        // a second type 14 message before that replaces them.
                        ssEnv = generateInfo.optString("ssEnv");
                        pafEnv = generateInfo.optString("pafEnv");
                        bigDataEnv = generateInfo.optString("bigDataEnv");


                        // Where runtime permissions apply, location starts through start() only
                        // after all three permissions are granted. Older versions call
                        // requestLocation instead.
                        if (VersionUtils.needsRuntimePermission()) {
                            rxPermissions.request(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).subscribe(granted -> {
                                if (granted) {
                                    showLoading();
                                    locationHelper.registerListener(locationListener);
                                    locationHelper.start();
                                } else {

                                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) |
                                            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) |
                                            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            ) {
                                        ToastUtils.show(context,"已拒绝权限");
                                    } else {
                                        ToastUtils.show(context,"获取权限失败，需去系统设置中打开");

                                    }
                                }
                            });
                        } else {
                            showLoading();
                            locationHelper.registerListener(locationListener);
                            locationHelper.requestLocation();

                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }


    }

    /**
     * Only location types 61 and 161 are accepted, and both copy the same five fields. Any other
     * type stops the helper, resets the mode, hides loading and shows a failure toast.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Log.d("js","获取定位结果");

            if (bdLocation.getLocType() == 61) {
                latitude = String.valueOf(bdLocation.getLatitude());
                longitude = String.valueOf(bdLocation.getLongitude());
                province = bdLocation.getProvince();
                city = bdLocation.getCity();
                address = bdLocation.getAddrStr();

            } else if (bdLocation.getLocType() == 161) {
                province = bdLocation.getProvince();
                city = bdLocation.getCity();
                latitude = String.valueOf(bdLocation.getLatitude());
                longitude = String.valueOf(bdLocation.getLongitude());
                address = bdLocation.getAddrStr();
            } else {
                locationHelper.stop();
                locationMode = 0;
                hideLoading();
                ToastUtils.show(activity,"定位失败");
                return;
            }

            locationHelper.stop();

            // Mode 0 sends the city code, city, province, latitude and longitude to
            // androidLocation. Mode 1 starts the loan. Both branches reset the mode to 0.
            if (locationMode == 0) {

                binding.webView.post(() -> binding.webView.evaluateJavascript("javascript:androidLocation('" + locationHelper.getCityCode(city) + "','" + city + "','" + province + "','" + latitude + "','" + longitude + "')", result -> {
                }));

                locationMode = 0;

            } else {
               startLoan();
                locationMode = 0;
            }


            // Saved with the two-argument put, unlike the account values read elsewhere in this
            // class.
            SpUtils.put("latitude", latitude);
            SpUtils.put("longitude", longitude);

            hideLoading();

        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            Log.d("js", "onConnectHotSpotMessage: " + s);
        }
    };




    /**
     * Receives the page's showTab requests, always on the UI thread.
     */
    public interface TabVisibilityListener {
        void setTabVisible(boolean isVisible);
    }

    private TabVisibilityListener tabListener;

    public void setTabListener(TabVisibilityListener listener) {
        tabListener = listener;
    }






    /**
     * Logs into IM with the fetched signature. On success it resets the local IM data, sends
     * chatFirstMessage as a C2C custom message to chatUserId, and opens ChatActivity only after
     * the send succeeds. A failed send does nothing.
     */
    private void loginIm(String userSig) {

        imLoginManager = TCLoginMgr.getInstance();

        imLoginManager.setTCLoginCallback(new TCLoginMgr.TCLoginCallback() {
            @Override
            public void onSuccess() {

                // These steps run on every successful login started from here, before the message
                // is sent.
                ImSessionCleaner.clean();
                ImConversationCache.init();
                ImDataLoader.load();

                TIMConversation c2cConversation = TIMManager.getInstance().getConversation(
                        TIMConversationType.C2C,
                        chatUserId);
                ChatCustomMessage chatCustomMessage = new ChatCustomMessage(chatFirstMessage);
                c2cConversation.sendMessage(chatCustomMessage.getMessage(), new TIMValueCallBack() {
                    @Override
                    public void onSuccess(Object o) {

                        a((TIMMessage) o);

                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    // Ignores its argument and opens ChatActivity for the stored target.
                    public void a(final TIMMessage msg) {
                        ChatActivity.start(activity, chatUserId, chatUserName, chatUserAvatar, true, TIMConversationType.C2C);

                    }
                });


                //remove callback
                imLoginManager.removeTCLoginCallback();
            }

            @Override
            public void onFailure(int code, String msg) {
                // The callback is removed on both outcomes, so the shared TCLoginMgr does not call
                // back into this fragment again. Code 6208 also shows TCUtils' kick-out dialog.
                imLoginManager.removeTCLoginCallback();
                if (6208 == code) {
                    TCUtils.showKickOutDialog(activity);
                }
            }
        });

        imLoginManager.IMLogin(userSig);
    }








    /**
     * onNext casts the result to IMUserSigResult, lets the base observer see it, then passes the
     * signature from its data to loginIm.
     */
    private final class ImUserSigObserver extends BaseObserver {

        public ImUserSigObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onUserSigResult(IMUserSigResult result) {
            super.onNext(result);

            loginIm(result.getData().getUsersig());

        }

        @Override
        public void onNext(Object result) {
            onUserSigResult((IMUserSigResult) result);
        }
    }



    /**
     * Starts the loan SDK with buildLoanParams and reports the outcome to the page's startOLoan:
     * '1' on completion, '0' on failure and '-1' on exit. Each callback first logs the code and
     * msg from its bundle.
     */
    private void startLoan() {
            KeplerAgent.startOLoan(getActivity(), buildLoanParams(), new KeplerCallback() {
                @Override
                public void onCompleted(Bundle result) {
                    int code = result.getInt("code");
                    String msg = result.getString("msg");
                    Log.d("home","code: " + code + ", msg: " + msg);

                    binding.webView.evaluateJavascript("javascript:startOLoan('1')", value -> {

                    });
                }

                @Override
                public void onFailure(int status, Bundle result) {
                    int code = result.getInt("code");
                    String msg = result.getString("msg");
                    Log.d("home","code: " + code + ", msg: " + msg);

                    binding.webView.evaluateJavascript("javascript:startOLoan('0')", value -> {

                    });
                }

                @Override
                public void onExit(Bundle result) {
                    int code = result.getInt("code");
                    String msg = result.getString("msg");
                    Log.d("home","code: " + code + ", msg: " + msg);

                    binding.webView.evaluateJavascript("javascript:startOLoan('-1')", value -> {

                    });
                }
            });
    }


    /**
     * Builds a JSON string from the type 14 environment values, the mobile number and external
     * number from UserSession, and the last location fields. id, name and insuranceInfo are empty,
     * both flags are false, and both colours are the same value.
     */
    private String buildLoanParams() {

        return Parameters.toJSON()
                .add("ssEnv", ssEnv)
                .add("pafEnv", pafEnv)
                .add("bigDataEnv", bigDataEnv)
                .add("channelId", "SDKTBBX-保民公社")
                .add("mobile", UserSession.getMobile())
                .add("externalNo", UserSession.getExternalNo())
                .add("lat", latitude)
                .add("lng", longitude)
                .add("city", city)
                .add("province", province)
                .add("address", address)
                .add("id", "")
                .add("name","")
                .add("onlineH5", false)
                .add("forwardIndentity", false)
                .add("proName", "O贷")
                .add("titleBarColor", "#ff6000")
                .add("buttonColor", "#ff6000")
                .add("insuranceInfo","")
                .build().toString();
    }
}
