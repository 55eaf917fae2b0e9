/*
 * Rebuilds a UserAddressRequest from a SafeParcel-format parcel, keeping only field 2 as a typed
 * list of CountrySpecification; newArray makes a UserAddressRequest array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.UserAddressRequest;
import com.google.android.gms.identity.intents.model.CountrySpecification;

import java.util.ArrayList;

public final class UserAddressRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        ArrayList arrayList = null;
        // Reads field headers until the parcel position reaches y. The low 16 bits of each header
        // give the field id: id 2 fills the country list, and any other header is passed to x.
        while (parcel.dataPosition() < y) {
            int r = parcel.readInt();
            if ((65535 & r) != 2) {
                SafeParcelReader.x(r, parcel);
            } else {
                arrayList = SafeParcelReader.createTypedList(parcel, r, CountrySpecification.CREATOR);
            }
        }
        SafeParcelReader.l(y, parcel);
        UserAddressRequest userAddressRequest = new UserAddressRequest();
        // If the parcel held no field 2, the list stays null.
        userAddressRequest.b = arrayList;
        return userAddressRequest;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new UserAddressRequest[i];
    }
}
