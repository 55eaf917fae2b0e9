/*
 * A Binder interface that reports a Google Play services Status, either as a failure or as a
 * received status.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface StatusCallback2 extends IInterface {
    void onStatusFailed(Status status) throws RemoteException;

    void onStatusReceived(Status status) throws RemoteException;
}
