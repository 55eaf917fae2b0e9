/*
 * Rebuilds a ParcelableBundle by reading int headers while the parcel position is below the bound
 * from SafeParcelReader.y; a header whose low 16 bits equal 2 is read through b as the Bundle, and
 * every other header goes to x.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * A {@link Parcelable.Creator} for {@link ParcelableBundle}.
 */
public final class ParcelableBundleCreator2 implements Parcelable.Creator {
    @Nullable
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    bundle = SafeParcelReader.b(header, parcel);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
            }
        }

        SafeParcelReader.l(end, parcel);
        // When the parcel holds no field 2, the bundle handed on stays null.
        return new ParcelableBundle(bundle);
    }

    @Nullable
    @Override
    public final Object[] newArray(int length) {
        return new ParcelableBundle[length];
    }
}
