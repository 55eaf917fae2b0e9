/*
 * Caps how far a caller can read or skip after mark, so reading stays within the mark's read
 * limit: limit counts the bytes left, and Integer.MIN_VALUE means no cap. mark sets the cap and
 * reset removes it; read, skip and available clamp through clampCount and charge what was used
 * through consume.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    public int limit;

    /**
     * Returns -1 once the cap is spent, the request itself when uncapped or within the cap, else
     * the remaining cap; with 4 left, a request for 10 gets 4.
     */
    public final long clampCount(long j) {
        int i = this.limit;
        if (i != 0) {
            return (i == Integer.MIN_VALUE || j <= ((long) i)) ? j : i;
        }
        return -1L;
    }

    public final void consume(long j) {
        int i = this.limit;
        // A -1 count, which a bulk read returns at end of stream, leaves the cap unchanged.
        if (i != Integer.MIN_VALUE && j != -1) {
            this.limit = (int) (i - j);
        }
    }

    @Override
    public final int available() throws IOException {
        int i = this.limit;
        return i == Integer.MIN_VALUE ? super.available() : Math.min(i, super.available());
    }

    @Override
    public final synchronized void mark(int i) {
        super.mark(i);
        this.limit = i;
    }

    @Override
    public final int read() throws IOException {
        if (clampCount(1L) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1L);
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long j) throws IOException {
        long clampCount = clampCount(j);
        if (clampCount == -1) {
            return 0L;
        }
        long skipped = super.skip(clampCount);
        consume(skipped);
        return skipped;
    }

    public LimitedInputStream(@NonNull ErrorTrackingInputStream errorTrackingInputStream) {
        super(errorTrackingInputStream);
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public final int read(@NonNull byte[] bArr, int i, int i2) throws IOException {
        int clampCount = (int) clampCount(i2);
        if (clampCount == -1) {
            return -1;
        }
        int read = super.read(bArr, i, clampCount);
        consume(read);
        return read;
    }
}
