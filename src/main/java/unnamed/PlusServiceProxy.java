/*
 * Acts as the client side of a Binder interface. Each method writes the interface token, then its
 * arguments, into a Parcel, and sends it under a fixed transaction code through the inherited
 * helpers, which also read back any remote exception. The order of writes must match the order in
 * which the remote side reads. Two methods read a result from the reply parcel and recycle it
 * afterwards; the others read no reply data.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.plus.zza;
import com.google.android.gms.internal.plus.zzc;

import java.util.ArrayList;

public final class PlusServiceProxy extends zza implements PlusService
{
    /**
     * The binder and the descriptor string are passed straight to the superclass.
     */
    public PlusServiceProxy(IBinder iBinder, String s) {
        super(iBinder, s);
    }

    @Override
    public final void registerCallback(final ServiceCallback callback) throws RemoteException {
        final Parcel parcelObtainAndWriteInterfaceToken = this.obtainAndWriteInterfaceToken();
        zzc.zza(parcelObtainAndWriteInterfaceToken, callback);
        // Transaction code 19; no reply data is read.
        this.transactAndReadExceptionReturnVoid(19, parcelObtainAndWriteInterfaceToken);
    }

    @Override
    public final void updateCircles(final PlusCallbacks callbacks, final ArrayList list) throws RemoteException {
        final Parcel parcelObtainAndWriteInterfaceToken = this.obtainAndWriteInterfaceToken();
        zzc.zza(parcelObtainAndWriteInterfaceToken, callbacks);
        parcelObtainAndWriteInterfaceToken.writeStringList(list);
        // Transaction code 34; the list follows the callbacks in the parcel.
        this.transactAndReadExceptionReturnVoid(34, parcelObtainAndWriteInterfaceToken);
    }

    @Override
    public final CancelTokenInterface loadPeopleByCursor(final PlusCallbacks callbacks, final int i, final int n, final String s) throws RemoteException {
        final Parcel parcelObtainAndWriteInterfaceToken = this.obtainAndWriteInterfaceToken();
        zzc.zza(parcelObtainAndWriteInterfaceToken, callbacks);
        parcelObtainAndWriteInterfaceToken.writeInt(i);
        parcelObtainAndWriteInterfaceToken.writeInt(n);
        // A fixed -1 goes in as the third int, after i and n and before the string.
        parcelObtainAndWriteInterfaceToken.writeInt(-1);
        parcelObtainAndWriteInterfaceToken.writeString(s);
        final Parcel parcelTransactAndReadException = this.transactAndReadException(16, parcelObtainAndWriteInterfaceToken);
        // The reply's binder is wrapped through Stub.asInterface, which yields null for a null
        // binder; the reply parcel is recycled once it has been read.
        final CancelTokenInterface stub = CancelTokenInterface.Stub.asInterface(parcelTransactAndReadException.readStrongBinder());
        parcelTransactAndReadException.recycle();
        return stub;
    }

    @Override
    public final String getAccountName() throws RemoteException {
        // Code 5 with only the interface token; the string is read before the reply is recycled.
        final Parcel parcelTransactAndReadException = this.transactAndReadException(5, this.obtainAndWriteInterfaceToken());
        final String string = parcelTransactAndReadException.readString();
        parcelTransactAndReadException.recycle();
        return string;
    }

    @Override
    public final void disconnect() throws RemoteException {
        // Code 6, with no arguments and no reply data.
        this.transactAndReadExceptionReturnVoid(6, this.obtainAndWriteInterfaceToken());
    }
}
