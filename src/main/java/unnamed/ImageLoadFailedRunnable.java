package unnamed;

import android.view.View;

/**
 * Main-thread step after a carousel picture failed to load: hides the loading indicator, paints
 * the container in the given color and tells the user. kind 0 is the picture case (the video case
 * is TaskRunnable6 kind 0).
 */
public final class ImageLoadFailedRunnable implements Runnable {

    public final ImageLoadCallback callback;
    public final int color;
    public final int kind;

    public ImageLoadFailedRunnable(ImageLoadCallback callback, int color, int kind) {
        this.callback = callback;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MediaGalleryCarouselFragment fragment = callback.owner;
        fragment.binding.loadingIndicator.setVisibility(View.GONE);
        fragment.binding.container.setBackgroundColor(color);
        GenericMessageDialog toast = fragment.toast;
        toast.messageText = "Unable to load picture (" + callback.uri.getLastPathSegment() + ")!";
        toast.show();
    }
}
