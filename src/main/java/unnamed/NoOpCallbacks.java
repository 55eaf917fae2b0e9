/*
 * Empty interface with one shared anonymous instance, NO_OP, for callers needing some instance.
 */
package unnamed;

public interface NoOpCallbacks {
    public static final NoOpCallbacks NO_OP = new NoOpCallbacks() {
    };
}
