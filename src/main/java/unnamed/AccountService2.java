/*
 * Declares a Binder interface whose one call returns an Android Account and can fail with
 * RemoteException, plus an abstract stub base class that implementations extend.
 */
package unnamed;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zzb;

public interface AccountService2 extends IInterface {

    @NonNull
    Account getAccount() throws RemoteException;

    abstract class AccountServiceStub extends zzb implements AccountService2 {
        public static final int DEFAULT;

        static {
            DEFAULT = 0;
        }

        protected AccountServiceStub() {
            super(null);
        }
    }
}
