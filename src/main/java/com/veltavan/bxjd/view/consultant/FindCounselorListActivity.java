/*
 * Shows insurance counselors for a city, with filters for guarantee type, distance and sort order.
 * onCreate asks for location permission and starts locating. The result reaches cityHandler, which
 * turns the city name into cityId and calls loadGoodAtDirections. If the city has counselors, the
 * type strip is filled and loadCounselors fetches page 0; if it has none, or the request fails,
 * loadRecommendCounselors shows a recommended list instead. Filter taps and city changes write
 * shared fields (cityId, distance, sortType, insuranceId, page, refreshing) and then reload, so
 * every request body is built from whatever those fields hold at that moment.
 */
package com.veltavan.bxjd.view.consultant;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDAbstractLocationListener;
import com.dalranix.lib_widget.supportadapter.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.MSimpleStringAdapter;
import com.veltavan.bxjd.adapter.counselor.FindCounselorGuaranteeTypeAdapter;
import com.veltavan.bxjd.adapter.counselor.GoodCounselorAdapter;
import com.veltavan.bxjd.bean.counselor.FindCounselorTypeBean;
import com.veltavan.bxjd.bean.counselor.GoodCounselorItem;
import com.veltavan.bxjd.helper.LocationHelper;
import com.veltavan.bxjd.network.bean.requstbody.searchconsultant.ConsultantListBody;
import com.veltavan.bxjd.presenter.FindCounselorPresenter;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.NotificationGuideDialog;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 顾问列表
 */
public class FindCounselorListActivity extends BaseActivity {
    /**
     * tvLocationCity always shows cityName; tvNearby and tvSort show the chosen filter label, or
     * their defaults after a city change.
     */
    private TextView tvLocationCity, tvNearby, tvSort; // 定位城市名
    private TextView tvLocationInfo;
    private ImageView ivBack, ivLocation, ivCityChange; // 定位图标
    private LinearLayout layoutLocation, layoutLoadData, layoutSort, layoutNearby;
    private LinearLayout layoutHaveCounselor, layoutNoData, layoutChangeCity;
    private RelativeLayout layoutFiltrate;
    private SmartRefreshLayout refreshLayout; // 下拉刷新
    private RecyclerView recycleType, rlCounselorList, rlRecommendCounselorList; // 保障类型、顾问LIst
    private NestedScrollView layoutNoCounselor;

    /**
     * An empty cityId sends no city filter at all. cityName starts as "未定位", and cityHandler
     * checks for that exact value to tell that no location arrived; locationCity is written only
     * from a location result.
     */
    private String cityId = "", cityName = "未定位", locationCity = "";
    /**
     * Filter codes taken from the type strip and the two popups. A null or empty value is left out
     * of the request body, and all three are cleared when the city changes.
     */
    private String distance, sortType, insuranceId;
    private boolean locationAvailable = true; // 定位是否可用
    private boolean hasConsultants = true; // 当前城市有无顾问
    /**
     * Page index sent to the server, starting at 0. Refresh resets it, load-more increments it
     * before the request, and a failed load-more rolls it back.
     */
    private int page = 0;
    private String pageSize = "10";
    /**
     * Chooses between replacing the list (true) and appending to it (false) when loadCounselors
     * gets a result.
     */
    private boolean refreshing = true; // 当前为刷新是为true，加载为false
    /**
     * Read by the change-city tap, which opens the picker when true and the guide dialog when
     * false, and by the recommend view, which picks its hint text from it. It is set false only
     * when permission is denied.
     */
    private boolean locationPermitted = true; // 是否获取到定位权限
    /**
     * The popups are created once and reused, so a city change cannot rebuild them directly; these
     * flags tell the next show call to reload the options and select the first item again.
     */
    private boolean resetDistanceOptions = false; // 是否重置距离选项
    private boolean resetSortOptions = false; // 是否重置排序选项

    private FindCounselorGuaranteeTypeAdapter guaranteeTypeAdapter;
    private GoodCounselorAdapter goodCounselorAdapter;
    private GoodCounselorAdapter recommendAdapter; // 推荐列表
    private MSimpleStringAdapter distanceAdapter, sortAdapter;

    private LocationHelper cityLocator;
    private RxPermissions rxPermissions;

