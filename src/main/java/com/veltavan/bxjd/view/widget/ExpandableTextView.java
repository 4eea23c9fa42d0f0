package com.veltavan.bxjd.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;

/**
 * A long text shown in its first three lines with "展开" to show it all and "收起" to fold it
 * again. The text goes into the child with id expandable_text and the toggle is the child with
 * id expand_collapse (each is added if the layout has none).
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private TextView textView;
    private TextView toggleView;
    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureViews();
    }

    private void ensureViews() {
        if (textView != null) {
            return;
        }
        textView = findViewById(R.id.expandable_text);
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setTextColor(Color.parseColor("#333333"));
            addView(textView, 0);
        }
        toggleView = findViewById(R.id.expand_collapse);
        if (toggleView == null) {
            toggleView = new TextView(getContext());
            toggleView.setTextColor(Color.parseColor("#2F80ED"));
            addView(toggleView);
        }
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(v -> {
            collapsed = !collapsed;
            apply();
        });
    }

    public void setText(String text) {
        ensureViews();
        textView.setText(text);
        collapsed = true;
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.post(() -> {
            boolean folds = textView.getLineCount() > COLLAPSED_LINES;
            toggleView.setVisibility(folds ? VISIBLE : GONE);
            apply();
        });
    }

    private void apply() {
        if (toggleView.getVisibility() != VISIBLE) {
            textView.setMaxLines(Integer.MAX_VALUE);
            return;
        }
        textView.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        toggleView.setText(collapsed ? "展开" : "收起");
    }
}
