/*
 * Runnable bound to a DeviceController that calls refreshState when run; the call is the same for
 * every mode value.
 */
package unnamed;

public final class DelayedCall implements Runnable {
  public final DeviceController target;
  public final int mode;

  public DelayedCall(DeviceController target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0 -> this.target.refreshState();

      default -> this.target.refreshState();
    }
  }
}
