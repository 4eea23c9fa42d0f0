/*
 * Loads the frames of an animated image one at a time, hands each to a callback through a Handler
 * and keeps the latest frame for display. a() starts the loop: e() issues one load at a time
 * through the stored request builder. The a_2 target keeps the bitmap and posts message 1 at the
 * frame's due time. The c_2 callback then calls a(a_2), which swaps in the frame, notifies b_2,
 * posts message 2 for the replaced frame and calls e() again. The loop ends on b() or c().
 */
package com.bumptech.glide.load.resource.d;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.h_2;
import com.bumptech.glide.l;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.UUID;

class f {
    /**
     * Set by c() and reset by a(); while true, any frame that arrives is sent straight back as
     * message 2 instead of being shown.
     */
    private boolean h;
    /**
     * True between a() and b(); e() starts no load while it is false.
     */
    private boolean d = false;
    /**
     * True while one frame load is in flight, so e() never starts a second one.
     */
    private boolean e = false;
    private final b_2 a;
    private h_2<com.bumptech.glide.b.a_2, com.bumptech.glide.b.a_2, Bitmap, Bitmap> f_3;
    private final com.bumptech.glide.b.a_2 b;
    private final Handler c;
    /**
     * Target holding the frame now shown; null before the first frame arrives and after c().
     */
    private a_2 g;

    f(b_2 callback, com.bumptech.glide.b.a_2 gifDecoder, Handler handler, h_2<com.bumptech.glide.b.a_2, com.bumptech.glide.b.a_2, Bitmap, Bitmap> requestBuilder) {
        // A handler passed in is used as is, without c_2 attached as its callback.
        Handler actualHandler = handler == null ? new Handler(Looper.getMainLooper(), new c_2()) : handler;
        this.a = callback;
        this.b = gifDecoder;
        this.c = actualHandler;
        this.f_3 = requestBuilder;
    }

    public f(Context context, b_2 callback, com.bumptech.glide.b.a_2 gifDecoder, int width, int height) {
        // Builds the frame request from the decoder, the target size and the value
        // l.b(context).c() supplies as bitmapPool.
        this(callback, gifDecoder, null, a(context, gifDecoder, width, height, l.b(context).c()));
    }

    public void a(com.bumptech.glide.load.g<Bitmap> frameTransformation) {
        if (frameTransformation == null) {
            throw new NullPointerException("Transformation must not be null");
        } else {
            // Replaces the builder, so the transformation applies only to loads that e() starts
            // after this call, not to one already in flight.
            this.f_3 = this.f_3.b(new com.bumptech.glide.load.g[]{frameTransformation});
        }
    }

    public void a() {
        // A second call while running does nothing, so only one load loop exists.
        if (!this.d) {
            this.d = true;
            this.h = false;
            this.e();
        }
    }

    public void b() {
        // A load already in flight still completes and a(a_2) still shows its frame, but the e()
        // call that follows starts nothing, so the loop ends after that frame.
        this.d = false;
    }

    public void c() {
        // Stopping first keeps e() from starting another load.
        this.b();
        if (this.g != null) {
            l.a(this.g);
            this.g = null;
        }

        // A load that finishes after this point is returned through message 2 instead of replacing
        // the cleared frame.
        this.h = true;
    }

    public Bitmap d() {
        return this.g != null ? this.g.a() : null;
    }

    private void e() {
        if (this.d && !this.e) {
            this.e = true;
            this.b.e();
            // Due time on the uptime clock that sendMessageAtTime uses: at uptime 5000 with f()
            // returning 100, the frame is posted for 5100, or runs at once if loading took longer.
            long targetTime = SystemClock.uptimeMillis() + (long) this.b.f();
            a_2 target = new a_2(this.c, this.b.h(), targetTime);
            // A new d with a random UUID is unequal to every earlier one, so each frame load gets
            // its own request signature.
            this.f_3.b(new d()).b(target);
        }
    }

