/*
 * Binder callback interface that delivers a list, and onListReceived may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ListCallback extends IInterface {
    void onListReceived(List list) throws RemoteException;
}
