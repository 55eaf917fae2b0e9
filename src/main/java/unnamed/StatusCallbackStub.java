/*
 * Binder stub that handles transaction code 1. It reads a Status and then a BlockstoreResponse
 * from the parcel, checks the parcel once both are read, requires both to be non-null, and
 * delivers them to the callback's completion. Every other code returns false without reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_blockstore.zzb;
import com.google.android.gms.internal.auth_blockstore.zzc;

public abstract class StatusCallbackStub
  extends zzb
{
  public StatusCallbackStub(String descriptor)
  {
    super(descriptor);
  }
  
  public final boolean dispatchTransaction(int code, @NonNull Parcel data, @NonNull Parcel reply, int flags)
    throws RemoteException
  {
    if (code == 1)
    {
      // Fields are read in the order the sender wrote them, status first and then response;
      // swapping these reads would decode the wrong types.
      Status status = (Status)zzc.zza(data, Status.CREATOR);
      BlockstoreResponse response = (BlockstoreResponse)zzc.zza(data, BlockstoreResponse.CREATOR);
      enforceNoDataAvail(data);
      // Assumes the concrete subclass is a BlockstoreCallback; any other subclass fails this cast
      // on code 1.
      BlockstoreCallback callback = (BlockstoreCallback)this;
      ArgumentChecks.checkNotNull(status, "status");
      ArgumentChecks.checkNotNull(response, "response");
      TaskResults.deliver(status, response, callback.completion);
      return true;
    }
    return false;
  }
}
