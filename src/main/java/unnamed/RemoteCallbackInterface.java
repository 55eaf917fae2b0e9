/*
 * Binder interface for a remote callback with three calls: get a response for a request, check a
 * permission with options, and report readiness. Each can throw RemoteException across the process
 * boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallbackInterface extends IInterface {

    RemoteResponse getResponse(RemoteRequest request) throws RemoteException;

    boolean checkPermission(RemoteCheckRequest request, RemoteCheckOptions options) throws RemoteException;

    boolean isReady() throws RemoteException;
}
