/*
 * Both callbacks store the outcome in the fragment's groupBitmap field before posting
 * showGroupPhoto to the main thread, so the posted redraw reads the updated value.
 */
package unnamed;

import android.graphics.Bitmap;

import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupIdentityFragment;

/**
 * Receives the picture chosen for a chat group and shows it on the identity form.
 */
public final class ChatGroupCallbacks implements BitmapCallback {
    public final Object target;

    public ChatGroupCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // target is typed Object but must be a ChatGroupIdentityFragment, or the cast throws.
        ChatGroupIdentityFragment fragment = (ChatGroupIdentityFragment) this.target;
        fragment.groupBitmap = bitmap;
        AppUtils.postToMainThread(fragment::showGroupPhoto);
    }

    @Override
    public final void onLoadFailed() {
        ChatGroupIdentityFragment fragment = (ChatGroupIdentityFragment) this.target;
        fragment.groupBitmap = null;
        // On failure the photo is also cleared through setGroupPhoto(null) on the calling thread,
        // before the posted redraw.
        fragment.setGroupPhoto(null);
        AppUtils.postToMainThread(fragment::showGroupPhoto);
    }
}
