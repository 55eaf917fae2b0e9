/*
 * Adapts the StatusResultListener stub to a ResultCallback6: each Status arriving in onResult is
 * handed straight to callback.setResult.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends StatusResultListener.Stub {
    public final ResultCallback6<Status> callback;

    public StatusResultCallback(@NonNull ResultCallback6<Status> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(@NonNull Status status) {
        callback.setResult(status);
    }
}
