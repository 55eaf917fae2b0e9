/*
 * Rebuilds TrackingSettings from a Parcel in the SafeParcel field layout. It reads headers until
 * the position reaches end, keeps the value of each known field id 1 to 5, and records every id
 * read in a set passed to the constructor. newArray supplies typed TrackingSettings arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;

public final class SafeParcelCreator2 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        // Collects the ids actually read. Absent fields keep 0 or null, and the set records which
        // were present apart from their values.
        HashSet hashSet = new HashSet();
        int value1 = 0;
        TrackingSchedule trackingSchedule = null;
        String value3 = null;
        String value4 = null;
        String value5 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting the header to char keeps its low 16 bits as the field id. A header of
            // 0x00080003 gives id 3.
            char c = (char) header;
            if (c == 1) {
                value1 = SafeParcelReader.s(header, parcel);
                hashSet.add(1);
            } else if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        if (c != 5) {
                            // Any id other than 1 to 5 is passed to x and not added to the set.
                            SafeParcelReader.x(header, parcel);
                        } else {
                            value5 = SafeParcelReader.g(header, parcel);
                            hashSet.add(5);
                        }
                    } else {
                        value4 = SafeParcelReader.g(header, parcel);
                        hashSet.add(4);
                    }
                } else {
                    value3 = SafeParcelReader.g(header, parcel);
                    hashSet.add(3);
                }
            } else {
                // Field 2 is a nested TrackingSchedule, built through its own CREATOR.
                trackingSchedule = SafeParcelReader.f(parcel, header, TrackingSchedule.CREATOR);
                hashSet.add(2);
            }
        }
        // The result is returned only when reading stopped exactly at end. Any other position
        // throws ParseException, with end in its message.
        if (parcel.dataPosition() == end) {
            return new TrackingSettings(hashSet, value1, trackingSchedule, value3, value4, value5);
        }
        throw new SafeParcelReader.ParseException(IntFormatter.format(end, "Overread allowed size end="), parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TrackingSettings[i];
    }
}
