/*
 * Shows a paged, filterable list of consultants and lets the user start a chat with one, request a
 * call-back, or open their own consultation list. On startup the views are bound, a bundled city
 * list is read, location permission is requested, and when a location callback gives a city that
 * matches that list, loadData fetches the first page. Each loadData also fetches an IM user
 * signature and logs into the TIM instant-messaging SDK. What runs after login depends on
 * pendingAction: 0 refreshes the unread dot, 1 opens the consultation list, and 2 sends a
 * consultation message and then opens the chat. The tabs and the filter popup set topicId and
 * subTopicId, reset pageIndex to 0 and reload, using topics and texts that the two dictionary
 * requests fill in.
 */
package com.veltavan.bxjd.view.consultant;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.BDAbstractLocationListener;
import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.databinding.ConsultationLayoutBinding;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.im.message.ChatCustomMessage;
import com.veltavan.bxjd.im.conversation.Conversation;
import com.veltavan.bxjd.im.data.ImConversationCache;
import com.veltavan.bxjd.im.data.ImDataLoader;
import com.veltavan.bxjd.im.util.ImSessionCleaner;
import com.veltavan.bxjd.im.view.ChatActivity;
import com.veltavan.bxjd.live.common.utils.TCUtils;
import com.veltavan.bxjd.live.im.TCLoginMgr;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.ConsultantViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.TextViewModel;
import com.veltavan.bxjd.model.TopicViewModel;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.bean.resultbean.AddressBean;
import com.veltavan.bxjd.network.request.consultant.ConsultContentRequest;
import com.veltavan.bxjd.network.auth.consultant.ConsultantStatusRequest;
import com.veltavan.bxjd.network.request.consultant.ConsultantListRequest;
import com.veltavan.bxjd.network.auth.consultant.DictionaryRequest;
import com.veltavan.bxjd.network.auth.user.ImUserSigRequest;
import com.veltavan.bxjd.network.result.PublicResult;
import com.veltavan.bxjd.network.result.consultant.ConsultantListResult;
import com.veltavan.bxjd.network.result.consultant.DictionaryResult;
import com.veltavan.bxjd.network.result.user.IMUserSigResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrUIHandler;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.ConsultFilterPopup;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneToOneConsultationActivity extends BasePageActivity {

    /**
     * Created in initViews, and every view access goes through it, so nothing that touches binding
     * may run before initViews.
     */
    private ConsultationLayoutBinding binding;
    /**
     * Handle for the 100 ms timer started in matchCity; onDestroy disposes it if it is still
     * pending.
     */
    private Disposable cityTimerDisposable;
    /**
     * Shared login manager instance, fetched again on each loginIm call.
     */
    private TCLoginMgr loginManager;

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrame;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        // No progress layout is supplied. The first-load indicator here is the loading gif in
        // binding.loadingImage, which the list observer hides on a result or an error.
        return null;
    }

    /**
     * Handed to the adapter once in initRecycler. Later pages reach the adapter through set and
     * addAll, not through this field.
     */
    private List<ConsultantViewModel> consultants = new ArrayList<>();

    private ConfirmDialog confirmDialog;//提交Dialog
    /**
     * Set by matchCity. Only its emptiness is read, by the timer callback, to choose between the
     * 定位失败 toast and the first loadData.
     */
    private String matchedCityId;

    /**
     * Filled from the address2.json asset. It stays empty if reading fails, so matchCity then
     * finds no city.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    /**
     * Stays "" until a location callback of type 61 or 161 supplies a city name.
     */
    private String locationCity = "";
    private String cityId;
    private ConsultFilterPopup consultFilterPopup;
    /**
     * Null until a tab or the filter sets it. ConsultantListObserver uses TextUtils.isEmpty, so
     * null and "" both mean no topic filter.
     */
    private String topicId;// 三个分类
    private String subTopicId;// 具体科目
    /**
     * The request objects are kept as fields so that onDestroy can unsubscribe every one of them.
     */
    private DictionaryRequest goodAtRequest = new DictionaryRequest();
    private DictionaryRequest introduceRequest = new DictionaryRequest();
    private ConsultantStatusRequest submitRequest = new ConsultantStatusRequest();
    private ConsultantListRequest consultantListRequest = new ConsultantListRequest();
    private ImUserSigRequest imUserSigRequest = new ImUserSigRequest();
    private ConsultContentRequest consultContentRequest = new ConsultContentRequest();
    /**
     * The target fields are captured in onChatClick and read later, inside the asynchronous login
     * and send callbacks.
     */
    private String targetUserId;// 腾讯IM
    private String targetUserName;
    private String targetUserAvatar;
    /**
     * Filled by ContentObserver before the login starts, and used as the body of the message sent
     * when pendingAction is 2.
     */
    private String consultContent;
    /**
     * Always true in the shown code; it is copied onto each consultant view model as the model
     * arrives.
     */
    private boolean showAddress = true;
    /**
     * Replaced by the jiadao_good_at dictionary result. Entries 0 to 2 back the three topic tabs,
     * and the filter popup also needs this list to be non-empty.
     */
    private List<TopicViewModel> topics = new ArrayList<>();
    /**
     * Replaced by the jiadao_consultant_introduce dictionary result; showScreenDialog does nothing
     * while this is empty.
     */
    private List<TextViewModel> texts = new ArrayList<>();
    /**
     * 0 means refresh the unread dot after login, 1 means open the consultation list, and 2 means
     * send the consultation message and open the chat.
     */
    private int pendingAction = 0;// 登录请求的区分字段
    private RxPermissions permissionRequester;
    private SingleTypeAdapter<ConsultantViewModel> consultantAdapter;

    /**
     * Rebuilt by updateConversations and used only to sum unread counts.
     */
    private List<Conversation> conversations = new ArrayList<>();

    @Override
    protected void loadData() {
        // The layout stays frozen until ConsultantListObserver unfreezes it on either a result or
        // an error.
        getRecyclerView().setLayoutFrozen(true);
        // Every reload also logs into IM. With pendingAction at 0, a successful login ends in
        // loadConversations, which refreshes the unread dot.
        imUserSigRequest.setUserId(SpUtils.getString("userId", "", "account"));
        imUserSigRequest.execute(new UserSigObserver(this));

        // Example: after tapping the second tab with topics.get(1).getId() equal to "t2", the
        // params are ("all", "0", "t2", "").
        consultantListRequest.setParams("all", String.valueOf(pageIndex), topicId, subTopicId);
        consultantListRequest.execute(new ConsultantListObserver(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The requester is built before any permission request so the subscription below can use
        // it.
        permissionRequester = new RxPermissions(this);
        // initViews must run first because it creates binding, which initRecycler and the
        // permission denial branch both use.
        initViews();
        initRecycler();
        // The city list must be loaded before location starts, because matchCity reads it inside
        // the location callback.
        loadAddressData();
        if (VersionUtils.needRequestPermission()) {
            // RxPermissions emits one boolean here, and it is true only when all three permissions
            // are granted.
            permissionRequester.request(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        // A single denial leads to the else branch. The non-short-circuit | calls
                        // all three rationale checks. Both denial paths hide the list and show the
                        // empty view, and they differ only in the toast.
                        if (granted) {
                            startLocation();
                        } else {
                            // 权限被禁止
                            if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION) | shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION) | shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // shouldShowRequestPermissionRationale is true while the system
                                // may still ask again. When it is false for all three, the user
                                // has to enable them in system settings, as the other toast says.
                                ToastUtils.show(mContext, "已拒绝权限");
                                binding.emptyView.setVisibility(View.VISIBLE);
                                getPtrLayout().setVisibility(View.GONE);
                                binding.filterEmptyTip.setVisibility(View.GONE);
                            } else {
                                ToastUtils.show(mContext, "获取权限失败，需去系统设置中打开");
                                binding.emptyView.setVisibility(View.VISIBLE);
                                getPtrLayout().setVisibility(View.GONE);
                                binding.filterEmptyTip.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            // When no runtime permission request is needed, location starts at once.
            startLocation();
        }
    }

    private void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_one_to_one_consultation);
        // Paired with the unregister in onDestroy. MessageEvent posts arrive in onMessageEvent.
        EventBus.getDefault().register(this);
        binding.titleBar.setLeftImageBtnListener(this::onBackClick);
        binding.titleBar.setTitle("咨询专家", 0, 0);
        // My-consultation does not navigate directly. It first needs an IM login, see
        // onMyConsultClick.
        binding.titleBar.setRightTextBtn(R.string.my_consultation, 14, R.color.btn_text_color_yellow, this::onMyConsultClick);
        // The filter text and the filter button open the same popup.
        binding.filterText.setOnClickListener(this::onScreenClick);
        binding.filterButton.setOnClickListener(this::onFilterClick);
        binding.tabAll.setText("全部");
        binding.tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing both ids and setting pageIndex to 0 makes loadData fetch the unfiltered
                // first page, which then replaces the list.
                topicId = "";
                subTopicId = "";
                binding.filterText.setText("筛选");
                binding.setFilterHighlighted(false);
                updateTabSelection(1);
                pageIndex = 0;
                loadData();
            }
        });
        binding.tabFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The three topic tabs read topics 0 to 2 from the good-at dictionary. Before it
                // arrives topics is empty, and a tab whose entry is missing ignores the tap.
                if (topics.size() < 1) {
                    return;
                }
                topicId = topics.get(0).getId();
                subTopicId = "";
                binding.filterText.setText("筛选");
                binding.setFilterHighlighted(false);
                updateTabSelection(2);
                pageIndex = 0;
                loadData();
            }
        });
        binding.tabSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (topics.size() < 2) {
                    return;
                }
                topicId = topics.get(1).getId();
                subTopicId = "";
                binding.filterText.setText("筛选");
                binding.setFilterHighlighted(false);
                updateTabSelection(3);
                pageIndex = 0;
                loadData();
            }
        });
        binding.tabThird.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (topics.size() < 3) {
                    return;
                }
                topicId = topics.get(2).getId();
                subTopicId = "";
                binding.filterText.setText("筛选");
                binding.setFilterHighlighted(false);
                updateTabSelection(4);
                pageIndex = 0;
                loadData();
            }
        });
    }

    final void onBackClick(View v) {
        finish();
    }

    final void onMyConsultClick(View v) {
        // Navigation happens later in the login onSuccess callback, which checks for this value
        // and resets it.
        pendingAction = 1;
        imUserSigRequest.setUserId(SpUtils.getString("userId", "", "account"));
        imUserSigRequest.execute(new UserSigObserver(this));
    }

    final void onScreenClick(View v) {
        showScreenDialog();
    }

    final void onFilterClick(View v) {
        showScreenDialog();
    }

    /**
     * Wires the adapter, the pull-to-refresh header and load-more, then sends both dictionary
     * requests. Both results come back through DictionaryObserver, which tells them apart by the
     * result's code.
     */
    private void initRecycler() {
        consultantAdapter = new SingleTypeAdapter<>(mContext, R.layout.item_consultant);
        consultantAdapter.set(this.consultants);
        consultantAdapter.setPresenter(new ConsultantItemListener());
        MaterialHeader header = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(header);
        // The header is also registered as a UI handler so it receives the pull and refresh state
        // changes of the frame.
        getPtrLayout().addPtrUIHandler((PtrUIHandler) header);
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        // 60 dp converted to pixels, for example 180 px at a display density of 3.
        int topOffset = DensityUtils.dp2px(mContext, 60.0F);
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(topOffset);
        getRecyclerView().setup();
        getRecyclerView().setAdapter(consultantAdapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);
        ImageLoader.loadGif(mContext, R.drawable.loading_gif, binding.loadingImage);

        // The result's code is matched against this same string in DictionaryObserver.
        goodAtRequest.setDictionaryType("jiadao_good_at");
        goodAtRequest.execute(new DictionaryObserver(this));
        introduceRequest.setDictionaryType("jiadao_consultant_introduce");
        introduceRequest.execute(new DictionaryObserver(this));
    }

    private void showScreenDialog() {
        // Both dictionaries must have arrived. Until then, taps on the filter do nothing.
        if (topics.size() == 0 || texts.size() == 0) {
            return;
        }
        // The popup is created once and reused, so it keeps the topics and texts lists it was
        // given at the first open.
        if (consultFilterPopup == null) {
            consultFilterPopup = new ConsultFilterPopup(this, topics, texts);
            consultFilterPopup.setOnFilterListener((first, second, label) -> {
                topicId = first;
                subTopicId = second;
                // Both ids empty means the selection was cleared, which is handled like the All
                // tab.
                if (TextUtils.isEmpty(topicId) && TextUtils.isEmpty(subTopicId)) {
                    topicId = "";
                    subTopicId = "";
                    binding.filterText.setText("筛选");
                    binding.setFilterHighlighted(false);
                    updateTabSelection(1);
                } else {
                    binding.filterText.setText(label);
                    // The highlight is off when the label is the default R.string.screen text and
                    // on for any real choice.
                    binding.setFilterHighlighted(!label.equals(getString(R.string.screen)));
                    updateTabSelection(5);
                }
                pageIndex = 0;
                loadData();
            });
        }
        consultFilterPopup.show();
        // The filter stays highlighted while the popup is shown. A choice in the listener then
        // sets the highlight again.
        binding.setFilterHighlighted(true);
    }

    private void loadAddressData() {
        try {
            // The whole asset is read line by line into one string and then parsed as a JSON array
            // of AddressBean.
            InputStreamReader inputStreamReader = new InputStreamReader(mContext.getAssets().open("address2.json"), "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            bufferedReader.close();
            inputStreamReader.close();
            Gson gson = new Gson();
            // A TypeToken is used because the List element type would otherwise be lost to
            // erasure, and Gson needs it to build AddressBean items.
            this.addressList = gson.fromJson(builder.toString(), new TypeToken<List<AddressBean>>() {
            }.getType());
        } catch (IOException e) {
            // On failure addressList keeps its previous value, the empty list.
            Logger.e(e.getMessage(), new Object[0]);
        }
    }

    /**
     * Created in startLocation. onDestroy stops it if it was ever created.
     */
    public LocationClient locationClient = null;

    public BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        /**
         * 定位请求回调函数
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            VdsAgent.onReceiveLocation(this, location);
            // Only types 61 and 161 update the city. Any other type leaves locationCity unchanged,
            // so on a first failure matchCity runs with "" and ends in the 定位失败 toast.
            if (location.getLocType() == 61) {
                locationCity = location.getCity();
            } else if (location.getLocType() == 161) {
                locationCity = location.getCity();
            }
            // The client is stopped after the first callback, so each startLocation yields one
            // match attempt.
            matchCity();
            locationClient.stop();
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    };

    private void startLocation() {
        // 声明LocationClient类
        locationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();//配置定位SDK参数

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        // The result arrives in locationListener.onReceiveLocation.
        locationClient.start();
    }

    /**
     * Checks every city of every province. A city matches when the located name contains its name,
     * for example a located "杭州市" contains "杭州". The loop does not break, so the last match wins.
     */
    private void matchCity() {
        for (AddressBean addressBean : addressList) {
            List<AddressBean.CityBean> cityList = addressBean.getCitys();
            for (AddressBean.CityBean cityBean : cityList) {
                if (locationCity.contains(cityBean.getName())) {
                    cityId = cityBean.get_id();
                    matchedCityId = cityId;
                }
            }
        }

        // Waits 100 ms and then runs on the Android main thread, where loadData and the toast
        // touch views.
        cityTimerDisposable = io.reactivex.Observable.timer(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (TextUtils.isEmpty(matchedCityId)) {
                        ToastUtils.show(mContext, "定位失败");
                        return;
                    }
                    loadData();
                });

    }

    /**
     * onConsultClick passes the consultant's user id in as reason, and it is used as the status id
     * of the submit request.
     */
    private void showSubmitDialog(String reason) {
        confirmDialog = new ConfirmDialog(mContext, R.style.MyDialog);
        confirmDialog.show();
        confirmDialog
                .showTitle(false)
                .setContent("提交后，顾问稍后会电话联系您")
                .setLeftText("取消")
                .setRightText("继续提交")
                .setRightTextColor(R.color.textColorBlue)
                .setCancelOutside(false)
                .build();
        confirmDialog.setOnButtonClickListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                confirmDialog.dismiss();
            }

            @Override
            public void right() {
                // The dialog is dismissed before submitting. The progress shown here is closed by
                // SubmitObserver.onSubmitResult.
                confirmDialog.dismiss();
                // 提交
                submitRequest.setStatusId(reason);
                submitRequest.execute(new SubmitObserver(OneToOneConsultationActivity.this));
                showMProgress();
            }
        });
    }

    /**
     * 1 highlights All, 2 to 4 highlight the first to third topic tab, and 5 clears every
     * highlight for a filter-popup choice.
     */
    private void updateTabSelection(int selection) {
        switch (selection) {
            case 1:
                binding.tabAll.setTextColor(getResources().getColor(R.color.colorGreen1));
                binding.indicatorAll.setBackgroundColor(getResources().getColor(R.color.colorGreen1));
                binding.tabFirst.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorFirst.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tabSecond.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorSecond.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tabThird.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorThird.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case 2:
                binding.tabAll.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorAll.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tabFirst.setTextColor(getResources().getColor(R.color.colorGreen1));
                binding.indicatorFirst.setBackgroundColor(getResources().getColor(R.color.colorGreen1));
                binding.tabSecond.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorSecond.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tabThird.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorThird.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case 3:
                binding.tabAll.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorAll.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tabFirst.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorFirst.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tabSecond.setTextColor(getResources().getColor(R.color.colorGreen1));
                binding.indicatorSecond.setBackgroundColor(getResources().getColor(R.color.colorGreen1));
                binding.tabThird.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorThird.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case 4:
                binding.tabAll.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorAll.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tabFirst.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorFirst.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tabSecond.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorSecond.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tabThird.setTextColor(getResources().getColor(R.color.colorGreen1));
                binding.indicatorThird.setBackgroundColor(getResources().getColor(R.color.colorGreen1));
                break;
            case 5:
                binding.tabAll.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorAll.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tabFirst.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorFirst.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tabSecond.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorSecond.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tabThird.setTextColor(getResources().getColor(R.color.textColorForm));
                binding.indicatorThird.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            // Any other value leaves the tab colors unchanged.
            default:
                break;
        }
    }

    /**
     * Set as the adapter's presenter. Each method receives the view model of the tapped row.
     */
    public class ConsultantItemListener implements BaseViewAdapter.Presenter {

        public void onChatClick(ConsultantViewModel consultantViewModel) {
            String userId = SpUtils.getString("userId", "", "account");
            // Compares the consultant with the logged-in user id stored in preferences, so the
            // user cannot consult themselves.
            if (consultantViewModel.getUserId().equals(userId)) {
                ToastUtils.show(mContext, "亲…这是你自己哦~");
            } else {
                // The target fields are stored because the chain that uses them ends in the
                // asynchronous login and send callbacks.
                targetUserId = consultantViewModel.getUserId();
                targetUserName = consultantViewModel.getName();
                targetUserAvatar = consultantViewModel.getAvatar();
                pendingAction = 2;// 登录后发送咨询消息
                showMProgress();
                // The order is consultation content, then user signature, then IM login, then
                // sending the message. The progress is closed in the login callbacks.
                consultContentRequest.setConsultantId(targetUserId);
                consultContentRequest.execute(new ContentObserver(OneToOneConsultationActivity.this));
            }
        }

        public void onConsultClick(ConsultantViewModel consultantViewModel) {
            String userId = SpUtils.getString("userId", "", "account");
            if (consultantViewModel.getUserId().equals(userId)) {
                ToastUtils.show(mContext, "自己不能约见自己哟～");
            } else {
                // The confirm dialog sends the request only if the user chooses the right button.
                showSubmitDialog(consultantViewModel.getUserId());
            }
        }

        public void onCertificationClick(ConsultantViewModel consultantViewModel) {
            // Taps on uncertified consultants are ignored.
            if (consultantViewModel.isCertification()) {
                ActivityNavigator.toConsultantHomepage(mContext, consultantViewModel.getUserId());
            }
        }

    }

    private final class UserSigObserver extends BaseObserver {

        public UserSigObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object t) {
            // The untyped result is cast to IMUserSigResult before handling.
            onUserSigResult((IMUserSigResult) t);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onUserSigResult(IMUserSigResult imUserSigResult) {
            super.onNext(imUserSigResult);
            // All work that depends on pendingAction happens inside loginIm's callback.
            loginIm(imUserSigResult.getData().getUsersig());
        }
    }

    private final class ContentObserver extends BaseObserver {

        public ContentObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object t) {
            onContentResult((PublicResult) t);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onContentResult(PublicResult publicResult) {
            super.onNext(publicResult);
            // The content is stored before the signature request, because the login callback sends
            // it as the message body.
            consultContent = publicResult.data.getContent();
            imUserSigRequest.setUserId(SpUtils.getString("userId", "", "account"));
            imUserSigRequest.execute(new UserSigObserver(OneToOneConsultationActivity.this));
        }
    }

    private final class SubmitObserver extends BaseObserver {

        public SubmitObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object t) {
            onSubmitResult((PublicResult) t);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onSubmitResult(PublicResult publicResult) {
            super.onNext(publicResult);
            // The progress shown when the dialog was confirmed is closed as soon as a result
            // arrives.
            closeProgress();
            String code = publicResult.data.getCode();
            // Only codes "0", "3" and "4" show the server's message. Any other code finishes
            // silently.
            switch (code) {
                case "0":
                case "3":
                case "4":
                    ToastUtils.show(mContext, publicResult.data.getMsg());
                    break;
            }
        }
    }

    /**
     * One observer class serves both dictionary requests, and the result's code picks the list to
     * fill.
     */
    private final class DictionaryObserver extends BaseObserver {

        public DictionaryObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object t) {
            onDictionaryResult((DictionaryResult) t);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onDictionaryResult(DictionaryResult dictionaryResult) {
            super.onNext(dictionaryResult);
            // A result with no data leaves topics and texts unchanged, so the tabs and popup stay
            // inactive.
            if (dictionaryResult.data == null) {
                return;
            }
            switch (dictionaryResult.data.getCode()) {
                case "jiadao_good_at":
                    // The list is replaced, and the three tab labels come from its first three
                    // entries.
                    topics = TopicViewModel.parseFromDataGoodAt(dictionaryResult.data.getChildItems());
                    binding.tabFirst.setText(topics.get(0).getName());
                    binding.tabSecond.setText(topics.get(1).getName());
                    binding.tabThird.setText(topics.get(2).getName());
                    break;
                case "jiadao_consultant_introduce":
                    texts = TextViewModel.parseFromData(dictionaryResult.data.getChildItems());
                    break;
            }
        }
    }

    private final class ConsultantListObserver extends BaseObserver {

        public ConsultantListObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            onConsultantList((ConsultantListResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On an error the refresh stops, the layout is unfrozen and the list area is shown
            // again with an empty footer, so the screen does not stay on the loading gif.
            getPtrLayout().refreshComplete();
            getRecyclerView().setEmpty();
            getRecyclerView().setLayoutFrozen(false);
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.loadingImage.setVisibility(View.GONE);
        }

        public void onConsultantList(ConsultantListResult result) {
            super.onNext(result);
            getPtrLayout().refreshComplete();
            // Unfreezes the layout that loadData froze.
            getRecyclerView().setLayoutFrozen(false);
            binding.loadingImage.setVisibility(View.GONE);
            if (result.data != null) {
                List<ConsultantViewModel> list = ConsultantViewModel.parseFromData(result.data);
                for (ConsultantViewModel each : list) {
                    // Each new model is tagged before it is added, so rows on every page get the
                    // same flag.
                    each.setShowAddress(showAddress);
                }
                if (list.size() == 0) {
                    // An empty first page clears the list and shows the empty view. The filter tip
                    // appears only when a topic filter is active.
                    if (pageIndex == 0) {// 第一页
                        consultantAdapter.clear();
                        if (TextUtils.isEmpty(topicId)) {
                            binding.filterEmptyTip.setVisibility(View.GONE);
                        } else {
                            binding.filterEmptyTip.setVisibility(View.VISIBLE);
                        }
                        binding.emptyView.setVisibility(View.VISIBLE);
                        getPtrLayout().setVisibility(View.GONE);
                        getRecyclerView().setEmpty();
                    } else {
                        // An empty later page means the end of the list, and the rows already
                        // shown stay in place.
                        getRecyclerView().setEnd();
                    }
                } else {
                    if (pageIndex == 0) {
                        // Page 0 replaces the rows, so a tab or filter change never mixes results.
                        // Later pages are appended.
                        consultantAdapter.set(list);
                    } else {
                        consultantAdapter.addAll(list);
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    getPtrLayout().setVisibility(View.VISIBLE);
                    getRecyclerView().setLoading();
                }
            } else {
                // A result with no data leaves the current rows and sets an empty footer.
                getRecyclerView().setEmpty();
            }
        }
    }

    private void loadConversations() {
        final List<TIMConversation> conversionList = TIMManager.getInstance().getConversionList();
        List<TIMConversation> conversationList = new ArrayList<>();
        for (final TIMConversation conversation : conversionList) {
            // System conversations are skipped. They are never counted toward the unread dot.
            if (conversation.getType() == TIMConversationType.System) {
                continue;
            }
            conversationList.add(conversation);
            // Asks for the latest message of each kept conversation. The unread count below is
            // computed right away and does not wait for these callbacks.
            conversation.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {

                @Override
                public void onSuccess(List<TIMMessage> timMessages) {
                    handleMessages(timMessages);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                }

                private void handleMessages(List<TIMMessage> timMessages) {
                }
            });
        }
        updateConversations(conversationList);
    }

    /**
     * Only C2C and Group conversations are kept; any other type is dropped before counting.
     */
    private void updateConversations(List<TIMConversation> conversationList) {
        conversations.clear();
        for (TIMConversation conversation : conversationList) {
            switch (conversation.getType()) {
                case C2C:
                case Group:
                    Conversation conversationItem = new Conversation(conversation);
                    conversations.add(conversationItem);
                    break;
            }
        }
        // The dot is shown when the summed unread count is above zero.
        if (getUnreadCount() > 0) {
            binding.unreadDot.setVisibility(View.VISIBLE);
        } else {
            binding.unreadDot.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 for an empty list. Conversations with 2 and 3 unread give 5.
     */
    private long getUnreadCount() {
        long count = 0;
        for (Conversation conversationItem : conversations) {
            count += conversationItem.getUnreadCount();
        }
        return count;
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
        // Unregistering stops event delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.stop();
        }
        // Each pending request is unsubscribed so its observer does not update the views of a
        // destroyed screen.
        submitRequest.unsubscribe();
        consultantListRequest.unsubscribe();
        imUserSigRequest.unsubscribe();
        goodAtRequest.unsubscribe();
        introduceRequest.unsubscribe();
        consultContentRequest.unsubscribe();
        // A timer still pending would otherwise call loadData after destruction.
        if (cityTimerDisposable != null && !cityTimerDisposable.isDisposed()) {
            cityTimerDisposable.dispose();
        }
    }

    private void loginIm(String imUserSig) {
        // IM登录
        loginManager = TCLoginMgr.getInstance();
        // The callback must be set before IMLogin, because the result is delivered only through
        // it.
        loginManager.setTCLoginCallback(new TCLoginMgr.TCLoginCallback() {
            @Override
            public void onSuccess() {
                closeProgress();
                // These three calls run on every successful login, before the pendingAction
                // branch.
                ImSessionCleaner.clean();
                ImConversationCache.init();
                ImDataLoader.load();
                if (pendingAction == 1) {
                    // pendingAction is reset before acting so a later login from this screen does
                    // not repeat the action.
                    pendingAction = 0;
                    // 我的咨询列表
                    ActivityNavigator.toMyConsultation(OneToOneConsultationActivity.this);
                } else if (pendingAction == 2) {
                    pendingAction = 0;
                    // 发一条咨询消息
                    TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, targetUserId);
                    // The message body is the consultContent that ContentObserver stored.
                    ChatCustomMessage chatMessage = new ChatCustomMessage(consultContent);
                    TIMMessage timMessage = chatMessage.getMessage();
                    conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onSuccess(TIMMessage timMessage) {
                            handleMessage(timMessage);
                        }

                        @Override
                        public void onError(int i, String s) {
                            // When sending fails, an error is shown and no chat is opened.
                            showErrorMessage("咨询失败");
                        }

                        private void handleMessage(TIMMessage timMessage) {
                            // 进入会话页面
                            ChatActivity.start(mContext, targetUserId, targetUserName, targetUserAvatar, true, TIMConversationType.C2C);
                        }
                    });
                } else {
                    // pendingAction 0, from loadData, only refreshes the unread dot.
                    loadConversations();
                }
                // The login manager is a shared instance. Removing the callback after success
                // (and after failure) keeps a later login from running this screen's pending
                // action again.
                loginManager.removeTCLoginCallback();
            }

            @Override
            public void onFailure(int i, String s) {
                closeProgress();
                // The callback is also removed on failure, as on success.
                loginManager.removeTCLoginCallback();
                if (6208 == i) {
                    // 被顶号了
                    TCUtils.showKickOutDialog(mContext);
                }
            }
        });
        loginManager.IMLogin(imUserSig);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 1101 is handled. Other events are ignored, and num above zero shows the dot.
        if (event.getCode() == 1101) {
            // 刷新未读标记
            if (event.getNum() > 0) {
                binding.unreadDot.setVisibility(View.VISIBLE);
            } else {
                binding.unreadDot.setVisibility(View.GONE);
            }
        }
    }

}
