/*
 * Parcelable creator that rebuilds a SignInSpec from the safe-parcel layout. It reads the block
 * end, then loops over field headers, taking field 1 as the version int and field 2 as an
 * AccountRequest through that class's CREATOR. Any other header goes to a separate reader call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInSpecCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        AccountRequest accountRequest = null;
        // Missing fields keep their defaults: version 0 and a null AccountRequest.
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; for
            // example, header 0x00040001 gives id 1.
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.x(readInt, parcel);
                } else {
                    accountRequest = SafeParcelReader.f(parcel, readInt, AccountRequest.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.s(readInt, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new SignInSpec(versionCode, accountRequest);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInSpec[size];
    }
}
