/*
 * Shows a paged list of custom schemes for one city, filtered by the guarantee type picked in a
 * horizontal strip. The city comes from the launching intent, from a Baidu location fix passed
 * through the main-thread handler, or from ChangeCityActivity's result. Each of these paths ends
 * in loadSchemesByCity, which first asks RecommendCityLoader2 for the types and, on a non-empty
 * answer, for the first scheme page. Pull-to-refresh and load-more reuse loadSchemeList; the
 * shared page and refreshing fields decide which page is asked for and whether the adapter
 * replaces or appends. hasData and updateEmptyState switch between the list and the no-data
 * layout.
 */
package com.veltavan.bxjd.view.custom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dalranix.lib_widget.supportadapter.OnItemClickListener;
import com.google.gson.Gson;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.custom.CounselorCustomSchemeAdapter;
import com.veltavan.bxjd.adapter.custom.CounselorGuaranteeTypeAdapter;
import com.veltavan.bxjd.bean.custom.CounselorCustomSchemeItem;
import com.veltavan.bxjd.bean.custom.GuaranteeTypeItem;
import com.veltavan.bxjd.bean.preseneter.custom.CustomSchemeResultBean;
import com.veltavan.bxjd.presenter.DataLoader;
import com.veltavan.bxjd.presenter.RecommendCityLoader2;
import com.veltavan.bxjd.helper.LocationHelper;
import com.veltavan.bxjd.util.ServerConfig;
import com.veltavan.bxjd.util.UserSession;
import com.veltavan.bxjd.network.bean.requstbody.custom.SchemeListBody;
import com.veltavan.bxjd.network.bean.resultbean.AddressBean;
import com.veltavan.bxjd.network.bean.resultbean.TokenStringBean;
import com.veltavan.bxjd.view.WebViewActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.location.ChangeCityActivity;
import com.veltavan.bxjd.view.widget.HeadView;
import com.utils.StatusBarUtils;

import java.util.List;

public class CounselorSchemeListActivity extends BaseActivity {
    private HeadView headView;
    private RecyclerView typeRecyclerView;
    private SwipeToLoadLayout swipeLayout;
    private RecyclerView schemeRecyclerView;
    private LinearLayout haveDataLayout;
    private LinearLayout noDataLayout;
    private LinearLayout changeCityLayout;

    private CounselorGuaranteeTypeAdapter typeAdapter;
    private CounselorCustomSchemeAdapter schemeAdapter;
    private RecommendCityLoader2 schemeRequest;
    private LocationHelper cityLocator;

    /**
     * City table from LocationHelper, used to turn a located city name into the cityId that the
     * requests need.
     */
    private List<AddressBean> addressList;

    // 数据
    private boolean hasData = true;
    /**
     * Zero-based page sent in SchemeListBody. It is reset to 0 on every refresh, type change or
     * city change, and raised by one on each load-more.
     */
    private int page = 0;
    /**
     * Decides in schemeCallback whether the answer replaces the list (true) or is appended to it
     * (false).
     */
    private boolean refreshing = true;
    /**
     * Starts at "0" and changes only when a type with a different, non-empty id is tapped, so a
     * city reload keeps the current value.
     */
    private String guaranteeTypeId = "0";
    private String cityId = "";
    /**
     * The text "未定位" is the marker the handler checks for a failed location; it is also the first
     * label the header shows.
     */
    private String cityName = "未定位";
    /**
     * Set only from a GPS or network fix and stays empty otherwise; its value is published to
     * BxjdApplication after every location callback.
     */
    private String locatedCityName = "";

    /**
     * Answer to requestGuaranteeTypes. A non-empty type list fills the strip, turns swipe gestures
     * on and chains the scheme request; an empty or failed answer shows the no-data layout with
     * gestures off. updateEmptyState also closes the progress that loadSchemesByCity opened.
     */
    private DataLoader.Callback typeCallback = new DataLoader.Callback() {
        @Override
        public void onSuccess(DataLoader.CallbackResult data) {
            CustomSchemeResultBean customSchemeResultBean = (CustomSchemeResultBean) data;

            if (customSchemeResultBean.getGuaranteeTypeItemList() != null && customSchemeResultBean.getGuaranteeTypeItemList().size() > 0) {
                hasData = true;
                typeAdapter.setDatas(customSchemeResultBean.getGuaranteeTypeItemList());

                swipeLayout.setRefreshEnabled(true);
                swipeLayout.setLoadMoreEnabled(true);

                // 加载方案列表
                loadSchemeList();
            } else {
                hasData = false;
                swipeLayout.setRefreshEnabled(false);
                swipeLayout.setLoadMoreEnabled(false);
            }

            updateEmptyState();
        }

        @Override
        public void onFailure() {
            closeProgress();

            hasData = false;
            updateEmptyState();

            swipeLayout.setRefreshEnabled(false);
            swipeLayout.setLoadMoreEnabled(false);
        }
    };

