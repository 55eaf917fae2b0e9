package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class LocationSettingsRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        ArrayList list = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            switch ((char) field) {
                case '\u0001':
                    list = SafeParcelReader.k(parcel, field, LocationRequest.CREATOR);
                    break;
                case '\u0002':
                    firstFlag = SafeParcelReader.m(field, parcel);
                    break;
                case '\u0003':
                    secondFlag = SafeParcelReader.m(field, parcel);
                    break;
                default:
                    SafeParcelReader.x(field, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        return new SelectionParcel(list, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SelectionParcel[size];
    }
}
