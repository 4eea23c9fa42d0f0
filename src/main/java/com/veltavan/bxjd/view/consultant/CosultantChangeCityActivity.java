/*
 * Lets the user pick a city, either directly from a three-column grid of recommended cities or by
 * first choosing a province from a grid of provinces. onCreate reads the current city name from
 * the application, builds both grids and registers a receiver. It then fills the province grid
 * synchronously and the recommended grid asynchronously. Picking a recommended city ends the
 * screen with result code 100, carrying cityName and cityId. Picking a province starts
 * ConsultantChooseCityActivity and leaves this screen open until a broadcast with the choose-city
 * action finishes it, so the registration in onCreate and the unregistration in onDestroy must
 * stay paired.
 */
package com.veltavan.bxjd.view.consultant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalranix.lib_widget.supportadapter.OnItemClickListener;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.location.ChangeCityProvinceAdapter;
import com.veltavan.bxjd.adapter.location.RecommendCityAdapter;
import com.veltavan.bxjd.bean.location.RecommendCityItem;
import com.veltavan.bxjd.presenter.RecommendCityLoader;
import com.veltavan.bxjd.helper.LocationHelper;
import com.veltavan.bxjd.network.bean.resultbean.AddressBean;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.FullyGridLayoutManager;
import com.veltavan.bxjd.view.widget.HeadView;

import java.util.List;

/**
 * 切换城市
 */
public class CosultantChangeCityActivity extends BaseActivity {


    private HeadView headView;
    private RecyclerView allCityList, recommendCityList;
    private TextView locationCityText;

    //省列表
    private List<AddressBean> provinces;
    private ChangeCityProvinceAdapter provinceAdapter;
    private RecommendCityAdapter recommendAdapter;

    /**
     * This default is always replaced in onCreate by the application's city name before it reaches
     * the label.
     */
    private String cityName = "未定位";

    private RecommendCityLoader recommendCityLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_city2);
        cityName = BxjdApplication.getInstance().getCityName();
        Log.d("changeCity", "cityName: " + cityName);
        // The init methods run in this order because initListeners attaches to adapters that
        // initViews creates.
        initHeadView();
        initViews();
        initListeners();
        // This can only run after initViews, which is where locationCityText is assigned.
        locationCityText.setText(cityName);
        // The receiver is registered before any province can be tapped, so the broadcast from the
        // province flow can close this screen.
        registerReceiver(chooseCityReceiver, new IntentFilter("com.veltavan.bxjd.RECIVER_CHOOSE_CITY"));
        loadProvinces();
        loadRecommendCities();
    }

    private void initHeadView() {
        headView = (HeadView) findViewById(R.id.head_view);
        headView.setTitle("切换城市",
                0, 0);
        headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    private void initViews() {
        locationCityText = (TextView) findViewById(R.id.tv_location_city);
        recommendCityList = (RecyclerView) findViewById(R.id.recycle_recommend_city);
        allCityList = (RecyclerView) findViewById(R.id.recycle_all_city);


        // Both grids use three columns.
        recommendCityList.setLayoutManager(new FullyGridLayoutManager(this, 3));
        allCityList.setLayoutManager(new FullyGridLayoutManager(this, 3));
        // The adapters start with null data and get their lists later through setDatas in the two
        // load methods.
        provinceAdapter = new ChangeCityProvinceAdapter(this, null, R.layout.item_change_city);
        allCityList.setAdapter(provinceAdapter);
        recommendAdapter = new RecommendCityAdapter(this, null, R.layout.item_change_city);
        recommendCityList.setAdapter(recommendAdapter);
    }

    private void initListeners() {
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                // The cast relies on provinceAdapter holding only AddressBean items, as
                // loadProvinces supplies.
                AddressBean info = (AddressBean) o;
                // Only the province name is passed on, and this screen is not finished here; it
                // closes later when the choose-city broadcast arrives.
                startActivity(new Intent(CosultantChangeCityActivity.this,
                        ConsultantChooseCityActivity.class)
                        .putExtra("provinceName", info.getName()));

            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return false;
            }
        });

        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {

                RecommendCityItem cityItem = (RecommendCityItem) o;
                // The caller receives result code 100 with both extras; finish follows immediately
                // so the result is delivered at once.
                setResult(100, new Intent().putExtra("cityName", cityItem.getCityName())
                        .putExtra("cityId", cityItem.getCityId()));
                finish();

            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return false;
            }
        });
    }

    /**
     * 获取省列表
     */
    private void loadProvinces() {
        //获取省列表
        LocationHelper helper = new LocationHelper(this);
        // The provinces are read synchronously on the calling thread, so the grid is filled before
        // onCreate returns.
        provinces = helper.getProvinces();

        //显示省列表
        provinceAdapter.setDatas(provinces);
    }

    /**
     * 加载推荐城市列表
     */
    private void loadRecommendCities() {
        showMProgress();
        // The loader and its callback are built on the first call only, and later calls reuse
        // them.
        if (recommendCityLoader == null) {
            recommendCityLoader = new RecommendCityLoader(this);
            recommendCityLoader.setCallback(new RecommendCityLoader.RecommendCityCallback() {
                @Override
                public void onSuccess(List<RecommendCityItem> cities) {
                    // Progress is closed on both success and failure, so the indicator shown above
                    // never stays up.
                    closeProgress();
                    //显示推荐城市
                    recommendAdapter.setDatas(cities);
                }

                @Override
                public void onFailure() {
                    closeProgress();
                }
            });
        }

        recommendCityLoader.load();
    }

    private BroadcastReceiver chooseCityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only this action, and the check compares the same string before
            // finishing the screen.
            if ("com.veltavan.bxjd.RECIVER_CHOOSE_CITY".equals(intent.getAction())) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registerReceiver call in onCreate.
        unregisterReceiver(chooseCityReceiver);
    }

}
