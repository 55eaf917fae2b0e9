package unnamed;

/**
 * Joins the parts its callers build messages, keys and times from. The two- and three-part forms
 * give the String; the five-part form and builderOf give a StringBuilder the caller goes on
 * appending to.
 */
public final class StringUtils {

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static StringBuilder concat(Object first, Object second, Object third, Object fourth, Object fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    /** Hours, separator and minutes, as the time entities store them ("07:05"). */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, Object second) {
        return first + second;
    }

    public static StringBuilder builderOf(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
