/*
 * Tracks whether the device has network connectivity and tells registered
 * ConnectivityStateListener objects when it is lost or regained. The networkCallback reports
 * network events into the static updateConnected, which compares the new availability with the
 * stored flag of the static instance, notifies every listener, and then stores the new flag. The
 * flag starts as null, meaning unknown, so hasConnectivity returns false until the first update.
 * The static methods act only when instance has been set.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.cybemex.gizmoguard.GizmoApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectivityMonitor {
    public static ConnectivityMonitor instance;
    public ConnectivityManager connectivityManager;
    /**
     * Null until the first updateConnected call; after that it holds the last availability
     * reported by the callback.
     */
    public AtomicBoolean connected;
    /**
     * Only a weak reference to the application; onAvailable uses it to look up the
     * ConnectivityManager when the field is unset.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Holds ConnectivityStateListener objects; updateConnected casts each element to that type.
     */
    public final ArrayList listeners;

    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public final void onAvailable(@NonNull Network network) {
            Logger2.logFormat("s30", "A new network is ready for use (Net Id: %s)", network);
            ConnectivityMonitor monitor = ConnectivityMonitor.this;
            ConnectivityManager connectivityManager = monitor.connectivityManager;
            if (connectivityManager == null) {
                // The looked-up manager is used for this call only; the connectivityManager field
                // is left unchanged.
                connectivityManager = (ConnectivityManager) monitor.contextRef.get().getSystemService("connectivity");
            }

            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);

            if (networkCapabilities != null) {
                Logger2.logInfo("s30", this.describe(networkCapabilities).toString());
            }

            // Marks the device connected on any available network without checking its transports,
            // unlike onUnavailable.
            ConnectivityMonitor.updateConnected(true);
        }

        @Override
        public final void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities capabilities) {
            // Only logs; capability changes never change the connected flag.
            StringBuilder description = this.describe(capabilities);
            Logger2.logDebug("s30", description.toString());
        }

        @Override
        public final void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties properties) {
            String interfaceName = properties.getInterfaceName();
            Logger2.instance.delegate.log(LogPriority.VERBOSE, "s30", "InterfaceName: " + interfaceName, null);
        }

        @Override
        public final void onLost(@NonNull Network network) {
            Object[] param = new Object[]{network};
            Logger2.instance.delegate.log(LogPriority.WARNING, "s30", String.format("The application no longer has a default network. The last default network was %s", param), null);
            ConnectivityMonitor.updateConnected(false);
        }

        @Override
        public final void onUnavailable() {
            boolean available = false;
            ConnectivityMonitor monitor = ConnectivityMonitor.this;
            ConnectivityManager connectivityManager = monitor.connectivityManager;
            // Unlike onAvailable, this reads the connectivityManager field with no fallback to the
            // context, so the field must be set before this callback fires.
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    // Available only if the active network uses Wi-Fi, cellular, Ethernet or
                    // Bluetooth.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                        available = true;
                    }
                }
            }
            // With no active network or no capabilities, available stays false, and listeners are
            // told the connection is lost if it was up.
            ConnectivityMonitor.updateConnected(available);
        }

        // Builds a one-line text of the transport and link speeds for logging; for example, Wi-Fi
        // with signal strength -60 and downstream 12345 kbps gives "connected on Wi-Fi, Signal
        // Strength (RSSI): -60dB, downSpeed: 12,345 Kbps, ...", with digit grouping following the
        // default locale.
        private StringBuilder describe(@NonNull NetworkCapabilities capabilities) {
            StringBuilder builder = new StringBuilder();
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                builder.append("connected on Wi-Fi, Signal Strength (RSSI): ");
                builder.append(capabilities.getSignalStrength());
                builder.append("dB");

            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                builder.append("connected on Cellular");
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                builder.append("connected on Ethernet");
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                builder.append("connected on Bluetooth, Signal Strength (RSSI): ");
                builder.append(capabilities.getSignalStrength());
                builder.append("dB");
            } else {
                builder.append("connected on Unknown");
            }
            int linkDownstreamBandwidthKbps = capabilities.getLinkDownstreamBandwidthKbps();
            int linkUpstreamBandwidthKbps = capabilities.getLinkUpstreamBandwidthKbps();
            builder.append(", downSpeed: ");
            builder.append(String.format(Locale.getDefault(), "%,d", new Object[]{Integer.valueOf(linkDownstreamBandwidthKbps)}));
            builder.append(" Kbps, upSpeed: ");
            builder.append(String.format(Locale.getDefault(), "%,d", new Object[]{Integer.valueOf(linkUpstreamBandwidthKbps)}));
            builder.append(" Kbps");
            return builder;
        }
    };

    /**
     * Decides for each listener from the old flag: previously connected and now unavailable gives
     * Lost, previously not connected or unknown and now available gives Recovered, and no change
     * gives nothing. The flag is written only after the loop, so every listener is judged against
     * the same old state; writing it first would make old and new equal and suppress all
     * notifications. The class lock serializes concurrent calls.
     */
    public static void updateConnected(boolean available) {
        synchronized (ConnectivityMonitor.class) {
            if (ConnectivityMonitor.instance != null) {
                Iterator iterator = ConnectivityMonitor.instance.listeners.iterator();
                while (iterator.hasNext()) {
                    ConnectivityStateListener listener = (ConnectivityStateListener) iterator.next();
                    if (!ConnectivityMonitor.instance.isConnected() || available) {
                        if ((!ConnectivityMonitor.instance.isConnected()) && (available)) {
                            Logger2.logEvent("s30", "onConnectionRecovered");
                            listener.onResult(ConnectivityState.Recovered);
                        }
                    } else {
                        Logger2.logEvent("s30", "onConnectionLost");
                        listener.onResult(ConnectivityState.Lost);
                    }
                }

                // The AtomicBoolean is created on the first update, which ends the unknown state
                // that hasConnectivity reports.
                if (ConnectivityMonitor.instance.connected == null) {
                    ConnectivityMonitor.instance.connected = new AtomicBoolean(available);
                } else {
                    ConnectivityMonitor.instance.connected.set(available);
                }
            }
        }
    }

    /**
     * Returns false both when no instance exists and when no update has arrived yet; only a stored
     * true returns true.
     */
    public static boolean hasConnectivity() {
        if (ConnectivityMonitor.instance == null) {
            return false;
        }

        if (ConnectivityMonitor.instance.connected == null) {
            Logger2.logWarning("s30", "has UNKNOWN connectivity status (not checked yet)");
            return false;
        }

        boolean result = ConnectivityMonitor.instance.isConnected();
        if (result) {
            Logger2.logInfo("s30", "has connectivity");
        } else {
            Logger2.logWarning("s30", "has NO connectivity");
        }

        return result;
    }

    /**
     * Treats an unknown (null) flag as not connected.
     */
    public final boolean isConnected() {
        boolean result = false;
        if (this.connected != null && this.connected.get()) {
            result = true;
        }

        return result;
    }

    public ConnectivityMonitor(GizmoApp app) {
        super();
        this.listeners = new ArrayList();
        this.contextRef = new WeakReference(app);
        // Starts in the unknown state; the callback must report at least once before
        // hasConnectivity can return true.
        this.connected = null;
    }
}
