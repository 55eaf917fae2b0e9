/*
 * Keeps weak references to a context and a callback, plus a CredentialManager created from that
 * context at construction. notifyCallback forwards a dismiss to the callback only while the
 * callback is still reachable.
 */
package unnamed;

import android.content.Context;

import androidx.credentials.CredentialManager;

import java.lang.ref.WeakReference;

public final class CredentialManagerHelper {

    public final WeakReference<Context> contextRef;
    public final WeakReference<ActivityCallbacks> callbackRef;
    public final CredentialManager credentialManager;

    public CredentialManagerHelper(Context context, ActivityCallbacks callback) {
        // The weak references do not keep the context or callback alive, so either one may read as
        // null later.
        contextRef = new WeakReference<>(context);
        callbackRef = new WeakReference<>(callback);
        credentialManager = CredentialManager.create(context);
    }

    public final void notifyCallback() {
        ActivityCallbacks callback = callbackRef.get();
        // Once the callback has been collected, the call quietly does nothing.
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
