/*
 * Bottom popup for picking up to five items from a four-column grid, with a title showing how many
 * are picked. count starts as the number of items already flagged in the given list and is
 * recounted after each tap in selectItem. onSure collects every flagged item into a new list for
 * GoodAtSelectListener.onSelect. Cancel and sure only call the listener and leave the popup open.
 * show() and the dismiss listener pair darkBg with reductionBg, as in the other popups.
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
 * 方向多选.
 */
public class GoodAtDialog extends PopupWindow {

    private BaseActivity activity;
    private LayoutInflater inflater;

    private View rootView;
    private RecyclerView recyclerView;
    private TextView cancelView;
    private TextView sureView;
    private TextView titleView;

    /**
     * A separate list holding the caller's objects, whose select flags are toggled in place.
     */
    private List<TextViewModel> items = new ArrayList<>();
    private SingleTypeAdapter<TextViewModel> adapter;

    /**
     * Number of flagged items, shown in the title. selectItem rebuilds it from the flags after
     * every tap.
     */
    private int count = 0;
    private GoodAtSelectListener listener;

    /**
     * 构造函数.
     *
     * @param activity 当前Activity.
     */
    public GoodAtDialog(BaseActivity activity, List<TextViewModel> list) {
        this.activity = activity;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.popup_direction, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setContentView(rootView);
        setOnDismissListener(GoodAtDismissListener.create(this.activity));

        cancelView = rootView.findViewById(R.id.tv_cancel);
        sureView = rootView.findViewById(R.id.tv_sure);
        titleView = rootView.findViewById(R.id.tv_title);

        cancelView.setOnClickListener(GoodAtCancelClickListener.create(this));
        sureView.setOnClickListener(GoodAtSureClickListener.create(this));

        this.items.addAll(list);
        // Items may arrive already flagged, so count and the title start from them. For example,
        // two flagged items give a count of 2.
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).isSelect()) {
                count++;
            }
        }
        // direction_count is a format string that takes count as its argument.
        titleView.setText(this.activity.getString(R.string.direction_count, this.count));
        recyclerView = rootView.findViewById(R.id.rv_direction);
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 4));
        adapter = new SingleTypeAdapter<>(this.activity, R.layout.item_text);
        adapter.set(this.items);
        adapter.setPresenter(GoodAtTextSelectListener.create(this));
        recyclerView.setAdapter(adapter);
    }

    void onCancel(View view) {
        if (this.listener != null) {
            listener.onCancel();
        }
    }

    void onSure(View view) {
        // A new list in grid order. It is empty, not null, when nothing is picked.
        List<TextViewModel> selected = new ArrayList<>();
        for (TextViewModel model : this.items) {
            if (model.isSelect()) {
                selected.add(model);
            }
        }
        if (this.listener != null) {
            listener.onSelect(selected);
        }
    }

    /**
     * Toggles each item whose content matches the tapped one, but refuses to add a sixth. With
     * count at 5, tapping an unflagged item breaks out and nothing changes, while tapping a
     * flagged one unflags it and count drops to 4. count is then rebuilt from the flags, so a
     * value set through setCount lasts only until the next tap.
     */
    void selectItem(TextViewModel model) {
        for (TextViewModel item : this.items) {
            if (!item.getContent().equals(model.getContent())) {
                continue;
            }
            // 最多选中5项
            if (!item.isSelect() && count == 5) {
                break;
            }
            item.setSelect(!item.isSelect());
        }
        count = 0;
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).isSelect()) {
                count++;
            }
        }
        // The title is refreshed after every tap, including a refused one.
        titleView.setText(this.activity.getString(R.string.direction_count, this.count));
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
    public void setListener(GoodAtSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 选择回调.
     */
    public interface GoodAtSelectListener {

        void onSelect(List<TextViewModel> items);

        void onCancel();

    }
}
