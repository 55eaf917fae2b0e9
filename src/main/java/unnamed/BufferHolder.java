/*
 * Holds a ByteBuffer reference, null until assigned, beside one mutable record of kind, offset,
 * length, timestamp and index.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferHolder {

    public final Stats stats = new Stats();
    public static final class Stats {
        public int kind;
        public int offset;
        public int length;
        public long timestamp;
        public int index;
    }

    public ByteBuffer buffer = null;
}
