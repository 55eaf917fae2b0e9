/*
 * Carries one boolean through a Parcel as field 1, an int of 1 or 0 inside a size-prefixed block,
 * and FlagParcelableCreator reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class FlagParcelable extends ParcelableBase {
   public static final Parcelable.Creator<FlagParcelable> CREATOR = new FlagParcelableCreator();
   public final boolean flag;

   public FlagParcelable(boolean flag) {
      this.flag = flag;
   }

   @Override
   public void writeToParcel(@NonNull Parcel dest, int flags) {
      // dest is checked by name before any bytes are written.
      NullCheck.checkParameter(dest, "dest");
      int start = LibraryUtils.writeSizePlaceholder(20293, dest);
      LibraryUtils.writeHeader(dest, 1, 4);
      dest.writeInt(this.flag ? 1 : 0);
      LibraryUtils.finishSizeHeader(start, dest);
   }
}
