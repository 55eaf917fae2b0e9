/*
 * Rebuilds a TagRecord from a Parcel laid out as numbered fields, reading field 1 into an int and
 * field 2 into a string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * A {@link Parcelable.Creator} for {@link unnamed.TagRecord}s.
 */
public final class TagRecordCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.y(parcel);
        String tag = null;
        int stringId = 0;
        while (parcel.dataPosition() < i)
        {
            int v = parcel.readInt();
            // The cast keeps the header's low 16 bits as the field number. Other numbers go to the
            // default reader, and missing fields stay 0 and null.
            switch ((char) v) {
                case 1: stringId = SafeParcelReader.s(v, parcel); break;
                case 2: tag = SafeParcelReader.g(v, parcel); break;
                default: SafeParcelReader.x(v, parcel); break;
            }
        }
        SafeParcelReader.l(i, parcel);
        return new TagRecord(stringId, tag);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new TagRecord[i];
    }
}
