/*
 * Shows the cities of one province: each AddressBean.CityBean in the caller's list becomes a row
 * of the given layout, with its name written into tv_city_name, the same view id the province list
 * fills.
 */
package com.veltavan.bxjd.adapter.location;

import android.content.Context;

import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.AddressBean;

import java.util.List;

/**
 * @intro 选择城市
 */

public class ChooseCityAdapter extends CommonAdapter<AddressBean.CityBean> {
    @Override
    public void convert(ViewHolder holder, AddressBean.CityBean t) {
        holder.setText(R.id.tv_city_name, t.getName());
    }

    public ChooseCityAdapter(Context context, List<AddressBean.CityBean> data, int layoutId) {
        super(context, data, layoutId);
    }
}
