package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface that receives a {@link ParcelableResponse}.
 */
public interface ResultListener2 extends IInterface {
    /**
     * Throws RemoteException when the binder call cannot be delivered.
     */
    void onResult(ParcelableResponse result) throws RemoteException;
}
