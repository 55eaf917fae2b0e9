/*
 * ServiceJob that writes an error through the measurement host's logger when the bound service
 * task's queued work is reported as stalled.
 */
package unnamed;

public final class StalledTaskWarning extends ServiceJob {
    public final ServiceTask serviceTask;

    public StalledTaskWarning(ServiceTask serviceTask, MeasurementHost measurementHost) {
        super(measurementHost);
        this.serviceTask = serviceTask;
    }

    @Override // unnamed.ServiceJob
    public final void onTaskStalled() {
        ServiceTask serviceTask = this.serviceTask;
        // The task's host must be a MeasurementHost; requireInit runs on its logger before the
        // error logger is used.
        AudienceLogger audienceLogger = ((MeasurementHost) serviceTask.host).logger;
        MeasurementHost.requireInit(audienceLogger);
        audienceLogger.errorLogger.log("Tasks have been queued for a long time");
    }
}
