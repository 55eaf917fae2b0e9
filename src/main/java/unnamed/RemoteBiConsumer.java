/*
 * Two-argument callback whose accept may throw RemoteException, with both arguments marked
 * non-null.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.NonNull;

public interface RemoteBiConsumer<T, U> {
    void accept(@NonNull T t, @NonNull U u) throws RemoteException;
}
