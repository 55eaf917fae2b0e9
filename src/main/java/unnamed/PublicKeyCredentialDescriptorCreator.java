/*
 * Builds a PublicKeyCredentialDescriptor from a parcel. It reads one int header per field, and the
 * header's field id selects a string (2), a byte array (3) or a Transport list (4). Any field the
 * parcel does not contain is passed to the constructor as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;

import java.util.ArrayList;

public final class PublicKeyCredentialDescriptorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.y(parcel);
        String str = null;
        byte[] bArr = null;
        ArrayList arrayList = null;
        // Reading continues while the parcel position is before the bound returned by the first
        // SafeParcelReader call, and each pass consumes one header.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The field id is held in the low 16 bits of the header
            switch ((char) readHeader) {
                case 2:
                    str = SafeParcelReader.g(readHeader, parcel);
                    break;
                case 3:
                    bArr = SafeParcelReader.c(readHeader, parcel);
                    break;
                case 4:
                    arrayList = SafeParcelReader.k(parcel, readHeader, Transport.CREATOR);
                    break;
                // Ids other than 2, 3 and 4 assign nothing, so they leave the three fields
                // unchanged.
                default:
                    SafeParcelReader.x(readHeader, parcel);
                    break;
            }
        }
        SafeParcelReader.l(validateObjectHeader, parcel);
        // For example, a parcel that holds only field 3 yields a descriptor with a null string and
        // a null transport list.
        return new PublicKeyCredentialDescriptor(str, bArr, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PublicKeyCredentialDescriptor[i];
    }
}
