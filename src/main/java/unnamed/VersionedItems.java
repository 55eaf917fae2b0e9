/*
 * Parcelable holding a version number and a list of parcelable items, written as two numbered
 * fields and read back through VersionedItemsCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class VersionedItems extends SafeParcelableBase {
    @NonNull
    public static final Parcelable.Creator<VersionedItems> CREATOR;
    public final int version;
    public final List items;

    static {
        VersionedItemsCreator creator = new VersionedItemsCreator();
        CREATOR = creator;
    }

    public VersionedItems(int version, ArrayList itemList) {
        this.version = version;
        Preconditions2.checkNotNull(itemList);
        // The list is stored as given, not copied, so later changes made by the caller show here.
        this.items = itemList;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The start value from this call is handed to finishSizeHeader, so every field write must
        // sit between the two calls. Field 1 is an int with a header length of 4.
        int start = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        LibraryUtils.writeParcelableList(parcel, 2, this.items, false);
        LibraryUtils.finishSizeHeader(start, parcel);
    }
}
