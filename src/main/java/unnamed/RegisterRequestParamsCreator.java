/*
 * Parcelable creator that rebuilds RegisterRequestParams from a safe-parcel. It gets an end
 * position from SafeParcelReader.y and reads field headers until the parcel position reaches it.
 * Each header's field id picks the reader for one typed field, and unknown ids are passed to x.
 * After the loop, l is called with the end position and the fields are handed to the constructor.
 * A field absent from the parcel stays null.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;

import java.util.ArrayList;

public final class RegisterRequestParamsCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.y(parcel);
    Integer intValue = null;
    Double doubleValue = null;
    Uri uri = null;
    ArrayList firstList = null;
    ArrayList secondList = null;
    ChannelIdValue channelIdValue = null;
    String text = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // Casting to char keeps the header's low 16 bits as the field id; for example, a header
      // whose low bits are 8 fills text.
      switch ((char)header)
      {
      default: 
        // Unknown field ids are handed to x and their contents are not stored.
        SafeParcelReader.x(header, parcel);
        break;
      case '\b': 
        text = SafeParcelReader.g(header, parcel);
        break;
      case '\007': 
        channelIdValue = SafeParcelReader.f(parcel, header, ChannelIdValue.CREATOR);
        break;
      case '\006': 
        secondList = SafeParcelReader.k(parcel, header, RegistrationEntry.CREATOR);
        break;
      case '\005': 
        firstList = SafeParcelReader.k(parcel, header, com.google.android.gms.fido.u2f.api.common.b.CREATOR);
        break;
      case '\004': 
        uri = SafeParcelReader.f(parcel, header, Uri.CREATOR);
        break;
      case '\003': 
        doubleValue = SafeParcelReader.p(header, parcel);
        break;
      case '\002': 
        // The last case has no break, but it is the end of the switch, so control leaves it
        // normally.
        intValue = SafeParcelReader.t(header, parcel);
      }
    }
    SafeParcelReader.l(end, parcel);
    return new RegisterRequestParams(intValue, doubleValue, uri, firstList, secondList, channelIdValue, text);
  }
  
  public final Object[] newArray(int size)
  {
    // Returns an array of the requested size with every slot null.
    return new RegisterRequestParams[size];
  }
}
