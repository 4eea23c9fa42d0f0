/*
 * Bottom popup offering a grid of text options. The constructor copies the given models into its
 * own list, hands that list to a SingleTypeAdapter and installs TextViewItemClickListener as the
 * presenter. Item actions then come back to selectModel, which updates the select flags and
 * remembers the chosen model. Cancel and confirm clicks pass through small listener classes to
 * onCancelClick and onSureClick, which report to WorkExperienceListener. showAtBottom dims the
 * activity, and the dismiss listener restores it.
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
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.TextViewModel;
import com.veltavan.bxjd.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkExperiencePopupWindow extends PopupWindow {

    private BaseActivity activity;
    private LayoutInflater inflater;
    private View contentView;

    private TextView cancelButton;
    private TextView sureButton;

    private RecyclerView recyclerView;
    private SingleTypeAdapter<TextViewModel> adapter;
    /**
     * A private copy of the caller's list; it is handed to the adapter, and selectModel walks it
     * to set the flags.
     */
    private List<TextViewModel> models = new ArrayList<>();
    /**
     * Null until an item is chosen; onSureClick passes it on unchanged, so the listener can
     * receive null.
     */
    private TextViewModel selectedModel;
    private int index = 0;

    private WorkExperienceListener listener;

    /**
     * 我从事过什么工作的PopWindow
     *
     * @param activity 父Activity
     */
    public WorkExperiencePopupWindow(BaseActivity activity, List<TextViewModel> models) {
        this.activity = activity;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popup_work_experience, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background lets outside touches dismiss the popup on older Android versions.
        setBackgroundDrawable(new BitmapDrawable()); //设置背景为透明
        setFocusable(true);
        setOutsideTouchable(true);// 设置popupwindow外部可点击
        setAnimationStyle(R.style.PopupAnimation);// 设置动画
        setContentView(contentView);
        // Restores the background dimmed by showAtBottom whenever the popup closes.
        setOnDismissListener(WorkDismissBgListener.create(activity));

        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        sureButton = (TextView) contentView.findViewById(R.id.tv_sure);

        cancelButton.setOnClickListener(WorkCancelClickListener.create(this));
        sureButton.setOnClickListener(WorkSureClickListener.create(this));

        this.models.addAll(models);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_work_experience);
        // A span count of 3 lays the options out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
        adapter = new SingleTypeAdapter<TextViewModel>(this.activity, R.layout.item_text);
        adapter.set(this.models);
        adapter.setPresenter(TextViewItemClickListener.create(this));
        recyclerView.setAdapter(adapter);
    }

    void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Sends the current selection even if none has been made yet.
     */
    void onSureClick(View v) {
        if (listener != null) {
            listener.onSure(selectedModel);
        }
    }

    void selectModel(TextViewModel model) {
        // Matching is by content text, not identity, so every model with equal content is flagged
        // and all others are cleared.
        for (TextViewModel model1 : models) {
            if (model1.getContent().equals(model.getContent())) {
                model1.setSelect(true);
                // Stores the argument itself, not the list element whose content matched.
                selectedModel = model;

            } else {
                model1.setSelect(false);
            }
        }
    }

    public void showAtBottom() {
        // The guard stops darkBg from stacking when the popup is already showing.
        if (!isShowing()) {
            activity.darkBg();
            this.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }


    //------------------------------------------------User Methods---------------------------------------------------//


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setWorkListener(WorkExperienceListener listener) {
        this.listener = listener;
    }

    public interface WorkExperienceListener {

        void onCancel();

        void onSure(TextViewModel type);
    }
}
