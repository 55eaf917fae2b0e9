// Stand-in for com.localytics.androidx.SwipeToDeleteCallback (Localytics in-app inbox, not served
// by Maven Central): only its listener, which an app dispatcher implements.
package com.localytics.androidx;

public class SwipeToDeleteCallback {
    public interface SwipeToDeleteListener {
        void onDismiss(int position);
    }
}
