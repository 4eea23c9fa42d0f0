/*
 * Inflates the voice_sending layout into itself and keeps the microphone image's background as an
 * AnimationDrawable, which callers then start and stop through the public methods.
 */
package com.veltavan.bxjd.im.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltavan.bxjd.R;

public class VoiceSendingView extends RelativeLayout {

    private AnimationDrawable animation;

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.voice_sending, this);
        //播放声音动画
        ImageView imageView = (ImageView) findViewById(R.id.microphone);
        imageView.setBackgroundResource(R.drawable.animation_voice);
        // The cast needs R.drawable.animation_voice to be an animation-list drawable; any other
        // drawable type throws ClassCastException here.
        animation = (AnimationDrawable) imageView.getBackground();
    }

    public void startAnimation() {
        animation.start();
    }

    public void stopAnimation() {
        animation.stop();
    }

    /**
     * Does the same as stopAnimation; the drawable stays attached to the image.
     */
    public void releaseAnimation() {
        animation.stop();
    }
}
