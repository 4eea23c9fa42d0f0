/*
 * Click listener for an image in a chat message, made through create(). It reports each click to
 * VdsAgent before passing the image, context and view to the message's onImageClick.
 */
package com.veltavan.bxjd.im.conversation;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.TIMImage;

final class ImageClickListener implements View.OnClickListener {
        private final ImageMessage message;
        private final TIMImage image;
        private final Context context;

    private ImageClickListener(ImageMessage message, TIMImage image, Context context)
        {
            this.message = message;
            this.image = image;
            this.context = context;
        }

    public static View.OnClickListener create(ImageMessage message, TIMImage image, Context context)
        {
            return new ImageClickListener(message, image, context);
        }

        @Override
        @Instrumented
        public void onClick(View v)
        {
            VdsAgent.onClick(this, v);
            message.onImageClick(image, context, v);
        }
    }
