/*
 * Rebuilds a SignInAccount from a parcel in the SafeParcel layout, reading field by field until
 * the end position obtained first, then constructing the account. newArray supplies typed arrays
 * for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        // Fields absent from the parcel keep these defaults: empty strings and a null account.
        String str = "";
        GoogleSignInAccount googleSignInAccount = null;
        String str2 = "";
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, which select the field: 4 and 8
            // ('\b') fill the two strings and 7 the GoogleSignInAccount, while any other id goes
            // to SafeParcelReader.x.
            switch ((char) header) {
                case 4:
                    str = SafeParcelReader.g(header, parcel);
                    break;
                case '\b':
                    str2 = SafeParcelReader.g(header, parcel);
                    break;
                case 7:
                    googleSignInAccount = SafeParcelReader.f(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        return new SignInAccount(str, googleSignInAccount, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SignInAccount[i];
    }
}
