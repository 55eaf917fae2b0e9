/*
 * Dispatches incoming Binder transactions by code. Every handled code reads a Status and then a
 * code-specific parcelable from the input parcel, then calls enforceNoDataAvail. Only code 1 goes
 * further: it passes the Status, the PendingIntentParcel and the taskSource of this object, cast
 * to PendingIntentCallback, to TaskResults.setResult. Codes 2 through 5 throw
 * UnsupportedOperationException after reading, and any other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.identity_credentials.zzb;
import com.google.android.gms.internal.identity_credentials.zzc;

public abstract class CredentialStub extends zzb {
    @Override
    public final boolean dispatchTransaction(int code, @NonNull Parcel in, @NonNull Parcel out, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            // Codes other than 1 to 5 read nothing from the parcel and report
                            // false.
                            return false;
                        } else {
                            // The Status is read before the payload here and in every branch, so
                            // the sender must write them in that order.
                            Status status = (Status) zzc.zza(in, Status.CREATOR);
                            ParcelableMarker marker = (ParcelableMarker) zzc.zza(in, ParcelableMarker.CREATOR);
                            this.enforceNoDataAvail(in);
                            throw new UnsupportedOperationException();
                        }
                    } else {
                        Status status2 = (Status) zzc.zza(in, Status.CREATOR);
                        InfoParcel info = (InfoParcel) zzc.zza(in, InfoParcel.CREATOR);
                        this.enforceNoDataAvail(in);
                        throw new UnsupportedOperationException();
                    }
                } else {
                    Status status3 = (Status) zzc.zza(in, Status.CREATOR);
                    FlagParcelable bundle = (FlagParcelable) zzc.zza(in, FlagParcelable.CREATOR);
                    this.enforceNoDataAvail(in);
                    throw new UnsupportedOperationException();
                }
            } else {
                Status status4 = (Status) zzc.zza(in, Status.CREATOR);
                ParcelableResult hygResult = (ParcelableResult) zzc.zza(in, ParcelableResult.CREATOR);
                this.enforceNoDataAvail(in);
                throw new UnsupportedOperationException();
            }
        } else {
            Status status5 = (Status) zzc.zza(in, Status.CREATOR);
            PendingIntentParcel remotePendingIntent = (PendingIntentParcel) zzc.zza(in, PendingIntentParcel.CREATOR);
            this.enforceNoDataAvail(in);
            // The cast fails with ClassCastException unless the concrete subclass is a
            // PendingIntentCallback.
            PendingIntentCallback callback = (PendingIntentCallback) this;
            TaskResults.setResult(status5, remotePendingIntent, callback.taskSource);
        }
        // Only code 1 reaches this return; the other handled codes have already thrown.
        return true;
    }

    public CredentialStub(String descriptor) {
        super(descriptor);
    }
}
