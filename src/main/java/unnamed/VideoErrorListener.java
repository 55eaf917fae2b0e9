/*
 * Logs MediaPlayer errors for a gallery carousel fragment, then posts a retry to the main thread
 * when the fragment's referrer is a GalleryItem with a payload URI. Returning true marks the error
 * as handled, so the player's completion listener is not called.
 */
package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final MediaGalleryCarouselFragment fragment;

    public VideoErrorListener(MediaGalleryCarouselFragment mediaGalleryCarouselFragment) {
        this.fragment = mediaGalleryCarouselFragment;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            Logger2.error("Unspecified media player error. what: %d, extra: %d", Integer.valueOf(what), Integer.valueOf(extra));
        } else {
            Logger2.error("Media player error! what: %d, extra: %d", Integer.valueOf(what), Integer.valueOf(extra));
        }
        MediaGalleryCarouselFragment mediaGalleryCarouselFragment = this.fragment;
        BaseMediaItem media = mediaGalleryCarouselFragment.referrer;
        // A referrer that is not a GalleryItem, null included, still returns true without any
        // retry.
        if (!(media instanceof GalleryItem)) {
            return true;
        }
        Uri uri = ((GalleryItem) media).payload;
        if (uri != null) {
            Logger2.info("Retrying the video loading ...");
            AppUtils.postToMainThread(new DispatchRunnable10(3, mediaGalleryCarouselFragment, uri));
            return true;
        }
        Logger2.warn("No way to bypass the error!");
        // Returning false lets MediaPlayer go on to call its completion listener.
        return false;
    }
}
