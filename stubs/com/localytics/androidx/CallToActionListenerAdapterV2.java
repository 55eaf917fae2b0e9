// Stand-in for com.localytics.androidx.CallToActionListenerAdapterV2 (Localytics analytics SDK,
// not served by Maven Central): the listener base the app extends for campaign deep links. As in
// the SDK, a deep link goes ahead unless a subclass says otherwise.
package com.localytics.androidx;

import androidx.annotation.NonNull;

public class CallToActionListenerAdapterV2 {
    public boolean localyticsShouldDeeplink(@NonNull String uri, @NonNull Campaign campaign) {
        return true;
    }
}
