/*
 * Client-side proxy over an IBinder for reading an Account: getAccount passes code 2 and the
 * parcel from zza() to the inherited zzB, then decodes the reply.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class AccountStub extends zza implements AccountService2 {
    @Override // unnamed.AccountService2
    public final Account getAccount() throws RemoteException {
        Parcel parcelZzB = zzB(2, zza());
        Account account = (Account) zzc.zzb(parcelZzB, Account.CREATOR);
        // The reply parcel is recycled only after the Account has been read out of it.
        parcelZzB.recycle();
        return account;
    }

    public AccountStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
