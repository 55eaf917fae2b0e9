package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SingleStringParcelCreator
implements Parcelable.Creator {
    public SingleStringParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            if ((char)header != '\u0002') {
                SafeParcelReader.x(header, parcel);
                continue;
            }
            value = SafeParcelReader.g(header, parcel);
        }
        SafeParcelReader.l(end, parcel);
        return new FidoAppIdExtension(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FidoAppIdExtension[size];
    }
}
