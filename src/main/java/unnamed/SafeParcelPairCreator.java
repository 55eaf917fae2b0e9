package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelPairCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        long longValue = 0L;
        int firstValue = 0;
        int secondValue = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case '\u0001':
                    firstValue = SafeParcelReader.s(header, parcel);
                    break;
                case '\u0002':
                    secondValue = SafeParcelReader.s(header, parcel);
                    break;
                case '\u0003':
                    longValue = SafeParcelReader.u(header, parcel);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
            }
        }

        SafeParcelReader.l(end, parcel);
        return new SafeParcelEntry(longValue, firstValue, secondValue);
    }

    @Override
    public Object[] newArray(int size) {
        return new SafeParcelEntry[size];
    }
}
