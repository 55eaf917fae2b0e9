/*
 * Immutable value holding a review flow's PendingIntent and a no-op flag, with equality, hashing
 * and text all based on both.
 */
package unnamed;

import android.app.PendingIntent;

public final class PlayReviewInfo extends ReviewInfoBase {
  public final PendingIntent pendingIntent;
  public final boolean isNoOp;

  public PlayReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
    super();
    // A null intent is rejected here, so the other methods can use it without checks.
    if (pendingIntent == null) {
      throw new NullPointerException("Null pendingIntent");
    } else {
      this.pendingIntent = pendingIntent;
      this.isNoOp = isNoOp;
    }
  }

  @Override
  public final PendingIntent pendingIntent() {
    return this.pendingIntent;
  }

  @Override
  public final boolean isNoOp() {
    return this.isNoOp;
  }

  public final boolean equals(Object object) {
	  if (object == this) {
		  return true;
	  } else if (object instanceof ReviewInfoBase) {
		  ReviewInfoBase reviewInfo = (ReviewInfoBase) object;
		  return this.pendingIntent.equals(reviewInfo.pendingIntent()) && this.isNoOp == reviewInfo.isNoOp();
	  }
	  return false;
  }

  public final int hashCode() {
    // The boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    return (this.pendingIntent.hashCode() ^ 1000003) * 1000003 ^ (this.isNoOp ? 1231 : 1237);
  }

  public final String toString() {
    String intentText = this.pendingIntent.toString();
    boolean noOp = this.isNoOp;
    int length = intentText.length();
    StringBuilder builder;
    (builder = new StringBuilder(String.valueOf(intentText).length() + 67 + length)).append("ReviewInfo{pendingIntent=");
    builder.append(intentText);
    builder.append(", isNoOp=");
    builder.append(noOp);
    builder.append("}");
    return builder.toString();
  }
}
