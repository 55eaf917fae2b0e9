package unnamed;

/**
 * A number written after a text prefix, as labels such as "00:05" or "item #3" are built.
 */
public final class IntFormatter {
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
