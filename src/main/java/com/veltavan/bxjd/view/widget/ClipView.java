package com.veltavan.bxjd.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 裁剪框: dims everything but a centred square, the part of the picture that is kept. The square
 * spans the width less a margin on each side and sits in the middle of the space between the top
 * bar and the bottom bar. After the first draw it tells its listener where the square is.
 */
public class ClipView extends View {

    public interface OnClipReadyListener {
        void onClipReady();
    }

    private static final int SIDE_MARGIN_DP = 20;

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int customTopBarHeight;
    private int customBottomHeight;
    private OnClipReadyListener listener;

    private int clipLeft;
    private int clipTop;
    private int clipSize;

    public ClipView(Context context) {
        super(context);
        dimPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** Where the space for the picture starts (the bottom of the top bar). */
    public void setCustomTopBarHeight(int height) {
        customTopBarHeight = height;
    }

    public int getCustomTopBarHeight() {
        return customTopBarHeight;
    }

    /** Where the space for the picture ends (the top of the bottom bar). */
    public void setCustomBottomHeight(int height) {
        customBottomHeight = height;
    }

    public void addOnDrawCompleteListener(OnClipReadyListener listener) {
        this.listener = listener;
    }

    public void removeOnDrawCompleteListener() {
        listener = null;
    }

    public int getClipLeftMargin() {
        return clipLeft;
    }

    public int getClipTopMargin() {
        return clipTop;
    }

    public int getClipWidth() {
        return clipSize;
    }

    public int getClipHeight() {
        return clipSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int bottom = customBottomHeight > customTopBarHeight ? customBottomHeight : height;
        int margin = (int) (SIDE_MARGIN_DP * getResources().getDisplayMetrics().density);
        clipSize = Math.min(width - 2 * margin, bottom - customTopBarHeight);
        clipLeft = (width - clipSize) / 2;
        clipTop = customTopBarHeight + (bottom - customTopBarHeight - clipSize) / 2;

        canvas.drawRect(0, 0, width, clipTop, dimPaint);
        canvas.drawRect(0, clipTop, clipLeft, clipTop + clipSize, dimPaint);
        canvas.drawRect(clipLeft + clipSize, clipTop, width, clipTop + clipSize, dimPaint);
        canvas.drawRect(0, clipTop + clipSize, width, height, dimPaint);
        canvas.drawRect(clipLeft, clipTop, clipLeft + clipSize, clipTop + clipSize, borderPaint);

        if (listener != null) {
            listener.onClipReady();
        }
    }
}
