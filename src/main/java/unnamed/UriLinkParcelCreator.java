/*
 * Walks the safe-parcel fields up to the end position read from the header. Fields 2 and 3 are
 * kept as strings, fields 4 and 5 as flags, and any other id is skipped. It then checks the end
 * position and fills a new pair. The image Uri is not read from the parcel; it is derived from the
 * image path.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Reads a ParcelableStringPair from a safe-parcel
public final class UriLinkParcelCreator
    implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int j = SafeParcelReader.y(parcel);
    Uri uri = null;
    String desc = null;
    String imagePath = null;
    boolean inband = false;
    boolean hidden = false;

    while (parcel.dataPosition() < j) {
      int field = parcel.readInt();
      char fieldType = (char) field;

      switch (fieldType) {
        case 2: {
          desc = SafeParcelReader.g(field, parcel);
          break;
        }

        case 3: {
          imagePath = SafeParcelReader.g(field, parcel);
          break;
        }

        case 4: {
          inband = SafeParcelReader.m(field, parcel);
          break;
        }

        case 5: {
          hidden = SafeParcelReader.m(field, parcel);
          break;
        }

        default: {
          SafeParcelReader.x(field, parcel);
          break;
        }
      }
    }
    SafeParcelReader.l(j, parcel);
    ParcelableStringPair pair = new ParcelableStringPair();
    pair.desc = desc;
    pair.imagePath = imagePath;
    pair.inband = inband;
    pair.hidden = hidden;
    // A non-empty imagePath is parsed into imageUri; a null or empty path leaves imageUri null,
    // because uri is never assigned.
    pair.imageUri = !TextUtils.isEmpty(imagePath) ? Uri.parse(imagePath) : uri;

    return pair;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelableStringPair[size];
  }
}
