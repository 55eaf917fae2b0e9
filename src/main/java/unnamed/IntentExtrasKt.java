/*
 * Small static helpers for platform calls: an unchecked cast to OnBackInvokedCallback, and typed
 * reads of a Serializable intent extra and a parcelable referrer array.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;

import java.io.Serializable;

public final class IntentExtrasKt {
    /**
     * Only casts; an object that is not an OnBackInvokedCallback throws ClassCastException here.
     */
    public static OnBackInvokedCallback toOnBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Serializable getWelcomeState(Intent intent) {
        // Uses the typed overload with Serializable.class, so any serializable value under
        // "welcome_state" is accepted.
        return intent.getSerializableExtra("welcome_state", Serializable.class);
    }

    public static Object[] getReferrerArray(Bundle bundle) {
        // Reads the referrer extra key as an array of BaseMediaItem elements.
        return bundle.getParcelableArray("android.intent.extra.REFERRER", BaseMediaItem.class);
    }
}
