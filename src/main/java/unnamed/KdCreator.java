/*
 * Rebuilds KeyData objects from a Parcel, reading a KeyInfo under field id 1 and a boolean under
 * field id 2 until the end position is reached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class KdCreator implements Parcelable.Creator {
    public static final KdCreator INSTANCE = new KdCreator();

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int dataPosition = parcel.dataPosition();
        // A leading marker introduces a written object; otherwise the default instance is returned.
        if (parcel.readInt() == -204102970) {
            int end = SafeParcelReader.y(parcel);
            boolean flag = false;
            KeyInfo keyInfo = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Casting to char keeps the low 16 bits of the header, which carry the field id.
                switch ((char) header) {
                    case 1:
                        keyInfo = SafeParcelReader.f(parcel, header, KeyInfo.CREATOR);
                        break;
                    case 2:
                        flag = SafeParcelReader.m(header, parcel);
                        break;
                    default:
                        SafeParcelReader.x(header, parcel);
                        break;
                }
            }
            SafeParcelReader.l(end, parcel);
            // Fields absent from the parcel keep their defaults, a null KeyInfo and false.
            return new KeyData(keyInfo, flag);
        }
        dataPosition -= 4;
        parcel.setDataPosition(dataPosition);
        return KeyData.DEFAULT;
    }

    @Override
    public final Object[] newArray(int i) {
        // Required by Parcelable.Creator for typed arrays; the elements start as null.
        return new KeyData[i];
    }
}
