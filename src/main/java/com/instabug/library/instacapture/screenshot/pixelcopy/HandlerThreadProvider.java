/*
 * Creates and starts a HandlerThread named "PixelCopy". Starting it before returning gives the
 * thread a looper, which HandlerProvider needs to build its Handler.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.os.HandlerThread;

import unnamed.LambdaBase;
import unnamed.RatingEvent;

final class HandlerThreadProvider extends LambdaBase implements RatingEvent {
    public static final HandlerThreadProvider INSTANCE = new HandlerThreadProvider();

    public HandlerThreadProvider() {
        super(0);
    }

    @Override
    public final HandlerThread invoke() {
        HandlerThread handlerThread = new HandlerThread("PixelCopy");
        handlerThread.start();
        return handlerThread;
    }
}
