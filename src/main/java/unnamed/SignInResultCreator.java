/*
 * Reads a SignInResult back from a parcel by walking tagged fields until the block's end. It then
 * passes the values to the SignInResult constructor in field-id order: three strings for fields 1
 * to 3, a list for 4, a GoogleSignInAccount for 5 and a PendingIntent for 6.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        ArrayList arrayList = null;
        GoogleSignInAccount googleSignInAccount = null;
        PendingIntent pendingIntent = null;
        // Fields may come in any order and may be missing; a missing field stays null in the
        // result.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is held in the low 16 bits of the header.
            switch ((char) header) {
                case 1:
                    firstString = SafeParcelReader.g(header, parcel);
                    continue;
                case 2:
                    secondString = SafeParcelReader.g(header, parcel);
                    continue;
                case 3:
                    thirdString = SafeParcelReader.g(header, parcel);
                    continue;
                case 4:
                    arrayList = SafeParcelReader.i(header, parcel);
                    continue;
                case 5:
                    googleSignInAccount = SafeParcelReader.f(parcel, header, GoogleSignInAccount.CREATOR);
                    continue;
                case 6:
                    pendingIntent = SafeParcelReader.f(parcel, header, PendingIntent.CREATOR);
                    continue;
                default:
                    // Ids outside 1 to 6 land here, so they never overwrite any of the six values.
                    SafeParcelReader.x(header, parcel);
                    continue;
            }
        }
        SafeParcelReader.l(end, parcel);
        return new SignInResult(firstString, secondString, thirdString, arrayList, googleSignInAccount, pendingIntent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The array is typed as SignInResult, as Parcelable.Creator requires.
        return new SignInResult[size];
    }
}
