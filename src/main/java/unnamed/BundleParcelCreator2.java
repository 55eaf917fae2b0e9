/*
 * Rebuilds a RequestBundleParcel by reading fields up to the end position from SafeParcelReader.y,
 * keeping the Bundle read for field id 1 and passing every other field to x.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleParcelCreator2 implements Parcelable.Creator {
    @Override
    @NonNull
    public final Object[] newArray(int i) {
        return new RequestBundleParcel[i];
    }

    @Override
    @NonNull
    public final Object createFromParcel(@NonNull Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < y) {
            int i = parcel.readInt();
            // The low 16 bits of the header hold the field id; a repeated id 1 keeps the last
            // Bundle, and a missing one leaves null.
            if ((65535 & i) != 1) {
                SafeParcelReader.x(i, parcel);
            } else {
                bundle = SafeParcelReader.b(i, parcel);
            }
        }
        SafeParcelReader.l(y, parcel);
        return new RequestBundleParcel(bundle);
    }
}
