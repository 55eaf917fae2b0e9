/*
 * Rebuilds a b object from a parcel of numbered fields. The low 16 bits of each header pick the
 * field: 1 an int, 2 a string, 3 a byte array, 4 a second string. Other ids go to
 * SafeParcelReader.x, and absent fields stay 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class U2fResponseCreator2 implements Parcelable.Creator {

    @Override
    public Object[] newArray(int i) {
        return new com.google.android.gms.fido.u2f.api.common.b[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        byte[] bArr = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                i = SafeParcelReader.s(header, parcel);
            } else if (c == 2) {
                str = SafeParcelReader.g(header, parcel);
            } else if (c == 3) {
                bArr = SafeParcelReader.c(header, parcel);
            } else if (c != 4) {
                SafeParcelReader.x(header, parcel);
            } else {
                str2 = SafeParcelReader.g(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        // Field 4 is passed last, after the bytes from field 3, so the constructor order differs
        // from the id order.
        return new com.google.android.gms.fido.u2f.api.common.b(i, str, bArr, str2);
    }
}
