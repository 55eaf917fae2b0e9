/*
 * Represents a parcelable value with no fields whose device-public-key flag is fixed at false.
 * Every instance equals every other instance and they share one hash. toString reports the false
 * flag, and writeToParcel writes field 1 as the int 0 inside a size-prefixed block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class DevicePublicKeyExtension extends ParcelableBase {
  public static final Parcelable.Creator<DevicePublicKeyExtension> CREATOR = new SafeParcelCreator7();

  @Override
  public final boolean equals(@Nullable Object other) {
    if (!(other instanceof DevicePublicKeyExtension)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{Boolean.FALSE});
  }

  @Override
  public final String toString() {
    return "DevicePublicKeyExtension{devicePublicKey=false}";
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int value;
    int headerStart;
    headerStart = LibraryUtils.writeSizePlaceholder(20293, parcel);
    LibraryUtils.writeHeader(parcel, 1, 4);
    // Always 0, which encodes the same false value that toString and hashCode report.
    value = 0;
    parcel.writeInt(value);
    LibraryUtils.finishSizeHeader(headerStart, parcel);
  }
}
