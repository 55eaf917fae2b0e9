/*
 * Receives the result of loading a picture for MediaGalleryCarouselFragment. onStart paints the
 * container in the given background colour. onImageReady decodes the bytes into the fragment's
 * imageBitmap and posts a runnable to the main thread. A failure or an empty result posts
 * ImageLoadFailedRunnable with the same colour.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

public final class ImageLoadCallback implements ImageLoader.ImageLoadCallback {
    public final MediaGalleryCarouselFragment owner;
    public final Uri uri;
    public final int backgroundColor;

    public ImageLoadCallback(MediaGalleryCarouselFragment thisRef, Uri uri, int i) {
        this.owner = thisRef;
        this.uri = uri;
        this.backgroundColor = i;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        Logger2.warn("Failed to load picture from specified path (%s) !", this.uri);
        AppUtils.runOnMainThread(new ImageLoadFailedRunnable(this, backgroundColor, 0));
    }

    @Override
    public final void onImageReady(ByteArrayOutputStream byteArrayOutputStream) {
        byte[] byteArray;
        MediaGalleryCarouselFragment mediaGalleryCarouselFragment = this.owner;
        // A result that arrives while the fragment is not started is dropped, with no logging or
        // UI change.
        if (mediaGalleryCarouselFragment.started) {
            // An empty stream leaves the array null, and the check below then treats it as a
            // failed load.
            if (byteArrayOutputStream.size() > 0) {
                byteArray = byteArrayOutputStream.toByteArray();
            } else {
                byteArray = null;
            }
            if (byteArray == null || byteArray.length <= 0) {
                Logger2.warn("Unable to load picture from specified path (%s) !", this.uri);
                AppUtils.runOnMainThread(new ImageLoadFailedRunnable(this, backgroundColor, 0));
                return;
            }
            Logger2.debug("Image loaded.");
            // The bitmap is stored on the fragment before the main-thread runnable is posted.
            mediaGalleryCarouselFragment.imageBitmap = ImageUtils.bitmapFromBytes(byteArray);
            AppUtils.runOnMainThread(new DispatchRunnable7(this, 13));
        }
    }

    @Override
    public final void onStart() {
        // This touches the binding directly, so the fragment's view must already exist when
        // loading starts.
        this.owner.binding.container.setBackgroundColor(this.backgroundColor);
    }
}
