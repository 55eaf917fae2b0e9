/*
 * Rebuilds a BundleHolder from a parcel: it reads field headers while the data position is below
 * the value from SafeParcelReader.y, stores field 1 through SafeParcelReader.b as the bundle and
 * hands every other field to SafeParcelReader.x.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ListItemCreator implements Parcelable.Creator {
    @Override
    @NonNull
    public final Object createFromParcel(@NonNull Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        Bundle bundle = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; if field 1
            // never appears, the holder gets a null bundle.
            char fieldId = (char) header;
            if (fieldId != 1) {
                SafeParcelReader.x(header, parcel);
            } else {
                bundle = SafeParcelReader.b(header, parcel);
            }
        }

        SafeParcelReader.l(end, parcel);
        return new BundleHolder(bundle);
    }

    @Override
    @NonNull
    public final Object[] newArray(int i) {
        return new BundleHolder[i];
    }
}
