/*
 * Rebuilds a CredentialData from a parcel written as numbered fields and read through
 * SafeParcelReader. createFromParcel reads one header at a time until the data position reaches
 * the bound taken at the start. Fields 1 to 7 fill four strings, a flag, a number and a list of
 * CredentialItem, which are then passed to the constructor. Fields that never appear keep null,
 * false or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        int number = 0;
        boolean flag = false;
        ArrayList items = null;
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field number is the low 16 bits of the header, taken by the char cast; a header
            // of 0x00080003 gives field 3.
            switch ((char) header) {
                case 1:
                    first = SafeParcelReader.g(header, parcel);
                    break;
                case 2:
                    second = SafeParcelReader.g(header, parcel);
                    break;
                case 3:
                    third = SafeParcelReader.g(header, parcel);
                    break;
                case 4:
                    fourth = SafeParcelReader.g(header, parcel);
                    break;
                case 5:
                    flag = SafeParcelReader.m(header, parcel);
                    break;
                case 6:
                    number = SafeParcelReader.s(header, parcel);
                    break;
                case 7:
                    items = SafeParcelReader.k(parcel, header, CredentialItem.CREATOR);
                    break;
                default:
                    // Any field number outside 1 to 7 takes this branch and is not assigned to any
                    // variable.
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        return new CredentialData(first, second, third, fourth, flag, number, items);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CredentialData[i];
    }
}
