/*
 * Rebuilds a ParcelPayload from a parcel field by field, filling a boolean, a byte array and a
 * string by field id and skipping unknown ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreatorWithBytes implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        boolean isAuth = false;
        String id = null;
        byte[] data = null;
        // The value from SafeParcelReader.y bounds the loop. The low 16 bits of each header, taken
        // by the char cast, pick the field: 1 is the boolean, 2 the bytes and 3 the string.
        while (parcel.dataPosition() < end) {
            int xi = parcel.readInt();
            char x = (char) xi;
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        SafeParcelReader.x(xi, parcel);
                    } else {
                        id = SafeParcelReader.g(xi, parcel);
                    }
                } else {
                    data = SafeParcelReader.c(xi, parcel);
                }
            } else {
                isAuth = SafeParcelReader.m(xi, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        // Fields absent from the parcel stay false or null.
        return new ParcelDataHolder.ParcelPayload(id, data, isAuth);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelDataHolder.ParcelPayload[i];
    }
}
