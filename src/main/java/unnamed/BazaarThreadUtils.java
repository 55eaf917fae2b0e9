/*
 * Main-thread guard and a null-to-zero helper. checkMainThread throws BazaarRuntimeException
 * unless isMainThread finds the caller on the main looper's thread.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bazaarvoice.bvandroidsdk.BazaarRuntimeException;

public final class BazaarThreadUtils {

    public static void checkMainThread() {
        if(!isMainThread()) {
            throw new BazaarRuntimeException("Method call should happen from the main thread.");
        }
    }

    @NonNull
    public static Integer nullToZero(@Nullable Integer value) {
        // Null becomes 0; any non-null value is returned unchanged.
        return value == null ? Integer.valueOf(0) : value;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
