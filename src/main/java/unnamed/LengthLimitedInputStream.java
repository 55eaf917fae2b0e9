/*
 * Wraps a stream and counts the bytes consumed, so that reaching end of stream early is reported
 * as an IOException. Every read path passes its result to recordRead, which adds non-negative
 * counts and, at end of stream, compares the running total with the expected length.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream {

    public final long expectedLength;

    public int bytesRead;

    public LengthLimitedInputStream(@NonNull InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports whichever is larger, the bytes still expected or what the wrapped stream reports
        // as available, narrowed to int.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

   @Override
    public synchronized int read() throws IOException {
        int bytesRead = super.read();
        // A single-byte read counts as 1, and end of stream is passed on as -1 so that recordRead
        // can check the total.
        recordRead(bytesRead >= 0 ? 1 : -1);
        return bytesRead;
    }

   @Override
    public int read(byte[] buffer) throws IOException {
        // Delegates to this class's three-argument read so the bytes are counted there.
        return read(buffer, 0, buffer.length);
    }

   @Override
    public synchronized int read(byte[] buffer, int offset, int byteCount) throws IOException {
        int bytesRead = super.read(buffer, offset, byteCount);
        recordRead(bytesRead);
        return bytesRead;
    }

    public final void recordRead(int count) throws IOException {
        if (count >= 0) {

            this.bytesRead += count;
            return;
        }

        // For example, with 10 expected and 6 counted when end of stream arrives, this throws
        // "Failed to read all expected data, expected: 10, but read: 6"; reading 10 or more bytes
        // before the end raises nothing.
        if (this.expectedLength - this.bytesRead > 0) {
            throw new IOException(AppEnvironment.buildKeyedString(expectedLength, "Failed to read all expected data, expected: ", ", but read: ").append(bytesRead).toString());
        }
    }

}
