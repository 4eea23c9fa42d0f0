/*
 * Lists recommended cities: every RecommendCityItem in the caller's list becomes one row of the
 * given layout, and convert writes the item's city name into tv_city_name, the view the other city
 * lists also fill.
 */
package com.veltavan.bxjd.adapter.location;

import android.content.Context;

import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.bean.location.RecommendCityItem;

import java.util.List;

public class RecommendCityAdapter extends CommonAdapter<RecommendCityItem> {

    public RecommendCityAdapter(Context context, List<RecommendCityItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecommendCityItem t) {
        holder.setText(R.id.tv_city_name, t.getCityName());
    }
}
