/*
 * Rebuilds a GetCredentialRequest from a parcel by reading numbered fields in any order: 1 is a
 * list of CredentialRequestOption, 2 a Bundle, 3 a String and 4 a ResultReceiver.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import java.util.ArrayList;

public final class GetCredentialRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    @NonNull
    public final Object createFromParcel(@NonNull Parcel parcel) {
        // Fields absent from the parcel stay null and are passed to the GetCredentialRequest
        // constructor as null.
        Bundle bundle = null;
        ResultReceiver resultReceiver = null;
        String str = null;
        ArrayList arrayList = null;
        int end = SafeParcelReader.y(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the header int as the field id, so a header of
            // 0x00040003 gives id 3.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                arrayList = SafeParcelReader.k(parcel, readInt, CredentialRequestOption.CREATOR);
            } else if (fieldId == 2) {
                bundle = SafeParcelReader.b(readInt, parcel);
            } else if (fieldId == 3) {
                str = SafeParcelReader.g(readInt, parcel);
            } else if (fieldId != 4) {
                SafeParcelReader.x(readInt, parcel);
            } else {
                resultReceiver = (ResultReceiver) SafeParcelReader.f(parcel, readInt, ResultReceiver.CREATOR);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new GetCredentialRequest(arrayList, bundle, str, resultReceiver);
    }

    @Override // android.os.Parcelable.Creator
    @NonNull
    public final Object[] newArray(int size) {
        return new GetCredentialRequest[size];
    }
}
