/*
 * Runnable that registers a trigger for a MeasurementHost. When the service state reports
 * eligibility 1, it cancels any pending trigger on the controller and starts a new thread running
 * a DelayedCall. Otherwise it logs a warning and does nothing else.
 */
package unnamed;

public final class TriggerRegistrar implements Runnable {
    public final MeasurementHost owner;

    public TriggerRegistrar(MeasurementHost measurementHost) {
        this.owner = measurementHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementHost measurementHost = this.owner;
        ServiceState state = measurementHost.state;
        DeviceController controller = measurementHost.controller;
        MeasurementHost.requireState(state);
        // The state's thread check runs before eligibility is read, and the controller's check
        // runs before its pending trigger is touched.
        state.checkThread();
        if (state.getEligibility() == 1) {
            MeasurementHost.requireController(controller);
            controller.ensureThread();
            PendingTrigger pendingTrigger = controller.pendingTrigger;
            // An earlier pending trigger is cancelled before the new call is started.
            if (pendingTrigger != null) {
                pendingTrigger.cancel();
            }
            MeasurementHost.requireController(controller);
            // DelayedCall runs on a fresh thread, not on the thread checked above.
            new Thread(new DelayedCall(controller, 1)).start();
            return;
        }
        MeasurementHost.requireLog(measurementHost.log);
        measurementHost.log.warn.log("registerTrigger called but app not eligible");
    }
}
