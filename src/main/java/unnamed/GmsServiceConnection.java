/*
 * Manages one bound service connection on behalf of a ClientSupervisor. bind builds the intent,
 * temporarily relaxes StrictMode and binds with this object as the callback. On success it posts a
 * delayed timeout message keyed by connectionKey. The connect and disconnect callbacks cancel that
 * message under the supervisor's lock, update the binder and forward the event to every
 * ServiceConnection in connections. The state field moves from 2 (idle) to 3 (binding) to 1
 * (connected) and back to 2.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.zzaf;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class GmsServiceConnection implements ServiceConnection, ServiceBinding {
    /**
     * Used as the object of the timeout message, so removeMessages(1, connectionKey) cancels only
     * this connection's pending timeout.
     */
    public final KeyValuePair connectionKey;
    /**
     * Its values are the ServiceConnections that receive forwarded connect and disconnect
     * callbacks.
     */
    public final HashMap connections;
    public ComponentName componentName;
    public final ClientSupervisor manager;
    @Nullable
    public IBinder binder;
    /**
     * 2 after construction, after a failed bind and after a disconnect; 3 while a bind is pending;
     * 1 once connected.
     */
    public int state;
    public boolean bound;

    public GmsServiceConnection(ClientSupervisor clientSupervisor, KeyValuePair connKey) {
        Objects.requireNonNull(clientSupervisor);
        this.manager = clientSupervisor;
        this.connectionKey = connKey;
        this.connections = new HashMap();
        this.state = 2;
    }

    public final ConnectionError bind(String str, Executor executor) {
        Intent intent;
        try {
            intent = BindIntentFactory.createIntent(this.manager.context, this.connectionKey);
        } catch (zzaf exception) {
            // If the intent cannot be built, the error from the exception is returned and state is
            // left unchanged.
            return exception.b;
        }
        this.state = 3;
        // The current policy is saved so that the finally block restores it whatever bindService
        // does.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        StrictMode.VmPolicy.Builder builder = VmPolicyBuilderCompat.permitUnsafeIntentLaunch(new StrictMode.VmPolicy.Builder(vmPolicy));
        StrictMode.setVmPolicy(builder.build());
        try {
            ClientSupervisor clientSupervisor = this.manager;
            ConnectionTracker connectionTracker = clientSupervisor.connectionTracker;
            Context context = clientSupervisor.context;
            KeyValuePair key = this.connectionKey;
            boolean bindService = connectionTracker.bindService(context, str, intent, this, 4225, executor);
            this.bound = bindService;
            if (bindService) {
                // The message's object is the key so the connect and disconnect callbacks can
                // remove exactly this timeout.
                Message obtainMessage = clientSupervisor.handler.obtainMessage(1, key);
                clientSupervisor.handler.sendMessageDelayed(obtainMessage, clientSupervisor.bindTimeout);
                return ConnectionError.SUCCESS;
            }
            // A failed bind returns to idle and still tries to unbind. An IllegalArgumentException
            // from unbind is ignored, and both paths return the same error code 16.
            this.state = 2;
            try {
                ClientSupervisor clientSupervisor2 = this.manager;
                clientSupervisor2.connectionTracker.unbindService(clientSupervisor2.context, this);
                return new ConnectionError(16, null, null);
            } catch (IllegalArgumentException ignored) {
                return new ConnectionError(16, null, null);
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding is handled exactly like a disconnect.
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ClientSupervisor clientSupervisor = this.manager;
        synchronized (clientSupervisor.lock) {
            clientSupervisor.handler.removeMessages(1, this.connectionKey);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceConnected(componentName, iBinder);
            }
            // The state becomes 1 only after every registered connection has been told.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ClientSupervisor clientSupervisor = this.manager;
        synchronized (clientSupervisor.lock) {
            clientSupervisor.handler.removeMessages(1, this.connectionKey);
            // The binder is cleared, but componentName is still updated to the disconnected
            // component.
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
