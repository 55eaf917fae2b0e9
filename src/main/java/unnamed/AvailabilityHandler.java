/*
 * Handler that answers message 1 by checking whether Google Play services is available. If the
 * reported problem is one the user can resolve, it posts the error notification; any other message
 * id is only logged as a warning.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.base.zau;

@SuppressLint({"HandlerLeak"})
public final class AvailabilityHandler extends zau {
    public final GoogleApiAvailability availability;
    public final Context context;

    public AvailabilityHandler(GoogleApiAvailability googleApiAvailability, Context context) {
        // Binds to the calling thread's looper and falls back to the main looper when that thread
        // has none, so a thread without a looper still gets a working handler.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = googleApiAvailability;
        // Keeps the application context rather than the caller's context, so the handler does not
        // hold on to a shorter-lived one.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            StringBuilder text = new StringBuilder("Don't know how to handle this message: ");
            text.append(what);
            Log.w("GoogleApiAvailability", text.toString());
            return;
        }
        GoogleApiAvailability googleApiAvailability = this.availability;
        Context appContext = this.context;
        int isGooglePlayServicesAvailable = googleApiAvailability.isGooglePlayServicesAvailable(appContext);
        // Only resolvable error codes produce a notification. Success and unresolvable codes end
        // here without any effect.
        if (googleApiAvailability.isUserResolvableError(isGooglePlayServicesAvailable)) {
            googleApiAvailability.showErrorNotification(appContext, isGooglePlayServicesAvailable);
        }
    }
}
