/*
 * When run, gets the measurement service client from the controller's host, checks the thread and
 * initialization, and builds a record. It then queues a ConditionalPropertiesTask to run once the
 * client is connected, passing the shared result holder, name, origin and record.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesLauncher implements Runnable {
    public ConditionalPropertiesLauncher(DeviceController deviceController, AtomicReference atomicReference, String str, String str2) {
        this.resultHolder = atomicReference;
        this.name = str;
        this.origin = str2;
        // Rejects a null controller with a NullPointerException before storing it.
        Objects.requireNonNull(deviceController);
        this.client = deviceController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The host is cast to MeasurementHost to reach its service client.
        MeasurementServiceClient serviceClient = ((MeasurementHost) this.client.host).getServiceClient();
        serviceClient.checkThread();
        serviceClient.checkInitialized();
        ParcelableMessageRecord record = serviceClient.buildRecord(false);
        serviceClient.runWhenConnected(new ConditionalPropertiesTask(serviceClient, this.resultHolder, this.name, this.origin, record));
    }

    public final AtomicReference resultHolder;
    public final String name;
    public final String origin;
    public final DeviceController client;
}
