package unnamed;

/**
 * Hexadecimal digits.
 */
public final class HexCodec {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
}
