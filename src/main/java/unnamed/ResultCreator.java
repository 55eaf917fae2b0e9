/*
 * Parcelable creator that rebuilds an hh by reading tagged fields from the parcel until its
 * position reaches the end value given by SafeParcelReader.y. It then passes the five collected
 * fields to hh's constructor. A field whose tag never appears stays null, and a repeated tag keeps
 * the last value read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int dataEnd = SafeParcelReader.y(parcel);
        ba3 httpResponseAdapter = null;
        k54 responsePair = null;
        ih booleanParcelable = null;
        f74 bytesPayload = null;
        String requestKey = null;
        while (parcel.dataPosition() < dataEnd) {
            int headerRaw = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field number; for example,
            // header 0x00100002 selects case 2.
            switch ((char) headerRaw) {
                case 1:
                    httpResponseAdapter = SafeParcelReader.f(parcel, headerRaw, ba3.CREATOR);
                    break;
                case 2:
                    responsePair = SafeParcelReader.f(parcel, headerRaw, k54.CREATOR);
                    break;
                case 3:
                    booleanParcelable = SafeParcelReader.f(parcel, headerRaw, ih.CREATOR);
                    break;
                case 4:
                    bytesPayload = SafeParcelReader.f(parcel, headerRaw, f74.CREATOR);
                    break;
                case 5:
                    requestKey = SafeParcelReader.g(headerRaw, parcel);
                    break;
                default:
                    // Unknown field numbers go to SafeParcelReader.x with the header and leave the
                    // collected fields unchanged.
                    SafeParcelReader.x(headerRaw, parcel);
                    break;
            }
        }
        SafeParcelReader.l(dataEnd, parcel);
        return new hh(httpResponseAdapter, responsePair, booleanParcelable, bytesPayload, requestKey);
    }

    @Override
    public final Object[] newArray(int i) {
        return new hh[i];
    }
}
