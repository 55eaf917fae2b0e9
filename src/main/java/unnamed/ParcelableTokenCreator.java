/*
 * Rebuilds a ResponsePair from a safe-parcel. It reads the header to find where the object ends,
 * then loops over the fields. Byte arrays with field ids 1 and 2 are kept and any other field is
 * skipped. Each non-null array is wrapped before the pair is built, with field 1 first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.fido.zzgx;

public final class ParcelableTokenCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        byte[] bArr = null;
        byte[] bArr2 = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which select the field.
            char c = (char) i;
            if (c == 1) {
                bArr2 = SafeParcelReader.c(i, parcel);
            } else if (c != 2) {
                SafeParcelReader.x(i, parcel);
            } else {
                bArr = SafeParcelReader.c(i, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        // A field absent from the parcel leaves its slot in the pair null.
        return new ResponsePair(bArr2 == null ? null : zzgx.zzl(bArr2, 0, bArr2.length), bArr != null ? zzgx.zzl(bArr, 0, bArr.length) : null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ResponsePair[i];
    }
}
