/*
 * Decodes an InputStream into a bitmap by passing it, wrapped twice, to the Downsampler. decode
 * reuses a RecyclableBufferedStream it is given, or builds one from bytePool, and releases only
 * one it built. A pooled ErrorTrackingInputStream sits over the buffered stream. DecodeCallbacks
 * widens the buffer's mark limit once the header is parsed, and after decoding rethrows any
 * exception recorded on the tracking stream, handing the bitmap back to its pool first.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Decodes bitmaps from {@link java.io.InputStream}s through a {@link Downsampler}.
 */
public final class StreamBitmapDecoder implements ResourceDecoder {
  public final Downsampler downsampler;
  public final ServiceLocator bytePool;

  public StreamBitmapDecoder(Downsampler downsampler, ServiceLocator bytePool) {
    this.downsampler = downsampler;
    this.bytePool = bytePool;
  }

  @Override
  public boolean canDecode(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
    // Accepts every source, but decode casts it to InputStream, so a source of any other type
    // fails there with ClassCastException.
    return true;
  }

  @Override
  public DecodeResult decode(
      @NonNull Object sourceInt,
      int width,
      int height,
      @NonNull LoadOptions options)
      throws IOException {
    InputStream source = (InputStream) sourceInt;
    RecyclableBufferedStream bufferedStream;
    // Only a stream created here is released in the finally block. A stream supplied by the caller
    // is left for the caller.
    final boolean ownsBufferedStream;
    if (source instanceof RecyclableBufferedStream) {
      bufferedStream = (RecyclableBufferedStream) source;
      ownsBufferedStream = false;
    } else {
      bufferedStream = new RecyclableBufferedStream(source, bytePool);
      ownsBufferedStream = true;
    }

    // Take a pooled stream that records exceptions thrown while reading.
    ArrayDeque pool = ErrorTrackingInputStream.POOL;
    ErrorTrackingInputStream pooled;
    // The pool is one static ArrayDeque, which is not thread-safe, so each poll and offer locks on
    // it.
    synchronized (pool) {
      pooled = (ErrorTrackingInputStream) pool.poll();
    }
    final ErrorTrackingInputStream invalidatingStream =
        pooled == null ? new ErrorTrackingInputStream() : pooled;
    // The finally block clears this reference again, so a pooled instance holds no link to this
    // call's stream.
    invalidatingStream.wrapped = bufferedStream;

    // Both streams are given to the callbacks so the Downsampler can reach the buffer and any
    // recorded exception while it decodes.
    DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, invalidatingStream);
    try {
      return downsampler.decode(
          new ImageReaders.StreamImageReader(
              new LimitedInputStream(invalidatingStream),
              downsampler.parsers,
              downsampler.bytePool),
          width,
          height,
          options,
          callbacks);
    } finally {
      // Clear the pooled stream and hand it back.
      invalidatingStream.exception = null;
      invalidatingStream.wrapped = null;
      synchronized (pool) {
        pool.offer(invalidatingStream);
      }
      if (ownsBufferedStream) {
        bufferedStream.release();
      }
    }
  }

  public static final class DecodeCallbacks
      implements Downsampler.DownsampleListener {
    public final RecyclableBufferedStream stream;
    public final ErrorTrackingInputStream bufferStream;

    public DecodeCallbacks(
        RecyclableBufferedStream stream, ErrorTrackingInputStream bufferStream) {
      this.stream = stream;
      this.bufferStream = bufferStream;
    }

    @Override
    public void onHeaderParsed() {
      // Let the buffered stream keep a mark across its whole buffer.
      synchronized (stream) {
        // Runs under the stream's lock because the buffer can be read from another thread.
        stream.markLimit = stream.buffer.length;
      }
    }

    @Override
    public void onBitmapDecoded(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
      // A recorded exception means a read failed even if a bitmap came back. That bitmap is put
      // back in bitmapPool before the exception is thrown, so it is not lost.
      IOException e = bufferStream.exception;
      if (e != null) {
        if (downsampled != null) {
          bitmapPool.put(downsampled);
        }
        throw e;
      }
    }
  }
}
