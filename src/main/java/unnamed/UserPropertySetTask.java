/*
 * Sends a user property through the service's remote connection. When no connection exists, it
 * logs an error and drops the payload.
 */
package unnamed;

public final class UserPropertySetTask implements Runnable {
  public final ParcelableMessageRecord payload;
  public final boolean clearFlag;
  public final UserAttributeValue callback;
  public final ConsentSettingsRequest service;

  public UserPropertySetTask(
      ConsentSettingsRequest service,
      ParcelableMessageRecord payload,
      boolean clearFlag,
      UserAttributeValue callback) {
    this.payload = payload;
    this.clearFlag = clearFlag;
    this.callback = callback;
    this.service = service;
  }

  @Override
  public final void run() {
    ConsentSettingsRequest serviceRef = this.service;
    IRemoteAnalyticsService gmp = serviceRef.remoteService;
    if (gmp == null) {
      MeasurementHost host = (MeasurementHost)serviceRef.host;
      AnalyticsLogger3 logger = host.logger;
      MeasurementHost.checkInitialized(logger);
      logger.error.log("Discarding data. Failed to set user property");
    } else {
      // With clearFlag set, null goes in place of the callback.
      serviceRef.sendUserProperty(gmp, this.clearFlag?null:this.callback, this.payload);
      // onRemoteCallDone follows only a send, never the discard path.
      this.service.onRemoteCallDone();
    }
  }
}
