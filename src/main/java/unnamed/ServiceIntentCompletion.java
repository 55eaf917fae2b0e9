/*
 * Completes one start request of a measurement service on the thread that runs it. The holder's
 * service must also implement JobServiceCallback. If shouldReschedule agrees for this startId, it
 * logs through both the given logger and the host logger, then passes the intent to handleIntent.
 * Otherwise it does nothing.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;

public final class ServiceIntentCompletion implements Runnable {
   public final ServiceHolder holder;
   public final int startId;
   public final Intent intent;
   public final AudienceLogger logger;

   public ServiceIntentCompletion(ServiceHolder holder, int startId, AudienceLogger logger, Intent intent) {
      this.holder = holder;
      this.startId = startId;
      this.logger = logger;
      this.intent = intent;
   }

   @Override
   public final void run() {
      Service service = this.holder.service;
      // Fails with ClassCastException if the held service does not implement JobServiceCallback.
      JobServiceCallback callback = (JobServiceCallback)service;
      int startId = this.startId;
      if (callback.shouldReschedule(startId)) {
         this.logger.verbose.logValue(startId, "Local AppMeasurementService processed last upload request. StartId");
         AudienceLogger hostLogger = MeasurementHost.getInstance(service, null, null).logger;
         MeasurementHost.requireLogger(hostLogger);
         hostLogger.verbose.log("Completed wakeful intent.");
         callback.handleIntent(this.intent);
      }

   }
}
