/*
 * Rebuilds a ContactIdListParcelable from a safe-parcel stream. It reads field headers up to the
 * end position taken from the object header, fills a typed list of MessageParcel from field 1, and
 * hands every other field to SafeParcelReader.x.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ContactIdListCreator implements Parcelable.Creator<ContactIdListParcelable> {

  @Override // android.os.Parcelable.Creator
  public final ContactIdListParcelable[] newArray(int size) {
    return new ContactIdListParcelable[size];
  }

  @Override
  public final ContactIdListParcelable createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList arrayList = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // field id 1 holds the list; anything else is skipped
      if (((char) header) != 1) {
        SafeParcelReader.x(header, parcel);
      } else {
        arrayList = SafeParcelReader.createTypedList(parcel, header, MessageParcel.CREATOR);
      }
    }
    SafeParcelReader.l(end, parcel);
    // If no field 1 appeared in the stream, the list passed to the constructor is null.
    return new ContactIdListParcelable(arrayList);
  }
}
