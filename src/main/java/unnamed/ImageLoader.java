/*
 * Starts an image load for a URI: the callback's onStart fires at once on the caller's thread,
 * then the URI and callback are handed to AppUtils.executeAsync.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public final class ImageLoader {
    public static StringPairHolder currentLoader;

    public interface ImageLoadCallback {
        void onFailure(@NonNull Exception exc);

        void onImageReady(ByteArrayOutputStream byteArrayOutputStream);

        void onStart();
    }

    public static void loadImage(@NonNull StringPairHolder adapter, @Nullable Uri bundleUri, @NonNull ImageLoadCallback callback) {
        callback.onStart();
        // currentLoader is static, so each call overwrites it and only the latest adapter is kept.
        currentLoader = adapter;
        // The work is wrapped as DispatchRunnable13 with id 6; a null URI is passed along
        // unchanged.
        AppUtils.executeAsync(new DispatchRunnable13(6, bundleUri, callback));
    }
}
