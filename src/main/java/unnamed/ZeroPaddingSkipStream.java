/*
 * Input filter that drops each 0x03 byte that comes right after two 0x00 bytes, tracking the last
 * two returned bytes. The array read goes through the single-byte read, so it drops the same
 * bytes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class ZeroPaddingSkipStream extends FilterInputStream {

    /**
     * The last two bytes returned; -1 means none yet, or cleared after a drop.
     */
    public int readBeforeLast = -1, lastRead = -1;

    public ZeroPaddingSkipStream(ByteArrayInputStream inputStream) {
        super(inputStream);
    }

    @Override
    public final boolean markSupported() {
        // Mark and reset would rewind the source without rewinding the two-byte history.
        return false;
    }

    @Override
    public final int read() throws IOException {
        int x = super.read();
        // a 0x03 byte following two zero bytes is dropped
        if (x == 3 && readBeforeLast == 0 && lastRead == 0) {
            // History is cleared so the byte after a dropped 0x03 cannot start a new match: 00 00
            // 03 00 03 yields 00 00 00 03. At end of input the replacement read returns -1.
            readBeforeLast = -1;
            lastRead = -1;
            x = super.read();
        }
        readBeforeLast = lastRead;
        lastRead = x;
        return x;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length)
            throws IOException {
        if (buffer == null) {
            throw new NullPointerException();
        } else if (offset < 0 || length < 0 || length > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        }

        if (length == 0) {
            return 0;
        }
        int c = read();
        if (c == -1) {
            return -1;
        }
        buffer[offset] = (byte)c;
        int i = 1;
        for (; i < length ; i++) {
            try {
                c = read();
                if (c == -1) {
                    break;
                }
                buffer[offset + i] = (byte)c;
            } catch (IOException e) {
               // An IOException after the first byte ends the batch and returns the count of bytes
               // already copied.
               break;
            }
        }

        return i;
    }

}
