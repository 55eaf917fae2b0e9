/*
 * Receives binder callbacks for the integrity service interface whose descriptor is passed to
 * ServiceStub. dispatchTransaction reads a single Bundle from each transaction with code 2, 3, 4
 * or 5, calls the parcel check and hands the Bundle to the matching abstract onCodeNResult method;
 * any other code returns false without reading the parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IntegrityServiceCallbackStub extends ServiceStub implements IntegrityCallback {
    public IntegrityServiceCallbackStub() {
        // The descriptor string is the interface name the remote side must use for its
        // transactions.
        super("com.google.android.play.core.integrity.protocol.IExpressIntegrityServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        switch (code) {
            case 2: {
                Bundle bundle = (Bundle) ParcelUtil.readTypedObject(data);
                ParcelUtil.enforceNoDataAvail(data);
                onCode2Result(bundle);
                break;
            }
            case 3: {
                Bundle bundle = (Bundle) ParcelUtil.readTypedObject(data);
                ParcelUtil.enforceNoDataAvail(data);
                onCode3Result(bundle);
                break;
            }
            case 4: {
                Bundle bundle = (Bundle) ParcelUtil.readTypedObject(data);
                ParcelUtil.enforceNoDataAvail(data);
                onCode4Result(bundle);
                break;
            }
            case 5: {
                Bundle bundle = (Bundle) ParcelUtil.readTypedObject(data);
                ParcelUtil.enforceNoDataAvail(data);
                onCode5Result(bundle);
                break;
            }
            default: {
                handled = false;
                return handled;
            }
        }

        handled = true;
        return handled;
    }
}
