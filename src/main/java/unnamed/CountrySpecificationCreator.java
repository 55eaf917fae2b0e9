/*
 * Parcelable.Creator that rebuilds a CountrySpecification from a safe-parcel Parcel, keeping the
 * string read for field 2 and handing every other field header to SafeParcelReader.x.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.CountrySpecification;

public final class CountrySpecificationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        String g = null;
        while (parcel.dataPosition() < y) {
            int v = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id, so a header of
            // 0x00040002 selects case 2.
            switch ((char) v) {
                case 2:
                    g = SafeParcelReader.g(v, parcel);
                    break;
                default:
                    SafeParcelReader.x(v, parcel);
                    break;
            }
        }
		SafeParcelReader.l(y, parcel);
		CountrySpecification s = new CountrySpecification();
		s.b = g;
        return s;
    }

    @Override
    public final Object[] newArray(int size) {
        return new CountrySpecification[size];
    }
}
