/*
 * Lazily builds the function named "internal.appMetadata", whose value comes from a supplier bound
 * to the owning service and the stored name.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzu;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {
    public final String name;

    public final MeasurementService owner;

    public AppMetadataCallable(MeasurementService measurementService, String str) {
        this.owner = measurementService;
        this.name = str;
    }

    @Override
    public final Object call() {
        // Each call creates a new function and a new supplier.
        return new zzu("internal.appMetadata", new AppMetadataSupplier(this.owner, this.name));
    }
}
