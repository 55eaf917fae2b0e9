/*
 * Shared callback whose onResult always fails, since throw null raises NullPointerException.
 */
package unnamed;

public final class ThrowingCallback implements ResultCallback7 {
    public static final ThrowingCallback INSTANCE = new ThrowingCallback();

    @Override
    public final void onResult(Event event) {
        throw null;
    }
}
