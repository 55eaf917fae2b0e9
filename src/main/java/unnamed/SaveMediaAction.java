package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The save choice of the save/share dialog: AttachmentSaveCallback fetches each chosen media, writes
 * it to the device's pictures (MediaSaveCallback) and shows that the attachment is saved.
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
        CommonUtils.runAsyncTask(new AttachmentSaveCallback(key));
    }
}
