/*
 * Packs values of any bit width, most significant bit first, into a ByteBuffer, starting at the
 * buffer's position at construction. Each write adds bits into the existing byte, so the target
 * bytes must start at zero. After each write the buffer position is moved to the first byte not
 * yet touched.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BitWriter {
    public final ByteBuffer buffer;
    public int bitOffset = 0;
    public final int baseOffset;

    public BitWriter(final ByteBuffer buffer) {
        this.buffer = buffer;
        this.baseOffset = buffer.position();
    }

    public final void writeBits(final int s, final int numBits) {
        int offset = bitOffset;
        // Gives the bits still free in the current byte; for example, a bitOffset of 3 gives 5.
        int bitsFreeInLocalByte = 8 - offset % 8;
        if (numBits <= bitsFreeInLocalByte) {
            int localByte = buffer.get(baseOffset + offset / 8);
            if (localByte < 0) {
                localByte += 0x100;
            }

            // Example: at bitOffset 3, writing s=5 with 3 bits gives 5 free bits and a shift of 2,
            // so 20 (binary 10100) lands in the three bits right after the used ones.
            int value = localByte + (s << bitsFreeInLocalByte - numBits);
            if (value > 0x7F) {
                value -= 0x100;
            }

            buffer.put(baseOffset + bitOffset / 8, (byte) value);

            bitOffset += numBits;
        } else {
            // Splits a value that crosses a byte boundary: the high part fills the current byte
            // and the low numLowerBits go into the next. For example, 12 bits at offset 0 become 8
            // high bits and then 4 low bits.
            final int numLowerBits = numBits - bitsFreeInLocalByte;
            final int s1 = s >> numLowerBits;
            final int s2 = s & ((1 << numLowerBits) - 1);

            writeBits(s1, bitsFreeInLocalByte);
            writeBits(s2, numLowerBits);
        }
        // Rounds the bit count up to whole bytes so that a partly filled byte counts as written;
        // for example, 13 bits moves the position to baseOffset+2.
        offset = bitOffset;
        ((Buffer) buffer).position((offset == 0 ? 0: (offset / 8 + (offset % 8 > 0 ? 1 : 0))) + baseOffset);
    }
}
