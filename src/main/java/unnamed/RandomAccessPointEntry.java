/*
 * Holds a one-byte sample group entry with type "rap ": a flag saying whether the number of
 * leading samples is known, and that number. The high bit of the byte carries the flag and the low
 * seven bits carry the count. toByteBuffer and parseFrom are inverse for counts from 0 to 127.
 * Equality and hashing use both fields.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class RandomAccessPointEntry extends SampleEntry {
    public boolean numLeadingSamplesKnown;
    /**
     * Only its low seven bits are written, so 130 is stored as 2.
     */
    public short numLeadingSamples;

    @Override // unnamed.SampleEntry
    public final ByteBuffer toByteBuffer() {
        ByteBuffer allocate = ByteBuffer.allocate(1);
        // Example: known true and 5 leading samples give 0x80 | 0x05, which is 0x85.
        allocate.put((byte) (((short) (this.numLeadingSamplesKnown ? 128 : 0)) | (this.numLeadingSamples & 0x7f)));
        ((Buffer) allocate).rewind();
        // Rewinding moves the position back to 0 so that callers read the byte just written
        // instead of an empty remainder.
        return allocate;
    }

    @Override // unnamed.SampleEntry
    public final String getType() {
        // Four-character type code; the trailing space pads it to four characters.
        return "rap ";
    }

    @Override // unnamed.SampleEntry
    public final void parseFrom(ByteBuffer byteBuffer) {
        // Reads exactly one byte and advances the buffer's position by one.
        byte b = byteBuffer.get();
        // For 0x85: the high bit gives known true and the low seven bits give 5.
        this.numLeadingSamplesKnown = (b & 128) == 128;
        this.numLeadingSamples = (short) (b & Byte.MAX_VALUE);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RandomAccessPointEntry randomAccessPointEntry = (RandomAccessPointEntry) obj;
        if (this.numLeadingSamples != randomAccessPointEntry.numLeadingSamples) {
            return false;
        }
        return this.numLeadingSamplesKnown == randomAccessPointEntry.numLeadingSamplesKnown;
    }

    public final int hashCode() {
        // Example: known true with 5 leading samples gives 31 + 5 = 36.
        return ((this.numLeadingSamplesKnown ? 1 : 0) * 31) + this.numLeadingSamples;
    }

    public final String toString() {
        StringBuilder m = new StringBuilder("VisualRandomAccessEntry{numLeadingSamplesKnown=");
        m.append(this.numLeadingSamplesKnown);
        m.append(", numLeadingSamples=");
        m.append((int) this.numLeadingSamples);
        m.append('}');
        return m.toString();
    }
}
