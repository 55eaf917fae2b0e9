/*
 * Receives the result of a PixelCopy request and hands the outcome on through the emitter. On
 * success it may first draw dialog overlays into the bitmap, then posts the hidden-view map back
 * for restoring and emits the bitmap. On failure it recycles the bitmap, logs the result code and
 * emits an error. Both paths pass the hidden-view map to restoreHiddenViews.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.PixelCopy;
import android.view.View;

import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.HashMap;

import unnamed.CreatedValue;
import unnamed.ValueEmitter;

class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    final Activity activity;
    final Bitmap bitmap;
    final ValueEmitter callback;
    final HashMap<View, Integer> hiddenViews;


    public PixelCopyListener(Activity activity,
                             Bitmap bitmap,
                             ValueEmitter cacheableEmitter,
                             HashMap<View, Integer> hiddenViews) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.callback = cacheableEmitter;
        this.hiddenViews = hiddenViews;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {

            if (SettingsManager.getInstance().getShouldCaptureDialog()) {
                // Overlays are drawn before the hidden views are restored
                ScreenshotCapturer.captureOverlays(activity,copyResult, bitmap);
            }

            ScreenshotCapturer.restoreHiddenViews(hiddenViews);
            ((CreatedValue.Emitter) callback).onSuccess(bitmap);

        } else {
            // The bitmap is recycled before the error is emitted, so it must not be used after a
            // failed copy.
            bitmap.recycle();
            String errMsg = "Something went wrong while capturing screenshot using" +
                    " PixelCopy.request " +
                    "resultCode: " + copyResult;
            InstabugSDKLogger.e("IBG-Core", errMsg);
            ((CreatedValue.Emitter) callback).onError(new Exception(errMsg));

            ScreenshotCapturer.restoreHiddenViews(hiddenViews);
        }
    }
}
