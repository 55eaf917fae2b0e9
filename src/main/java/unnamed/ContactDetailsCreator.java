/*
 * Rebuilds a ContactModel.ContactDetails from a Parcel. Each field header's low 16 bits name a
 * string field from 2 to 15, and that field is read with SafeParcelReader.g into a matching local.
 * The locals are copied onto a freshly built details object only after the whole field range has
 * been read, so the parse never leaves the object half filled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ContactDetailsCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The loop below runs while the parcel position is below this value, and the same value is
        // passed on to SafeParcelReader.l once the loop has finished.
        int end = SafeParcelReader.y(parcel);
        String value2 = null;
        String value3 = null;
        String value4 = null;
        String value5 = null;
        String value6 = null;
        String value7 = null;
        String value8 = null;
        String value9 = null;
        String value10 = null;
        String value11 = null;
        String value12 = null;
        String value13 = null;
        String value14 = null;
        String value15 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, and ids 2 to 15 map
            // one to one onto value2 to value15; for example, a header with id 9 fills value9 and
            // later cd.field9.
            switch ((char) header) {
                case 2:
                    value2 = SafeParcelReader.g(header, parcel);
                    break;
                case 3:
                    value3 = SafeParcelReader.g(header, parcel);
                    break;
                case 4:
                    value4 = SafeParcelReader.g(header, parcel);
                    break;
                case 5:
                    value5 = SafeParcelReader.g(header, parcel);
                    break;
                case 6:
                    value6 = SafeParcelReader.g(header, parcel);
                    break;
                case 7:
                    value7 = SafeParcelReader.g(header, parcel);
                    break;
                case 8:
                    value8 = SafeParcelReader.g(header, parcel);
                    break;
                case 9:
                    value9 = SafeParcelReader.g(header, parcel);
                    break;
                case 10:
                    value10 = SafeParcelReader.g(header, parcel);
                    break;
                case 11:
                    value11 = SafeParcelReader.g(header, parcel);
                    break;
                case 12:
                    value12 = SafeParcelReader.g(header, parcel);
                    break;
                case 13:
                    value13 = SafeParcelReader.g(header, parcel);
                    break;
                case 14:
                    value14 = SafeParcelReader.g(header, parcel);
                    break;
                case 15:
                    value15 = SafeParcelReader.g(header, parcel);
                    break;
                // Id 1, ids above 15 and any other unlisted id are passed to SafeParcelReader.x
                // and set no value.
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        // The constructor receives 0 as given; fields 2 to 15 are set afterwards, each null when
        // its id was absent, and a repeated id keeps only the last value read.
        ContactModel.ContactDetails cd = new ContactModel.ContactDetails(0);
        cd.field2 = value2;
        cd.field3 = value3;
        cd.field4 = value4;
        cd.field5 = value5;
        cd.field6 = value6;
        cd.field7 = value7;
        cd.field8 = value8;
        cd.field9 = value9;
        cd.field10 = value10;
        cd.field11 = value11;
        cd.field12 = value12;
        cd.field13 = value13;
        cd.field14 = value14;
        cd.field15 = value15;
        return cd;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Gives the typed array that the Parcelable framework needs when it reads a list of these
        // objects.
        return new ContactModel.ContactDetails[i];
    }
}
