/*
 * Holds the PixelCopy handler thread and a Handler on its looper, both built through LazyFactory
 * from HandlerThreadProvider and HandlerProvider. ScreenshotCapturer uses getHandler for PixelCopy
 * callbacks. Building the handler pulls in the thread through getHandlerThreadInstance, so both
 * come into use together.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.os.Handler;
import android.os.HandlerThread;

import unnamed.LazyFactory;
import unnamed.LazyValue;

public final class PixelCopyThreads {
    private static final LazyValue handlerThreadLazy;
    private static final LazyValue handlerLazy;
    public static final PixelCopyThreads INSTANCE = new PixelCopyThreads();

    static {
        handlerThreadLazy = LazyFactory.create(HandlerThreadProvider.INSTANCE);
        handlerLazy = LazyFactory.create(HandlerProvider.INSTANCE);
    }

    private PixelCopyThreads() {
    }

    public static final HandlerThread getHandlerThreadInstance(PixelCopyThreads threads) {
        return threads.getHandlerThread();
    }

    private HandlerThread getHandlerThread() {
        return (HandlerThread) handlerThreadLazy.getValue();
    }

    public static Handler getHandler() {
        return (Handler) handlerLazy.getValue();
    }
}
