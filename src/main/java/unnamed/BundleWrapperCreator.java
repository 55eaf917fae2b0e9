/*
 * Rebuilds an ExtrasBundleParcelable from a Parcel by reading fields until the data position
 * reaches the value from y, keeping the Bundle found under field 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleWrapperCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits. A value of 1 is read as the bundle and any
            // other value is passed to x. If field 1 never appears, the wrapper gets a null
            // bundle.
            char c = (char) readInt;
            if (c != 1) {
                SafeParcelReader.x(readInt, parcel);
            } else {
                bundle = SafeParcelReader.b(readInt, parcel);
            }
        }
        SafeParcelReader.l(y, parcel);
        return new ExtrasBundleParcelable(bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ExtrasBundleParcelable[i];
    }
}
