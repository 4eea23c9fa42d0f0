/*
 * Drives a two-level province and city wheel picker. setupPickers copies the address data, builds
 * a province list whose first entry is a current-city placeholder, binds both WheelViews and hooks
 * a selection listener on the province wheel. Each province change calls back into updateCities,
 * which refills the shared city list and rebinds the city wheel. getSelectedAddress joins the two
 * current labels. setupPickers must run before the other methods, since the wheel fields stay null
 * until then.
 */
package com.veltavan.bxjd.view.widget;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.veltavan.bxjd.network.bean.resultbean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerView {

    private WheelView provinceView;
    private WheelView cityView;
    /**
     * Province wheel position i+1 maps to entry i here, because position 0 holds the placeholder.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<String> cityNames = new ArrayList<>();
    private View rootView;
    private Context context;

    /**
     * @param rootView 父视图
     * @param context  上下文
     */
    public AddressPickerView(View rootView, Context context) {
        this.rootView = rootView;
        this.context = context;
    }

    /**
     * 初始化联动联动菜单
     *
     * @param data           地址数据
     * @param provinceViewId 省级菜单id
     * @param cityViewId     市级菜单id
     * @param defaultCity    默认显示的城市
     */
    public void setupPickers(List<AddressBean> data, int provinceViewId, int cityViewId, String defaultCity) {
        addressList.addAll(data);

        // The placeholder at index 0 pairs with the default city as its only city; updateCities
        // relies on this one-place offset.
        provinceNames.add("当前城市");
        cityNames.add(defaultCity);

        for (AddressBean bean : addressList) {
            provinceNames.add(bean.getName());
        }

        provinceView = (WheelView) rootView.findViewById(provinceViewId);
        provinceView.setAdapter(new ArrayWheelAdapter<>(provinceNames));
        provinceView.setCurrentItem(0);

        cityView = (WheelView) rootView.findViewById(cityViewId);
        cityView.setAdapter(new ArrayWheelAdapter<>(cityNames));
        cityView.setCurrentItem(0);

        // Only the province wheel gets a listener, because only its changes alter the contents of
        // the other wheel.
        OnItemSelectedListener listener = AddressItemSelectedListener.create(this, defaultCity);

        provinceView.setOnItemSelectedListener(listener);
        provinceView.setTextSize(24);
        cityView.setTextSize(24);
        provinceView.setCyclic(false);
        cityView.setCyclic(false);
    }

    /**
     * 根据省级选择菜单更新另一菜单的数据
     *
     * @param defaultCity 默认城市
     * @param index       省级菜单当前的选中项
     */
    void updateCities(String defaultCity, int index) {
        cityNames.clear();
        if (index > 0) {
            // Shift by one to skip the placeholder: province wheel index 3 reads
            // addressList.get(2).
            List<AddressBean.CityBean> list = addressList.get(index - 1).getCitys();
            for (AddressBean.CityBean bean : list) {
                cityNames.add(bean.getName());
            }
        } else {
            cityNames.add(defaultCity);
        }
        // A fresh adapter makes the wheel show the refilled list, and the selection is reset to
        // the first city so it cannot point past the new end.
        cityView.setAdapter(new ArrayWheelAdapter<>(cityNames));
        cityView.setCurrentItem(0);
    }

    /**
     * @return 选中的城市
     */
    public String getSelectedAddress() {
        // Concatenates with no separator; at index 0 this yields the placeholder text followed
        // directly by the default city.
        return provinceNames.get(provinceView.getCurrentItem()) + cityNames.get(cityView.getCurrentItem());
    }

}
