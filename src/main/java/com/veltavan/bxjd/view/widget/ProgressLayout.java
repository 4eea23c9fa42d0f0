/*
 * A FrameLayout whose ordinary children are treated as the content. A single state overlay
 * (spinner and text) is created up front but only attached on the first state call. Each show
 * method for loading, empty, error or no network hides every other child, shows the overlay with
 * or without the spinner, and sets its retry tap. showContent reverses this.
 */
package com.veltavan.bxjd.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds a list's content and swaps it for a loading, empty, error or no-network state. The
 * states other than loading take a click to retry.
 */
public class ProgressLayout extends FrameLayout {

    /**
     * Not attached in the constructor, so children inflated from XML are the only children until a
     * state is first shown.
     */
    private LinearLayout stateView;
    private ProgressBar progressBar;
    private TextView stateText;
    /**
     * Read each time showEmpty runs, so setNoDataText only affects later calls.
     */
    private CharSequence noDataText = "暂无数据";

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(GONE);
        progressBar = new ProgressBar(context);
        stateText = new TextView(context);
        stateText.setTextColor(Color.parseColor("#999999"));
        stateText.setGravity(Gravity.CENTER);
        stateView.addView(progressBar);
        stateView.addView(stateText);
    }

    private void showState(boolean loading, CharSequence text, OnClickListener retry) {
        // Adding the view a second time would throw because it already has a parent; the check
        // makes the first state call the only one that attaches it.
        if (stateView.getParent() == null) {
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setContentVisible(false);
        stateView.setVisibility(VISIBLE);
        // Moves the overlay to the end of the child order so it is drawn above everything else.
        stateView.bringToFront();
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        stateText.setText(text);
        stateView.setOnClickListener(retry);
        // setOnClickListener makes a view clickable even when passed null, so this resets it and
        // lets a listener-less overlay stop taking taps.
        stateView.setClickable(retry != null);
    }

    /**
     * Uses GONE rather than INVISIBLE so the hidden content takes no space; children added later
     * are covered as well.
     */
    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    public void setNoDataText(CharSequence text) {
        noDataText = text;
    }

    public void showLoading() {
        // The loading state passes no retry, so the overlay ignores taps while the spinner shows.
        showState(true, "加载中…", null);
    }

    public void showContent() {
        // The overlay stays attached and keeps its old click listener until the next state call.
        stateView.setVisibility(GONE);
        setContentVisible(true);
    }

    public void showEmpty(OnClickListener retry) {
        showState(false, noDataText, retry);
    }

    public void showError(OnClickListener retry) {
        showState(false, "加载失败，点击重试", retry);
    }

    public void showNoNetwork(OnClickListener retry) {
        showState(false, "网络不可用，点击重试", retry);
    }
}
