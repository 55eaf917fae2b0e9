/*
 * Builds a TokenRefresher for the app, giving it a handler on a dedicated looper thread and a
 * TokenStore listener tied to the app's project id, then registers a RefresherStateListener with
 * AppStateMonitor.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.internal.firebase_auth_api.zze;

public final class TokenRefresherHolder {
    public final TokenRefresher refresher;

    public TokenRefresherHolder(AppInstance app) {
        app.ensureInitialized();
        Context context = app.context;
        TokenRefresher tokenRefresher = new TokenRefresher();
        TokenRefresher.LOGGER.info("Initializing TokenRefresher");
        HandlerThread thread = new HandlerThread("TokenRefresher", 10);
        // The thread must be started before getLooper, which otherwise returns null instead of
        // waiting for the looper.
        thread.start();
        Looper looper = thread.getLooper();
        tokenRefresher.tokenHolder = new zze(looper);
        app.ensureInitialized();
        String projectId = app.projectId;
        tokenRefresher.listener = new TokenStore(tokenRefresher, projectId);
        this.refresher = tokenRefresher;
        // initialize is called before AppStateMonitor.instance is read and the listener added.
        AppStateMonitor.initialize((Application) context.getApplicationContext());
        AppStateMonitor monitor = AppStateMonitor.instance;
        RefresherStateListener stateListener = new RefresherStateListener(this);
        monitor.addListener(stateListener);
    }
}
