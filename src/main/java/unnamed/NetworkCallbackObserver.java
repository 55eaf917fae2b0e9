/*
 * Ties a connectivity listener to a lifecycle through the NetworkMonitor singleton of the
 * application context. onStart adds the listener and asks the monitor to register its system
 * callback if needed. onStop removes the listener and unregisters the callback only when no
 * listeners remain. Both steps lock the monitor, so adding, removing and registration state change
 * together.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

public final class NetworkCallbackObserver implements LifecycleListener {

    /**
     * The application context is stored, not the caller's, so the singleton lookup and the held
     * reference do not depend on an activity's lifetime.
     */
    public final Context appContext;

    public final RequestController.ConnectivityListener listener;

    public NetworkCallbackObserver(@NonNull Context context, @NonNull RequestController.ConnectivityListener connectivityListener) {
        this.appContext = context.getApplicationContext();
        this.listener = connectivityListener;
    }

    /**
     * Nothing to release here; the listener is detached in onStop.
     */
    @Override // unnamed.LifecycleListener
    public final void onDestroy() {
    }

    @Override // unnamed.LifecycleListener
    public final void onStart() {
        NetworkMonitor monitor = NetworkMonitor.getInstance(this.appContext);
        RequestController.ConnectivityListener connectivityListener = this.listener;
        // Locking the monitor keeps listener changes and the registered flag consistent with
        // concurrent onStart and onStop calls.
        synchronized (monitor) {
            monitor.listeners.add(connectivityListener);
            monitor.registerIfNeeded();
        }
    }

    @Override // unnamed.LifecycleListener
    public final void onStop() {
        NetworkMonitor monitor = NetworkMonitor.getInstance(this.appContext);
        RequestController.ConnectivityListener connectivityListener = this.listener;
        synchronized (monitor) {
            monitor.listeners.remove(connectivityListener);
            // Unregister the system callback once the last listener is gone
            if (monitor.registered && monitor.listeners.isEmpty()) {
                // Clearing registered after unregistering keeps the flag in line with the system
                // state for a later registerIfNeeded.
                NetworkMonitor.Registration registration = monitor.registration;
                ((ConnectivityManager) registration.connectivityManagerSupplier.get()).unregisterNetworkCallback(registration.networkCallback);
                monitor.registered = false;
            }
        }
    }
}
