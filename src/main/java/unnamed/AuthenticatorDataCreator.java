/*
 * Rebuilds an HmacSecretExtension from a Parcel by reading tagged fields until the position
 * returned by SafeParcelReader.y. Fields 1 to 3 are kept as byte arrays and field 4 as an int, and
 * each present array is then handed to zzgx.zzl.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.fido.zzgx;

public final class AuthenticatorDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        int field4 = 0;
        byte[] field1 = null;
        byte[] field2 = null;
        byte[] field3 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int as the field id, while the
            // full int is still passed to each read call.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                field1 = SafeParcelReader.c(readInt, parcel);
            } else if (fieldId == 2) {
                field2 = SafeParcelReader.c(readInt, parcel);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.c(readInt, parcel);
            } else if (fieldId != 4) {
                SafeParcelReader.x(readInt, parcel);
            } else {
                field4 = SafeParcelReader.s(readInt, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        // Fields that never appeared stay null and field 4 stays 0; each present array is passed
        // whole, from offset 0 to its full length.
        return new HmacSecretExtension(field1 == null ? null : zzgx.zzl(field1, 0, field1.length), field2 == null ? null : zzgx.zzl(field2, 0, field2.length), field3 == null ? null : zzgx.zzl(field3, 0, field3.length), field4);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new HmacSecretExtension[i];
    }
}
