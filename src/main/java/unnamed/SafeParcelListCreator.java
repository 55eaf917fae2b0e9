package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SafeParcelListCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ListStatusResult[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        ArrayList list = null;
        String stringValue = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            int fieldId = (char) header;
            if (fieldId == '\u0001') {
                list = SafeParcelReader.i(header, parcel);
            } else if (fieldId != '\u0002') {
                SafeParcelReader.x(header, parcel);
            } else {
                stringValue = SafeParcelReader.g(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new ListStatusResult(stringValue, list);
    }
}
