/*
 * Shows a list of provinces: each AddressBean in the caller's list becomes one row of the caller's
 * layout, and convert writes the bean's name into tv_city_name.
 */
package com.veltavan.bxjd.adapter.location;

import android.content.Context;

import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.AddressBean;

import java.util.List;

/**
 * @intro 切换省份
 */

public class ChangeCityProvinceAdapter extends CommonAdapter<AddressBean> {
    @Override
    public void convert(ViewHolder holder, AddressBean t) {
        // The layout id given to the constructor is expected to hold a tv_city_name view, the same
        // id the city lists fill.
        holder.setText(R.id.tv_city_name, t.getName());
    }

    public ChangeCityProvinceAdapter(Context context, List<AddressBean> data, int layoutId) {
        super(context, data, layoutId);
    }
}
