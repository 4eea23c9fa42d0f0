/*
 * Keeps an activity's content view sized to the area the soft keyboard leaves visible. assist
 * attaches a global layout listener to the first child of the content frame. On each layout pass,
 * the visible window height is compared with the last one handled. When it differs, the child is
 * set to the visible height or the full root height, and a relayout is requested.
 */
package com.veltavan.bxjd.view.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class SoftInputResizeHelper {

    /**
     * Last visible height handled; it starts at 0, so the first layout pass always runs the
     * resize.
     */
    private int height;
    private FrameLayout.LayoutParams layoutParams;
    private View contentView;

    public static void assist(Activity activity) {
        new SoftInputResizeHelper(activity);
    }

    private SoftInputResizeHelper(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(GlobalLayoutListener.create(this));
        layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    void onGlobalChange() {
        resizeContent();
    }

    private void resizeContent() {
        int visualHeight = visibleHeight();
        if (visualHeight != height) {
            int rootHeight = contentView.getRootView().getHeight();
            // Example: root 1920 and visible 1100 give an offset of 820, which exceeds 480, so the
            // height becomes 1100; an offset of 100 would restore 1920.
            int offset = rootHeight - visualHeight;
            // 可见区域缩小超过四分之一时视为软键盘弹出
            if (offset > rootHeight / 4) {
                layoutParams.height = rootHeight - offset;
            } else {
                layoutParams.height = rootHeight;
            }
            // Storing the new height after requestLayout stops the layout pass this triggers from
            // resizing again.
            contentView.requestLayout();
            height = visualHeight;
        }
    }

    private int visibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }
}
