/*
 * Rebuilds an AuthParcelData from a Parcel written in the SafeParcelable layout, reading fields by
 * id until the parcel position reaches end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzajb;

public final class SafeParcelCreator8 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Variables representing each piece of data in the compound value.
        int end = SafeParcelReader.y(parcel);
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        zzajb nestedObject = null;
        String fourthString = null;
        String fifthString = null;
        String sixthString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Ids 1 to 7 fill
            // the constructor arguments in order, and id 4 is read as a zzajb. Fields never seen
            // stay null, and a repeated id keeps its last value.
            switch ((char) header) {
                case 1:
                    firstString = SafeParcelReader.g(header, parcel);
                    break;
                case 2:
                    secondString = SafeParcelReader.g(header, parcel);
                    break;
                case 3:
                    thirdString = SafeParcelReader.g(header, parcel);
                    break;
                case 4:
                    nestedObject = SafeParcelReader.f(parcel, header, zzajb.CREATOR);
                    break;
                case 5:
                    fourthString = SafeParcelReader.g(header, parcel);
                    break;
                case 6:
                    fifthString = SafeParcelReader.g(header, parcel);
                    break;
                case 7:
                    sixthString = SafeParcelReader.g(header, parcel);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        return new AuthParcelData(firstString, secondString, thirdString, nestedObject, fourthString, fifthString, sixthString);
    }

    @Override
    public final Object[] newArray(int i) {
        // Parcelable.Creator requires this: an array of the given length with every slot null.
        return new AuthParcelData[i];
    }
}
