package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ListRecordParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.y(parcel);
        String title = null;
        String subtitle = null;
        ArrayList entries = null;
        ArrayList links = null;
        ParcelableEntry payload = null;
        while (parcel.dataPosition() < end) {
            final int readInt = parcel.readInt();
            final char c = (char)readInt;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    if (c != '\u0003') {
                        if (c != '\u0004') {
                            if (c != '\u0005') {
                                SafeParcelReader.x(readInt, parcel);
                                continue;
                            }
                            payload = SafeParcelReader.f(parcel, readInt, ParcelableEntry.CREATOR);
                            continue;
                        }
                        links = SafeParcelReader.k(parcel, readInt, DeviceStepsRecord.CREATOR);
                        continue;
                    }
                    entries = SafeParcelReader.k(parcel, readInt, DeviceRecord.CREATOR);
                    continue;
                }
                subtitle = SafeParcelReader.g(readInt, parcel);
                continue;
            }
            title = SafeParcelReader.g(readInt, parcel);
        }
        SafeParcelReader.l(end, parcel);
        final RecordParcelable recordParcelable = new RecordParcelable(0);
        recordParcelable.title = title;
        recordParcelable.subtitle = subtitle;
        recordParcelable.entries = entries;
        recordParcelable.links = links;
        recordParcelable.payload = payload;
        return recordParcelable;
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new RecordParcelable[n];
    }
}
