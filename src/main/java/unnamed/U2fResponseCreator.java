/*
 * Rebuilds a KeyHandle by reading tagged fields up to the end position from SafeParcelReader.y: id
 * 1 gives the version code, 2 the bytes, 3 the protocol version string and 4 a list of Transport
 * values, while other ids go to x.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;

import java.util.ArrayList;

public final class U2fResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList transports = null;
        int end = SafeParcelReader.y(parcel);
        String protocolVersion = null;
        byte[] bytes = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, the field id; a field that never
            // appears keeps its default, 0 for the version code and null for the rest.
            switch ((char) i) {
                case 1:
                    versionCode = SafeParcelReader.s(i, parcel);
                    break;
                case 2:
                    bytes = SafeParcelReader.c(i, parcel);
                    break;
                case 3:
                    protocolVersion = SafeParcelReader.g(i, parcel);
                    break;
                case 4:
                    transports = SafeParcelReader.k(parcel, i, Transport.CREATOR);
                    break;
                default:
                    SafeParcelReader.x(i, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        return new KeyHandle(versionCode, bytes, protocolVersion, transports);
    }

    @Override
    public final Object[] newArray(int i) {
        return new KeyHandle[i];
    }
}
