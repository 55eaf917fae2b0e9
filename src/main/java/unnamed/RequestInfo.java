/*
 * A Parcelable value that carries an event name, PurchaseEventParams, an origin and a timestamp.
 * Writing to a Parcel is delegated to RequestInfoCreator, which also backs CREATOR for reading.
 * The second constructor copies another instance but sets a new timestamp. toString renders the
 * fields as "origin=…,name=…,params=…".
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestInfo extends ParcelableBase {
  public static final Parcelable.Creator<RequestInfo> CREATOR = new RequestInfoCreator();

  public final String name;
  public final PurchaseEventParams params;
  public final String origin;
  public final long timestamp;

  public RequestInfo(final String name, final PurchaseEventParams params, final String origin, final long timestamp) {
    this.name = name;
    this.params = params;
    this.origin = origin;
    this.timestamp = timestamp;
  }

  /**
   * Copies the references to name, params and origin, so both instances share the same params
   * object; the source is passed to Preconditions2.checkNotNull before any field is read.
   */
  public RequestInfo(final RequestInfo requestInfo, final long timestamp) {
    Preconditions2.checkNotNull(requestInfo);

    this.name = requestInfo.name;
    this.params = requestInfo.params;
    this.origin = requestInfo.origin;
    this.timestamp = timestamp;
  }

  @Override
  public final String toString() {
    String paramsText = String.valueOf(params);
    String originText = this.origin;
    int originLength = String.valueOf(originText).length();
    String nameText = this.name;
    int nameLength = String.valueOf(nameText).length();
    int paramsLength = paramsText.length();
    // 13 is the length of "origin=" plus ",name=" (7 + 6), and 8 is the length of ",params=";
    // String.valueOf counts a null field as the four characters of "null".
    StringBuilder builder = new StringBuilder(originLength + 13 + nameLength + 8 + paramsLength);
    StringBuilderUtil.appendPairs(builder, "origin=", originText, ",name=", nameText);
    return StringBuilderResult.appendAndFinish(builder, ",params=", paramsText);
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    RequestInfoCreator.writeToParcel(this, dest, flags);
  }
}
