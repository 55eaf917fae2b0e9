/*
 * Binder interface with callbacks for location results, availability changes and flush completion.
 * As an IInterface its calls can cross processes, so each may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallback extends IInterface {

    void onLocationResult(LocationResult locationResult) throws RemoteException;

    void onLocationAvailability(LocationAvailability locationAvailability) throws RemoteException;

    void onFlushComplete() throws RemoteException;
}
