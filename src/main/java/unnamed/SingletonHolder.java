/*
 * Holds a single Sentinel, created once when the class is loaded.
 */
package unnamed;

public final class SingletonHolder<R> {
    public static final Sentinel instance = new Sentinel<>();

    public static final class Sentinel<R> {
    }
}
