/*
 * Rebuilds a FIDO2 TokenBinding from a parcel. Field 2 gives the first string and field 3 the
 * second, and both are passed to the constructor in that order. Other ids go to
 * SafeParcelReader.x, and any string not found stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

public final class TokenBindingCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits, so header 0x00040003 gives id 3.
            int fieldId = '\uffff' & header;
            if (fieldId == 2) {
                str = SafeParcelReader.g(header, parcel);
            } else if (fieldId != 3) {
                SafeParcelReader.x(header, parcel);
            } else {
                str2 = SafeParcelReader.g(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new TokenBinding(str, str2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenBinding[size];
    }
}
