/*
 * Uncaught-exception handler that reports each throwable, tagged with a fixed label, through the
 * owner host's measurement log reporter.
 */
package unnamed;

public final class CrashReportHandler
  implements Thread.UncaughtExceptionHandler
{
  public final String label;
  public final ResourceHandle owner;
  
  public CrashReportHandler(ResourceHandle owner, String label)
  {
    this.owner = owner;
    this.label = label;
  }
  
  /**
   * Synchronized, so crashes on several threads are reported one at a time.
   */
  public final synchronized void uncaughtException(Thread thread, Throwable throwable)
  {
    MeasurementLog log = ((MeasurementHost)this.owner.host).log;
    // The log is checked for initialization before its reporter is used.
    MeasurementHost.ensureInitialized(log);
    log.reporter.report(throwable, this.label);
  }
}
