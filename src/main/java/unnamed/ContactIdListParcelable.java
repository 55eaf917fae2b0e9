/*
 * Parcelable holder for a list of contact ids. It is written to a Parcel as one list field and
 * read back through the shared CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ContactIdListParcelable extends ParcelableBase {

    public static final Parcelable.Creator<ContactIdListParcelable> CREATOR = new ContactIdListParcelableCreator();
    public final List contactIds;

    public ContactIdListParcelable(ArrayList contactIds) {
        // Keeps the given list itself, not a copy, so later changes made by the caller show up in
        // what gets written.
        this.contactIds = contactIds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeParcelableList(parcel, 1, this.contactIds, false);
        LibraryUtils.finishSizeHeader(headerPosition, parcel);
    }
}
