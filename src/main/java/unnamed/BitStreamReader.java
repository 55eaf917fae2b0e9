/*
 * Reads an input stream one bit at a time, most significant bit first, with one byte of lookahead,
 * and decodes fixed-width and Exp-Golomb fields. Each bit read is also appended to a small trace
 * buffer; logField formats a line from the field name, the offset where the buffered bits began,
 * the bits and the value, then empties the buffer. totalBitsRead is static, so it counts bits
 * across every reader.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class BitStreamReader {
    public final InputStream in;
    public int currentByte;
    public int nextByte;
    public int nrBit;

    public final BitLogBuffer buffer;

    public static int totalBitsRead;

    public BitStreamReader(InputStream input) throws IOException {
        BitLogBuffer logBuffer = new BitLogBuffer();
        logBuffer.chars = new char[50];
        buffer = logBuffer;
        this.in = input;
        // Preloads two bytes; nrBit starts at 0, so the first readBit uses currentByte without
        // advancing.
        currentByte = in.read();
        nextByte = in.read();
    }

    // read nBit-bits from the stream
    public final long readBits(int n) throws IOException {
        if (n > 64) {
            throw new IllegalArgumentException("Can not readByte more then 64 bit");
        }

        long res = 0L;
        for (int i = 0; i < n; i++) {
            // Shifts bits in MSB-first: reading 1, 0, 1 gives 0b101 = 5.
            res <<= 1;
            res |= readBit();
        }

        return res;
    }

    public final long readNamedBits(int nBit, String name) throws IOException {
        long val = readBits(nBit);
        logField(name, String.valueOf(val));
        return val;
    }

    // read the next bit
    public final int readBit() throws IOException {
        // After eight bits the lookahead becomes current and a new byte is fetched; -1 from read
        // marks end of stream.
        if (nrBit == 8) {
            currentByte = nextByte;
            nextByte = in.read();
            nrBit = 0;
            if (currentByte == -1) {
                return -1;
            }
        }

        // For currentByte 0xA0 (1010 0000), nrBit 0 yields 1 and nrBit 1 yields 0.
        int bit = (currentByte >> (7 - nrBit)) & 1;
        ++nrBit;

        char c = bit == 0 ? '0' : '1';
        // keep the bit for the trace, leaving the last slot unused
        int length = buffer.length;
        char[] chars = buffer.chars;
        // With 50 chars at most 49 bits are kept; later bits stay out of the trace but are still
        // counted.
        if (length < chars.length - 1) {
            chars[length] = c;
            buffer.length = length + 1;
        }
        ++totalBitsRead;
        return bit;
    }

    // read next bit as boolean
    public final boolean readBoolean(String message) throws IOException {
        boolean ret = readBit() != 0;
        logField(message, ret ? "1" : "0");
        return ret;
    }

    // read an unsigned Exp-Golomb coded integer
    public final int readUnsignedExpGolomb(String message) throws IOException {

        int n = 0;
        while (readBit() == 0) {
            n++;
        }

        // Value is 2^n - 1 plus the n suffix bits: bits 00111 give n = 2 (the stop bit 1 is
        // consumed), suffix 11 = 3, so 3 + 3 = 6.
        int prefix = (int) ((1 << n) - 1);

        int suffixBits = 0;
        if (n > 0) {
            suffixBits = (int) readBits(n);
        }

        int val = prefix + suffixBits;
        logField(message, String.valueOf(val));
        return val;
    }

    // read a signed Exp-Golomb coded integer
    public final int readSignedExpGolomb(String message) throws IOException {
        int n = 0;
        while (readBit() == 0) {
            n++;
        }

        int v = 0;
        if (n > 0) {
            v = (int) ((1 << n) - 1 + readBits(n));
        }

        // Odd codes map to positive and even to negative: v = 3 gives sign 1 and (1 + 1) = 2, v =
        // 4 gives sign -1 and -(2 + 0) = -2, v = 0 gives 0.
        int sign = ((v & 0x1) << 1) - 1;
        int val = ((v >> 1) + (v & 0x1)) * sign;
        logField(message, String.valueOf(val));
        return val;
    }

    // builds the trace line of a field and clears the collected bits
    public final void logField(String message, String val) {
        // Bit position where the buffered bits began: total bits read minus those still buffered.
        final String txt = String.valueOf(totalBitsRead - buffer.length);
        final int adCount = 8 - txt.length();

        final StringBuilder line = new StringBuilder();

        line.append("@" + txt);
        for (int i = 0; i < adCount; i++)
            line.append(' ');

        line.append(message);

        final int len = line.length();

        // Pads so the bit string ends near column 100; no padding is added if the line is already
        // longer.
        final int adCount2 = 100 - len - buffer.length;

        for (int i = 0; i < adCount2; i++)
            line.append(' ');

        line.append(buffer).append(" (" + val + ")");

        buffer.length = 0;
    }
}
