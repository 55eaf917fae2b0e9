/*
 * Rebuilds a RevokeAccessRequest from a parcel by reading tagged fields until the block's end.
 * Field 1 is a list of Scope, field 2 an Account and field 3 a string. Fields can arrive in any
 * order, and any that are absent stay null when the request is built.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RevokeAccessRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        ArrayList scopes = null;
        Account account = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is held in the low 16 bits of the header.
            char field = (char) header;
            if (field == 1) {
                scopes = SafeParcelReader.k(parcel, header, Scope.CREATOR);
            } else if (field == 2) {
                account = SafeParcelReader.f(parcel, header, Account.CREATOR);
            } else if (field != 3) {
                SafeParcelReader.x(header, parcel);
            } else {
                str = SafeParcelReader.g(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new RevokeAccessRequest(scopes, account, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The array is typed as RevokeAccessRequest, as Parcelable.Creator requires.
        return new RevokeAccessRequest[i];
    }
}
