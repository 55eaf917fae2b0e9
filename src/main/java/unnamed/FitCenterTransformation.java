/*
 * Bitmap transform that resizes a bitmap to the requested width and height through
 * FitCenterHelper.fitCenter, using the given BitmapPool, and adds fixed identity bytes to
 * cache-key digests.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapResizeTransform {
  /**
   * Every instance feeds the same bytes into the digest, so all instances produce one cache key.
   */
  public static final byte[] ID_BYTES =
      "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(DigestKey.CHARSET);

  @Override
  public final void updateDigest(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  @Override
  public final Bitmap transformBitmap(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
      int outWidth, int outHeight) {
    return FitCenterHelper.fitCenter(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public final boolean equals(Object o) {
    // All instances are interchangeable: any FitCenterTransformation equals any other, and
    // hashCode returns one constant to match.
    return o instanceof FitCenterTransformation;
  }

  @Override
  public final int hashCode() {
    return 1572326941;
  }
}
