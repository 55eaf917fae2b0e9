/*
 * Binder callback that stores the received URI list in a shared AtomicReference and wakes any
 * thread waiting on that reference.
 */
package unnamed;

import androidx.annotation.BinderThread;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallback extends BinderStub {
    public final AtomicReference result;

    public TriggerUrisCallback(ConsentSettingsRequest owner, AtomicReference result) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        this.result = result;
    }

    @Override
    @BinderThread
    public final void onUrisReceived(List uris) {
        AtomicReference lock = this.result;
        // Setting the list and calling notifyAll under the same monitor keeps a waiter that checks
        // the value under that lock from missing the signal.
        synchronized(lock) {
            this.result.set(uris);
            this.result.notifyAll();
        }
    }
}
