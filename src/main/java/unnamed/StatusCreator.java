/*
 * Reads a safe-parcel object, taking field 1 as a string and field 2 as a boolean, and builds a
 * LabeledFlag from them; missing fields stay null and false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String text = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                text = SafeParcelReader.g(header, parcel);
            } else if (c != 2) {
                SafeParcelReader.x(header, parcel);
            } else {
                flag = SafeParcelReader.m(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new LabeledFlag(text, flag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LabeledFlag[i];
    }
}
