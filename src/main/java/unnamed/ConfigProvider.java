/*
 * Binder interface for reading a version number and an ObjectWrapper handle, both able to throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ConfigProvider extends IInterface {
    int getVersion() throws RemoteException;

    ObjectWrapper getHandle() throws RemoteException;
}
