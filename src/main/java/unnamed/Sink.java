/*
 * Callback that takes one value of type T.
 */
package unnamed;

public interface Sink<T> {
    void receive(T t);
}
