/*
 * Receives the result of a video load for a carousel fragment. onStart records the item id and
 * shows loading on the main thread. On success the bytes go to a cache file whose path is stored
 * on the fragment. Empty data or a failure posts the same error task for the position.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class VideoLoadCallback implements ImageLoader.ImageLoadCallback {
    public final MediaGalleryCarouselFragment host;
    /**
     * Set in onStart, and -1 when the fragment's referrer is not a GalleryItem; it is used only in
     * log messages.
     */
    public long itemId;
    public final int position;
    public final Uri videoUri;

    public VideoLoadCallback(MediaGalleryCarouselFragment mediaGalleryCarouselFragment, Uri uri, int i) {
        this.host = mediaGalleryCarouselFragment;
        this.videoUri = uri;
        this.position = i;
    }

    @Override
    public final void onStart() {
        Logger2.verbose("Loading the video ...");
        BaseMediaItem baseMediaItem = this.host.referrer;
        this.itemId = baseMediaItem instanceof GalleryItem ? ((GalleryItem) baseMediaItem).mediaId.longValue() : -1L;
        AppUtils.runOnMainThread(new LoadingRunnable(this, this.position));
    }

    @Override
    public final void onImageReady(ByteArrayOutputStream byteArrayOutputStream) {
        MediaGalleryCarouselFragment mediaGalleryCarouselFragment = this.host;
        // Results that arrive after the fragment has stopped are dropped.
        if (!mediaGalleryCarouselFragment.started) {
            return;
        }
        // An empty stream gives null and takes the error path below.
        byte[] byteArray = byteArrayOutputStream.size() > 0 ? byteArrayOutputStream.toByteArray() : null;
        if (byteArray != null && byteArray.length > 0) {
            Logger2.info("Video data acquired for item %d", Long.valueOf(this.itemId));
            // Traced: a URI ending in "42" gives "carousel_42" in the cache directory, so loading
            // the same URI again overwrites that file.
            String fileName = "carousel_" + this.videoUri.getLastPathSegment();
            FileOutputStream fileOutputStream = null;
            try {
                File file = new File(mediaGalleryCarouselFragment.binding.root.getContext().getCacheDir(), fileName);
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(byteArray);
                fileOutputStream.close();
                // The path is stored only after the whole write has succeeded.
                mediaGalleryCarouselFragment.videoPath = file.getPath();
                Logger2.info("videoFilePath: %s", mediaGalleryCarouselFragment.videoPath);
                // The fragment is updated on the main thread through a UiTaskRunnable with code 8.
                AppUtils.runOnMainThread(new UiTaskRunnable(this, 8));
            }
            catch (Exception e) {
                Object[] objArr = {Long.valueOf(this.itemId)};
                // A write failure is logged as a warning with the item id; no error task is posted
                // for it.
                Logger2.instance.delegate.log(LogPriority.WARNING, null, String.format("Unable to load the video [%d]!", objArr), e);
            }
            finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    }
                    catch (IOException unused) {
                    }
                }
            }
            return;
        }
        Logger2.error("Unable to load video [%d] from specified path (%s) !", Long.valueOf(this.itemId), this.videoUri);
        // An empty result and a load failure both post the same TaskRunnable6, with code 0, for
        // this position.
        AppUtils.runOnMainThread(new TaskRunnable6(this, this.position, 0));
    }

    @Override
    public final void onFailure(@NonNull Exception exc) {
        Logger2.error("Failed to load video (%d) from specified path (%s) !", Long.valueOf(this.itemId), this.videoUri);
        AppUtils.runOnMainThread(new TaskRunnable6(this, this.position, 0));
    }
}
