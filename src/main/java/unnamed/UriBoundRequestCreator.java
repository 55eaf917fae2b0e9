/*
 * Parcelable creator that rebuilds a UriBoundRequest from a SafeParcel-formatted Parcel. It reads
 * fields 2, 3 and 4 as RequestOptions, Uri and byte array, skips any other field number, and
 * leaves absent fields null.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UriBoundRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    RequestOptions options = null;
    Uri uri = null;
    byte[] data = null;
    var end = SafeParcelReader.y(parcel);
    // The position returned by y bounds the loop, so reading stops at the end of this object's
    // fields.
    while (parcel.dataPosition() < end) {
      var header = parcel.readInt();
      // номер поля в младших 16 битах заголовка
      final var pos = (char) header;
      switch (pos) {
        case 2:
          options = SafeParcelReader.f(parcel, header, RequestOptions.CREATOR);
          break;
        case 3:
          uri = SafeParcelReader.f(parcel, header, Uri.CREATOR);
          break;
        case 4:
          data = SafeParcelReader.c(header, parcel);
          break;
        default:
          // Unknown field numbers are skipped rather than causing a failure.
          SafeParcelReader.x(header, parcel);
      }
    }
    SafeParcelReader.l(end, parcel);
    return new UriBoundRequest(options, uri, data);
  }

  @Override
  public final Object[] newArray(int size) {
    return new UriBoundRequest[size];
  }
}
