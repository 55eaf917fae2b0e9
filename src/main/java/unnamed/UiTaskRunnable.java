package unnamed;

import android.view.View;

/**
 * Main-thread work of the carousel's video load; kind picks it. Kind 8: the video is cached to a
 * file, so the loading indicator goes and the video view takes the file.
 */
public final class UiTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UiTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                MediaGalleryCarouselFragment fragment = ((VideoLoadCallback) target).host;
                fragment.binding.loadingIndicator.setVisibility(View.GONE);
                fragment.loadVideoPath();
                return;
            }
        }
    }
}
