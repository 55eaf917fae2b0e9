/*
 * Result handler for a service connection attempt, built from an error code and optional extras.
 * An error code of 0 counts as success unless the subclass's isResolved says otherwise, in which
 * case the client is set to state 1 and the attempt finishes with error 8. Any other code sets
 * state 1 and finishes with that code plus any pendingIntent found in the extras.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.BinderThread;
import androidx.annotation.Nullable;

public abstract class ResolutionCallback extends ResultHandler {

    public final ServiceClient client;
    public final int errorCode;

    @Nullable
    public final Bundle extras;

    @BinderThread
    public ResolutionCallback(ServiceClient api, int errorCode, Bundle extras) {
        super(api);
        this.client = api;
        this.errorCode = errorCode;
        this.extras = extras;
    }

    public abstract boolean isResolved();

    @Override
    public final void onResult(Object result) {
        ServiceClient client = this.client;
        int errorCode = this.errorCode;
        if (errorCode == 0) {
            // With code 0 and isResolved true, nothing is called at all.
            if (!isResolved()) {
                client.updateState(1, null);
                finishWith(new ConnectionError(8, null, null));
            }
            return;
        }
        client.updateState(1, null);
        Bundle extras = this.extras;
        // With code 4 and extras that hold a pendingIntent, the result is ConnectionError(4, null,
        // thatIntent); without extras the intent is null.
        PendingIntent intent = extras != null ? (PendingIntent) extras.getParcelable("pendingIntent") : null;
        finishWith(new ConnectionError(errorCode, null, intent));
    }

    public abstract void finishWith(ConnectionError connectionError);
}
