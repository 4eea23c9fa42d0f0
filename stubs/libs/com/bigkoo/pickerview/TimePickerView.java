/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): the
 * period picker the app uses, a bottom dialog with a start date and an end date on
 * year/month/day wheels. Confirming hands both dates ("yyyy-MM-dd") to the listener; the caller
 * dismisses the picker once it accepts them.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        /**
         * The library's listener receives one Date for a single chosen time. This stub's listener
         * receives a start date and an end date as strings.
         */
        void onTimeSelect(String startDate, String endDate);
    }

    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    private final Dialog dialog;
    private final DateWheels start;
    private final DateWheels end;
    private OnTimeSelectListener onTimeSelectListener;

    /**
     * The type argument is ignored, so every picker shows two year/month/day rows. This matches
     * none of the library's time types, which pick a single time.
     */
    public TimePickerView(Context context, Type type) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        Calendar today = Calendar.getInstance();
        start = new DateWheels(context, root, "开始日期");
        end = new DateWheels(context, root, "结束日期");
        start.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        end.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button(context, "确定");
        // Confirming reports both dates but leaves the dialog open. The library's confirm button
        // dismisses the picker itself after reporting.
        submit.setOnClickListener(v -> {
            if (onTimeSelectListener != null) {
                onTimeSelectListener.onTimeSelect(start.format(), end.format());
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, 0);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 24, 0, 24);
        return button;
    }

    public void setCyclic(boolean cyclic) {
        start.setCyclic(cyclic);
        end.setCyclic(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /** Month is 0-based, as in Calendar. */
    public void setStartTime(int year, int month, int day) {
        start.set(year, month, day);
    }

    /** Month is 0-based, as in Calendar. */
    public void setEndTime(int year, int month, int day) {
        end.set(year, month, day);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** One row of year, month and day wheels; the day wheel follows the chosen month. */
    private static final class DateWheels {

        private final WheelView year;
        private final WheelView month;
        private final WheelView day;

        DateWheels(Context context, LinearLayout parent, String label) {
            TextView title = new TextView(context);
            title.setText(label);
            title.setGravity(Gravity.CENTER);
            parent.addView(title);
            LinearLayout row = new LinearLayout(context);
            year = wheel(context, row, numbers(START_YEAR, END_YEAR, "年"));
            month = wheel(context, row, numbers(1, 12, "月"));
            day = wheel(context, row, numbers(1, 31, "日"));
            year.setOnItemSelectedListener(index -> updateDays());
            month.setOnItemSelectedListener(index -> updateDays());
            parent.addView(row);
        }

        private static WheelView wheel(Context context, LinearLayout row, List<String> items) {
            WheelView wheel = new WheelView(context);
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return wheel;
        }

        private static List<String> numbers(int from, int to, String suffix) {
            List<String> items = new ArrayList<>();
            for (int i = from; i <= to; i++) {
                items.add(String.format(Locale.getDefault(), "%02d%s", i, suffix));
            }
            return items;
        }

        void setCyclic(boolean cyclic) {
            year.setCyclic(cyclic);
            month.setCyclic(cyclic);
            day.setCyclic(cyclic);
        }

        void set(int y, int m, int d) {
            year.setCurrentItem(Math.max(0, Math.min(y, END_YEAR) - START_YEAR));
            month.setCurrentItem(m);
            updateDays();
            day.setCurrentItem(Math.min(d, daysInMonth()) - 1);
        }

        private int daysInMonth() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        private void updateDays() {
            int days = daysInMonth();
            int selected = Math.min(day.getCurrentItem(), days - 1);
            day.setAdapter(new ArrayWheelAdapter<>(numbers(1, days, "日")));
            day.setCurrentItem(selected);
        }

        String format() {
            return String.format(Locale.US, "%04d-%02d-%02d", START_YEAR + year.getCurrentItem(),
                    month.getCurrentItem() + 1, day.getCurrentItem() + 1);
        }
    }
}
