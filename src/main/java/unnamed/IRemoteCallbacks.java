/*
 * Binder interface with three requests; each passes a Bundle, gets its answer through a callback
 * and may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteCallbacks extends IInterface {
    void requestRecords(Bundle data, BundleCallback callback) throws RemoteException;

    void requestUpdate(Bundle data, IntegrityCallback callback) throws RemoteException;

    void requestDelete(Bundle data, IntegrityCallback callback) throws RemoteException;
}
