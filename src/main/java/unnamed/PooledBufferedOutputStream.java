/*
 * Buffers writes to a file stream in a 65,536-byte array taken from a pool. The array is written
 * out whenever it fills and on `flush`. `close` flushes, closes the file stream, then returns the
 * array to the pool and drops the reference.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    @NonNull
    public final FileOutputStream out;
    public byte[] buffer;
    public final ServiceLocator pool;
    /**
     * Count of pending bytes at the start of `buffer`. After every write it is below
     * `buffer.length`, since a full buffer is written out immediately.
     */
    public int count;

    public PooledBufferedOutputStream(@NonNull FileOutputStream out, @NonNull ServiceLocator pool) {
        this.out = out;
        this.pool = pool;
        this.buffer = (byte[]) pool.resolve(byte[].class, 65536);
    }

    @Override
    public final void close() throws IOException {
        try {
            // Closing the file stream in finally releases it even if the flush throws. The array
            // goes back to the pool only when neither flush nor close throws.
            this.flush();
        } finally {
            this.out.close();
        }

        // Clearing the reference stops a second `close` from returning the same array to the pool
        // twice.
        if (this.buffer != null) {
            this.pool.put(this.buffer);
            this.buffer = null;
        }

    }

    @Override
    public final void flush() throws IOException {
        if (this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }

        this.out.flush();
    }

    @Override
    public final void write(int oneByte) throws IOException {
        byte[] buffer = this.buffer;
        int count = this.count;
        this.count = count + 1;
        buffer[count] = (byte)oneByte;
        if (this.count == this.buffer.length && this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }

    }

    @Override
    public final void write(@NonNull byte[] buffer) throws IOException {
        this.write(buffer, 0, buffer.length);
    }

    @Override
    public final void write(@NonNull byte[] buffer, int offset, int length) throws IOException {
        int written = 0;

        do {
            int remaining = length - written;
            int start = offset + written;
            // With nothing pending and at least a full buffer's worth remaining, the bytes go
            // straight to the file without copying.
            if (this.count == 0 && remaining >= this.buffer.length) {
                this.out.write(buffer, start, remaining);
                return;
            }

            // Example: count 60000 with 10000 bytes to write. The first pass copies 5536, fills
            // the buffer and writes it out. The second pass, with count 0 and 4464 remaining,
            // copies the rest.
            int max = Math.min(remaining, this.buffer.length - this.count);
            System.arraycopy(buffer, start, this.buffer, this.count, max);
            this.count += max;
            written += max;
            if (this.count == this.buffer.length && this.count > 0) {
                this.out.write(this.buffer, 0, this.count);
                this.count = 0;
            }
        } while (written < length);

    }
}
