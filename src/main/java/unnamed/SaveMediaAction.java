package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.GizmoApp;

import java.lang.ref.WeakReference;

/**
 * The save choice of the save/share dialog: fetches each chosen media and writes it to the
 * device's pictures (MediaSaveCallback).
 */
public final class SaveMediaAction {
    public final Context context;
    public final MediaRemovalRequest request;
    public final DelegatingCallback2 callback;

    public SaveMediaAction(Context context, MediaRemovalRequest request, DelegatingCallback2 callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    public final void perform() {
        WeakContextKey key = new WeakContextKey(this.callback, this.request, new WeakReference<>(this.context));
        for (MediaGalleryItem item : this.request.items) {
            ImageLoader.loadImage(GizmoApp.state.signInRequest, item.payload, new MediaSaveCallback(key, item.payload, item));
        }
    }
}