    /**
     * Answer to requestSchemeList. Both outcomes stop the refresh and load-more indicators so the
     * swipe layout can start another request.
     */
    private DataLoader.Callback schemeCallback = new DataLoader.Callback() {
        @Override
        public void onSuccess(DataLoader.CallbackResult data) {
            CustomSchemeResultBean customSchemeResultBean = (CustomSchemeResultBean) data;

            if (refreshing) {
                schemeAdapter.setDatas(customSchemeResultBean.getSchemeItems());
            } else {
                schemeAdapter.addDatas(customSchemeResultBean.getSchemeItems());
            }

            swipeLayout.setLoadingMore(false);
            swipeLayout.setRefreshing(false);

            closeProgress();
        }

        @Override
        public void onFailure() {
            closeProgress();
            // A failed load-more did not fetch its page, so the next load-more asks for it again.
            if (!refreshing && page > 0) {
                page--;
            }
            swipeLayout.setLoadingMore(false);
            swipeLayout.setRefreshing(false);
        }
    };

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only GPS and network fixes give a city. Any other location type leaves cityName as
            // it was, so with no earlier value the handler still sees "未定位".
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                cityName = bdLocation.getCity();
                locatedCityName = bdLocation.getCity();
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                cityName = bdLocation.getCity();
                locatedCityName = bdLocation.getCity();
            }

            // 定位成功的值全局获取
            BxjdApplication.getInstance().setLocatedCity(locatedCityName);

            // Location is stopped after the first callback, so one fix drives one load. The empty
            // message then moves the work to the handler, which touches the views.
            cityLocator.stopLocation();
            messageHandler.sendEmptyMessage(0);
        }

        @Override
        public void onConnectHotSpotMessage(String errorMsg, int statusCode) {

        }
    };

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d("schemelist", "cityname: " + cityName);

            if ("未定位".equals(cityName)) {
                hasData = false;
                updateEmptyState();
            } else {
                headView.setRightLayoutText(cityName);
                // Name-to-id lookup against the table loaded in onCreate.
                cityId = cityLocator.getCityId(cityName, addressList);

                loadSchemesByCity();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_counselor_scheme_list);

        // The locator and its listener are set up before the branch below, because locateCity
        // starts location and the handler reads addressList.
        cityLocator = new LocationHelper(this);
        addressList = cityLocator.getAddressList();
        cityLocator.registerLocationListener(locationListener);

        initHeadView();

        initRecyclerViews();

        initListeners();

        initRefreshListeners();

        // 如果有区域 ID，则直接加载列表；否则，系统定位后，加载列表
        if (getIntent() != null && !isEmpty(getIntent().getStringExtra("cityId"))) {
            cityId = getIntent().getStringExtra("cityId");
            cityName = getIntent().getStringExtra("cityName");
            headView.setRightLayoutText(cityName);

            loadSchemesByCity();
        } else {
            locateCity();
        }

        // 首次加载，不允许刷新
        swipeLayout.setRefreshEnabled(false);
        // These run right after the load has started, but its answer arrives later through
        // typeCallback, which turns gestures back on only when types were found.
        swipeLayout.setLoadMoreEnabled(false);
    }

    private void initHeadView() {
        headView = findViewById(R.id.head_view);
        headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        headView.setTitle("定制保障", 0, 0);
        // The header's right slot shows cityName and opens ChangeCityActivity with request code 0;
        // unlike the change-city layout, it passes no current city.
        headView.setRightLayout(R.drawable.icon_head_view_location, cityName, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 修改城市
                startActivityForResult(new Intent(CounselorSchemeListActivity.this, ChangeCityActivity.class), 0);
            }
        });
    }

    private void initRecyclerViews() {
        typeRecyclerView = findViewById(R.id.recycle_type);
        swipeLayout = findViewById(R.id.swipeToLoadLayout);
        schemeRecyclerView = findViewById(R.id.swipe_target);
        haveDataLayout = findViewById(R.id.layout_have_data);
        noDataLayout = findViewById(R.id.layout_no_data);
        changeCityLayout = findViewById(R.id.layout_change_city);

        schemeRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(this);
        typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeRecyclerView.setLayoutManager(typeLayoutManager);
        // Both adapters start with no data; typeCallback and schemeCallback fill them.
        typeAdapter = new CounselorGuaranteeTypeAdapter(this, null, R.layout.item_counselor_scheme_top_type);
        typeRecyclerView.setAdapter(typeAdapter);

        schemeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        schemeAdapter = new CounselorCustomSchemeAdapter(this, null, R.layout.item_counselor_scheme);
        schemeRecyclerView.setAdapter(schemeAdapter);
    }

    private void initListeners() {
        changeCityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 修改城市
                startActivityForResult(new Intent(CounselorSchemeListActivity.this, ChangeCityActivity.class).putExtra("cityName", cityName), 0);
            }
        });

        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                // 修改选中样式
                typeAdapter.setLastPostion(position);
                // The highlight moves on every tap, but a reload happens only when the tapped id
                // is non-empty and differs from guaranteeTypeId. Tapping the selected type again
                // just redraws the strip.
                typeAdapter.notifyDataSetChanged();

                GuaranteeTypeItem type = (GuaranteeTypeItem) data;
                Log.d("scheme", "typeId: " + type.getGuaranteeTypeId());
                Log.d("scheme", "guaranteeTypeId: " + guaranteeTypeId);

                if (!isEmpty(type.getGuaranteeTypeId()) && !guaranteeTypeId.equals(type.getGuaranteeTypeId())) {
                    guaranteeTypeId = type.getGuaranteeTypeId();

                    // A new type starts from page 0 and replaces the list rather than appending to
                    // it.
                    refreshing = true;
                    page = 0;

                    loadSchemeList();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });

        schemeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                // The detail opens in a WebView, with the scheme id and the session token passed
                // as query parameters, and the app channel as the page's data.
                CounselorCustomSchemeItem item = (CounselorCustomSchemeItem) data;
                TokenStringBean tokenStringBean = new TokenStringBean();
                tokenStringBean.setChannel("APP");

                startActivity(new Intent(CounselorSchemeListActivity.this, WebViewActivity.class)
                        .putExtra("webStr", new Gson().toJson(tokenStringBean)).putExtra("webUrl",
                        ServerConfig.getBaseUrl()  + "/customDetails?id=" + item.getId() + "&token=" + UserSession.getToken()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
    }

    private void initRefreshListeners() {
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 0 in replace mode and turns load-more back on.
                refreshing = true;
                page = 0;

                swipeLayout.setLoadMoreEnabled(true);
                loadSchemeList();
            }
        });

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request. With page 1 loaded, the next call asks
                // for page 2, and schemeCallback's onFailure steps it back to 1 if that request
                // fails.
                refreshing = false;
                page ++;

                loadSchemeList();
            }
        });
    }

    /** 区域联动后，加载列表 */
    private void loadSchemesByCity() {
        showMProgress();

        // The loader is built lazily by whichever of this method or loadSchemeList runs first, and
        // both register the same two callbacks.
        if (schemeRequest == null) {
            schemeRequest = new RecommendCityLoader2(this);
            schemeRequest.setTypeCallback(typeCallback);
            schemeRequest.setSchemeCallback(schemeCallback);
        }

        // A city change always restarts paging. The scheme request itself waits until typeCallback
        // confirms that the city has types.
        refreshing = true;
        page = 0;
        schemeRequest.requestGuaranteeTypes(cityId);
    }

    /** 定位当前城市，并加载 */
    private void locateCity() {
        // Progress stays up until the handler or typeCallback reaches updateEmptyState.
        showMProgress();

        cityLocator.startLocation();
    }

    private void loadSchemeList() {
        if (schemeRequest == null) {
            schemeRequest = new RecommendCityLoader2(this);
            schemeRequest.setSchemeCallback(schemeCallback);
            schemeRequest.setTypeCallback(typeCallback);
        }

        // The body reads the three shared fields at call time, so callers set page,
        // guaranteeTypeId and cityId before calling.
        SchemeListBody schemeListBody = new SchemeListBody();
        schemeListBody.setGuaranteeTypeId(guaranteeTypeId);
        schemeListBody.setPage(page);
        schemeListBody.setCityId(cityId);

        schemeRequest.requestSchemeList(schemeListBody);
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

        closeProgress();

        if (cityLocator != null) {
            // Releasing the locator ends the location session that locateCity started.
            cityLocator.release();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 显示修改后的城市
        if (resultCode == 100 && data != null) {
            // Only resultCode 100 with data is handled, and requestCode is not checked, so both
            // launch points feed into this branch.
            cityName = data.getStringExtra("cityName");
            cityId = data.getStringExtra("cityId");

            headView.setRightLayoutText(cityName);

            // 重新加载列表
            loadSchemesByCity();
        }
    }

    /**
     * Closes the progress for every caller, then shows exactly one of the two layouts according to
     * hasData.
     */
    private void updateEmptyState() {
        closeProgress();

        if (hasData) {
            haveDataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            haveDataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void changeStatusBarColor() {
        super.changeStatusBarColor();

        // Runs after the base class's own colouring, so this colour is the one left on the status
        // bar.
        StatusBarUtils.setColor(this, R.color.bg_counsoler_scheme_bar);
    }
}
