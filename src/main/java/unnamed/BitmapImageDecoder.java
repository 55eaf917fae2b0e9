/*
 * Decoder that accepts InputStream sources and decodes them through Android's ImageDecoder, then
 * hands the resulting source, the requested size and the options to SourceBitmapDecoder.
 */
package unnamed;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;

/**
 * ImageDecoder exists only from API 28, so the class is limited to that level.
 */
@RequiresApi(api = 28)
public final class BitmapImageDecoder implements em2 {
   public final SourceBitmapDecoder resourceDecoder = new SourceBitmapDecoder();

   @Override
   public final boolean a(@NonNull Object source, @NonNull LoadOptions options)
            throws IOException {
      InputStream stream = (InputStream) source;
      // Every source is accepted; only the cast above can fail, for a source that is not an
      // InputStream.
      return true;
   }

   @Override
   public final DecodeResult b(@NonNull Object source,
                              int width,
                              int height,
                              @NonNull LoadOptions options) throws IOException {
      ImageDecoder.Source imageSource = ImageDecoder.createSource(sq.b((InputStream) source));
      return this.resourceDecoder.decode(imageSource, width, height, options);
   }
}
