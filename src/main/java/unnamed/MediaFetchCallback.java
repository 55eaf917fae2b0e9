/*
 * Image-load callback that writes one fetched media item into the directory given as file, named
 * by the item's mediaLabel, and records that path in the shared MediaUploadState. Whether the
 * write succeeds, throws IOException or the fetch fails, the state's completionLatch is counted
 * down once per item, so a thread waiting on it can tell when the fetches are done.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public final class MediaFetchCallback implements ImageLoader.ImageLoadCallback {
    public final MediaUploadState owner;
    public final Uri uri;
    public final MediaGalleryItem media;
    public final File file;

    public MediaFetchCallback(MediaUploadState owner, Uri uri, MediaGalleryItem media, File file) {
        this.owner = owner;
        this.uri = uri;
        this.media = media;
        this.file = file;
    }

    @Override
    public void onStart() {
        Logger2.debugFormat("fetching the media [%s]...", this.uri);
    }

    @Override
    public void onImageReady(ByteArrayOutputStream os) {
        MediaUploadState state = this.owner;
        CountDownLatch latch = state.completionLatch;
        try {
            File f = new File(file, media.mediaLabel);
            // The path is added before the write, so it stays in uploadedPaths even if writing
            // below fails.
            state.uploadedPaths.add(f.getAbsolutePath());
            try (FileOutputStream fos = new FileOutputStream(f)) {
                fos.write(os.toByteArray());
            }
        } catch (IOException e) {
            Logger2.error(e, "Not able to provide a valid sharable Uri ...");
        } finally {
            // Counting down in finally means an IO error still releases the latch and a waiting
            // thread is not left blocked.
            latch.countDown();
        }
    }

    @Override
    public void onFailure(@NonNull Exception ex) {
        Logger2.errorWithArgs(ex, "the media [%s] can't be fetch! So it will not be shared!", this.uri);
        this.owner.completionLatch.countDown();
    }
}
