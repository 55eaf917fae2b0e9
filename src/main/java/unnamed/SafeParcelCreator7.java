/*
 * Rebuilds a DevicePublicKeyExtension from a parcel. It steps through entries until the data
 * position reaches an end mark, then builds the object with its no-argument constructor, so
 * nothing that was read is stored.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator7 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting the header to char keeps only its low 16 bits; a header whose low half
            // equals 1 takes the second call.
            if (((char) header) != 1) {
                SafeParcelReader.x(header, parcel);
            } else {
                SafeParcelReader.m(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new DevicePublicKeyExtension();
    }

    @Override
    public final Object[] newArray(int i) {
        return new DevicePublicKeyExtension[i];
    }
}
