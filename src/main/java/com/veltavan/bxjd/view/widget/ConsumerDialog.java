/*
 * Bottom popup for picking one customer-count option from a three-column grid, reporting the pick
 * or a cancel to a ConsumerSelectListener. The constructor builds the popup from a copy of the
 * given list and wires small listener classes to it: grid taps reach selectItem, while the sure
 * and cancel views reach onSure and onCancel. Those two only call the listener and leave the popup
 * open. show() calls darkBg on the activity, and the dismiss listener calls reductionBg when the
 * popup closes.
 */
package com.veltavan.bxjd.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.TextViewModel;
import com.veltavan.bxjd.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户数量选择.
 */
public class ConsumerDialog extends PopupWindow {

    private BaseActivity activity;
    private LayoutInflater inflater;

    private View rootView;
    private RecyclerView recyclerView;
    private TextView cancelView;
    private TextView sureView;

    /**
     * Holds the caller's entries as a separate list, so later changes to that list don't add or
     * drop rows here. The TextViewModel objects are shared, and their select flags are changed in
     * place.
     */
    private List<TextViewModel> items = new ArrayList<>();
    /**
     * Holds the last item marked by selectItem. It is null until the first tap, and onSure passes
     * it on as it is.
     */
    private TextViewModel selected;
    private SingleTypeAdapter<TextViewModel> adapter;

    private int count = 0;
    private ConsumerSelectListener listener;

    /**
     * 构造函数.
     *
     * @param activity 当前Activity.
     */
    public ConsumerDialog(BaseActivity activity, List<TextViewModel> list) {
        this.activity = activity;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.popup_customer_count, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setContentView(rootView);
        setOnDismissListener(ConsumerDismissListener.create(this.activity));

        cancelView = rootView.findViewById(R.id.tv_cancel);
        sureView = rootView.findViewById(R.id.tv_sure);

        cancelView.setOnClickListener(ConsumerCancelClickListener.create(this));
        sureView.setOnClickListener(ConsumerSureClickListener.create(this));

        items.addAll(list);
        recyclerView = rootView.findViewById(R.id.rv_customer_count);
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
        adapter = new SingleTypeAdapter<>(this.activity, R.layout.item_text);
        adapter.set(items);
        // ConsumerTextSelectListener forwards each onTextAction to selectItem.
        adapter.setPresenter(ConsumerTextSelectListener.create(this));
        recyclerView.setAdapter(adapter);
    }

    void onCancel(View view) {
        if (this.listener != null) {
            listener.onCancel();
        }
    }

    void onSure(View view) {
        if (this.listener != null) {
            listener.onSelect(this.selected);
        }
    }

    /**
     * Single choice by content text: a matching item is marked and stored in selected, and every
     * other item is cleared. With options 1, 2 and 3, tapping 2 leaves only 2 marked. If several
     * items share that text, the last one becomes selected. If none matches, all flags are cleared
     * and selected keeps its earlier item.
     */
    void selectItem(TextViewModel model) {
        for (TextViewModel item : items) {
            if (item.getContent().equals(model.getContent())) {
                item.setSelect(true);
                this.selected = item;
            } else {
                item.setSelect(false);
            }
        }
    }

    /**
     * 显示.
     */
    public void show() {
        // A second call while the popup is showing does nothing, so darkBg runs once for each
        // opening.
        if (!isShowing()) {
            this.activity.darkBg();
            View parent = this.activity.getWindow().getDecorView();
            if (!(this instanceof PopupWindow)) {
                showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            } else {
                // Opens at the bottom of the activity's decor view through VdsAgent, with no
                // offset.
                VdsAgent.showAtLocation((PopupWindow) this, parent, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 回调.
     */
    public void setListener(ConsumerSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 选择回调.
     */
    public interface ConsumerSelectListener {

        void onSelect(TextViewModel model);

        void onCancel();

    }
}
