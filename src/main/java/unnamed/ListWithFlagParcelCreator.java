/*
 * Rebuilds a FlaggedList from a safe-parcel. It reads the header to get the end position and walks
 * the fields until it reaches that position. Field 1 becomes the item list, field 2 becomes the
 * flag, and any other field is skipped. It then checks the end position before constructing the
 * list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

// Parcelable.Creator of FlaggedList
public final class ListWithFlagParcelCreator
    implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int j = SafeParcelReader.y(parcel);
    boolean full = false;
    ArrayList items = null;

    while (parcel.dataPosition() < j) {
      int position = parcel.readInt();
      // Casting to char keeps the low 16 bits of the header as the field id, while the full header
      // int is still passed to the reader calls.
      char fieldType = (char) position;
      switch (fieldType) {
        case 1: {
          items = SafeParcelReader.i(position, parcel);
          break;
        }

        case 2: {
          full = SafeParcelReader.m(position, parcel);
          break;
        }

        default: {
          SafeParcelReader.x(position, parcel);
          break;
        }
      }
    }
    SafeParcelReader.l(j, parcel);
    // A field that is absent leaves items null and full false.
    return new FlaggedList(items, full);
  }

  @Override
  public final Object[] newArray(int i) {
    return new FlaggedList[i];
  }
}
