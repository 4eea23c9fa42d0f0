/*
 * Shows a paged list of consultants in two tabs: every consultant, or only those in the device's
 * current city. The city tab checks permissions, gets a single location fix, matches the reported
 * city name against a bundled address list, and reloads the list with the matched city id. Tapping
 * an item checks the consultant on the server, fetches an IM signature, logs in to IM and opens a
 * one-to-one chat, passing the stored target fields along. The consult button asks for
 * confirmation and then posts an order request. The pull-to-refresh, load-more and error callbacks
 * share pageIndex, the adapter and the loading views.
 */
package com.veltavan.bxjd.view.consultant;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ConsultantListBinding;
import com.veltavan.bxjd.im.cache.ImGroupCache;
import com.veltavan.bxjd.im.cache.ImMessageCache;
import com.veltavan.bxjd.im.util.ImSessionCleaner;
import com.veltavan.bxjd.im.view.ChatActivity;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.live.common.utils.TCUtils;
import com.veltavan.bxjd.live.im.TCLoginMgr;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.ConsultantViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.bean.resultbean.AddressBean;
import com.veltavan.bxjd.network.auth.consultant.ConsultantListRequest;
import com.veltavan.bxjd.network.auth.consultant.ConsultantPublicDetailRequest;
import com.veltavan.bxjd.network.auth.consultant.ConsultantStatusRequest;
import com.veltavan.bxjd.network.auth.user.ImUserSigRequest;
import com.veltavan.bxjd.network.result.PublicResult;
import com.veltavan.bxjd.network.result.consultant.ConsultantListResult;
import com.veltavan.bxjd.network.result.user.IMUserSigResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.OptionDialog;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.tencent.TIMConversationType;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ConsultantListActivity extends BasePageActivity {

    private ConsultantListBinding binding;
    private SingleTypeAdapter<ConsultantViewModel> adapter;
    /**
     * Backing list handed to the adapter in onCreate; later pages replace or extend the adapter's
     * data through set and addAll.
     */
    private List<ConsultantViewModel> consultantList = new ArrayList<>();
    /**
     * Filled once by loadAddressData from a bundled asset; stays the initial empty list if reading
     * fails, so no city can match.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    private RxPermissions permissionHelper;

    private ConfirmDialog consultDialog;
    private OptionDialog certDialog;
    /**
     * Set by an item click and read when IM login succeeds, several async steps later; a second
     * click before that finishes overwrites them.
     */
    private String targetUserId, targetName, targetAvatar;
    private TCLoginMgr loginMgr;

    private ConsultantStatusRequest orderService = new ConsultantStatusRequest();
    private ConsultantPublicDetailRequest checkService = new ConsultantPublicDetailRequest();
    private ConsultantListRequest listService = new ConsultantListRequest();
    private ImUserSigRequest imService = new ImUserSigRequest();

    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            VdsAgent.onReceiveLocation(this, location);
            // Only location types 61 and 161 update currentCity; any other type keeps the previous
            // value, but matchCity still runs and the client is stopped.
            if (location.getLocType() == 61) {
                currentCity = location.getCity();
            } else if (location.getLocType() == 161) {
                currentCity = location.getCity();
            }
            matchCity();
            // Stopping here, together with a scan span of 0, makes each startLocation deliver one
            // fix.
            locationClient.stop();
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    /**
     * City id from the last successful match; once set, later selections of the city tab load at
     * once.
     */
    private String cityId;
    private String currentCity = "";
    /**
     * Copied onto each parsed item in handleListResult, so the value in force when a response
     * arrives decides whether addresses show.
     */
    private boolean showAddress;
    private Disposable locationTimer;

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.consultantList;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return null;
    }

    /**
     * Sent to the list request as its filter: "all" for the first tab, or a matched city id for
     * the second.
     */
    private String consultantType;

    @Override
    protected void loadData() {
        // The list is frozen while a request is in flight; both the success and the error callback
        // unfreeze it.
        getRecyclerView().setLayoutFrozen(true);
        // pageIndex is sent as text, so the first page is "0" after a tab change.
        listService.setConsultantListParams(consultantType, String.valueOf(pageIndex));
        listService.subscribe(new ConsultantListCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissionHelper = new RxPermissions(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_consultant_list);
        binding.headView.setLeftImageBtnListener(this::onBackClick);
        binding.headView.setTitle("找顾问", 0, 0);

        adapter = new SingleTypeAdapter<>(mContext, R.layout.item_consultant);
        adapter.set(consultantList);
        adapter.setPresenter(new ConsultantItemListener());

        binding.tabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.textColorForm),
                ContextCompat.getColor(mContext, R.color.colorGreen1));
        binding.tabLayout.setSelectedTabIndicatorHeight(6);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.colorGreen1));
        // The listener is attached before the tabs are added because adding the first tab selects
        // it, which fires onTabSelected for position 0 and starts the first "all" load.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab change restarts at page 0, so handleListResult replaces the adapter
                // contents instead of appending.
                pageIndex = 0;
                switch (tab.getPosition()) {
                    case 0:
                        consultantType = "all";
                        showAddress = true;
                        loadData();
                        break;
                    case 1:
                        // cityId is cached after the first successful match, so later selections
                        // of this tab skip permissions and location and load directly. showAddress
                        // is set to false before either path runs.
                        showAddress = false;
                        if (TextUtils.isEmpty(cityId)) {
                            if (VersionUtils.isMarshmallowOrLater()) {
                                permissionHelper.request(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(this::onPermissionResult);
                            } else {
                                startLocation();
                            }
                        } else {
                            consultantType = cityId;
                            showAddress = false;
                            loadData();
                        }
                        break;
                    default:
                        break;
                }
            }

            // RxPermissions emits one combined result, true only when all three permissions are
            // granted. The rationale checks use a non-short-circuit OR, so all three run. True
            // means a plain refusal; false means the system will not ask again. Both branches
            // reselect tab 0, which reloads the full list.
            void onPermissionResult(Boolean granted) throws Exception {
                if (granted) {
                    startLocation();
                } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        | shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)
                        | shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.show(mContext, "已拒绝权限");
                    binding.tabLayout.getTabAt(0).select();
                } else {
                    ToastUtils.show(mContext, "获取权限失败，需去系统设置中打开");
                    binding.tabLayout.getTabAt(0).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("全国"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("同城顾问"));

        MaterialHeader header = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(header);
        getPtrLayout().addPtrUIHandler(header);
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60f));

        // The pull-to-refresh and load-more listeners come from the base page class; this activity
        // only supplies loadData.
        getRecyclerView().setVerticalLinearLayout();
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);
        ListDividerDecoration divider = new ListDividerDecoration(mContext)
                .setStartMargin(0)
                .setEndMargin(ScreenUtils.getScreenWidth(mContext))
                .setBackgroundPaint((Paint) null)
                .setDivider((Drawable) null);
        getRecyclerView().addItemDecoration(divider);

        ImageLoader.loadGif(mContext, R.drawable.loading_gif, binding.loadingView);

        // Runs synchronously during onCreate, so addressList is ready before any location result
        // can call matchCity.
        loadAddressData();
    }

    void onBackClick(View view) {
        finish();
    }

    public class ConsultantItemListener implements BaseViewAdapter.Presenter {

        public void onItemClick(ConsultantViewModel viewModel) {
            // The signed-in user's id comes from shared preferences; tapping your own item stops
            // here before any request.
            if (viewModel.getUserId().equals(SpUtils.getString("userId", "", "account"))) {
                ToastUtils.show(mContext, "亲…这是你自己哦~");
                return;
            }

            targetUserId = viewModel.getUserId();
            targetName = viewModel.getName();
            targetAvatar = viewModel.getAvatar();
            // The public consultant id goes to the check request, while the user id stored above
            // is what the chat opens with. Progress stays visible until a later callback closes
            // it.
            checkService.setPublicId(viewModel.getId());
            checkService.subscribe(new CheckCallback(ConsultantListActivity.this));
            showMProgress();
        }

        public void onConsultClick(ConsultantViewModel viewModel) {
            if (viewModel.getUserId().equals(SpUtils.getString("userId", "", "account"))) {
                ToastUtils.show(mContext, "自己不能约见自己哟～");
                return;
            }
            // The consultant's user id is what the order request receives as its status id.
            showConsultDialog(viewModel.getUserId());
        }

        public void onDetailClick(ConsultantViewModel viewModel) {
            // Uncertified items ignore the tap. For your own item the consultantId extra is left
            // out.
            if (viewModel.isCertification()) {
                Intent intent = new Intent(mContext, ConsultantMainActivity.class);
                if (!viewModel.getUserId().equals(SpUtils.getString("userId", "", "account"))) {
                    intent.putExtra("consultantId", viewModel.getUserId());
                }
                startActivity(intent);
            }
        }
    }

    private void loadAddressData() {
        try {
            AssetManager am = mContext.getAssets();
            InputStreamReader inputReader = new InputStreamReader(am.open("address2.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder sb = new StringBuilder();
            // Lines are joined without separators, which is enough for JSON because line breaks
            // there are only whitespace.
            while ((line = bufReader.readLine()) != null)
                sb.append(line);
            bufReader.close();
            inputReader.close();

            Gson gson = new Gson();
            // Gson parses the whole text as a list of AddressBean through the TypeToken; an
            // IOException is only logged.
            addressList = gson.fromJson(sb.toString(), new TypeToken<List<AddressBean>>() {
            }.getType());
        } catch (IOException e) {
            com.orhanobut.logger.Logger.e(e.getMessage());
        }
    }

    /**
     * A new client is created on each call with the listener registered, after the previous one
     * is stopped and unregistered. The listener runs matchCity for each location it receives.
     */
    private void startLocation() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private void matchCity() {
        for (AddressBean addressBean : addressList) {
            for (AddressBean.CityBean city : addressBean.getCitys()) {
                // The reported city only needs to contain the entry's name. The loop does not
                // break, so with several matches the last one in file order wins. Both
                // consultantType and the cached cityId take the same value.
                if (currentCity.contains(city.getName())) {
                    consultantType = city.get_id();
                    cityId = consultantType;
                }
            }
        }

        // The 100 ms timer runs on the main thread. It is stored so onDestroy can cancel it if the
        // activity closes first.
        locationTimer = io.reactivex.Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onLocationTimer);
    }

    void onLocationTimer(Long time) throws Exception {
        // An empty cityId means no city has ever matched, so the user gets a failure toast and no
        // request is sent. A city cached earlier still triggers a load.
        if (TextUtils.isEmpty(cityId)) {
            ToastUtils.show(mContext, "定位失败");
        } else {
            loadData();
        }
    }

    /**
     * A fresh dialog is built on every call and kept in consultDialog so its own buttons can
     * dismiss it.
     */
    private void showConsultDialog(final String statusId) {
        consultDialog = new ConfirmDialog(mContext, R.style.MyDialog);
        consultDialog.show();
        consultDialog.setShowTitle(false)
                .setMessage("提交后，顾问稍后会电话联系您")
                .setLeftText("取消")
                .setRightText("继续提交")
                .setRightTextColor(R.color.textColorBlue)
                .setOutsideCancelable(false).build();

        consultDialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                consultDialog.dismiss();
            }

            @Override
            public void right() {
                consultDialog.dismiss();
                // The order request starts only after "continue", and the progress indicator stays
                // until OrderCallback closes it.
                orderService.setStatusId(statusId);
                orderService.subscribe(new OrderCallback(ConsultantListActivity.this));
                showMProgress();
            }
        });
    }

    private void showCertDialog() {
        certDialog = new OptionDialog(mContext, R.style.MyDialog);
        certDialog.show();
        // Confirming the certification dialog dismisses it, posts MessageEvent(9) on the default
        // EventBus, and closes this screen.
        certDialog.setOnConfirmListener(this::onOrderSuccess);
    }

    void onOrderSuccess() {
        certDialog.dismiss();
        EventBus.getDefault().post(new MessageEvent(9));
        finish();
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
        // All four requests are disposed, and the location client and timer are released, so no
        // callback reaches a destroyed activity.
        orderService.dispose();
        checkService.dispose();
        listService.dispose();
        imService.dispose();

        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }

        if (locationTimer != null && !locationTimer.isDisposed()) {
            locationTimer.dispose();
        }
    }

    private final class UserSigCallback extends ActivityErrorObserver {

        public UserSigCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object resultBean) {
            // Result objects arrive untyped and are cast to the type this request returns.
            handleUserSig((IMUserSigResult) resultBean);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void handleUserSig(IMUserSigResult resultBean) {
            super.onNext(resultBean);
            // The signature from the response is the only input to loginIm; progress stays visible
            // until the login callback runs.
            loginIm(resultBean.getData().getUsersig());
        }
    }

    /**
     * The login callback is removed on success and on failure. On failure, code 6208 alone shows the
     * kick-out dialog; any other code just closes progress.
     */
    private void loginIm(String userSig) {
        // TCLoginMgr is a shared singleton, so the callback set here stays registered until
        // onSuccess or onFailure removes it.
        loginMgr = TCLoginMgr.getInstance();
        loginMgr.setTCLoginCallback(new TCLoginMgr.TCLoginCallback() {
            @Override
            public void onSuccess() {
                closeProgress();
                // Session cleanup and cache setup run before the chat opens, so the new chat
                // starts with freshly initialised message and group caches.
                ImSessionCleaner.clean();
                ImMessageCache.init();
                ImGroupCache.init();
                ChatActivity.start(mContext, targetUserId, targetName, targetAvatar, true, TIMConversationType.C2C);
                loginMgr.removeTCLoginCallback();
            }

            @Override
            public void onFailure(int failureCode, String error) {
                closeProgress();
                loginMgr.removeTCLoginCallback();
                if (6208 == failureCode) {
                    TCUtils.showKickOutDialog(mContext);
                }
            }
        });
        loginMgr.IMLogin(userSig);
    }

    private final class CheckCallback extends ActivityErrorObserver {

        public CheckCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object result) {
            handleCheckResult((PublicResult) result);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void handleCheckResult(PublicResult result) {
            super.onNext(result);
            // Code "0" moves on to the IM signature request for the signed-in user and leaves
            // progress open. Every other code closes progress: "1" shows the own-profile toast,
            // "2" opens the certification dialog, "3" and "4" show the server message, and unknown
            // codes do nothing more.
            switch (result.data.getCode()) {
                case "0":
                    imService.setUserId(SpUtils.getString("userId", "", "account"));
                    imService.subscribe(new UserSigCallback(ConsultantListActivity.this));
                    break;
                case "1":
                    closeProgress();
                    ToastUtils.show(mContext, "亲…这是你自己哦~");
                    break;
                case "2":
                    closeProgress();
                    showCertDialog();
                    break;
                case "3":
                case "4":
                    closeProgress();
                    ToastUtils.show(mContext, result.data.getMsg());
                    break;
                default:
                    closeProgress();
                    break;
            }
        }
    }

    private final class OrderCallback extends ActivityErrorObserver {

        public OrderCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object orderResult) {
            handleOrderResult((PublicResult) orderResult);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void handleOrderResult(PublicResult result) {
            super.onNext(result);
            // Progress closes before the switch, so codes outside "0" to "4" end with no message.
            closeProgress();
            switch (result.data.getCode()) {
                case "0":
                    // On success the server's own message is shown, and the user stays on the
                    // list.
                    ToastUtils.show(mContext, result.data.getMsg());
                    break;
                case "1":
                    ToastUtils.show(mContext, "自己不能约见自己哟～");
                    break;
                case "2":
                    showCertDialog();
                    break;
                case "3":
                case "4":
                    ToastUtils.show(mContext, result.data.getMsg());
                    break;
            }
        }
    }

    private final class ConsultantListCallback extends ActivityErrorObserver {

        public ConsultantListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object result) {
            handleListResult((ConsultantListResult) result);
        }

        @Override
        public void onError(Throwable e) {
            // After the base error handling, the list is marked empty and unfrozen, and the
            // refresh view is shown again in place of the loading animation.
            super.onError(e);
            getPtrLayout().refreshComplete();
            getRecyclerView().setEmpty();
            getRecyclerView().setLayoutFrozen(false);
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
        }

        public void handleListResult(ConsultantListResult result) {
            super.onNext(result);
            // These four UI resets run first and apply to every successful response, including one
            // with null data.
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);

            if (result.data != null) {
                List<ConsultantViewModel> newList = ConsultantViewModel.parseFromData(result.data);
                for (ConsultantViewModel consultantViewModel : newList) {
                    consultantViewModel.setShowAddress(showAddress);
                }

                // An empty page at index 0 clears the adapter and swaps the list for the empty
                // layout. An empty later page only marks the end, so earlier rows stay. For
                // example, 10 items on page 0 are set, then 0 items on page 1 call setEnd.
                if (newList.size() == 0) {
                    if (pageIndex == 0) {
                        adapter.clear();
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        getPtrLayout().setVisibility(View.GONE);
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    // Page 0 replaces the contents and later pages append. setLoading leaves
                    // load-more enabled for the next page.
                    if (pageIndex == 0) {
                        adapter.set(newList);
                    } else {
                        adapter.addAll(newList);
                    }
                    binding.emptyLayout.setVisibility(View.GONE);
                    getPtrLayout().setVisibility(View.VISIBLE);
                    getRecyclerView().setLoading();
                }
            } else {
                getRecyclerView().setEmpty();
            }
        }
    }
}
