/*
 * Contract for an MP4 box that knows its type, size and parent container. It writes itself to a
 * byte channel and fills itself by parsing from a data source.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public interface Mp4Box {
    void getBox(WritableByteChannel writableByteChannel) throws IOException;

    BoxProvider getParent();

    long getSize();

    String getType();

    void parse(DataSource readableByteChannel, ByteBuffer byteBuffer, long j, BoxParser boxParser) throws IOException;

    void setParent(BoxProvider boxProvider);
}
