/*
 * Static helpers for converting between bytes and characters. They map bytes and chars one to one
 * as Latin-1, change case for ASCII letters only, and encode UTF-16 char arrays as UTF-8 into a
 * ByteArrayOutputStream. Both case helpers return the same String instance when no letter changes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedAction;

public final class Utf8Util {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // the looked-up line separator is not kept
        try {
            AccessController.doPrivileged(
                    new PrivilegedAction<String>() {
                        @Override
                        public String run() {
                            return System.getProperty("line.separator");
                        }
                    });
        } catch (Exception ex) {
            try {
                String.format("%n");
            } catch (Exception ex2) {
            }
        }
    }

    public static String bytesToLatin1(byte[] chars) {
        int n = chars.length;
        char[] buffer = new char[n];
        for (int i = 0; i != n; ++i) {
            // Masking with 0xff keeps bytes 0x80–0xFF from turning into negative values. For
            // example, byte 0xE9 becomes U+00E9.
            buffer[i] = (char) (chars[i] & 0xff);
        }
        return new String(buffer);
    }

    public static byte[] latin1ToBytes(String str) {
        int n = str.length();
        byte[] bytes = new byte[n];
        for (int i = 0; i != n; ++i) {
            // The cast keeps only the low 8 bits. For example, U+0141 becomes 0x41.
            bytes[i] = (byte) str.charAt(i);
        }
        return bytes;
    }

    public static String toLowerAscii(String str) {
        char[] chars = str.toCharArray();
        boolean flag = false;
        for (int i = 0; i != chars.length; i++) {
            final char c = chars[i];
            // Only A–Z change. Other letters, including non-ASCII ones, stay as they are, so the
            // result does not depend on the locale.
            if (('A' <= c) && ('Z' >= c)) {
                chars[i] = (char) (c + ('a' - 'A'));
                flag = true;
            }
        }
        return flag ? new String(chars) : str;
    }

    /**
     * Writes one byte for chars below 0x80, two bytes below 0x800, four bytes for a surrogate pair
     * and three bytes otherwise. For example, 0xE9 gives 0xC3 0xA9.
     */
    public static void writeUtf8(char[] string, ByteArrayOutputStream os) throws IOException {
        for (int i = 0; i < string.length; i++) {
            int codePoint = string[i];
            if (codePoint < 0x80) {
                os.write(codePoint);
            } else {
                if (codePoint < 0x800) {
                    os.write(0xc0 | (codePoint >> 6));
                } else if ((codePoint >= 0xd800) && (codePoint <= 0xdfff)) {
                    // A high surrogate takes the next char as its low half. A low surrogate (above
                    // 0xDBFF) found first, or a high surrogate at the end of the array, throws
                    // IllegalStateException.
                    i++;
                    if (i < string.length) {
                        final char w2 = string[i];
                        if (codePoint > 0xdbff) {
                            throw new IllegalStateException("invalid UTF-16 codepoint");
                        } else {
                            // Joins the pair into one code point. For example, D83D DE00 gives
                            // 0x1F600, which is written as F0 9F 98 and then 80.
                            codePoint = (((codePoint & 0x03ff) << 10) | (w2 & 0x03ff)) + 0x10000;
                            os.write(0xf0 | (codePoint >> 18));
                            os.write(0x80 | ((codePoint >> 12) & 0x3f));
                            os.write(0x80 | ((codePoint >> 6) & 0x3f));
                        }
                    } else
                        throw new IllegalStateException("invalid UTF-16 codepoint");
                } else {
                    os.write(0xe0 | (codePoint >> 12));
                    os.write(0x80 | ((codePoint >> 6) & 0x3f));
                }
                // Every multi-byte form ends with a continuation byte taken from the low six bits
                // of the code point.
                codePoint = 0x80 | (codePoint & 0x3f);
                os.write(codePoint);
            }
        }
    }

    public static String toUpperAscii(String str) {
        char[] chars = str.toCharArray();
        boolean flag = false;
        for (int i = 0; i != chars.length; i++) {
            final char c = chars[i];
            // The same as toLowerAscii, but only a–z are shifted up to A–Z.
            if (('a' <= c) && ('z' >= c)) {
                chars[i] = (char) (c - ('a' - 'A'));
                flag = true;
            }
        }
        return flag ? new String(chars) : str;
    }

}
