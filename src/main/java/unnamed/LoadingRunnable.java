package unnamed;

import android.view.View;

/**
 * Posted to the main thread when the carousel starts loading a video: the loading indicator shows
 * over the container, painted with the given color (a resolved color int).
 */
public final class LoadingRunnable implements Runnable {
    public final VideoLoadCallback callback;
    public final int color;

    public LoadingRunnable(VideoLoadCallback callback, int color) {
        this.callback = callback;
        this.color = color;
    }

    @Override
    public final void run() {
        MediaGalleryCarouselFragment fragment = callback.host;
        fragment.binding.loadingIndicator.setVisibility(View.VISIBLE);
        fragment.binding.container.setBackgroundColor(color);
    }
}
