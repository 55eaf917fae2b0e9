/*
 * Holds a sampling period in microseconds and a velocity flag as a parcelable value with final
 * fields. Equality and hashing use both fields. toString appends ", withVelocity" only when the
 * flag is set. writeToParcel writes the two fields as tagged entries inside a size-prefixed object
 * block, which CREATOR reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class DeviceOrientationRequest extends ParcelableBase {
  @NonNull
  public static final Parcelable.Creator<DeviceOrientationRequest> CREATOR =
      new LongBooleanParamsCreator();

  public final long samplingPeriodMicros;

  public final boolean withVelocity;

  public DeviceOrientationRequest(long samplingPeriodMicros, boolean withVelocity) {
    this.samplingPeriodMicros = samplingPeriodMicros;
    this.withVelocity = withVelocity;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DeviceOrientationRequest)) {
      return false;
    }
    DeviceOrientationRequest other = (DeviceOrientationRequest) obj;
    return samplingPeriodMicros == other.samplingPeriodMicros
        && withVelocity == other.withVelocity;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {samplingPeriodMicros, withVelocity});
  }

  @Override
  @NonNull
  public final String toString() {
    long samplingPeriodMicros = this.samplingPeriodMicros;
    String withVelocity = true != this.withVelocity ? "" : ", withVelocity";
    return "DeviceOrientationRequest[samplingPeriodMicros="
        + samplingPeriodMicros
        + withVelocity
        + "]";
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    // The returned position lets finishSizeHeader fill in the block length later, so these two
    // calls must bracket every field write.
    int beginObjectHeader = LibraryUtils.writeSizePlaceholder(20293, dest);
    // The header for field 2 declares 8 bytes, the size of the long written next; the header for
    // field 6 below declares 4 bytes for an int.
    LibraryUtils.writeHeader(dest, 2, 8);
    long samplingPeriodMicros = this.samplingPeriodMicros;
    dest.writeLong(samplingPeriodMicros);
    LibraryUtils.writeHeader(dest, 6, 4);
    // The boolean is stored as an int: 1 for true and 0 for false.
    int withVelocity = this.withVelocity ? 1 : 0;
    dest.writeInt(withVelocity);
    LibraryUtils.finishSizeHeader(beginObjectHeader, dest);
  }
}
