/*
 * Rebuilds an object from a parcel by reading tagged fields until the parcel position reaches the
 * bound returned by SafeParcelReader.y. Fields 2 and 4 become ints and field 3 a string. Any field
 * that is absent keeps its default of 0 or null, and newArray allocates arrays of the same class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FidoParcelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        int firstValue = 0;
        String text = null;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, so those bits alone pick
            // the field id; any other id goes to SafeParcelReader.x.
            switch ((char)header) {
                case 2:
                    firstValue = SafeParcelReader.s(header, parcel);
                    break;
                case 3:
                    text = SafeParcelReader.g(header, parcel);
                    break;
                case 4:
                    secondValue = SafeParcelReader.s(header, parcel);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new com.google.android.gms.fido.fido2.api.common.b(firstValue, text, secondValue);
    }

    @Override
    public Object[] newArray(int size) {
        return new com.google.android.gms.fido.fido2.api.common.b[size];
    }
}
