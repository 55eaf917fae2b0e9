/*
 * Reads a safe-parcel object into an AccountCredential. Fields 1 to 4 and 6 to 8 are strings,
 * field 5 is a Uri and field 9 is a nested CredentialPayload. They are passed to the constructor
 * in field-id order, and any field missing from the parcel stays null.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String field1 = null;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        Uri field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        CredentialPayload field9 = null;
        // If the same id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Unlisted ids go
            // to the default branch, so a parcel carrying ids beyond 9 still parses.
            switch ((char) header) {
                case 1:
                    field1 = SafeParcelReader.g(header, parcel);
                    break;
                case 2:
                    field2 = SafeParcelReader.g(header, parcel);
                    break;
                case 3:
                    field3 = SafeParcelReader.g(header, parcel);
                    break;
                case 4:
                    field4 = SafeParcelReader.g(header, parcel);
                    break;
                case 5:
                    field5 = (Uri) SafeParcelReader.f(parcel, header, Uri.CREATOR);
                    break;
                case 6:
                    field6 = SafeParcelReader.g(header, parcel);
                    break;
                case 7:
                    field7 = SafeParcelReader.g(header, parcel);
                    break;
                // The char literals backslash-b and backslash-t equal 8 and 9, so these cases
                // continue the numeric ids above.
                case '\b':
                    field8 = SafeParcelReader.g(header, parcel);
                    break;
                case '\t':
                    field9 = (CredentialPayload) SafeParcelReader.f(parcel, header, CredentialPayload.CREATOR);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        // The order must match the AccountCredential constructor. Swapping any two of the seven
        // string arguments compiles but mislabels the data.
        return new AccountCredential(field1, field2, field3, field4, field5, field6, field7, field8, field9);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AccountCredential[i];
    }
}
