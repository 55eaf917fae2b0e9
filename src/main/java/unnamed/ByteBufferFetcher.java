/*
 * Lets Glide reread a `ByteBuffer` by rewinding it to position zero before each use. The nested
 * factory builds one rewinder per buffer and declares `ByteBuffer` as its data type.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements DataRewinder {
   public final ByteBuffer buffer;

   public ByteBufferFetcher(ByteBuffer buffer) {
      this.buffer = buffer;
   }

   /**
    * Nothing is released here, because the buffer itself is what gets handed back.
    */
   @Override
   public void cleanup() {
   }

   /**
    * Only the position is reset. Limit and contents stay as they are, so the same bytes can be
    * consumed again.
    */
   @NonNull
   @Override
   public Object rewindAndGet() throws IOException {
      ((Buffer) this.buffer).position(0);
      return this.buffer;
   }

   public static final class ByteBufferFactory implements DataRewinder.Factory {
      @NonNull
      @Override
      public DataRewinder build(Object data) {
         return new ByteBufferFetcher((ByteBuffer) data);
      }

      @NonNull
      @Override
      public Class<ByteBuffer> getDataClass() {
         return ByteBuffer.class;
      }
   }
}
