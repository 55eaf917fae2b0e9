/*
 * Rebuilds a DataHolder from a Parcel by reading field headers until the end bound. Field 1 is the
 * column names, 2 the cursor windows, 3 the status code, 4 the metadata bundle and 1000 the
 * version code. Fields that are absent stay null or 0. The holder gets one u() call after it is
 * constructed and before it is returned.
 */
package unnamed;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String[] columns = null;
        CursorWindow[] windows = null;
        Bundle metadata = null;
        int versionCode = 0;
        int statusCode = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field number, and the nested ifs test 1,
            // 2, 3, 4 and then 1000; any other number reaches the innermost branch and sets no
            // value.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 1000) {
                                SafeParcelReader.x(header, parcel);
                            } else {
                                versionCode = SafeParcelReader.s(header, parcel);
                            }
                        } else {
                            metadata = SafeParcelReader.b(header, parcel);
                        }
                    } else {
                        statusCode = SafeParcelReader.s(header, parcel);
                    }
                } else {
                    windows = SafeParcelReader.j(parcel, header, CursorWindow.CREATOR);
                }
            } else {
                columns = SafeParcelReader.h(header, parcel);
            }
        }

        SafeParcelReader.l(end, parcel);
        // versionCode comes first here, even though it has the highest field number.
        DataHolder holder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
        holder.u();
        return holder;
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataHolder[size];
    }
}
