/*
 * Writes bytes as two lowercase hex digits by looking both digits up in one 512-entry table;
 * writeZeroHex fills 16 characters with '0'.
 */
package unnamed;

import java.util.Arrays;

//#region Hex codec:
public final class HexUtils {
    private static final String HEX_TABLE = "0123456789abcdef";
    public static final char[] HEX_CHARS;

    static {
        // Entries 0 to 255 hold the high digit of each byte value and entries 256 to 511 hold the
        // low digit; for 0xA7, chars[0xA7] is 'a' and chars[0xA7 | 256] is '7'.
        char[] chars = new char[512];
        for (int i = 0; i < 256; ++i) {
            chars[i] = HEX_TABLE.charAt(i >>> 4);
            chars[i | 256] = HEX_TABLE.charAt(i & 0xF);
        }
        HEX_CHARS = chars;
        byte[] bytes = new byte[128];
        Arrays.fill(bytes, (byte) -1);
        for (int j = 0; j < 16; ++j) {
            bytes[HEX_TABLE.charAt(j)] = (byte) j;
        }
    }

    public static void writeHexByte(byte value, char[] buffer, int offset) {
        // Masking turns a negative byte into the range 0 to 255, so (byte) -1 becomes 255 and is
        // written as "ff".
        int output = value & 255;
        // there are 256 two digits hex combination
        buffer[offset] = HEX_CHARS[output];
        buffer[offset + 1] = HEX_CHARS[output | 256];
    }

    /**
     * Writes eight zero bytes, so buffer must have room for 16 characters from offset.
     */
    public static void writeZeroHex(char[] buffer, int offset) {
        writeHexByte((byte) 0L, buffer, offset);
        writeHexByte((byte) 0L, buffer, offset + 2);
        writeHexByte((byte) 0L, buffer, offset + 4);
        writeHexByte((byte) 0L, buffer, offset + 6);
        writeHexByte((byte) 0L, buffer, offset + 8);
        writeHexByte((byte) 0L, buffer, offset + 10);
        writeHexByte((byte) 0L, buffer, offset + 12);
        writeHexByte((byte) 0L, buffer, offset + 14);
    }
}
//#endregion
