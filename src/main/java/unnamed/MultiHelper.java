/*
 * Collects small static string, list and arithmetic helpers, a close helper, and implementations
 * of several single-method callback interfaces. Each callback method forwards its argument or
 * result to one call in another library or class. resolve is the only callback with logic of its
 * own: it turns a non-null path into a PictureKey through ImageCacheManager and returns null for a
 * null path. closeResource sends every failure through rethrowUnchecked, so checked exceptions
 * from close reach the caller undeclared.
 */
package unnamed;


import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.instabug.library.networkv2.request.AppTokenProvider;
import com.mapbox.common.location.GoogleDeviceLocationProvider;
import com.mapbox.common.module.okhttp.NetworkUsageListener;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.StyleLoaded;
import com.mapbox.maps.StyleLoadedCallback;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.EventListener;

import org.apache.commons.codec.language.bm.Rule;

public final class MultiHelper implements PictureKeyResolver, OnFailureListener, StyleLoadedCallback, EventListener.Factory, AppTokenProvider, com.instabug.apm.di.e {

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps: MAX_VALUE + 1 + 0 + 0 gives
     * MIN_VALUE.
     */
    public static int sum4(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    /**
     * Counts back from the end, with 1 meaning the last element. For a list of 5 with i = 2 it
     * returns index 3, and an i of 0 or greater than the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int i, List list) {
        return list.get(list.size() - i);
    }

    /**
     * Appends to the caller's builder, so the returned string includes whatever sb already held.
     * For example, a builder holding "id=" with j = 7 and str = "s" gives "id=7s".
     */
    public static String appendLongAndString(long j, String str, StringBuilder sb) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String concat(String str, String str2) {
        // A null argument is concatenated as the text "null".
        return str + str2;
    }

    public static String appendAll(StringBuilder sb, String str, String str2, String str3) {
        // As in appendLongAndString, the builder is changed in place and its whole contents are
        // returned.
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    // Closes the resource; an executor is shut down and awaited, keeping any interrupt.
    public static void closeResource(AutoCloseable autoCloseable) {
        try {
            // A null argument matches neither instanceof test and ends in
            // IllegalArgumentException, which the catch below rethrows.
            if (autoCloseable instanceof AutoCloseable) {
                autoCloseable.close();
            } else if (autoCloseable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) autoCloseable;
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean terminated = false;
                    boolean interrupted = false;
                    boolean alreadyTerminated = executorService.isTerminated();
                    if (!alreadyTerminated) {
                        executorService.shutdown();
                        boolean forced = false;
                        while (!terminated) {
                            try {
                                terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException ignored) {
                                if (!forced) {
                                    forced = true;
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else {
                throw new IllegalArgumentException();
            }
        } catch (Throwable th) {
            // rethrowUnchecked always throws on its own, so the throw keyword here only tells the
            // compiler that this path ends.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public PictureKey resolve(String str) {
        if (str != null) {
            return ImageCacheManager.INSTANCE.provideFromPath(str);
        }
        return null;
    }

    @Override
    public EventListener create(Call call) {
        return NetworkUsageListener.a(call);
    }

    @Override
    public String getAppToken() {
        return com.instabug.apm.networking.handler.b.b();
    }

    @Override
    public Object invoke() {
        return com.instabug.apm.di.g.Z0();
    }

    @Override
    public void onFailure(Exception exc) {
        GoogleDeviceLocationProvider.f(exc);
    }

    @Override
    public void run(StyleLoaded styleLoaded) {
        NativeObserver.b(styleLoaded);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) th;
    }
}
