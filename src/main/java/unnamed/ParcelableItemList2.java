/*
 * Parcelable pair of an optional item list and a count, written in the numbered-field format that
 * LibraryUtils produces and read back through IndexedListCreator. Equality and hashing both use
 * the list together with the count.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ParcelableItemList2 extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ParcelableItemList2> CREATOR = new IndexedListCreator();

    @Nullable
    public final List items;

    public final int count;

    public ParcelableItemList2(int i, @Nullable ArrayList arrayList) {
        this.items = arrayList;
        this.count = i;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParcelableItemList2)) {
            return false;
        }
        ParcelableItemList2 parcelableItemList2 = (ParcelableItemList2) obj;
        // Objects are equal only when both the items, compared through ObjectUtil.areEqual, and
        // the counts match.
        return ObjectUtil.areEqual(this.items, parcelableItemList2.items) && this.count == parcelableItemList2.count;
    }

    @Override
    public final int hashCode() {
        // The hash combines the same two values that equals compares, so equal objects hash alike.
        return Arrays.hashCode(new Object[]{this.items, Integer.valueOf(this.count)});
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        Preconditions2.checkNotNull(parcel);
        // A size placeholder is written first and patched by finishSizeHeader once all fields are
        // written, so the header records the object's full length.
        int sizePos = LibraryUtils.writeSizePlaceholder(20293, parcel);
        // Field 1 is the list; field 2 is the count, whose header declares 4 bytes for the single
        // int that follows.
        LibraryUtils.writeParcelableList(parcel, 1, this.items, false);
        LibraryUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        LibraryUtils.finishSizeHeader(sizePos, parcel);
    }
}
