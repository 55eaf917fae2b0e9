/*
 * Draws overlay windows such as dialogs into a bitmap that PixelCopy has already filled. It walks
 * the activity's root views from last to first and stops at the base application window. For each
 * overlay window it dims the canvas by the window's dim amount, then draws the view at the
 * window's position through a task on the main thread. Any error is logged and ends the loop.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import com.instabug.library.instacapture.screenshot.FieldHelper;
import com.instabug.library.instacapture.screenshot.RootViewInfo;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.List;
import java.util.concurrent.ExecutionException;

import unnamed.ScreenshotCallable;

public abstract class RootViewsRenderer {

    public static void drawRootViews(Activity activity, Bitmap bitmap) {
        if (activity == null) return;

        List<RootViewInfo> rootViews = FieldHelper.getRootViews(activity, null);
        if (rootViews == null || rootViews.isEmpty()) return;

        try {
            Canvas canvas = new Canvas(bitmap);
            // Draw the views in reverse to match the z-order in the view hierarchy
            for (int i = rootViews.size() - 1; i >= 0; i--) {
                RootViewInfo rootViewInfo = rootViews.get(i);

                WindowManager.LayoutParams layoutParams = rootViewInfo.getLayoutParams();
                // The base window and any windows after it in this walk are left out, because the
                // PixelCopy of the activity window already holds the base content.
                if (layoutParams.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                    // This is the base application
                    break;
                }

                if (!rootViewInfo.isOverlayViews()) continue;

                // The dim is applied before the view is drawn, so it darkens what lies beneath the
                // window and not the window itself.
                applyDimOverlay(canvas, rootViewInfo);
                drawViewOnMainThread(canvas, rootViewInfo);
            }
        } catch (Exception e) {
            InstabugSDKLogger.e("IBG-Core", "Something went wrong while getting root views", e);
        }
    }

    public static Object drawView(RootViewInfo rootViewInfo, Canvas canvas) {
        return drawViewToCanvas(rootViewInfo, canvas);
    }

    private static void drawViewOnMainThread(Canvas canvas, RootViewInfo rootViewInfo) throws InterruptedException, ExecutionException {
        View view = rootViewInfo.getView();

        // A zero-sized view has nothing to draw, and returning here also skips the save and
        // translate.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;

        canvas.save();
        Rect bounds = rootViewInfo.getRect();
        canvas.translate(bounds.left, bounds.top);

        // get() blocks until the submitted main-thread task finishes, so restore runs only after
        // it. An exception from get() reaches the catch in drawRootViews and stops the remaining
        // windows.
        PoolProvider.submitMainThreadTask(new ScreenshotCallable(1, rootViewInfo, canvas)).get();

        canvas.restore();
    }

    public static void applyDimOverlay(Canvas canvas, RootViewInfo rootViewInfo) {
        float dimAmount = rootViewInfo.getLayoutParams().dimAmount;
        // For example, a dimAmount of 0.6 draws black at alpha 153, while 1.0 or above draws
        // nothing.
        if (dimAmount < 1.0f) {
            canvas.drawColor(Color.argb((int) (dimAmount * 255), 0, 0, 0));
        }
    }

    private static Object drawViewToCanvas(RootViewInfo rootViewInfo, Canvas canvas) {
        rootViewInfo.getView().draw(canvas);
        return null;
    }


}
