/*
 * Holds a title, a subtitle, two lists and one nested ParcelableEntry, and writes them to a parcel
 * as numbered fields 1 to 5 through LibraryUtils. Reading back goes through
 * ListRecordParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class RecordParcelable extends AbstractSafeParcelable {

  public RecordParcelable() {}

  @Nullable public String title;
  @Nullable public String subtitle;
  @Nullable public ArrayList entries;
  @Nullable public ArrayList links;
  @Nullable public ParcelableEntry payload;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The returned start value is held until finishSizeHeader at the end, so all five field writes
    // sit between these two calls.
    int startObjectHeader = LibraryUtils.writeSizePlaceholder(20293, dest);
    LibraryUtils.writeString(dest, 1, this.title, false);
    LibraryUtils.writeString(dest, 2, this.subtitle, false);
    LibraryUtils.writeParcelableList(dest, 3, this.entries, false);
    LibraryUtils.writeParcelableList(dest, 4, this.links, false);
    LibraryUtils.writeParcelable(dest, 5, this.payload, flags, false);
    LibraryUtils.finishSizeHeader(startObjectHeader, dest);
  }

  /**
   * ListRecordParcelCreator must read the same ids, 1 to 5, that writeToParcel uses.
   */
  public static final Parcelable.Creator<RecordParcelable> CREATOR = new ListRecordParcelCreator();

  /**
   * The int argument is unused, and every field stays null as with the no-argument constructor.
   */
  public RecordParcelable(int ignored) {}
}
