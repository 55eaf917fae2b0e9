/*
 * Ties a host's lifecycle fragment to an ApiConnectionManager. On start or resume it registers
 * itself with the manager, but only while pendingRequests holds entries. On stop it detaches
 * itself under the manager's shared LOCK and clears helperApiKeys. Failures go straight to the
 * manager, and scheduled callbacks become message 3 on the manager's handler.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.VisibleForTesting;
import androidx.collection.ArraySet;

import com.google.android.gms.common.GoogleApiAvailability;

public final class ConnectionlessLifecycleHelper extends LifecycleFragmentBase {
  public final ApiConnectionManager apiManager;
  /**
   * Registration in onStart and onResume depends on this set being non-empty; when it is empty,
   * the manager never hears from this helper.
   */
  public final ArraySet pendingRequests = new ArraySet();

  @VisibleForTesting
  public ConnectionlessLifecycleHelper(LifecycleHost host, ApiConnectionManager apiManager, GoogleApiAvailability availability) {
      super(host, availability);
    this.apiManager = apiManager;
    // The constructor registers under a fixed tag, so the fragment's lifecycle events reach this
    // helper from construction on.
    this.mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
  }

  @Override
  public final void handleFailure(ConnectionError connectionResult, int errorCode) {
    apiManager.handleFailure(connectionResult, errorCode);
  }

  @Override
  public final void scheduleCallback() {
    Handler handler = apiManager.handler;
    handler.sendMessage(handler.obtainMessage(3));
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (!pendingRequests.isEmpty()) {
      apiManager.registerHelper(this);
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    if (!pendingRequests.isEmpty()) {
      apiManager.registerHelper(this);
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    ApiConnectionManager googleApiManager = apiManager;
    synchronized (ApiConnectionManager.LOCK) {
      // The identity check stops an older helper's stop from clearing the registration and keys of
      // a newer helper.
      if (googleApiManager.lifecycleHelper == this) {
        googleApiManager.lifecycleHelper = null;
        googleApiManager.helperApiKeys.clear();
      }
    }
  }
}
