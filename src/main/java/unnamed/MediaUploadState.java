/*
 * Groups the data for one resend run: the source request, a weak link to the listener, the
 * callback, and lists for uploaded paths and uris, which start null until something assigns them.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * State shared while the items of a resend action are handled; the latch counts those items.
 */
public final class MediaUploadState {
    @NonNull
    public final WeakReference<ActivityResultHelper> listener;
    public final MediaRemovalRequest source;
    public final CountDownLatch completionLatch;
    public ArrayList<String> uploadedPaths;
    public ArrayList<Uri> uploadedUris;
    public final DelegatingCallback2 callback;

    public MediaUploadState(DelegatingCallback2 callback, @NonNull MediaRemovalRequest source, @NonNull WeakReference listener) {
        this.source = source;
        this.listener = listener;
        // The count equals the number of items, or zero when the source has none; with zero, await
        // returns at once.
        completionLatch = new CountDownLatch((!source.hasItems() ? 0 : ((List) source.items).size()));
        this.callback = callback;
    }
}
