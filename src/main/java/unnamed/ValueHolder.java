/*
 * Each holder owns one Info, whose two strings start null and can change.
 */
package unnamed;

public final class ValueHolder {
    public final Info info = new Info();

    public static final class Info {
        public String first;
        public String second;
    }
}
