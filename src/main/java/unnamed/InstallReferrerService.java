/*
 * A binder interface for asking a remote service for install referrer data. The nested Proxy2
 * marshals the Bundle request into a Parcel and performs one transaction. It then rebuilds the
 * reply Bundle on the calling side.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends BinderStub2 implements InstallReferrerService {
        public static final int TRANSACTION_base = 0;

        public static final class Proxy2 extends BinderWrapper implements InstallReferrerService {
            @Override
            public final Bundle getInstallReferrer(Bundle request) throws RemoteException {
                Parcel data = Parcel.obtain();
                // The interface token must match the one the remote stub checks; otherwise the
                // call is rejected on the other side.
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                // The leading 1 marks a non-null Bundle. The request itself is written right
                // after, so a null request fails here with an exception.
                data.writeInt(1);
                request.writeToParcel(data, 0);
                Parcel reply = Parcel.obtain();
                try {
                    // TRANSACTION_base + 1 gives transaction code 1, the first user-defined binder
                    // call code.
                    binder.transact(TRANSACTION_base + 1, data, reply, 0);
                    reply.readException();
                } catch (RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                // A leading 0 in the reply means the service returned no Bundle, so null is
                // returned.
                Bundle result = reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(reply);
                reply.recycle();
                return result;
            }

            public Proxy2(IBinder remote) {
                super(remote);
            }
        }
    }
}
