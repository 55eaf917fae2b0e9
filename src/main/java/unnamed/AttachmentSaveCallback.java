package unnamed;

import android.content.Context;
import android.net.Uri;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The type of owner depends on the constructor: an ArrayList, a WeakContextKey or the task given.
 * onResult and call cast it to WeakContextKey, so they work only with the WeakContextKey
 * constructor.
 */
public final class AttachmentSaveCallback implements AsyncWork, BackgroundWork {
    public final Object owner;

    public AttachmentSaveCallback() {
        this.owner = new ArrayList();
        new ArrayList();
        new ArrayList();
    }

    @Override
    public void onResult(Object obj) {
        Void voidd = (Void) obj;
        WeakContextKey scopeCallback = ((WeakContextKey) owner);
        // The context comes from a weak reference, so both reads give null once the context has
        // been collected.
        Context context = scopeCallback.contextRef.get();
        Context context2 = scopeCallback.contextRef.get();
        if (context != null && context2 != null) {
            String str = context2.getString(R.string.attachment_saved);
            GenericMessageDialog toast = new AppToast(context, LayoutResources.layout_toast_old_school, StyleResource.ToastView);
            toast.setShortDuration();
            toast.messageText = str;
            toast.show();
        }
        DelegatingCallback2 armCallback = scopeCallback.config;
        // config is optional. When it is set, it gets a null bitmap after the toast, if any, is shown.
        if (armCallback != null) {
            armCallback.onBitmap(null);
        }
    }

    @Override
    public Object call() {
        WeakContextKey scopeCallback = ((WeakContextKey) owner);
        MediaRemovalRequest uiStateManager = scopeCallback.handler;
        boolean loaded = uiStateManager.hasContent();
        List items = (List) uiStateManager.items;
        // Nothing is saved unless the handler reports loaded and the selection is non-empty. Null
        // entries are skipped. Each item is loaded by its payload URI with its own callback.
        if ((loaded ? items.size() : 0) != 0) {
            StringPairHolder downlaodLifeCycle = GizmoApp.state.signInRequest;
            for (MediaGalleryItem mediaGalleryItem : (List<MediaGalleryItem>) items) {
                if (mediaGalleryItem == null) continue;
                Uri payload = mediaGalleryItem.payload;
                ImageLoader.loadImage(downlaodLifeCycle, payload, new MediaSaveCallback(scopeCallback, payload, mediaGalleryItem));
            }
        }
        return null;
    }

    public AttachmentSaveCallback(WeakContextKey scopeCallback) {
        owner = scopeCallback;
    }

    public AttachmentSaveCallback(Object go, Object task) {
        owner = task;
    }
}
