package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class PayloadCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int parcelSize = SafeParcelReader.y(parcel);
        ArrayList<SafeParcelBundle> parcelables = null;
        int version = 0;
        String name = null;
        while (parcel.dataPosition() < parcelSize) {
            int token = parcel.readInt();
            switch ((char)token) {
                case '\u0001':
                    version = SafeParcelReader.s(token, parcel);
                    break;
                case 2:
                    parcelables = SafeParcelReader.k(parcel, token, SafeParcelBundle.CREATOR);
                    break;
                case 3:
                    name = SafeParcelReader.g(token, parcel);
                    break;
                default:
                    SafeParcelReader.x(token, parcel);
                    break;
            }
        }
        SafeParcelReader.l(parcelSize, parcel);
        return new NestedMapParcel(parcelables, version, name);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new NestedMapParcel[i];
    }
}
