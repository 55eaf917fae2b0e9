package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupIdentityFragment;

import java.util.Map;
import java.util.concurrent.locks.Lock;

/**
 * Each callback casts target to the type it serves, so target must match the callbacks actually
 * invoked.
 */
public final class ChatGroupCallbacks implements BitmapCallback, ErrorReporter {
    public final Object target;

    public ChatGroupCallbacks(Object target) {
        this.target = target;
    }

    // A Play services connection callback (a library branch; no interface of this build).
    public final void handleConnected(@Nullable Bundle bundle) {
        CompositeConnection connection = (CompositeConnection) this.target;
        connection.lock.lock();
        try {
            // The result is stored under the connection's lock, the same lock checkResults runs
            // under.
            connection.primaryResult = ConnectionError.SUCCESS;
            CompositeConnection.checkResults(connection);
        } finally {
            connection.lock.unlock();
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        ChatGroupIdentityFragment fragment = (ChatGroupIdentityFragment) this.target;
        fragment.groupBitmap = bitmap;
        // The UI update is posted to the main thread because the bitmap may arrive on another
        // thread.
        AppUtils.postToMainThread(new DeviceDataTask(fragment, 3));
    }

    @Override
    public final void onLoadFailed() {
        ChatGroupIdentityFragment fragment = (ChatGroupIdentityFragment) this.target;
        // On failure, the bitmap and photo are cleared before the same UI update is posted.
        fragment.groupBitmap = null;
        fragment.setGroupPhoto(null);
        AppUtils.postToMainThread(new DeviceDataTask(fragment, 3));
    }

    // A Play services connection callback (a library branch; no interface of this build).
    public final void handleConnectionFailed(@NonNull ConnectionError connectionError) {
        CompositeConnection connection = (CompositeConnection) this.target;
        connection.lock.lock();
        try {
            connection.primaryResult = connectionError;
            CompositeConnection.checkResults(connection);
        } finally {
            connection.lock.unlock();
        }
    }

    @Override
    public final void report(String key, int code, Throwable error, byte[] data, Map extras) {
        ((ObjectChecks) this.target).handleResult(key, code, error, data, extras);
    }

    // A Play services connection callback (a library branch; no interface of this build).
    public final void handleConnectionSuspended(int code, boolean flag) {
        CompositeConnection connection = (CompositeConnection) this.target;
        Lock lock = connection.lock;
        lock.lock();
        try {
            // the second suspension in a row is forwarded and clears the stored results
            if (connection.suspendPending) {
                connection.suspendPending = false;
                connection.delegate.notifySuspended(code, flag);
                // Both results are cleared so the next connection starts fresh.
                connection.primaryResult = null;
                connection.secondaryResult = null;
                return;
            }
            // The first suspension only marks it pending and notifies the local callbacks.
            connection.suspendPending = true;
            connection.callbacks.onConnectionSuspended(code);
        } finally {
            lock.unlock();
        }
    }
}
