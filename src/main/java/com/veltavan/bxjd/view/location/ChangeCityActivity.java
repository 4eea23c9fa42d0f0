/*
 * Runs a city-switch screen that shows the current city name, a three-column grid of provinces
 * read locally through LocationHelper, and a grid of recommended cities loaded asynchronously
 * through RecommendCityLoader2. onCreate builds the views and adapters first, attaches listeners,
 * and only then fills the grids. Tapping a province opens ChooseCityActivity for that province.
 * Tapping a recommended city hands its name and id back to the caller with result code 100 and
 * closes the screen.
 */
package com.veltavan.bxjd.view.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalranix.lib_widget.supportadapter.OnItemClickListener;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.location.ChangeCityProvinceAdapter;
import com.veltavan.bxjd.adapter.location.RecommendCityAdapter;
import com.veltavan.bxjd.bean.location.RecommendCityItem;
import com.veltavan.bxjd.bean.preseneter.custom.CustomSchemeResultBean;
import com.veltavan.bxjd.presenter.DataLoader;
import com.veltavan.bxjd.presenter.RecommendCityLoader2;
import com.veltavan.bxjd.helper.LocationHelper;
import com.veltavan.bxjd.network.bean.resultbean.AddressBean;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.FullyGridLayoutManager;
import com.veltavan.bxjd.view.widget.HeadView;

import java.util.List;

public class ChangeCityActivity extends BaseActivity{
    private HeadView headView;
    private TextView locationCityView;
    private RecyclerView recommendCityList,allCityList;
    private ChangeCityProvinceAdapter provinceAdapter;
    private RecommendCityAdapter recommendAdapter;
    private List<AddressBean> cities;
    private RecommendCityLoader2 presenter;
    /**
     * Placeholder only: onCreate replaces it with the name held by BxjdApplication before anything
     * is shown.
     */
    private String cityName = "未定位";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_city2);

        cityName = BxjdApplication.getInstance().getCityName();
        Log.d("changeCity", "cityName: "+cityName);

        // Order matters: initViews creates locationCityView and both adapters, which
        // setItemClickListeners, setText and the two load methods all use.
        initHeadView();
        initViews();
        setItemClickListeners();
        locationCityView.setText(cityName);
        loadAllCities();
        loadRecommendCities();
    }

    private void initHeadView(){
        headView = (HeadView)findViewById(R.id.head_view);
        headView.setTitle("切换城市",0,0);
        headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initViews(){
        locationCityView = (TextView)findViewById(R.id.tv_location_city);
        recommendCityList = (RecyclerView)findViewById(R.id.recycle_recommend_city);
        allCityList = (RecyclerView)findViewById(R.id.recycle_all_city);

        recommendCityList.setLayoutManager(new FullyGridLayoutManager(this,3));
        allCityList.setLayoutManager(new FullyGridLayoutManager(this,3));

        // Both adapters start with null data; setDatas supplies their rows once the provinces or
        // recommendations are available.
        provinceAdapter = new ChangeCityProvinceAdapter(this,null,R.layout.item_change_city);
        allCityList.setAdapter(provinceAdapter);

        recommendAdapter = new RecommendCityAdapter(this,null,R.layout.item_change_city);
        recommendCityList.setAdapter(recommendAdapter);
    }

    private void setItemClickListeners(){
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Province items are AddressBean; only the name is passed on, and
                // ChooseCityActivity finds the province again by that exact name in its own copy
                // of the list.
                AddressBean addressBean = (AddressBean)o;
                startActivity(new Intent(ChangeCityActivity.this,ChooseCityActivity.class)
                        .putExtra("provinceName",addressBean.getName()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                RecommendCityItem recommendCityItem = (RecommendCityItem)o;
                // Only this path sets a result. The province path instead ends in
                // ChooseCityActivity starting another screen, so a caller waiting on code 100 gets
                // nothing from it.
                setResult(100,new Intent().putExtra("cityName",recommendCityItem.getCityName())
                        .putExtra("cityId",recommendCityItem.getCityId()));
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    private void loadAllCities(){
        // Read synchronously on the main thread, unlike the recommended cities, so the province
        // grid is filled before the first frame.
        cities = new LocationHelper(this).getProvinces();
        provinceAdapter.setDatas(cities);
    }

    private void loadRecommendCities(){
        // The progress shown here is closed by both the success and the failure callbacks.
        showMProgress();
        // The loader and its callback are created once and reused if this method runs again.
        if(presenter == null){
            presenter = new RecommendCityLoader2(this);
            presenter.setCallback(new DataLoader.Callback() {
                @Override
                public void onSuccess(DataLoader.CallbackResult callbackResult) {
                    closeProgress();
                    CustomSchemeResultBean customSchemeResultBean = (CustomSchemeResultBean)callbackResult;
                    // The loader's success result is expected to be a CustomSchemeResultBean
                    // carrying the recommended list.
                    recommendAdapter.setDatas(customSchemeResultBean.getRecommendCityItemList());
                }

                @Override
                public void onFailure() {
                    // On failure only the progress closes; the recommended grid keeps its previous
                    // data, which is null on first load.
                    closeProgress();
                }
            });
        }
        presenter.load();
    }
}
