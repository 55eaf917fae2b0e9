/*
 * Reads a parcel entry by entry up to the bound returned by SafeParcelReader.y, filling a string,
 * a long and an int by ids 1, 2 and 3, then builds the ParcelableRecord2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** The {@link Parcelable.Creator} for {@link ParcelableRecord2} */
public final class SafeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these values: null, 0 and 0.
        String stringField = null;
        long longField = 0;
        int intField = 0;
        int validPos = SafeParcelReader.y(parcel);
        while (parcel.dataPosition() < validPos) {
            int paramPos = parcel.readInt();
            // The cast keeps the low 16 bits of each header int as the id; unknown ids go to the
            // default branch.
            switch ((char) paramPos) {
                case 1:
                    stringField = SafeParcelReader.g(paramPos, parcel);
                    break;
                case 2:
                    longField = SafeParcelReader.u(paramPos, parcel);
                    break;
                case 3:
                    intField = SafeParcelReader.s(paramPos, parcel);
                    break;
                default:
                    SafeParcelReader.x(paramPos, parcel);
                    break;
            }
        }
        SafeParcelReader.l(validPos, parcel);
        return new ParcelableRecord2(stringField, longField, intField);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableRecord2[i];
    }
}
