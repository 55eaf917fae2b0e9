/*
 * Reads a LongPair from a Parcel, taking field id 1 as the first long and id 2 as the second; a
 * missing field leaves its value 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for {@link LongPair}.
 */
public final class LongPairCreator implements Parcelable.Creator {


    @Override
    public final Object createFromParcel(Parcel parcel) {

        int headPos = SafeParcelReader.y(parcel);
        long
                longValue1 = 0,
                longValue2 = 0;

        while (parcel.dataPosition() < headPos) {
            final int i = parcel.readInt();
            // Only the low 16 bits of the int just read pick the case, so 0x00080002 is handled as
            // id 2.
            switch ((char) i) {
                case 1:
                    longValue1 = SafeParcelReader.u(i, parcel);
                    break;
                case 2:
                    longValue2 = SafeParcelReader.u(i, parcel);
                    break;
                default:
                    SafeParcelReader.x(i, parcel);
            }
        }
        SafeParcelReader.l(headPos, parcel);
        return new LongPair(longValue1, longValue2);
    }

    @Override
    public final Object[] newArray(int length) {
        return new LongPair[length];
    }
}
