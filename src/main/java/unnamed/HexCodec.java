package unnamed;

/**
 * Hexadecimal digits.
 */
public final class HexCodec {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    // Two digits per character (its low byte), so "00" becomes "3030".
    public static String toHex(String str) {
        StringBuilder sb = new StringBuilder(str.length() * 2);
        for (int i = 0; i < str.length(); i++) {
            int b = str.charAt(i) & 0xFF;
            sb.append(DIGITS[b >> 4]).append(DIGITS[b & 0xF]);
        }
        return sb.toString();
    }

    // One character per pair of digits, so "3037" becomes "07".
    public static String fromHex(String hex) {
        StringBuilder sb = new StringBuilder(hex.length() / 2);
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            sb.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return sb.toString();
    }
}
