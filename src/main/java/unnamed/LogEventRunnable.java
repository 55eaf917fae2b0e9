/*
 * Builds an event request from the stored event name and params, with origin "auto" and the
 * current wall-clock time. It then enqueues the request on the upload service under the stored
 * tag.
 */
package unnamed;

import android.os.Bundle;

public final class LogEventRunnable implements Runnable {
    public final String tag;
    public final String eventName;
    public final Bundle params;
    public final MultiTypeHandler measurementHost;

    public LogEventRunnable(MultiTypeHandler handler, String origin, String name, Bundle params) {
        this.tag = origin;
        this.eventName = name;
        this.params = params;
        this.measurementHost = handler;
    }

    @Override
    public final void run() {
        // Assumes the handler's target is an UploadService; any other type throws
        // ClassCastException.
        UploadService service = (UploadService) this.measurementHost.target;
        ServiceState serviceState = service.getServiceState();
        // the service clock reads the system time
        service.getStopwatch();
        long currentTimeMillis = System.currentTimeMillis();
        RequestInfo request = serviceState.buildRequest(this.eventName, this.params, "auto", currentTimeMillis, false);
        // A null request throws here before anything is enqueued.
        Preconditions2.checkNotNull(request);
        service.enqueue(this.tag, request);
    }
}
