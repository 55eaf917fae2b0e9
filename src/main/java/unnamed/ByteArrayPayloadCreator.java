/*
 * Rebuilds a BytesPayload from a Parcel by reading one int header per field until the parcel
 * position reaches the end value from SafeParcelReader.y. Field 1 becomes a boolean flag and field
 * 2 a byte array. newArray gives a typed BytesPayload array for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.fido.zzgx;

public final class ByteArrayPayloadCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        boolean flag = false;
        zzgx wrappedBytes = null;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; for example, a
            // header whose low 16 bits equal 2 selects the byte array.
            char c = (char) header;
            if (c == 1) {
                flag = SafeParcelReader.m(header, parcel);
            } else if (c != 2) {
                SafeParcelReader.x(header, parcel);
            } else {
                bytes = SafeParcelReader.c(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        // When field 2 never appears, bytes stays null and the payload gets a null wrapper rather
        // than an empty one; when it does, the whole array is wrapped, from offset 0 to its
        // length.
        if (bytes != null) {
            wrappedBytes = zzgx.zzl(bytes, 0, bytes.length);
        }
        return new BytesPayload(flag, wrappedBytes);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BytesPayload[i];
    }
}
