/*
 * Result callback that ignores the event. It asks the wrapped FirebaseMessaging.a whether a()
 * holds and, if so, calls i() on that object's outer FirebaseMessaging instance.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenListener implements ResultCallback7 {
    public final FirebaseMessaging.a callback;

    public TokenListener(FirebaseMessaging.a callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Event event) {
        FirebaseMessaging.a autoInit = this.callback;
        // The same check runs for every event, whatever its content.
        if (autoInit.a()) {
            FirebaseMessaging firebaseMessaging = autoInit.this$0;
            com.google.firebase.messaging.a store = FirebaseMessaging.l;
            firebaseMessaging.i();
        }
    }
}
