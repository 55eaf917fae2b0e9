/*
 * Forwards Android service connect and disconnect callbacks to a ServiceOwner. Each callback is
 * logged through the owner's logger and then posted as a task to the owner's handler, so none of
 * the handling runs inline in the callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BoundServiceConnection implements ServiceConnection {
    public final ServiceOwner owner;

    public BoundServiceConnection(ServiceOwner serviceOwner) {
        this.owner = serviceOwner;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceOwner serviceOwner = this.owner;
        serviceOwner.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        // The binder travels inside the posted task, so the work done with it runs on the
        // handler's looper thread.
        serviceOwner.getHandler().post(new ServiceConnectedTask(this, iBinder));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceOwner serviceOwner = this.owner;
        serviceOwner.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        // A disconnect is handled by posting a BinderDeathRecipient that is built with this
        // connection.
        serviceOwner.getHandler().post(new BinderDeathRecipient(this));
    }
}
