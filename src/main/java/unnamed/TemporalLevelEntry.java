/*
 * Encodes and decodes a sample group entry of type "tele" as a single byte whose top bit, 128,
 * carries the levelIndependentlyDecodable flag.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class TemporalLevelEntry extends SampleGroupEntry {
    public boolean levelIndependentlyDecodable;

    @Override
    public final ByteBuffer encode() {
        ByteBuffer allocate = ByteBuffer.allocate(1);
        allocate.put(this.levelIndependentlyDecodable ? (byte) 128 : 0);
        ((Buffer) allocate).rewind();
        return allocate;
    }

    @Override
    public final String getType() {
        return "tele";
    }

    @Override
    public final void decode(ByteBuffer byteBuffer) {
        // Reads one byte and tests only bit 7, so 0xC0 gives true and 0x7F gives false. An empty
        // buffer throws BufferUnderflowException.
        this.levelIndependentlyDecodable = (byteBuffer.get() & 128) == 128;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TemporalLevelEntry.class != obj.getClass()) {
            return false;
        }
        return this.levelIndependentlyDecodable == ((TemporalLevelEntry) obj).levelIndependentlyDecodable;
    }

    @Override
    public final int hashCode() {
        // Gives 31 for true and 0 for false, which agrees with equals because equals compares only
        // the flag.
        return (this.levelIndependentlyDecodable ? 1 : 0) * 31;
    }

    @Override
    public final String toString() {
        boolean decodable = this.levelIndependentlyDecodable;
        StringBuilder sb = new StringBuilder("TemporalLevelEntry{levelIndependentlyDecodable=");
        return StringBuilderUtil.appendAndClose(sb, decodable, '}');
    }
}
