package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * This stream reports its end once the next two bytes of the inner stream are both zero
 */
public final class ZeroPrefixSkipStream extends BoundedInputStream {

    public boolean atEnd = false;
    public boolean prefixPending = true;
    public int lookaheadFirst;
    public int lookaheadSecond;

    /**
     * Initialize stream
     *
     * @param in          inner stream
     * @param buffer_size size passed to the parent stream
     */
    public ZeroPrefixSkipStream(InputStream in, int buffer_size) throws IOException {
        // Keeps two bytes of lookahead, so the inner stream must hold at least two bytes or
        // EOFException is thrown.
        super(in, buffer_size);
        lookaheadFirst = in.read();
        lookaheadSecond = in.read();
        if (lookaheadSecond < 0) {
            throw new EOFException();
        }
        skipPrefixIfPresent();
    }

    /**
     * Detect the two zero bytes that mark the end
     * @return true if at end
     */
    public final boolean skipPrefixIfPresent() {
        // The zero pair is looked for only while prefixPending is true.
        if ((!atEnd) && prefixPending) {
            if ((lookaheadFirst == 0) && (lookaheadSecond == 0)) {
                atEnd = true;
                markParentAtEnd();
            }
        }
        return atEnd;
    }

    /**
     * Read the next byte, keeping two bytes of lookahead from the inner stream.
     *
     * @return the next byte of data, or -1 if the end of the stream is reached.
     * @throws IOException some blocking operation failed
     */
    @Override
    public final int read() throws IOException {
        if (skipPrefixIfPresent()) {
            return -1;
        }
        int ch = b();
        // An inner stream ending before the zero pair throws instead of returning -1.
        if (ch < 0) {
            throw new EOFException();
        }
        // Returns the byte two positions behind the inner stream. For example, after reading bytes
        // 5, 6, 7 from the inner stream, this returns 5.
        int first = lookaheadFirst;
        lookaheadFirst = lookaheadSecond;
        lookaheadSecond = ch;
        return first;
    }

    private int b() throws IOException {
        return inner.read();
    }

    /**
     * Read the next sequence of bytes, keeping two bytes of lookahead from the inner stream.
     *
     * @param buf storage for data
     * @param off offset in storage buffer for first value
     * @param len length of sequence to read
     * @return actual number of bytes read, or -1 if the end of the stream is reached
     * @throws IOException some blocking operation failed
     */
    @Override
    public final int read(byte[] buf, int off, int len) throws IOException {
        /*
         * Short reads, or reads while the end marker is still checked, go through the parent
         */
        if (prefixPending || (len < 3)) {
            // Reads shorter than 3 bytes, or reads while prefixPending is true, leave the
            // lookahead to the parent.
            return super.read(buf, off, len);
        }
        if (atEnd) {
            return -1;
        }
        /*
         * Read of three or more bytes at a time
         */
        InputStream in = inner;
        // Fill from the third byte on
        int n = in.read(buf, off + 2, len - 2);
        if (n < 0) {
            throw new EOFException();
        }
        buf[off] = (byte) lookaheadFirst;
        buf[off + 1] = (byte) lookaheadSecond;
        // Two fresh bytes become the lookahead for the next read.
        lookaheadFirst = in.read();
        lookaheadSecond = in.read();
        if (lookaheadSecond < 0) {
            throw new EOFException();
        }
        return n + 2;
    }

}
