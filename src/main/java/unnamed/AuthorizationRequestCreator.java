/*
 * Rebuilds an AuthorizationRequest from a Parcel by reading one header int per field and switching
 * on its field number. Fields may therefore arrive in any order, and any field that is absent
 * keeps its null or false default. Once the loop reaches the end bound, the ten values are passed
 * to the AuthorizationRequest constructor in field-number order, 1 through 10.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AuthorizationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every local starts as null or false, so a parcel that carries only some fields still
        // produces a request.
        ArrayList scopes = null;
        int end = SafeParcelReader.y(parcel);
        boolean lastFlag = false;
        boolean idTokenRequested = false;
        boolean serverAuthCodeRequested = false;
        boolean forceCodeForRefreshToken = false;
        Account account = null;
        String serverClientId = null;
        String hostedDomain = null;
        String sessionId = null;
        Bundle extras = null;

        // The bound end is taken before any field is read, and each case moves the read position
        // forward until it reaches that bound.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field number; for
            // example, header 0x00040003 selects case 3.
            switch ((char) header) {
                case 1:
                    scopes = SafeParcelReader.k(parcel, header, Scope.CREATOR);
                    break;
                case 2:
                    serverClientId = SafeParcelReader.g(header, parcel);
                    break;
                case 3:
                    // Fields 3 and 4 are both booleans read the same way, so only the case number
                    // decides which flag gets the value.
                    serverAuthCodeRequested = SafeParcelReader.m(header, parcel);
                    break;
                case 4:
                    idTokenRequested = SafeParcelReader.m(header, parcel);
                    break;
                case 5:
                    account = SafeParcelReader.f(parcel, header, Account.CREATOR);
                    break;
                case 6:
                    hostedDomain = SafeParcelReader.g(header, parcel);
                    break;
                case 7:
                    sessionId = SafeParcelReader.g(header, parcel);
                    break;
                case 8:
                    forceCodeForRefreshToken = SafeParcelReader.m(header, parcel);
                    break;
                case 9:
                    extras = SafeParcelReader.b(header, parcel);
                    break;
                case 10:
                    lastFlag = SafeParcelReader.m(header, parcel);
                    break;
                // Field numbers other than 1 to 10 land here and set no value.
                default:
                    SafeParcelReader.x(header, parcel);
            }
        }

        SafeParcelReader.l(end, parcel);
        return new AuthorizationRequest(scopes, serverClientId, serverAuthCodeRequested, idTokenRequested, account, hostedDomain, sessionId, forceCodeForRefreshToken, extras, lastFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as AuthorizationRequest even though the class implements the raw
        // Creator interface.
        return new AuthorizationRequest[size];
    }
}
