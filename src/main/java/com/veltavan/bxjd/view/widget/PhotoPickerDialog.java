package com.veltavan.bxjd.view.widget;

import android.content.Context;


/**
 * 选择照片: take a photo, pick one from the album, or cancel; the listener does each. It shows itself
 * when created: its callers create it on the first tap and show it again on later ones.
 */
public class PhotoPickerDialog extends BottomSheetDialog {

    public interface PhotoPickerListener {

        void onTakePhoto();

        void onPickFromGallery();

        void onDismissDialog();
    }

    private PhotoPickerListener listener;

    public PhotoPickerDialog(Context context) {
        super(context, 0);
        addItem("拍照", "#333333", v -> {
            if (listener != null) listener.onTakePhoto();
        });
        addItem("从相册选择", "#333333", v -> {
            if (listener != null) listener.onPickFromGallery();
        });
        addItem("取消", "#333333", v -> {
            if (listener != null) {
                listener.onDismissDialog();
            } else {
                dismiss();
            }
        });
        show();
    }

    public void setListener(PhotoPickerListener listener) {
        this.listener = listener;
    }

    public void setPickerListener(PhotoPickerListener listener) {
        setListener(listener);
    }

    public void showDialog() {
        show();
    }

    public void showDialog(PhotoPickerListener listener) {
        setListener(listener);
        show();
    }

    public void showPopup() {
        show();
    }
}
