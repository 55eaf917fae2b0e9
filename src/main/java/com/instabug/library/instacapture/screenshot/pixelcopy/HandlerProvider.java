/*
 * Builds a Handler on the looper of the PixelCopy handler thread, which it gets from
 * PixelCopyThreads; HandlerThreadProvider starts that thread before returning it.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.os.Handler;

import unnamed.LambdaBase;
import unnamed.RatingEvent;

final class HandlerProvider extends LambdaBase implements RatingEvent {
    public static final HandlerProvider INSTANCE = new HandlerProvider();

    public HandlerProvider() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        return new Handler(PixelCopyThreads.getHandlerThreadInstance(PixelCopyThreads.INSTANCE).getLooper());
    }
}
