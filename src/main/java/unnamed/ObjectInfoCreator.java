package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ObjectInfoCreator implements Parcelable.Creator {
    @Override 
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        int i = 0;
        while (parcel.dataPosition() < y) {
            int field = parcel.readInt();
            if ((char) field != '\u0001') {
            	SafeParcelReader.x(field, parcel);
            } else {
				i = SafeParcelReader.s(field, parcel);
			}
        }
	SafeParcelReader.l(y, parcel);
        return new RequestInfo2(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RequestInfo2[i];
    }
}
