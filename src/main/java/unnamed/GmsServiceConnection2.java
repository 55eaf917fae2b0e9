/*
 * Bridges an Android service binding to a ServiceConnection2. On connect, it stores a
 * ServiceBroker built from the binder and reports through zzb. On disconnect, it drops the broker
 * and posts a message to the holder's handler. Broker updates are made while holding the lock
 * object returned by zzh().
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.VisibleForTesting;

/** Connects a client to the GMS service broker. */
@VisibleForTesting
public final class GmsServiceConnection2 implements ServiceConnection {
    public final ServiceConnection2 serviceHolder;
    public final int clientId;

    public GmsServiceConnection2(ServiceConnection2 clientConnection, int i) {
        this.serviceHolder = clientConnection;
        this.clientId = i;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        ServiceBroker broker;
        // A null binder is reported with zzf(16), and no broker is stored.
        if (service == null) {
            ServiceConnection2 clientConnection = this.serviceHolder;
            clientConnection.zzf(16);
            return;
        }
        synchronized (this.serviceHolder.zzh()) {
            ServiceConnection2 clientConnection2 = this.serviceHolder;
            IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // queryLocalInterface returns an object only when the binder lives in this process;
            // otherwise calls go through a ServiceBrokerProxy that wraps the binder.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ServiceBroker)) {
                broker = new ServiceBrokerProxy(service);
            } else {
                broker = (ServiceBroker) queryLocalInterface;
            }
            clientConnection2.zzi(broker);
        }
        // zzb is called after the lock is released, with this connection's clientId.
        this.serviceHolder.zzb(0, null, this.clientId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ServiceConnection2 clientConnection = this.serviceHolder;
        synchronized (clientConnection.zzh()) {
            ServiceConnection2 clientConnection2 = this.serviceHolder;
            clientConnection2.zzi(null);
        }
        ServiceConnection2 clientConnection3 = this.serviceHolder;
        int i = this.clientId;
        Handler handler = clientConnection3.zzb;
        // Message 6 carries the clientId as arg1 and 1 as arg2.
        handler.sendMessage(handler.obtainMessage(6, i, 1));
    }
}
