/*
 * A PopupWindow holding a ListView of topic names, with a made-up "全部" entry at row 0. Because the
 * names list is built from the same items list, a row position maps straight to its
 * TopicViewModel, which is handed to the listener. A selection does not dismiss the popup by
 * itself.
 */
package com.veltavan.bxjd.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.veltavan.bxjd.model.TopicViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选: a drop-down list of topics below a view, headed by "全部" (no topic, empty id).
 */
public class ScreenDialog extends PopupWindow {

    public interface OnTopicSelectListener {
        void onTopicSelect(TopicViewModel topic);
    }

    private OnTopicSelectListener listener;

    public ScreenDialog(Context context, List<TopicViewModel> topics) {
        super(context);
        // The combined list aligns rows with topics: with topics [A, B], row 0 is "全部" (empty id),
        // row 1 is A and row 2 is B.
        List<TopicViewModel> items = new ArrayList<>();
        TopicViewModel all = new TopicViewModel();
        all.setId("");
        all.setName("全部");
        items.add(all);
        // A null topics list throws NullPointerException here.
        items.addAll(topics);
        List<String> names = new ArrayList<>();
        for (TopicViewModel topic : items) {
            names.add(topic.getName());
        }
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Without a listener a tap is ignored, and even with one the popup stays open unless
            // the listener dismisses it.
            if (listener != null) {
                listener.onTopicSelect(items.get(position));
            }
        });
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fills the popup window behind the list with translucent black.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        // Together with outside touchability, this lets the back key or a touch outside the list
        // dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnTopicSelectListener(OnTopicSelectListener listener) {
        this.listener = listener;
    }

    public void setOnTopicSelectedListener(OnTopicSelectListener listener) {
        setOnTopicSelectListener(listener);
    }

    public void show(View anchor) {
        // Places the popup directly below the anchor, aligned with its left edge.
        showAsDropDown(anchor);
    }

    public void showAt(View anchor) {
        // Another name for show(anchor); both lead to the same showAsDropDown call.
        show(anchor);
    }
}
