/*
 * Rebuilds a BrowserCredentialRequest from a Parcel in the SafeParcel layout. It reads one field
 * header at a time, routes the field by its id to the matching reader, and finally builds the
 * request from whatever fields were found. newArray supplies typed arrays for Parcelable array
 * handling.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BrowserCredentialRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        com.google.android.gms.fido.fido2.api.common.d credentialReference = null;
        Uri responseUri = null;
        byte[] countedByteSync = null;

        // The value returned by validateObjectHeader bounds the loop, so reading stops at the end
        // of this object even if the parcel holds more data.
        int parcelStart = SafeParcelReader.validateObjectHeader(source);

        while (source.dataPosition() < parcelStart) {
            int param = source.readInt();
            // Casting the header to char keeps its low 16 bits, which form the field id; e.g.
            // header 0x00100003 gives 3, so the value goes to responseUri. A repeated id
            // overwrites the earlier value, and an absent id leaves its variable null.
            switch ((char) param) {
                case 2:
                    credentialReference = SafeParcelReader.createParcelable(source, param, com.google.android.gms.fido.fido2.api.common.d.CREATOR);
                    break;
                case 3:
                    responseUri = SafeParcelReader.createParcelable(source, param, Uri.CREATOR);
                    break;
                case 4:
                    countedByteSync = SafeParcelReader.c(param, source);
                    break;
                default:
                    SafeParcelReader.x(param, source);
                    break;
            }
        }

        SafeParcelReader.l(parcelStart, source);
        return new BrowserCredentialRequest(credentialReference, responseUri, countedByteSync);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BrowserCredentialRequest[size];
    }
}
