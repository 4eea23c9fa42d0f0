/*
 * Lets the user position a picture under a fixed crop frame and returns the framed area as the
 * activity result. Once the picture view is first laid out, its top and bottom configure a
 * ClipView overlay, and the bitmap is decoded from the "path" intent extra; fitImageToClip then
 * scales and centres that bitmap under the frame through imageMatrix. onTouch edits the same
 * matrix for one-finger drags and two-finger zooms, with savedMatrix, startPoint, midPoint and
 * oldDistance holding each gesture's starting state. The complete button snapshots the window,
 * cuts out the frame and finishes with RESULT_OK; cancel finishes without setting a result.
 */
package com.veltavan.bxjd.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityClipPictureBinding;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ClipView;
import com.utils.ImageUtils;

/**
 * 头像裁剪.
 */
public class ClipPictureActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Gesture modes: one finger down selects DRAG, a second finger far enough from the first
     * selects ZOOM, and lifting any finger returns to NONE.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    private ClipView clipView;
    private ActivityClipPictureBinding binding;
    private Bitmap sourceBitmap;
    private Matrix imageMatrix = new Matrix();
    /**
     * Copy of imageMatrix taken when a gesture starts; each move rebuilds imageMatrix from it, so
     * offsets and scales count from the gesture start instead of piling up per event.
     */
    private Matrix savedMatrix = new Matrix();
    private int mode = MODE_NONE;
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Finger spacing when the second finger went down; zoom starts only when it exceeds 10 pixels,
     * so the scale division never uses this initial 1 or a near-zero value.
     */
    private float oldDistance = 1f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clip_picture);
        binding.srcPicture.setOnTouchListener(this);
        binding.srcPicture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Removing the listener first makes the ClipView get built once, from the picture
                // view's laid-out top and bottom.
                binding.srcPicture.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                initClipView(binding.srcPicture.getTop(), binding.srcPicture.getBottom());
            }
        });

        binding.tvComplete.setOnClickListener(this);
        binding.tvComplete.setVisibility(View.VISIBLE);
        binding.tvCancel.setOnClickListener(ClipPictureClickListener.create(this));
    }

    void onCancelClick(View view) {
        finish();
        ImageUtils.recycle(sourceBitmap);
    }

    /**
     * @Description:初始化ClipView
     */
    private void initClipView(int topMargin, int bottomMargin) {
        Intent intent = getIntent();
        try {
            if (intent != null) {
                // decodeFile yields null when the file cannot be decoded, and fitImageToClip then
                // leaves the picture empty.
                sourceBitmap = BitmapFactory.decodeFile(intent.getStringExtra("path"), null);
            }
            clipView = new ClipView(this);
            clipView.setCustomTopBarHeight(topMargin);
            clipView.setCustomBottomHeight(bottomMargin);
            clipView.addOnDrawCompleteListener(ClipViewListener.create(this));
            addContentView(clipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            // A failure while decoding or building the overlay is only logged; the activity stays
            // open.
            com.orhanobut.logger.Logger.e(e.toString(), new Object[0]);
        }
    }

    /**
     * Scales the image width to the frame width, or, for a wider-than-tall image, its height to
     * the frame height; e.g. a 600x600 frame and a 1200x800 image give 600/800 = 0.75, a 900x600
     * image that fills the frame height and overflows its width.
     */
    void fitImageToClip() {
        // Detached first because imageMatrix is not reset here, so a second run would stack
        // another scale and shift on top of this one.
        clipView.removeOnDrawCompleteListener();
        if (sourceBitmap == null) {
            return;
        }
        int imgViewH = clipView.getClipHeight();
        int imgViewW = clipView.getClipWidth();
        int midX = clipView.getClipLeftMargin() + (imgViewW / 2);
        int midY = clipView.getClipTopMargin() + (imgViewH / 2);
        int imageW = sourceBitmap.getWidth();
        int imageH = sourceBitmap.getHeight();
        float scale = (imgViewW * 1.0f) / imageW;
        if (imageW > imageH) {
            scale = (imgViewH * 1.0f) / imageH;
        }

        // Shifting by (midX - x, midY - y) puts the scaled image's centre on the frame centre,
        // less the top bar height vertically; e.g. centre (300, 500), top bar 100 and a 900x600
        // scaled image give a shift of (-150, 100).
        float x = imageW * scale / 2;
        float y = clipView.getCustomTopBarHeight() + imageH * scale / 2;

        // setImageMatrix only takes effect when the scale type is MATRIX.
        binding.srcPicture.setScaleType(ImageView.ScaleType.MATRIX);
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(midX - x, midY - y);
        binding.srcPicture.setImageMatrix(imageMatrix);
        binding.srcPicture.setImageBitmap(sourceBitmap);
    }

    //对图片进行触屏事件的捕获，这个主要的作用就是让图片可移动以及双指可缩放，方便使用者对头像的裁剪
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ImageView imageView = (ImageView) view;
        // Masking strips the pointer index, so a second finger's down and up events match the
        // ACTION_POINTER cases.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            //主要是对touch事件的监听，以及一些点的操作
            //单指
            case MotionEvent.ACTION_DOWN:
                //设置拖动模式
                savedMatrix.set(imageMatrix);
                startPoint.set(motionEvent.getX(), motionEvent.getY());
                mode = MODE_DRAG;
                break;
            // A second finger lifting falls through and ends the gesture; the remaining finger
            // does not drag again until a fresh ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                //双指放开
            case MotionEvent.ACTION_UP:
                //单指放开
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    //单指移动
                    imageMatrix.set(savedMatrix);
                    // Offsets count from ACTION_DOWN: a finger moved from (100, 200) to (130, 180)
                    // shifts the image by (30, -20).
                    imageMatrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);
                } else if (mode == MODE_ZOOM) {
                    //双指移动
                    float newDistance = spacing(motionEvent);
                    if (newDistance > 10f) {
                        imageMatrix.set(savedMatrix);
                        // Scale is relative to the starting spacing, about the starting midpoint;
                        // e.g. 100 pixels growing to 150 gives 1.5, and shrinking to 50 gives 0.5.
                        float scale = newDistance / oldDistance;
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
            //多指
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(motionEvent);
                // Fingers starting 10 pixels apart or less leave the mode unchanged, so a drag
                // already under way continues.
                if (oldDistance > 10f) {
                    savedMatrix.set(imageMatrix);
                    calculateMidPoint(midPoint, motionEvent);
                    mode = MODE_ZOOM;
                }
                break;
        }

        imageView.setImageMatrix(imageMatrix);
        // Returning true consumes ACTION_DOWN, which makes the view keep delivering the move and
        // up events that follow.
        return true;
    }

    // 两指之间的距离
    private float spacing(MotionEvent event) {
        // Reads pointers 0 and 1, so two pointers are needed; it runs only on ACTION_POINTER_DOWN
        // and in ZOOM mode, which ACTION_POINTER_UP ends.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // 双指中点
    private void calculateMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    //点击完成后返回裁剪后图片的文件路径
    @Override
    @Instrumented
    public void onClick(View arg0) {
        VdsAgent.onClick(this, arg0);
        // The crop comes from the rendered window, not from sourceBitmap, so it matches what the
        // user sees after dragging and zooming.
        Bitmap clipBitmap = captureClipBitmap();
        String encodeToString = ImageUtils.encodeBitmap(clipBitmap);
        Intent intent = new Intent();
        intent.putExtra("bitmap", encodeToString);
        // The bitmap is recycled only after encoding. The result extra "bitmap" carries the path
        // of the JPEG file it was encoded to.
        ImageUtils.recycle(clipBitmap);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 获取截图的bitmap
    private Bitmap captureClipBitmap() {
        // The drawing cache covers the decor view from the window top, so the frame's top margin
        // is shifted down by the visible frame's top, taken as the status bar height; createBitmap
        // throws if the rectangle leaves the cached image.
        View decorView = getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        Bitmap bitmap = Bitmap.createBitmap(decorView.getDrawingCache(),
                clipView.getClipLeftMargin(),
                statusBarHeight + clipView.getClipTopMargin(),
                clipView.getClipWidth(), clipView.getClipHeight());
        // The cache is destroyed only after createBitmap has read from it.
        decorView.destroyDrawingCache();
        return bitmap;
    }
}
