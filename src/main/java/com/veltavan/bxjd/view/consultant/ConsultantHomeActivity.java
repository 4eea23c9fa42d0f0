/*
 * Shows and edits the signed-in consultant's certification profile. It loads the profile from the
 * server, binds it to the layout, and lets the user change avatar, location and areas of expertise
 * before submitting for review. Each server call goes through a reusable request object with a
 * nested ActivityErrorObserver subclass, and every successful save calls loadConsultantHome again,
 * so the screen always redraws from the latest server data. The location comes from the saved
 * profile or, when that has no address id, from a one-shot Baidu location whose province-and-city
 * text is matched against a city list read from assets. Shared fields such as consultant,
 * addressName, addressId and goodAtList are overwritten by these callbacks, and onDestroy releases
 * the requests, the timer, the location client and the EventBus registration.
 */
package com.veltavan.bxjd.view.consultant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.BDAbstractLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ConsultantHomeBinding;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.model.ConsultantViewModel;
import com.veltavan.bxjd.model.DirectionViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.TextViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.auth.consultant.ConsultantCodeRequest;
import com.veltavan.bxjd.network.auth.consultant.ConsultantHomeRequest;
import com.veltavan.bxjd.network.auth.consultant.ConsultantPublicRequest;
import com.veltavan.bxjd.network.auth.consultant.ConsultantTagUploadRequest;
import com.veltavan.bxjd.network.auth.consultant.DictionaryRequest;
import com.veltavan.bxjd.network.bean.resultbean.AddressBean;
import com.veltavan.bxjd.network.result.PublicResult;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.consultant.ConsultantHomeResult;
import com.veltavan.bxjd.network.result.consultant.DictionaryResult;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.user.AvatarActivity;
import com.veltavan.bxjd.view.widget.CityPickerView;
import com.veltavan.bxjd.view.widget.GoodAtDialog;
import com.veltavan.bxjd.view.widget.VerifiedDialog;
import com.utils.DensityUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ConsultantHomeActivity extends BaseActivity {

    private ConsultantHomeBinding binding;

    private RxPermissions permissions;

    /**
     * Each request instance lives as long as the activity and is reused for every call of its
     * kind, with its parameters set just before subscribe, so onDestroy can unsubscribe all of
     * them.
     */
    private ConsultantHomeRequest homeRequest = new ConsultantHomeRequest();
    private ConsultantCodeRequest addressRequest = new ConsultantCodeRequest();
    private DictionaryRequest dictionaryRequest = new DictionaryRequest();
    private ConsultantTagUploadRequest goodAtSubmitRequest = new ConsultantTagUploadRequest();
    private ConsultantPublicRequest submitRequest = new ConsultantPublicRequest();

    /**
     * Replaced by a new list on each dictionary response; onGoodAtClick compares this reference
     * with goodAtDialogList to decide when the dialog must be rebuilt.
     */
    private List<TextViewModel> goodAtList = new ArrayList<>();
    /**
     * Replaced as a whole by each home response and rebound to the layout; the click handlers read
     * its state from whichever response arrived last.
     */
    private ConsultantViewModel consultant = new ConsultantViewModel();

    /**
     * Filled once from the assets file in loadAddressData; if that read fails it stays empty, and
     * then no city name can ever match.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    private CityPickerView cityPicker;

    private VerifiedDialog loadingDialog;
    private GoodAtDialog goodAtDialog;
    private List<TextViewModel> goodAtDialogList;

    /**
     * Starts empty rather than null because matchCityAndLocate calls contains on it and the picker
     * is built with it.
     */
    private String addressName = "";
    /**
     * Stays null until a saved id is loaded or a city name matches; onLocateTick treats null or
     * empty as a failed location.
     */
    private String addressId;

    /**
     * Kept so onDestroy can cancel a timer that has not yet fired.
     */
    private Disposable locationDisposable;

    /**
     * 标记审核不通过的原因是否已显示
     */
    private boolean rejectionShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_consultant_home);

        permissions = new RxPermissions(this);

        // Paired with the unregister call in onDestroy; without it onMessageEvent never receives
        // events.
        EventBus.getDefault().register(this);

        initViews();
    }

    private void initViews() {
        binding.headView.setLeftImageBtnListener(this::onBackClick);
        binding.headView.setTitle("顾问", 0, 0);
        binding.setPresenter(new ClickHandler());

        // The asset read runs synchronously before the home request, so addressList is already
        // filled when the home response starts matching cities or building the picker.
        loadAddressData();
        loadConsultantHome();
    }

    void onBackClick(View view) {
        finish();
    }

    /**
     * Called only for consultant states "1" and "5", from the home response handler.
     */
    private void showSubmitButton() {
        binding.headView.setRightButton(R.string.submit_certification, 0, R.color.btn_text_color_yellow,
                this::onSubmitClick);
    }

    /**
     * Checks run in order and stop at the first gap with a toast. Either the license image or the
     * business image is enough. The request is sent with no parameters set here; the values shown
     * on this screen were saved earlier by their own requests.
     */
    void onSubmitClick(View view) {
        if (TextUtils.isEmpty(consultant.getAvatar())) {
            ToastUtils.showToast(mContext, "请上传职业头像");
        } else if (TextUtils.isEmpty(consultant.getLicenseImage()) && TextUtils.isEmpty(consultant.getBusinessImage())) {
            ToastUtils.showToast(mContext, "请上传保险销售执业证或工作名片");
        } else if (TextUtils.isEmpty(consultant.getDirection())) {
            ToastUtils.showToast(mContext, "请选择擅长方向");
        } else if (TextUtils.isEmpty(consultant.getAddressId())) {
            ToastUtils.showToast(mContext, "请选择所在地");
        } else if (TextUtils.isEmpty(consultant.getProfile())) {
            ToastUtils.showToast(mContext, "请完善我的简介");
        } else {
            submitRequest.subscribe(new SubmitObserver(this));
        }
    }

    private void loadConsultantHome() {
        homeRequest.subscribe(new ConsultantHomeObserver(this));
    }

    /**
     * 读取asset目录下文件。
     */
    private void loadAddressData() {
        try {
            // Lines are appended with no separator, which is harmless for JSON. An IOException is
            // only logged, and addressList keeps its previous value.
            InputStreamReader inputReader = new InputStreamReader(mContext.getAssets().open("address2.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder builder = new StringBuilder();
            while ((line = bufReader.readLine()) != null) {
                builder.append(line);
            }
            bufReader.close();
            inputReader.close();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson produces
            // AddressBean objects rather than maps.
            addressList = new Gson().fromJson(builder.toString(), new TypeToken<List<AddressBean>>() {
            }.getType());
        } catch (IOException e) {
            Logger.e(e.getMessage());
        }
    }

    private void showCityPicker() {
        // A new picker is built on every call from the current addressList and addressName, and it
        // replaces the reference used by onCityClick.
        cityPicker = new CityPickerView(mContext, addressList, addressName);
        cityPicker.setShowCurrentCity(true);
        cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onCancel() {
                cityPicker.hidePicker();
            }

            @Override
            public void onSelected(String string) {
                addressName = string;
                // The "当前城市" label is removed from the chosen text, so only the place name is
                // stored, shown and matched against city names.
                if (addressName.contains("当前城市")) {
                    addressName = addressName.replace("当前城市", "");
                }
                consultant.setAddressName(addressName);

                // Resolves addressId from the new name and schedules onLocateTick.
                matchCityAndLocate();

                cityPicker.hidePicker();

                // addressId here is whatever matchCityAndLocate left; a successful save reloads
                // the home data through AddressSaveObserver.
                addressRequest.setCodeId(addressId);
                addressRequest.subscribe(new AddressSaveObserver(ConsultantHomeActivity.this));
            }
        });
    }

    /**
     * 根据地址名称匹配城市id
     */
    private void matchCityAndLocate() {
        // A city matches when addressName contains its name, and later matches overwrite earlier
        // ones. For example, with addressName "AB" and a city named "B", that city's id is taken.
        // If nothing matches, addressId keeps its previous value.
        for (AddressBean province : addressList) {
            for (AddressBean.CityBean cityBean : province.getCitys()) {
                if (addressName.contains(cityBean.getName())) {
                    addressId = cityBean.get_id();
                }
            }
        }

        // Waits 100 ms on the main thread before acting on the match, then calls onLocateTick.
        locationDisposable = Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onLocateTick);
    }

    /**
     * On failure the name is cleared and the picker is still shown, so the user can choose a city
     * by hand. On success the address is saved and the picker is rebuilt with the matched name.
     */
    void onLocateTick(Long aLong) throws Exception {
        if (TextUtils.isEmpty(addressId)) {
            addressName = "";
            ToastUtils.showToast(mContext, "定位失败");
            showCityPicker();
        } else {
            consultant.setAddressName(addressName);
            addressRequest.setCodeId(addressId);
            addressRequest.subscribe(new AddressSaveObserver(ConsultantHomeActivity.this));

            showCityPicker();
        }
    }

    private void requestLocationPermission() {
        // On Marshmallow and above the three permissions are requested at run time; RxPermissions
        // emits a single Boolean that is true only if all are granted. Older versions skip
        // straight to locating.
        if (VersionUtils.isMarshmallowOrAbove()) {
            permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(this::onPermissionResult);
        } else {
            startLocation();
        }
    }

    /**
     * Every denial falls back to the manual city picker; only the toast differs. The
     * non-short-circuit | evaluates all three rationale checks.
     */
    void onPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            startLocation();
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                    | shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    | shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtils.showToast(mContext, "已拒绝权限");
                showCityPicker();
            } else {
                ToastUtils.showToast(mContext, "获取权限失败，需去系统设置中打开");
                showCityPicker();
            }
        }
    }

    /**
     * 声明LocationClient对象
     */
    public LocationClient locationClient = null;
    /**
     * 声明LocationListener对象
     */
    public BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            VdsAgent.onReceiveLocation(this, bdLocation);
            // Only these two location types replace addressName; for any other type the previous
            // name is matched again. If that still gives no id, onLocateTick reports a failure.
            if (bdLocation.getLocType() == 61
                    || bdLocation.getLocType() == 161) {
                addressName = bdLocation.getProvince() + bdLocation.getCity();
            }
            matchCityAndLocate();
            // Stops after the first callback; together with the scan span of 0, one start yields
            // one result.
            locationClient.stop();
        }

        @Override
        public void onConnectHotSpotMessage(String msg, int code) {
        }
    };

    private void startLocation() {
        /***
         * 声明LocationClient对象
         */
        if (locationClient != null) {
            // Removes the old client's listener and stops it before a new client is created, so
            // repeated calls do not leave two clients reporting to the same listener.
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        locationClient = new LocationClient(getApplicationContext());
        /***
         * 注册定位监听
         */
        locationClient.registerLocationListener(locationListener);

        /***
         * 定位参数
         */
        LocationClientOption locationOption = new LocationClientOption();
        /***
         * 设置定位模式为高精度模式
         */
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        /***
         * 设置返回经纬度类型
         */
        locationOption.setCoorType("bd09ll");
        /***
         * 设置发起定位请求扫描间隔 设置为0仅定位一次
         */
        locationOption.setScanSpan(0);
        /***
         * 设置是否需要发送定位结果包含地址信息
         */
        locationOption.setIsNeedAddress(true);
        /***
         * 设置是否需要设备方向结果
         */
        locationOption.setNeedDeviceDirect(true);
        /***
         * 设置是否使用Gps定位
         */
        locationOption.setOpenGps(true);
        /***
         * 设置定位参数
         */
        locationClient.setLocOption(locationOption);
        /***
         * 启动定位
         */
        locationClient.start();
    }

    private void showResultDialog(String title, String msg, String buttonText, int state) {
        // A new dialog is created on each call; state 1 is used after a successful submit and
        // state 2 for the review reason.
        loadingDialog = new VerifiedDialog(mContext, R.style.MyDialog);
        loadingDialog.setVerifiedListener(this::dismissDialog);
        loadingDialog.show();
        loadingDialog.setTitle(title);
        loadingDialog.setContent(msg);
        loadingDialog.setSureText(buttonText);
        loadingDialog.setState(state);
    }

    /**
     * Dismisses only the most recent dialog stored in loadingDialog.
     */
    void dismissDialog() {
        loadingDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 900 reloads the home data and then posts code 2, the same event the save handlers
        // post; all other codes are ignored.
        switch (event.getCode()) {
            case 900:
                loadConsultantHome();

                EventBus.getDefault().post(new MessageEvent(2));
                break;
            default:

                break;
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

        // Undoes everything this activity started: the five requests, the pending timer, the
        // location client and the EventBus registration.
        dictionaryRequest.unsubscribe();
        addressRequest.unsubscribe();
        goodAtSubmitRequest.unsubscribe();
        homeRequest.unsubscribe();
        submitRequest.unsubscribe();

        if (locationDisposable != null && !locationDisposable.isDisposed())
            locationDisposable.dispose();

        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 200 is the request code passed by onAvatarClick. The new URL is read from the "avatar"
        // key in "account" preferences, not from the returned Intent.
        if (requestCode == 200
                && resultCode == 201) {
            //头像页面返回
            String url = SpUtils.getString("avatar", null, "account");
            consultant.setAvatar(url);

            // Asks for a 110 dp square thumbnail converted to pixels, for example 330 px on a
            // density-3 screen.
            url = QiniuUploader.thumbnailUrl(consultant.getAvatar(), 1,
                    DensityUtils.dp2px(mContext, 110.0F),
                    DensityUtils.dp2px(mContext, 110.0F));
            ImageLoader.loadImage(BxjdApplication.getInstance(), url, binding.avatarImage);

            EventBus.getDefault().post(new MessageEvent(2));
        }
    }

    /**
     * On success it shows the server's message, hides the submit button and reloads; the reload's
     * state decides whether the button comes back. Errors are handled by the base observer.
     */
    private final class SubmitObserver extends ActivityErrorObserver {
        public SubmitObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object response) {
            super.onNext(response);
            // Casts without a check, so the submit request must emit a PublicResult.
            handleSubmitResult((PublicResult) response);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void handleSubmitResult(PublicResult result) {
            showResultDialog("提交成功", result.getData().getMsg(), "我知道了", 1);

            binding.headView.hideRightButton();
            loadConsultantHome();
        }
    }

    private final class GoodAtSubmitObserver extends ActivityErrorObserver {
        public GoodAtSubmitObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object response) {
            super.onNext(response);
            handleGoodAtSaved((StringResult) response);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        /**
         * The dialog closes only after the server accepts the tags; on error it stays open so the
         * user can retry.
         */
        public void handleGoodAtSaved(StringResult result) {
            loadConsultantHome();
            EventBus.getDefault().post(new MessageEvent(2));
            goodAtDialog.dismiss();
        }
    }

    private final class AddressSaveObserver extends ActivityErrorObserver {
        public AddressSaveObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object response) {
            super.onNext(response);
            handleAddressSaved((StringResult) response);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        /**
         * Reloads so the bound model shows the saved address, then posts the same event code 2 as
         * the other saves.
         */
        public void handleAddressSaved(StringResult result) {
            loadConsultantHome();

            EventBus.getDefault().post(new MessageEvent(2));
        }
    }

    private final class DictionaryObserver extends ActivityErrorObserver {
        public DictionaryObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object response) {
            super.onNext(response);
            handleDictionary((DictionaryResult) response);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void handleDictionary(DictionaryResult result) {
            // Only the "jiadao_good_at" dictionary is handled; any other code leaves goodAtList
            // unchanged.
            switch (result.data.getCode()) {
                case "jiadao_good_at"://顾问擅长领域
                    // A new list instance, which makes onGoodAtClick build a fresh dialog on its
                    // next use.
                    goodAtList = TextViewModel.parseFromData(result.data.getChildItems());

                    //标记已选的擅长领域
                    if (consultant.getDirectionList() != null) {
                        // Marks each item whose value equals the id of one of the consultant's
                        // directions. The consultant is assigned before the dictionary is
                        // requested, so it reflects the latest home response.
                        for (DirectionViewModel directionViewModel : consultant.getDirectionList()) {
                            for (TextViewModel textViewModel : goodAtList) {
                                if (directionViewModel.getId().equals(textViewModel.getValue())) {
                                    textViewModel.setSelect(true);
                                }
                            }
                        }
                    }

                    break;
            }
        }
    }

    private final class ConsultantHomeObserver extends ActivityErrorObserver {
        public ConsultantHomeObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object response) {
            super.onNext(response);
            handleConsultantHome((ConsultantHomeResult) response);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void handleConsultantHome(ConsultantHomeResult result) {
            consultant = ConsultantViewModel.parseFromData(result.data);
            binding.setModel(consultant);

            // The reason dialog for state "5" appears once per activity instance because of
            // rejectionShown, even though every save triggers a reload.
            if (consultant.getConsultantState().equals("5")) {
                //审核不通过
                if (!rejectionShown) {
                    showResultDialog("审核不通过原因", consultant.getMsg(), "我知道了", 2);
                    rejectionShown = true;
                }

                showSubmitButton();
            }

            if (consultant.getConsultantState().equals("1")) {
                showSubmitButton();
            }

            // A null address id starts the permission and location flow. Otherwise the saved name
            // and id are used and the picker is built straight away. This runs on every reload.
            if (consultant.getAddressId() == null) {
                //1. 如果地址为空定位
                requestLocationPermission();
            } else {
                //2. 如果地址不为空显示
                addressName = consultant.getAddressName();
                addressId = consultant.getAddressId();

                showCityPicker();
            }

            //请求字典
            dictionaryRequest.setDictionaryType("jiadao_good_at");
            dictionaryRequest.subscribe(new DictionaryObserver(ConsultantHomeActivity.this));
        }
    }

    public class ClickHandler {
        public void onAvatarClick() {
            // In state "2" the avatar, city and expertise handlers do nothing, while the license
            // and work pages open only in states "1", "2" and "5".
            if (!consultant.getConsultantState().equals("2")) {
                Intent intent = new Intent(mContext, AvatarActivity.class);
                intent.putExtra("imageUrl", consultant.getAvatar());
                // Uses request code 200, which onActivityResult checks before reading the new
                // avatar.
                startActivityForResult(intent, 200);
            }
        }

        public void onLicenseClick() {
            if (consultant.getConsultantState().equals("1")
                    || consultant.getConsultantState().equals("2")
                    || consultant.getConsultantState().equals("5")) {
                Intent intent = new Intent(mContext, ConsultantLicenseActivity.class);
                intent.putExtra("imageUrl", consultant.getLicenseImage());
                // The license and work pages receive the state so they can decide for themselves
                // what may be edited.
                intent.putExtra("consultantState", consultant.getConsultantState());
                intent.putExtra("licenseNumber", consultant.getLicenseNumber());
                startActivity(intent);
            }
        }

        public void onWorkClick() {
            if (consultant.getConsultantState().equals("1")
                    || consultant.getConsultantState().equals("2")
                    || consultant.getConsultantState().equals("5")) {
                Intent intent = new Intent(mContext, ConsultantWorkActivity.class);
                intent.putExtra("imageUrl", consultant.getBusinessImage());
                intent.putExtra("consultantState", consultant.getConsultantState());
                startActivity(intent);
            }
        }

        public void onCityClick() {
            if (!consultant.getConsultantState().equals("2")) {
                // The picker is null until a home response or the location flow builds it, so
                // earlier clicks are ignored; clicks while it is already showing are ignored too.
                if (cityPicker != null && !cityPicker.isPickerShowing())
                    cityPicker.showPicker();
            }
        }

        public void onGoodAtClick() {
            if (!consultant.getConsultantState().equals("2")) {
                // The dialog is built with the goodAtList it sees at that moment and is reused on
                // later clicks until a new dictionary list replaces it.
                if (goodAtDialog == null || goodAtDialogList != goodAtList) {
                    goodAtDialogList = goodAtList;
                    goodAtDialog = new GoodAtDialog(ConsultantHomeActivity.this, goodAtList);
                    goodAtDialog.setListener(new GoodAtDialog.GoodAtSelectListener() {
                        @Override
                        public void onCancel() {
                            goodAtDialog.dismiss();
                        }

                        @Override
                        public void onSelect(List<TextViewModel> selectedTagList) {
                            // Only each selected tag's value is sent; the dialog stays open until
                            // GoodAtSubmitObserver dismisses it after a successful save.
                            List<String> selectedTagStr = new ArrayList<>();
                            for (TextViewModel textViewModel : selectedTagList) {
                                selectedTagStr.add(textViewModel.getValue());
                            }
                            goodAtSubmitRequest.setTags(selectedTagStr);
                            goodAtSubmitRequest.subscribe(new GoodAtSubmitObserver(ConsultantHomeActivity.this));
                        }
                    });
                }
                goodAtDialog.show();
            }
        }

        public void onProfileClick() {
            // Opens in every state; the profile page receives the state to decide what may be
            // edited.
            Intent intent = new Intent(mContext, ConsultantProfileActivity.class);
            intent.putExtra("consultantState", consultant.getConsultantState());
            startActivity(intent);
        }

        public void onServiceClick() {
            // Opens in every state, with no state check.
            ActivityNavigator.openConsultantEquity(mContext);
        }
    }
}
