/*
 * Runs a client supervisor's delayed messages on its handler, keyed by the connection key carried
 * in the message. Message 0 unbinds and removes a connection once it has no clients. Message 1
 * reports a connection that never received its callback as disconnected. Both steps lock the
 * supervisor's connection map, so they cannot interleave with other code that locks that map.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class SupervisorMessageHandler implements Handler.Callback {
    public final ClientSupervisor supervisor;

    public SupervisorMessageHandler(ClientSupervisor clientSupervisor) {
        this.supervisor = clientSupervisor;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = message.what;
        if (i != 0) {
            if (i != 1) {
                // Returning false lets the Handler's own handleMessage process any other message
                // code.
                return false;
            }
            // what == 1: the service did not report back in time
            ClientSupervisor clientSupervisor = this.supervisor;
            synchronized (clientSupervisor.connectionStatus) {
                KeyValuePair keyValuePair = (KeyValuePair) message.obj;
                GmsServiceConnection gmsServiceConnection = (GmsServiceConnection) clientSupervisor.connectionStatus.get(keyValuePair);
                // Only a connection still in state 3 is treated as timed out. Connections that
                // have since changed state, or that are gone from the map, are left alone.
                if (gmsServiceConnection != null && gmsServiceConnection.state == 3) {
                    String valueOf = String.valueOf(keyValuePair);
                    // The extra 47 is the exact length of the "Timeout waiting for
                    // ServiceConnection callback " prefix, so the builder does not need to grow.
                    StringBuilder sb = new StringBuilder(valueOf.length() + 47);
                    sb.append("Timeout waiting for ServiceConnection callback ");
                    sb.append(valueOf);
                    Log.e("GmsClientSupervisor", sb.toString(), new Exception());
                    ComponentName componentName = gmsServiceConnection.componentName;
                    if (componentName == null) {
                        keyValuePair.getClass();
                        componentName = null;
                    }
                    if (componentName == null) {
                        String str = keyValuePair.keyValue;
                        Preconditions2.checkNotEmpty(str);
                        // With no component name known, one is built from the key's value with the
                        // class name "unknown", so that the disconnect callback still receives a
                        // non-null name.
                        componentName = new ComponentName(str, "unknown");
                    }
                    gmsServiceConnection.onServiceDisconnected(componentName);
                }
            }
            return true;
        }
        // what == 0: unbind a connection that no longer has any clients
        ClientSupervisor clientSupervisor2 = this.supervisor;
        synchronized (clientSupervisor2.connectionStatus) {
            KeyValuePair keyValuePair2 = (KeyValuePair) message.obj;
            GmsServiceConnection gmsServiceConnection2 = (GmsServiceConnection) clientSupervisor2.connectionStatus.get(keyValuePair2);
            // A connection is removed only when its client set is empty. If a client has joined
            // since this message was posted, the connection stays.
            if (gmsServiceConnection2 != null && gmsServiceConnection2.connections.isEmpty()) {
                if (gmsServiceConnection2.bound) {
                    KeyValuePair keyValuePair3 = gmsServiceConnection2.connectionKey;
                    ClientSupervisor clientSupervisor3 = gmsServiceConnection2.manager;
                    // The pending timeout message for this key is dropped first, so that it cannot
                    // later report an unbound connection as disconnected.
                    clientSupervisor3.handler.removeMessages(1, keyValuePair3);
                    clientSupervisor3.connectionTracker.unbindService(clientSupervisor3.applicationContext, gmsServiceConnection2);
                    gmsServiceConnection2.bound = false;
                    // After unbinding, bound is false and the state is 2.
                    gmsServiceConnection2.state = 2;
                }
                // The map entry is removed even when the connection was not bound.
                clientSupervisor2.connectionStatus.remove(keyValuePair2);
            }
        }
        return true;
    }
}
