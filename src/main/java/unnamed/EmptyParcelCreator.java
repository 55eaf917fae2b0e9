/*
 * Rebuilds a ParcelableResult from a safe-parcel payload, keeping none of its field values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmptyParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    @NonNull
    public final Object createFromParcel(@NonNull Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        // Reads one int at a time and passes it to x until the position reaches the end value from
        // y. Whatever the parcel holds, the result is a new, empty ParcelableResult.
        while (parcel.dataPosition() < end) {
            SafeParcelReader.x(parcel.readInt(), parcel);
        }
        SafeParcelReader.l(end, parcel);
        return new ParcelableResult();
    }

    @Override // android.os.Parcelable.Creator
    @NonNull
    public final Object[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
