/*
 * Parcelable record of a message list, a sender, a thread id, an optional location and extra
 * entry, and a list of DeviceStepsRecord attachments. The constructor checks the required parts,
 * and writeToParcel emits each part under its own field number inside one size header. It is read
 * back through SafeParcelCreator4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableMessageList extends ParcelableRecordBase {
    public static final Parcelable.Creator<ParcelableMessageList> CREATOR = new SafeParcelCreator4();

    public final List<DeviceRecord> messages;

    public final RecordParcelable sender;

    public final String threadId;

    public final LocationRecord location;

    public final ParcelableEntry extra;

    public final List<DeviceStepsRecord> attachments;

    public ParcelableMessageList(ArrayList arrayList, RecordParcelable recordParcelable, String str, @Nullable LocationRecord locationRecord, @Nullable ParcelableEntry parcelableEntry, ArrayList arrayList2) {
        // messages, sender and attachments go through checkNotNull and threadId through
        // checkNotEmpty before being stored. location and extra are stored without any check and
        // may be null.
        Preconditions2.checkNotNull(arrayList);
        this.messages = arrayList;
        Preconditions2.checkNotNull(recordParcelable);
        this.sender = recordParcelable;
        Preconditions2.checkNotEmpty(str);
        this.threadId = str;
        this.location = locationRecord;
        this.extra = parcelableEntry;
        Preconditions2.checkNotNull(arrayList2);
        this.attachments = arrayList2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The size placeholder is patched by finishSizeHeader after all six fields are written.
        int sizePos = LibraryUtils.writeSizePlaceholder(20293, parcel);
        // Field numbers 1 to 6 tag each value; readers such as the shown creators switch on these
        // numbers, so renumbering a field changes how older parcels read.
        LibraryUtils.writeParcelableList(parcel, 1, this.messages, false);
        LibraryUtils.writeParcelable(parcel, 2, this.sender, i, false);
        LibraryUtils.writeString(parcel, 3, this.threadId, false);
        LibraryUtils.writeParcelable(parcel, 4, this.location, i, false);
        LibraryUtils.writeParcelable(parcel, 5, this.extra, i, false);
        LibraryUtils.writeParcelableList(parcel, 6, this.attachments, false);
        LibraryUtils.finishSizeHeader(sizePos, parcel);
    }
}
