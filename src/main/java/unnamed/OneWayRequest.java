/*
 * Handles a messenger request that expects only an acknowledgement. It reports itself as one-way
 * and completes with a null result only when the reply carries an ack flag set to true.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzt;

public final class OneWayRequest extends MessengerRequest {
    public OneWayRequest(int i, int i2, Bundle bundle) {
        super(i, i2, bundle);
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        // A reply without the "ack" key counts as false, so it fails the request with an
        // invalid-response error rather than completing it.
        if (bundle.getBoolean("ack", false)) {
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                toString();
            }
            this.completionSource.setResult(null);
            return;
        }
        fail(new zzt("Invalid response to one way request", null));
    }
}
