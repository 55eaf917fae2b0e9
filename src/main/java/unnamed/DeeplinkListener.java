/*
 * Handles Localytics call-to-action deeplinks. For every URI a campaign offers, it logs the URI
 * and sends the FeedbackReceiver broadcast with the app instance. It then returns true, letting
 * Localytics go on with the deeplink.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.localytics.androidx.CallToActionListenerAdapterV2;
import com.localytics.androidx.Campaign;
import com.cybemex.gizmoguard.GizmoApp;

public final class DeeplinkListener
extends CallToActionListenerAdapterV2 {

  @Override // com.localytics.androidx.CallToActionListenerAdapterV2
  public final boolean localyticsShouldDeeplink(@NonNull String uri,
                                                @NonNull Campaign campaign) {
    Logger2.debug("localyticsShouldDeeplink for %s", uri);
    FeedbackReceiver.sendFeedbackBroadcast(GizmoApp.instance);
    return true;
  }
}
