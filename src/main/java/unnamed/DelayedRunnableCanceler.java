/*
 * On a state change to true, removes the token refresher's listener from tokenHolder's pending
 * callbacks; a change to false does nothing.
 */
package unnamed;

public final class DelayedRunnableCanceler implements StateWatcher.Listener {
  public final RefreshController controller;

  public DelayedRunnableCanceler(RefreshController controller) {
    this.controller = controller;
  }

  @Override
  public final void onStateChanged(boolean cancelPending) {
    RefreshController controller = this.controller;
    if (cancelPending) {
      TokenRefresher tokenRefresher = controller.tokenRefresher;
      tokenRefresher.tokenHolder.removeCallbacks(tokenRefresher.listener);
    }
  }
}
