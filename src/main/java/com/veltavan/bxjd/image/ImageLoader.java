/*
 * Wraps Glide image loads in static helpers. The load overloads do the work: one per source type
 * (URL, Uri, resource id), plus variants for placeholder, error image and scaling. loadAvatar and
 * loadGif build their own requests; the other public methods forward to the load overloads under
 * different names.
 */
package com.veltavan.bxjd.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.veltavan.bxjd.R;

/**
 * Loads images into views with Glide. Where a boolean "fit" is passed, true shows the whole
 * image (fitCenter, e.g. zoomable photos) and false fills the view (centerCrop, e.g. banners).
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view) {
        // URL loads get the shared default_place placeholder; Uri and resource loads have none.
        Glide.with(context).load(url).placeholder(R.drawable.default_place).into(view);
    }

    public static void load(Context context, Uri uri, ImageView view) {
        Glide.with(context).load(uri).into(view);
    }

    public static void load(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    public static void load(Context context, String url, ImageView view, boolean fit) {
        fit(Glide.with(context).load(url).placeholder(R.drawable.default_place), fit).into(view);
    }

    public static void load(Context context, String url, int placeholder, int error, ImageView view) {
        // An error of 0 falls back to the placeholder: load(ctx, url, P, 0, view) shows P both
        // while loading and on failure.
        Glide.with(context).load(url).placeholder(placeholder).error(error != 0 ? error : placeholder).into(view);
    }

    /** Fetches the image into Glide's cache, so a later load shows it at once. */
    public static void load(Context context, String url) {
        // Downloads with no target view, so nothing is displayed here.
        Glide.with(context).load(url).preload();
    }

    public static void loadImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadImage(Context context, String url, ImageView view, boolean fit) {
        load(context, url, view, fit);
    }

    public static void loadImage(Context context, String url, int placeholder, int error, ImageView view) {
        load(context, url, placeholder, error, view);
    }

    public static void loadWithPlaceholder(Context context, String url, int placeholder, int error, ImageView view) {
        load(context, url, placeholder, error, view);
    }

    public static void loadOptionImage(Context context, String url, ImageView view, boolean fit) {
        load(context, url, view, fit);
    }

    public static void loadUrl(Context context, String url, ImageView view, boolean fit) {
        load(context, url, view, fit);
    }

    public static void loadAvatar(Context context, String url, ImageView view) {
        // default_avatar shows both while loading and on failure; dontAnimate turns off Glide's
        // fade for avatars.
        Glide.with(context).load(url).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)
                .dontAnimate().into(view);
    }

    public static void loadConsultant(Context context, String url, ImageView view) {
        loadAvatar(context, url, view);
    }

    public static void loadUri(Context context, Uri uri, ImageView view) {
        load(context, uri, view);
    }

    public static void loadUriImage(Context context, Uri uri, ImageView view) {
        load(context, uri, view);
    }

    public static void loadResource(Context context, int resId, ImageView view) {
        load(context, resId, view);
    }

    public static void loadGif(Context context, int resId, ImageView view) {
        // asGif decodes the resource as an animated GIF.
        Glide.with(context).load(resId).asGif().into(view);
    }

    private static <T> DrawableRequestBuilder<T> fit(DrawableRequestBuilder<T> request, boolean fit) {
        // fitCenter scales the whole image to fit inside the view; centerCrop fills the view and
        // crops what overflows.
        return fit ? request.fitCenter() : request.centerCrop();
    }
}
