package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int statusCode = SafeParcelReader.y(parcel);
    String statusMsg = null;
    SpecHolder.SpecDescriptor configuration = null;
    int size = 0;
    while (parcel.dataPosition() < statusCode) {
      int field = parcel.readInt();
      char selector = (char) field;
      if (selector != '\u0001') {
        if (selector != '\u0002') {
          if (selector != '\u0003') {
            SafeParcelReader.x(field, parcel);
          } else {
            configuration =
                (SpecHolder.SpecDescriptor) SafeParcelReader.f(parcel, field, SpecHolder.SpecDescriptor.CREATOR);
          }
        } else {
          statusMsg = SafeParcelReader.g(field, parcel);
        }
      } else {
        size = SafeParcelReader.s(field, parcel);
      }
    }
    SafeParcelReader.l(statusCode, parcel);
    return new ActivityRecord(configuration, statusMsg, size);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ActivityRecord[i];
  }
}
