/*
 * Forwards each analytics event to a remote zzda listener, passing origin, name, bundle and
 * timestamp unchanged. A RemoteException from the listener does not propagate. It is logged
 * through the service's host logger, and is silently dropped when the service's host field is
 * null.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzda;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerBridge implements AnalyticsEventListener {
  public final AppMeasurementDynamiteService service;
  public final zzda listener;

  public EventListenerBridge(AppMeasurementDynamiteService service, zzda listener) {
    this.service = service;
    this.listener = listener;
  }

  @Override
  public final void onEvent(String origin, String name, Bundle bundle, long timestamp) {
    try {
      this.listener.zze(origin, name, bundle, timestamp);
    } catch (RemoteException e) {
      MeasurementHost host = this.service.a;
      if (host != null) {
        AnalyticsLogger3 logger = host.logger;
        // The initialization check runs before the logger's errorLog is used.
        MeasurementHost.checkInitialized(logger);
        logger.errorLog.log(e, "Event listener threw exception");
      }
    }
  }
}
