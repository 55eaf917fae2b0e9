/*
 * InputStream that forwards every call to a RecyclableBufferedStream delegate. When one of the
 * read methods or skip throws IOException, it records the exception in lastError and then rethrows
 * it, so the failure stays readable from this wrapper afterwards. available, close, mark and reset
 * pass errors through without recording them.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ErrorTrackingInputStream extends InputStream {
    /**
     * Shared static deque, created empty. Per its annotation, it may only be accessed while
     * holding the POOL lock.
     */
    @GuardedBy("POOL")
    public static final ArrayDeque pool;
    /**
     * Must be assigned before any method is called, because every override dereferences it
     * directly.
     */
    public RecyclableBufferedStream delegate;
    /**
     * Holds only the latest failure: a later error overwrites it, and nothing in this class ever
     * clears it.
     */
    public IOException lastError;

    static {
        // Reading the table makes sure CharUtil is initialised together with this class
        char[] chars = CharUtil.CHARS;
        pool = new ArrayDeque(0);
    }

    @Override
    public final int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void mark(int readLimit) {
        this.delegate.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        // Reports true regardless of the delegate. The getClass call only makes a missing delegate
        // fail with NullPointerException.
        this.delegate.getClass();
        return true;
    }

    /**
     * The same catch-record-rethrow pattern is repeated in each read overload and in skip.
     */
    @Override
    public final int read(byte[] buffer) throws IOException {
        int read;
        try {
            read = this.delegate.read(buffer);
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
        return read;
    }

    @Override
    public final int read() throws IOException {
        int read;
        try {
            read = this.delegate.read();
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.delegate.reset();
    }

    @Override
    public final long skip(long count) throws IOException {
        try {
            return this.delegate.skip(count);
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.delegate.read(buffer, offset, length);
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
    }

}
