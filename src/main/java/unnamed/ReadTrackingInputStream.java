/*
 * Wraps a SourceInputStream and records each read's return value so that available can report
 * whether the end of the stream has been reached.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * An InputStream wrapper which remembers the last result of its reads.
 */
public final class ReadTrackingInputStream extends FilterInputStream {

    /**
     * Starts at 0 and becomes -1 once a read reports the end of the stream.
     */
    public int lastResult = 0;

    public ReadTrackingInputStream(SourceInputStream source) {
        super(source);
    }

    @Override
    public final int available() throws IOException {
        // Reports Integer.MAX_VALUE, not a byte count, until a read returns -1, and 0 after that;
        // a later read returning 0 or more switches it back.
        return this.lastResult > -1 ? Integer.MAX_VALUE : 0;
    }

    @Override
    public final int read() throws IOException {
        int read = super.read();
        this.lastResult = read;
        return read;
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        int read = super.read(bArr);
        this.lastResult = read;
        return read;
    }

    @Override
    public final int read(byte[] bArr, int i, int i4) throws IOException {
        int read = super.read(bArr, i, i4);
        this.lastResult = read;
        return read;
    }
}
