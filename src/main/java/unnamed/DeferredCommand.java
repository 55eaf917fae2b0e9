/*
 * Runnable that delivers one DeviceItem to a DeviceController. When run, it calls prepare with the
 * command first, then schedule with the same command, the stored delay in milliseconds and the
 * flag.
 */
package unnamed;

/**
 * Command for {@link DeviceController}
 */
public final class DeferredCommand implements Runnable {
  public final DeviceItem command;
  public final long delayMs;
  public final boolean flag;
  public final DeviceController target;

  public DeferredCommand(DeviceController target, DeviceItem command, long delayMs, boolean flag) {
    this.command = command;
    this.delayMs = delayMs;
    this.flag = flag;
    this.target = target;
  }

  @Override
  public final void run() {
    var target = this.target;
    var command = this.command;
    target.prepare(command);
    target.schedule(command, delayMs, this.flag);
  }
}
