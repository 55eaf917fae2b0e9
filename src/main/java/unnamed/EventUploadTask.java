/*
 * Sends an event to the measurement service to be bundled and returns the resulting bytes to a
 * zzcu receiver. When the service is not connected the data is logged as discarded and nothing is
 * sent. A RemoteException is logged as an error. Whatever happens, the finally block replies to
 * the receiver through the host's utilities.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcu;

public final class EventUploadTask implements Runnable {
   public final RequestInfo request;
   public final String origin;
   public final zzcu resultReceiver;
   public final ConsentSettingsRequest connection;

   public EventUploadTask(ConsentSettingsRequest connection, RequestInfo request, String origin, zzcu resultReceiver) {
      this.request = request;
      this.origin = origin;
      this.resultReceiver = resultReceiver;
      this.connection = connection;
   }

   @Override
   public final void run() {
      zzcu resultReceiver = this.resultReceiver;
      ConsentSettingsRequest connection = this.connection;
      // Stays null unless the service call returns, so every failure path replies with null.
      byte[] payload = null;

      try {
         MeasurementService service = connection.service;
         if (service == null) {
            AudienceLogger logger = ((MeasurementHost)connection.host).logger;
            MeasurementHost.requireLogger(logger);
            logger.error.log("Discarding data. Failed to send event to service to bundle");
         } else {
            payload = service.sendEventForBundle(this.origin, this.request);
            // Reached only after sendEventForBundle returns without throwing.
            connection.onServiceCallCompleted();
         }
      } catch (RemoteException exception) {
         AudienceLogger logger = ((MeasurementHost)connection.host).logger;
         MeasurementHost.requireLogger(logger);
         logger.error.logValue(exception, "Failed to send event to the service to bundle");
      } finally {
         // The receiver always gets a reply, empty when sending failed.
         MeasurementUtils utils = ((MeasurementHost)connection.host).utils;
         MeasurementHost.requireUtils(utils);
         utils.sendBytes(resultReceiver, payload);
      }
   }
}
