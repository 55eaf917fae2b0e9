package unnamed;

import com.cybemex.gizmoguard.GizmoApp;

public final class DebugLogger implements LogChannel.Logger {
    @Override
    public final void log(String message) {
        // Messages are dropped entirely unless the app-wide logging switch is on.
        if (GizmoApp.isLoggingEnabled()) {
            Logger2.verbose("❅", message);
        }
    }
}
