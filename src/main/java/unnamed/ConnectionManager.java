package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Executor;

abstract public class ConnectionManager {
    /**
     * Guards creation of the shared instance.
     */
    public static final Object lock = new Object();

    @Nullable
    @VisibleForTesting
    public static HandlerThread handlerThread;

    @Nullable
    public static ClientSupervisor instance = null;

    /**
     * Returns the shared supervisor, creating it on first use.
     *
     * @param context the context of the caller, this cannot be <code>null</code>
     * @return the shared supervisor.
     */
    @NonNull
    public static ClientSupervisor getClient(@NonNull Context context) {
        // The lock makes sure only one supervisor is created when several threads call this at
        // once.
        synchronized (lock) {
            if (instance == null) {
                // Only the first caller's context is used, and only its application context and
                // main looper, so no Activity is retained.
                instance = new ClientSupervisor(context.getApplicationContext(), context.getMainLooper());
            }
        }
        return instance;
    }

    abstract public void unbindService(KeyValuePair objectPair, ServiceConnection connection);

    abstract public ConnectionError createConnection(KeyValuePair objectPair, GmsServiceConnection2 connection, String name, @Nullable Executor executor);
}
