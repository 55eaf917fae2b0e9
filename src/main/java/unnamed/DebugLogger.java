/*
 * Passes HTTP logging-interceptor lines to the verbose log, tagged "❅", only while the app reports
 * that logging is enabled.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;

import okhttp3.logging.HttpLoggingInterceptor;

public final class DebugLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public final void log(String message) {
        if (GizmoApp.isLoggingEnabled()) {
            Logger2.verbose("❅", message);
        }
    }
}
