/*
 * Shows a two-column city chooser in a dialog anchored to the bottom and built in code. Tapping a
 * province fills the city column. Tapping a city, a province with no cities, or the current-city
 * row sets the selection and the title text. The dialog is built on the first showPicker and
 * reused afterwards, so setShowCurrentCity only has an effect when called before that. The
 * selection is shared by the list handlers and onConfirmClick, which passes it to the listener.
 */
package com.veltavan.bxjd.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veltavan.bxjd.network.bean.resultbean.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择: provinces on the left, the chosen province's cities on the right, in a panel at the
 * bottom of the screen. "确定" reports the chosen city. With the current city shown, the first
 * row "当前城市<name>" picks it directly.
 */
public class CityPickerView {

    public interface OnCityItemClickListener {

        void onSelected(String city);

        void onCancel();
    }

    private static final String CURRENT_CITY = "当前城市";

    private final Context context;
    private final List<AddressBean> provinces;
    private final String currentCity;
    private boolean showCurrentCity;
    private OnCityItemClickListener listener;
    private Dialog dialog;
    private String selected;

    public CityPickerView(Context context, List<AddressBean> provinces, String currentCity) {
        this.context = context;
        // A null province list becomes an empty one, so build can loop over it without a null
        // check.
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
        this.currentCity = currentCity;
        // The selection starts as the current city, so confirming before any tap reports it.
        this.selected = currentCity;
    }

    public void setShowCurrentCity(boolean show) {
        showCurrentCity = show;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isPickerShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void showPicker() {
        // The dialog is built only once. Later changes to showCurrentCity or the listener's lists
        // are not reflected in an existing dialog.
        if (dialog == null) {
            dialog = build();
        }
        dialog.show();
    }

    public void hidePicker() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    void onConfirmClick(View view) {
        // Nothing is reported while the selection is null. This happens after tapping a province
        // that has cities but before tapping one of them.
        if (listener != null && selected != null) {
            listener.onSelected(selected);
        }
    }

    void onCancelClick(View view) {
        // When a listener is set, the dialog is not hidden here; hiding is left to the listener's
        // onCancel.
        if (listener != null) {
            listener.onCancel();
        } else {
            hidePicker();
        }
    }

    private Dialog build() {
        // 260 dp converted to pixels, used as the fixed height of both lists.
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barButton("取消");
        cancel.setOnClickListener(CityPickerClickListener.create(this));
        TextView title = barButton(currentCity == null ? "" : currentCity);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barButton("确定");
        confirm.setTextColor(Color.parseColor("#2F80ED"));
        confirm.setOnClickListener(ActionClickListener.create(this));
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout lists = new LinearLayout(context);
        ListView provinceList = new ListView(context);
        ListView cityList = new ListView(context);
        lists.addView(provinceList, new LinearLayout.LayoutParams(0, rowHeight, 1));
        lists.addView(cityList, new LinearLayout.LayoutParams(0, rowHeight, 1));
        root.addView(lists);

        List<String> provinceNames = new ArrayList<>();
        // The current-city row is added only when the flag is on and a current city exists. The
        // same test drives the offset in the click handler, so the two must stay in step.
        if (showCurrentCity && currentCity != null) {
            provinceNames.add(CURRENT_CITY + currentCity);
        }
        for (AddressBean province : provinces) {
            provinceNames.add(province.getName());
        }
        List<String> cityNames = new ArrayList<>();
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, cityNames);
        cityList.setAdapter(cityAdapter);
        provinceList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, provinceNames));
        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            cityNames.clear();
            // This maps list positions back to provinces. With the current-city row shown, offset
            // is 1 and tapping position 2 opens provinces.get(1); without it, position 2 opens
            // provinces.get(2).
            int offset = showCurrentCity && currentCity != null ? 1 : 0;
            if (position < offset) {
                // The selection becomes the whole row text, which includes the 当前城市 prefix.
                selected = provinceNames.get(position);
            } else {
                AddressBean province = provinces.get(position - offset);
                if (province.getCitys() != null) {
                    for (AddressBean.CityBean city : province.getCitys()) {
                        cityNames.add(city.getName());
                    }
                }
                // A province with no cities is itself the selection. Otherwise the selection is
                // cleared until a city is tapped.
                selected = cityNames.isEmpty() ? province.getName() : null;
            }
            title.setText(selected == null ? "" : selected);
            // cityNames is the adapter's own backing list and is mutated in place, so the adapter
            // must be told to refresh.
            cityAdapter.notifyDataSetChanged();
        });
        cityList.setOnItemClickListener((parent, view, position, id) -> {
            // cityNames is rebuilt in the same order the adapter shows it, so the tapped position
            // indexes it directly.
            selected = cityNames.get(position);
            title.setText(selected);
        });

        Dialog picker = new Dialog(context);
        // requestWindowFeature has to come before setContentView, or Android throws.
        picker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        picker.setContentView(root);
        Window window = picker.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return picker;
    }

    private TextView barButton(String text) {
        TextView view = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }
}