    /**
     * Each load method registers its own listener on this presenter right before it sends a
     * request, so a response goes to the most recently set listener of that kind.
     */
    private FindCounselorPresenter counselorRepo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_counselor_list);
        // The locator listener is set before requestLocation can start locating, so the first fix
        // is not missed.
        rxPermissions = new RxPermissions(this);
        cityLocator = new LocationHelper(this);
        cityLocator.setLocationListener(locationListener);

        counselorRepo = new FindCounselorPresenter(this);
        // initViews must run first, because initRefresh and initListeners use the views and
        // adapters it creates.
        initViews();
        initRefresh();
        initListeners();
        requestLocation();
        // Lets another screen push a city choice by broadcast; it is unregistered in onDestroy.
        registerReceiver(cityChangeReceiver, new IntentFilter("com.veltavan.bxjd.RECIVER_CHOOSE_CITY"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100 && data != null) {
            if ("全国".equals(data.getStringExtra("cityName"))) {
                cityId = "";
            } else {
                cityId = data.getStringExtra("cityId");
            }
            cityName = data.getStringExtra("cityName");
            tvLocationCity.setText(cityName);
            // Clearing the filters and restoring the default labels keeps the old city's choices
            // out of the new city's query.
            distance = null;
            sortType = null;
            insuranceId = null;
            tvNearby.setText("附近");
            tvNearby.setTextColor(Color.parseColor("#333333"));
            tvSort.setText("智能排序");
            tvSort.setTextColor(Color.parseColor("#333333"));
            // The popups may be open or cached, so they are reset lazily on their next show.
            resetDistanceOptions = true;
            resetSortOptions = true;
            // Restarts the whole chain: types first, then the counselor list or the recommend
            // list.
            loadGoodAtDirections();
        }
    }

    private void initViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        layoutLoadData = (LinearLayout) findViewById(R.id.layout_load_data);
        layoutLocation = (LinearLayout) findViewById(R.id.layout_location);
        layoutHaveCounselor = (LinearLayout) findViewById(R.id.layout_have_counselor);
        recycleType = (RecyclerView) findViewById(R.id.recycle_type);
        tvLocationCity = (TextView) findViewById(R.id.tv_location_city);
        ivLocation = (ImageView) findViewById(R.id.iv_location);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rlCounselorList = (RecyclerView) findViewById(R.id.rl_counselor_list);
        layoutNoData = (LinearLayout) findViewById(R.id.layout_no_data);
        layoutFiltrate = (RelativeLayout) findViewById(R.id.layout_filtrate);
        layoutNearby = (LinearLayout) findViewById(R.id.layout_nearby);
        layoutSort = (LinearLayout) findViewById(R.id.layout_sort);
        tvNearby = (TextView) findViewById(R.id.tv_nearby);
        tvSort = (TextView) findViewById(R.id.tv_sort);
        layoutNoCounselor = (NestedScrollView) findViewById(R.id.layout_no_counselor);
        layoutChangeCity = (LinearLayout) findViewById(R.id.layout_change_city);
        rlRecommendCounselorList = (RecyclerView) findViewById(R.id.rl_recommend_counselor_list);
        tvLocationInfo = (TextView) findViewById(R.id.tv_location_info);
        ivCityChange = (ImageView) findViewById(R.id.iv_city_change);

        // The guarantee-type strip scrolls horizontally; both counselor lists are vertical and
        // share one item layout.
        LinearLayoutManager mLlayoutManager = new LinearLayoutManager(this);
        mLlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleType.setLayoutManager(mLlayoutManager);

        // All three adapters start with no data and are filled later by setDatas from the network
        // callbacks.
        guaranteeTypeAdapter = new FindCounselorGuaranteeTypeAdapter(this, null, R.layout.item_find_counselor_guarantee_type);
        recycleType.setAdapter(guaranteeTypeAdapter);

        goodCounselorAdapter = new GoodCounselorAdapter(this, null, R.layout.item_high_quality_counselor);
        rlCounselorList.setLayoutManager(new LinearLayoutManager(this));
        rlCounselorList.setAdapter(goodCounselorAdapter);

        recommendAdapter = new GoodCounselorAdapter(this, null, R.layout.item_high_quality_counselor);
        rlRecommendCounselorList.setLayoutManager(new LinearLayoutManager(this));
        rlRecommendCounselorList.setAdapter(recommendAdapter);
    }

    private void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current cityName goes to the picker, and its choice comes back through
                // onActivityResult.
                startActivityForResult(new Intent(FindCounselorListActivity.this, CosultantChangeCityActivity.class).putExtra("cityName", cityName), 0);
            }
        });
        layoutChangeCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When location permission was denied, this entry opens the guide dialog instead
                // of the city picker.
                if (locationPermitted) {
                    startActivityForResult(new Intent(FindCounselorListActivity.this, CosultantChangeCityActivity.class).putExtra("cityName", cityName), 0);
                } else { // 权限被拒绝
                    NotificationGuideDialog.show(FindCounselorListActivity.this);
                }
            }
        });
        guaranteeTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // Marks the tapped type as selected and stores its id. autoRefresh then fires
                // onRefresh, which reloads from page 0 with the new insuranceId.
                guaranteeTypeAdapter.setLastPostion(position);
                guaranteeTypeAdapter.notifyDataSetChanged();
                insuranceId = ((FindCounselorTypeBean.GoodAtDirections) item).getId();
                refreshLayout.autoRefresh();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        goodCounselorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // The main list and the recommend list both open the counselor homepage by the
                // item's user id.
                ActivityNavigator.toConsultantHomepage(FindCounselorListActivity.this, ((GoodCounselorItem) item).getUserId());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                ActivityNavigator.toConsultantHomepage(FindCounselorListActivity.this, ((GoodCounselorItem) item).getUserId());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        layoutNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The other popup is closed first, so only one filter popup is open at a time;
                // showDistancePopup itself toggles its own popup.
                if (sortPopup != null && sortPopup.isShowing()) {
                    sortPopup.dismiss();
                }
                showDistancePopup();
            }
        });
        layoutSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (distancePopup != null && distancePopup.isShowing()) {
                    distancePopup.dismiss();
                }
                showSortPopup();
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout iRefreshLayout) {
                // A pull-down refresh always starts over at page 0 and replaces the list.
                refreshing = true;
                page = 0;
                loadCounselors();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout iRefreshLayout) {
                // The page is increased before the request. For example, after page 0 has loaded,
                // a load-more asks for page 1; if that fails, onFailure puts page back to 0.
                page++;
                refreshing = false;
                loadCounselors();
            }
        });
    }

    /**
     * 根据城市加载顾问擅长的保障类别
     */
    private void loadGoodAtDirections() {
        // A result whose exist flag is "1" means the city has counselors. A null result or any
        // other flag is treated as an empty city.
        counselorRepo.setTypeListener(new FindCounselorPresenter.TypeListener() {
            @Override
            public void onSuccess(FindCounselorTypeBean result) {
                if (result != null && "1".equals(result.getExist())) { // 地区有顾问
                    Log.d("find", "地区有顾问");
                    // The type strip is filled only for cities that have counselors, and the list
                    // is then fetched fresh from page 0.
                    guaranteeTypeAdapter.setDatas(result.getGoodAtDirections());
                    hasConsultants = true;
                    refreshing = true;
                    page = 0;
                    loadCounselors();
                } else { // 地区暂无顾问
                    Log.d("find", "地区无顾问");
                    hasConsultants = false;
                    loadRecommendCounselors();
                }
            }

            @Override
            public void onFailure() {
                // A failure falls back to the same recommend view as an empty city.
                loadRecommendCounselors();
            }
        });

        counselorRepo.loadTypes(cityId);
    }

    /**
     * 加载顾问列表
     */
    private void loadCounselors() {
        counselorRepo.setCounselorListListener(new FindCounselorPresenter.CounselorListListener() {
            @Override
            public void onSuccess(List<GoodCounselorItem> consultants) {
                // The loading panel is hidden on the first result of either kind.
                layoutLoadData.setVisibility(View.GONE);
                if (refreshing) {
                    // On refresh, a non-empty page replaces the list. An empty or null page keeps
                    // the have-counselor layout visible but swaps its list for the no-data view.
                    if (consultants != null && consultants.size() > 0) {
                        goodCounselorAdapter.setDatas(consultants);
                        layoutNoData.setVisibility(View.GONE);
                        layoutNoCounselor.setVisibility(View.GONE);
                        layoutHaveCounselor.setVisibility(View.VISIBLE);
                        rlCounselorList.setVisibility(View.VISIBLE);
                    } else {
                        layoutNoCounselor.setVisibility(View.GONE);
                        layoutHaveCounselor.setVisibility(View.VISIBLE);
                        rlCounselorList.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Load-more appends to the existing items and does not change which panel is
                    // shown.
                    goodCounselorAdapter.addDatas(consultants);
                }
                // Both are finished because either a refresh or a load-more may be the one in
                // progress.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure() {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; the page > 0 check keeps it from going below 0.
                if (!refreshing && page > 0) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

        // Only non-empty filters are set on the body. Page and size are sent as strings, and size
        // is always "10".
        ConsultantListBody body = new ConsultantListBody();
        if (!TextUtils.isEmpty(cityId))
            body.setCityId(cityId);
        body.setPage(String.valueOf(page));
        body.setSize(pageSize);
        if (!TextUtils.isEmpty(sortType))
            body.setSortType(sortType);
        if (!TextUtils.isEmpty(insuranceId)) {
            body.setInsuranceId(insuranceId);
        }
        if (!TextUtils.isEmpty(distance)) {
            body.setDistance(distance);
        }

        counselorRepo.loadCounselors(body);
    }

    /**
     * 加载推荐的顾问列表
     */
    private void loadRecommendCounselors() {
        // Switches to the no-counselor panel filled with recommended counselors, used when the
        // city has none or the location or types step failed.
        counselorRepo.setRecommendListener(new FindCounselorPresenter.CounselorListListener() {
            @Override
            public void onSuccess(List<GoodCounselorItem> consultants) {
                recommendAdapter.setDatas(consultants);
                layoutLoadData.setVisibility(View.GONE);
                layoutNoCounselor.setVisibility(View.VISIBLE);
                layoutHaveCounselor.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                // Without location permission, the hint points the user to location settings and
                // hides the change-city arrow; otherwise it offers a city change.
                if (!locationPermitted) {
                    ivCityChange.setVisibility(View.GONE);
                    tvLocationInfo.setText("请查看定位设置");
                } else {
                    ivCityChange.setVisibility(View.VISIBLE);
                    tvLocationInfo.setText("切换城市");
                }
            }

            @Override
            public void onFailure() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                layoutNoData.setVisibility(View.GONE);
                layoutNoCounselor.setVisibility(View.VISIBLE);
                layoutHaveCounselor.setVisibility(View.GONE);
            }
        });
        counselorRepo.loadRecommendCounselors();
    }

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // 61: GPS定位结果, 161: 网络定位结果
            if (location.getLocType() == 61) {
                cityName = location.getCity();
                locationCity = location.getCity();
            } else if (location.getLocType() == 161) {
                cityName = location.getCity();
                locationCity = location.getCity();
            }
            // Shares the located city with the rest of the app through the application object.
            BxjdApplication.getInstance().setLocationCity(locationCity);
            // Locating stops after the first callback, so a city is looked up at most once per
            // start.
            cityLocator.stopLocation();
            // View work is passed to cityHandler, which runs on the thread that created it, the
            // main thread where the activity is built. closeProgress ends the progress shown when
            // locating started.
            cityHandler.sendEmptyMessage(0);
            closeProgress();
        }

        @Override
        public void onConnectHotSpotMessage(String errorInfo, int errorCode) {

        }
    };

    @SuppressLint("HandlerLeak")
    private Handler cityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d("find", "cityname: " + cityName);
            // With no city, no request is made; the user sees the change-city hint, and the
            // loading panel is hidden.
            if ("未定位".equals(cityName)) {
                locationAvailable = false;
                tvLocationInfo.setText("切换城市");
                ivCityChange.setVisibility(View.VISIBLE);
                ivLocation.setVisibility(View.GONE);
                layoutLoadData.setVisibility(View.GONE);
            } else {
                ivLocation.setVisibility(View.VISIBLE);
                // Turns the located city name into the id that the type and list requests use.
                cityId = cityLocator.getCityId(cityName);
                loadGoodAtDirections();
            }
            tvLocationCity.setText(cityName);
        }
    };

    @SuppressLint("CheckResult")
    private void requestLocation() {
        // From Android 6 on, location permission must be granted at runtime. RxPermissions emits
        // one boolean that is true only if both permissions were granted.
        if (VersionUtils.isMarshmallowOrAbove()) {
            rxPermissions.request(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            // The progress shown here is closed in onReceiveLocation.
                            showMProgress();
                            locationPermitted = true;
                            cityLocator.startLocation();
                        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                                | shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            ToastUtils.showToast(mContext, "已拒绝权限");
                            tvLocationInfo.setText("请查看定位设置");
                            ivCityChange.setVisibility(View.GONE);
                            locationPermitted = false;
                            // Without location, the screen skips the types step and goes straight
                            // to the recommend list.
                            loadRecommendCounselors();
                        } else {
                            ToastUtils.showToast(mContext, "获取权限失败，需去系统设置中打开");
                            tvLocationInfo.setText("请查看定位设置");
                            ivCityChange.setVisibility(View.GONE);
                            locationPermitted = false;
                            loadRecommendCounselors();
                        }
                    });
        } else {
            // Below Android 6 the permissions come with the install, so locating starts at once
            // and locationPermitted keeps its default of true.
            showMProgress();
            cityLocator.startLocation();
        }
    }

    /**
     * Each popup is built on first use and reused after that, so its adapter and selection stay
     * between openings.
     */
    private PopupWindow distancePopup, sortPopup; // 距离与智能排序

    private void showDistancePopup() {
        // On first use, builds a full-width dropdown on the shared filter layout, with a
        // translucent black background, made focusable so it takes touches, and loads the distance
        // options.
        if (distancePopup == null) {// 首次创建弹窗
            distancePopup = new PopupWindow(this);
            distancePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            distancePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            distancePopup.setAnimationStyle(R.style.PopupAnimation);
            distancePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            distancePopup.setBackgroundDrawable(new ColorDrawable(0xB0000000));
            distancePopup.setFocusable(true);
            View faceView = LayoutInflater.from(this).inflate(R.layout.layout_filtrate_counselor, null, false);

            RecyclerView rlCounselorList = (RecyclerView) faceView.findViewById(R.id.rl_filtrate_list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rlCounselorList.setLayoutManager(layoutManager);
            distanceAdapter = new MSimpleStringAdapter(this, null);
            rlCounselorList.setAdapter(distanceAdapter);
            distanceAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                    distanceAdapter.setLastPosition(position);
                    distanceAdapter.notifyDataSetChanged();
                    MSimpleStringAdapter.SimpleBean info = (MSimpleStringAdapter.SimpleBean) item;
                    // The option's code becomes the distance filter; for example, picking "5千米以内"
                    // sets distance to "5000". The popup then closes and autoRefresh reloads from
                    // page 0.
                    distance = info.getCode();
                    tvNearby.setText(info.getContent());
                    tvNearby.setTextColor(Color.parseColor("#57D3CA"));
                    dismissDistancePopup();
                    refreshLayout.autoRefresh();
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                    return false;
                }
            });
            distancePopup.setContentView(faceView);
            distanceAdapter.setDatas(buildDistanceOptions());
        }
        // Set after a city change: reloads the options and moves the highlight back to the first
        // item, matching the cleared distance. The flag is cleared so this happens only once.
        if (resetDistanceOptions) {
            distanceAdapter.setLastPosition(0);
            distanceAdapter.setDatas(buildDistanceOptions());
            resetDistanceOptions = false;
        }
        // Tapping the filter bar again while the popup is open closes it instead of reopening it.
        if (distancePopup.isShowing()) {
            dismissDistancePopup();
        } else {
            distancePopup.showAsDropDown(layoutFiltrate);
        }
    }

    private void showSortPopup() {
        // Built the same way as the distance popup, but with the sort options; its selection
        // writes sortType.
        if (sortPopup == null) {// 首次创建弹窗
            sortPopup = new PopupWindow(this);
            sortPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sortPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            sortPopup.setAnimationStyle(R.style.PopupAnimation);
            sortPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            sortPopup.setBackgroundDrawable(new ColorDrawable(0xB0000000));
            sortPopup.setFocusable(true);
            View faceView = LayoutInflater.from(this).inflate(R.layout.layout_filtrate_counselor, null, false);

            RecyclerView rlCounselorList = (RecyclerView) faceView.findViewById(R.id.rl_filtrate_list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rlCounselorList.setLayoutManager(layoutManager);
            sortAdapter = new MSimpleStringAdapter(this, null);
            rlCounselorList.setAdapter(sortAdapter);
            sortAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                    sortAdapter.setLastPosition(position);
                    sortAdapter.notifyDataSetChanged();
                    MSimpleStringAdapter.SimpleBean info = (MSimpleStringAdapter.SimpleBean) item;
                    // For example, picking "方案数由多至少" sets sortType to "2" before the reload.
                    sortType = info.getCode();
                    tvSort.setText(info.getContent());
                    tvSort.setTextColor(Color.parseColor("#57D3CA"));
                    dismissSortPopup();
                    refreshLayout.autoRefresh();
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                    return false;
                }
            });
            sortPopup.setContentView(faceView);
            sortAdapter.setDatas(buildSortOptions());
        }
        // Restores the first sort option after a city change, matching the cleared sortType.
        if (resetSortOptions) {
            sortAdapter.setLastPosition(0);
            sortAdapter.setDatas(buildSortOptions());
            resetSortOptions = false;
        }
        if (sortPopup.isShowing()) {
            dismissSortPopup();
        } else {
            sortPopup.showAsDropDown(layoutFiltrate);
        }
    }

    /**
     * Label and code pairs for the distance filter. The first entry has no code, so picking it
     * sends no distance.
     */
    private List<MSimpleStringAdapter.SimpleBean> buildDistanceOptions() {
        List<MSimpleStringAdapter.SimpleBean> datas = new ArrayList<>();
        datas.add(new MSimpleStringAdapter.SimpleBean("全部", ""));
        datas.add(new MSimpleStringAdapter.SimpleBean("1千米以内", "1000"));
        datas.add(new MSimpleStringAdapter.SimpleBean("5千米以内", "5000"));
        datas.add(new MSimpleStringAdapter.SimpleBean("10千米以内", "10000"));
        return datas;
    }

    /**
     * Label and code pairs for the sort order. Codes "1" to "5" are sent as sortType, and the
     * first entry sends none.
     */
    private List<MSimpleStringAdapter.SimpleBean> buildSortOptions() {
        List<MSimpleStringAdapter.SimpleBean> datas = new ArrayList<>();
        datas.add(new MSimpleStringAdapter.SimpleBean("智能排序", ""));
        datas.add(new MSimpleStringAdapter.SimpleBean("工作年限由高至低", "1"));
        datas.add(new MSimpleStringAdapter.SimpleBean("方案数由多至少", "2"));
        datas.add(new MSimpleStringAdapter.SimpleBean("咨询数由多至少", "3"));
        datas.add(new MSimpleStringAdapter.SimpleBean("约见数由多至少", "4"));
        datas.add(new MSimpleStringAdapter.SimpleBean("有用数由多至少", "5"));
        return datas;
    }

    /**
     * These helpers check for null, so they can be called before the popup exists, as onDestroy
     * may do.
     */
    private void dismissDistancePopup() {
        if (distancePopup != null && distancePopup.isShowing()) {
            distancePopup.dismiss();
        }
    }

    private void dismissSortPopup() {
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Open popups are closed and locating is stopped so none of them outlives the activity.
        // The receiver registered in onCreate is unregistered here.
        super.onDestroy();
        dismissDistancePopup();
        dismissSortPopup();
        cityLocator.stopLocation();
        unregisterReceiver(cityChangeReceiver);
    }

    /**
     * Applies a city chosen elsewhere the same way onActivityResult does, except that cityId is
     * taken as given, with no nationwide mapping.
     */
    private BroadcastReceiver cityChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.veltavan.bxjd.RECIVER_CHOOSE_CITY".equals(intent.getAction())) {
                // Each reset here must match the one in onActivityResult, or filters from the old
                // city would carry into the new query.
                cityId = intent.getStringExtra("cityId");
                cityName = intent.getStringExtra("cityName");
                tvLocationCity.setText(cityName);
                distance = null;
                sortType = null;
                insuranceId = null;
                tvNearby.setText("附近");
                tvNearby.setTextColor(Color.parseColor("#333333"));
                tvSort.setText("智能排序");
                tvSort.setTextColor(Color.parseColor("#333333"));
                resetDistanceOptions = true;
                resetSortOptions = true;
                loadGoodAtDirections();
            }
        }
    };
}
