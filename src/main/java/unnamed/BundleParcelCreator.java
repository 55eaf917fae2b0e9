/*
 * Parcelable creator that rebuilds a MessageParcel from a SafeParcel-encoded Parcel. It reads
 * field headers until the end position, stores each known field by its id into a local, and hands
 * unknown ids on. It then passes the locals to the constructor. Fields absent from the parcel keep
 * their defaults of zero or null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This is the end position of the object's data; the loop below stops once dataPosition
        // reaches it.
        int y = SafeParcelReader.y(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        Bundle bundle = null;
        byte[] bArr = null;
        long j = 0;
        long j2 = 0;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id, while each
            // reader still receives the full header.
            switch ((char) readInt) {
                case 1:
                    j = SafeParcelReader.u(readInt, parcel);
                    break;
                case 2:
                    bArr = SafeParcelReader.c(readInt, parcel);
                    break;
                case 3:
                    str2 = SafeParcelReader.g(readInt, parcel);
                    break;
                case 4:
                    bundle = SafeParcelReader.b(readInt, parcel);
                    break;
                case 5:
                    i = SafeParcelReader.s(readInt, parcel);
                    break;
                case 6:
                    j2 = SafeParcelReader.u(readInt, parcel);
                    break;
                case 7:
                    str = SafeParcelReader.g(readInt, parcel);
                    break;
                default:
                    // Unrecognised ids are handed to x with their header instead of failing the
                    // read.
                    SafeParcelReader.x(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.l(y, parcel);
        // Constructor arguments follow field ids 1 to 7 in order.
        return new MessageParcel(j, bArr, str2, bundle, i, j2, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MessageParcel[i];
    }
}
