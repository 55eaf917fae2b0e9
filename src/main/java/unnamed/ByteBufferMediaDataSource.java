/*
 * readAt serves random-access reads by moving the shared buffer's position. Sizes and reads are
 * bounded by the buffer's limit rather than its capacity.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Media data source that reads from an in-memory buffer.
 */
public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void close() {}

    @Override
    public final long getSize() {
        return buffer.limit();
    }

    @Override
    public final int readAt(long position, byte[] out, int offset, int size) {
        // Reads at or past the limit return -1, which MediaDataSource treats as end of stream.
        if (position >= buffer.limit()) {
            return -1;
        }
        ((Buffer) buffer).position((int) position);
        // With limit 100, position 90 and size 32, only 10 bytes remain, so 10 are copied and
        // returned.
        int bytesRead = Math.min(size, buffer.remaining());
        buffer.get(out, offset, bytesRead);
        return bytesRead;
    }
}
