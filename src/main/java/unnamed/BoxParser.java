/*
 * Reads one MP4 box header from a data source and hands the rest of the box to a box object. The
 * header holds a 32-bit size and a four-character type, then an optional 64-bit size, then a
 * 16-byte user type for "uuid" boxes. The subclass's createBox builds the box for that type and
 * its parent's type, and the box's own parse then reads its content. A per-thread buffer carries
 * the header bytes between these steps. If the read loop ends without a full 8-byte header, the
 * start position is restored and EOFException is thrown.
 */
package unnamed;

import com.googlecode.mp4parser.BasicContainer;

import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.logging.Logger;

public abstract class BoxParser implements BoxDecoder {

    public static final Logger log = Logger.getLogger(BoxParser.class.getName());
    /**
     * Per thread, so parses running at once do not share header bytes. Its 32 bytes hold 8 header
     * bytes, 8 bytes of large size and 16 bytes of user type.
     */
    public final ByteBufferLocal threadLocal = new ByteBufferLocal();

    public abstract Mp4Box createBox(String type, byte[] userType, String parent);

    public final Mp4Box parseBox(ByteDataSource dataSource, BasicContainer basicContainer) throws IOException {

        long start = dataSource.position();
        ((Buffer) threadLocal.get()).rewind().limit(8);
        int read;
        do {
            read = dataSource.read(threadLocal.get());
            if (read == 8) {
                ((Buffer) threadLocal.get()).rewind();
                long size = ByteBufferReader.readUInt32(threadLocal.get());
                byte[] userType = null;
                // Size 0 means the box runs to the end of the data, and size 1 means a 64-bit size
                // follows. Only sizes 2 to 7 are rejected.
                if (size < 8 && size > 1) {
                    String message = "Plausibility check failed: size < 8 (size = " + size + "). Stop parsing!";
                    log.severe(message);
                    return null;
                }
                String type = ByteBufferReader.readFourCc(threadLocal.get());

                long contentSize;
                if (size == 1) {
                    ((Buffer) threadLocal.get()).limit(16);
                    dataSource.read(threadLocal.get());
                    ((Buffer) threadLocal.get()).position(8);
                    // Subtracts the 8 compact header bytes and the 8 bytes of large size. For
                    // example, a large size of 1000 leaves 984 content bytes.
                    contentSize = ByteBufferReader.readUInt64(threadLocal.get()) - 16;
                } else if (size == 0) {
                    // The position is just past the header here, so the content is everything that
                    // remains.
                    contentSize = dataSource.size() - dataSource.position();
                } else {
                    contentSize = size - 8;
                }

                if ("uuid".equals(type)) {
                    ((Buffer) threadLocal.get()).limit(threadLocal.get().limit() + 16);
                    dataSource.read(threadLocal.get());
                    userType = new byte[16];
                    // Copies the 16 bytes that sit just before the current position, which are the
                    // ones the last read filled.
                    for (int i = threadLocal.get().position() - 16; i < threadLocal.get().position(); i++) {
                        userType[i - (threadLocal.get().position() - 16)] = threadLocal.get().get(i);
                    }
                    contentSize -= 16;
                }

                // The parent's type lets the subclass pick a box by context. An empty string is
                // passed when the parent is not a box.
                Mp4Box box = createBox(type, userType, basicContainer instanceof Mp4Box ? ((Mp4Box) basicContainer).getType() : "");
                box.setParent(basicContainer);
                ((Buffer) threadLocal.get()).rewind();
                box.parse(dataSource, threadLocal.get(), contentSize, this);
                return box;
            }
        } while (read >= 0);
        dataSource.position(start);
        throw new EOFException();
    }

}
