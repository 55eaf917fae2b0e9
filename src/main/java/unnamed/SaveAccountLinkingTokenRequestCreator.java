/*
 * Rebuilds a SaveAccountLinkingTokenRequest from a Parcel. A loop reads one int header per field
 * and dispatches on the field id in its low 16 bits. The values for ids 1 to 6 fill a
 * PendingIntent, three strings, a list and an int. Fields never read keep their defaults of null
 * or 0 and are passed to the constructor in field id order.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SaveAccountLinkingTokenRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The loop treats end as the parcel position where this object's fields stop.
        int end = SafeParcelReader.y(parcel);
        int i = 0;
        PendingIntent pendingIntent = null;
        String str = null;
        String str2 = null;

        String str3 = null;

        ArrayList arrayList2 = null;
        // Fields may arrive in any order; each pass reads one header and its value.
        while (parcel.dataPosition() < end) {
            // The field id sits in the low 16 bits of the header
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    pendingIntent = SafeParcelReader.f(parcel, header, PendingIntent.CREATOR);
                    break;
                case 2:
                    str = SafeParcelReader.g(header, parcel);
                    break;
                case 3:
                    str2 = SafeParcelReader.g(header, parcel);
                    break;
                case 4:
                    arrayList2 = SafeParcelReader.i(header, parcel);
                    break;
                case 5:
                    str3 = SafeParcelReader.g(header, parcel);
                    break;
                case 6:
                    i = SafeParcelReader.s(header, parcel);
                    break;
                // Ids other than 1 to 6 take this branch and are stored in no field.
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        return new SaveAccountLinkingTokenRequest(pendingIntent, str, str2, arrayList2, str3, i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable.Creator; its entries start out null.
        return new SaveAccountLinkingTokenRequest[i];
    }
}
