/*
 * Rebuilds an EmptyParcelable from a parcel whose fields it does not keep: each field header is
 * read and passed to SafeParcelReader.x until the position reaches the bound returned by y.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmptyParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        while (parcel.dataPosition() < end) {
            SafeParcelReader.x(parcel.readInt(), parcel);
        }
        SafeParcelReader.l(end, parcel);
        return new EmptyParcelable();
    }

    @Override
    public final Object[] newArray(int size) {
        return new EmptyParcelable[size];
    }
}
