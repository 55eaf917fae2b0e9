/*
 * Rebuilds PlusParcelData from a parcel laid out as a run of headed fields. The end position comes
 * from SafeParcelReader.y, and the loop reads each field's header and stores that field by its id
 * until the parcel position reaches that end. Ids without a case go to SafeParcelReader.x. The
 * collected values are then passed to the PlusParcelData constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.plus.internal.PlusCommonExtras;

public final class PlusCommonExtrasCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        // Any id absent from the parcel leaves its value at these defaults: null, or a versionCode
        // of 0.
        int versionCode = 0;
        String stringField1 = null;
        String[] arrayField2 = null;
        String[] arrayField3 = null;
        String[] arrayField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        PlusCommonExtras plusCommonExtras = null;
        // Fields may arrive in any order; if an id repeats, the later value replaces the earlier
        // one.
        while (parcel.dataPosition() < end) {
            // For example, a header of 0x00120005 is read as field 5, whatever its upper bits
            // hold.
            int header = parcel.readInt();
            // The low 16 bits of the header carry the field id.
            switch ((char) header) {
                case 1:
                    stringField1 = SafeParcelReader.g(header, parcel);
                    break;
                case 2:
                    arrayField2 = SafeParcelReader.h(header, parcel);
                    break;
                case 3:
                    arrayField3 = SafeParcelReader.h(header, parcel);
                    break;
                case 4:
                    arrayField4 = SafeParcelReader.h(header, parcel);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.g(header, parcel);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.g(header, parcel);
                    break;
                case 7:
                    stringField7 = SafeParcelReader.g(header, parcel);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.g(header, parcel);
                    break;
                case 9:
                    plusCommonExtras = SafeParcelReader.f(parcel, header, PlusCommonExtras.CREATOR);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.s(header, parcel);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        return new PlusParcelData(versionCode, stringField1, arrayField2, arrayField3, arrayField4, stringField5, stringField6, stringField7, stringField8, plusCommonExtras);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array holds size null slots.
        return new PlusParcelData[size];
    }
}
