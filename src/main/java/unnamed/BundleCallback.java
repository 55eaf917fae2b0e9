/*
 * Binder interface with one method that delivers a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void onBundle(Bundle data) throws RemoteException;
}
