/*
 * Previews an image file and lets the user confirm it. onCreate reads the path from the "path"
 * extra, wires the header's back and confirm buttons, then loadPreview decodes a downsampled
 * bitmap, scales it to fit the screen, applies the EXIF rotation and labels the original-image
 * checkbox with the file size. Confirming returns the same path and the checkbox state as "isOri"
 * with RESULT_OK; back just finishes.
 */
package com.veltavan.bxjd.im.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ImagePreviewBinding;
import com.veltavan.bxjd.view.base.BaseActivity;

import java.io.File;
import java.io.IOException;

/**
 * 图片预览Activity
 */
public class ImagePreviewActivity extends BaseActivity {

    private ImagePreviewBinding binding;
    //文件路径
    private String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview);
        //获取文件路径
        imagePath = getIntent().getStringExtra("path");
        binding.headView.setTitleText(R.string.chat_image_preview_title, 0, R.color.whiteBackground);
        binding.headView.setLeftImageBtnListener(ImagePreviewBackListener.create(this));
        binding.headView.setRightTextBtn(R.string.sure, 0, R.color.white, ImagePreviewConfirmListener.create(this));
        // Runs after the binding exists, because loadPreview writes the size label into
        // binding.isOriginal.
        loadPreview();
    }

    void onBackClick(View view) {
        finish();
    }

    /**
     * 点击确定将文件路径和是否原图传回
     */
    void onConfirmClick(View view) {
        // The caller gets "path" unchanged from the input and "isOri" true when the original-image
        // box is checked.
        Intent data = new Intent();
        data.putExtra("path", imagePath);
        data.putExtra("isOri", binding.isOriginal.isChecked());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * 构建预览图像
     */
    private void loadPreview() {
        // An empty path leaves the screen open with no image and no size label.
        if (!imagePath.equals("")) {
            File imgFile = new File(imagePath);
            if (imgFile.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass only reads the image bounds into outWidth and outHeight,
                // allocating no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                // Closes the screen when the file yields no decodable size.
                if (options.outWidth <= 0) {
                    finish();
                } else {
                    // File.length gives 0 when the length can't be read; the label then uses a
                    // third of the pixel count, e.g. 3000x2000 gives 2000000, shown as 1M.
                    long size = imgFile.length();
                    if (size == 0)
                        size = options.outHeight * options.outWidth / 3;

                    // 缩放比例
                    int sampleSize = 1;

                    int height = options.outHeight;
                    int width = options.outWidth;
                    // The target fits the screen width for landscape images and the screen height
                    // otherwise, keeping the aspect ratio: a 4000x3000 image on a 1080-wide
                    // display targets 1080x810.
                    if (width > height) {
                        //横向图像
                        height = getWindowManager().getDefaultDisplay().getWidth() * options.outHeight / options.outWidth;
                        width = getWindowManager().getDefaultDisplay().getWidth();
                    } else {
                        //竖向图像
                        width = getWindowManager().getDefaultDisplay().getHeight() * options.outWidth / options.outHeight;
                        height = getWindowManager().getDefaultDisplay().getHeight();
                    }

                    //超过响应值则以2的平方单位缩放
                    if (options.outHeight > height || options.outWidth > width) {
                        int heightRatio = options.outHeight / 2;
                        int widthRatio = options.outWidth / 2;
                        // Doubles sampleSize while half the source over it still exceeds the
                        // target on both sides; for 4000x3000 to 1080x810, 1500>810 and 2000>1080
                        // give 2, then 750 fails, so pixels decode at 2000x1500.
                        while ((heightRatio / sampleSize > height) && (widthRatio / sampleSize > width)) {
                            sampleSize *= 2;
                        }
                    }

                    binding.isOriginal.setText(getString(R.string.chat_image_preview_ori) + "(" + formatSize(size) + ")");
                    try {
                        options.inSampleSize = sampleSize;
                        options.inJustDecodeBounds = false;

                        // Computed from the bounds before the second decode overwrites outWidth
                        // and outHeight; in the example above, 1080/2000 and 810/1500 both give
                        // 0.54.
                        float scaleWidth = ((float) width) / (options.outWidth / sampleSize);
                        float scaleHeight = ((float) height) / (options.outHeight / sampleSize);
                        // 取得想要缩放的matrix参数
                        Matrix m = new Matrix();
                        m.postScale(scaleWidth, scaleHeight);
                        //得到新的图片
                        Bitmap bm = BitmapFactory.decodeFile(imagePath, options);
                        int degree = 0;
                        // Only EXIF rotations of 90, 180 and 270 are applied; every other orientation
                        // value leaves the image as decoded.
                        ExifInterface exifInterface = new ExifInterface(imagePath);
                        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        switch (orientation) {
                            //旋转90度
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                degree = 90;
                                break;
                            //旋转180度
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                degree = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                degree = 270;
                                break;
                            default:
                                break;
                        }
                        // The rotation is appended after the scale, so the scale factors apply to
                        // the unrotated image axes.
                        if (degree != 0) m.postRotate(degree);
                        Bitmap image = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
                        ((ImageView) findViewById(R.id.image)).setImageBitmap(image);
                    } catch (IOException e) {
                        // Only ExifInterface's IOException lands here; the screen stays open with
                        // the size label already set but no image shown.
                        Toast.makeText(this, getString(R.string.chat_image_preview_load_err), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A path to a missing file closes the screen without setting a result.
                finish();
            }
        }
    }

    /**
     * 格式化预览图像大小
     *
     * @param size 图像大小
     * @return 格式化大小
     */
    private String formatSize(long size) {
        StringBuilder sb = new StringBuilder();
        // Integer division truncates, so 1536 bytes shows as 1K and 1.9 MB as 1M; no unit above M
        // is used.
        if (size < 1024) {
            sb.append(size).append("B");
        } else if (size < 1024 * 1024) {
            sb.append(size / 1024).append("K");
        } else {
            sb.append(size / 1024 / 1024).append("M");
        }
        return sb.toString();
    }
}
