/*
 * Callback base registered under the IPlusCallbacks interface name; its two callbacks ignore every
 * status result and data holder they receive.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

public class PlusCallbacksStub extends AbstractResultCallbacks {

    public PlusCallbacksStub() {
        super("com.google.android.gms.plus.internal.IPlusCallbacks");
    }

    @Override
    public void onStatusResult(int statusCode, Bundle bundle) {
    }

    @Override
    public void onDataReceived(DataHolder holder, String value) {
    }
}
