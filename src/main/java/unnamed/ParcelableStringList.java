package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Parcelable wrapper for a list whose equality ignores element order. */
public final class ParcelableStringList extends ParcelableBase {
  public static final Parcelable.Creator<ParcelableStringList> CREATOR = new ItemListCreator();
  @NonNull public final List items;

  /**
   * Stored as given, so later changes to the list show through equals and hashCode.
   */
  public ParcelableStringList(@NonNull final ArrayList list) {
    Preconditions2.checkNotNull(list);
    this.items = list;
  }

  /**
   * Order of elements does not matter.
   *
   * @param obj object to compare to
   * @return true if both lists contain the same elements
   */
  @Override
  public final boolean equals(@Nullable Object obj) {
    if (!(obj instanceof ParcelableStringList)) return false;
    ParcelableStringList other = (ParcelableStringList) obj;

    // Duplicates are ignored too: [a, a, b] equals [b, a].
    return this.items.containsAll(other.items) && other.items.containsAll(this.items);
  }

  @Override
  public final int hashCode() {
    // Hashes the element set, so lists equal under equals get the same hash.
    return Arrays.hashCode(new Object[]{new HashSet(this.items)});
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    // Size slot first; the list is field 1, and the slot is finished after it.
    int size = LibraryUtils.writeSizePlaceholder(20293, dest);
    LibraryUtils.writeParcelableList(dest, 1, this.items, false);
    LibraryUtils.finishSizeHeader(size, dest);
  }
}
