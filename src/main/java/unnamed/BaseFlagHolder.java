/*
 * Abstract flag base that combines FlagStore and FlagDefinition and adds a shared default value of
 * zero.
 */
package unnamed;

public abstract class BaseFlagHolder extends FlagStore implements FlagDefinition {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
