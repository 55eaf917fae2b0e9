/*
 * Service job that, when executed on a worker thread, reaches the MeasurementHost owning the held
 * DeviceController, checks that its controller is initialized and starts a new thread running a
 * DelayedCall on that controller.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import java.util.Objects;

public final class BackgroundSyncTask extends ServiceJob {
    public final DeviceController taskHolder;

    public BackgroundSyncTask(DeviceController deviceController, MainHandler mainHandler) {
        super(mainHandler);
        Objects.requireNonNull(deviceController);
        this.taskHolder = deviceController;
    }

    @Override
    @WorkerThread
    public final void execute() {
        // The owner is cast without a check, so an owner that is not a MeasurementHost throws
        // ClassCastException before anything runs.
        MeasurementHost measurementHost = (MeasurementHost) this.taskHolder.owner;
        MeasurementHost.checkInitialized(measurementHost.controller);
        // The DelayedCall runs on a new plain Thread, so execute returns as soon as that thread
        // starts and does not wait for the call to finish.
        DelayedCall delayedCall = new DelayedCall(measurementHost.controller, 0);
        new Thread(delayedCall).start();
    }
}