    void a(a_2 delayTarget) {
        if (this.h) {
            // Cleared while the load was running, so the new frame is dropped through message 2.
            this.c.obtainMessage(2, delayTarget).sendToTarget();
        } else {
            a_2 previous = this.g;
            this.g = delayTarget;
            // The index reported is the b.h() value captured when this load started.
            this.a.b(delayTarget.c);
            if (previous != null) {
                // The replaced target is released only after the new one is stored, so d() moves
                // straight from the old bitmap to the new one.
                this.c.obtainMessage(2, previous).sendToTarget();
            }

            // Clearing the in-flight flag before e() lets it start the next frame's load.
            this.e = false;
            this.e();
        }

    }

    /**
     * Builds a request whose model is the decoder itself and whose output is a Bitmap, using h
     * built over the pool, g and the given width and height.
     */
    private static h_2<com.bumptech.glide.b.a_2, com.bumptech.glide.b.a_2, Bitmap, Bitmap> a(Context context, com.bumptech.glide.b.a_2 gifDecoder, int width, int height, com.bumptech.glide.load.b.a.c_2 bitmapPool) {
        h frameResourceDecoder = new h(bitmapPool);
        g gifDataEncoder = new g();
        com.bumptech.glide.load.b_2<com.bumptech.glide.b.a_2, Bitmap> gifDecoderDecoder = com.bumptech.glide.load.resource.b_2.b();
        return l.c(context).a(gifDataEncoder, com.bumptech.glide.b.a_2.class).a(gifDecoder).a(Bitmap.class).b(gifDecoderDecoder).f(frameResourceDecoder).b(true).b(com.bumptech.glide.load.b.c_2.NONE).b(width, height);
    }

    public interface b_2 {
        void b(int index);
    }

    /**
     * Request target for one frame; it keeps the frame's index and due time so that delivery waits
     * until the frame is due.
     */
    static class a_2 extends com.bumptech.glide.f.b.j {
        private final Handler b;
        private final int c;
        private final long d;
        private Bitmap e;

        @Override
        public void onResourceReady(Object resource, com.bumptech.glide.f.a.c_2 glideAnimation) {
            this.a((Bitmap) resource, glideAnimation);
        }

        public a_2(Handler handler, int index, long targetTime) {
            this.b = handler;
            this.c = index;
            this.d = targetTime;
        }

        public Bitmap a() {
            return this.e;
        }

        /**
         * The bitmap stays here until the handler processes message 1 and a(a_2) installs this
         * target as the current frame.
         */
        public void a(Bitmap resource, com.bumptech.glide.f.a.c_2<? super Bitmap> glideAnimation) {
            this.e = resource;
            Message msg = this.b.obtainMessage(1, this);
            this.b.sendMessageAtTime(msg, this.d);
        }
    }

    static class d implements com.bumptech.glide.load.c_2 {
        private final UUID b;

        public d() {
            this(UUID.randomUUID());
        }

        d(UUID uuid) {
            this.b = uuid;
        }

        @Override
        public boolean equals(Object o) {
            // Equality rests only on the UUID, so two d built with d(uuid) from the same UUID are
            // equal.
            return o instanceof d ? ((d) o).b.equals(this.b) : false;
        }

        @Override
        public int hashCode() {
            return this.b.hashCode();
        }

        @Override
        public void a(MessageDigest messageDigest) throws UnsupportedEncodingException {
            throw new UnsupportedOperationException("Not implemented");
        }
    }

    private class c_2 implements Handler.Callback {
        // 1 delivers a loaded frame, 2 clears a frame that is no longer shown
        public static final int a = 1;
        public static final int b = 2;

        @Override
        public boolean handleMessage(Message msg) {
            boolean handled = false;
            // Only message 1 is reported as handled; message 2 passes its target to l.a and
            // returns false.
            if (msg.what == 1) {
                a_2 current = (a_2) msg.obj;
                f.this.a(current);
                handled = true;
            } else if (msg.what == 2) {
                l.a((a_2) msg.obj);
            }

            return handled;
        }
    }
}
