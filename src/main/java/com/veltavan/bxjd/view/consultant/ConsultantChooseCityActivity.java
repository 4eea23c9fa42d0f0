/*
 * Everything happens in onCreate. It shows the province name, sets up a list whose adapter starts
 * empty and attaches the tap handler. It then fills the adapter with the cities of the first
 * province from LocationHelper whose name matches the extra.
 */
package com.veltavan.bxjd.view.consultant;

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
import com.veltavan.bxjd.view.widget.HeadView;

/**
 * Lists the cities of the province named by the "provinceName" extra; the city picked is
 * broadcast as RECIVER_CHOOSE_CITY ("cityName", "cityId"), which the consultant search and the
 * province screen under this one both receive.
 */
public class ConsultantChooseCityActivity extends BaseActivity {
    private ChooseCityAdapter cityAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        String provinceName = getIntent().getStringExtra("provinceName");

        HeadView headView = (HeadView) findViewById(R.id.head_view);
        headView.setTitle("请选择市", 0, 0);
        headView.setLeftImageBtnListener(v -> finish());

        ((TextView) findViewById(R.id.tv_select_city_name)).setText(provinceName);
        RecyclerView cityList = (RecyclerView) findViewById(R.id.recycle_city);
        cityList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. Rows appear only when the province loop below calls
        // setDatas.
        cityAdapter = new ChooseCityAdapter(this, null, R.layout.item_choose_city);
        cityList.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The adapter hands back the row's item as an Object. The cast holds because the
                // only data ever set is a province's city list.
                AddressBean.CityBean cityBean = (AddressBean.CityBean) o;
                sendBroadcast(new Intent("com.veltavan.bxjd.RECIVER_CHOOSE_CITY")
                        .putExtra("cityName", cityBean.getName())
                        .putExtra("cityId", cityBean.get_id()));
                // Closing right after sending means one tap yields one broadcast and returns to
                // the screen underneath.
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed, so only a tap picks a city.
                return false;
            }
        });

        // Matching uses the exact name string. If no province matches, or the extra is absent
        // (equals(null) is false), the list stays empty.
        for (AddressBean province : new LocationHelper(this).getProvinces()) {
            if (province.getName().equals(provinceName)) {
                cityAdapter.setDatas(province.getCitys());
                // The loop stops at the first match, so with a duplicated province name only the
                // first entry's cities are shown.
                break;
            }
        }
    }
}
