/*
 * Rebuilds a RequestBundle from a Parcel by reading ints until the data position reaches the value
 * from y. It keeps the Bundle read for field 1 and passes other fields to x.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableBundleCreator implements Parcelable.Creator {
    @NonNull
    @Override
    public final Object createFromParcel(@NonNull Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // Only the low 16 bits decide the branch. With no field 1 the RequestBundle gets null,
            // and a repeated field 1 keeps the last one read.
            if (((char) readInt) != 1) {
                SafeParcelReader.x(readInt, parcel);
            } else {
                bundle = SafeParcelReader.b(readInt, parcel);
            }
        }
        SafeParcelReader.l(y, parcel);
        return new RequestBundle(bundle);
    }

    @NonNull
    @Override
    public final Object[] newArray(int i) {
        return new RequestBundle[i];
    }
}
