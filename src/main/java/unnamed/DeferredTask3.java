/*
 * Defers one of two lookups to whoever calls call(), and the constructor used fixes which one. The
 * first reads a long from SharedPreferences with a fallback value. The second loads from the
 * repository's ObjectChecks using a bundle and a message record.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class DeferredTask3 implements Callable {
    public final int type;
    public final Object subject;
    public final Object argument;
    public final Object extra;

    public DeferredTask3(SharedPreferences sharedPreferences, String key, Long defaultValue) {
        this.type = 0;
        this.subject = sharedPreferences;
        this.argument = key;
        this.extra = defaultValue;
    }

    public DeferredTask3(DeviceRepository deviceRepository, ParcelableMessageRecord device, Bundle bundle) {
        this.type = 1;
        this.subject = device;
        this.argument = bundle;
        // A null repository fails here, at construction, rather than later inside call().
        Objects.requireNonNull(deviceRepository);
        this.extra = deviceRepository;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DeviceRepository deviceRepository;
        switch (this.type) {
            case 0:
                return Long.valueOf(((SharedPreferences) this.subject).getLong((String) this.argument, ((Long) this.extra).longValue()));
            default:
                deviceRepository = (DeviceRepository) this.extra;
                // ObjectChecks is initialized each time the task runs, before loadWithBundle is
                // asked for the record.
                deviceRepository.objectChecks.ensureInitialized();
                ObjectChecks centralSecurityService = deviceRepository.objectChecks;
                ParcelableMessageRecord device = (ParcelableMessageRecord) this.subject;
                Bundle bundle = (Bundle) this.argument;
                return centralSecurityService.loadWithBundle(bundle, device);
        }
    }
}
