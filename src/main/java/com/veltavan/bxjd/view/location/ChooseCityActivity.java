/*
 * Lists the cities of one province, named by the "provinceName" extra, and opens
 * CounselorSchemeListActivity for the city the user taps. onCreate reads the extra and the full
 * province list from LocationHelper before building views. That order lets selectProvinceCities
 * scan the list by name and fill the adapter. Choosing a city passes its name and id on, clears
 * activities above the target, and closes this screen.
 */
package com.veltavan.bxjd.view.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalranix.lib_widget.supportadapter.OnItemClickListener;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.location.ChooseCityAdapter;
import com.veltavan.bxjd.helper.LocationHelper;
import com.veltavan.bxjd.network.bean.resultbean.AddressBean;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.custom.CounselorSchemeListActivity;
import com.veltavan.bxjd.view.widget.HeadView;

import java.util.List;

public class ChooseCityActivity extends BaseActivity{
    private HeadView headView;
    private TextView cityNameView;
    private RecyclerView cityList;
    private String provinceName;
    private List<AddressBean> cities;
    private ChooseCityAdapter cityAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        // Precondition: the extra must be present, since selectProvinceCities calls equals on it.
        provinceName = getIntent().getStringExtra("provinceName");
        // Same province data that ChangeCityActivity shows; each AddressBean carries its own list
        // of cities.
        cities = new LocationHelper(this).getProvinces();

        initHeadView();
        initViews();
        setItemClickListener();
        selectProvinceCities();
    }

    private void initHeadView(){
        headView = (HeadView)findViewById(R.id.head_view);
        headView.setTitle("请选择市",0,0);
        headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initViews(){
        cityNameView = (TextView)findViewById(R.id.tv_select_city_name);
        cityList = (RecyclerView)findViewById(R.id.recycle_city);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        cityList.setLayoutManager(manager);

        cityAdapter = new ChooseCityAdapter(this,null,R.layout.item_choose_city);
        cityList.setAdapter(cityAdapter);
        // The header shows the chosen province's name, not a city.
        cityNameView.setText(provinceName);
    }

    private void setItemClickListener(){
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Items are the AddressBean.CityBean entries of the matched province.
                AddressBean.CityBean cityBean = (AddressBean.CityBean)o;
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                // CounselorSchemeListActivity in the task, and finish() also removes this screen.
                startActivity(new Intent(ChooseCityActivity.this,CounselorSchemeListActivity.class).putExtra("cityName",cityBean.getName())
                                                                                        .putExtra("cityId",cityBean.get_id())
                                                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    private void selectProvinceCities(){
        showMProgress();
        // Linear scan by exact name, and the first match wins. If no province matches, the list
        // stays empty and the progress shown above is not closed.
        for (int i = 0;i < cities.size();i++){
            AddressBean addressBean = cities.get(i);
            if(provinceName.equals(addressBean.getName())){
                cityAdapter.setDatas(addressBean.getCitys());
                closeProgress();
                break;
            }
        }
    }
}
