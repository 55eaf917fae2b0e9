/*
 * Holds an integer code, a label and a descriptor, and writes them into a Parcel as fields 1, 2
 * and 3 between an opened and a finished size header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityRecord extends SafeParcelableBase {
    public static final Parcelable.Creator<ActivityRecord> CREATOR = new ResultInfoCreator();
    public final int code;
    public final String label;
    public final PairMap.SpecDescriptor details;

    public ActivityRecord(PairMap.SpecDescriptor details, String label, int code) {
        this.code = code;
        this.label = label;
        this.details = details;
    }

    public ActivityRecord(PairMap.SpecDescriptor details, String label) {
        // Leaving out the code gives it the value 1.
        this(details, label, 1);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = LibraryUtils.writeSizePlaceholder(20293, parcel);
        // Only field 1 gets an explicit header call before its raw int write; fields 2 and 3 are
        // written through single helper calls.
        LibraryUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        LibraryUtils.writeString(parcel, 2, this.label, false);
        LibraryUtils.writeParcelable(parcel, 3, this.details, flags, false);
        // Closes the header opened at the start, so it must come after the last field is written.
        LibraryUtils.finishSizeHeader(header, parcel);
    }
}
