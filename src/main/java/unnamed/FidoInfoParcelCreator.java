/*
 * Decodes a SafeParcel-encoded Parcel into a com.google.android.gms.fido.fido2.api.common.c built
 * from three strings and a Boolean, reading fields by id until the object's end; newArray returns
 * arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FidoInfoParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        String name = null;
        Boolean isTestFido = null;
        String mobileLinkAdded = null;
        String model1 = null;

        int parcelStart = SafeParcelReader.validateObjectHeader(source);

        while (source.dataPosition() < parcelStart) {
            int param = source.readInt();
            // Ids 2, 4 and 5 fill strings and id 3 fills a Boolean, so a missing field stays null
            // rather than false; a repeated id keeps the last value read.
            switch ((char) param) {
                case 2:
                    name = SafeParcelReader.g(param, source);
                    break;
                case 3:
                    isTestFido = SafeParcelReader.n(param, source);
                    break;
                case 4:
                    mobileLinkAdded = SafeParcelReader.g(param, source);
                    break;
                case 5:
                    model1 = SafeParcelReader.g(param, source);
                    break;
                default:
                    SafeParcelReader.x(param, source);
                    break;
            }
        }

        // Construction happens only after the whole object has been read, so field order in the
        // parcel does not matter.
        SafeParcelReader.l(parcelStart, source);
        return new com.google.android.gms.fido.fido2.api.common.c(name, isTestFido, mobileLinkAdded, model1);
    }

    @Override
    public final Object[] newArray(int size) {
        return new com.google.android.gms.fido.fido2.api.common.c[size];
    }
}
