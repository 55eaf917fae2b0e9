/*
 * Captures the activity window into a bitmap with PixelCopy while chosen views are hidden.
 * captureScreenshot builds the chain. A bitmap sized to the screen is created on a background
 * scheduler and delivered to the main thread, where the stage built from HideViewsMapper with the
 * ignored view ids receives it. The chain then moves back to the background and continues with the
 * function from createScheduler. The hide step records each view's prior visibility, and the
 * PixelCopy request passes that map with the bitmap to a PixelCopyListener. On success, on failure
 * and when the request throws, the map goes to postRestoreHiddenViews.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.instacapture.utility.MemoryUtils;
import com.instabug.library.util.threading.PoolProvider;

import java.util.HashMap;
import java.util.Map;

import unnamed.CallbackDispatcher2;
import unnamed.CreatedValue;
import unnamed.DeferredValue;
import unnamed.DeliveredValue;
import unnamed.EventMetadataLoader;
import unnamed.HideViewsMapper;
import unnamed.IndexedTask;
import unnamed.MappedValue;
import unnamed.SchedulerProvider;
import unnamed.StringUtils;
import unnamed.TaskScheduler;
import unnamed.TaskSchedulers;
import unnamed.ValueEmitter;
import unnamed.ValueFunction;
import unnamed.ValueOnSubscribe;
import unnamed.ValueSource;

public abstract class ScreenshotCapturer {

    public static void requestPixelCopy(Pair<Bitmap, HashMap<View, Integer>> pairWithHiddenViews,
                                        Activity activity,
                                        CreatedValue.Emitter cacheableEmitter) {
        doRequestPixelCopy(pairWithHiddenViews, activity, (ValueEmitter) cacheableEmitter);
    }


    public static ValueSource buildPixelCopyObservable(Activity activity, Pair<Bitmap, HashMap<View, Integer>> pairWithHiddenViews) {
        return createPixelCopySource(activity, pairWithHiddenViews);
    }


    /**
     * Views must be changed on the main thread, and callers include the PixelCopy listener on its
     * own handler thread. The map is therefore carried in a task posted to the main thread.
     */
    private static void postRestoreHiddenViews(HashMap<View, Integer> pairWithHiddenViews) {
        PoolProvider.postMainThreadTask(new IndexedTask(pairWithHiddenViews, 14));
    }

    public static void restoreViewVisibility(HashMap<View, Integer> viewsVisibilities) {
        setViewsVisibility(viewsVisibilities);
    }

    public static Pair<Bitmap, HashMap<View, Integer>> pairWithHiddenViews(Activity activity, int[] ignoredViewsIds, Bitmap bitmap) {
        return hideIgnoredViews(activity, ignoredViewsIds, bitmap);
    }

    public static void captureOverlays(Activity activity, int copyResult, Bitmap bitmap) {
        drawOverlays(activity, copyResult, bitmap);
    }


    public static DeferredValue captureScreenshot(Activity activity, int[] ignoredViewsIds) {
        ValueOnSubscribe bitmapSource = new ValueOnSubscribe() {
            @Override
            public void subscribe(ValueEmitter emitter) {
                ScreenDimensions dimensions = new ScreenDimensions(activity);
                // For example, a 1080 by 2400 screen needs 1080*2400*4 = 10,368,000 bytes as
                // ARGB_8888. With less memory than that available, RGB_565 is used at 2 bytes per
                // pixel. The long cast keeps the product from overflowing int.
                try {
                    // Fall back to RGB_565 when an ARGB_8888 bitmap would not fit in the available memory
                    Bitmap bitmap = (long) dimensions.width * dimensions.height * 4L < MemoryUtils.getAvailableMemory(activity)
                            ? Bitmap.createBitmap(dimensions.width, dimensions.height, Bitmap.Config.ARGB_8888)
                            : Bitmap.createBitmap(dimensions.width, dimensions.height, Bitmap.Config.RGB_565);
                    ((CreatedValue.Emitter) emitter).onSuccess(bitmap);
                } catch (IllegalArgumentException | OutOfMemoryError e) {
                    // A bad size, such as a zero width, or running out of memory ends the source
                    // with an error instead of a bitmap.
                    StringUtils.logErrorMessage(e, new StringBuilder("Something went wrong while capturing "), "IBG-Core", e);
                    ((CreatedValue.Emitter) emitter).onError(e);
                }
            }
        };
        DeferredValue bitmapValue = new CreatedValue(bitmapSource);
        TaskScheduler scheduler = TaskSchedulers.background;
        // Bitmap creation runs on the background scheduler, and the result is delivered to the
        // main thread, where view visibility can be changed.
        DeliveredValue deliveredBitmap = bitmapValue.runOn(scheduler).deliverOn(SchedulerProvider.mainThread());
        HideViewsMapper hideViewsMapper = new HideViewsMapper(activity, ignoredViewsIds);
        // After the mapping stage, the chain moves back to the background scheduler before the
        // function from createScheduler continues it.
        return new MappedValue(deliveredBitmap, hideViewsMapper).deliverOn(scheduler).chain(createScheduler(activity));
    }

    public static void restoreHiddenViews(HashMap<View, Integer> hiddenViews) {
        postRestoreHiddenViews(hiddenViews);
    }


    private static Pair<Bitmap, HashMap<View, Integer>> hideIgnoredViews(Activity activity, int[] ignoredViewsIds, Bitmap bitmap) {
        try {
            HashMap<View, Integer> hiddenViews = hideViews(activity, ignoredViewsIds);
            return new Pair<>(bitmap, hiddenViews);
        } catch (OutOfMemoryError | Exception e) {
            IBGDiagnostics.reportNonFatal(e, e.getMessage() != null ? "Something went wrong while hide Ignored Views " : "");
            // On failure the same bitmap is paired with an empty map, so the capture continues
            // with nothing to restore.
            return new Pair<>(bitmap, new HashMap<>());
        }
    }

    private static ValueSource createPixelCopySource(Activity activity, Pair<Bitmap, HashMap<View, Integer>> bitmapHashMapPair) {
        return new CreatedValue(new EventMetadataLoader(bitmapHashMapPair, activity));
    }


    private static ValueFunction createScheduler(Activity activity) {
        return new CallbackDispatcher2(activity, 13);
    }

    private static void setViewsVisibility(HashMap<View, Integer> viewsVisibilities) {
        // Restore the saved visibilities
        if (viewsVisibilities != null && viewsVisibilities.size() != 0) {
            for (Map.Entry<View, Integer> entry : viewsVisibilities.entrySet()) {
                // Each view gets back the visibility that hideViews recorded before setting it to
                // GONE.
                entry.getKey().setVisibility(entry.getValue());
            }
        }
    }

    /**
     * Use a @{@link PixelCopy} to get bitmap of your surface
     */
    private static void doRequestPixelCopy(Pair<Bitmap, HashMap<View, Integer>> bitmapHashMapPair,
                                           Activity activity,
                                           ValueEmitter e) {
        Bitmap bitmap = bitmapHashMapPair.first;
        HashMap<View, Integer> hiddenViews = bitmapHashMapPair.second;
        try {
            // The listener gets the same bitmap and hidden-view map, and it runs on the PixelCopy
            // handler rather than on the calling thread.
            PixelCopy.request(activity.getWindow(),
                    bitmap,
                    new PixelCopyListener(activity, bitmap, e, hiddenViews),
                    PixelCopyThreads.getHandler());

        } catch (OutOfMemoryError | Exception ex) {
            // If the request itself throws, no listener runs, so the hidden-view map is posted
            // back and the error is emitted here instead.
            IBGDiagnostics.reportNonFatal(ex, ex.getMessage() != null ? "Something went wrong while capturing " : "");
            postRestoreHiddenViews(hiddenViews);
            ((CreatedValue.Emitter) e).onError(ex);
        }
    }

    private static void drawOverlays(Activity activity, int copyResult, Bitmap bitmap) {
        RootViewsRenderer.drawRootViews(activity, bitmap);
    }


    private static HashMap<View, Integer> hideViews(Activity activity, int[] ignoredViewIds) {
        HashMap<View, Integer> hiddenViews = new HashMap<>();
        // Without an activity or ids, an empty map is returned and nothing is hidden.
        if (activity == null || ignoredViewIds == null)
            return hiddenViews;
        for (int id : ignoredViewIds) {
            View view = activity.findViewById(id);
            if (view != null) {
                // The visibility is recorded before hiding so that setViewsVisibility can put it
                // back; ids with no view in the activity are skipped.
                hiddenViews.put(view, view.getVisibility());
                view.setVisibility(View.GONE);
            }
        }
        return hiddenViews;
    }

}
