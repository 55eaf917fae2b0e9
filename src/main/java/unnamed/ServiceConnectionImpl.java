/*
 * Relays binding callbacks for a ReviewServiceClient. Each callback logs the component name
 * through the client's listener, then posts a task to the client's handler, so the connect or
 * disconnect work runs on that handler's thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final ReviewServiceClient serviceClient;

    public ServiceConnectionImpl(ReviewServiceClient reviewServiceClient) {
        this.serviceClient = reviewServiceClient;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ReviewServiceClient reviewServiceClient = this.serviceClient;
        reviewServiceClient.listener.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        // The bound IBinder travels inside the task, together with this connection, for use when
        // the handler runs it.
        reviewServiceClient.getHandler().post(new ServiceConnectedTask(this, iBinder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ReviewServiceClient reviewServiceClient = this.serviceClient;
        reviewServiceClient.listener.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        reviewServiceClient.getHandler().post(new ServiceDisconnectedTask(this));
    }
}
