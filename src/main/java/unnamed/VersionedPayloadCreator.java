/*
 * Rebuilds a VersionedPayload from a Parcel by reading field headers until the position returned
 * by SafeParcelReader.y. Field ids 1 and 3 fill the two int values through SafeParcelReader.s, id
 * 2 fills the text through SafeParcelReader.g, and any other id is passed to SafeParcelReader.x.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VersionedPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        // Fields absent from the parcel keep 0 or null.
        int firstValue = 0;
        String text = null;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId == 1) {
                firstValue = SafeParcelReader.s(header, parcel);
            } else if (fieldId == 2) {
                text = SafeParcelReader.g(header, parcel);
            } else if (fieldId != 3) {
                SafeParcelReader.x(header, parcel);
            } else {
                secondValue = SafeParcelReader.s(header, parcel);
            }
        }
        // SafeParcelReader.l receives the end position once the loop has stopped.
        SafeParcelReader.l(end, parcel);
        return new VersionedPayload(firstValue, text, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as VersionedPayload[] so callers get the concrete element type.
        return new VersionedPayload[size];
    }
}
