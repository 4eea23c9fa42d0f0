/*
 * Shows an IM image message as a 160dp square picture inside the chat bubble and opens it full
 * screen when tapped. The source is the first image URL of the message's image element, or the
 * element's local path when that list is empty, as it is for a message built from a file path.
 * bindContent puts the picture in the container and sets the container's click listener;
 * onImageClick starts ImagePagerActivity with a one-item list.
 */
package com.veltavan.bxjd.im.conversation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;
import com.veltavan.bxjd.im.view.ChatMessageAdapter;
import com.veltavan.bxjd.view.ImagePagerActivity;

import java.util.ArrayList;

/**
 * 图片消息: the picture (the local file for one the user sent, else the first image URL); a
 * click opens it full screen.
 */
public class ImageMessage extends ChatMessage {

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    /** A new message with a picture file the user chose. */
    public ImageMessage(String path) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        message.addElement(elem);
    }

    private TIMImageElem elem() {
        // The image is always read from element 0; a message whose first element is not an image
        // throws ClassCastException here.
        return (TIMImageElem) message.getElement(0);
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }

    @Override
    public void bindContent(ChatMessageAdapter.ViewHolder holder, Context context) {
        clearViews(holder);
        ImageView imageView = new ImageView(context);
        // 160dp converted to pixels: at density 2.0 this is 320, giving a 320 by 320 view.
        int size = (int) (160 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        TIMImageElem elem = elem();
        // An image element with no image list yet falls back to the local path.
        TIMImage image = elem.getImageList().isEmpty() ? null : elem.getImageList().get(0);
        String source = image != null ? image.getUrl() : elem.getPath();
        Glide.with(context).load(source).into(imageView);
        RelativeLayout container = bindView(holder);
        container.addView(imageView);
        // The listener gets the image chosen above, so the full-screen view opens the same source
        // as the thumbnail.
        container.setOnClickListener(ImageClickListener.create(this, image, context));
        updateStatus(holder);
    }

    void onImageClick(TIMImage image, Context context, View view) {
        ArrayList<String> urls = new ArrayList<>();
        // The pager gets one URL and index 0, so it shows only this picture.
        urls.add(image != null ? image.getUrl() : elem().getPath());
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, urls);
        intent.putExtra(ImagePagerActivity.EXTRA_INDEX, 0);
        context.startActivity(intent);
    }

    @Override
    public void handleClick() {
    }
}
