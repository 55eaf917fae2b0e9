/*
 * Base type with two abstract variants, one yielding a String and one a boxed Long.
 */
package unnamed;

public abstract class ValueHolder3 {

    public static abstract class StringValueHolder extends ValueHolder3 {
        public abstract String getString();
    }

    public static abstract class LongValueHolder extends ValueHolder3 {
        public abstract Long getLong();
    }
}
