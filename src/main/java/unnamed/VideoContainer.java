/*
 * Describes a video clip by its bytes, its duration in milliseconds and its pixel size, and
 * renders it as a one-line summary using the inherited mediaType.
 */
package unnamed;

import android.util.Size;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.Locale;

import okhttp3.MediaType;

public final class VideoContainer extends MediaBase {
   public ByteBuffer data;
   public long durationMs;
   public Size size;

   @NonNull
   public final String toString() {
      String result;
      if (this.mediaType == null) {
         result = "Invalid VideoContainer";
      } else {
         Locale locale = Locale.getDefault();
         MediaType mediaType = this.mediaType;
         int length;
         if (this.data == null) {
            length = 0;
         } else {
            // array() gives the full backing array length, not the bytes remaining. It also
            // requires an array-backed buffer.
            length = this.data.array().length;
         }

         // For example, it yields "video/mp4 [2048 bytes], W640xH480, 1500 ms". size must be
         // non-null whenever mediaType is set.
         result = String.format(locale, "%s [%s bytes], W%dxH%d, %d ms", mediaType, length, this.size.getWidth(), this.size.getHeight(), this.durationMs);
      }

      return result;
   }
}
