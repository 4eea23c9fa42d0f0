/*
 * Draws a vertical column of index letters and, while it is touched, scrolls a linked list to the
 * matching group. setSourceData derives tags for the items, and rebuildIndexes turns either those
 * tags or the fixed A-Z and "#" into the letters drawn. onDraw splits the height into one row per
 * letter, and a touch maps its y position back to a row and then to the first item with that tag.
 * Touches scroll nothing until setLayoutManager and setSourceData have been called.
 */
package com.veltavan.bxjd.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.promeg.pinyinhelper.Pinyin;
import com.veltavan.bxjd.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter column beside an indexed list. setSourceData gives each item that needs it the
 * initial of its pinyin as tag (A-Z, else "#"); touching a letter scrolls the list to the first
 * item with that tag.
 */
public class IndexBar extends View {
    private static final String[] ALL_INDEXES = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> indexes = new ArrayList<>();
    /**
     * The items last passed to setSourceData; their tags feed both the real-index column and touch
     * lookups.
     */
    private List<? extends BaseIndexPinyinBean> sourceData;
    private LinearLayoutManager layoutManager;
    /**
     * True shows only the tags the data has, in data order; false the full A-Z and "#".
     */
    private boolean realIndex;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp, converted to pixels with the screen's display metrics.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        // realIndex is still false here, so the column starts with all 27 letters.
        rebuildIndexes();
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBar setRealIndexEnabled(boolean realIndex) {
        this.realIndex = realIndex;
        // Without source data the full list is kept; the real tags appear after setSourceData.
        rebuildIndexes();
        return this;
    }

    public IndexBar setSourceData(List<? extends BaseIndexPinyinBean> data) {
        sourceData = data;
        for (BaseIndexPinyinBean bean : data) {
            // Items that return false keep the tag they were given, which may be any string.
            if (bean.isNeedToPinyin()) {
                String pinyin = Pinyin.toPinyin(bean.getTarget(), "");
                // Only the first letter of the pinyin counts: an empty result, or an initial
                // outside A-Z such as a digit, becomes "#".
                String initial = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                bean.setBaseIndexTag(initial.matches("[A-Z]") ? initial : "#");
            }
        }
        rebuildIndexes();
        requestLayout();
        return this;
    }

    private void rebuildIndexes() {
        indexes.clear();
        if (realIndex && sourceData != null) {
            for (BaseIndexPinyinBean bean : sourceData) {
                String tag = bean.getBaseIndexTag();
                // Null tags are skipped and each duplicate is kept once, so tags B, A, B give the
                // column B, A.
                if (tag != null && !indexes.contains(tag)) {
                    indexes.add(tag);
                }
            }
        } else {
            for (String index : ALL_INDEXES) {
                indexes.add(index);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexes.isEmpty()) {
            return;
        }
        float rowHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexes.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres the text in its row: with a row 40 high, ascent -12 and descent 3, the baseline
        // is 20 + 4.5 = 24.5.
        float baseline = rowHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < indexes.size(); i++) {
            canvas.drawText(indexes.get(i), getWidth() / 2f, getPaddingTop() + rowHeight * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Down and move both shade the bar and scroll, so dragging follows the finger;
                // returning true keeps the gesture's later events coming to this view.
                setBackgroundColor(Color.parseColor("#33000000"));
                scrollToIndex(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollToIndex(float y) {
        if (indexes.isEmpty() || sourceData == null || layoutManager == null) {
            return;
        }
        // Maps y to a row in proportion: with height 270, no padding and 27 letters, y 15 gives 15
        // / 270 * 27 = 1.5, so row 1, "B"; a y outside the column is clamped to the first or last
        // letter.
        int row = (int) ((y - getPaddingTop()) / (getHeight() - getPaddingTop() - getPaddingBottom()) * indexes.size());
        String tag = indexes.get(Math.max(0, Math.min(indexes.size() - 1, row)));
        for (int i = 0; i < sourceData.size(); i++) {
            if (tag.equals(sourceData.get(i).getBaseIndexTag())) {
                // Offset 0 puts the group's first item at the top; a letter with no items scrolls
                // nothing.
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
