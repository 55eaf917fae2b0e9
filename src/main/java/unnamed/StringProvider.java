package unnamed;

/**
 * A provider that returns a String.
 */
public interface StringProvider {
    /**
     * It has a single abstract method, so a lambda can implement it.
     */
    String getString();
}
