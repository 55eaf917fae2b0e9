/*
 * Rebuilds a Scope from a Parcel by reading field headers until the parcel position reaches the
 * bound returned by y, then builds Scope from the values found. A field that never appears keeps
 * its default, 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validatePayload = SafeParcelReader.y(parcel);
        int name = 0;

        String scopeName = null;

        while (parcel.dataPosition() < validatePayload) {
            int rank = parcel.readInt();
            // Only the low 16 bits of each header select the field. A header of 0x00080002 picks
            // field 2, the scope name; field 1 is the int, and any other id goes to x.
            switch ((char) rank) {
                case 1:
                    name = SafeParcelReader.s(rank, parcel);
                    break;
                case 2:
                    scopeName = SafeParcelReader.g(rank, parcel);
                    break;
                default:
                    SafeParcelReader.x(rank, parcel);
                    break;
            }
        }

        SafeParcelReader.l(validatePayload, parcel);
        return new Scope(name, scopeName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
