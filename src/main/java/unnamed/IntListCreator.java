/*
 * Rebuilds an IntListParcelable from a parcel in SafeParcel layout. Field 1 becomes a list of
 * Integers, and any other field is passed to the reader. If field 1 is absent or has size 0, the
 * list is null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class IntListCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    ArrayList arrayList = null;
    int end = SafeParcelReader.y(parcel);
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The char cast keeps the low 16 bits of the header, so a header of 0x00080001 matches field
      // 1.
      if ((char) readInt != 1) {
        SafeParcelReader.x(readInt, parcel);
      } else {
        int size = SafeParcelReader.w(readInt, parcel);
        int dataPosition = parcel.dataPosition();
        if (size != 0) {
          arrayList = new ArrayList();
          int count = parcel.readInt();
          for (int i = 0; i < count; i++) {
            arrayList.add(Integer.valueOf(parcel.readInt()));
          }
          // Jumps to the end of the field as given by its size, so the read lands on the next
          // header whatever the count covered.
          parcel.setDataPosition(dataPosition + size);
        } else {
          arrayList = null;
        }
      }
    }
    SafeParcelReader.l(end, parcel);
    return new IntListParcelable(arrayList);
  }

  @Override
  public final Object[] newArray(int size) {
    return new IntListParcelable[size];
  }
}
