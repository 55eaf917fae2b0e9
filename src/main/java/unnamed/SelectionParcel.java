/*
 * Holds an item list and two flags for parceling. They are written as one size-prefixed block:
 * field 1 is the list, and fields 2 and 3 are enabled and expanded, written as the ints 1 or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SelectionParcel extends AbstractSafeParcelable {

  @NonNull public static final Parcelable.Creator<SelectionParcel> CREATOR =
          new LocationSettingsRequestCreator();
  public final List items;
  public final boolean enabled;
  public final boolean expanded;

  public SelectionParcel(ArrayList items, boolean enabled, boolean expanded) {
      this.items = items;
      this.enabled = enabled;
      this.expanded = expanded;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flag) {

      // The size placeholder opened here is completed by finishSizeHeader only after all three
      // fields are written.
      int start = LibraryUtils.writeSizePlaceholder(20293, dest);
      // The list is wrapped read-only before it is written, so the writer cannot change items.
      LibraryUtils.writeParcelableList(dest, 1, Collections.unmodifiableList(this.items), false);
      LibraryUtils.writeHeader(dest, 2, 4);
      dest.writeInt(this.enabled ? 1 : 0);
      LibraryUtils.writeHeader(dest, 3, 4);
      dest.writeInt(this.expanded ? 1 : 0);
      LibraryUtils.finishSizeHeader(start, dest);
  }
}
