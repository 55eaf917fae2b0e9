/*
 * Contract for an API client's connection life: connect, disconnect and reconnect with state
 * checks, running or queueing pending-result callbacks, a sign-in loader request, stopping
 * auto-manage and a dump method.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileDescriptor;
import java.io.PrintWriter;

// API client lifecycle management interface
public interface ApiClientLifecycle {
    void connect();

    boolean isConnected();

    void disconnect();

    boolean isConnecting();

    void reconnect();

    com.google.android.gms.common.api.internal.a runCallback(@NonNull com.google.android.gms.common.api.internal.a callback);

    com.google.android.gms.common.api.internal.a enqueueCallback(@NonNull com.google.android.gms.common.api.internal.a callback);

    boolean enqueueRequest(GacSignInLoader loader);

    void stopAutoManage();

    void dump2(String prefix, @Nullable FileDescriptor fd, PrintWriter writer, @Nullable String[] args);
}
