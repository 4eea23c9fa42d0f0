/*
 * Lets the user pick one category and one subject from two side-by-side single-choice lists in a
 * dialog anchored to the top. Taps store the chosen ids in first and second, and label takes the
 * text of whichever list was tapped last. Both buttons go through report, which calls the listener
 * (if any) with the three strings and then dismisses. Reset first clears the strings and the
 * checked rows, so it always reports three empty strings.
 */
package com.veltavan.bxjd.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veltavan.bxjd.model.TextViewModel;
import com.veltavan.bxjd.model.TopicViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询筛选: a category (left) and a subject (right) to filter consultations by. "确定" reports
 * both ids and the label of the last choice; "重置" reports empty ids.
 */
public class ConsultFilterPopup extends Dialog {

    public interface OnFilterListener {
        void onFilter(String first, String second, String label);
    }

    private OnFilterListener listener;
    private String first = "";
    private String second = "";
    private String label = "";

    /**
     * topics and texts are iterated directly and must not be null. The name lists are built in the
     * same order, so a list position indexes the model list too.
     */
    public ConsultFilterPopup(Context context, List<TopicViewModel> topics, List<TextViewModel> texts) {
        super(context);
        // 260 dp converted to pixels, used as the fixed height of both lists.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout lists = new LinearLayout(context);
        List<String> topicNames = new ArrayList<>();
        for (TopicViewModel topic : topics) {
            topicNames.add(topic.getName());
        }
        List<String> textNames = new ArrayList<>();
        for (TextViewModel text : texts) {
            textNames.add(text.getContent());
        }
        ListView topicList = new ListView(context);
        // Single-choice mode with the single_choice row layout shows a check mark on the tapped
        // row.
        topicList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        topicList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, topicNames));
        topicList.setOnItemClickListener((parent, view, position, id) -> {
            first = topics.get(position).getId();
            // label follows the last tap across both lists. For example, tapping a topic and then
            // a subject leaves the subject's content as the label, while first still holds the
            // topic id.
            label = topics.get(position).getName();
        });
        ListView textList = new ListView(context);
        textList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        textList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, textNames));
        textList.setOnItemClickListener((parent, view, position, id) -> {
            second = texts.get(position).getId();
            label = texts.get(position).getContent();
        });
        lists.addView(topicList, new LinearLayout.LayoutParams(0, height, 1));
        lists.addView(textList, new LinearLayout.LayoutParams(0, height, 1));
        root.addView(lists);

        LinearLayout buttons = new LinearLayout(context);
        TextView reset = button(context, "重置", "#666666");
        reset.setOnClickListener(v -> {
            first = "";
            second = "";
            label = "";
            // The checked rows are cleared along with the ids, so the lists show no choice that no
            // longer applies.
            topicList.clearChoices();
            textList.clearChoices();
            report();
        });
        TextView confirm = button(context, "确定", "#2F80ED");
        confirm.setOnClickListener(v -> report());
        buttons.addView(reset, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        // This must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The window is pinned to the top of the screen and spans its full width.
            window.setGravity(Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Context context, String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    private void report() {
        if (listener != null) {
            listener.onFilter(first, second, label);
        }
        // The dialog closes even when no listener is set.
        dismiss();
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }
}
