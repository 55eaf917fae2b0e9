/*
 * Declares a Binder interface for handing an account, possibly null, to a remote side and for
 * switching whether it is enabled.
 */
package unnamed;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface AccountService extends IInterface {
    void setAccount(@Nullable Account account) throws RemoteException;

    void setAccountEnabled(boolean enabled) throws RemoteException;
}
