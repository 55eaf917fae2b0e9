package unnamed;

import com.cybemex.gizmoguard.flow.manage_media_backup.MediaLoadCallback;

/**
 * Posted to the main thread when a gallery thumbnail could not be loaded: the holder's picture
 * falls back to the adapter's placeholder. kind is kept as the callers give it (9).
 */
public final class ThumbnailPlaceholderRunnable implements Runnable {
    public final MediaLoadCallback callback;
    public final int kind;

    public ThumbnailPlaceholderRunnable(MediaLoadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.callback.binding.icon.setImageBitmap(this.callback.host.placeholderBitmap);
    }
}
