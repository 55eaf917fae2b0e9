/*
 * Measures output size: every write discards the bytes and adds their number to the public count
 * field.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public long count;

    public ByteCountingStream() {
    }

    public final void write(int b) {
        this.count++;
    }

    public final void write(byte[] b) {
        this.count += (long) b.length;
    }

    public final void write(@NonNull byte[] b, int off, int len) {
        if (off < 0 || off > b.length || len < 0) {
            throw new IndexOutOfBoundsException();
        }
        int end = off + len;
        // A negative end means off + len overflowed int, for example off 10 and len
        // Integer.MAX_VALUE.
        if (end > b.length || end < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += (long) len;
    }
}
