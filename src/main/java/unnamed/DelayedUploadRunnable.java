/*
 * Runs a pending upload when the job fires: it checks the manager's state, writes a debug log
 * entry, then starts the manager's uploader.
 */
package unnamed;

public final class DelayedUploadRunnable extends ServiceJob {
   public final UploadManager uploadManager;

   public DelayedUploadRunnable(UploadManager uploadManager, ServiceComponent component) {
      super(component);
      this.uploadManager = uploadManager;
   }

   @Override
   public final void run() {
      UploadManager manager = this.uploadManager;
      manager.checkState();
      MeasurementLog log = ((MeasurementHost) manager.host).log;
      // The log is checked for initialization before it is first used.
      MeasurementHost.checkInitialized(log);
      log.debug.log("Starting upload from DelayedRunnable");
      manager.uploader.upload();
   }
}
