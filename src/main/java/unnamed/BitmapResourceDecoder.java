/*
 * Wraps an already decoded Bitmap as a decode result. handles accepts every source, and decode
 * casts the source to Bitmap, ignoring the requested width, height and options.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class BitmapResourceDecoder implements SourceDecoder {

  @Override
  public final boolean handles(@NonNull Object bitmap, @NonNull LoadOptions options) throws IOException {
    return true;
  }

  @Override
  public final DecodeResult decode(@NonNull Object bitmap, int width, int height,
      @NonNull LoadOptions options)
      throws IOException {
    return new BitmapResource((Bitmap) bitmap);
  }

  /**
   * Holds one bitmap and reports Bitmap as its resource class.
   */
  public static final class BitmapResource implements DecodeResult {

    public final Bitmap bitmap;

    public BitmapResource(@NonNull Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @Override
    public final @NonNull Class<Bitmap> getResourceClass() {
      return Bitmap.class;
    }

    @Override
    public final @NonNull Object get() {
      return bitmap;
    }

    @Override
    public final int getSize() {
      return ConstantsHolder.getBitmapByteSize(bitmap);
    }

    /**
     * Does nothing, so the bitmap is not recycled here.
     */
    @Override
    public final void recycle() {}
  }
}
