/*
 * Animates a frame-based image inside text. The span supplies its AnimationDrawable to the text
 * layout. As a Runnable, it reposts itself on a main-thread Handler, selects the next frame on
 * each run and asks the owning AnimatedTextView to redraw. start begins the cycle only when it is
 * not already running. stop cancels the pending post and resets the frame position, so a start
 * after stop begins at frame 0.
 */
package com.norveno.shared.helpers.gif_animated;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.style.DynamicDrawableSpan;
import android.view.View;

import unnamed.DelegatingCallback2;

public final class AnimatedDrawableSpan extends DynamicDrawableSpan implements Runnable, Animatable {
    public final AnimationDrawable drawable;
    public final OwnerView owner;

    public Handler handler;
    public int frameIndex;
    public boolean running;

    public interface OwnerView {
    }

    public AnimatedDrawableSpan(AnimationDrawable animation, DelegatingCallback2 ownerView) {
        super();
        drawable = animation;
        owner = ownerView;
    }

    @Override
    public final Drawable getDrawable() {
        return drawable;
    }

    @Override
    public final boolean isRunning() {
        return running;
    }

    @Override
    public final void run() {
        // The index wraps around: with 3 frames and frameIndex 2, next is 0. A fresh span has
        // frameIndex 0, so its first run shows frame 1. After stop, frameIndex is -1, so the first
        // run shows frame 0.
        int next = (frameIndex + 1) >= drawable.getNumberOfFrames() ? 0 : frameIndex + 1;
        // With zero frames, next is 0 and this test fails, so nothing is selected or scheduled and
        // running stays false.
        if (next < drawable.getNumberOfFrames()) {
            drawable.selectDrawable(next);
            // Clears the previous pending post and drops the handler before the next one is
            // scheduled, so only one tick is queued at a time. stop resets frameIndex, which is
            // why the index is written after this call.
            stop();
            frameIndex = next;
            running = true;
            // Each frame stays on screen for its own duration before the next run advances it.
            long delay = SystemClock.uptimeMillis() + drawable.getDuration(next);
            if (handler == null) handler = new Handler(Looper.getMainLooper());
            handler.postAtTime(this, delay);
            if (owner != null) {
                // redraw the owning text view only while it is visible
                View view = (AnimatedTextView) ((DelegatingCallback2) owner).target;
                if (view.getVisibility() == View.VISIBLE) {
                    view.postInvalidate();
                }
            }
        }
    }

    @Override
    public final void start() {
        if (!running){
            run();
        }
    }

    @Override
    public final void stop() {
        if (running) {
            frameIndex = -1;
            running = false;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }
}
