/*
 * Rebuilds a ParcelPayload from a parcel in the safe-parcel layout. createFromParcel reads field
 * headers until the parcel position reaches the end value taken from SafeParcelReader.y, keeping
 * each known field id in its own local, and then builds the payload from those locals. Field ids 1
 * to 6 and 8 hold strings, and id 7 holds a boolean. newArray supplies typed arrays for the
 * Parcelable.Creator contract.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.y(parcel);
        String fieldOne = null;
        String fieldTwo = null;
        String fieldThree = null;
        String fieldFour = null;
        String fieldFive = null;
        String fieldSix = null;
        boolean fieldSeven = false;
        String fieldEight = null;
        // Fields can arrive in any order. A repeated id overwrites the earlier value, and an id
        // that never appears leaves its local at null or false.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The low 16 bits of the header are the field id.
            switch ((char)header) {
                default: {
                    // Any id other than 1 to 8 lands here, so the parcel may carry fields that
                    // this creator does not keep.
                    SafeParcelReader.x(header, parcel);
                    continue;
                }
                case 8: {
                    fieldEight = SafeParcelReader.g(header, parcel);
                    continue;
                }
                case 7: {
                    fieldSeven = SafeParcelReader.m(header, parcel);
                    continue;
                }
                case 6: {
                    fieldSix = SafeParcelReader.g(header, parcel);
                    continue;
                }
                case 5: {
                    fieldFive = SafeParcelReader.g(header, parcel);
                    continue;
                }
                case 4: {
                    fieldFour = SafeParcelReader.g(header, parcel);
                    continue;
                }
                case 3: {
                    fieldThree = SafeParcelReader.g(header, parcel);
                    continue;
                }
                case 2: {
                    fieldTwo = SafeParcelReader.g(header, parcel);
                    continue;
                }
                case 1: {
                    fieldOne = SafeParcelReader.g(header, parcel);
                    continue;
                }
            }
        }
        // Runs once, after the loop, with the same end value and before the payload is built.
        SafeParcelReader.l(end, parcel);
        // Ids 3 and 5 swap places in this call: the third argument is field 5 and the fifth is
        // field 3. A parcel with field 3 "a" and field 5 "b" builds the payload with "b" third and
        // "a" fifth.
        return new ParcelPayload(fieldOne, fieldTwo, fieldFive, fieldFour, fieldThree, fieldSix, fieldSeven, fieldEight);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new ParcelPayload[n];
    }
}
