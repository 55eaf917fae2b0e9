/*
 * A static method with an empty body; calling it has no effect.
 */
package unnamed;

public final class NoOpHelper2 {
    public static void doNothing() {
    }
}
