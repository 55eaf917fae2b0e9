/*
 * Rebuilds a RequestParcel by reading fields up to the end position from SafeParcelReader.y,
 * keeping the Bundle read for field id 1 and passing every other field to x.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleHolderCreator implements Parcelable.Creator {
    @Override
    @NonNull
    public final Object[] newArray(int i) {
        return new RequestParcel[i];
    }

    @Override
    @NonNull
    public final Object createFromParcel(@NonNull Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The field id is the header's low 16 bits; if id 1 appears twice the later Bundle
            // wins, and with none the RequestParcel gets null.
            if ((65535 & i) != 1) {
                SafeParcelReader.x(i, parcel);
            } else {
                bundle = SafeParcelReader.b(i, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new RequestParcel(bundle);
    }
}
