/*
 * Parcelable creator that rebuilds an object from a safe-parcel stream. It reads fields until the
 * end position returned by SafeParcelReader.y, storing field 1 as a list of h7 and field 2 as a
 * Bundle and passing every other field to SafeParcelReader.x. It then builds a j7 from the bundle
 * and the list.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class BundleListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        ArrayList arrayList = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header int, and those bits select
            // the field; the full int is still passed to the reader calls.
            switch ((char) readInt) {
                case 1:
                    arrayList = SafeParcelReader.k(parcel, readInt, h7.CREATOR);
                    break;
                case 2:
                    bundle = SafeParcelReader.b(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.x(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        // A field missing from the parcel stays null when it is passed to the j7 constructor.
        return new j7(bundle, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new j7[i];
    }
}
