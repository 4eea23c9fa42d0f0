/*
 * Data-binding adapters that let layout XML set view properties through custom or overridden
 * attributes: layout width and top/bottom margins, selection state, RecyclerView decorations and
 * snapping, images from assets or through ImageLoader, expandable and spannable text, progress,
 * and two animations. Each method is static and keeps no state of its own. The shared
 * BxjdApplication instance serves as the Context for asset access, drawables and image loading. As
 * a result, the binding framework may call these methods in any order whenever a bound expression
 * changes.
 */
package com.veltavan.bxjd.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.view.widget.ExpandableTextView;

import java.io.IOException;
import java.io.InputStream;

public class ViewBindingAdapters {

    /**
     * Takes a float so that dimension resources work, and truncates the value to whole pixels,
     * e.g. 12.7f becomes 12. The layout params are cast to MarginLayoutParams, so a parent whose
     * params are of another type makes this throw. Null params, as on a view not yet in a parent,
     * leave the view unchanged.
     */
    @BindingAdapter(value = "android:layout_width")
    public static void setLayoutWidth(View view, float width) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = (int) width;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter(value = "android:layout_marginTop")
    public static void setLayoutMarginTop(View view, float marginTop) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            // Only the top margin changes; the other three are re-read from the current params so
            // they are kept. Calling setLayoutParams is what makes the view lay out again with the
            // new value.
            layoutParams.setMargins(layoutParams.leftMargin, (int) marginTop, layoutParams.rightMargin, layoutParams.bottomMargin);
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter(value = "android:layout_marginBottom")
    public static void setLayoutMarginBottom(View view, float marginBottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            // Same pattern as the top margin: only the bottom value is replaced and the rest are
            // carried over.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, (int) marginBottom);
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter(value = "selected")
    public static void setSelected(View view, boolean isSelected) {
        view.setSelected(isSelected);
    }

    @BindingAdapter(value = "itemDecoration")
    public static void setItemDecoration(RecyclerView view, RecyclerView.ItemDecoration itemDecoration) {
        // Adds rather than replaces, so every time this binding runs the RecyclerView holds one
        // more decoration instance.
        view.addItemDecoration(itemDecoration);
    }

    @BindingAdapter(value = "linearSnapHelper")
    public static void setLinearSnapHelper(RecyclerView view, boolean linearSnapHelper) {
        // false does nothing and does not detach a helper attached by an earlier call. true
        // attaches a new LinearSnapHelper, which makes scrolling settle with an item centred.
        if (linearSnapHelper) {
            LinearSnapHelper helper = new LinearSnapHelper();
            helper.attachToRecyclerView(view);
        }
    }

    @BindingAdapter(value = "imageName")
    public static void setImageName(ImageView view, String companyLogo) {
        InputStream inputStream = null;
        try {
            // The name is a file under the companyicons asset folder, e.g. "a.png" opens
            // companyicons/a.png. A missing file throws IOException, which is only logged and
            // leaves the current image in place. A file that exists but cannot be decoded makes
            // decodeStream return null, which clears the image.
            inputStream = BxjdApplication.getInstance().getAssets().open("companyicons/" + companyLogo);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            view.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not decoding succeeded. The null check is needed
            // because open may have thrown before the variable was assigned.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @BindingAdapter(value = "imageIcon")
    public static void setImageIcon(ImageView view, String imageUrl) {
        ImageLoader.loadImage(BxjdApplication.getInstance(), imageUrl, view);
    }

    @BindingAdapter(value = "imageAdd")
    public static void setImageAdd(ImageView view, Uri imageUrl) {
        ImageLoader.loadUri(BxjdApplication.getInstance(), imageUrl, view);
    }

    @BindingAdapter(value = "imageUrl")
    public static void setImageUrl(ImageView view, String imageUrl) {
        // Unlike imageIcon, this variant hands the default_place drawable to ImageLoader as its
        // placeholder argument.
        ImageLoader.loadWithPlaceholder(BxjdApplication.getInstance(), imageUrl, R.drawable.default_place, 0, view);
    }

    @BindingAdapter(value = "imageAvatar")
    public static void setImageAvatar(ImageView view, String imageUrl) {
        ImageLoader.loadAvatar(BxjdApplication.getInstance(), imageUrl, view);
    }

    @BindingAdapter(value = "imageConsultant")
    public static void setImageConsultant(ImageView view, String companyLogo) {
        ImageLoader.loadConsultant(BxjdApplication.getInstance(), companyLogo, view);
    }

    @BindingAdapter(value = "imageOption")
    public static void setImageOption(ImageView view, String url) {
        ImageLoader.loadOptionImage(BxjdApplication.getInstance(), url, view, true);
    }

    @BindingAdapter(value = "expend")
    public static void setExpend(ExpandableTextView textView, String text) {
        // The text goes to the view found under expand_text_view, searching from the bound view.
        // The bound view must therefore be, or contain, a view with that id; otherwise the lookup
        // yields null and setText throws.
        ExpandableTextView exTextView = (ExpandableTextView) textView.findViewById(R.id.expand_text_view);
        exTextView.setText(text);
    }

    @BindingAdapter("progress")
    public static void setProgress(ProgressBar progressBar, int progress) {
        progressBar.setProgress(progress);
    }

    @BindingAdapter("voice")
    public static void setVoice(ImageView imageView, boolean isPlaying) {

        // The voice_right drawable is loaded on every call and cast to AnimationDrawable, so that
        // resource must be a frame animation. When playing, this fresh instance is attached and
        // started; otherwise the still frame voice_right_4 is shown instead.
        AnimationDrawable voiceAnimation = (AnimationDrawable) ContextCompat.getDrawable(BxjdApplication.getInstance(),
                R.drawable.voice_right);
        if (isPlaying) {
            imageView.setImageDrawable(voiceAnimation);
            voiceAnimation.start();
        } else {
            imageView.setImageResource(R.drawable.voice_right_4);
            voiceAnimation.stop();
        }

    }

    @BindingAdapter("span")
    public static void setSpan(TextView textView, Spannable span) {
        textView.setText(span);
    }

    @BindingAdapter("transition")
    public static void setTransition(ImageView imageView, boolean isTransition) {
        //缩放动画
        if (isTransition) {

            AnimatorSet animator = new AnimatorSet();//组合动画
            // Both axes run 1 → 1.5 → 1 over 1200 ms, so the view pulses to one and a half times
            // its size and returns. false starts nothing and does not cancel a pulse already
            // running.
            ObjectAnimator na1 = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 1.5f, 1f);
            ObjectAnimator na2 = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 1.5f, 1f);

            animator.playTogether(na1, na2);//两个动画同时一起播放
            animator.setDuration(1200);
            animator.start();
        }
    }
}
